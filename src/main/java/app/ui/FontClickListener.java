package app.ui;

import android.view.View;

import com.alritor.financialenglish.MainActivity111;
import com.alritor.financialenglish.MainActivity113;
import com.alritor.financialenglish.MainActivity2;
import com.alritor.financialenglish.MainActivity211;
import com.alritor.financialenglish.MainActivitySettings;

import androidx.appcompat.app.AppCompatDelegate;

/**
 * The index picks the argument for AppCompatDelegate.setDefaultNightMode. Indexes 0, 2, 6 and 8
 * pass 1. Indexes 1, 3 and 7, and
 * any index the switch does not list, pass 2. Indexes 4 and 5 make no call.
 */
public final class FontClickListener implements View.OnClickListener {
    public final int index;

    public FontClickListener(int index) {
        this.index = index;
    }

    @Override
    public final void onClick(View v) {
        switch (index) {
            case 0: int initialIndex1 = MainActivity111.initialIndex;
                AppCompatDelegate.setDefaultNightMode(1);
                break;
            case 1: int initialIndex2 = MainActivity111.initialIndex;
                AppCompatDelegate.setDefaultNightMode(2);
                break;
            case 2: int initialState = MainActivity113.initialState;
                AppCompatDelegate.setDefaultNightMode(1);
                break;
            case 3: int initialState2 = MainActivity113.initialState;
                AppCompatDelegate.setDefaultNightMode(2);
                break;
            case 4: int defaultIndex = MainActivity2.DEFAULT_INDEX;
                break;
            case 5: int defaultState = MainActivity211.DEFAULT_STATE;
                break;
            case 6: int defaultState2 = MainActivity211.DEFAULT_STATE;
                AppCompatDelegate.setDefaultNightMode(1);
                break;
            case 7: int defaultState3 = MainActivity211.DEFAULT_STATE;
                AppCompatDelegate.setDefaultNightMode(2);
                break;
            case 8: int unusedFlag1 = MainActivitySettings.UNUSED_FLAG;
                AppCompatDelegate.setDefaultNightMode(1);
                break;
            default: int unusedFlag2 = MainActivitySettings.UNUSED_FLAG;
                AppCompatDelegate.setDefaultNightMode(2);
                break;
        }
    }
}
