/*
 * Click listener on the settings screen that flips one voice flag on the activity, saves it in
 * app.prefs under the key voice1 or voice2, then redraws the screen. The in-memory field changes
 * first, so the saved value and the redraw both use the new value.
 */
package app.ui;

import android.content.SharedPreferences;
import android.view.View;

import com.alritor.financialenglish.MainActivitySettings;

/**
 * Mode 0 toggles voice1 and any other mode toggles voice2.
 */
public final class VoiceToggleListener implements View.OnClickListener {

    public final MainActivitySettings activity;
    /**
     * Fixed at construction. Any value other than 0, such as 1 or -1, acts on voice2.
     */
    public final int mode;

    public VoiceToggleListener(final MainActivitySettings activity, final int mode) {

        this.mode = mode;
        this.activity = activity;

    }

    @Override
    public void onClick(final View view) {

        switch(mode) {
            case 0:
{
    // Zero becomes 1, and any other value becomes 0.
    if (activity.voice1Enabled == 0) {
        activity.voice1Enabled = 1;
    } else {
        activity.voice1Enabled = 0;
    }

    SharedPreferences.Editor editor = activity.app.prefs.edit();
    editor.putInt("voice1", activity.voice1Enabled);
    // apply writes in the background, but the in-memory prefs already hold the new value.
    editor.apply();

    // Calling onResume directly redraws the screen from the toggled value.
    activity.onResume();

}

break;
default:
{
    if (activity.voice2Enabled == 0) {
        activity.voice2Enabled = 1;
    } else {
        activity.voice2Enabled = 0;
    }

    SharedPreferences.Editor editor = activity.app.prefs.edit();
    editor.putInt("voice2", activity.voice2Enabled);
    editor.apply();

    activity.onResume();

}
        }

    }
}
