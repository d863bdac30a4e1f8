/*
 * Keeps the activity's search results in step with the SearchView: each text change rebuilds the
 * list of matching row indices, and each submit steps to the next match. It shares scrollIndex and
 * scrollPositions with the activity and hands off to restoreScrollPosition after each change.
 */
package app.ui;

import android.widget.SearchView;

import com.alritor.financialenglish.MainActivity3;

import java.util.ArrayList;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

public final class SearchQueryListener implements SearchView.OnQueryTextListener {

    public final MainActivity3 activity;

    public SearchQueryListener(MainActivity3 activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onQueryTextChange(String pattern) {
        // Resetting before the rebuild makes the first match of the new result list the current
        // one after any edit.
        activity.scrollIndex = 0;
        Pattern compiledPattern;
        try {
            compiledPattern = Pattern.compile(pattern, Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE);
        } catch (PatternSyntaxException e) {
            // Search literally when the query is not a valid regular expression
            compiledPattern = Pattern.compile(Pattern.quote(pattern), Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE);
        }
        // Indices point into filteredTitles, and titleIds and titleNames are read at the same
        // index, so those three lists must be the same length.
        activity.scrollPositions = new ArrayList<Integer>();
        int idx = 0;
        while (idx < activity.filteredTitles.size()) {
            // The three entries are joined with newlines so one pattern can hit any of them, and
            // find() matches anywhere rather than requiring the whole string.
            String text = activity.filteredTitles.get(idx) + "\n" + activity.titleIds.get(idx) + "\n" + activity.titleNames.get(idx);
            if (compiledPattern.matcher(text).find()) {
                activity.scrollPositions.add(idx);
            }
            ++idx;
        }
        activity.restoreScrollPosition();
        return false;
    }

    @Override
    public final boolean onQueryTextSubmit(String query) {
        // With three matches, submits move to index 1, then 2, then wrap to 0. With no matches,
        // size 0 is never greater than the index, so the index stays 0.
        ++activity.scrollIndex;
        int index = activity.scrollIndex;
        if (activity.scrollPositions.size() <= index) {
            activity.scrollIndex = 0;
        }
        activity.restoreScrollPosition();
        return true;
    }
}
