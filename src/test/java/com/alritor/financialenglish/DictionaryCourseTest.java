package com.alritor.financialenglish;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.Purchase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.*;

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

    // The quiz behind button 1..4 of the statistics screen.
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
        int exactly = View.MeasureSpec.EXACTLY;
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, exactly), View.MeasureSpec.makeMeasureSpec(9000, exactly));
        list.layout(0, 0, 1080, 9000);
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    // One column of the word's allstat row.
    long stat(String skey, String column) {
        return DatabaseUtils.longForQuery(globals.dbHelper.getReadableDatabase(), "SELECT " + column + " FROM allstat WHERE word = ? AND librarybookschose = 0", new String[] {skey});
    }

    // Sets a word's level in one mode and its time, through the app's own save.
    void setLevel(String skey, String mode, int level, long time) {
        globals.dbHelper.openStatDatabase();
        globals.dbHelper.updateCountAndTime(0, skey, time, mode, level);
        globals.dbHelper.close();
    }

    static int color(Activity a, int id) {
        return ContextCompat.getColor(a, id);
    }

    // The right option of the question shown, or the one `shift` places after it.
    Button option(MainActivity111 q, int shift) {
        int i = ((List) q.optionsQueue.get(0)).indexOf(q.englishQueue.get(0)) + shift;
        return new Button[] {q.optionAButton, q.optionBButton, q.optionCButton, q.optionDButton, q.optionEButton, q.optionFButton}[i % 6];
    }

    Button option(MainActivity113 q, int shift) {
        int i = ((List) q.optionLists.get(0)).indexOf(q.answers.get(0)) + shift;
        return new Button[] {q.optionButton0, q.optionButton1, q.optionButton2, q.optionButton3}[i % 4];
    }

    @Test
    public void chapterListOpensStatisticsThatCountResetToggleAndOpenTheQuizzes() throws Exception {
        MainActivity1 chapters = openChapters();
        assertEquals(4, chapters.recyclerView.getAdapter().getItemCount());
        assertEquals("[Banking, Accounts, loans and interest, 0%]", StartApp.shownTexts(row(chapters.recyclerView, 0)).toString());
        row(chapters.recyclerView, 0).performClick();
        MainActivity11 stats = (MainActivity11) next(chapters);
        assertEquals(1001, globals.questionIndex);
        assertEquals("[Banking, Russian → English, 0%]", StartApp.shownTexts(stats.getWindow().getDecorView()).subList(0, 3).toString());
        MainActivity111 quiz = (MainActivity111) openQuiz(stats, 1);
        String skey = (String) quiz.answerQueue.get(0);
        option(quiz, 0).performClick();
        stats = Robolectric.buildActivity(MainActivity11.class).setup().get();
        assertEquals("1%", stats.percentText1.getText().toString());
        stats.closeButton.performClick();
        stats = (MainActivity11) next(stats);
        assertEquals("0%", stats.percentText1.getText().toString());
        assertEquals(0, stat(skey, "count1"));
        // the details panel (its rows 2 and 3 open settings and the word list in those tests)
        stats.addButton.performClick();
        assertEquals(View.VISIBLE, stats.detailsLayout.getVisibility());
        assertEquals(View.GONE, stats.statRow1.getVisibility());
        stats.findViewById(R.id.detailsRow1).performClick();
        assertEquals(View.GONE, stats.detailsLayout.getVisibility());
        for (int i = 1; i <= 4; i++) {
            assertEquals(i < 3 ? MainActivity111.class : MainActivity113.class, openQuiz(stats, i).getClass());
            assertEquals(String.valueOf(i), globals.currentWord);
        }
    }

    @Test
    public void wordQuizScoresSavesSpeaksAndEndsWithTheWordList() throws Exception {
        MainActivity111 quiz = (MainActivity111) openQuiz(openStats(), 1);
        assertEquals(quiz.questionQueue.get(0), quiz.passageText.getText().toString());
        assertEquals(quiz.questionQueue.get(0), shadowOf(globals.ttsPrimary).getLastSpokenText());
        // wrong: red, the right one green, the score stays 0 and the word comes again
        String skey = (String) quiz.answerQueue.get(0);
        String answer = quiz.englishQueue.get(0);
        Button wrong = option(quiz, 1), right = option(quiz, 0);
        wrong.performClick();
        assertEquals(color(quiz, R.color.wrong_color), wrong.getCurrentTextColor());
        assertEquals(color(quiz, R.color.right_color), right.getCurrentTextColor());
        assertEquals(answer, shadowOf(globals.ttsSecondary).getLastSpokenText());
        assertEquals(0, stat(skey, "count1"));
        assertEquals(skey, quiz.answerQueue.get(7));
        // then every word right twice: each leaves the round at 2, and the word list shows
        for (int n = 0; n < 50 && quiz.questionQueue.size() > 0; n++) {
            quiz.nextButton.performClick();
            Button pick = option(quiz, 0);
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
        int green = color(quiz, R.color.colorGreen);
        Button pick = option(quiz, 0);
        pick.performClick();
        assertEquals(green, pick.getCurrentTextColor());
        assertEquals(1, stat(skey, "count3"));
        quiz.nextButton.performClick();
        Button wrong = option(quiz, 1), right = option(quiz, 0);
        wrong.performClick();
        assertEquals(color(quiz, R.color.colorRed), wrong.getCurrentTextColor());
        assertEquals(green, right.getCurrentTextColor());
        for (int n = 0; n < 50 && quiz.wordIds.size() > 0; n++) {
            quiz.nextButton.performClick();
            option(quiz, 0).performClick();
        }
        quiz.nextButton.performClick();
        assertEquals(View.VISIBLE, quiz.resultList.getVisibility());
        assertEquals(8, quiz.resultList.getAdapter().getItemCount());
        String filled = StartApp.shownTexts(row(quiz.resultList, 0)).toString();
        assertFalse(filled.contains("###") || filled.contains("______"));
        quiz = (MainActivity113) openQuiz(stats, 4);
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
        assertEquals(22f, words.passageText.getTextSize(), 0.1);
        words = (MainActivity111) openQuiz(stats, 2);
        assertEquals(0, words.voice1Enabled);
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
        // night / day: each panel's two labels (last, as they recreate the screens)
        View[] labels = {words.feedbackLabel, words.aboutLabel, sentences.linkLabel2, sentences.linkLabel1};
        for (int i = 0; i < 4; i++) {
            labels[i].performClick();
            assertEquals(i % 2 == 0 ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
        }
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
        assertEquals(Arrays.asList(list.englishList.get(0), list.russianList.get(0)), StartApp.shownTexts(row(rows, 0)));
        assertEquals(Collections.nCopies(8, 1), list.spanList);
        list.modeLayout2.performClick();
        assertEquals(Collections.nCopies(8, 0), list.spanList);
        assertEquals(0, stat((String) list.keyList.get(7), "chose"));
        row(rows, 0).performClick();
        assertEquals(1, stat((String) list.keyList.get(0), "chose"));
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
