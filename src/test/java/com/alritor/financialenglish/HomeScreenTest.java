/*
 * Launches the app through the shared start helper and checks the home screen once loader work has
 * settled: the title and percentage labels, the five menu button labels, and that the first
 * button's label equals entry 1 of the globals' wordsFirst list. It also checks that the reader's
 * expandable panels stay hidden while the Texts button shows.
 */
package com.alritor.financialenglish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// Issue 2: the app starts as the README's start does and the home screen shows data from its
// databases: the carousel's first entry (keyword 1000 with its percentage) and the menu labels.
@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

    @Test
    public void homeScreenShowsTheFirstCarouselEntryAndTheMenuLabels() throws Exception {
        MainActivity activity = (MainActivity) StartApp.launch();
        assertEquals("Financial English", activity.wordText.getText().toString());
        assertEquals("0%", activity.meaningText.getText().toString());
        // The label is read from globals.wordsFirst at index 1, so together with the next
        // assertion this pins that list entry to "About".
        assertEquals(activity.globals.wordsFirst.get(1), ((Button) activity.findViewById(R.id.word1)).getText().toString());
        assertEquals("About", ((Button) activity.findViewById(R.id.word1)).getText().toString());
        assertEquals("Dictionary", ((Button) activity.findViewById(R.id.word2)).getText().toString());
        assertEquals("Library", ((Button) activity.findViewById(R.id.word3)).getText().toString());
        assertEquals("Books", ((Button) activity.findViewById(R.id.word4)).getText().toString());
        assertEquals("Texts", ((Button) activity.findViewById(R.id.wordCalc)).getText().toString());
        // Issue 10: the reader's panels share the layout but show nothing here.
        assertTrue(activity.findViewById(R.id.wordCalc).isShown());
        // isShown is false when the view or any ancestor is not visible, so this checks that the
        // panels are hidden on screen, not just that their own visibility flag is set.
        assertFalse(activity.findViewById(R.id.expandablepanel_1).isShown() || activity.findViewById(R.id.expandablepanel_2).isShown());
    }
}
