package com.alritor.financialenglish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Typeface;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.Purchase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

// Issue 4: the dictionary course behind the purchase gate, run as a user runs it.
@RunWith(RobolectricTestRunner.class)
public class DictionaryCourseTest {

    Globalhelp globals;

    // Starts the app, delivers a purchase through the app's own callback and opens the chapter list.
    MainActivity1 openChapters() throws Exception {
        Activity home = StartApp.launch();
        globals = (Globalhelp) home.getApplication();
        String json = "{\"packageName\":\"" + home.getString(R.string.package_name) + "\",\"purchaseToken\":\"t\"}";
        globals.b(new o0.e_2(0, ""), Collections.singletonList(new Purchase(json, "sig")));
        home.findViewById(R.id.word2).performClick();
        return (MainActivity1) next(home);
    }

    // The statistics of the first chapter (Banking).
    MainActivity11 openStats() throws Exception {
        MainActivity1 chapters = openChapters();
        row(chapters.recyclerView, 0).performClick();
        return (MainActivity11) next(chapters);
    }

    // Opens the quiz behind button 1..4 of the statistics screen.
    Activity openQuiz(MainActivity11 stats, int button) throws Exception {
        stats.findViewById(new int[] {R.id.button14, R.id.button2, R.id.button5, R.id.button7}[button - 1]).performClick();
        return next(stats);
    }

    static Activity next(Activity from) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        Activity activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        StartApp.settle();
        return activity;
    }

    static View row(RecyclerView list, int i) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(9000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 9000);
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    // One column of the word's allstat row.
    long stat(String skey, String column) {
        globals.dbHelper.openStatDatabase();
        Cursor c = globals.dbHelper.database.rawQuery("SELECT " + column + " FROM allstat WHERE word = ? AND librarybookschose = 0", new String[] {skey});
        c.moveToNext();
        long value = c.getLong(0);
        c.close();
        globals.dbHelper.close();
        return value;
    }

    // Sets a word's level in one mode and its time, through the app's own save.
    void setLevel(String skey, String mode, int level, long time) {
        globals.dbHelper.openStatDatabase();
        globals.dbHelper.updateCountAndTime(0, skey, time, mode, level);
        globals.dbHelper.close();
    }

    int color(Activity a, int id) {
        return ContextCompat.getColor(a, id);
    }

    Button[] options(MainActivity111 q) {
        return new Button[] {q.optionAButton, q.optionBButton, q.optionCButton, q.optionDButton, q.optionEButton, q.optionFButton};
    }

    Button[] options(MainActivity113 q) {
        return new Button[] {q.optionButton0, q.optionButton1, q.optionButton2, q.optionButton3};
    }

    int rightIndex(MainActivity111 q) {
        return ((List) q.optionsQueue.get(0)).indexOf(q.englishQueue.get(0));
    }

    int rightIndex(MainActivity113 q) {
        return ((List) q.optionLists.get(0)).indexOf(q.answers.get(0));
    }

    @Test
    public void chapterListShowsChaptersWithPercentagesAndOpensStatistics() throws Exception {
        MainActivity1 chapters = openChapters();
        assertEquals(4, chapters.recyclerView.getAdapter().getItemCount());
        assertEquals("[Banking, Accounts, loans and interest, 0%]", StartApp.shownTexts(row(chapters.recyclerView, 0)).toString());
        row(chapters.recyclerView, 0).performClick();
        MainActivity11 stats = (MainActivity11) next(chapters);
        assertEquals(1001, globals.questionIndex);
        assertEquals("Banking", ((TextView) stats.findViewById(R.id.textView4)).getText().toString());
    }

    @Test
    public void statisticsShowAnsweredWordsAndResetZeroesThem() throws Exception {
        MainActivity11 stats = openStats();
        assertEquals("0%", stats.percentText1.getText().toString());
        MainActivity111 quiz = (MainActivity111) openQuiz(stats, 1);
        String skey = (String) quiz.answerQueue.get(0);
        options(quiz)[rightIndex(quiz)].performClick();
        // 1 of 8 words x 10 steps
        stats = Robolectric.buildActivity(MainActivity11.class).setup().get();
        assertEquals("1%", stats.percentText1.getText().toString());
        stats.closeButton.performClick();
        stats = (MainActivity11) next(stats);
        assertEquals("0%", stats.percentText1.getText().toString());
        assertEquals(0, stat(skey, "count1"));
    }

    @Test
    public void statisticsDetailsPanelTogglesAndItsRowsAndButtonsOpenTheirScreens() throws Exception {
        MainActivity11 stats = openStats();
        stats.addButton.performClick();
        assertEquals(View.VISIBLE, stats.detailsLayout.getVisibility());
        assertEquals(View.GONE, stats.statRow1.getVisibility());
        stats.findViewById(R.id.detailsRow1).performClick();
        assertEquals(View.GONE, stats.detailsLayout.getVisibility());
        stats.findViewById(R.id.detailsRow2).performClick();
        assertEquals(MainActivitySettings.class.getName(), shadowOf(stats).getNextStartedActivity().getComponent().getClassName());
        stats.findViewById(R.id.detailsRow3).performClick();
        assertEquals(MainActivity11Slovar.class.getName(), shadowOf(stats).getNextStartedActivity().getComponent().getClassName());
        Class[] quizzes = {MainActivity111.class, MainActivity111.class, MainActivity113.class, MainActivity113.class};
        for (int i = 1; i <= 4; i++) {
            assertEquals(quizzes[i - 1], openQuiz(stats, i).getClass());
            assertEquals(String.valueOf(i), globals.currentWord);
        }
    }

    @Test
    public void wordQuizScoresSavesSpeaksAndEndsWithTheWordList() throws Exception {
        MainActivity111 quiz = (MainActivity111) openQuiz(openStats(), 1);
        assertEquals(8, quiz.questionQueue.size());
        assertEquals(quiz.questionQueue.get(0), quiz.passageText.getText().toString());
        assertEquals(quiz.questionQueue.get(0), shadowOf(globals.ttsPrimary).getLastSpokenText());
        // wrong: red, the right one green, the score stays 0 and the word comes again
        String skey = (String) quiz.answerQueue.get(0);
        String answer = quiz.englishQueue.get(0);
        int right = rightIndex(quiz);
        Button wrong = options(quiz)[(right + 1) % 6];
        wrong.performClick();
        assertEquals(color(quiz, R.color.wrong_color), wrong.getCurrentTextColor());
        assertEquals(color(quiz, R.color.right_color), options(quiz)[right].getCurrentTextColor());
        assertEquals(answer, shadowOf(globals.ttsSecondary).getLastSpokenText());
        assertEquals(0, stat(skey, "count1"));
        assertTrue(stat(skey, "time") > 0);
        assertEquals(skey, quiz.answerQueue.get(quiz.answerQueue.size() - 1));
        // then every word right twice: each leaves the round at 2, and the word list shows
        for (int n = 0; n < 50 && quiz.questionQueue.size() > 0; n++) {
            quiz.nextButton.performClick();
            Button pick = options(quiz)[rightIndex(quiz)];
            pick.performClick();
            assertEquals(color(quiz, R.color.right_color), pick.getCurrentTextColor());
        }
        quiz.nextButton.performClick();
        assertEquals(2, stat(skey, "count1"));
        assertEquals(View.GONE, quiz.optionAButton.getVisibility());
        assertEquals(View.VISIBLE, quiz.wordList.getVisibility());
        assertEquals(8, quiz.wordList.getAdapter().getItemCount());
    }

    @Test
    public void sentenceQuizFillsTheBlankScoresAndListsTheFilledSentences() throws Exception {
        MainActivity11 stats = openStats();
        MainActivity113 quiz = (MainActivity113) openQuiz(stats, 3);
        assertTrue(quiz.wordText.getText().toString().contains("______"));
        assertFalse(quiz.translationText.getText().toString().contains("###"));
        assertEquals(quiz.wordText.getText().toString().replace("______", "_"), shadowOf(globals.ttsSecondary).getLastSpokenText());
        String skey = (String) quiz.wordKeys.get(0);
        Button pick = options(quiz)[rightIndex(quiz)];
        pick.performClick();
        assertEquals(color(quiz, R.color.colorGreen), pick.getCurrentTextColor());
        assertEquals(1, stat(skey, "count3"));
        quiz.nextButton.performClick();
        int right = rightIndex(quiz);
        assertEquals(4, new HashSet((List) quiz.optionLists.get(0)).size());
        options(quiz)[(right + 1) % 4].performClick();
        assertEquals(color(quiz, R.color.colorRed), options(quiz)[(right + 1) % 4].getCurrentTextColor());
        assertEquals(color(quiz, R.color.colorGreen), options(quiz)[right].getCurrentTextColor());
        for (int n = 0; n < 50 && quiz.wordIds.size() > 0; n++) {
            quiz.nextButton.performClick();
            options(quiz)[rightIndex(quiz)].performClick();
        }
        quiz.nextButton.performClick();
        assertEquals(View.VISIBLE, quiz.resultList.getVisibility());
        assertEquals(8, quiz.resultList.getAdapter().getItemCount());
        String filled = StartApp.shownTexts(row(quiz.resultList, 0)).toString();
        assertFalse(filled.contains("###") || filled.contains("______"));
        // the same chapter again: every word waits an hour now
        quiz = (MainActivity113) openQuiz(stats, 3);
        assertEquals(globals.wordsFirst.get(85) + " 0 " + globals.wordsFirst.get(87) + " 59 " + globals.wordsFirst.get(86), quiz.wordText.getText().toString());
        quiz = (MainActivity113) openQuiz(stats, 4);
        assertTrue(quiz.wordsRu.contains(quiz.answers.get(0)));
        assertTrue(quiz.wordText.getText().toString().contains("______"));
    }

    @Test
    public void quizSettingsPanelsSwitchThemeVoicesFontsAndSize() throws Exception {
        MainActivity11 stats = openStats();
        MainActivity111 words = (MainActivity111) openQuiz(stats, 1);
        words.modeButton.performClick();
        assertEquals(View.VISIBLE, words.contentLayout.getVisibility());
        words.voiceOneLayout.performClick();
        words.fontOptionTwo.performClick();
        words.fontSizeSeekBar.setProgress(22);
        assertEquals(Typeface.DEFAULT_BOLD, words.fontOptionTwo.getTypeface());
        assertEquals(22f, words.passageText.getTextSize(), 0.1);
        words = (MainActivity111) openQuiz(stats, 2);
        assertEquals(0, words.voice1Enabled);
        assertEquals(null, words.voiceOneIcon.getDrawable());
        assertEquals(2, words.fontName);
        assertEquals(22, words.fontSize);
        MainActivity113 sentences = (MainActivity113) openQuiz(stats, 3);
        sentences.themeButton.performClick();
        assertEquals(View.VISIBLE, sentences.contentLayout.getVisibility());
        sentences.voice2Layout.performClick();
        sentences.fontOption3.performClick();
        sentences.fontSizeBar.setProgress(18);
        sentences = (MainActivity113) openQuiz(stats, 4);
        assertEquals(0, sentences.voice2Setting);
        assertEquals(3, sentences.fontIndex);
        assertEquals(18f, sentences.wordText.getTextSize(), 0.1);
        // night / day: the panels' two labels (last, as they recreate the screens)
        words.feedbackLabel.performClick();
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        words.aboutLabel.performClick();
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
        sentences.linkLabel2.performClick();
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        sentences.linkLabel1.performClick();
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
    }

    @Test
    public void wordListIsSortedAndItsFlagsToggleInAllstat() throws Exception {
        MainActivity11 stats = openStats();
        stats.findViewById(R.id.detailsRow3).performClick();
        MainActivity11Slovar list = (MainActivity11Slovar) next(stats);
        // sorted by the decrypted translation (SortableItem compares value)
        ArrayList<String> sorted = new ArrayList<String>(list.russianList);
        Collections.sort(sorted);
        assertEquals(sorted, list.russianList);
        RecyclerView rows = list.findViewById(R.id.iderecyclerView);
        assertEquals("[" + list.englishList.get(0) + ", " + list.russianList.get(0) + "]", StartApp.shownTexts(row(rows, 0)).toString());
        assertEquals(Collections.nCopies(8, 1), list.spanList);
        list.modeLayout2.performClick();
        assertEquals(Collections.nCopies(8, 0), list.spanList);
        assertEquals(0, stat((String) list.keyList.get(7), "chose"));
        row(rows, 0).performClick();
        assertEquals(1, stat((String) list.keyList.get(0), "chose"));
        assertEquals(0, stat((String) list.keyList.get(1), "chose"));
        list.modeLayout1.performClick();
        assertEquals(Collections.nCopies(8, 1), list.spanList);
        assertEquals(1, stat((String) list.keyList.get(7), "chose"));
    }

    @Test
    public void settingsStoreAndShowFontSizeAndVoices() throws Exception {
        MainActivity11 stats = openStats();
        stats.findViewById(R.id.detailsRow2).performClick();
        MainActivitySettings settings = (MainActivitySettings) next(stats);
        settings.fontSizeSeekBar.setProgress(20);
        assertEquals(20f, settings.voiceSummary.getTextSize(), 0.1);
        settings.fontSizeLayout.performClick();
        settings.voiceLayout.performClick();
        assertEquals(null, settings.voice2Icon.getDrawable());
        settings = Robolectric.buildActivity(MainActivitySettings.class).setup().get();
        assertEquals(20, settings.fontSizeSeekBar.getProgress());
        assertEquals(null, settings.voice1Icon.getDrawable());
        assertEquals(0, settings.voice2Enabled);
        assertEquals(20, ((MainActivity111) openQuiz(stats, 1)).fontSize);
    }
}
