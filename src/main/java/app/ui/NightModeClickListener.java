/*
 * Click listener whose fixed index chooses the app-wide AppCompat night mode to set when its view
 * is tapped. It keeps no state beyond the index.
 */
package app.ui;

import android.view.View;

import androidx.appcompat.app.AppCompatDelegate;

/**
 * The index picks the argument for AppCompatDelegate.setDefaultNightMode. Indexes 0, 2, 6 and 8
 * turn night mode off; indexes 1, 3 and 7, and any index the switch does not list, turn it on.
 * Indexes 4 and 5 make no call.
 */
public final class NightModeClickListener implements View.OnClickListener {
    /**
     * Set once at construction. A negative index, or one above 8, falls to the default branch, so
     * index 9 turns night mode on.
     */
    public final int index;

    public NightModeClickListener(int index) {
        this.index = index;
    }

    @Override
    public final void onClick(View v) {
        // setDefaultNightMode is process-wide, so the choice applies to every AppCompat activity
        // of the app, and activities already started are recreated to show it.
        switch (index) {
            case 0:
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                break;
            case 1:
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
                break;
            case 2:
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                break;
            case 3:
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
                break;
            case 4:
                break;
            case 5:
                break;
            case 6:
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                break;
            case 7:
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
                break;
            case 8:
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                break;
            default:
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
                break;
        }
    }
}
