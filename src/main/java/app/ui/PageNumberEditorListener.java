/*
 * Handles the Done key of the page-number field by hiding the soft keyboard, showing the main and
 * menu panels, and hiding the search, overlay and page-input views. If text was typed, it then
 * converts it to a clamped pageIndex on the activity and calls showPage. Done returns true to mark
 * the action handled.
 */
package app.ui;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.alritor.financialenglish.MainActivity211;

public final class PageNumberEditorListener implements TextView.OnEditorActionListener {
    public final MainActivity211 activity;

    public PageNumberEditorListener(MainActivity211 activity2) {
        this.activity = activity2;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        // Other actions return false so the default handling still runs.
        if (i == EditorInfo.IME_ACTION_DONE) {
            ((InputMethodManager) textView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(
                    textView.getWindowToken(), 0);
            // Panels switch before parsing, so an empty field still closes the page input.
            this.activity.mainPanel.setVisibility(View.VISIBLE);
            this.activity.menuPanel.setVisibility(View.VISIBLE);
            this.activity.searchPanel.setVisibility(View.GONE);
            this.activity.overlayPanel.setVisibility(View.GONE);
            this.activity.pageInput.setVisibility(View.GONE);
            // Empty input leaves pageIndex unchanged and skips showPage.
            if (this.activity.pageInput.getText().length() > 0) {
                int pageControl;
                try {
                    pageControl = Integer.parseInt(this.activity.pageInput.getText()
                            .toString());
                } catch (NumberFormatException e) {
                    // Non-numeric text lands here too, and so goes to the last page.
                    pageControl = Integer.MAX_VALUE;
                }
                // Input is 1-based and clamped: 0 or less gives index 0, 3 gives index 2, and
                // anything past pages.size() gives the last page, a number too long for an int too.
                if (pageControl <= 0) {
                    this.activity.pageIndex = 0;
                } else if (pageControl <= this.activity.pages.size()) {
                    this.activity.pageIndex = pageControl - 1;
                } else {
                    // With an empty pages list this sets pageIndex to -1.
                    this.activity.pageIndex = this.activity.pages.size() - 1;
                }
                this.activity.showPage();
            }
            return true;
        }
        return false;
    }
}
