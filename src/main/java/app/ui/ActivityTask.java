/*
 * Applies one MainActivity113 action per instance, with the action code fixed at construction.
 * Actions 1 and 3 set the label typefaces directly, so they must run on the UI thread. Action 2
 * calls showNextQuestion on whatever thread runs the task. Action 0 and every other code only post
 * a new task to the UI thread, so they may run on any thread.
 */
package app.ui;

import android.graphics.Typeface;

import com.alritor.financialenglish.MainActivity113;

/**
 * Action 0 posts action 3 to the UI thread, which bolds the night-mode label. Any action above 3
 * posts action 1, which bolds the day-mode label.
 */
public final class ActivityTask implements Runnable {
    public final int action;
    public final MainActivity113 activity;

    public ActivityTask(MainActivity113 activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void run() {
        final MainActivity113 activity = this.activity;
        switch (action) {
            case 0: {
                activity.runOnUiThread(new ActivityTask(activity, 3));
                break;
            }
            case 1: {
                activity.dayModeLabel.setTypeface(Typeface.DEFAULT_BOLD);
                activity.nightModeLabel.setTypeface(Typeface.DEFAULT);
                break;
            }
            case 2:
                // No thread switch happens here, unlike actions 0 and the default.
                activity.showNextQuestion();
                break;
            case 3: {
                activity.dayModeLabel.setTypeface(Typeface.DEFAULT);
                activity.nightModeLabel.setTypeface(Typeface.DEFAULT_BOLD);
                break;
            }
            default:
                // Negative codes also land here and post action 1, just like codes above 3.
                activity.runOnUiThread(new ActivityTask(activity, 1));
                break;
        }
    }
}
