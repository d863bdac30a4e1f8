/*
 * Drives the library flow on the app's bundled data. openList feeds a purchase into globals before
 * clicking a menu button, and each helper then clicks through and rebuilds the next activity from
 * the intent the previous one started. Word states are written straight into globalstat.db through
 * StatDbHelper (save) and read back with raw SQL (stat), so the assertions check both screens and
 * stored rows. Tests share the static helpers and the database between steps. Every step that
 * starts loader work is followed by StartApp.settle before views are read.
 */
package com.alritor.financialenglish;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Typeface;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Layout;
import android.text.Spanned;
import android.text.style.*;
import android.view.*;
import android.view.inputmethod.EditorInfo;
import android.widget.*;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.ReaderTask;
import app.ui.StatDbHelper;
import app.ui.WordLinkSpan;

import com.android.billingclient.api.Purchase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;

// Issue 5: Library/Books (behind the purchase gate) -> lessons -> texts -> reader, then rules.
// Native graphics give the page a real layout to tap words in.
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LibraryReaderTest {
    /**
     * texts() reads these counters in this order, so "1|4|2" means one state-1 word, four state-2
     * words and two state-3 words, as the training check below shows.
     */
    static final int[] COUNTERS = {R.id.txt_count1, R.id.txt_count2, R.id.txt_count3};
    /**
     * Views of a lesson-text row in display order. texts(row, ROW) joins them, so "What a bank
     * does||||" is the title followed by four empty labels before any count is computed.
     */
    static final int[] ROW = {R.id.lesson_action_button, R.id.lesson_title, R.id.lesson_subtitle, R.id.lesson_detail, R.id.lesson_note};

    // Home screen, a purchase through the app's purchase callback, then a menu button.
    static MainActivity2 openList(int menuButton) throws Exception {
        MainActivity home = (MainActivity) StartApp.launch();
        // The purchase JSON carries only this app's package name, and the signature string is
        // arbitrary. After this call, the menu click below is expected to start MainActivity2,
        // which next asserts.
        home.globals.b(new o0.e_2(0, ""), java.util.List.of(
                new Purchase("{\"packageName\":\"" + home.getPackageName() + "\"}", "sig")));
        home.findViewById(menuButton).performClick();
        return next(home, MainActivity2.class);
    }

    static <T extends Activity> T next(Activity from, Class<T> type) throws Exception {
        // getNextStartedActivity removes and returns the oldest intent the activity started, so
        // each call consumes one. Asserting the component first gives a clear failure when the
        // wrong screen opened.
        Intent intent = Shadows.shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // The intent is passed on so the new activity receives the extras the previous screen put
        // in it. setup() takes it through create, start, resume and visible.
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        StartApp.settle();
        return activity;
    }

    static View row(RecyclerView list, int i) {
        // RecyclerView attaches children only during layout. A 0 spec (UNSPECIFIED) followed by a
        // fixed 1080x4000 box lays out enough rows for the indices used. getChildAt returns null
        // while no row is attached, which the slow-loader check relies on.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        return list.getChildAt(i);
    }

    static String texts(View root, int... ids) {
        StringBuilder texts = new StringBuilder();
        for (int id : ids) {
            // The separator depends on the builder's length, not the index, so a leading empty
            // label leaves no slot. For example, "" then "x" gives "x", while "x" then "" gives
            // "x|".
            texts.append(texts.length() == 0 ? "" : "|").append(((TextView) root.findViewById(id)).getText());
        }
        return texts.toString();
    }

    static String shown(RecyclerView list) {
        // Joins the visibility constants of the first two rows: "8|0" is View.GONE then
        // View.VISIBLE.
        return row(list, 0).getVisibility() + "|" + row(list, 1).getVisibility();
    }

    static int icon(View image) {
        return Shadows.shadowOf(((ImageView) image).getDrawable()).getCreatedFromResId();
    }

    // Lesson 1's texts; the reader of its first text.
    static MainActivity21 openTexts() throws Exception {
        // word3 is the Library button, and row 0 is lesson 1.
        MainActivity2 lessons = openList(R.id.word3);
        row(lessons.bookList, 0).performClick();
        return next(lessons, MainActivity21.class);
    }

    static MainActivity211 openReader() throws Exception {
        MainActivity21 texts = openTexts();
        // Only the action button opens the reader; a tap on the row itself counts words, as the
        // lesson-texts test shows.
        row(texts.wordList, 0).findViewById(R.id.lesson_action_button).performClick();
        return next(texts, MainActivity211.class);
    }

    static WordLinkSpan link(MainActivity211 r, String word) {
        Spanned page = (Spanned) r.mainText.getText();
        // Returns the first WordLinkSpan whose word equals the argument exactly, with case
        // counting, or null when the page has none.
        for (WordLinkSpan span : page.getSpans(0, page.length(), WordLinkSpan.class)) {
            if (span.word.equals(word)) {
                return span;
            }
        }
        return null;
    }

    // A finger on the word's first link, dispatched through the window at the word's place on screen.
    static void tap(MainActivity211 r, String word) throws Exception {
        // Adding 1 puts the touch inside the word's first character rather than on its left edge.
        // The y is one pixel above the baseline, so it falls on that line's glyphs and not on the
        // next line.
        int offset = ((Spanned) r.mainText.getText()).getSpanStart(link(r, word)) + 1;
        Layout layout = r.mainText.getLayout();
        int[] at = new int[2];
        r.mainText.getLocationInWindow(at);
        float x = at[0] + layout.getPrimaryHorizontal(offset);
        float y = at[1] + layout.getLineBaseline(layout.getLineForOffset(offset)) - 1;
        long now = SystemClock.uptimeMillis();
        View window = r.getWindow().getDecorView();
        // A down and an up at the same time and place. Sending them through the decor view lets
        // the hierarchy's own hit testing pick the TextView under the point.
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
        // The tap may start loader work, so settle lets it post back before the caller reads the
        // panel.
        StartApp.settle();
    }

    // A globalstat.db query's first row, columns joined by spaces ("" for none).
    static String stat(String sql) {
        // Each query uses a fresh helper that is closed afterwards, so every read sees what
        // earlier writes stored.
        StatDbHelper db = new StatDbHelper(RuntimeEnvironment.getApplication());
        db.openStatDatabase();
        Cursor c = db.database.rawQuery(sql, null);
        StringBuilder row = new StringBuilder();
        // moveToFirst is checked on every pass. With no row the loop never runs and "" comes back,
        // which the tests use to assert that nothing was stored.
        for (int i = 0; c.moveToFirst() && i < c.getColumnCount(); i++) {
            row.append(i == 0 ? "" : " ").append(c.getString(i));
        }
        c.close();
        db.close();
        return row.toString();
    }

    static void save(String word, int state) {
        StatDbHelper db = new StatDbHelper(RuntimeEnvironment.getApplication());
        db.openStatDatabase();
        // Every save uses the same fixed arguments, so saving one word twice exercises the update
        // path. The COUNT check on 'bank' below shows the second state replacing the first in a
        // single row.
        db.saveWordState(1, "1_1", word, "", state);
        db.close();
    }

    @Test
    public void listsShowRowsCountersAndTrainingNeedsSixWords() throws Exception {
        // A slow loader: a post to the main thread locks the main queue, so while the test holds
        // it the loader thread waits, and the list is laid out before any count is loaded.
        MainActivity2 lessons;
        synchronized (Looper.getMainLooper().getQueue()) {
            lessons = openList(R.id.word3);
            // No row is attached yet, because nothing the loader posted has run while the queue is
            // held.
            assertNull(row(lessons.bookList, 0));
        }
        StartApp.settle();
        RecyclerView list = lessons.bookList;
        View first = row(list, 0);
        assertEquals("Money and banks|How banks take deposits and make loans|2", texts(first, R.id.txt_title2, R.id.txt_desc2, R.id.txt_badge));
        assertEquals(R.drawable.image_library_1, icon(first.findViewById(R.id.image_letter)));
        // On this data, row 2's description label is GONE.
        assertEquals(View.GONE, row(list, 2).findViewById(R.id.txt_desc2).getVisibility());
        assertEquals("0|0|0", texts(lessons.rootLayout, COUNTERS));
        // Half alpha goes with an inactive button, and the click below must start nothing.
        assertEquals(0.5f, lessons.startButton.getAlpha(), 0);
        lessons.startButton.performClick();
        assertNull(Shadows.shadowOf(lessons).getNextStartedActivity());

        // 4 words in state 2 and 2 in state 3 turn the button on; state 1 does not count.
        String[] words = {"bank", "loan", "deposit", "interest", "mortgage", "borrower", "money"};
        for (int i = 0; i < 7; i++) {
            // i 0-3 get state 2, i 4-5 get state 3, and i 6 gets state 1: four, two and one words.
            save(words[i], i < 4 ? 2 : i < 6 ? 3 : 1);
        }
        // onResume is called directly, so the screen re-reads the counts without a lifecycle pass;
        // settle then runs the reload.
        lessons.onResume();
        StartApp.settle();
        assertEquals("1|4|2", texts(lessons.rootLayout, COUNTERS));
        assertEquals(1f, lessons.startButton.getAlpha(), 0);
        lessons.startButton.performClick();
        MainActivity11 stats = next(lessons, MainActivity11.class);
        // Issue 16: the library's word quiz, each due word (state 2) keyed by itself.
        save("fee", 2);
        save("cash", 2);
        stats.findViewById(R.id.button14).performClick();
        MainActivity111 quiz = next(stats, MainActivity111.class);
        assertEquals(new java.util.HashSet<>(java.util.List.of("bank", "loan", "deposit", "interest", "fee", "cash")), new java.util.HashSet<>(quiz.answerQueue));
        // One options entry per queued answer.
        assertEquals(6, quiz.optionsQueue.size());

        // word4 is the Books button. openList launches a fresh home screen and purchase again.
        MainActivity2 books = openList(R.id.word4);
        first = row(books.bookList, 0);
        assertEquals("A short guide to personal finance", texts(first, R.id.txt_title2));
    }

    @Test
    public void lessonTextsFilterFlagCountAndOpenTheReader() throws Exception {
        MainActivity21 texts = openTexts();
        RecyclerView list = texts.wordList;
        assertEquals("What a bank does||||", texts(row(list, 0), ROW));
        assertEquals("Interest", texts(row(list, 1), R.id.lesson_action_button));

        // The check button unflags and stores; the filters follow the flag.
        row(list, 0).findViewById(R.id.lesson_check_button).performClick();
        assertEquals("0", stat("SELECT chose FROM allstat21 WHERE name = '1_1'"));
        texts.findViewById(R.id.btn_start).performClick();
        // With row 0 unflagged, start hides it and keeps row 1, game shows only row 0, and study
        // shows both. Start and game split the rows by flag, and study clears the filter.
        assertEquals("8|0", shown(list));
        // Each filter also swaps a header icon; the first and third icons are checked here.
        assertEquals(R.drawable.icon_lock_light, icon(texts.themeIconFirst));
        texts.findViewById(R.id.btn_game).performClick();
        assertEquals("0|8", shown(list));
        assertEquals(R.drawable.icon_marker_long_light, icon(texts.themeIconThird));
        texts.findViewById(R.id.btn_study).performClick();
        assertEquals("0|0", shown(list));

        // A tap on the row counts the text's distinct words by state: 3 | 2 | 1 and new | new.
        save("bank", 2);
        save("bank", 3);
        save("loan's", 2);
        save("deposit", 1);
        // Saving 2 and then 3 for bank leaves one row holding 3.
        assertEquals("1 3", stat("SELECT COUNT(*), sostoyanie FROM allstat20 WHERE word = 'bank'"));
        // The replacement text mixes case, an apostrophe, a marker-wrapped word, punctuation, and
        // the words the, an and a.
        texts.texts.set(0, "Bank bank BANK loan's ▲▲▲▲deposit▲▲▲▲ fee, the an a cash.");
        row(list, 0).findViewById(R.id.lesson_row).performClick();
        StartApp.settle();
        // Distinct words: bank (state 3) counts 1, loan's (state 2) counts 1, and deposit (state
        // 1) plus new fee and cash count 3. The new fee and cash alone count 2. Bank, bank and
        // BANK collapse into one word, and the, an and a are not counted.
        assertEquals("What a bank does|1|1|3|2", texts(row(list, 0), ROW));
        // The same four numbers are stored on the text's allstat21 row.
        assertEquals("1 1 3 2", stat("SELECT count1, count2, count3, count4 FROM allstat21 WHERE name = '1_1'"));

        // Start stores the flag (set again by a check) and opens the text.
        row(list, 0).findViewById(R.id.lesson_check_button).performClick();
        row(list, 0).findViewById(R.id.lesson_action_button).performClick();
        // Start stored chose 1 because the second check flagged the row again.
        assertEquals("1", stat("SELECT chose FROM allstat21 WHERE name = '1_1'"));
        MainActivity211 r = next(texts, MainActivity211.class);
        // The page begins with the text's title line, then its body.
        assertTrue(r.mainText.getText().toString().startsWith("What a bank does\nA bank"));
    }

    // A click; after one on the page counter, a typed page number.
    static String turn(MainActivity211 r, View click, String typed) {
        click.performClick();
        if (typed != null) {
            r.pageInput.setText(typed);
            r.pageInput.onEditorAction(EditorInfo.IME_ACTION_DONE);
        }
        return r.pageCounter.getText().toString();
    }

    @Test
    public void readerTurnsPagesAndStoresTappedWords() throws Exception {
        MainActivity211 r = openReader();
        // Prev on the first page stays at 1 of 2.
        assertEquals("1 / 2", turn(r, r.prevButton, null));
        turn(r, r.nextButton, null);
        // Next on the last page stays at 2 of 2.
        assertEquals("2 / 2", turn(r, r.nextButton, null));
        assertEquals("1 / 2", turn(r, r.prevButton, null));
        // Typed numbers are clamped: 9 goes to the last page and 0 to the first.
        assertEquals("2 / 2", turn(r, r.pageCounter, "9"));
        assertEquals("1 / 2", turn(r, r.pageCounter, "0"));
        Spanned page = (Spanned) r.mainText.getText();
        // Characters 19 to 20 of page 1 carry the blue text colour; only the colour is pinned
        // here.
        assertEquals(r.getColor(R.color.textcolor_blue), page.getSpans(19, 20, ForegroundColorSpan.class)[0].getForegroundColor());

        // Issue 10: the page's first line lies in the window between the action bar and the page
        // bar, and no view of the home screen shows.
        int[] text = new int[2];
        int[] bar = new int[2];
        r.mainText.getLocationInWindow(text);
        r.menuPanel.getLocationInWindow(bar);
        Layout layout = r.mainText.getLayout();
        // The content top is taken as the decor height minus the content height, i.e. everything
        // above the content, such as the action bar.
        int contentTop = r.getWindow().getDecorView().getHeight() - r.findViewById(android.R.id.content).getHeight();
        // The first line's bottom must not pass the page bar's top, so no text of that line sits
        // under the bar.
        assertTrue(contentTop <= text[1] && text[1] + layout.getLineBottom(0) <= bar[1]);
        assertTrue(bar[1] + r.menuPanel.getHeight() <= r.getWindow().getDecorView().getHeight());
        // Each id must be found, since findViewById returning null would throw on isShown; each
        // view must also be hidden.
        for (int home : new int[] {R.id.titleText, R.id.webView, R.id.word1, R.id.carouselScrollView, R.id.pager}) {
            assertFalse(r.findViewById(home).isShown());
        }

        // The panel: the word, its sentence, the stand-in's translations, the stored one.
        tap(r, "deposit");
        assertTrue(r.overlayPanel.isShown());
        String sentence = "When you put money into a bank account, you make a deposit.";
        // titleLabel holds the tapped word's sentence, a blank line, then the translation in
        // brackets.
        assertEquals(sentence + "\n\n([ru] " + sentence + ")", r.titleLabel.getText().toString());
        assertEquals("deposit - [ru] deposit|", texts(r.overlayPanel, R.id.link_label, R.id.editText));
        // An empty input stores nothing; a typed one is stored with the button's state.
        r.underlineButton1.performClick();
        // An empty result means no allstat20 row exists for deposit.
        assertEquals("", stat("SELECT * FROM allstat20 WHERE word = 'deposit'"));
        r.searchInput.setText("вклад");
        r.underlineButton2.performClick();
        StartApp.settle();
        // The row's columns in table order are the word, the typed text, and state 2 from
        // underlineButton2.
        assertEquals("deposit вклад 2", stat("SELECT * FROM allstat20 WHERE word = 'deposit'"));
        // The link's kind follows the stored state, so the page was re-marked after the save.
        assertEquals(2, link(r, "deposit").kind);
        tap(r, "deposit");
        // A second tap fills the input from the stored row.
        assertEquals("вклад", r.searchInput.getText().toString());
        r.underlineButton1.performClick();
        // underlineButton1 with text present updates the same row to state 3 instead of adding
        // another.
        assertEquals("1 вклад 3", stat("SELECT COUNT(*), perevod, sostoyanie FROM allstat20 WHERE word = 'deposit'"));

        // The info button opens the link; a text whose link holds the marker has none.
        r.infoButton.performClick();
        assertEquals("https://en.wikipedia.org/wiki/Bank", Shadows.shadowOf(r).getNextStartedActivity().getDataString());
        // The second reader is built with no intent after these fields change. Its info button
        // ends GONE while r's stays VISIBLE.
        r.appState.questionIndex = 2;
        r.appState.currentWord = "2_2";
        MainActivity211 other = Robolectric.buildActivity(MainActivity211.class).setup().get();
        assertEquals(View.VISIBLE + "|" + View.GONE, r.infoButton.getVisibility() + "|" + other.infoButton.getVisibility());
    }

    @Test
    public void readerSettingsApplyOnTheNextStart() throws Exception {
        MainActivity211 r = openReader();
        r.settingsButton.performClick();
        assertTrue(r.searchPanel.isShown());
        r.fontOption2.performClick();
        r.fontSizeSeekBar.setProgress(22);
        // None of these settings is asserted on this reader; they are read back from the reader
        // built at the end.
        r.underlineRow.performClick();
        // Underline modes cycle 0-2, each under its own key; the page is recoloured.
        r.underlineText3.performClick();
        // Modes start at 1, as mode 2, never clicked, shows. Two clicks on text 3 go 1 to 2 to 0,
        // and one click on text 1 goes 1 to 2, giving the "2 1 0" read back below.
        r.underlineText3.performClick();
        save("bank", 3);
        r.underlineText1.performClick();
        Spanned page = (Spanned) r.mainText.getText();
        int at = page.getSpanStart(link(r, "bank"));
        // With mode 1 at 2, bank (state 3) gets the green background span.
        assertEquals(r.getColor(R.color.bg_color_green_1), page.getSpans(at, at + 1, BackgroundColorSpan.class)[0].getBackgroundColor());
        // "Day" sets the night mode ("Night" would recreate earlier tests' activities).
        r.dayModeLabel.performClick();
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
        // The default night mode is static and outlives this test, so it is put back.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);

        MainActivity211 again = Robolectric.buildActivity(MainActivity211.class).setup().get();
        StartApp.settle();
        assertEquals("2 22 2 1 0", again.fontStyle + " " + again.fontSize + " " + again.underlineMode1 + " " + again.underlineMode2 + " " + again.underlineMode3);
        assertEquals(Layout.JUSTIFICATION_MODE_INTER_WORD, again.mainText.getJustificationMode());
        assertSame(Typeface.DEFAULT_BOLD, again.fontOption2.getTypeface());
    }

    @Test
    public void pagesEndAtLineEndsMarkersLeaveBoldUnlinkedText() throws Exception {
        MainActivity211 r = openReader();
        // Builds "0", then 29 times sixteen " word" plus a newline and the next number: 30 long
        // lines.
        StringBuilder text = new StringBuilder("0");
        for (int i = 1; i < 30; i++) {
            text.append(" word".repeat(16)).append('\n').append(i);
        }
        // The same text is checked once with newlines and once as a single paragraph.
        for (String pageText : new String[] {text.toString(), text.toString().replace('\n', ' ')}) {
            r.pageText = pageText;
            r.pages.clear();
            // run() executes the task on this thread. With newlines the text splits into two
            // pages, and without them it stays as one. Joining the pages with "\n" gives the text
            // back, so a page break only ever replaces a newline.
            new ReaderTask(r, 5).run();
            assertEquals(pageText.contains("\n") ? 2 : 1, r.pages.size());
            assertEquals(pageText, String.join("\n", r.pages));
        }

        // Marker-wrapped runs become bold and lose their markers.
        r.pages.set(0, "▲▲▲▲Loans▲▲▲▲\nThe bank lends an amount to USA firms, a theory's ▲▲▲▲interest▲▲▲▲ rate.");
        r.showPage();
        Spanned page = (Spanned) r.mainText.getText();
        assertEquals("Loans\nThe bank lends an amount to USA firms, a theory's interest rate.", page.toString());
        StringBuilder found = new StringBuilder();
        for (StyleSpan span : page.getSpans(0, page.length(), StyleSpan.class)) {
            found.append(page.subSequence(page.getSpanStart(span), page.getSpanEnd(span))).append(' ');
        }
        for (WordLinkSpan span : page.getSpans(0, page.length(), WordLinkSpan.class)) {
            found.append(span.word).append(' ');
        }
        // Bold spans come first (Loans, interest), then linked words. The, an, a, USA and the
        // marked words stay unlinked, while theory's keeps its apostrophe.
        assertEquals("Loans interest bank lends amount to firms theory's rate ", found.toString());
    }
}
