/*
 * Switches MainActivity21's statAdapter between three layout modes: action 0 sets mode 0, action 1
 * sets mode 1, and any other action sets mode 2. Each click notifies every row and then calls the
 * activity's onResume directly, so whatever onResume reloads is refreshed as well.
 */
package app.ui;

import android.view.View;

import com.alritor.financialenglish.MainActivity21;

public final class LevelClickListener implements View.OnClickListener {
    public final int action;
    public final MainActivity21 activity;

    public LevelClickListener(MainActivity21 activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        final MainActivity21 activity = this.activity;
        switch (action) {
            case 0: {
                ChapterAdapter levelSettings = activity.statAdapter;
                levelSettings.layoutMode = 0;
                // The mode is assigned before the notify, so rows rebound afterwards see the new
                // value.
                levelSettings.notifyDataSetChanged();
                activity.onResume();
                break;
            }
            case 1: {
                ChapterAdapter levelSettings = activity.statAdapter;
                levelSettings.layoutMode = 1;
                levelSettings.notifyDataSetChanged();
                activity.onResume();
                break;
            }
            default:
                ChapterAdapter levelSettings = activity.statAdapter;
                levelSettings.layoutMode = 2;
                levelSettings.notifyDataSetChanged();
                activity.onResume();
                break;
        }
    }
}
