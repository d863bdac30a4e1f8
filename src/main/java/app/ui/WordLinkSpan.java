/*
 * A clickable span over one word of a passage. Tapping it hides the activity's other panels, shows
 * the overlay with the word, and puts definition into searchInput. It then finds the sentence of
 * sourceText that holds the word and shows it with the word colored and bold. When translatorReady
 * is 1, the sentence and the word are passed to translator.translate, and TranslationCallback
 * modes 2 and 3 take the results. Drawing drops the default underline, and kind picks which
 * activity flag and color decide whether a colored underline is drawn.
 */
package app.ui;

import android.content.res.Resources;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;

import app.common.TranslationCallback;

import com.alritor.financialenglish.MainActivity211;

import java.lang.reflect.Method;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class WordLinkSpan extends ClickableSpan {
    public final MainActivity211 activity;

    public final String word;
    public final String definition;
    /**
     * Passage searched for sentences; start and end are the word's offsets in it, with end
     * exclusive.
     */
    public final String sourceText;
    public final int start;
    public final int end;

    /**
     * Kind 3 selects underlineMode1 and kind 2 selects underlineMode2, each with its own color;
     * any other value uses underlineMode3.
     */
    public final int kind;

    public WordLinkSpan(MainActivity211 activity2, String str, String str2, String str3,
                        int i, int i2, int i3) {
        this.activity = activity2;
        this.word = str;
        this.definition = str2;
        this.sourceText = str3;
        this.start = i;
        this.end = i2;
        this.kind = i3;
    }

    @Override
    public final void onClick(View view) {
        MainActivity211 activity2 = this.activity;
        // Every other panel is hidden before the overlay is filled. wordTranslation is reset so that
        // ClickActionListener's copy mode cannot paste text left over from an earlier click.
        activity2.currentText = this.word;
        activity2.mainPanel.setVisibility(View.GONE);
        activity2.menuPanel.setVisibility(View.GONE);
        activity2.searchPanel.setVisibility(View.GONE);
        activity2.pageInput.setVisibility(View.GONE);
        activity2.wordTranslation = "";
        activity2.searchInput.setText(this.definition);
        activity2.overlayPanel.setVisibility(View.VISIBLE);
        activity2.titleLabel.setText("");
        activity2.linkLabel.setText(activity2.currentText);
        // sentencePattern runs over sourceText, so start and end must index that string.
        Pattern pattern = activity2.sentencePattern;
        String sourceText2 = this.sourceText;
        Matcher sentenceMatcher = pattern.matcher((CharSequence) sourceText2);
        // If no sentence contains the whole word, the loop ends with titleLabel blank and nothing
        // sent for translation.
        while (true) {
            if (!sentenceMatcher.find()) {
                break;
            }
            int temp = sentenceMatcher.start();
            int tempend = this.end;
            // Only the sentence that contains the clicked word is used
            if (temp <= this.start && sentenceMatcher.end() >= tempend) {
                // The plain word goes to its callback in a StringBuilder, and the styled sentence
                // goes in the spannable builder.
                StringBuilder sb2 = new StringBuilder(activity2.currentText);
                String title = sourceText2.substring(sentenceMatcher.start(),
                        sentenceMatcher.end());
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(title);
                // Span offsets are relative to the sentence. A sentence starting at 40 with the
                // word at 45..50 gives 5..10.
                spannableStringBuilder.setSpan(new ForegroundColorSpan(
                                ResourcesCompat.getColor(activity2.getResources(),
                                        2131034896, activity2.getTheme())),
                        this.start - sentenceMatcher.start(), this.end - sentenceMatcher.start(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // Bold over the same range as the color.
                spannableStringBuilder.setSpan(new StyleSpan(Typeface.BOLD), this.start - sentenceMatcher.start(),
                        this.end - sentenceMatcher.start(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                activity2.titleLabel.setText(spannableStringBuilder);
                // The content view is scrolled back to the top each time a sentence is shown.
                activity2.contentScroll.scrollTo(0, 0);
                // The sentence and the word are sent for translation only when translatorReady is 1.
                if (activity2.translatorReady == 1) {
                    activity2.translator.translate(title)
                            .addOnSuccessListener(new TranslationCallback(this, spannableStringBuilder, 2));
                    activity2.translator.translate(activity2.currentText)
                            .addOnSuccessListener(new TranslationCallback(this, sb2, 3));
                }
                // Only the first sentence that contains the word is used; later matches are not
                // checked.
                break;
            }
        }
    }

    @Override
    public final void updateDrawState(TextPaint textPaint) {
        super.updateDrawState(textPaint);
        // The default ClickableSpan underline is turned off first and comes back only through the
        // branches below.
        textPaint.setUnderlineText(false);
        if (this.kind == 3) {
            if (this.activity.underlineMode1 == 1) {
                try {
                    // setUnderlineText(int, float) is reached by reflection to draw an underline
                    // in a resource color with thickness 4.0.
                    TextPaint.class.getMethod("setUnderlineText", Integer.TYPE, Float.TYPE)
                            .invoke(textPaint, Integer.valueOf(
                                    ResourcesCompat.getColor(this.activity.getResources(),
                                            2131034914, this.activity.getTheme())), 4.0f);
                } catch (Exception e2) {
                    // Any failure, including the method being absent, falls back to a plain
                    // underline.
                    textPaint.setUnderlineText(true);
                    return;
                }
            } else {
                // When underlineMode1 is not 1, the word shows no underline.
                return;
            }
        } else if (this.kind == 2) {
            // Kind 2 follows the same path as kind 3, using underlineMode2 and a different color.
            if (this.activity.underlineMode2 == 1) {
                try {
                    TextPaint.class.getMethod("setUnderlineText", Integer.TYPE, Float.TYPE)
                            .invoke(textPaint, Integer.valueOf(
                                    ResourcesCompat.getColor(this.activity.getResources(),
                                            2131034232, this.activity.getTheme())), 4.0f);
                } catch (Exception e3) {
                    textPaint.setUnderlineText(true);
                    return;
                }
            } else {
                return;
            }
        } else if (this.activity.underlineMode3 == 1) {
            try {
                TextPaint.class.getMethod("setUnderlineText", Integer.TYPE, Float.TYPE)
                        .invoke(textPaint, Integer.valueOf(
                                ResourcesCompat.getColor(this.activity.getResources(), 2131034913,
                                        this.activity.getTheme())), 4.0f);
            } catch (Exception e4) {
                textPaint.setUnderlineText(true);
                return;
            }
        } else {
            return;
        }
    }
}
