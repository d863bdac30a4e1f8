/*
 * Runs a four-choice quiz over a queue of cards, and the same page holds the voice, font, text
 * size and day/night controls. onCreate reads the saved settings from the app's prefs, wires the
 * views to their listeners and then starts DispatchTask on a background thread. The cards sit in
 * parallel lists, and index 0 of those lists is the card on screen. showNextQuestion puts that
 * head card on screen. checkAnswer scores the tapped option, puts the card back at the tail unless
 * it reached an exit score, records the score in the stat database and drops the head. When the
 * queue is empty, showNextQuestion hides the options and shows spannedWords with
 * spannedTranslations in resultList.
 */
package com.alritor.financialenglish;

import androidx.core.content.res.ResourcesCompat;
import androidx.core.content.ContextCompat;
import androidx.appcompat.app.AppCompatActivity;

import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.text.SpannableStringBuilder;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Scroller;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;


import java.util.ArrayList;
import java.util.regex.Pattern;

import app.tasks.DispatchTask;

import app.ui.ActivityTask;
import app.ui.NightModeClickListener;
import app.ui.FontSizeSeekListener;
import app.ui.SettingsClickListener;
import app.ui.SpeakClickListener;
import app.ui.TextPairAdapter;


public class MainActivity113 extends AppCompatActivity {


    /**
     * A value of 1 means the question is spoken when it is shown. A value of 0 means no speech,
     * and onResume blanks the icon. Both settings default to 1 from prefs. voice2Setting works the
     * same way for the answer spoken in checkAnswer.
     */
    public int voice1Setting;
    public int voice2Setting;
    /**
     * fontIndex chooses the typeface in applyFontTypeface: 1, 2, or any other value for the third.
     * fontSize is in scaled pixels, as TextView.setTextSize(float) takes it, and defaults to 15.
     */
    public int fontIndex;
    public int fontSize;

    public TextView sectionLabel1;
    public TextView sectionLabel2;
    public LinearLayout voice1Layout;
    public LinearLayout voice2Layout;
    public ImageView voice1Icon;
    public ImageView voice2Icon;
    public TextView fontOption1;
    public TextView fontOption2;
    public TextView fontOption3;
    public ImageView brightnessIcon;
    public ImageButton themeButton;
    public SeekBar fontSizeBar;
    public TextView dayModeLabel;
    public TextView nightModeLabel;
    public RecyclerView resultList;
    public ConstraintLayout contentLayout;

    /**
     * These two arrays become the data and secondaryData of the TextPairAdapter that
     * showNextQuestion builds once the queue is empty.
     */
    public SpannableStringBuilder[] spannedWords;
    public SpannableStringBuilder[] spannedTranslations;

    public Button nextButton;
    public Button optionButton0;
    public Button optionButton1;
    public Button optionButton2;
    public Button optionButton3;
    public TextView translationText;
    public TextView wordText;
    public TextView progressText;
    public Globalhelp app;

    public final ArrayList historyList = new ArrayList();
    public final ArrayList pendingList = new ArrayList();
    public final ArrayList skippedList = new ArrayList();
    public final ArrayList correctList = new ArrayList();
    public final ArrayList wrongList = new ArrayList();
    public final ArrayList reviewList = new ArrayList();
    public final ArrayList answerList = new ArrayList();
    public final ArrayList choiceList = new ArrayList();
    /**
     * wordKeys, wordIds, answers, questions, translations, optionLists and scoreList are parallel
     * queues. The same index across them is one card, and index 0 is the card on screen.
     * checkAnswer appends to and removes from all seven together so they never drift out of step.
     * Each optionLists entry is a list read at indices 0 to 3 for the four buttons, and each
     * scoreList entry is an Integer score.
     */
    public final ArrayList wordKeys = new ArrayList();
    public final ArrayList wordIds = new ArrayList();
    public final ArrayList answers = new ArrayList();
    public final ArrayList questions = new ArrayList();
    public final ArrayList translations = new ArrayList();
    public final ArrayList hintList = new ArrayList();
    public final ArrayList optionLists = new ArrayList();
    public final ArrayList scoreList = new ArrayList();
    // Every word of the chapter, filled by DispatchTask before the due words are picked.
    public final ArrayList allWordKeys = new ArrayList();
    public final ArrayList wordsEn = new ArrayList();
    public final ArrayList wordsRu = new ArrayList();
    public final ArrayList sentencesEn = new ArrayList();
    public final ArrayList sentencesRu = new ArrayList();
    public final ArrayList studyTimes = new ArrayList();
    public final ArrayList studyLevels = new ArrayList();
    public final ArrayList studyFlags = new ArrayList();
    // The due sentences with the answer filled in, listed at the end of the round.
    public final ArrayList filledSentences = new ArrayList();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pageoptions);

        // The pattern is non-greedy, so each match runs from one ### marker to the next rather
        // than to the last one. It is handed to DispatchTask at the end of onCreate.
        Pattern regexPattern = Pattern.compile("###.*?###");
        // The prefs, the wordsFirst labels, both speech engines and dbHelper are all reached
        // through this shared application object.
        app = (Globalhelp) getApplicationContext();
        fontIndex = app.prefs.getInt("fontname", 1);
        fontSize = app.prefs.getInt("fontsizesettings", 15);
        voice1Setting = app.prefs.getInt("voice1", 1);
        voice2Setting = app.prefs.getInt("voice2", 1);

        progressText = findViewById(R.id.zagolovokfortestoptions);
        wordText = findViewById(R.id.voprosfortestoptions);
        translationText = findViewById(R.id.voprosversionodopestoptions);
        optionButton0 = findViewById(R.id.knopkaVarianta0);
        optionButton1 = findViewById(R.id.knopkaVarianta1);
        optionButton2 = findViewById(R.id.knopkaVarianta2);
        optionButton3 = findViewById(R.id.knopkaVarianta3);
        nextButton = findViewById(R.id.knopkatestoptionsffff);
        resultList = findViewById(R.id.spisokResults);
        themeButton = findViewById(R.id.levotestoptions);
        contentLayout = findViewById(R.id.contentlayoutfortestoptions);
        voice1Layout = findViewById(R.id.golos1options);
        voice1Icon = findViewById(R.id.risunokgolosavklyuchen1fortestoptions);
        sectionLabel1 = findViewById(R.id.golosoptions);
        voice2Layout = findViewById(R.id.golos2options);
        voice2Icon = findViewById(R.id.risunokgolosavklyuchen2fortestoptions);
        sectionLabel2 = findViewById(R.id.shrifoptions);
        fontOption1 = findViewById(R.id.shrift1fortestoptions);
        fontOption2 = findViewById(R.id.shrift2fortestoptions);
        fontOption3 = findViewById(R.id.shrift3fortestoptions);
        brightnessIcon = findViewById(R.id.jorkostfortestoptions);
        fontSizeBar = findViewById(R.id.razmershriftafortestoptions);
        dayModeLabel = findViewById(R.id.progressbarforoptions);
        nightModeLabel = findViewById(R.id.progressbarforoptionsmylo);

        // With currentWord "3", the two texts get speak codes 0 and 1, and the later speak calls
        // use ttsSecondary. Any other value gives codes 2 and 3, and those calls use ttsPrimary.
        if (app.currentWord.equals("3")) {
            wordText.setOnClickListener(new SpeakClickListener(this, 0));
            translationText.setOnClickListener(new SpeakClickListener(this, 1));
        } else {
            wordText.setOnClickListener(new SpeakClickListener(this, 2));
            translationText.setOnClickListener(new SpeakClickListener(this, 3));
        }
        optionButton0.setOnClickListener(new SettingsClickListener(this, 6));
        optionButton1.setOnClickListener(new SettingsClickListener(this, 8));
        optionButton2.setOnClickListener(new SettingsClickListener(this, 9));
        optionButton3.setOnClickListener(new SettingsClickListener(this, 10));
        nextButton.setOnClickListener(new SettingsClickListener(this, 0));

        // The options start disabled and empty, so they cannot be tapped before showNextQuestion
        // fills them from a card.
        optionButton0.setEnabled(false);
        optionButton1.setEnabled(false);
        optionButton2.setEnabled(false);
        optionButton3.setEnabled(false);

        progressText.setText("");
        wordText.setText("");
        translationText.setText("");
        optionButton0.setText("");
        optionButton1.setText("");
        optionButton2.setText("");
        optionButton3.setText("");
        wordText.setTextSize(fontSize);
        translationText.setTextSize(fontSize);
        optionButton0.setTextSize(fontSize);
        optionButton1.setTextSize(fontSize);
        optionButton2.setTextSize(fontSize);
        optionButton3.setTextSize(fontSize);
        // A Scroller with ScrollingMovementMethod lets long text scroll inside fixed-size views
        // and buttons. showNextQuestion scrolls each of them back to the top for every new card.
        wordText.setScroller(new Scroller(this));
        wordText.setVerticalScrollBarEnabled(true);
        wordText.setMovementMethod(new ScrollingMovementMethod());
        translationText.setScroller(new Scroller(this));
        translationText.setVerticalScrollBarEnabled(true);
        translationText.setMovementMethod(new ScrollingMovementMethod());
        optionButton0.setScroller(new Scroller(this));
        optionButton0.setVerticalScrollBarEnabled(true);
        optionButton0.setMovementMethod(new ScrollingMovementMethod());
        optionButton1.setScroller(new Scroller(this));
        optionButton1.setVerticalScrollBarEnabled(true);
        optionButton1.setMovementMethod(new ScrollingMovementMethod());
        optionButton2.setScroller(new Scroller(this));
        optionButton2.setVerticalScrollBarEnabled(true);
        optionButton2.setMovementMethod(new ScrollingMovementMethod());
        optionButton3.setScroller(new Scroller(this));
        optionButton3.setVerticalScrollBarEnabled(true);
        optionButton3.setMovementMethod(new ScrollingMovementMethod());

        sectionLabel1.setText((CharSequence) app.wordsFirst.get(Integer.valueOf(39)));
        sectionLabel2.setText((CharSequence) app.wordsFirst.get(Integer.valueOf(41)));
        fontOption1.setText((CharSequence) app.wordsFirst.get(Integer.valueOf(135)));
        fontOption2.setText((CharSequence) app.wordsFirst.get(Integer.valueOf(136)));
        fontOption3.setText((CharSequence) app.wordsFirst.get(Integer.valueOf(137)));
        dayModeLabel.setText((CharSequence) app.wordsFirst.get(Integer.valueOf(138)));
        nightModeLabel.setText((CharSequence) app.wordsFirst.get(Integer.valueOf(140)));

        themeButton.setOnClickListener(new SettingsClickListener(this, 1));
        voice1Layout.setOnClickListener(new SettingsClickListener(this, 2));
        voice2Layout.setOnClickListener(new SettingsClickListener(this, 3));
        fontOption1.setOnClickListener(new SettingsClickListener(this, 4));
        fontOption2.setOnClickListener(new SettingsClickListener(this, 5));
        fontOption3.setOnClickListener(new SettingsClickListener(this, 7));
        fontSizeBar.setOnSeekBarChangeListener(new FontSizeSeekListener(this, 1));
        // The progress is set after the listener is attached, so a move from the bar's starting
        // value to the saved size also reaches FontSizeSeekListener.
        fontSizeBar.setProgress(fontSize);
        dayModeLabel.setOnClickListener(new NightModeClickListener(2));
        nightModeLabel.setOnClickListener(new NightModeClickListener(3));

        // applyFontSize sets the same six sizes as above, so it can simply be rerun whenever
        // fontSize changes.
        applyFontTypeface();
        applyFontSize();
        // Both views start hidden. showNextQuestion makes resultList visible once the card queue
        // is empty.
        resultList.setVisibility(View.GONE);
        contentLayout.setVisibility(View.GONE);
        // The task starts last, after every view and listener is set, and receives this activity,
        // mode 3 and the marker pattern.
        new Thread(new DispatchTask(this, 3, regexPattern)).start();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The window background is reset on every resume, before the icons for the current night
        // mode are chosen.
        getWindow().setBackgroundDrawableResource(R.color.colorBackgroundBlack);
        // Night mode off uses the light icons; night mode and an undefined one use the dark icons
        switch (getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) {
            case Configuration.UI_MODE_NIGHT_UNDEFINED:
            case Configuration.UI_MODE_NIGHT_YES:
                themeButton.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.customtheme));
                // A voice setting of 0 clears the icon by passing resource 0, which leaves the
                // view empty.
                if (voice1Setting == 0) {
                    voice1Icon.setImageResource(0);
                } else {
                    voice1Icon.setImageDrawable(ResourcesCompat.getDrawable(
                            getResources(), R.drawable.btn_play_off, getTheme()));
                }
                if (voice2Setting == 0) {
                    voice2Icon.setImageResource(0);
                } else {
                    voice2Icon.setImageDrawable(ResourcesCompat.getDrawable(
                            getResources(), R.drawable.btn_play_off, getTheme()));
                }
                brightnessIcon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.brightness));
                // Each branch starts ActivityTask on its own thread with a different mode: 0 here,
                // and 4 when night mode is off.
                new Thread(new ActivityTask(this, 0)).start();
                break;
            case Configuration.UI_MODE_NIGHT_NO:
                themeButton.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.whitetheme));
                if (voice1Setting == 0) {
                    voice1Icon.setImageResource(0);
                } else {
                    voice1Icon.setImageDrawable(ResourcesCompat.getDrawable(
                            getResources(), R.drawable.btn_play_onwhite, getTheme()));
                }
                if (voice2Setting == 0) {
                    voice2Icon.setImageResource(0);
                } else {
                    voice2Icon.setImageDrawable(ResourcesCompat.getDrawable(
                            getResources(), R.drawable.btn_play_onwhite, getTheme()));
                }
                brightnessIcon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.darkmoon));
                new Thread(new ActivityTask(this, 4)).start();
                break;
        }
    }

    /**
     * Loads the font that fontIndex selects into the question, the translation and the four option
     * views. It also marks the matching font label bold and sets the other two to the default
     * face. fontIndex 1 gives shrift1 and 2 gives shrift2. Any other value, for instance 0 or 7,
     * gives shrift3.
     */
    public final void applyFontTypeface() {
        Typeface fontTypeface;
        if (fontIndex == 1) {
            fontTypeface = ResourcesCompat.getFont(this, R.font.shrift1);
            fontOption1.setTypeface(Typeface.DEFAULT_BOLD);
            fontOption2.setTypeface(Typeface.DEFAULT);
            fontOption3.setTypeface(Typeface.DEFAULT);
        } else if (fontIndex == 2) {
            fontTypeface = ResourcesCompat.getFont(this, R.font.shrift2);
            fontOption1.setTypeface(Typeface.DEFAULT);
            fontOption2.setTypeface(Typeface.DEFAULT_BOLD);
            fontOption3.setTypeface(Typeface.DEFAULT);
        } else {
            fontTypeface = ResourcesCompat.getFont(this, R.font.shrift3);
            fontOption1.setTypeface(Typeface.DEFAULT);
            fontOption2.setTypeface(Typeface.DEFAULT);
            fontOption3.setTypeface(Typeface.DEFAULT_BOLD);
        }
        wordText.setTypeface(fontTypeface);
        translationText.setTypeface(fontTypeface);
        optionButton0.setTypeface(fontTypeface);
        optionButton1.setTypeface(fontTypeface);
        optionButton2.setTypeface(fontTypeface);
        optionButton3.setTypeface(fontTypeface);
    }

    /**
     * Reapplies fontSize to the six views that take the typeface. The font and section labels keep
     * their own size.
     */
    public final void applyFontSize() {
        wordText.setTextSize(fontSize);
        translationText.setTextSize(fontSize);
        optionButton0.setTextSize(fontSize);
        optionButton1.setTextSize(fontSize);
        optionButton2.setTextSize(fontSize);
        optionButton3.setTextSize(fontSize);
    }

    /**
     * Scores the tapped option against the head card. selectedIndex is the option's position in
     * optionLists.get(0), and selectedButton is the button showing it. A card must be at the head,
     * since every list is read at index 0. The buttons are disabled first so the same card cannot
     * be answered twice.
     */
    public final void checkAnswer(int selectedIndex, Button selectedButton) {
        optionButton0.setEnabled(false);
        optionButton1.setEnabled(false);
        optionButton2.setEnabled(false);
        optionButton3.setEnabled(false);
        int score;

        // With voice2Setting 1, the correct answer is spoken whichever option was tapped, and
        // QUEUE_FLUSH cuts off any speech still playing.
        if (voice2Setting == 1) {
            if (app.currentWord.equals("3")) {
                // QUEUE_FLUSH stops whatever is still being spoken, and the activity's hash code
                // serves as the utterance id.
                app.ttsSecondary.speak((CharSequence) answers.get(0), TextToSpeech.QUEUE_FLUSH, null, String.valueOf(hashCode()));
            } else {
                app.ttsPrimary.speak((CharSequence) answers.get(0), TextToSpeech.QUEUE_FLUSH, null, String.valueOf(hashCode()));
            }
        }

        // A correct tap adds one. A wrong tap subtracts one, but the score never goes below 0.
        // Example: a head score of 3 with a correct tap gives 4, and a head score of 0 with a
        // wrong tap stays 0.
        score = (int) scoreList.get(0);
        if (answers.get(0).equals(((ArrayList) optionLists.get(0)).get(selectedIndex))) {
            selectedButton.setTextColor(ResourcesCompat.getColor(getResources(), R.color.colorGreen, null));
            score++;
        } else {
            selectedButton.setTextColor(ResourcesCompat.getColor(getResources(), R.color.colorRed, null));
            // On a wrong tap, the button holding the answer is also turned green, checked from
            // option 0 upward. If the answer is in none of the four, only the red mark shows.
            if (answers.get(0).equals(((ArrayList) optionLists.get(0)).get(0))) {
                optionButton0.setTextColor(ResourcesCompat.getColor(getResources(), R.color.colorGreen, null));
            } else if (answers.get(0).equals(((ArrayList) optionLists.get(0)).get(1))) {
                optionButton1.setTextColor(ResourcesCompat.getColor(getResources(), R.color.colorGreen, null));
            } else if (answers.get(0).equals(((ArrayList) optionLists.get(0)).get(2))) {
                optionButton2.setTextColor(ResourcesCompat.getColor(getResources(), R.color.colorGreen, null));
            } else if (answers.get(0).equals(((ArrayList) optionLists.get(0)).get(3))) {
                optionButton3.setTextColor(ResourcesCompat.getColor(getResources(), R.color.colorGreen, null));
            }
            if (score != 0) {
                score--;
            }
        }
        // A card reaching an even score up to 10 leaves the queue; any other card is queued again
        if (score != 2 && score != 4 && score != 6 && score != 8 && score != 10) {
            // Example: score 1 answered right becomes 2, and the card is dropped. Score 2 answered
            // right becomes 3, and the card goes to the tail with 3. The copy takes the head
            // values, so it has to come before the removals below.
            wordKeys.add(wordKeys.get(0));
            wordIds.add(wordIds.get(0));
            answers.add(answers.get(0));
            questions.add(questions.get(0));
            translations.add(translations.get(0));
            optionLists.add(optionLists.get(0));
            scoreList.add(score);
        }
        // The write happens before the head is removed, because its key is read at index 0. Open,
        // begin, mark successful, end and close run in that order, so the update is committed and
        // the stat database is closed again.
        app.dbHelper.openStatDatabase();
        app.dbHelper.beginTransaction();
        // With savedPosition 0, the row is keyed by wordKeys. Otherwise, currentWord "3" keys it
        // by the answer text, and any other value keys it by wordIds.
        if (app.savedPosition == 0) {
            app.dbHelper.updateCountAndTime(app.savedPosition, (String) wordKeys.get(0), System.currentTimeMillis(), app.currentWord, score);
        } else if (app.currentWord.equals("3")) {
            app.dbHelper.updateCountAndTime(app.savedPosition, (String) answers.get(0), System.currentTimeMillis(), app.currentWord, score);
        } else {
            app.dbHelper.updateCountAndTime(app.savedPosition, (String) wordIds.get(0), System.currentTimeMillis(), app.currentWord, score);
        }
        app.dbHelper.setTransactionSuccessful();
        app.dbHelper.endTransaction();
        app.dbHelper.close();
        // Removing index 0 from all seven lists together brings the next card to the head, still
        // aligned. Any requeued copy now sits at the tail.
        wordKeys.remove(0);
        wordIds.remove(0);
        answers.remove(0);
        questions.remove(0);
        translations.remove(0);
        optionLists.remove(0);
        scoreList.remove(0);
        // The next button appears here, while the options stay disabled until showNextQuestion
        // runs again.
        nextButton.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the head card, or the result list when wordIds is empty. Only wordIds is checked, so
     * this relies on the seven queues having the same length.
     */
    public final void showNextQuestion() {
        if (wordIds.size() != 0) {
            // Colours left by checkAnswer are reset to the normal text colour first.
            optionButton0.setTextColor(ResourcesCompat.getColor(getResources(), R.color.colorPrimaryFirst, null));
            optionButton1.setTextColor(ResourcesCompat.getColor(getResources(), R.color.colorPrimaryFirst, null));
            optionButton2.setTextColor(ResourcesCompat.getColor(getResources(), R.color.colorPrimaryFirst, null));
            optionButton3.setTextColor(ResourcesCompat.getColor(getResources(), R.color.colorPrimaryFirst, null));
            
            // The progress line is wordsFirst entry 83, the head score plus one, entry 84, and 10.
            // Example: a stored score of 2 shows as entry 83's text, 3, entry 84's text, 10.
            int score = (int) scoreList.get(0) + 1;
            String shrift = (String) app.wordsFirst.get(Integer.valueOf(83));
            StringBuilder builder = new StringBuilder();
            builder.append(shrift);
            builder.append(" ");
            builder.append(score);
            builder.append(" ");
            String shrift2 = (String) app.wordsFirst.get(84);

            String shrift3 = shrift2;
            builder.append(shrift3);
            builder.append(" ");
            builder.append(10);
            progressText.setText(builder.toString());
            wordText.setText((CharSequence) questions.get(0));
            translationText.setText((CharSequence) translations.get(0));

            if (voice1Setting == 1) {
                if (app.currentWord.equals("3")) {
                    // The blank of six underscores is cut to one before speaking, and QUEUE_FLUSH
                    // drops any speech still playing.
                    app.ttsSecondary.speak(questions.get(0).toString().replace("______", "_"), TextToSpeech.QUEUE_FLUSH, null, String.valueOf(hashCode()));
                } else {
                    app.ttsPrimary.speak(questions.get(0).toString().replace("______", "_"), TextToSpeech.QUEUE_FLUSH, null, String.valueOf(hashCode()));
                }
            }
            // Indices 0 to 3 are read, so every options list needs at least four entries.
            optionButton0.setText((CharSequence) ((ArrayList) optionLists.get(0)).get(0));
            optionButton1.setText((CharSequence) ((ArrayList) optionLists.get(0)).get(1));
            optionButton2.setText((CharSequence) ((ArrayList) optionLists.get(0)).get(2));
            optionButton3.setText((CharSequence) ((ArrayList) optionLists.get(0)).get(3));

            wordText.scrollTo(0, 0);
            translationText.scrollTo(0, 0);
            optionButton0.scrollTo(0, 0);
            optionButton1.scrollTo(0, 0);
            optionButton2.scrollTo(0, 0);
            optionButton3.scrollTo(0, 0);

            // When the demo integer resource is 0, the correct option is coloured green as soon as
            // the card appears, before any tap.
            if (getResources().getInteger(R.integer.demo) == 0) {
                if (answers.get(0).equals(((ArrayList) optionLists.get(0)).get(0))) {
                    optionButton0.setTextColor(ResourcesCompat.getColor(getResources(), R.color.colorGreen, null));
                }
                if (answers.get(0).equals(((ArrayList) optionLists.get(0)).get(1))) {
                    optionButton1.setTextColor(ResourcesCompat.getColor(getResources(), R.color.colorGreen, null));
                }
                if (answers.get(0).equals(((ArrayList) optionLists.get(0)).get(2))) {
                    optionButton2.setTextColor(ResourcesCompat.getColor(getResources(), R.color.colorGreen, null));
                }
                if (answers.get(0).equals(((ArrayList) optionLists.get(0)).get(3))) {
                    optionButton3.setTextColor(ResourcesCompat.getColor(getResources(), R.color.colorGreen, null));
                }
            }
            optionButton0.setEnabled(true);
            optionButton1.setEnabled(true);
            optionButton2.setEnabled(true);
            optionButton3.setEnabled(true);

        } else {
            // Empty queue: all text is cleared and the four options are removed from the layout.
            // resultList then gets a new TextPairAdapter in mode 1, holding spannedWords as data
            // and spannedTranslations as secondaryData.
            progressText.setText("");
            wordText.setText("");
            translationText.setText("");
            optionButton0.setText("");
            optionButton1.setText("");
            optionButton2.setText("");
            optionButton3.setText("");
            optionButton0.setVisibility(View.GONE);
            optionButton1.setVisibility(View.GONE);
            optionButton2.setVisibility(View.GONE);
            optionButton3.setVisibility(View.GONE);
            LinearLayoutManager llm = new LinearLayoutManager(this);
            SpannableStringBuilder[] spannedWordsCopy = spannedWords;
            SpannableStringBuilder[] spannedTranslationsCopy = spannedTranslations;
            Globalhelp appCopy = (Globalhelp) getApplicationContext();
            TextPairAdapter adapterRv = new TextPairAdapter(1);
            adapterRv.data = spannedWordsCopy;
            adapterRv.secondaryData = spannedTranslationsCopy;
            resultList.setLayoutManager(llm);
            resultList.setAdapter(adapterRv);
            resultList.setVisibility(View.VISIBLE);
        }
    }
}
