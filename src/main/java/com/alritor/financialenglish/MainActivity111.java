/*
 * Runs a six-choice vocabulary quiz. onCreate binds the views and loads font, size and voice
 * settings from the preferences held by the Globalhelp application object. It also wires every
 * control to listener objects tagged with integer codes and starts a background LoadWordsTask.
 * Five parallel queues hold the words, with index 0 as the active item: showQuestion renders that
 * head, and checkAnswer scores a pick, optionally speaks the answer, requeues or retires the word,
 * records the score in the stat database and pops the head. When the question queue is empty,
 * showQuestion hides the choices and shows the word list instead, and applyTypeface and
 * applyTextSize push the font settings onto the passage and the six choice buttons.
 */
package com.alritor.financialenglish;

import androidx.core.content.res.ResourcesCompat;
import androidx.core.content.ContextCompat;
import androidx.appcompat.app.AppCompatActivity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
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

import app.ui.NightModeClickListener;
import app.ui.FontSizeSeekListener;
import app.ui.LoadWordsTask;
import app.ui.MainClickListener;
import app.ui.PassageSpeakListener;
import app.ui.TextPairAdapter;


public class MainActivity111 extends AppCompatActivity {
    /**
     * Application object cast from getApplicationContext in onCreate; it supplies prefs, the
     * localized wordsFirst list, currentWord, savedPosition, both TextToSpeech engines and
     * dbHelper.
     */
    public Globalhelp globalHelp;
    /**
     * When 1, showQuestion speaks each question and onResume shows the check icon; when 0, the
     * icon is cleared. Loaded from the voice1 preference, default 1.
     */
    public int voice1Enabled;
    /**
     * Same flag for speaking the correct answer in checkAnswer, loaded from the voice2 preference.
     */
    public int voice2Enabled;
    public Button optionAButton;
    public Button optionBButton;
    public Button optionCButton;
    public Button optionDButton;
    public Button optionEButton;
    public Button optionFButton;
    public Button nextButton;
    public TextView counterText;
    public TextView passageText;
    /**
     * Font choice: 1 and 2 pick the first two fonts in applyTypeface, and any other value picks
     * the third.
     */
    public int fontName;
    /**
     * Text size passed to setTextSize, which reads it in scaled pixels; it defaults to 15 from
     * fontsizesettings and is also the seek bar's starting progress.
     */
    public int fontSize;

    public SeekBar fontSizeSeekBar;
    public RecyclerView wordList;
    /**
     * Titles and meanings handed to the TextPairAdapter once the question queue runs out;
     * showQuestion reads them as they are at that moment.
     */
    public String[] itemTitles;
    public String[] itemMeanings;

    public final ArrayList pendingKeys = new ArrayList();
    public final ArrayList pendingEnglish = new ArrayList();
    public final ArrayList pendingRussian = new ArrayList();
    public final ArrayList pendingChoices = new ArrayList();
    public final ArrayList pendingTimes = new ArrayList();
    public final ArrayList pendingScores = new ArrayList();

    /**
     * The five queues below are parallel: index i of each describes the same word, and index 0 is
     * the word on screen. checkAnswer appends to and removes from all five together, so they must
     * keep equal length, and anything that fills them has to add one entry to each.
     */
    public final ArrayList answerQueue = new ArrayList();
    public final ArrayList<String> questionQueue = new ArrayList<String>();
    public final ArrayList<String> englishQueue = new ArrayList<String>();
    /**
     * Each entry is a list of six choice strings, in the order of buttons A to F.
     */
    public final ArrayList optionsQueue = new ArrayList();
    /**
     * Score per word as an Integer; the counter shows it plus one, and reaching an even score from
     * 2 to 10 ends the word's run in checkAnswer.
     */
    public final ArrayList attemptQueue = new ArrayList();

    /**
     * Passed to the TextPairAdapter constructor when the word list is shown.
     */
    public static final int initialIndex = 0;

    // Settings panel views
    public ImageButton modeButton;
    public ConstraintLayout contentLayout;
    public LinearLayout voiceOneLayout;
    public ImageView voiceOneIcon;
    public TextView voiceOneLabel;
    public LinearLayout voiceTwoLayout;
    public ImageView voiceTwoIcon;
    public TextView voiceTwoLabel;
    public TextView fontOptionOne;
    public TextView fontOptionTwo;
    public TextView fontOptionThree;
    public ImageView sizeIcon;
    public TextView dayModeLabel;
    public TextView nightModeLabel;
    
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.main_activity_16);

        // Throws ClassCastException unless the manifest declares Globalhelp as the application
        // class.
        Globalhelp socketFactory = (Globalhelp) getApplicationContext();
        globalHelp = socketFactory;
        
        // Settings come from globalHelp.prefs with defaults: first font, size 15, and both voices
        // on.
        int loadFont = globalHelp.prefs.getInt("fontname", 1);
        fontName = loadFont;
        
        int loadFontSize = globalHelp.prefs.getInt("fontsizesettings", 15);
        fontSize = loadFontSize;
        
        int loadVoice1 = globalHelp.prefs.getInt("voice1", 1);
        voice1Enabled = loadVoice1;
        
        int loadVoice2 = globalHelp.prefs.getInt("voice2", 1);
        voice2Enabled = loadVoice2;
        
        TextView statusCounter = (TextView) findViewById(R.id.status_counter);
        counterText = statusCounter;
        
        TextView passage = (TextView) findViewById(R.id.passage_text);
        passageText = passage;
        
        Button choiceA = (Button) findViewById(R.id.choice_a);
        optionAButton = choiceA;
        
        Button choiceB = (Button) findViewById(R.id.choice_b);
        optionBButton = choiceB;
        
        Button choiceC = (Button) findViewById(R.id.choice_c);
        optionCButton = choiceC;
        
        Button choiceD = (Button) findViewById(R.id.choice_d);
        optionDButton = choiceD;
        
        Button choiceE = (Button) findViewById(R.id.choice_e);
        optionEButton = choiceE;

        Button choiceF = (Button) findViewById(R.id.choice_f);
        optionFButton = choiceF;

        Button nextBtn = (Button) findViewById(R.id.next_button);
        nextButton = nextBtn;
        
        RecyclerView wordsListview = (RecyclerView) findViewById(R.id.words_listview);
        wordList = wordsListview;

        // Settings panel views
        modeButton = (ImageButton) findViewById(R.id.mode_button);
        contentLayout = (ConstraintLayout) findViewById(R.id.content_layout);
        voiceOneLayout = (LinearLayout) findViewById(R.id.voice_one_layout);
        voiceOneIcon = (ImageView) findViewById(R.id.voice_one_icon);
        voiceOneLabel = (TextView) findViewById(R.id.voice_one_label);
        voiceTwoLayout = (LinearLayout) findViewById(R.id.voice_two_layout);
        voiceTwoIcon = (ImageView) findViewById(R.id.voice_two_icon);
        voiceTwoLabel = (TextView) findViewById(R.id.voice_two_label);
        fontOptionOne = (TextView) findViewById(R.id.font_option_one);
        fontOptionTwo = (TextView) findViewById(R.id.font_option_two);
        fontOptionThree = (TextView) findViewById(R.id.font_option_three);
        sizeIcon = (ImageView) findViewById(R.id.size_icon);
        fontSizeSeekBar = (SeekBar) findViewById(R.id.font_size_seekbar);
        dayModeLabel = (TextView) findViewById(R.id.about_label);
        nightModeLabel = (TextView) findViewById(R.id.feedback_label);

        // Setup text speaking
        if (globalHelp.currentWord.equals("1")) {
            passageText.setOnClickListener(new PassageSpeakListener(this, 0));
        } else {
            passageText.setOnClickListener(new PassageSpeakListener(this, 1));
        }

        // Every choice and the next button share MainClickListener, told apart by the integer
        // code; the choice codes are not in button order (A is 8, B is 12, C to F are 0 to 3).
        optionAButton.setOnClickListener(new MainClickListener(this, 8));
        optionBButton.setOnClickListener(new MainClickListener(this, 12));
        optionCButton.setOnClickListener(new MainClickListener(this, 0));
        optionDButton.setOnClickListener(new MainClickListener(this, 1));
        optionEButton.setOnClickListener(new MainClickListener(this, 2));
        optionFButton.setOnClickListener(new MainClickListener(this, 3));
        nextButton.setOnClickListener(new MainClickListener(this, 4));
        
        // Choices stay disabled and blank, so they can't be tapped until showQuestion fills and
        // enables them.
        optionAButton.setEnabled(false);
        optionBButton.setEnabled(false);
        optionCButton.setEnabled(false);
        optionDButton.setEnabled(false);
        optionEButton.setEnabled(false);
        optionFButton.setEnabled(false);
        
        counterText.setText("");
        passageText.setText("");
        optionAButton.setText("");
        optionBButton.setText("");
        optionCButton.setText("");
        optionDButton.setText("");
        optionEButton.setText("");
        optionFButton.setText("");
        
        passageText.setTextSize(fontSize);
        optionAButton.setTextSize(fontSize);
        optionBButton.setTextSize(fontSize);
        optionCButton.setTextSize(fontSize);
        optionDButton.setTextSize(fontSize);
        optionEButton.setTextSize(fontSize);
        optionFButton.setTextSize(fontSize);
        
        // ScrollingMovementMethod lets long passages and choices scroll inside their views;
        // showQuestion resets each one to the top with scrollTo(0, 0).
        passageText.setScroller(new Scroller(this));
        passageText.setVerticalScrollBarEnabled(true);
        passageText.setMovementMethod(new ScrollingMovementMethod());
        
        optionAButton.setScroller(new Scroller(this));
        optionAButton.setVerticalScrollBarEnabled(true);
        optionAButton.setMovementMethod(new ScrollingMovementMethod());
        
        optionBButton.setScroller(new Scroller(this));
        optionBButton.setVerticalScrollBarEnabled(true);
        optionBButton.setMovementMethod(new ScrollingMovementMethod());
        
        optionCButton.setScroller(new Scroller(this));
        optionCButton.setVerticalScrollBarEnabled(true);
        optionCButton.setMovementMethod(new ScrollingMovementMethod());
        
        optionDButton.setScroller(new Scroller(this));
        optionDButton.setVerticalScrollBarEnabled(true);
        optionDButton.setMovementMethod(new ScrollingMovementMethod());
        
        optionEButton.setScroller(new Scroller(this));
        optionEButton.setVerticalScrollBarEnabled(true);
        optionEButton.setMovementMethod(new ScrollingMovementMethod());
        
        optionFButton.setScroller(new Scroller(this));
        optionFButton.setVerticalScrollBarEnabled(true);
        optionFButton.setMovementMethod(new ScrollingMovementMethod());
        
        // Set labels from the localized word table
        voiceOneLabel.setText((CharSequence) globalHelp.wordsFirst.get(39));
        voiceTwoLabel.setText((CharSequence) globalHelp.wordsFirst.get(41));
        fontOptionOne.setText((CharSequence) globalHelp.wordsFirst.get(135));
        fontOptionTwo.setText((CharSequence) globalHelp.wordsFirst.get(136));
        fontOptionThree.setText((CharSequence) globalHelp.wordsFirst.get(137));
        dayModeLabel.setText((CharSequence) globalHelp.wordsFirst.get(138));
        nightModeLabel.setText((CharSequence) globalHelp.wordsFirst.get(140));

        // Set click listeners for settings views
        modeButton.setOnClickListener(new MainClickListener(this, 5));
        voiceOneLayout.setOnClickListener(new MainClickListener(this, 6));
        voiceTwoLayout.setOnClickListener(new MainClickListener(this, 7));
        fontOptionOne.setOnClickListener(new MainClickListener(this, 9));
        fontOptionTwo.setOnClickListener(new MainClickListener(this, 10));
        fontOptionThree.setOnClickListener(new MainClickListener(this, 11));
        // The listener is attached before setProgress, so the SeekBar can report this initial
        // value to it with fromUser false.
        fontSizeSeekBar.setOnSeekBarChangeListener(new FontSizeSeekListener(this, 0));
        fontSizeSeekBar.setProgress(fontSize);
        dayModeLabel.setOnClickListener(new NightModeClickListener(0));
        nightModeLabel.setOnClickListener(new NightModeClickListener(1));

        // Apply initial typeface and text size
        applyTypeface();
        applyTextSize();

        // The word list and the settings content start hidden; showQuestion reveals the list once
        // no questions remain.
        wordList.setVisibility(View.GONE);
        contentLayout.setVisibility(View.GONE);

        // LoadWordsTask runs off the UI thread with code 5 here, while onResume starts it again
        // with 0 or 3.
        Thread loadWordsThread = new Thread(new LoadWordsTask(this, 5));
        loadWordsThread.start();
    }
    
    @Override
    public final void onResume() {
        super.onResume();
        getWindow().setBackgroundDrawableResource(R.color.main_backg);
        
        int uiMode = getResources().getConfiguration().uiMode;

        // Masking uiMode keeps only the night bits; the light theme gets the dark-variant icons,
        // while night and undefined share the light-variant icons.
        switch (uiMode & android.content.res.Configuration.UI_MODE_NIGHT_MASK) {
            case android.content.res.Configuration.UI_MODE_NIGHT_NO:
                // Icons for the light theme
                modeButton.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_moon_dark));
                // Resource id 0 clears the icon, showing the voice as off.
                if (voice1Enabled == 0) {
                    voiceOneIcon.setImageResource(0);
                } else {
                    voiceOneIcon.setImageDrawable(
                        ResourcesCompat.getDrawable(getResources(), R.drawable.ic_voice_check_dark, getTheme())
                    );
                }
                if (voice2Enabled == 0) {
                    voiceTwoIcon.setImageResource(0);
                } else {
                    voiceTwoIcon.setImageDrawable(
                        ResourcesCompat.getDrawable(getResources(), R.drawable.ic_voice_check_dark, getTheme())
                    );
                }
                sizeIcon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_size_dark));
                
                // Because onResume follows onCreate, a fresh start runs this task as well as the
                // one from onCreate; code 3 is used in light mode and 0 otherwise.
                Thread loadWordsDarkThread = new Thread(new LoadWordsTask(this, 3));
                loadWordsDarkThread.start();
                break;
                
            case android.content.res.Configuration.UI_MODE_NIGHT_UNDEFINED:
            case android.content.res.Configuration.UI_MODE_NIGHT_YES:
                modeButton.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_moon_light));
                if (voice1Enabled == 0) {
                    voiceOneIcon.setImageResource(0);
                } else {
                    voiceOneIcon.setImageDrawable(
                        ResourcesCompat.getDrawable(getResources(), R.drawable.ic_voice_check_light, getTheme())
                    );
                }
                if (voice2Enabled == 0) {
                    voiceTwoIcon.setImageResource(0);
                } else {
                    voiceTwoIcon.setImageDrawable(
                        ResourcesCompat.getDrawable(getResources(), R.drawable.ic_voice_check_light, getTheme())
                    );
                }
                sizeIcon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_size_light));
                
                Thread loadWordsThread = new Thread(new LoadWordsTask(this, 0));
                loadWordsThread.start();
                break;
        }
    }
    
    /**
     * Scores the choice at optionIndex (0 to 5, matching buttons A to F) against the head word, so
     * it must only run while the queues are non-empty. Order matters: the head is copied to the
     * tail before the database write and the removal, because both of those read index 0.
     */
    public final void checkAnswer(int optionIndex, Button selectedButton) {
        // Disabling all six first blocks a second pick on the same question; the next button, made
        // visible at the end, is the way forward.
        optionAButton.setEnabled(false);
        optionBButton.setEnabled(false);
        optionCButton.setEnabled(false);
        optionDButton.setEnabled(false);
        optionEButton.setEnabled(false);
        optionFButton.setEnabled(false);
        
        // The engine choice mirrors showQuestion: answers use ttsSecondary when currentWord is
        // "1", while questions use ttsPrimary then.
        if (voice2Enabled == 1) {
            if (globalHelp.currentWord.equals("1")) {
                globalHelp.ttsSecondary.speak(
                    (String) englishQueue.get(0),
                    TextToSpeech.QUEUE_FLUSH,
                    null,
                    String.valueOf(hashCode())
                );
            } else {
                globalHelp.ttsPrimary.speak(
                    (String) englishQueue.get(0),
                    TextToSpeech.QUEUE_FLUSH,
                    null,
                    String.valueOf(hashCode())
                );
            }
        }
        
        int attempts = (Integer) attemptQueue.get(0);
        String correctAnswer = (String) englishQueue.get(0);
        // Correctness is a string match between the head's English entry and the chosen option's
        // text, not a position match.
        String selectedText = (String)((ArrayList) optionsQueue.get(0)).get(optionIndex);
        
        if (correctAnswer.equals(selectedText)) {
            selectedButton.setTextColor(ResourcesCompat.getColor(getResources(), R.color.right_color, null));
            attempts++;
        } else {
            selectedButton.setTextColor(ResourcesCompat.getColor(getResources(), R.color.wrong_color, null));
            
            // On a wrong pick, only the first option equal to the answer is colored; if none
            // matches, nothing is highlighted.
            if (((String) englishQueue.get(0)).equals(
                    (String)((ArrayList) optionsQueue.get(0)).get(0))) {
                optionAButton.setTextColor(ResourcesCompat.getColor(getResources(), R.color.right_color, null));
            } else if (((String) englishQueue.get(0)).equals(
                    (String)((ArrayList) optionsQueue.get(0)).get(1))) {
                optionBButton.setTextColor(ResourcesCompat.getColor(getResources(), R.color.right_color, null));
            } else if (((String) englishQueue.get(0)).equals(
                    (String)((ArrayList) optionsQueue.get(0)).get(2))) {
                optionCButton.setTextColor(ResourcesCompat.getColor(getResources(), R.color.right_color, null));
            } else if (((String) englishQueue.get(0)).equals(
                    (String)((ArrayList) optionsQueue.get(0)).get(3))) {
                optionDButton.setTextColor(ResourcesCompat.getColor(getResources(), R.color.right_color, null));
            } else if (((String) englishQueue.get(0)).equals(
                    (String)((ArrayList) optionsQueue.get(0)).get(4))) {
                optionEButton.setTextColor(ResourcesCompat.getColor(getResources(), R.color.right_color, null));
            } else if (((String) englishQueue.get(0)).equals(
                    (String)((ArrayList) optionsQueue.get(0)).get(5))) {
                optionFButton.setTextColor(ResourcesCompat.getColor(getResources(), R.color.right_color, null));
            }
            
            // The score is floored at 0: for example, 0 stays 0 after a miss, while 3 drops to 2.
            if (attempts != 0) {
                attempts--;
            }
        }
        
        // Requeue the word unless its score is 2, 4, 6, 8 or 10
        if (attempts != 2 && attempts != 4 && attempts != 6 
            && attempts != 8 && attempts != 10) {
            answerQueue.add((String) answerQueue.get(0));
            questionQueue.add((String) questionQueue.get(0));
            englishQueue.add((String) englishQueue.get(0));
            optionsQueue.add((ArrayList) optionsQueue.get(0));
            attemptQueue.add(attempts);
        }
        
        // The row key depends on savedPosition and currentWord: the answer entry when
        // savedPosition is 0, otherwise the English entry when currentWord is "1", otherwise the
        // question entry. Each write also stores the current time and the new score.
        globalHelp.dbHelper.openStatDatabase();
        globalHelp.dbHelper.beginTransaction();
        
        if (globalHelp.savedPosition == 0) {
            globalHelp.dbHelper.updateCountAndTime(
                globalHelp.savedPosition, 
                (String) answerQueue.get(0), 
                System.currentTimeMillis(), 
                globalHelp.currentWord, 
                attempts
            );
        } else if (globalHelp.currentWord.equals("1")) {
            globalHelp.dbHelper.updateCountAndTime(
                globalHelp.savedPosition, 
                (String) englishQueue.get(0), 
                System.currentTimeMillis(), 
                globalHelp.currentWord, 
                attempts
            );
        } else {
            globalHelp.dbHelper.updateCountAndTime(
                globalHelp.savedPosition, 
                (String) questionQueue.get(0), 
                System.currentTimeMillis(), 
                globalHelp.currentWord, 
                attempts
            );
        }
        
        globalHelp.dbHelper.setTransactionSuccessful();
        globalHelp.dbHelper.endTransaction();
        globalHelp.dbHelper.close();
        
        // Because the head is popped only now, a one-word queue that was just requeued shows the
        // same word again on the next question.
        answerQueue.remove(0);
        questionQueue.remove(0);
        englishQueue.remove(0);
        optionsQueue.remove(0);
        attemptQueue.remove(0);
        
        nextButton.setVisibility(View.VISIBLE);
    }
    
    /**
     * Shows the head word or, once questionQueue is empty, swaps the quiz for the word list. It
     * checks only questionQueue yet reads index 0 of attemptQueue, optionsQueue and englishQueue,
     * so it relies on the five queues having equal length.
     */
    public final void showQuestion() {
        if (questionQueue.size() != 0) {
            // Colors set by checkAnswer stay on the buttons, so each new question first resets all
            // six to dark_text.
            optionAButton.setTextColor(ResourcesCompat.getColor(getResources(), R.color.dark_text, null));
            optionBButton.setTextColor(ResourcesCompat.getColor(getResources(), R.color.dark_text, null));
            optionCButton.setTextColor(ResourcesCompat.getColor(getResources(), R.color.dark_text, null));
            optionDButton.setTextColor(ResourcesCompat.getColor(getResources(), R.color.dark_text, null));
            optionEButton.setTextColor(ResourcesCompat.getColor(getResources(), R.color.dark_text, null));
            optionFButton.setTextColor(ResourcesCompat.getColor(getResources(), R.color.dark_text, null));
            
            // The counter joins wordsFirst entries 83 and 84 around the score plus one and a fixed
            // 10, so a fresh word with score 0 shows 1.
            int currentAttempt = (Integer) attemptQueue.get(0);
            counterText.setText(
                globalHelp.wordsFirst.get(83) + " " 
                + (currentAttempt + 1) + " " 
                + globalHelp.wordsFirst.get(84) + " 10"
            );
            
            passageText.setText((String) questionQueue.get(0));
            
            if (voice1Enabled == 1) {
                if (globalHelp.currentWord.equals("1")) {
                    // QUEUE_FLUSH drops any speech still playing, such as the previous answer, and
                    // the activity's hashCode serves as the utterance id.
                    globalHelp.ttsPrimary.speak(
                        (String) questionQueue.get(0),
                        TextToSpeech.QUEUE_FLUSH,
                        null,
                        String.valueOf(hashCode())
                    );
                } else {
                    globalHelp.ttsSecondary.speak(
                        (String) questionQueue.get(0),
                        TextToSpeech.QUEUE_FLUSH,
                        null,
                        String.valueOf(hashCode())
                    );
                }
            }
            
            // Each options entry must hold at least six strings, or get(5) throws.
            optionAButton.setText((String)((ArrayList) optionsQueue.get(0)).get(0));
            optionBButton.setText((String)((ArrayList) optionsQueue.get(0)).get(1));
            optionCButton.setText((String)((ArrayList) optionsQueue.get(0)).get(2));
            optionDButton.setText((String)((ArrayList) optionsQueue.get(0)).get(3));
            optionEButton.setText((String)((ArrayList) optionsQueue.get(0)).get(4));
            optionFButton.setText((String)((ArrayList) optionsQueue.get(0)).get(5));
            
            passageText.scrollTo(0, 0);
            optionAButton.scrollTo(0, 0);
            optionBButton.scrollTo(0, 0);
            optionCButton.scrollTo(0, 0);
            optionDButton.scrollTo(0, 0);
            optionEButton.scrollTo(0, 0);
            optionFButton.scrollTo(0, 0);
            
            // Highlight the correct option when this resource flag is 0
            int isDarkMode = getResources().getInteger(R.integer.isDarkMode);
            if (isDarkMode == 0) {
                if (((String) englishQueue.get(0)).equals(
                        (String)((ArrayList) optionsQueue.get(0)).get(0))) {
                    optionAButton.setTextColor(ResourcesCompat.getColor(getResources(), R.color.right_color, null));
                }
                
                if (((String) englishQueue.get(0)).equals(
                        (String)((ArrayList) optionsQueue.get(0)).get(1))) {
                    optionBButton.setTextColor(ResourcesCompat.getColor(getResources(), R.color.right_color, null));
                }
                
                if (((String) englishQueue.get(0)).equals(
                        (String)((ArrayList) optionsQueue.get(0)).get(2))) {
                    optionCButton.setTextColor(ResourcesCompat.getColor(getResources(), R.color.right_color, null));
                }
                
                if (((String) englishQueue.get(0)).equals(
                        (String)((ArrayList) optionsQueue.get(0)).get(3))) {
                    optionDButton.setTextColor(ResourcesCompat.getColor(getResources(), R.color.right_color, null));
                }
                
                if (((String) englishQueue.get(0)).equals(
                        (String)((ArrayList) optionsQueue.get(0)).get(4))) {
                    optionEButton.setTextColor(ResourcesCompat.getColor(getResources(), R.color.right_color, null));
                }
                
                if (((String) englishQueue.get(0)).equals(
                        (String)((ArrayList) optionsQueue.get(0)).get(5))) {
                    optionFButton.setTextColor(ResourcesCompat.getColor(getResources(), R.color.right_color, null));
                }
            }
            
            // Enabling comes last, after the text and colors are in place.
            optionAButton.setEnabled(true);
            optionBButton.setEnabled(true);
            optionCButton.setEnabled(true);
            optionDButton.setEnabled(true);
            optionEButton.setEnabled(true);
            optionFButton.setEnabled(true);
        } else {
            counterText.setText("");
            passageText.setText("");
            optionAButton.setText("");
            optionBButton.setText("");
            optionCButton.setText("");
            optionDButton.setText("");
            optionEButton.setText("");
            optionFButton.setText("");
            
            // GONE frees the choices' space so the list can take it.
            optionAButton.setVisibility(View.GONE);
            optionBButton.setVisibility(View.GONE);
            optionCButton.setVisibility(View.GONE);
            optionDButton.setVisibility(View.GONE);
            optionEButton.setVisibility(View.GONE);
            optionFButton.setVisibility(View.GONE);
            
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            
            TextPairAdapter padapter = new TextPairAdapter(initialIndex);
            Globalhelp applicationContext = (Globalhelp) getApplicationContext();
            padapter.data = itemTitles;
            padapter.secondaryData = itemMeanings;
            
            wordList.setLayoutManager(layoutManager);
            wordList.setAdapter(padapter);
            wordList.setVisibility(View.VISIBLE);
        }
    }
    
    /**
     * Picks the font by fontName and bolds the matching option label to mark the current choice;
     * after fontName changes, calling it updates all seven text views.
     */
    public final void applyTypeface() {
        android.graphics.Typeface typeface;
        
        if (fontName == 1) {
            typeface = ResourcesCompat.getFont(this, R.font.andbasic);
            fontOptionOne.setTypeface(android.graphics.Typeface.DEFAULT_BOLD);
            fontOptionTwo.setTypeface(android.graphics.Typeface.DEFAULT);
            fontOptionThree.setTypeface(android.graphics.Typeface.DEFAULT);
        } else if (fontName == 2) {
            typeface = ResourcesCompat.getFont(this, R.font.andcdiamond2_0);
            fontOptionOne.setTypeface(android.graphics.Typeface.DEFAULT);
            fontOptionTwo.setTypeface(android.graphics.Typeface.DEFAULT_BOLD);
            fontOptionThree.setTypeface(android.graphics.Typeface.DEFAULT);
        } else {
            typeface = ResourcesCompat.getFont(this, R.font.snfinescriptscl);
            fontOptionOne.setTypeface(android.graphics.Typeface.DEFAULT);
            fontOptionTwo.setTypeface(android.graphics.Typeface.DEFAULT);
            fontOptionThree.setTypeface(android.graphics.Typeface.DEFAULT_BOLD);
        }
        
        // Only the passage gets the BOLD style on top of the chosen font.
        passageText.setTypeface(typeface, Typeface.BOLD);
        optionAButton.setTypeface(typeface);
        optionBButton.setTypeface(typeface);
        optionCButton.setTypeface(typeface);
        optionDButton.setTypeface(typeface);
        optionEButton.setTypeface(typeface);
        optionFButton.setTypeface(typeface);
    }
    
    /**
     * Re-applies fontSize in scaled pixels to the passage and the six choices; it does not touch
     * the seek bar.
     */
    public final void applyTextSize() {
        passageText.setTextSize(fontSize);
        optionAButton.setTextSize(fontSize);
        optionBButton.setTextSize(fontSize);
        optionCButton.setTextSize(fontSize);
        optionDButton.setTextSize(fontSize);
        optionEButton.setTextSize(fontSize);
        optionFButton.setTextSize(fontSize);
    }
}
