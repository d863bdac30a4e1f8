/*
 * Opens the Texts screen from the home screen's button and keeps its ActivityController so a test
 * can pause and resume the same activity. After every action, settle waits for loaders, advances
 * the main looper clock for delayed work and animations, and forces a 480x400 layout. row scrolls
 * a position to the top before reading its view, since only a few rows are laid out at that size,
 * and firstShown reports which row a search scrolled to. The tests cover the material list, a
 * material's rows, search scrolling and tap translation.
 */
package com.alritor.financialenglish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

// Issue 6: the Texts screen (home screen's Texts button -> MainActivity3) on the app's own data:
// materials 1 "Banking glossary", 2 "Accounting glossary", 3 "Business idioms" (its examples are
// not translated: column_3 = 0), each with 8 rows of its own database.
@RunWith(RobolectricTestRunner.class)
public class TextsScreenTest {

    /**
     * Set by openTexts; backReopenAndResumeKeepTheExpectedList uses it to pause and resume.
     */
    ActivityController<MainActivity3> controller;

    MainActivity3 openTexts() throws Exception {
        MainActivity home = (MainActivity) StartApp.launch();
        // wordCalc is the Texts button. Its started intent is then built into MainActivity3.
        home.findViewById(R.id.wordCalc).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        controller = Robolectric.buildActivity(MainActivity3.class, intent).setup();
        settle(controller.get());
        return controller.get();
    }

    // Lets the loader threads finish, runs what they posted and the animations, then lays the
    // screen out on a small window (a few rows of a material fit).
    static void settle(MainActivity3 activity) throws Exception {
        for (int i = 0; i < 10; i++) {
            Thread.sleep(50);
            // idleFor advances the looper clock 100 ms per round, so delayed posts and animation
            // frames due within about a second run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        View root = activity.getWindow().getDecorView();
        // Exact 480x400 specs make the layout independent of the default display size.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 400);
    }

    static MainActivity3 openMaterial(MainActivity3 texts, int index) throws Exception {
        // mainRecycler's children are indexed by attached position. All three fit, so index 0 is
        // Banking glossary and index 2 is Business idioms.
        texts.mainRecycler.getChildAt(index).performClick();
        settle(texts);
        return texts;
    }

    static View row(MainActivity3 texts, int position) throws Exception {
        ((LinearLayoutManager) texts.resultRecycler.getLayoutManager()).scrollToPositionWithOffset(position, 0);
        settle(texts);
        return texts.resultRecycler.getLayoutManager().findViewByPosition(position);
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    static int firstShown(MainActivity3 texts) throws Exception {
        settle(texts);
        return ((LinearLayoutManager) texts.resultRecycler.getLayoutManager()).findFirstVisibleItemPosition();
    }

    @Test
    public void materialsListShowsEachMaterialWithItsPictureAndTitle() throws Exception {
        MainActivity3 texts = openTexts();
        RecyclerView list = texts.mainRecycler;
        // All three materials are attached at once in the small window.
        assertEquals(3, list.getChildCount());
        String[] titles = {"Banking glossary", "Accounting glossary", "Business idioms"};
        int[] pictures = {R.drawable.image_materials_1, R.drawable.image_materials_2, R.drawable.image_materials_3};
        for (int i = 0; i < 3; i++) {
            assertEquals(titles[i], text(list.getChildAt(i), R.id.item_zelbo));
            ImageView picture = list.getChildAt(i).findViewById(R.id.item_batya);
            assertEquals(pictures[i], shadowOf(picture.getDrawable()).getCreatedFromResId());
        }
        // The search box and the rows stay hidden until a material opens.
        assertEquals(View.GONE, texts.searchView.getVisibility());
        assertEquals(View.GONE, texts.resultRecycler.getVisibility());
    }

    @Test
    public void openingAMaterialShowsItsRowsAndBackReturnsToTheMaterials() throws Exception {
        MainActivity3 texts = openMaterial(openTexts(), 0);
        assertTrue(texts.resultRecycler.isShown());
        assertTrue(texts.searchView.isShown());
        assertFalse(texts.mainRecycler.isShown());
        // The adapter holds all 8 rows even though only some are laid out.
        assertEquals(8, texts.resultRecycler.getAdapter().getItemCount());
        View first = row(texts, 0);
        assertEquals("ATM", text(first, R.id.text_title));
        assertEquals("A machine that lets bank customers take out cash and check their balance.", text(first, R.id.text_subtitle));
        assertEquals("I took fifty dollars out of the ATM.", text(first, R.id.text_detail));
        View savings = row(texts, 6);
        assertEquals("savings account", text(savings, R.id.text_title));
        // On this data, row 6's detail label is GONE.
        assertEquals(View.GONE, savings.findViewById(R.id.text_detail).getVisibility());

        // Back with a material open stays in the activity and swaps the views back.
        texts.onBackPressed();
        settle(texts);
        assertTrue(texts.mainRecycler.isShown());
        assertFalse(texts.resultRecycler.isShown());
        assertFalse(texts.searchView.isShown());
        assertEquals("Banking glossary", text(texts.mainRecycler.getChildAt(0), R.id.item_zelbo));
    }

    @Test
    public void typingScrollsToTheFirstMatchAndSubmitStepsOnAndWraps() throws Exception {
        MainActivity3 texts = openMaterial(openTexts(), 0);
        // "card": row 2 "credit card" and row 5 "PIN" (... your bank card.)
        texts.searchView.setQuery("card", false);
        // Typing without submitting scrolls to the first match, row 2.
        assertEquals(2, firstShown(texts));
        texts.searchView.setQuery("card", true);
        // Each submit moves to the next match: row 5, then back to row 2, since only two rows
        // match.
        assertEquals(5, firstShown(texts));
        texts.searchView.setQuery("card", true);
        assertEquals(2, firstShown(texts));
    }

    @Test
    public void tapOnEachPartShowsItsTranslationInBracketsOnceTheModelIsReady() throws Exception {
        MainActivity3 texts = openMaterial(openTexts(), 0);
        // translatorReady is 1 after settle, set during loading without any tap.
        assertEquals(1, texts.translatorReady);
        row(texts, 0).findViewById(R.id.text_title).performClick();
        row(texts, 0).findViewById(R.id.text_subtitle).performClick();
        row(texts, 0).findViewById(R.id.text_detail).performClick();
        View first = row(texts, 0);
        // Each tapped part gets a blank line and its bracketed translation appended.
        assertEquals("ATM\n\n([ru] ATM)", text(first, R.id.text_title));
        assertEquals("A machine that lets bank customers take out cash and check their balance.\n\n"
                + "([ru] A machine that lets bank customers take out cash and check their balance.)", text(first, R.id.text_subtitle));
        assertEquals("I took fifty dollars out of the ATM.\n\n([ru] I took fifty dollars out of the ATM.)", text(first, R.id.text_detail));
    }

    // Rules of search: a valid pattern is a case-insensitive regular expression over the row's
    // text, interpretation and example; an invalid one is searched literally; no match moves nothing.
    @Test
    public void searchPatternsRegexLiteralAndNoMatch() throws Exception {
        MainActivity3 texts = openMaterial(openTexts(), 2);
        texts.searchView.setQuery("CUT CORN.RS", false);
        // The dot in the pattern matches any character, and case is ignored, so row 4 comes to the
        // top.
        assertEquals(4, firstShown(texts));
        texts.searchView.setQuery("?", false);
        View ballpark = texts.resultRecycler.getLayoutManager().findViewByPosition(5);
        // Only visibility is checked for row 5, since it need not be first in the window.
        assertTrue(ballpark != null && ballpark.isShown());
        texts.searchView.setQuery("cash cow", false);
        assertEquals(2, firstShown(texts));
        texts.searchView.setQuery("no such words", false);
        // Neither typing nor submitting an unmatched query moves the list from row 2.
        assertEquals(2, firstShown(texts));
        texts.searchView.setQuery("no such words", true);
        assertEquals(2, firstShown(texts));
    }

    // Rules of translation: nothing is asked before the client reports ready, nor for a part its
    // material switches off (Business idioms: examples); a part asks once until its row is bound
    // again, and the answer replaces the earlier one.
    @Test
    public void tapTranslatesOnlyWhenReadyAndAllowedAndOnceUntilRebound() throws Exception {
        MainActivity3 texts = openMaterial(openTexts(), 2);
        texts.translatorReady = 0; // as before the client's ready callback (case 27) has run
        row(texts, 0).findViewById(R.id.text_title).performClick();
        // A tap before ready leaves the text unchanged and its listener in place.
        assertEquals("in the black", text(row(texts, 0), R.id.text_title));
        assertTrue(row(texts, 0).findViewById(R.id.text_title).hasOnClickListeners());

        texts.translatorReady = 1;
        row(texts, 0).findViewById(R.id.text_detail).performClick();
        // Material 3's examples stay untranslated even when ready.
        assertEquals("After two difficult years the company is back in the black.", text(row(texts, 0), R.id.text_detail));

        TextView title = row(texts, 0).findViewById(R.id.text_title);
        title.performClick();
        // A tap removes the listener until the answer rebinds the row.
        assertFalse(title.hasOnClickListeners());
        title = row(texts, 0).findViewById(R.id.text_title);
        assertEquals("in the black\n\n([ru] in the black)", title.getText().toString());
        // Rebinding with the answer restores the listener, so the part can ask again.
        assertTrue(title.hasOnClickListeners());
        title.performClick();
        // The repeated answer replaces the earlier one instead of appending, so the text is
        // unchanged.
        assertEquals("in the black\n\n([ru] in the black)", text(row(texts, 0), R.id.text_title));
    }

    // Rules of the screen: back with a material open returns to the materials, the next back
    // leaves; another material replaces the rows; a resume reloads the materials without
    // doubling them and leaves an open material shown.
    @Test
    public void backReopenAndResumeKeepTheExpectedList() throws Exception {
        MainActivity3 texts = openMaterial(openTexts(), 0);
        texts.onBackPressed();
        settle(texts);
        openMaterial(texts, 2);
        // Material 3's 8 rows replace material 1's instead of adding to them.
        assertEquals(8, texts.resultRecycler.getAdapter().getItemCount());
        assertEquals("in the black", text(row(texts, 0), R.id.text_title));

        // pause and resume reload the materials while material 3 stays open.
        controller.pause().resume();
        settle(texts);
        assertTrue(texts.resultRecycler.isShown());
        assertFalse(texts.mainRecycler.isShown());
        texts.onBackPressed();
        settle(texts);
        // The resume's reload left 3 materials, not 6.
        assertEquals(3, texts.mainRecycler.getAdapter().getItemCount());
        assertFalse(texts.isFinishing());
        texts.onBackPressed();
        // The second back, with no material open, finishes the activity.
        assertTrue(texts.isFinishing());
    }
}
