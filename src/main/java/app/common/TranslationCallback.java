/*
 * Shows the outcome of a translation lookup on the reader screen. onSuccess takes the result and,
 * by kind, writes it into the activity's titleLabel, or into linkLabel and wordTranslation. The
 * span and text are fixed at construction and are read only when the result arrives.
 */
package app.common;

import android.text.SpannableStringBuilder;

import app.tasks.SuccessListener;
import app.ui.WordLinkSpan;

import com.alritor.financialenglish.MainActivity211;

/**
 * Receives a translation asked for by WordLinkSpan. Kind 2 is the sentence: its translation is
 * added in brackets under the marked sentence. Any other kind is the word: its translation is shown
 * beside the word and kept in wordTranslation, which a tap on the word label copies into the input.
 */
public final class TranslationCallback implements SuccessListener {
    /**
     * Only its activity field is used, to reach the labels being updated.
     */
    public final WordLinkSpan span;
    public final CharSequence text;
    public final int kind;

    public TranslationCallback(WordLinkSpan span, CharSequence text, int kind) {
        this.span = span;
        this.text = text;
        this.kind = kind;
    }

    @Override
    public final void onSuccess(Object result) {
        MainActivity211 activity = span.activity;
        switch (kind) {
            case 2: {
                // The copy keeps the colour and bold spans of the marked word.
                SpannableStringBuilder sentence = new SpannableStringBuilder(text);
                // String concatenation turns the result into text, so a null result shows as null.
                // A result of profit appends a blank line and then (profit).
                sentence.append("\n\n(" + result + ")");
                activity.titleLabel.setText(sentence);
                break;
            }
            default:
                // Stored before the label changes. For example, the word bond with the result
                // obligation shows bond - obligation.
                activity.wordTranslation = String.valueOf(result);
                activity.linkLabel.setText(text + " - " + result);
                break;
        }
    }
}
