/*
 * Shows one reading text as numbered pages of styled, clickable words, along with the reader's
 * font, justification, highlight and day/night controls. onCreate loads the saved display settings
 * and binds every view and listener. It then reads and decrypts the text and link for the current
 * question and word from the secondary database, compiles the patterns, and starts a ReaderTask on
 * a worker thread. showPage renders pages.get(pageIndex): it turns marker-wrapped fragments bold,
 * then looks each remaining word up in the stat database to attach a WordLinkSpan and a
 * state-dependent colour. The apply* methods push the current setting fields onto the text and the
 * settings labels, and onResume swaps icon sets and starts another ReaderTask that depends on the
 * night-mode flag.
 */
package com.alritor.financialenglish;

import app.tasks.MultiTypeCallback;
import app.ui.ActivityActionListener;
import app.ui.ReaderTask;
import app.ui.ClickActionListener;
import app.ui.ColorUnderlineSpan;
import app.ui.EmptyTextWatcher;
import app.ui.NightModeClickListener;
import app.ui.FontSizeSeekListener;
import app.ui.PageNumberEditorListener;
import app.ui.StatDbHelper;
import app.ui.WordDatabase;
import app.ui.WordLinkSpan;
import view.SpanTouchListener;

import android.content.Context;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.google.mlkit.common.model.DownloadConditions;
import com.google.mlkit.nl.translate.Translation;
import com.google.mlkit.nl.translate.Translator;
import com.google.mlkit.nl.translate.TranslatorOptions;

import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MainActivity211 extends AppCompatActivity {

    /**
     * Application object, cast in onCreate; it supplies the preferences, the wordsFirst label
     * strings and both databases used here.
     */
    public Globalhelp appState;
    public String pageLink = "";
    public String pageText;
    public TextView mainText;
    /**
     * All three patterns stay null until onCreate compiles them near its end, so showPage must not
     * run before that.
     */
    public Pattern wordPattern;
    public Pattern highlightPattern;
    public Pattern sentencePattern;
    public Translator translator;

    /**
     * Zero-based index into pages; showPage displays it as pageIndex + 1 and throws if it is
     * outside 0..pages.size()-1.
     */
    public int pageIndex = 0;
    public int translatorReady = 0;

    public EditText searchInput;
    public EditText pageInput;
    public TextView titleLabel;
    public TextView linkLabel;
    public TextView pageCounter;
    public ImageButton prevButton;
    public ScrollView textScroll;
    public ConstraintLayout mainPanel;
    public ConstraintLayout menuPanel;
    public ConstraintLayout searchPanel;
    public TextView fontOption1;
    public TextView fontOption2;
    public TextView fontOption3;
    public ImageView fontIcon;
    public TextView justifyLeftLabel;
    public TextView justifyFullLabel;
    public TextView underlineText1;
    public ImageButton nextButton;
    public ConstraintLayout overlayPanel;
    public ScrollView contentScroll;
    public ProgressBar progressBar;
    /**
     * Rebuilt from scratch by every showPage call; the same object is handed to the
     * SpanTouchListener, so the listener sees the page currently shown.
     */
    public SpannableStringBuilder spannedText;
    public ImageView justifyIcon;
    public ImageView underlineIcon;
    public LinearLayout justifyRow;
    public Button underlineButton1;
    public LinearLayout underlineRow;
    public Button underlineButton2;
    public TextView underlineText2;
    public Button underlineButton3;
    public TextView underlineText3;
    public ImageButton infoButton;
    public ImageButton settingsButton;
    public TextView dayModeLabel;
    public TextView nightModeLabel;
    public SeekBar fontSizeSeekBar;


    public final ArrayList<String> pages = new ArrayList<>();

    public String wordTranslation;
    public String currentText;

    /**
     * Loaded from the "fontname" and "fontsize" preferences in onCreate, with defaults 1 and 15.
     */
    public int fontStyle;
    public int fontSize;
    /**
     * Sets the body typeface and bolds the matching option label; values 1 and 2 pick their own
     * fonts, and any other value, e.g. 0 or 3, falls through to the third font and bolds
     * fontOption3.
     */
    public void applyFont() {
        if (fontStyle == 1) {
            mainText.setTypeface(ResourcesCompat.getFont(this, R.font.georgia_regular));
            fontOption1.setTypeface(Typeface.DEFAULT_BOLD);
            fontOption2.setTypeface(Typeface.DEFAULT);
            fontOption3.setTypeface(Typeface.DEFAULT);
        } else if (fontStyle == 2) {
            mainText.setTypeface(ResourcesCompat.getFont(this, R.font.tiemesnewfont));
            fontOption1.setTypeface(Typeface.DEFAULT);
            fontOption2.setTypeface(Typeface.DEFAULT_BOLD);
            fontOption3.setTypeface(Typeface.DEFAULT);
        } else {
            mainText.setTypeface(ResourcesCompat.getFont(this, R.font.montserrat_regular));
            fontOption1.setTypeface(Typeface.DEFAULT);
            fontOption2.setTypeface(Typeface.DEFAULT);
            fontOption3.setTypeface(Typeface.DEFAULT_BOLD);
        }
    }

    public int justifyMode; // 0 aligned left, 1 justified
    /**
     * Only 0 leaves the text ragged; any other value, not just 1, switches to inter-word
     * justification and bolds the full-justify label instead.
     */
    public void applyJustify() {
        if (justifyMode == 0) {
            mainText.setJustificationMode(Layout.JUSTIFICATION_MODE_NONE);
            justifyLeftLabel.setTypeface(Typeface.DEFAULT_BOLD);
            justifyFullLabel.setTypeface(Typeface.DEFAULT);
        } else {
            mainText.setJustificationMode(Layout.JUSTIFICATION_MODE_INTER_WORD);
            justifyLeftLabel.setTypeface(Typeface.DEFAULT);
            justifyFullLabel.setTypeface(Typeface.DEFAULT_BOLD);
        }
    }

    public int underlineMode1; // 0 none, 1 underline, 2 highlight
    public int underlineMode2;
    public int underlineMode3;
    /**
     * Restyles the three preview labels (wordsFirst entries 143, 144, 145) to match their modes:
     * mode 2 gives green text on that row's background, mode 1 adds a ColorUnderlineSpan, and
     * anything else shows plain text. Rows 1, 2 and 3 use backgrounds bg_color_green_1,
     * bg_color_green and bg_color_green_3, the same ones showPage uses for word states 3, 2 and
     * all others, so each preview matches what the page shows.
     */
    public void applyUnderlines() {
        if (underlineMode1 == 2) {
            CharSequence sequence1 = appState.wordsFirst.get(143);
            SpannableStringBuilder spannableString1 = new SpannableStringBuilder(sequence1);
            int color1 = ResourcesCompat.getColor(getResources(), R.color.textcolor_in_selected_green, getTheme());
            spannableString1.setSpan(new ForegroundColorSpan(color1), 0, spannableString1.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            int color2 = ResourcesCompat.getColor(getResources(), R.color.bg_color_green_1, getTheme());
            spannableString1.setSpan(new BackgroundColorSpan(color2), 0, spannableString1.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            underlineText1.setText(spannableString1);
        } else if (underlineMode1 == 1) {
            CharSequence sequence1 = appState.wordsFirst.get(143);
            SpannableStringBuilder spannableString1 = new SpannableStringBuilder(sequence1);
            spannableString1.setSpan(new ColorUnderlineSpan(this, 2), 0,
                    spannableString1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            underlineText1.setText(spannableString1);
        }
        else {
            underlineText1.setText(appState.wordsFirst.get(143));
        }

        if (underlineMode2 == 2) {
            CharSequence sequence2 = appState.wordsFirst.get(144);
            SpannableStringBuilder spannableString2 = new SpannableStringBuilder(sequence2);
            int color1 = ResourcesCompat.getColor(getResources(), R.color.textcolor_in_selected_green, getTheme());
            spannableString2.setSpan(new ForegroundColorSpan(color1), 0, spannableString2.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            int color2 = ResourcesCompat.getColor(getResources(), R.color.bg_color_green, getTheme());
            spannableString2.setSpan(new BackgroundColorSpan(color2), 0, spannableString2.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            underlineText2.setText(spannableString2);
        } else if (underlineMode2 == 1) {
            CharSequence sequence2 = appState.wordsFirst.get(144);
            SpannableStringBuilder spannableString2 = new SpannableStringBuilder(sequence2);
            spannableString2.setSpan(new ColorUnderlineSpan(this, 0), 0,
                    spannableString2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            underlineText2.setText(spannableString2);
        }
        else {
            underlineText2.setText(appState.wordsFirst.get(144));
        }

        if (underlineMode3 == 2) {
            CharSequence sequence3 = appState.wordsFirst.get(145);
            SpannableStringBuilder spannableString3 = new SpannableStringBuilder(sequence3);
            int color1 = ResourcesCompat.getColor(getResources(), R.color.textcolor_in_selected_green, getTheme());
            spannableString3.setSpan(new ForegroundColorSpan(color1), 0, spannableString3.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            int color2 = ResourcesCompat.getColor(getResources(), R.color.bg_color_green_3, getTheme());
            spannableString3.setSpan(new BackgroundColorSpan(color2), 0, spannableString3.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            underlineText3.setText(spannableString3);
        } else if (underlineMode3 == 1) {
            CharSequence sequence3 = appState.wordsFirst.get(145);
            SpannableStringBuilder spannableString3 = new SpannableStringBuilder(sequence3);
            spannableString3.setSpan(new ColorUnderlineSpan(this, 1), 0,
                    spannableString3.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            underlineText3.setText(spannableString3);
        }
        else {
            underlineText3.setText(appState.wordsFirst.get(145));
        }
    }

    /**
     * Renders the current page. It requires pages to be non-empty and pageIndex to be in range;
     * for example, pageIndex 0 of 12 pages shows "1 / 12" and puts "1" in the page box.
     */
    public void showPage() {
        int currentPage = pageIndex + 1;
        int totalPages = pages.size();
        String pageInfo = currentPage + " / " + totalPages;
        pageCounter.setText(pageInfo);
        String currentPageIndex = String.valueOf(currentPage);
        pageInput.setText(currentPageIndex);

        CharSequence pageText = pages.get(pageIndex);
        spannedText = new SpannableStringBuilder(pageText);

        ArrayList<Integer> boldStartIndices = new ArrayList<>();
        ArrayList<Integer> boldEndIndices = new ArrayList<>();
        // Each match covers a whole fragment, including its four-character markers on both sides,
        // so the bold span first covers the markers as well.
        Matcher matcher = highlightPattern.matcher(spannedText);

        while (matcher.find()) {
            spannedText.setSpan(new StyleSpan(Typeface.BOLD), matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            boldStartIndices.add(matcher.start());
            boldEndIndices.add(matcher.end());
        }

        // Remove the four marker characters on each side of every bold fragment, from the end backwards
        for (int i = boldEndIndices.size() - 1; i >= 0; i--) {
            // Working from the last match backwards keeps the stored indices of earlier matches
            // valid. For "ab▲▲▲▲bold▲▲▲▲cd", with start 2 and end 14, deleting 10..14 and then
            // 2..6 leaves "abboldcd", and the bold span shrinks along with the text to cover 2..6.
            spannedText.delete(boldEndIndices.get(i) - 4, boldEndIndices.get(i));
            spannedText.delete(boldStartIndices.get(i), boldStartIndices.get(i) + 4);
        }

        // The stat database stays open for the whole word loop and is closed only after it.
        appState.dbHelper.openStatDatabase();

        // Snapshot taken after marker removal, so match offsets line up with spannedText and can
        // be passed straight to setSpan.
        String textToSearchWords = spannedText.toString();
        Matcher wordMatcher = wordPattern.matcher(textToSearchWords);

        while (wordMatcher.find()) {
            // Any StyleSpan overlapping the word means it lies in a bold fragment; such words get
            // no link and no colour.
            StyleSpan[] styleSpans = spannedText.getSpans(wordMatcher.start(), wordMatcher.end(), StyleSpan.class);
            if (styleSpans.length == 0) {
                int startIndex = wordMatcher.start();
                int endIndex = wordMatcher.end();
                String midtext = textToSearchWords.substring(startIndex, endIndex);
                midtext = midtext.toLowerCase();
                ArrayList<String> resultList = new ArrayList<>();
                StatDbHelper statDb = appState.dbHelper;
                // The word is lowercased and single quotes are doubled, so "Don't" looks up the
                // literal don''t.
                String query = "SELECT * FROM [allstat20] WHERE [word] = '" + midtext.replace("'", "''") + "'";
                Cursor cursor = statDb.database.rawQuery(query, null);
                int storedState;
                String storedTranslation;
                // Only the first row is read; a word with no row gets state 0 and an empty
                // translation.
                if (cursor.moveToNext()) {
                    storedState = cursor.getInt(cursor.getColumnIndexOrThrow("sostoyanie"));
                    storedTranslation = cursor.getString(cursor.getColumnIndexOrThrow("perevod"));
                } else {
                    storedTranslation = "";
                    storedState = 0;
                }
                resultList.add(String.valueOf(storedState));
                resultList.add(storedTranslation);
                cursor.close();
                // The state goes through resultList as a string and is parsed back, so it comes
                // out as the same int read above.
                int state = Integer.parseInt(resultList.get(0));
                String translation = resultList.get(1);

                // The span gets the lowercased word, its stored translation, the whole page text
                // and the word's offsets within it.
                WordLinkSpan wordLinkSpan = new WordLinkSpan(this, midtext, translation,
                        textToSearchWords, startIndex, endIndex, state);
                spannedText.setSpan(wordLinkSpan, wordMatcher.start(), wordMatcher.end(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                // State 3 follows underlineMode1, state 2 follows underlineMode2, and every other
                // state, including 0 for unknown words, follows underlineMode3. Mode 2 gives green
                // text on that mode's background; modes 0 and 1 both give blue text here.
                if (state == 3) {
                    if (underlineMode1 == 2) {
                        spannedText.setSpan(new ForegroundColorSpan(ResourcesCompat.getColor(getResources(), R.color.textcolor_in_selected_green, getTheme())), wordMatcher.start(), wordMatcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        spannedText.setSpan(new BackgroundColorSpan(ResourcesCompat.getColor(getResources(), R.color.bg_color_green_1, getTheme())), wordMatcher.start(), wordMatcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    } else {
                        spannedText.setSpan(new ForegroundColorSpan(ResourcesCompat.getColor(getResources(), R.color.textcolor_blue, getTheme())), wordMatcher.start(), wordMatcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                } else if (state == 2) {
                    if (underlineMode2 == 2) {
                        spannedText.setSpan(new ForegroundColorSpan(ResourcesCompat.getColor(getResources(), R.color.textcolor_in_selected_green, getTheme())), wordMatcher.start(), wordMatcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        spannedText.setSpan(new BackgroundColorSpan(ResourcesCompat.getColor(getResources(), R.color.bg_color_green, getTheme())), wordMatcher.start(), wordMatcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    } else {
                        spannedText.setSpan(new ForegroundColorSpan(ResourcesCompat.getColor(getResources(), R.color.textcolor_blue, getTheme())), wordMatcher.start(), wordMatcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                } else {
                    if (underlineMode3 == 2) {
                        spannedText.setSpan(new ForegroundColorSpan(ResourcesCompat.getColor(getResources(), R.color.textcolor_in_selected_green, getTheme())), wordMatcher.start(), wordMatcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        spannedText.setSpan(new BackgroundColorSpan(ResourcesCompat.getColor(getResources(), R.color.bg_color_green_3, getTheme())), wordMatcher.start(), wordMatcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    } else {
                        spannedText.setSpan(new ForegroundColorSpan(ResourcesCompat.getColor(getResources(), R.color.textcolor_blue, getTheme())), wordMatcher.start(), wordMatcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
            }

        }

        appState.dbHelper.close();

        // The touch listener reads spans from spannedText, which is the same object just set as
        // the text.
        mainText.setText(spannedText);
        SpanTouchListener spanTouchListener1 = new SpanTouchListener();
        spanTouchListener1.text = spannedText;
        mainText.setOnTouchListener(spanTouchListener1);
        // A transparent highlight colour stops a coloured selection from being drawn over touched
        // text.
        mainText.setHighlightColor(Color.TRANSPARENT);
        // Every page change starts scrolled to the top.
        textScroll.scrollTo(0, 0);
    }

    @Override
    public void onBackPressed() {
        // Back first closes any open search panel, page-number box or overlay and brings both
        // panels back; only when none of these is visible does it leave the activity.
        if (searchPanel.getVisibility() == View.VISIBLE || pageInput.getVisibility() == View.VISIBLE || overlayPanel.getVisibility() == View.VISIBLE) {
            mainPanel.setVisibility(View.VISIBLE);   //visible
            menuPanel.setVisibility(View.VISIBLE);   //visible
            searchPanel.setVisibility(View.GONE);
            overlayPanel.setVisibility(View.GONE);
            pageInput.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // activity_main also holds the home screen, which the reader does not show.
        findViewById(R.id.home_screen).setVisibility(View.GONE);
        appState = (Globalhelp) getApplicationContext();

        // English-to-Russian ML Kit translator. The model downloads only over Wi-Fi, and a
        // MultiTypeCallback runs when the download succeeds.
        TranslatorOptions options = new TranslatorOptions.Builder()
                .setSourceLanguage("en")
                .setTargetLanguage("ru")
                .build();
        this.translator = Translation.getClient(options);
        DownloadConditions conditions = new DownloadConditions.Builder().requireWifi().build();
        this.translator.downloadModelIfNeeded(conditions).addOnSuccessListener(new MultiTypeCallback(26, this));
        Translator currentTranslator = this.translator;
        // Registers the translator as a lifecycle observer so the client follows this activity's
        // lifecycle.
        getLifecycle().addObserver(currentTranslator);

        // Saved settings with defaults: font 1, size 15, justify 0 (left), and all three highlight
        // modes 1.
        fontStyle = appState.prefs.getInt("fontname", 1);
        fontSize = appState.prefs.getInt("fontsize", 15);
        justifyMode = appState.prefs.getInt("justyfy", 0);
        underlineMode1 = appState.prefs.getInt("podcherkivanie1", 1);
        underlineMode2 = appState.prefs.getInt("podcherkivanie2", 1);
        underlineMode3 = appState.prefs.getInt("podcherkivanie3", 1);

        progressBar = findViewById(R.id.p_bar);
        textScroll = findViewById(R.id.scroll_view_main);
        mainText = findViewById(R.id.main_text);
        pageCounter = findViewById(R.id.display);
        pageInput = findViewById(R.id.editPage);
        prevButton = findViewById(R.id.prev_button);
        nextButton = findViewById(R.id.next_button);
        // prev and next are given the same arrow drawable in onResume; rotating next by 180
        // degrees makes it point the other way.
        nextButton.setRotation(180);
        overlayPanel = findViewById(R.id.cl_crea_l_b_v);

        contentScroll = findViewById(R.id.content_scroll);
        titleLabel = findViewById(R.id.title_label);
        linkLabel = findViewById(R.id.link_label);
        searchInput = findViewById(R.id.editText);
        LinearLayout searchButton = findViewById(R.id.search_button);
        underlineButton1 = findViewById(R.id.bbutton1);
        underlineButton2 = findViewById(R.id.bbutton2);
        underlineButton3 = findViewById(R.id.bbutton3);
        infoButton = findViewById(R.id.buttoninfo);
        settingsButton = findViewById(R.id.button_settings);
        mainPanel = findViewById(R.id.expandablepanel_1);
        menuPanel = findViewById(R.id.expandablepanel_2);
        searchPanel = findViewById(R.id.expandablepanel_3);
        fontOption1 = findViewById(R.id.fftext1);
        fontOption2 = findViewById(R.id.fftext2);
        fontOption3 = findViewById(R.id.fftext3);
        fontIcon = findViewById(R.id.fficon);
        fontSizeSeekBar = findViewById(R.id.seekfont);
        justifyRow = findViewById(R.id.justify_row);
        justifyIcon = findViewById(R.id.justify_icon);
        justifyLeftLabel = findViewById(R.id.left_label);
        underlineRow = findViewById(R.id.underline_row);
        underlineIcon = findViewById(R.id.underline_icon);
        justifyFullLabel = findViewById(R.id.full_label);
        underlineText1 = findViewById(R.id.underline_text_variant1);
        underlineText2 = findViewById(R.id.underline_text_variant2);
        underlineText3 = findViewById(R.id.underline_text_variant3);
        dayModeLabel = findViewById(R.id.help_label);
        nightModeLabel = findViewById(R.id.about_label);

        // ActivityActionListener and ClickActionListener pick their action from the integer code
        // passed with the activity, so each code must stay unique to its view.
        pageCounter.setOnClickListener(new ActivityActionListener(this, 9));
        pageInput.setOnEditorActionListener(new PageNumberEditorListener(this));
        prevButton.setOnClickListener(new ActivityActionListener(this, 1));
        nextButton.setOnClickListener(new ActivityActionListener(this, 2));
        overlayPanel.setOnClickListener(new NightModeClickListener(5));
        infoButton.setOnClickListener(new ClickActionListener(this, 0));
        settingsButton.setOnClickListener(new ActivityActionListener(this, 3));
        // Label texts come from fixed indexes of appState.wordsFirst; applyUnderlines reads the
        // same indexes 143 to 145.
        fontOption1.setText(appState.wordsFirst.get(135));
        fontOption2.setText(appState.wordsFirst.get(136));
        fontOption3.setText(appState.wordsFirst.get(137));
        justifyLeftLabel.setText(appState.wordsFirst.get(142));
        justifyFullLabel.setText(appState.wordsFirst.get(141));
        underlineButton1.setText(appState.wordsFirst.get(143));
        underlineButton2.setText(appState.wordsFirst.get(144));
        underlineButton3.setText(appState.wordsFirst.get(145));
        dayModeLabel.setText(appState.wordsFirst.get(138));
        nightModeLabel.setText(appState.wordsFirst.get(140));
        fontOption1.setOnClickListener(new ActivityActionListener(this, 4));
        fontOption2.setOnClickListener(new ActivityActionListener(this, 5));
        fontOption3.setOnClickListener(new ActivityActionListener(this, 6));
        fontSizeSeekBar.setOnSeekBarChangeListener(new FontSizeSeekListener(this,2));
        // Setting the progress here can notify the seek-bar listener that was just attached, with
        // the saved size.
        fontSizeSeekBar.setProgress(fontSize);
        justifyRow.setOnClickListener(new ActivityActionListener(this, 7));
        underlineRow.setOnClickListener(new ActivityActionListener(this, 8));
        underlineText1.setOnClickListener(new ActivityActionListener(this, 10));
        underlineText2.setOnClickListener(new ActivityActionListener(this, 11));
        underlineText3.setOnClickListener(new ActivityActionListener(this, 12));
        dayModeLabel.setOnClickListener(new NightModeClickListener(6));
        nightModeLabel.setOnClickListener(new NightModeClickListener(7));
        linkLabel.setOnClickListener(new ClickActionListener(this, 1));
        searchInput.addTextChangedListener(new EmptyTextWatcher());
        underlineButton1.setOnClickListener(new ActivityActionListener(this, 13));
        underlineButton2.setOnClickListener(new ActivityActionListener(this, 14));
        underlineButton3.setOnClickListener(new ActivityActionListener(this, 0));


        // Opened only for this lookup and closed once pageText and pageLink are read.
        appState.secondaryDatabase.openDatabase();

        WordDatabase wordDatabase = appState.secondaryDatabase;
        int questionIndex = appState.questionIndex;
        String currentWord = appState.currentWord;
        Context context = (Context) wordDatabase.context;
        // Selects rows for the current questionIndex and currentWord; single quotes in the word
        // are doubled so they stay inside the SQL literal.
        String query = "SELECT * FROM [" + wordDatabase.tableName + "] WHERE [keyword] = '" + questionIndex
                + "' AND [skey] = '" + currentWord.replace("'", "''") + "'";
        Cursor cursor = wordDatabase.database.rawQuery(query, null);
        ArrayList<String> textDirectLink = new ArrayList<>();
        while (cursor.moveToNext()) {
            String text = cursor.getString(cursor.getColumnIndexOrThrow("text"));
            String link = cursor.getString(cursor.getColumnIndexOrThrow("link"));
            try {
                // If decryption throws, the stack trace is printed and the stored value is kept as
                // it was.
                text = ((Globalhelp) context).decrypt(text);
            } catch (GeneralSecurityException e) {
                e.printStackTrace();
            }
            try {
                link = ((Globalhelp) context).decrypt(link);
            } catch (GeneralSecurityException e) {
                e.printStackTrace();
            }
            textDirectLink.add(text);
            // A null link is stored as "" so that pageLink.contains below cannot fail on null.
            if (link == null) {
                textDirectLink.add("");
            } else {
                textDirectLink.add(link);
            }
            textDirectLink.add(link);
        }
        cursor.close();

        // Both values come from the first matching row; if no row matches, get(0) throws
        // IndexOutOfBoundsException.
        pageText = textDirectLink.get(0);
        pageLink = textDirectLink.get(1);

        appState.secondaryDatabase.close();

        // The info button is hidden whenever the link holds this marker sequence.
        if (pageLink.contains("$*$*$*$*")) {
            infoButton.setVisibility(View.GONE);
        } else {
            infoButton.setVisibility(View.VISIBLE);
        }
        // Matches words of two or more letters, where only the first letter may be uppercase; one
        // apostrophe or hyphen may appear inside, and an apostrophe may come before the last
        // letters. The lookahead skips the whole words "the" and "an" but not "theory". An
        // all-caps word such as "USA" fails, because the letters after the first must be
        // lowercase.
        wordPattern = Pattern.compile("\\b(?!(?:(?i)the|(?i)an)\\b)(([a-zA-Z])([a-z]*)('?|-?)([a-z]*)('?)([a-z]+))");
        // Four ▲ characters open and close each bold fragment, and the body between them cannot
        // hold ▲; showPage relies on the marker length of four.
        highlightPattern = Pattern.compile("▲▲▲▲([^▲]*?)▲▲▲▲");
        // Matches one sentence ending in '.', '!' or '?', optionally followed by a quote. A mark
        // that is not followed by whitespace or the end, as in "2.5", does not end the sentence.
        sentencePattern = Pattern.compile("[^.!?\\s][^.!?]*(?:[.!?](?!['\"]?\\s|$)[^.!?]*)*[.!?]?['\"]?(?=\\s|$)");
        // Settings are applied after every view is bound, since each apply* method writes to those
        // views.
        applyFont();
        mainText.setTextSize(fontSize);
        applyJustify();
        applyUnderlines();
        // The text is cleared and every panel hidden before the worker thread starts, so nothing
        // stale shows until the task has run.
        mainText.setText("");
        pageInput.setVisibility(View.GONE);
        searchPanel.setVisibility(View.GONE);
        overlayPanel.setVisibility(View.GONE);
        mainPanel.setVisibility(View.GONE);
        menuPanel.setVisibility(View.GONE);
        pageInput.setVisibility(View.GONE);
        // The task receives this activity, so it starts only after all fields, views and patterns
        // above are ready.
        Thread thread = new Thread(new ReaderTask(this, 1));
        thread.start();
    }

    @Override
    public void onResume() {
        super.onResume();
        Window window = getWindow();
        // The background is reset on every resume, and the uiMode check below runs again each
        // time.
        window.setBackgroundDrawableResource(R.color.gradientcolor2);
        // Only the night-mode bits are compared. Night and undefined share the second icon set and
        // start ReaderTask with 0, while day starts it with 2; each resume starts a new thread.
        switch (getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) {
            case Configuration.UI_MODE_NIGHT_NO:
                prevButton.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.arrowprev));
                nextButton.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.arrowprev));
                infoButton.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_action_info));
                settingsButton.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_action_settings));
                fontIcon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.fficon));
                justifyIcon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.justifyicon));
                underlineIcon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.underlineicon));
                Thread thread2 = new Thread(new ReaderTask(this, 2));
                thread2.start();
                break;
            case Configuration.UI_MODE_NIGHT_UNDEFINED:
            case Configuration.UI_MODE_NIGHT_YES:
                prevButton.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.prev));
                nextButton.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.prev));
                infoButton.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_info));
                settingsButton.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_menu));
                fontIcon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.fficon2));
                justifyIcon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.justifyicon2));
                underlineIcon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.underlineicon2));
                Thread thread = new Thread(new ReaderTask(this, 0));
                thread.start();
                break;
        }
    }
}
