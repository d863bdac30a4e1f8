/*
 * Runs one of several deferred actions chosen by kind, so one Runnable type can carry a font
 * callback, a delayed main-looper post for a ProfileInstallerInitializer, a wrapped runnable, a
 * quiz-building pass for MainActivity113, or a JobInfoSchedulerService job completion. The quiz
 * pass reads a randomly ordered word set from the primary database, decrypts each field, loads
 * study stats, keeps the words whose interval has elapsed, builds highlighted question, filled and
 * translation sentences plus four answer options per question, then hands off to the UI thread.
 * target and arg are cast per kind, so a mismatched pair fails at run time with
 * ClassCastException.
 */
package app.tasks;

import androidx.core.content.res.ResourcesCompat;
import androidx.core.content.ContextCompat;
import androidx.core.os.HandlerCompat;

import N1.t_2;

import android.app.job.JobParameters;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

import androidx.profileinstaller.ProfileInstallerInitializer;

import com.alritor.financialenglish.Globalhelp;
import com.alritor.financialenglish.MainActivity113;
import com.alritor.financialenglish.R;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;

import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.ui.ActivityTask;
import app.ui.WordDatabase;

/**
 * Immutable once built: kind picks the branch in run and decides what types target and arg must
 * have.
 */
public final class DispatchTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object arg;

    /**
     * Arguments arrive as target, kind, arg; nothing checks that kind matches the objects passed.
     */
    public DispatchTask(Object target, int kind, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public final void run() {
        Object arg = this.arg;
        Object target = this.target;
        switch (this.kind) {
            case 0:
                ((ResourcesCompat.FontCallback) target).onFontRetrieved((Typeface) arg);
                return;
            case 1:
                ProfileInstallerInitializer profileInstallerInitializer = (ProfileInstallerInitializer) target;
                Context context = (Context) arg;
                // getClass() only dereferences target, so a null target throws
                // NullPointerException before anything is scheduled.
                profileInstallerInitializer.getClass();
                Handler handler = HandlerCompat.createAsync(Looper.getMainLooper());
                Random random = new Random();
                // nextInt(Math.max(1000, 1)) is nextInt(1000), giving 0 to 999, so the post runs
                // 5000 to 5999 ms later on the main looper; a draw of 250 gives 5250 ms.
                handler.postDelayed(new c0.g(context, 0), random.nextInt(Math.max(1000, 1)) + 5000);
                return;
            case 2:
                Runnable runnable = (Runnable) arg;
                t_2 task = (t_2) target;
                task.getClass();
                // a() is invoked in the finally block, so it runs after the wrapped runnable
                // whether that returns or throws; an exception still propagates out of run.
                try {
                    runnable.run();
                    return;
                } finally {
                    task.a();
                }
            case 3:
                MainActivity113 activity = (MainActivity113) target;
                // Kind 3 opens the primary word database before reading the helper fields; it is
                // closed again right after the cursor loop.
                activity.app.primaryDatabase.openDatabase();
                WordDatabase dbHelper = activity.app.primaryDatabase;
                int currentPage = activity.app.questionIndex;
                ArrayList date = activity.allWordKeys;
                ArrayList date1 = activity.wordsEn;
                ArrayList date2 = activity.wordsRu;
                ArrayList settings = activity.sentencesEn;
                ArrayList help = activity.sentencesRu;
                Context tableName = (Context) dbHelper.context;
                // Selects every row whose keyword column equals the current questionIndex, in
                // random order, so the lists below receive words in a fresh order on each run.
                String rawQuery = "SELECT * FROM [" + dbHelper.columnName + "] WHERE [keyword] = '" + currentPage + "' ORDER BY RANDOM()";
                Cursor currentPage1 = dbHelper.database.rawQuery(rawQuery, null);
                Random items = new Random();
                // Each row appends exactly one entry to allWordKeys, wordsEn, wordsRu, sentencesEn
                // and sentencesRu, keeping all five index-aligned.
                while (currentPage1.moveToNext()) {
                    String word_en_dec;
                    int item;
                    String sentence2;
                    String sentence_ru_en = currentPage1.getString(currentPage1.getColumnIndexOrThrow("skey"));
                    String sent0003_en_ru = currentPage1.getString(currentPage1.getColumnIndexOrThrow("word_en"));
                    String item2 = currentPage1.getString(currentPage1.getColumnIndexOrThrow("word_ru"));
                    try {
                        // Each decrypt failure is logged and the raw column value kept instead, so
                        // a bad field shows its stored form and the row is not dropped.
                        word_en_dec = ((Globalhelp) tableName).decrypt(sent0003_en_ru);
                    } catch (GeneralSecurityException e) {
                        e.printStackTrace();
                        word_en_dec = sent0003_en_ru;
                    }
                    try {
                        // The variable is reused: after this step it holds the decrypted word_ru
                        // value, which is what goes into wordsRu.
                        sent0003_en_ru = ((Globalhelp) tableName).decrypt(item2);
                    } catch (GeneralSecurityException e2) {
                        e2.printStackTrace();
                        sent0003_en_ru = item2;
                    }
                    // The second English sentence is decrypted up front because whether it is null
                    // decides how many sentences are available.
                    String sent0002_en_ru = currentPage1.getString(currentPage1.getColumnIndexOrThrow("sent0002_en-ru"));
                    try {
                        sentence2 = ((Globalhelp) tableName).decrypt(sent0002_en_ru);
                    } catch (GeneralSecurityException e3) {
                        e3.printStackTrace();
                        sentence2 = sent0002_en_ru;
                    }
                    // Count how many example sentences the word has (1 to 3)
                    String sent0003_en_ru1 = "";
                    if (sentence2 == null) {
                        item = 1;
                    } else {
                        sent0003_en_ru1 = currentPage1.getString(currentPage1.getColumnIndexOrThrow("sent0003_en-ru"));
                        try {
                            // If decryption throws here, the raw sent0003_en-ru value stays in the
                            // variable, since the assignment never completes.
                            sent0003_en_ru1 = ((Globalhelp) tableName).decrypt(sent0003_en_ru1);
                        } catch (GeneralSecurityException e5) {
                            e5.printStackTrace();
                        }
                        if (sent0003_en_ru1 == null) {
                            item = 2;
                        } else {
                            item = 3;
                        }
                    }
                    // nextInt(item) draws uniformly from 0 to item-1; with three sentences each is
                    // picked one time in three, and with one sentence index 0 is always picked.
                    int nextInt = items.nextInt(item);
                    if (nextInt == 0) {
                        String sentence1;
                        // Sentence pair 1 is read and decrypted only when it was picked.
                        String sent0001_en_ru = currentPage1.getString(currentPage1.getColumnIndexOrThrow("sent0001_en-ru"));
                        String sent0001_ru_en = currentPage1.getString(currentPage1.getColumnIndexOrThrow("sent0001_ru-en"));
                        try {
                            sentence1 = ((Globalhelp) tableName).decrypt(sent0001_en_ru);
                        } catch (GeneralSecurityException e7) {
                            e7.printStackTrace();
                            sentence1 = sent0001_en_ru;
                        }
                        try {
                            sent0001_en_ru = ((Globalhelp) tableName).decrypt(sent0001_ru_en);
                        } catch (GeneralSecurityException e8) {
                            e8.printStackTrace();
                            sent0001_en_ru = sent0001_ru_en;
                        }
                        settings.add(sentence1);
                        help.add(sent0001_en_ru);
                    } else if (nextInt == 1) {
                        String sent0002_ru_en2 = currentPage1.getString(currentPage1.getColumnIndexOrThrow("sent0002_ru-en"));
                        try {
                            sent0002_ru_en2 = ((Globalhelp) tableName).decrypt(sent0002_ru_en2);
                        } catch (GeneralSecurityException e9) {
                            e9.printStackTrace();
                        }
                        // sentence2 was already decrypted for the count, so only its partner
                        // column is read here.
                        settings.add(sentence2);
                        help.add(sent0002_ru_en2);
                    } else {
                        String sent0003_ru_en2 = currentPage1.getString(currentPage1.getColumnIndexOrThrow("sent0003_ru-en"));
                        try {
                            sent0003_ru_en2 = ((Globalhelp) tableName).decrypt(sent0003_ru_en2);
                        } catch (GeneralSecurityException e10) {
                            e10.printStackTrace();
                        }
                        settings.add(sent0003_en_ru1);
                        help.add(sent0003_ru_en2);
                    }
                    date.add(sentence_ru_en);
                    date1.add(word_en_dec);
                    date2.add(sent0003_en_ru);
                }
                currentPage1.close();
                activity.app.primaryDatabase.close();
                // The primary database is closed before the stats database is opened, so only one
                // of them is open at a time.
                activity.app.dbHelper.openStatDatabase();
                // The loop below reads studyFlags, studyLevels and studyTimes at the same index as
                // wordsEn, so they must stay aligned with allWordKeys.
                activity.app.dbHelper.loadStats(0, activity.app.currentWord, activity.allWordKeys, activity.studyTimes, activity.studyLevels, activity.studyFlags);
                activity.app.dbHelper.close();
                // One timestamp is taken for the whole pass, so every word's elapsed time is
                // measured against the same moment.
                long calendar = System.currentTimeMillis();
                ArrayList<Long> plural = new ArrayList<Long>();
                // j carries the remaining wait computed for the latest word checked; it is
                // appended to plural only for words that are not due and whose level is not 10.
                long j = 0;
                int index = 0;
                while (index < activity.wordsEn.size()) {
                    // Only entries whose flag is 1 are considered; the others add nothing to the
                    // quiz or to plural.
                    if (((Integer) activity.studyFlags.get(index)).intValue() == 1) {
                        int status = (Integer) activity.studyLevels.get(index);
                        ArrayList currendMillis1 = activity.wordsEn;
                        ArrayList currendMillis = activity.wordsRu;
                        ArrayList examWord = activity.sentencesEn;
                        ArrayList examWordEn = activity.sentencesRu;
                        boolean due = false;
                        // Levels 0, 1, 3, 5, 7 and 9 are due at once; 2, 4, 6 and 8 wait 1 hour, 12 hours, 1 day and 1 day
                        if (status != 0 && status != 1 && status != 3 && status != 5 && status != 7 && status != 9) {
                            // di is the milliseconds since the stored study time; for level 2
                            // studied 40 minutes ago di is 2,400,000, below 3,600,000, so the word
                            // is not due and j becomes 1,200,000, twenty minutes.
                            long di = (calendar - (Long) activity.studyTimes.get(index));
                            if (status == 2) {
                                if (di > 3600000L) {
                                    due = true;
                                } else {
                                    j = 3600000L - di;
                                }
                            } else if (status == 4) {
                                if (di > 43200000L) {
                                    due = true;
                                } else {
                                    j = 43200000L - di;
                                }

                            } else if (status == 6) {
                                if (di > 86400000L) {
                                    due = true;
                                } else {
                                    j = 86400000L - di;
                                }
                            } else if (status == 8) {
                                if (di > 86400000L) {
                                    due = true;
                                } else {
                                    j = 86400000L - di;
                                }
                            }

                        } else {
                            due = true;
                        }
                        if (due) {
                            Pattern pattern = (Pattern) arg;
                            // Mode "3" asks for the wordsEn entry inside the sentencesEn sentence,
                            // while every other mode asks for the wordsRu entry inside the
                            // sentencesRu sentence; wordIds gets the other language's word.
                            if (activity.app.currentWord.equals("3")) {
                                activity.wordIds.add((String) currendMillis.get(index));
                                activity.answers.add((String) currendMillis1.get(index));
                                String s = (String) examWordEn.get(index);
                                final String line = (String) examWord.get(index);

                                SpannableStringBuilder spannableString = new SpannableStringBuilder(line);
                                SpannableStringBuilder spannableString2 = new SpannableStringBuilder(line);
                                ArrayList coordinates = new ArrayList();
                                // Each match is colored in both copies and its start and end
                                // stored as a flat list, so entry 2n is a start and entry 2n+1 its
                                // end.
                                Matcher match1 = pattern.matcher(spannableString);
                                while (match1.find()) {
                                    spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(activity, R.color.brick_red)), match1.start(), match1.end(), 0);
                                    spannableString2.setSpan(new ForegroundColorSpan(ContextCompat.getColor(activity, R.color.brick_red)), match1.start(), match1.end(), 0);
                                    coordinates.add(match1.start());
                                    coordinates.add(match1.end());
                                }
                                SpannableStringBuilder spannableString3 = new SpannableStringBuilder(s);
                                ArrayList coordinates2 = new ArrayList();
                                Matcher match2 = pattern.matcher(spannableString3);
                                while (match2.find()) {
                                    spannableString3.setSpan(new ForegroundColorSpan(ContextCompat.getColor(activity, R.color.brick_red)), match2.start(), match2.end(), 0);
                                    coordinates2.add(match2.start());
                                    coordinates2.add(match2.end());
                                }
                                // Fill the marked word with the answer in one copy and blank it out in the other
                                for (int n = coordinates.size() / 2 - 1; n >= 0; n -= 1) {
                                    // The last entry of answers is the answer added for this
                                    // word just above.
                                    spannableString2.replace((Integer) coordinates.get(2 * n), (Integer) coordinates.get(2 * n + 1), (String) activity.answers.get(activity.answers.size() - 1));
                                    // Working from the last match back keeps earlier offsets
                                    // valid, since each replacement can change the text length;
                                    // for matches at 4..10 and 20..26, 20..26 is replaced first
                                    // and 4..10 still points at the same text.
                                    spannableString.replace((Integer) coordinates.get(2 * n), (Integer) coordinates.get(2 * n + 1), "______");
                                }
                                // Strip the three-character markers around the highlighted words
                                for (int i = coordinates2.size() / 2 - 1; i >= 0; i -= 1) {
                                    // Within a match the end marker is removed before the start
                                    // marker so the start offset still holds; a match spanning 5
                                    // to 17 loses 14 to 17 first, then 5 to 8, leaving the six
                                    // inner characters.
                                    spannableString3.replace((int) coordinates2.get(2 * i + 1) - 3, (int) coordinates2.get(2 * i + 1), "");
                                    spannableString3.replace((int) coordinates2.get(2 * i), (int) coordinates2.get(2 * i) + 3, "");
                                }

                                // questions, translations and filledSentences each gain one entry
                                // per due word, in the same order as wordIds and answers.
                                activity.questions.add(spannableString);
                                activity.translations.add(spannableString3);
                                activity.filledSentences.add(spannableString2);
                            } else {
                                activity.wordIds.add((String) currendMillis1.get(index));
                                activity.answers.add((String) currendMillis.get(index));

                                String s = (String) examWordEn.get(index);
                                String line = (String) examWord.get(index);
                                // In this mode the question and filled copies come from the
                                // sentencesRu entry and the translation from the sentencesEn
                                // entry, the reverse of mode "3".
                                SpannableStringBuilder spannableString = new SpannableStringBuilder(s);
                                SpannableStringBuilder spannableString2 = new SpannableStringBuilder(s);
                                ArrayList coordinates = new ArrayList();
                                Matcher match1 = pattern.matcher(spannableString);
                                while (match1.find()) {
                                    spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(activity, R.color.brick_red)), match1.start(), match1.end(), 0);
                                    spannableString2.setSpan(new ForegroundColorSpan(ContextCompat.getColor(activity, R.color.brick_red)), match1.start(), match1.end(), 0);
                                    coordinates.add(match1.start());
                                    coordinates.add(match1.end());
                                }
                                SpannableStringBuilder spannableString3 = new SpannableStringBuilder(line);
                                ArrayList coordinates2 = new ArrayList();
                                Matcher match2 = pattern.matcher(spannableString3);
                                while (match2.find()) {
                                    spannableString3.setSpan(new ForegroundColorSpan(ContextCompat.getColor(activity, R.color.brick_red)), match2.start(), match2.end(), 0);
                                    coordinates2.add(match2.start());
                                    coordinates2.add(match2.end());
                                }
                                // Same back-to-front replacement as above, so the recorded offsets
                                // stay valid.
                                for (int n = coordinates.size() / 2 - 1; n >= 0; n -= 1) {
                                    spannableString2.replace((Integer) coordinates.get(2 * n), (Integer) coordinates.get(2 * n + 1), (String) activity.answers.get(activity.answers.size() - 1));
                                    spannableString.replace((Integer) coordinates.get(2 * n), (Integer) coordinates.get(2 * n + 1), "______");
                                }
                                for (int i = coordinates2.size() / 2 - 1; i >= 0; i -= 1) {
                                    spannableString3.replace((int) coordinates2.get(2 * i + 1) - 3, (int) coordinates2.get(2 * i + 1), "");
                                    spannableString3.replace((int) coordinates2.get(2 * i), (int) coordinates2.get(2 * i) + 3, "");
                                }

                                activity.questions.add(spannableString);
                                activity.translations.add(spannableString3);
                                activity.filledSentences.add(spannableString2);
                            }
                            // wordKeys and scoreList get one entry per due word, in the same order
                            // as the sentence lists.
                            activity.wordKeys.add((String) activity.allWordKeys.get(index));
                            activity.scoreList.add((Integer) activity.studyLevels.get(index));
                        } else if (status != 10) {
                            // Level 10 words never contribute a wait time, so they do not count
                            // toward the waiting message.
                            plural.add(j);
                        }
                    }
                    index += 1;
                }
                // Fewer than four distinct answers cannot fill four distinct options, so only a
                // message is shown and no quiz is built. The message is set on the UI thread.
                if (new HashSet(activity.answers).size() < 4) {
                    // With at least six waiting words the waits are sorted ascending and the
                    // fourth shortest is shown; once it passes, at least four of these words have
                    // passed their interval.
                    if (plural.size() >= 6) {
                        Collections.sort(plural);
                        // Integer division yields whole hours and the leftover minutes; 5,400,000
                        // ms gives 1 hour and 90 % 60 = 30 minutes.
                        long day = plural.get(3) / 1000 / 60 / 60;
                        long m1 = (plural.get(3) / 1000 / 60) % 60;
                        // The message is assembled from wordsFirst entries 85, 87 and 86 placed
                        // around the two numbers.
                        String tell = activity.app.wordsFirst.get(85) + " " + day + " " + activity.app.wordsFirst.get(87) + " " + m1 + " " + activity.app.wordsFirst.get(86);
                        activity.runOnUiThread(() -> activity.wordText.setText(tell));
                    } else {
                        // With fewer than six waiting words the single wordsFirst entry 74 is
                        // shown instead.
                        activity.runOnUiThread(() -> activity.wordText.setText((CharSequence) activity.app.wordsFirst.get(74)));
                    }
                    return;
                }
                // The array copies of filled sentences and translations keep the same order as
                // answers.
                activity.spannedWords = (SpannableStringBuilder[]) activity.filledSentences.toArray(new SpannableStringBuilder[activity.filledSentences.size()]);

                activity.spannedTranslations = (SpannableStringBuilder[]) activity.translations.toArray(new SpannableStringBuilder[activity.translations.size()]);
                Random picker = new Random();
                // Build four distinct answer options for every question
                for (int i = 0; i < activity.answers.size(); i += 1) {
                    ArrayList theWordsList = new ArrayList();
                    // The correct answer goes in first, so without the shuffle below it stays at
                    // position 0.
                    theWordsList.add((String) activity.answers.get(i));

                    // This loop only ends once four distinct strings exist among answers, so
                    // duplicate words reduce the choice.
                    while (theWordsList.size() != 4) {
                        // Candidates are drawn with replacement from all answers and kept only if
                        // not already present, so the correct answer never reappears as a
                        // distractor.
                        String two = (String) activity.answers.get(picker.nextInt(activity.answers.size()));
                        if (!theWordsList.contains(two)) {
                            theWordsList.add(two);
                        }
                    }

                    // Options are shuffled only when the is_large_device integer resource is 1.
                    if (activity.getResources().getInteger(R.integer.is_large_device) == 1) {
                        Collections.shuffle(theWordsList);
                    }
                    // optionLists gets one list per answer, so index i of optionLists matches
                    // index i of answers and questions.
                    activity.optionLists.add(theWordsList);
                }
                // Everything above runs on the calling thread; only the final hand-off through
                // ActivityTask kind 2 runs on the UI thread.
                activity.runOnUiThread(new ActivityTask(activity, 2));
                return;
            // Any other kind ends the job with jobFinished(params, false), which under the
            // JobService contract requests no reschedule.
            default:
                int i = JobInfoSchedulerService.b;
                ((JobInfoSchedulerService) target).jobFinished((JobParameters) arg, false);
                return;
        }
    }
}
