/*
 * Drives the dictionary course end to end under Robolectric, one screen at a time. openChapters
 * passes the purchase gate and opens the chapter list, openStats opens the first chapter's
 * statistics screen, and openQuiz follows one of that screen's four buttons; every hop reads the
 * intent the previous activity started and builds that activity through next. The tests click
 * options and navigation views, then check the quiz queues, text colours, spoken text and the
 * allstat rows read through stat. The levels helper writes answer levels and times straight into
 * the statistics database, so the quizzes' choice of due words can be checked. openChapters sets
 * globals, so one of the open helpers must run before stat or levels is used.
 */
package com.alritor.financialenglish;

import static androidx.appcompat.app.AppCompatDelegate.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;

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

    /**
     * Both are milliseconds, used to back-date answer times against System.currentTimeMillis().
     */
    static final long MIN = 60000L, HOUR = 60 * MIN;
    /**
     * Set only by openChapters; stat and levels read it, so they work only after an open helper
     * has run in the same test.
     */
    Globalhelp globals;

    // Starts the app, passes the purchase gate through the app's own callback, opens the chapters.
    MainActivity1 openChapters() throws Exception {
        Activity home = StartApp.launch();
        globals = (Globalhelp) home.getApplication();
        // The purchase JSON carries this app's own package name, read from resources; HomeJobsTest
        // shows that another package name is stored as a different purchase state.
        String json = "{\"packageName\":\"" + home.getString(R.string.package_name) + "\"}";
        // The result object is built from 0 and an empty string, and the list holds exactly one
        // purchase with the signature "sig".
        globals.b(new o0.e_2(0, ""), Collections.singletonList(new Purchase(json, "sig")));
        // HomeJobsTest shows that word2 opens MainActivity1 only after a purchase; before one it
        // opens the about screen, and the cast in next would fail.
        home.findViewById(R.id.word2).performClick();
        return (MainActivity1) next(home);
    }

    /**
     * Opens the chapters and clicks the first row, Banking, returning the statistics screen it
     * starts.
     */
    MainActivity11 openStats() throws Exception {
        MainActivity1 chapters = openChapters();
        row(chapters.recyclerView, 0).performClick();
        return (MainActivity11) next(chapters);
    }

    // The quiz behind button 1..4 of the statistics screen.
    Activity openQuiz(MainActivity11 stats, int button) throws Exception {
        // The array maps button numbers 1..4 to view ids, so any other number throws
        // ArrayIndexOutOfBoundsException.
        stats.findViewById(new int[] {R.id.button14, R.id.button2, R.id.button5, R.id.button7}[button - 1]).performClick();
        return next(stats);
    }

    /**
     * Takes the intent the activity started most recently, builds and sets up the activity class
     * it names with that same intent, and lets StartApp.settle run pending work; if nothing was
     * started, intent is null and this throws.
     */
    static Activity next(Activity from) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        Activity activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        StartApp.settle();
        return activity;
    }

    /**
     * A RecyclerView creates no view holders until it is laid out, so it is measured and laid out
     * into a tall 1080 by 9000 area; findViewHolderForAdapterPosition returns null for a row
     * outside that area.
     */
    static View row(RecyclerView list, int i) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 9000);
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    long stat(String skey, String column) {
        // Reads one column of the word's allstat row in the main library (librarybookschose 0);
        // the column name is concatenated into the SQL, so callers pass only literal column names,
        // and longForQuery throws when no row matches.
        return DatabaseUtils.longForQuery(globals.dbHelper.getReadableDatabase(), "SELECT " + column + " FROM allstat WHERE word = ? AND librarybookschose = 0", new String[] {skey});
    }

    // In colour id, a green or a red: that channel dominates.
    static void drawn(Button b, int id, boolean green) {
        // For green the green channel must exceed both red and blue; for red, red must exceed
        // green and blue. This comes on top of the exact match with the colour resource.
        int c = b.getCurrentTextColor(), r = Color.red(c), g = Color.green(c);
        assertEquals(b.getContext().getColor(id), c);
        assertTrue(Math.max(green ? r : g, Color.blue(c)) < (green ? g : r));
    }

    // The right option, or the one `shift` places after it.
    Button option(MainActivity111 q, int shift) {
        // The correct index is where the current English answer sits in the first options list;
        // shift counts onward around the six buttons, e.g. correct at 5 with shift 1 wraps to
        // optionAButton.
        int i = ((List) q.optionsQueue.get(0)).indexOf(q.englishQueue.get(0)) + shift;
        return new Button[] {q.optionAButton, q.optionBButton, q.optionCButton, q.optionDButton, q.optionEButton, q.optionFButton}[i % 6];
    }

    Button option(MainActivity113 q, int shift) {
        // Same for the sentence quiz with four buttons: correct at 3 with shift 1 wraps to
        // optionButton0.
        int i = ((List) q.optionLists.get(0)).indexOf(q.answers.get(0)) + shift;
        return new Button[] {q.optionButton0, q.optionButton1, q.optionButton2, q.optionButton3}[i % 4];
    }

    @Test
    public void chapterListAndStatistics() throws Exception {
        MainActivity1 chapters = openChapters();
        assertEquals(4, chapters.recyclerView.getAdapter().getItemCount());
        // Before any answer the first chapter row shows its name, its subtitle and 0%.
        assertEquals("[Banking, Accounts, loans and interest, 0%]", StartApp.shownTexts(row(chapters.recyclerView, 0)).toString());
        row(chapters.recyclerView, 0).performClick();
        MainActivity11 stats = (MainActivity11) next(chapters);
        MainActivity111 quiz = (MainActivity111) openQuiz(stats, 1);
        option(quiz, 0).performClick();
        // A statistics screen built without an intent shows 1% after that one right answer, while
        // the one reached through closeButton shows 0%; the test pins both results.
        stats = Robolectric.buildActivity(MainActivity11.class).setup().get();
        assertEquals("1%", stats.percentText1.getText().toString());
        stats.closeButton.performClick();
        stats = (MainActivity11) next(stats);
        assertEquals("0%", stats.percentText1.getText().toString());
        // details panel (its rows 2 and 3: see wordList, settings)
        stats.addButton.performClick();
        assertEquals(View.VISIBLE, stats.detailsLayout.getVisibility());
        stats.findViewById(R.id.detailsRow1).performClick();
        assertEquals(View.GONE, stats.detailsLayout.getVisibility());
        for (int i = 1; i <= 4; i++) {
            // Buttons 1 and 2 open the word quiz and 3 and 4 the sentence quiz, and each click
            // sets currentWord to the button's number as a string.
            assertEquals(i < 3 ? MainActivity111.class : MainActivity113.class, openQuiz(stats, i).getClass());
            assertEquals(String.valueOf(i), globals.currentWord);
        }
    }

    @Test
    public void wordQuiz() throws Exception {
        MainActivity111 quiz = (MainActivity111) openQuiz(openStats(), 1);
        assertEquals(quiz.questionQueue.get(0), quiz.passageText.getText().toString());
        // The first question is both shown and read aloud by the primary speech engine.
        assertEquals(quiz.questionQueue.get(0), shadowOf(globals.ttsPrimary).getLastSpokenText());
        // wrong: red, the right one green, score stays 0, the word comes again
        String skey = (String) quiz.answerQueue.get(0);
        String answer = quiz.englishQueue.get(0);
        Button wrong = option(quiz, 1), right = option(quiz, 0);
        wrong.performClick();
        drawn(wrong, R.color.wrong_color, false);
        drawn(right, R.color.right_color, true);
        // After an answer the secondary speech engine speaks the correct English word.
        assertEquals(answer, shadowOf(globals.ttsSecondary).getLastSpokenText());
        assertEquals(0, stat(skey, "count1"));
        // The missed word is put back at index 7 of the queue, so it comes again later in the
        // round.
        assertEquals(skey, quiz.answerQueue.get(7));
        // every word right twice leaves the round at 2; then the word list shows
        for (int n = 0; n < 50 && quiz.questionQueue.size() > 0; n++) {
            quiz.nextButton.performClick();
            Button pick = option(quiz, 0);
            pick.performClick();
            drawn(pick, R.color.right_color, true);
        }
        // The last Next, with the queue empty, ends the round: the word missed once and then
        // answered right twice stands at count1 2, and the list shows all 8 words of the chapter.
        quiz.nextButton.performClick();
        assertEquals(2, stat(skey, "count1"));
        assertEquals(View.VISIBLE, quiz.wordList.getVisibility());
        assertEquals(8, quiz.wordList.getAdapter().getItemCount());
    }

    @Test
    public void sentenceQuiz() throws Exception {
        MainActivity11 stats = openStats();
        MainActivity113 quiz = (MainActivity113) openQuiz(stats, 3);
        // The sentence shows a six-underscore blank, and its translation no longer contains the
        // ### markers.
        assertTrue(quiz.wordText.getText().toString().contains("______"));
        assertFalse(quiz.translationText.getText().toString().contains("###"));
        // The spoken text is the shown sentence with the blank shortened to a single underscore.
        assertEquals(quiz.wordText.getText().toString().replace("______", "_"), shadowOf(globals.ttsSecondary).getLastSpokenText());
        String skey = (String) quiz.wordKeys.get(0);
        Button pick = option(quiz, 0);
        pick.performClick();
        // The sentence quiz marks answers with colorGreen and colorRed, not the word quiz's right
        // and wrong colours.
        drawn(pick, R.color.colorGreen, true);
        assertEquals("Next", quiz.nextButton.getText());
        // One right answer raises count3 by one, and the button then reads "Next".
        assertEquals(1, stat(skey, "count3"));
        quiz.nextButton.performClick();
        Button wrong = option(quiz, 1), right = option(quiz, 0);
        wrong.performClick();
        drawn(wrong, R.color.colorRed, false);
        drawn(right, R.color.colorGreen, true);
        for (int n = 0; n < 50 && quiz.wordIds.size() > 0; n++) {
            quiz.nextButton.performClick();
            option(quiz, 0).performClick();
        }
        quiz.nextButton.performClick();
        // Once the queue is empty the result list appears, and its rows show the sentences with
        // the blanks filled and no markers left.
        assertEquals(View.VISIBLE, quiz.resultList.getVisibility());
        String filled = StartApp.shownTexts(row(quiz.resultList, 0)).toString();
        assertFalse(filled.contains("###") || filled.contains("______"));
        quiz = (MainActivity113) openQuiz(stats, 4);
        // Button 4 also opens a sentence quiz with a blank.
        assertTrue(quiz.wordText.getText().toString().contains("______"));
    }

    @Test
    public void quizSettingsPanels() throws Exception {
        MainActivity11 stats = openStats();
        MainActivity111 words = (MainActivity111) openQuiz(stats, 1);
        // modeButton opens the settings panel; the voice, font and size chosen in quiz 1 are read
        // back in quiz 2, so these choices persist across quiz screens.
        words.modeButton.performClick();
        assertEquals(View.VISIBLE, words.contentLayout.getVisibility());
        words.voiceOneLayout.performClick();
        words.fontOptionTwo.performClick();
        words.fontSizeSeekBar.setProgress(22);
        // Progress 22 gives a text size of 22, so the seek bar value is used directly as the size.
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
        // Quiz 4 picks up the settings made in quiz 3: voice 2 off, font 3, and size 18 applied to
        // the sentence.
        sentences = (MainActivity113) openQuiz(stats, 4);
        assertEquals(0, sentences.voice2Setting);
        assertEquals(3, sentences.fontIndex);
        assertEquals(18f, sentences.wordText.getTextSize(), 0.1);
        // night / day (last: it recreates the screens)
        View[] labels = {words.nightModeLabel, words.dayModeLabel, sentences.nightModeLabel, sentences.dayModeLabel};
        for (int i = 0; i < 4; i++) {
            // An even i clicks a night label and an odd i a day label, so the default night mode
            // alternates between YES and NO.
            labels[i].performClick();
            assertEquals(i % 2 == 0 ? MODE_NIGHT_YES : MODE_NIGHT_NO, getDefaultNightMode());
        }
    }

    @Test
    public void wordList() throws Exception {
        MainActivity11 stats = openStats();
        stats.findViewById(R.id.detailsRow3).performClick();
        // detailsRow3 opens the word list.
        MainActivity11Slovar list = (MainActivity11Slovar) next(stats);
        // sorted by decrypted translation (SortableItem compares value)
        ArrayList<String> sorted = new ArrayList<String>(list.russianList);
        Collections.sort(sorted);
        assertEquals(sorted, list.russianList);
        RecyclerView rows = list.findViewById(R.id.iderecyclerView);
        assertEquals(Arrays.asList(list.englishList.get(0), list.russianList.get(0)), StartApp.shownTexts(row(rows, 0)));
        // All eight words start chosen (flag 1); modeLayout2 clears every flag and stores chose 0
        // in allstat, clicking a row sets that word's chose back to 1, and modeLayout1 chooses all
        // again.
        assertEquals(Collections.nCopies(8, 1), list.choiceFlags);
        list.modeLayout2.performClick();
        assertEquals(Collections.nCopies(8, 0), list.choiceFlags);
        assertEquals(0, stat((String) list.keyList.get(7), "chose"));
        row(rows, 0).performClick();
        assertEquals(1, stat((String) list.keyList.get(0), "chose"));
        list.modeLayout1.performClick();
        assertEquals(Collections.nCopies(8, 1), list.choiceFlags);
    }

    @Test
    public void settings() throws Exception {
        MainActivity11 stats = openStats();
        // detailsRow2 opens the settings screen.
        stats.findViewById(R.id.detailsRow2).performClick();
        MainActivitySettings settings = (MainActivitySettings) next(stats);
        settings.fontSizeSeekBar.setProgress(20);
        assertEquals(20f, settings.fontSizePreview.getTextSize(), 0.1);
        settings.voice1Layout.performClick();
        settings.voice2Layout.performClick();
        // A freshly built settings screen reads back the stored values: size 20, no voice 1 icon,
        // voice 2 off.
        settings = Robolectric.buildActivity(MainActivitySettings.class).setup().get();
        assertEquals(20, settings.fontSizeSeekBar.getProgress());
        assertEquals(null, settings.voice1Icon.getDrawable());
        assertEquals(0, settings.voice2Enabled);
    }

    // The rules the quizzes rest on: due levels and times, the wait message, score steps, options.
    static Set<Object> set(Collection<?> items) {
        // Copies into a HashSet, so comparisons ignore queue order and repeated entries.
        return new HashSet<Object>(items);
    }

    // Word 1001_0k: levels[k-1] in modes 1-3, answered ago[k-1] ms before now (the app's save).
    MainActivity11 levels(int[] levels, long[] ago) throws Exception {
        // Opens the statistics screen first, because openStats sets globals and its dbHelper.
        MainActivity11 stats = openStats();
        globals.dbHelper.openStatDatabase();
        for (int i = 0; i < 24; i++) {
            // The 24 writes cover 8 words times 3 modes: i % 8 picks word 1001_01..1001_08 with
            // its level and age, and i / 8 + 1 picks mode "1", "2" or "3"; an age of 0 means
            // answered just now.
            globals.dbHelper.updateCountAndTime(0, "1001_0" + (i % 8 + 1), System.currentTimeMillis() - ago[i % 8], "" + (i / 8 + 1), levels[i % 8]);
        }
        globals.dbHelper.close();
        return stats;
    }

    // Odd levels are due at once, 2/4/6/8 wait 1/12/24/24 h, 10 never; 4 due words: text 74 / 4 options.
    @Test
    public void levelsAndTimesPickTheDueWords() throws Exception {
        // Traced: word 1 (level 2, 61 min ago) is past its hour and word 2 (30 min) is not; word 3
        // (level 4, 11 h) is short of 12 h and word 4 (13 h) is past; word 5 (level 6, 23 h) is
        // short and word 6 (level 8, 25 h) is past; word 7 is level 10; word 8 is odd. That leaves
        // 01, 04, 06 and 08.
        MainActivity11 stats = levels(new int[] {2, 2, 4, 4, 6, 8, 10, 3}, new long[] {HOUR + MIN, HOUR / 2, 11 * HOUR, 13 * HOUR, 23 * HOUR, 25 * HOUR, 0, 0});
        Set<Object> due = set(Arrays.asList("1001_01", "1001_04", "1001_06", "1001_08"));
        MainActivity111 words = (MainActivity111) openQuiz(stats, 1);
        assertEquals(due, set(words.answerQueue));
        // Four due words are too few for the word quiz, which shows wordsFirst entry 74, yet
        // enough for the sentence quiz, whose fourth option list holds exactly the four answers.
        assertEquals(globals.wordsFirst.get(74), words.passageText.getText().toString());
        MainActivity113 sentences = (MainActivity113) openQuiz(stats, 3);
        assertEquals(due, set(sentences.wordKeys));
        assertEquals(set(sentences.answers), set((List) sentences.optionLists.get(3)));
    }

    // The wait shown is the 6th (word quiz) or the 4th (sentence quiz) shortest.
    @Test
    public void tooFewDueWordsShowTheWaitTime() throws Exception {
        long[] ago = new long[8];
        for (int k = 0; k < 8; k++) {
            // The ages are 0.5, 10.5 … 70.5 minutes, all at level 2 with a one-hour wait, so only
            // the last two words are due; the waits left for the other six are 59.5, 49.5, 39.5,
            // 29.5, 19.5 and 9.5 minutes.
            ago[k] = k * 10 * MIN + MIN / 2;
        }
        MainActivity11 stats = levels(new int[] {2, 2, 2, 2, 2, 2, 2, 2}, ago);
        String hours = globals.wordsFirst.get(85) + " 0 " + globals.wordsFirst.get(87) + " ";
        MainActivity111 words = (MainActivity111) openQuiz(stats, 1);
        // The sixth shortest wait left, 59.5 minutes, is shown as 0 hours 59 minutes; the sentence
        // quiz shows the fourth shortest, 39.5, as 39.
        assertEquals(hours + "59 " + globals.wordsFirst.get(86), words.passageText.getText().toString());
        MainActivity113 sentences = (MainActivity113) openQuiz(stats, 3);
        assertEquals(hours + "39 " + globals.wordsFirst.get(86), sentences.wordText.getText().toString());
    }

    // Issue 16: six due words share one word and translation, so 3 distinct answers fill neither
    // six nor four options: a message, as for too few due words.
    @Test
    public void tooFewDistinctAnswersBuildNoQuiz() throws Exception {
        MainActivity11 stats = openStats();
        SQLiteDatabase words = SQLiteDatabase.openDatabase(stats.getDatabasePath("globalwords").getPath(), null, SQLiteDatabase.OPEN_READWRITE);
        // Gives every skey up to '1001_06', compared as strings, the word and translation of
        // 1001_01.
        words.execSQL("UPDATE globalwords SET word_en = (SELECT word_en FROM globalwords WHERE skey = '1001_01'), word_ru = (SELECT word_ru FROM globalwords WHERE skey = '1001_01') WHERE skey <= '1001_06'");
        words.close();
        // Both quizzes show the same wordsFirst entry 74 that they show for too few due words.
        assertEquals(globals.wordsFirst.get(74), ((MainActivity111) openQuiz(stats, 1)).passageText.getText().toString());
        assertEquals(globals.wordsFirst.get(74), ((MainActivity113) openQuiz(stats, 3)).wordText.getText().toString());
    }

    // Right +1, wrong -1 but not below 0; a word reaching an even level leaves the round.
    @Test
    public void scoreStepsDecideWhoStaysInTheRound() throws Exception {
        // Word 1 starts at 9, word 2 at 3 and the rest at 0, all answered at time 0, long ago, so
        // all eight words enter the mode-2 round.
        MainActivity11 stats = levels(new int[] {9, 3, 0, 0, 0, 0, 0, 0}, new long[8]);
        MainActivity111 quiz = (MainActivity111) openQuiz(stats, 2);
        // The option list at queue position 7 has six distinct entries, one of them the answer.
        List options = (List) quiz.optionsQueue.get(7);
        assertEquals(6, set(options).size());
        assertEquals(true, options.contains(quiz.englishQueue.get(7)));
        // Word 1 is always answered right and every other word wrongly, until neither 1001_01 nor
        // 1001_02 is left in the queue or 30 passes run: word 1 goes from 9 to 10 and word 2 from
        // 3 to 2.
        for (int n = 0; n < 30 && (quiz.answerQueue.contains("1001_01") || quiz.answerQueue.contains("1001_02")); n++) {
            option(quiz, "1001_01".equals(quiz.answerQueue.get(0)) ? 0 : 1).performClick();
            quiz.nextButton.performClick();
        }
        assertEquals(10, stat("1001_01", "count2"));
        assertEquals(2, stat("1001_02", "count2"));
        // Every remaining entry of attemptQueue is 0.
        assertEquals(set(Arrays.asList(0)), set(quiz.attemptQueue));
        // level 10 is never due again, level 2 waits an hour
        quiz = (MainActivity111) openQuiz(stats, 2);
        assertEquals(set(Arrays.asList("1001_03", "1001_04", "1001_05", "1001_06", "1001_07", "1001_08")), set(quiz.answerQueue));
    }
}
