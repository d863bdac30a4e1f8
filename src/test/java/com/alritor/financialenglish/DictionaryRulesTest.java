package com.alritor.financialenglish;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.*;

// The rules both quizzes rest on: due levels and times, the wait message, score steps, options.
@RunWith(RobolectricTestRunner.class)
public class DictionaryRulesTest {
    final DictionaryCourseTest app = new DictionaryCourseTest();
    static final long MIN = 60000L, HOUR = 60 * MIN;

    static Set<Object> set(Collection<?> items) {
        return new HashSet<Object>(items);
    }

    // Sets word 1001_0k (k = 1..8) to levels[k-1], answered ago[k-1] ms before now, in modes 1 to 3.
    MainActivity11 levels(int[] levels, long[] ago) throws Exception {
        MainActivity11 stats = app.openStats();
        for (int i = 0; i < 8; i++) {
            for (String mode : new String[] {"1", "2", "3"}) {
                app.setLevel("1001_0" + (i + 1), mode, levels[i], System.currentTimeMillis() - ago[i]);
            }
        }
        return stats;
    }

    // Odd levels are due at once, 2/4/6/8 wait 1 h/12 h/24 h/24 h, 10 never. Four due words are
    // too few for six options (text 74, as only three wait) and just enough for four.
    @Test
    public void levelsAndTimesPickTheDueWords() throws Exception {
        MainActivity11 stats = levels(new int[] {2, 2, 4, 4, 6, 8, 10, 3}, new long[] {HOUR + MIN, HOUR / 2, 11 * HOUR, 13 * HOUR, 23 * HOUR, 25 * HOUR, 0, 0});
        Set<Object> due = set(Arrays.asList("1001_01", "1001_04", "1001_06", "1001_08"));
        MainActivity111 words = (MainActivity111) app.openQuiz(stats, 1);
        assertEquals(due, set(words.answerQueue));
        assertEquals(app.globals.wordsFirst.get(74), words.passageText.getText().toString());
        MainActivity113 sentences = (MainActivity113) app.openQuiz(stats, 3);
        assertEquals(due, set(sentences.wordKeys));
        assertEquals(set(sentences.answers), set((List) sentences.optionLists.get(3)));
    }

    // The wait shown is the 6th (word quiz) or the 4th (sentence quiz) shortest.
    @Test
    public void tooFewDueWordsShowTheWaitTime() throws Exception {
        long[] ago = new long[8];
        for (int k = 0; k < 8; k++) {
            ago[k] = k * 10 * MIN + MIN / 2;
        }
        MainActivity11 stats = levels(new int[] {2, 2, 2, 2, 2, 2, 2, 2}, ago);
        String hours = app.globals.wordsFirst.get(85) + " 0 " + app.globals.wordsFirst.get(87) + " ";
        MainActivity111 words = (MainActivity111) app.openQuiz(stats, 1);
        assertEquals(set(Arrays.asList("1001_07", "1001_08")), set(words.answerQueue));
        assertEquals(hours + "59 " + app.globals.wordsFirst.get(86), words.passageText.getText().toString());
        MainActivity113 sentences = (MainActivity113) app.openQuiz(stats, 3);
        assertEquals(hours + "39 " + app.globals.wordsFirst.get(86), sentences.wordText.getText().toString());
    }

    // Right +1, wrong -1 but not below 0; a word reaching an even level leaves the round.
    @Test
    public void scoreStepsDecideWhoStaysInTheRound() throws Exception {
        MainActivity11 stats = levels(new int[] {9, 3, 0, 0, 0, 0, 0, 0}, new long[8]);
        MainActivity111 quiz = (MainActivity111) app.openQuiz(stats, 2);
        List options = (List) quiz.optionsQueue.get(7);
        assertEquals(6, set(options).size());
        assertEquals(true, options.contains(quiz.englishQueue.get(7)));
        for (int n = 0; n < 30 && (quiz.answerQueue.contains("1001_01") || quiz.answerQueue.contains("1001_02")); n++) {
            app.option(quiz, "1001_01".equals(quiz.answerQueue.get(0)) ? 0 : 1).performClick();
            quiz.nextButton.performClick();
        }
        assertEquals(10, app.stat("1001_01", "count2"));
        assertEquals(2, app.stat("1001_02", "count2"));
        assertEquals(set(Arrays.asList(0)), set(quiz.attemptQueue));
        // level 10 is never due again, level 2 waits an hour
        quiz = (MainActivity111) app.openQuiz(stats, 2);
        assertEquals(set(Arrays.asList("1001_03", "1001_04", "1001_05", "1001_06", "1001_07", "1001_08")), set(quiz.answerQueue));
    }
}
