/*
 * Applies the progress of a seek bar as the font size of one of four screens, chosen by index at
 * construction. Every progress change stores the value in the field of the owning screen, writes
 * it to that screen's SharedPreferences and resizes the visible text, so the stored value follows
 * the bar while dragging. Indexes 0, 1 and 2 expect MainActivity111, MainActivity113 and
 * MainActivity211, and any other value expects MainActivitySettings. A mismatched owner throws
 * ClassCastException on the first change.
 */
package app.ui;

import android.content.SharedPreferences;
import android.widget.SeekBar;

import com.alritor.financialenglish.MainActivity111;
import com.alritor.financialenglish.MainActivity113;
import com.alritor.financialenglish.MainActivity211;
import com.alritor.financialenglish.MainActivitySettings;

import androidx.appcompat.app.AppCompatActivity;

public final class FontSizeSeekListener implements SeekBar.OnSeekBarChangeListener {
    /**
     * Chooses the branch in onProgressChanged and stays fixed for the life of the listener.
     */
    public final int index;

    public final AppCompatActivity owner;

    public FontSizeSeekListener(AppCompatActivity activity, int index) {
        this.index = index;
        this.owner = activity;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        switch (index) {
            case 0: MainActivity111 act0 = (MainActivity111) this.owner;
                // The field is set first because both the saved value and the resize that follows
                // read it.
                act0.fontSize = progress;
                SharedPreferences fontPrefs1 = act0.globalHelp.prefs;
                SharedPreferences.Editor fontEditor1 = fontPrefs1.edit();
                fontEditor1.putInt("fontsizesettings", act0.fontSize);
                // apply() writes to disk asynchronously and updates the in-memory values at once,
                // so frequent calls while dragging do not block the UI thread.
                fontEditor1.apply();
                act0.applyTextSize(); break;
            case 1: MainActivity113 act1 = (MainActivity113) this.owner;
                act1.fontSize = progress;
                SharedPreferences fontPrefs2 = act1.app.prefs;
                SharedPreferences.Editor fontEditor2 = fontPrefs2.edit();
                fontEditor2.putInt("fontsizesettings", act1.fontSize);
                fontEditor2.apply();
                act1.applyFontSize(); break;
            case 2: MainActivity211 act2 = (MainActivity211) this.owner;
                act2.fontSize = progress;
                SharedPreferences fontPrefs3 = act2.appState.prefs;
                SharedPreferences.Editor fontEditor3 = fontPrefs3.edit();
                fontEditor3.putInt("fontsize", act2.fontSize);
                fontEditor3.apply();
                // setTextSize(float) reads the value as sp, so a progress of 18 gives 18sp text.
                act2.mainText.setTextSize(act2.fontSize); break;
            default: MainActivitySettings act3 = (MainActivitySettings) this.owner;
                act3.fontSize = progress;
                SharedPreferences fontPrefs4 = act3.app.prefs;
                SharedPreferences.Editor fontEditor4 = fontPrefs4.edit();
                // The settings screen and both quizzes (cases 0 and 1) share this key and read it
                // on opening; the reader (case 2) keeps its own "fontsize".
                fontEditor4.putInt("fontsizesettings", act3.fontSize);
                fontEditor4.apply();
                act3.fontSizePreview.setTextSize(act3.fontSize); break;
        }
    }

    /**
     * Nothing happens when a touch starts or stops; all the work is done on each progress change.
     */
    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        int index = this.index;
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        int index = this.index;
    }
    private void seekHookA(SeekBar seekBar) {
    }
    private void seekHookB(SeekBar seekBar) {
    }
    private void seekHookC(SeekBar seekBar) {
    }
    private void seekHookD(SeekBar seekBar) {
    }
    private void seekHookE(SeekBar seekBar) {
    }
    private void seekHookF(SeekBar seekBar) {
    }
    private void seekHookG(SeekBar seekBar) {
    }
    private void seekHookH(SeekBar seekBar) {
    }
}
