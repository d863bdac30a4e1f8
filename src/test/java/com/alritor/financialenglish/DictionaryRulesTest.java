package com.alritor.financialenglish;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

// The rules both quizzes rest on: score steps, due times by level, the wait message, option building.
@RunWith(RobolectricTestRunner.class)
public class DictionaryRulesTest {
    final DictionaryCourseTest app = new DictionaryCourseTest();
    static final long MIN = 60000L, HOUR = 60 * MIN;

    HashSet<Object> set(Object... items) {
        return new HashSet<Object>(Arrays.asList(items));
    }

    // Odd levels are due at once, 2/4/6/8 wait 1 h/12 h/24 h/24 h after the last answer, 10 never.
    @Test
    public void levelsAndTimesPickTheDueWords() throws Exception {
        MainActivity11 stats = app.openStats();
        long now = System.currentTimeMillis();
        int[] levels = {2, 2, 4, 4, 6, 8, 10, 3};
        long[] ago = {HOUR + MIN, HOUR / 2, 11 * HOUR, 13 * HOUR, 23 * HOUR, 25 * HOUR, 0, 0};
        for (int i = 0; i < 8; i++) {
            app.setLevel("1001_0" + (i + 1), "1", levels[i], now - ago[i]);
            app.setLevel("1001_0" + (i + 1), "3", levels[i], now - ago[i]);
        }
        // four due words: too few for six options (text 74, as only three wait), enough for four
        MainActivity111 words = (MainActivity111) app.openQuiz(stats, 1);
        assertEquals(set("1001_01", "1001_04", "1001_06", "1001_08"), new HashSet<Object>(words.answerQueue));
        assertEquals(app.globals.wordsFirst.get(74), words.passageText.getText().toString());
        MainActivity113 sentences = (MainActivity113) app.openQuiz(stats, 3);
        assertEquals(set("1001_01", "1001_04", "1001_06", "1001_08"), new HashSet<Object>(sentences.wordKeys));
        for (Object options : sentences.optionLists) {
            assertEquals(new HashSet<Object>(sentences.answers), new HashSet<Object>((List) options));
        }
    }

    // With too few due words the wait shown is the 6th (word quiz) or 4th (sentence quiz) shortest.
    @Test
    public void tooFewDueWordsShowTheWaitTime() throws Exception {
        MainActivity11 stats = app.openStats();
        long now = System.currentTimeMillis();
        for (int k = 0; k < 8; k++) {
            app.setLevel("1001_0" + (k + 1), "1", 2, now - k * 10 * MIN - MIN / 2);
            app.setLevel("1001_0" + (k + 1), "3", 2, now - k * 10 * MIN - MIN / 2);
        }
        String hours = app.globals.wordsFirst.get(85) + " 0 " + app.globals.wordsFirst.get(87) + " ";
        MainActivity111 words = (MainActivity111) app.openQuiz(stats, 1);
        assertEquals(set("1001_07", "1001_08"), new HashSet<Object>(words.answerQueue));
        assertEquals(hours + "59 " + app.globals.wordsFirst.get(86), words.passageText.getText().toString());
        MainActivity113 sentences = (MainActivity113) app.openQuiz(stats, 3);
        assertEquals(hours + "39 " + app.globals.wordsFirst.get(86), sentences.wordText.getText().toString());
    }

    // Right +1, wrong -1 but not below 0; a word reaching an even level leaves the round.
    @Test
    public void scoreStepsDecideWhoStaysInTheRound() throws Exception {
        MainActivity11 stats = app.openStats();
        app.setLevel("1001_01", "2", 9, 0);
        app.setLevel("1001_02", "2", 3, 0);
        MainActivity111 quiz = (MainActivity111) app.openQuiz(stats, 2);
        assertEquals(8, quiz.answerQueue.size());
        for (int i = 0; i < 8; i++) {
            List options = (List) quiz.optionsQueue.get(i);
            assertEquals(6, new HashSet<Object>(options).size());
            assertEquals(true, options.contains(quiz.englishQueue.get(i)));
        }
        for (int n = 0; n < 30 && (quiz.answerQueue.contains("1001_01") || quiz.answerQueue.contains("1001_02")); n++) {
            int right = app.rightIndex(quiz);
            app.options(quiz)["1001_01".equals(quiz.answerQueue.get(0)) ? right : (right + 1) % 6].performClick();
            quiz.nextButton.performClick();
        }
        assertEquals(10, app.stat("1001_01", "count2"));
        assertEquals(2, app.stat("1001_02", "count2"));
        assertEquals(6, quiz.answerQueue.size());
        assertEquals(set(0), new HashSet<Object>(quiz.attemptQueue));
        // level 10 is never due again, level 2 waits an hour
        quiz = (MainActivity111) app.openQuiz(stats, 2);
        assertEquals(set("1001_03", "1001_04", "1001_05", "1001_06", "1001_07", "1001_08"), new HashSet<Object>(quiz.answerQueue));
    }
}
