package com.alritor.financialenglish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Typeface;
import android.os.SystemClock;
import android.text.Layout;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.ActivityTask2;
import app.ui.WordLinkSpan;

import com.android.billingclient.api.Purchase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;

import java.util.Collections;

// Issue 5: behind the purchase gate, Library/Books -> lesson list -> lesson texts -> reader and its
// settings; then the rules they rest on (page splitting, marker stripping, word states and counts).
// Native graphics, so that the reader's text has a real layout to tap words in.
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LibraryReaderTest {

    // Home screen, a purchase delivered through the app's purchase callback, then a menu button.
    static MainActivity2 openList(int menuButton) throws Exception {
        MainActivity home = (MainActivity) StartApp.launch();
        home.globals.b(new o0.e_2(0, ""), Collections.singletonList(
                new Purchase("{\"packageName\":\"" + home.getPackageName() + "\"}", "sig")));
        home.findViewById(menuButton).performClick();
        return next(home, MainActivity2.class);
    }

    static <T extends Activity> T next(Activity from, Class<T> type) throws Exception {
        Intent intent = Shadows.shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        StartApp.settle();
        return activity;
    }

    static View row(RecyclerView list, int i) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        return list.getChildAt(i);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String counters(View row) {
        return text(row, R.id.lesson_title) + "|" + text(row, R.id.lesson_subtitle) + "|" + text(row, R.id.lesson_detail) + "|" + text(row, R.id.lesson_note);
    }

    // Lesson 1 ("Money and banks") and its texts.
    static MainActivity21 openTexts() throws Exception {
        MainActivity2 lessons = openList(R.id.word3);
        row(lessons.bookList, 0).performClick();
        return next(lessons, MainActivity21.class);
    }

    // The reader of lesson 1's first text ("What a bank does").
    static MainActivity211 openReader() throws Exception {
        MainActivity21 texts = openTexts();
        row(texts.wordList, 0).findViewById(R.id.lesson_action_button).performClick();
        return next(texts, MainActivity211.class);
    }

    static WordLinkSpan link(MainActivity211 reader, String word) {
        Spanned page = (Spanned) reader.mainText.getText();
        for (WordLinkSpan span : page.getSpans(0, page.length(), WordLinkSpan.class)) {
            if (span.word.equals(word)) {
                return span;
            }
        }
        throw new AssertionError(word + " is not linked");
    }

    // A finger on the word's first linked occurrence, through the page's touch listener.
    static void tap(MainActivity211 reader, String word) throws Exception {
        int offset = ((Spanned) reader.mainText.getText()).getSpanStart(link(reader, word)) + 1;
        Layout layout = reader.mainText.getLayout();
        float x = layout.getPrimaryHorizontal(offset) + reader.mainText.getTotalPaddingLeft();
        float y = layout.getLineBaseline(layout.getLineForOffset(offset)) - 1 + reader.mainText.getTotalPaddingTop();
        long now = SystemClock.uptimeMillis();
        reader.mainText.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        reader.mainText.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
        StartApp.settle();
    }

    // Columns of the first row the query finds in globalstat.db, joined by spaces ("" for none).
    static String stat(String sql) {
        Globalhelp app = (Globalhelp) RuntimeEnvironment.getApplication();
        app.dbHelper.openStatDatabase();
        Cursor c = app.dbHelper.database.rawQuery(sql, null);
        StringBuilder row = new StringBuilder();
        for (int i = 0; c.moveToFirst() && i < c.getColumnCount(); i++) {
            row.append(i == 0 ? "" : " ").append(c.getString(i));
        }
        c.close();
        app.dbHelper.close();
        return row.toString();
    }

    static void save(String word, int state) {
        Globalhelp app = (Globalhelp) RuntimeEnvironment.getApplication();
        app.dbHelper.openStatDatabase();
        app.dbHelper.saveWordState(1, "1_1", word, "", state);
        app.dbHelper.close();
    }

    static String pref(String key) {
        return String.valueOf(((Globalhelp) RuntimeEnvironment.getApplication()).prefs.getAll().get(key));
    }

    @Test
    public void lessonListShowsLessonsCountersAndOpensTrainingOnlyWithSixWords() throws Exception {
        MainActivity2 lessons = openList(R.id.word3);
        assertEquals(3, lessons.bookAdapter.getItemCount());
        View first = row(lessons.bookList, 0);
        assertEquals("Money and banks|How banks take deposits and make loans|2",
                text(first, R.id.txt_title2) + "|" + text(first, R.id.txt_desc2) + "|" + text(first, R.id.txt_badge));
        assertEquals(R.drawable.image_library_1, Shadows.shadowOf(((ImageView) first.findViewById(R.id.image_letter)).getDrawable()).getCreatedFromResId());
        assertEquals(View.GONE, row(lessons.bookList, 2).findViewById(R.id.txt_desc2).getVisibility());
        assertEquals("000", "" + lessons.countText1.getText() + lessons.countText2.getText() + lessons.countText3.getText());
        assertEquals(0.5f, lessons.startButton.getAlpha(), 0);
        lessons.startButton.performClick();
        assertNull(Shadows.shadowOf(lessons).getNextStartedActivity());

        // Four words in state 2 and two in state 3 turn the button on (one in state 1 does not count).
        String[] words = {"bank", "loan", "deposit", "interest", "mortgage", "borrower", "money"};
        for (int i = 0; i < 7; i++) {
            save(words[i], i < 4 ? 2 : i < 6 ? 3 : 1);
        }
        lessons.onResume();
        StartApp.settle();
        assertEquals("142", "" + lessons.countText1.getText() + lessons.countText2.getText() + lessons.countText3.getText());
        assertEquals(1f, lessons.startButton.getAlpha(), 0);
        lessons.startButton.performClick();
        MainActivity11 training = next(lessons, MainActivity11.class);
        assertEquals("Words from reading", text(training.getWindow().getDecorView(), R.id.textView4));

        row(lessons.bookList, 1).performClick();
        MainActivity21 texts = next(lessons, MainActivity21.class);
        assertEquals("Reading financial statements", text(texts.getWindow().getDecorView(), R.id.txt_vocabulary));
    }

    @Test
    public void booksListComesFromTheBookDatabases() throws Exception {
        MainActivity2 books = openList(R.id.word4);
        assertEquals(2, books.bookAdapter.getItemCount());
        View first = row(books.bookList, 0);
        assertEquals("A short guide to personal finance", text(first, R.id.txt_title2));
        assertEquals(R.drawable.image_books_1, Shadows.shadowOf(((ImageView) first.findViewById(R.id.image_letter)).getDrawable()).getCreatedFromResId());
        first.performClick();
        MainActivity21 chapters = next(books, MainActivity21.class);
        assertEquals("Chapter 1. Making a budget", text(row(chapters.wordList, 0), R.id.lesson_action_button));
    }

    @Test
    public void lessonTextsFilterFlagRecountAndOpenTheReader() throws Exception {
        MainActivity21 texts = openTexts();
        assertEquals("What a bank does", text(row(texts.wordList, 0), R.id.lesson_action_button));
        assertEquals("Interest", text(row(texts.wordList, 1), R.id.lesson_action_button));
        assertEquals("|||", counters(row(texts.wordList, 0)));

        // The check button unflags the first text and stores it; the filters follow the flag.
        row(texts.wordList, 0).findViewById(R.id.lesson_check_button).performClick();
        assertEquals("0", stat("SELECT chose FROM allstat21 WHERE name = '1_1'"));
        texts.findViewById(R.id.btn_start).performClick();
        assertEquals(View.GONE, row(texts.wordList, 0).getVisibility());
        assertEquals(View.VISIBLE, row(texts.wordList, 1).getVisibility());
        assertEquals(R.drawable.icon_lock_light, Shadows.shadowOf(texts.themeIconFirst.getDrawable()).getCreatedFromResId());
        texts.findViewById(R.id.btn_game).performClick();
        assertEquals(View.VISIBLE, row(texts.wordList, 0).getVisibility());
        assertEquals(View.GONE, row(texts.wordList, 1).getVisibility());
        assertEquals(R.drawable.icon_marker_long_light, Shadows.shadowOf(texts.themeIconThird.getDrawable()).getCreatedFromResId());
        texts.findViewById(R.id.btn_study).performClick();
        assertEquals(View.VISIBLE, row(texts.wordList, 1).getVisibility());

        // A tap on the row counts its words by state: none is known yet, so all are new.
        row(texts.wordList, 0).findViewById(R.id.lesson_row).performClick();
        StartApp.settle();
        String[] counts = counters(row(texts.wordList, 0)).split("\\|");
        assertEquals("0|0|" + counts[2], counts[0] + "|" + counts[1] + "|" + counts[3]);
        assertTrue(Integer.parseInt(counts[2]) > 100);

        // Start stores the row's flag (flagged again by a second check) and opens that text.
        row(texts.wordList, 0).findViewById(R.id.lesson_check_button).performClick();
        row(texts.wordList, 0).findViewById(R.id.lesson_action_button).performClick();
        assertEquals("1", stat("SELECT chose FROM allstat21 WHERE name = '1_1'"));
        MainActivity211 reader = next(texts, MainActivity211.class);
        assertTrue(reader.mainText.getText().toString().startsWith("What a bank does\nA bank is a business"));
    }

    static void typePage(MainActivity211 reader, String page) {
        reader.pageCounter.performClick();
        reader.pageInput.setText(page);
        reader.pageInput.onEditorAction(EditorInfo.IME_ACTION_DONE);
    }

    @Test
    public void readerPagesWordPanelAndWordStates() throws Exception {
        MainActivity211 reader = openReader();
        assertEquals("1 / 2", reader.pageCounter.getText().toString());
        reader.nextButton.performClick();
        reader.nextButton.performClick();
        assertEquals("2 / 2", reader.pageCounter.getText().toString());
        reader.prevButton.performClick();
        assertEquals("1 / 2", reader.pageCounter.getText().toString());
        typePage(reader, "9");
        assertEquals("2 / 2", reader.pageCounter.getText().toString());
        typePage(reader, "0");
        assertEquals("1 / 2", reader.pageCounter.getText().toString());
        Spanned page = (Spanned) reader.mainText.getText();
        assertEquals(reader.getColor(R.color.textcolor_blue), page.getSpans(19, 20, ForegroundColorSpan.class)[0].getForegroundColor());

        // A tap on a word opens the panel: the word, its sentence marked, the stand-in's translations.
        tap(reader, "deposit");
        assertTrue(reader.overlayPanel.isShown());
        assertEquals("When you put money into a bank account, you make a deposit.\n\n([ru] When you put money into a bank account, you make a deposit.)",
                reader.titleLabel.getText().toString());
        assertEquals(1, ((Spanned) reader.titleLabel.getText()).getSpans(52, 53, StyleSpan.class).length);
        assertEquals("deposit - [ru] deposit", reader.linkLabel.getText().toString());
        assertEquals("", reader.searchInput.getText().toString());
        // With an empty input the buttons store nothing; with a translation they store the state.
        reader.underlineButton1.performClick();
        assertEquals("", stat("SELECT * FROM allstat20 WHERE word = 'deposit'"));
        reader.searchInput.setText("вклад");
        reader.underlineButton2.performClick();
        StartApp.settle();
        assertEquals("deposit вклад 2", stat("SELECT * FROM allstat20 WHERE word = 'deposit'"));
        assertFalse(reader.overlayPanel.isShown());
        assertEquals(2, link(reader, "deposit").kind);
        tap(reader, "deposit");
        assertEquals("вклад", reader.searchInput.getText().toString());
        reader.linkLabel.performClick();
        reader.underlineButton1.performClick();
        assertEquals("1 [ru] deposit 3", stat("SELECT COUNT(*), perevod, sostoyanie FROM allstat20 WHERE word = 'deposit'"));
        assertEquals("1 1_1 10 1", stat("SELECT librarybookschose, category, count1, chose FROM allstat WHERE word = 'deposit'"));

        // The info button opens the text's link; a text whose link holds the marker has none.
        reader.infoButton.performClick();
        assertEquals("https://en.wikipedia.org/wiki/Bank", Shadows.shadowOf(reader).getNextStartedActivity().getDataString());
        reader.appState.questionIndex = 2;
        reader.appState.currentWord = "2_2";
        MainActivity211 other = Robolectric.buildActivity(MainActivity211.class).setup().get();
        assertEquals(View.VISIBLE, reader.infoButton.getVisibility());
        assertEquals(View.GONE, other.infoButton.getVisibility());
    }

    @Test
    public void readerSettingsAreStoredAndAppliedOnTheNextStart() throws Exception {
        MainActivity211 reader = openReader();
        try {
            reader.settingsButton.performClick();
            assertTrue(reader.searchPanel.isShown());
            reader.fontOption2.performClick();
            reader.fontSizeSeekBar.setProgress(22);
            reader.underlineRow.performClick();
            assertEquals(Layout.JUSTIFICATION_MODE_INTER_WORD, reader.mainText.getJustificationMode());
            // Each state's underline mode cycles 0-2 under its own key; the page is recoloured.
            reader.underlineText3.performClick();
            reader.underlineText3.performClick();
            save("bank", 3);
            reader.underlineText1.performClick();
            assertEquals("2 22 2 1 null 0", pref("fontname") + " " + pref("fontsize") + " " + pref("podcherkivanie1") + " " + pref("justyfy") + " " + pref("podcherkivanie2") + " " + pref("podcherkivanie3"));
            Spanned page = (Spanned) reader.mainText.getText();
            int at = page.getSpanStart(link(reader, "bank"));
            assertEquals(reader.getColor(R.color.bg_color_green_1), page.getSpans(at, at + 1, BackgroundColorSpan.class)[0].getBackgroundColor());
            // "Day" and "Night" switch the app's night mode (Day here: Night recreates every activity,
            // those of earlier tests too, which AppCompat keeps in a static set).
            reader.helpLabel.performClick();
            assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());

            MainActivity211 again = Robolectric.buildActivity(MainActivity211.class).setup().get();
            StartApp.settle();
            assertEquals(Typeface.DEFAULT_BOLD, again.fontOption2.getTypeface());
            assertEquals(22, again.fontSize);
            assertEquals(Layout.JUSTIFICATION_MODE_INTER_WORD, again.mainText.getJustificationMode());
            assertEquals("2 1 0", again.underlineMode1 + " " + again.underlineMode2 + " " + again.underlineMode3);
            assertEquals(1, ((Spanned) again.underlineText1.getText()).getSpans(0, 1, BackgroundColorSpan.class).length);
            assertEquals(Typeface.DEFAULT_BOLD, again.helpLabel.getTypeface());
        } finally {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        }
    }

    @Test
    public void pagesEndAtLineEndsAndMarkersLeaveOnlyBoldUnlinkedFragments() throws Exception {
        MainActivity211 reader = openReader();
        StringBuilder text = new StringBuilder("0");
        for (int i = 1; i < 30; i++) {
            text.append(" word word word word word word word word word word word word word word word word word word\n").append(i);
        }
        for (String pageText : new String[] {text.toString(), text.toString().replace('\n', ' ')}) {
            reader.pageText = pageText;
            reader.pages.clear();
            new ActivityTask2(reader, 5).run();
            assertEquals(pageText.contains("\n") ? 2 : 1, reader.pages.size());
            assertEquals(pageText, String.join("\n", reader.pages));
        }

        reader.pages.set(0, "▲▲▲▲Loans▲▲▲▲\nThe bank lends an amount to USA firms, a theory's ▲▲▲▲interest▲▲▲▲ rate.");
        reader.pageIndex = 0;
        reader.showPage();
        Spanned page = (Spanned) reader.mainText.getText();
        assertEquals("Loans\nThe bank lends an amount to USA firms, a theory's interest rate.", page.toString());
        StringBuilder bold = new StringBuilder();
        for (StyleSpan span : page.getSpans(0, page.length(), StyleSpan.class)) {
            bold.append(page.subSequence(page.getSpanStart(span), page.getSpanEnd(span))).append(' ');
        }
        assertEquals("Loans interest ", bold.toString());
        StringBuilder links = new StringBuilder();
        for (WordLinkSpan span : page.getSpans(0, page.length(), WordLinkSpan.class)) {
            links.append(span.word).append(' ');
        }
        assertEquals("bank lends amount to firms theory's rate ", links.toString());
    }

    @Test
    public void wordsAreCountedOncePerTextByTheirStoredState() throws Exception {
        MainActivity21 texts = openTexts();
        save("bank", 2);
        save("bank", 3);
        save("loan's", 2);
        save("deposit", 1);
        assertEquals("1 3", stat("SELECT COUNT(*), sostoyanie FROM allstat20 WHERE word = 'bank'"));
        texts.texts.set(0, "Bank bank BANK loan's ▲▲▲▲deposit▲▲▲▲ fee, the an a cash.");
        row(texts.wordList, 0).findViewById(R.id.lesson_check_button).performClick();
        row(texts.wordList, 0).findViewById(R.id.lesson_row).performClick();
        StartApp.settle();
        // Known (state 3) | to learn (2) | state 1 and new | new.
        assertEquals("1|1|3|2", counters(row(texts.wordList, 0)));
        assertEquals("1 1 3 2", stat("SELECT count1, count2, count3, count4 FROM allstat21 WHERE name = '1_1'"));
    }
}
