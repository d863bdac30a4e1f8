package com.alritor.financialenglish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.Layout;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.StatDbHelper;
import app.ui.WordLinkSpan;

import com.android.billingclient.api.Purchase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

// Issue 5: behind the purchase gate, Library/Books -> lesson list -> lesson texts -> reader, and
// the rules these rest on (page splitting, marker stripping, word states and counts).
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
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
        return controller(from, type).get();
    }

    static <T extends Activity> ActivityController<T> controller(Activity from, Class<T> type) throws Exception {
        Intent intent = Shadows.shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        StartApp.settle();
        return controller;
    }

    static View row(RecyclerView list, int i) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        return list.getChildAt(i);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static int resId(Drawable drawable) {
        return Shadows.shadowOf(drawable).getCreatedFromResId();
    }

    // The reader of lesson 1's first text ("What a bank does").
    static MainActivity211 openReader() throws Exception {
        MainActivity2 lessons = openList(R.id.word3);
        row(lessons.bookList, 0).performClick();
        MainActivity21 texts = next(lessons, MainActivity21.class);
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

    // A user's tap on the first linked occurrence of word on the page, through the text's touch listener.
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

    static int state(String word) {
        StatDbHelper db = new StatDbHelper(org.robolectric.RuntimeEnvironment.getApplication());
        db.openStatDatabase();
        Cursor c = db.database.rawQuery("SELECT sostoyanie FROM allstat20 WHERE word = ?", new String[] {word});
        int state = c.moveToNext() ? c.getInt(0) : -1;
        c.close();
        db.close();
        return state;
    }

    static String pref(String key) {
        return String.valueOf(((Globalhelp) org.robolectric.RuntimeEnvironment.getApplication()).prefs.getAll().get(key));
    }

    @Test
    public void lessonListShowsLessonsCountersAndOpensTrainingOnlyWithSixWords() throws Exception {
        MainActivity2 lessons = openList(R.id.word3);
        assertEquals(3, lessons.bookAdapter.getItemCount());
        View first = row(lessons.bookList, 0);
        assertEquals("Money and banks", text(first, R.id.txt_title2));
        assertEquals("How banks take deposits and make loans", text(first, R.id.txt_desc2));
        assertEquals("2", text(first, R.id.txt_badge));
        assertEquals(R.drawable.image_library_1, resId(((ImageView) first.findViewById(R.id.image_letter)).getDrawable()));
        assertEquals(View.GONE, row(lessons.bookList, 2).findViewById(R.id.txt_desc2).getVisibility());
        assertEquals("0 0 0", lessons.countText1.getText() + " " + lessons.countText2.getText() + " " + lessons.countText3.getText());
        assertEquals(0.5f, lessons.startButton.getAlpha(), 0);
        lessons.startButton.performClick();
        assertNull(Shadows.shadowOf(lessons).getNextStartedActivity());

        // Five words in states 2 and 3 keep the button off, the sixth turns it on.
        StatDbHelper db = lessons.app.dbHelper;
        db.openStatDatabase();
        String[] words = {"bank", "loan", "deposit", "interest", "mortgage", "borrower"};
        for (int i = 0; i < 6; i++) {
            db.saveWordState(1, "1_1", words[i], "", i < 4 ? 2 : 3);
        }
        db.saveWordState(1, "1_1", "money", "", 1);
        db.close();
        lessons.onResume();
        StartApp.settle();
        assertEquals("1 4 2", lessons.countText1.getText() + " " + lessons.countText2.getText() + " " + lessons.countText3.getText());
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
        assertEquals(R.drawable.image_books_1, resId(((ImageView) first.findViewById(R.id.image_letter)).getDrawable()));
        first.performClick();
        MainActivity21 chapters = next(books, MainActivity21.class);
        assertEquals("Chapter 1. Making a budget", text(row(chapters.wordList, 0), R.id.lesson_action_button));
    }

    static String counters(View row) {
        return text(row, R.id.lesson_title) + "|" + text(row, R.id.lesson_subtitle) + "|" + text(row, R.id.lesson_detail) + "|" + text(row, R.id.lesson_note);
    }

    static int chose(String name) {
        StatDbHelper db = new StatDbHelper(org.robolectric.RuntimeEnvironment.getApplication());
        db.openStatDatabase();
        Cursor c = db.database.rawQuery("SELECT chose FROM allstat21 WHERE name = ?", new String[] {name});
        int chose = c.moveToNext() ? c.getInt(0) : -1;
        c.close();
        db.close();
        return chose;
    }

    @Test
    public void lessonTextsFilterFlagRecountAndOpenTheReader() throws Exception {
        MainActivity2 lessons = openList(R.id.word3);
        row(lessons.bookList, 0).performClick();
        MainActivity21 texts = next(lessons, MainActivity21.class);
        assertEquals("What a bank does", text(row(texts.wordList, 0), R.id.lesson_action_button));
        assertEquals("Interest", text(row(texts.wordList, 1), R.id.lesson_action_button));
        assertEquals("|||", counters(row(texts.wordList, 0)));

        // The check button unflags the first text and stores it; the filters follow the flag.
        row(texts.wordList, 0).findViewById(R.id.lesson_check_button).performClick();
        assertEquals(0, chose("1_1"));
        texts.findViewById(R.id.btn_start).performClick();
        assertEquals(View.GONE, row(texts.wordList, 0).getVisibility());
        assertEquals(View.VISIBLE, row(texts.wordList, 1).getVisibility());
        assertEquals(R.drawable.icon_lock_light, resId(texts.themeIconFirst.getDrawable()));
        texts.findViewById(R.id.btn_game).performClick();
        assertEquals(View.VISIBLE, row(texts.wordList, 0).getVisibility());
        assertEquals(View.GONE, row(texts.wordList, 1).getVisibility());
        assertEquals(R.drawable.icon_marker_long_light, resId(texts.themeIconThird.getDrawable()));
        texts.findViewById(R.id.btn_study).performClick();
        assertEquals(View.VISIBLE, row(texts.wordList, 1).getVisibility());
        assertEquals(R.drawable.icon_eye2_light, resId(texts.themeIconSecond.getDrawable()));

        // A tap on the row counts the text's words by state: none known yet, so all are new.
        row(texts.wordList, 0).findViewById(R.id.lesson_row).performClick();
        StartApp.settle();
        String[] counts = counters(row(texts.wordList, 0)).split("\\|");
        assertEquals("0|0", counts[0] + "|" + counts[1]);
        assertTrue(Integer.parseInt(counts[3]) > 100);
        assertEquals(counts[2], counts[3]);

        // Start stores the flag again (now 1 after a second check) and opens that text.
        row(texts.wordList, 0).findViewById(R.id.lesson_check_button).performClick();
        row(texts.wordList, 0).findViewById(R.id.lesson_action_button).performClick();
        assertEquals(1, chose("1_1"));
        MainActivity211 reader = next(texts, MainActivity211.class);
        assertTrue(reader.mainText.getText().toString().startsWith("What a bank does\nA bank is a business"));
    }

    static void typePage(MainActivity211 reader, String page) {
        reader.pageCounter.performClick();
        assertEquals(View.VISIBLE, reader.pageInput.getVisibility());
        reader.pageInput.setText(page);
        reader.pageInput.onEditorAction(EditorInfo.IME_ACTION_DONE);
    }

    @Test
    public void readerPagesBoldFragmentsWordPanelAndWordStates() throws Exception {
        MainActivity211 reader = openReader();
        assertEquals(2, reader.pages.size());
        assertEquals("1 / 2", reader.pageCounter.getText().toString());
        Spanned page = (Spanned) reader.mainText.getText();
        assertFalse(page.toString().contains("▲"));
        StyleSpan bold = page.getSpans(0, 1, StyleSpan.class)[0];
        assertEquals("What a bank does", page.subSequence(page.getSpanStart(bold), page.getSpanEnd(bold)).toString());
        assertEquals(0, page.getSpans(0, page.getSpanEnd(bold), WordLinkSpan.class).length);
        WordLinkSpan bank = page.getSpans(19, 20, WordLinkSpan.class)[0];
        assertEquals("bank", bank.word);
        assertEquals(reader.getColor(R.color.textcolor_blue), page.getSpans(19, 20, ForegroundColorSpan.class)[0].getForegroundColor());

        reader.nextButton.performClick();
        reader.nextButton.performClick();
        assertEquals("2 / 2", reader.pageCounter.getText().toString());
        reader.prevButton.performClick();
        assertEquals("1 / 2", reader.pageCounter.getText().toString());
        typePage(reader, "9");
        assertEquals("2 / 2", reader.pageCounter.getText().toString());
        typePage(reader, "0");
        assertEquals("1 / 2", reader.pageCounter.getText().toString());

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
        assertEquals(-1, state("deposit"));
        reader.searchInput.setText("вклад");
        reader.underlineButton2.performClick();
        StartApp.settle();
        assertEquals(2, state("deposit"));
        assertFalse(reader.overlayPanel.isShown());
        assertEquals(2, link(reader, "deposit").kind);
        tap(reader, "deposit");
        assertEquals("вклад", reader.searchInput.getText().toString());
        reader.linkLabel.performClick();
        assertEquals("[ru] deposit", reader.searchInput.getText().toString());
        reader.underlineButton1.performClick();
        assertEquals(3, state("deposit"));
        reader.onBackPressed();

        // The info button opens the text's link.
        assertEquals(View.VISIBLE, reader.infoButton.getVisibility());
        reader.infoButton.performClick();
        Intent link = Shadows.shadowOf(reader).getNextStartedActivity();
        assertEquals("https://en.wikipedia.org/wiki/Bank", link.getDataString());
        // A text whose link holds the marker has no info button.
        reader.appState.questionIndex = 2;
        reader.appState.currentWord = "2_2";
        MainActivity211 other = Robolectric.buildActivity(MainActivity211.class).setup().get();
        StartApp.settle();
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
            // Each state's underline mode cycles 0-2 under its own key.
            reader.underlineText3.performClick();
            reader.underlineText3.performClick();
            reader.appState.dbHelper.openStatDatabase();
            reader.appState.dbHelper.saveWordState(1, "1_1", "bank", "банк", 3);
            reader.appState.dbHelper.close();
            reader.underlineText1.performClick();
            assertEquals("2 2 1 null 0", pref("fontname") + " " + pref("podcherkivanie1") + " " + pref("justyfy") + " " + pref("podcherkivanie2") + " " + pref("podcherkivanie3"));
            Spanned page = (Spanned) reader.mainText.getText();
            int at = page.getSpanStart(link(reader, "bank"));
            assertEquals(reader.getColor(R.color.bg_color_green_1), page.getSpans(at, at + 1, android.text.style.BackgroundColorSpan.class)[0].getBackgroundColor());
            reader.aboutLabel.performClick();
            assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());

            MainActivity211 again = Robolectric.buildActivity(MainActivity211.class).setup().get();
            StartApp.settle();
            assertEquals(2, again.fontStyle);
            assertEquals(android.graphics.Typeface.DEFAULT_BOLD, again.fontOption2.getTypeface());
            assertEquals(22, again.fontSize);
            assertEquals(Layout.JUSTIFICATION_MODE_INTER_WORD, again.mainText.getJustificationMode());
            assertEquals("2 1 0", again.underlineMode1 + " " + again.underlineMode2 + " " + again.underlineMode3);
            assertEquals(1, ((Spanned) again.underlineText1.getText()).getSpans(0, 1, android.text.style.BackgroundColorSpan.class).length);
            assertEquals(android.graphics.Typeface.DEFAULT_BOLD, again.aboutLabel.getTypeface());
        } finally {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        }
    }

    @Test
    public void explore() throws Exception {
        MainActivity211 reader = openReader();
        for (String t : StartApp.shownTexts(reader.getWindow().getDecorView())) System.out.println("R: " + t.substring(0, Math.min(80, t.length())));
        tap(reader, "deposit");
        System.out.println("title " + reader.titleLabel.getText() + " link " + reader.linkLabel.getText() + " input " + reader.searchInput.getText() + " overlay " + reader.overlayPanel.isShown());
    }
}
