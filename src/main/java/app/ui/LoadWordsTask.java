/*
 * Runs one of several jobs for the word quiz screen, picked by mode. Modes 0 and 3 post modes 2
 * and 4 through runOnUiThread, and those switch the day and night labels between bold and normal
 * type; mode 1 calls showQuestion. Any other mode loads the words, joins them with their stored
 * statistics and keeps those due for repetition. It then builds a six-choice option list for each
 * due word and posts mode 1 to show the first question.
 */
package app.ui;

import android.database.Cursor;
import android.graphics.Typeface;

import com.alritor.financialenglish.Globalhelp;
import com.alritor.financialenglish.MainActivity111;
import com.alritor.financialenglish.R;

import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Random;

public final class LoadWordsTask implements Runnable {

    public final MainActivity111 activity;

    public final int mode;

    public LoadWordsTask(final MainActivity111 activity, final int mode) {

        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void run() {

        switch(mode) {
            case 0:
{
    // The label change runs on the UI thread through a second instance, not in this call.
    activity.runOnUiThread(new LoadWordsTask(activity, 2));

}

break;
case 1:
{
    activity.showQuestion();

}

break;
case 2:
{
    activity.dayModeLabel.setTypeface(Typeface.DEFAULT);
    activity.nightModeLabel.setTypeface(Typeface.DEFAULT_BOLD);

}

break;
case 3:
{
    activity.runOnUiThread(new LoadWordsTask(activity, 4));

}

break;
case 4:
{
    activity.dayModeLabel.setTypeface(Typeface.DEFAULT_BOLD);
    activity.nightModeLabel.setTypeface(Typeface.DEFAULT);

}

break;
default:
{
            // savedPosition 0 loads one category from the word database; any other value loads
            // every row of allstat20 from the statistics database.
            int n = activity.globalHelp.savedPosition;

            // These lists are filled in parallel by index. The due-word loop reads keywords, flags
            // and timestamps at the same index as translations, so loadStats must give one entry
            // per loaded word in the same order.
            ArrayList<Integer> keywords = activity.pendingChoices;
            ArrayList<Long> timestamps = activity.pendingTimes;
            ArrayList<String> words = activity.pendingKeys;

            ArrayList<Integer> flags = activity.pendingScores;

            ArrayList<String> categories = activity.pendingRussian;
            ArrayList<String> translations = activity.pendingEnglish;

            // --- Running the query

            if (n == 0)
            {
                activity.globalHelp.primaryDatabase.openDatabase();
                WordDatabase wordDatabase = activity.globalHelp.primaryDatabase;

                int category = activity.globalHelp.questionIndex;

                String query = "";

                query = "SELECT * FROM [";
                query += wordDatabase.columnName;
                query += "] WHERE [keyword] =";

                // For questionIndex 7 the query ends with WHERE [keyword] = '7' ORDER BY RANDOM(),
                // so the rows come in a new order on each load.
                query += " '" + category + "'";

                query += " ORDER BY RANDOM()";

                Cursor cursor;

                cursor = wordDatabase.database.rawQuery(query, null);

                while (cursor.moveToNext()) {

                    String keyValue = cursor.getString(cursor.getColumnIndexOrThrow("skey"));
                    String wordEN = cursor.getString(cursor.getColumnIndexOrThrow("word_en"));
                    String wordRU = cursor.getString(cursor.getColumnIndexOrThrow("word_ru"));

                    try {
                        // A failed decrypt is only printed, and the stored text is kept and queued
                        // as it was.
                        wordEN = ((Globalhelp)wordDatabase.context).decrypt(wordEN);
                    } catch (GeneralSecurityException gse) { gse.printStackTrace(); }

                    try {
                        wordRU = ((Globalhelp)wordDatabase.context).decrypt(wordRU);
                    } catch (GeneralSecurityException gse) { gse.printStackTrace(); }

                    // words gets skey, translations gets word_en and categories gets word_ru,
                    // whatever the list names suggest.
                    words.add(keyValue);
                    translations.add(wordEN);
                    categories.add(wordRU);
                }

                cursor.close();

                activity.globalHelp.primaryDatabase.close();

                // Loading the statistics
                activity.globalHelp.dbHelper.openStatDatabase();
                activity.globalHelp.dbHelper.loadStats(activity.globalHelp.savedPosition, activity.globalHelp.currentWord, words, timestamps, flags, keywords);
                activity.globalHelp.dbHelper.close();

            }
            else
            {
                activity.globalHelp.dbHelper.openStatDatabase();

                String query = "SELECT * FROM [";
                query += "allstat20";
                query += "] ORDER BY RANDOM()";

                Cursor cursor;

                cursor = activity.globalHelp.dbHelper.database.rawQuery(query, null);

                while (cursor.moveToNext()) {

                    String wordEN = cursor.getString(cursor.getColumnIndexOrThrow("word"));
                    String wordRU = cursor.getString(cursor.getColumnIndexOrThrow("perevod"));

                    // A library word is its own key; answerQueue takes one entry per due word.
                    words.add(wordEN);
                    translations.add(wordEN);
                    categories.add(wordRU);
                }

                cursor.close();

                activity.globalHelp.dbHelper.close();

                // Loading the statistics
                activity.globalHelp.dbHelper.openStatDatabase();
                // In this branch translations is passed; it holds the same values as words.
                activity.globalHelp.dbHelper.loadStats(activity.globalHelp.savedPosition, activity.globalHelp.currentWord, translations, timestamps, flags, keywords);
                activity.globalHelp.dbHelper.close();

            }

    // --- Finding the words that are due for repetition

    // The time the repetition is measured from
    long time = System.currentTimeMillis();

    // The waiting intervals of the words that are not due
    ArrayList<Long> intervals = new ArrayList<>();

    // The waiting interval of the current word
    long interval = 0;

    for (int i = 0; i< translations.size(); i++) {

        // Only entries with keyword 1 take part; any other value leaves the word out of both the
        // queues and the interval list.
        int category = keywords.get(i);

        if (category == 1) {

            // The repetition step of this word
            int flag = flags.get(i);

            // Whether the word's interval has passed since its last answer
            int outdated = 0;

            // Steps 0, 1, 3, 5, 7 and 9 are always due; step 2 waits one hour, 4 waits twelve
            // hours, and 6 and 8 wait a day after the stored time; step 10 is never due.
            if (flag == 0 || flag == 1) {

                outdated = 1;

            } else if (flag == 2) {

                long passed = time - timestamps.get(i);
                // For step 2 answered 20 minutes ago, passed is 1,200,000 against a delay of
                // 3,600,000, so the word waits and interval becomes 2,400,000, which is 40
                // minutes.
                long delay = 1000 * 60 * 60;

                if (passed > delay) {

                    outdated = 1;

                } else {

                    interval = delay - passed;

                }

            } else if (flag == 3) {

                outdated = 1;

            } else if (flag == 4) {

                long passed = time - timestamps.get(i);
                // 43,200,000 still fits in an int, so the product is exact before it widens to
                // long.
                long delay = 1000 * 60 * 60 * 12;

                if (passed > delay) {

                    outdated = 1;

                } else {

                    interval = delay - passed;

                }

            } else if (flag == 5) {

                outdated = 1;

            } else if (flag == 6) {

                long passed = time - timestamps.get(i);
                // 86,400,000 also fits in an int.
                long delay = 1000 * 60 * 60 * 24;

                if (passed > delay) {

                    outdated = 1;

                } else {

                    interval = delay - passed;

                }

            } else if (flag == 7) {

                outdated = 1;

            } else if (flag == 8) {

                long passed = time - timestamps.get(i);
                long delay = 1000 * 60 * 60 * 24;

                if (passed > delay) {

                    outdated = 1;

                } else {

                    interval = delay - passed;

                }

            }  else if (flag == 9) {

                outdated = 1;

            }  else if (flag == 10) {

                outdated = 0;

            }

            // The setting decides which word is asked and which one is the answer
            if (outdated == 1) {
                // With currentWord "1" the word_ru text is asked and word_en is the answer; any
                // other value reverses them. englishQueue always holds the expected answers.
                if (activity.globalHelp.currentWord.equals("1")) {
                    activity.questionQueue.add(categories.get(i));
                    activity.englishQueue.add(translations.get(i));
                } else {
                    activity.questionQueue.add(translations.get(i));
                    activity.englishQueue.add(categories.get(i));
                }
                // The four queues each gain one entry per due word, so a single index addresses a
                // whole question.
                activity.attemptQueue.add(flags.get(i));
                activity.answerQueue.add(words.get(i));
            } else {
                // The waiting interval joins the common list
                if (flag != 10) {
                    // Step 10 is left out because it never becomes due.
                    intervals.add(interval);
                }
            }
        }
    }

    // With fewer than six distinct answers no quiz is built; the message is set on the UI thread.
    if (new HashSet<>(activity.englishQueue).size() < 6) {

        // After an ascending sort, the sixth entry is the wait until six more waiting words are
        // due; with fewer than six intervals the fixed message is shown instead.
        if (intervals.size() >= 6) {

            Collections.sort(intervals);

            // For 5,400,000 ms there are 90 whole minutes, so h is 1 and m is 30.
            long h = intervals.get(5) / (1000 * 60) / 60;
            long m = intervals.get(5) / (1000 * 60) % 60;

            String intervalText = activity.globalHelp.wordsFirst.get(85) + " " + h + " " + activity.globalHelp.wordsFirst.get(87) + " " + m + " " + activity.globalHelp.wordsFirst.get(86);
            activity.runOnUiThread(() -> activity.passageText.setText(intervalText));

        } else {

            activity.runOnUiThread(() -> activity.passageText.setText(activity.globalHelp.wordsFirst.get(74)));

        }

    } else {
        activity.itemTitles = activity.questionQueue.toArray(new String[0]);
        activity.itemMeanings = activity.englishQueue.toArray(new String[0]);

        Random rand = new Random();

        // Each option list starts with the right answer and draws random answers until it holds
        // six distinct ones. The check above guarantees that six distinct values exist, so the
        // loop always ends.
        for (int index = 0; index < activity.englishQueue.size(); index++) {

            ArrayList<String> options = new ArrayList<>();

            options.add(activity.englishQueue.get(index));

                while (options.size() != 6) {

                    int num = rand.nextInt(activity.englishQueue.size());

                    String v = activity.englishQueue.get(num);

                    if (!options.contains(v)) {

                        options.add(v);
                    }
                }

                // Only a resource value of 1 shuffles; otherwise the right answer is always first.
                int shuffleAnswers = activity.getResources().getInteger(R.integer.shuffle_answers);

                if (1 == shuffleAnswers) {
                    Collections.shuffle(options);
                }

                // optionsQueue entries line up by index with englishQueue.
                activity.optionsQueue.add(options);
            }

            // Posted only after every option list is built, so showQuestion sees complete queues.
            activity.runOnUiThread(new LoadWordsTask(activity, 1));
        }

    break;

}
        }

    }
}
