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

    // A user's tap on the first linked occurrence of word on the page, through the text's touch listener.
    static WordLinkSpan tap(MainActivity211 reader, String word) throws Exception {
        Spanned page = (Spanned) reader.mainText.getText();
        for (WordLinkSpan span : page.getSpans(0, page.length(), WordLinkSpan.class)) {
            if (span.word.equals(word)) {
                int offset = page.getSpanStart(span) + 1;
                Layout layout = reader.mainText.getLayout();
                float x = layout.getPrimaryHorizontal(offset) + reader.mainText.getTotalPaddingLeft();
                float y = layout.getLineBaseline(layout.getLineForOffset(offset)) - 1 + reader.mainText.getTotalPaddingTop();
                long now = SystemClock.uptimeMillis();
                reader.mainText.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
                reader.mainText.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
                StartApp.settle();
                return span;
            }
        }
        throw new AssertionError(word + " is not linked");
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

    @Test
    public void explore() throws Exception {
        MainActivity211 reader = openReader();
        for (String t : StartApp.shownTexts(reader.getWindow().getDecorView())) System.out.println("R: " + t.substring(0, Math.min(80, t.length())));
        WordLinkSpan span = tap(reader, "deposit");
        System.out.println("title " + reader.titleLabel.getText() + " link " + reader.linkLabel.getText() + " input " + reader.searchInput.getText() + " overlay " + reader.overlayPanel.isShown());
    }
}
