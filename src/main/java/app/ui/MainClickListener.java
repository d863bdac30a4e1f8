/*
 * Routes every click on MainActivity111 through one class, where index picks the action: answer
 * buttons, the next-question button, the panel toggle, two voice switches and three font choices.
 * Answer clicks pass the position of the option and its button to checkAnswer. Settings clicks
 * update a field of the activity, persist it to globalHelp.prefs and then re-apply it, through
 * onResume for voices or applyTypeface for the font.
 */
package app.ui;

import android.content.SharedPreferences;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.alritor.financialenglish.MainActivity111;
import com.alritor.financialenglish.R;

public final class MainClickListener implements View.OnClickListener { // MainActivity111 panel and option clicks
    public final int index;
    public final MainActivity111 activity;

    public MainClickListener(MainActivity111 activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        MainActivity111 act = this.activity;
        // Answer mapping: 8 is option A (0), 0 to 3 are options C to F (2 to 5), and any index not
        // listed falls to the default, option B (1).
        switch (index) {
            case 0: act.checkAnswer(2, act.optionCButton); break;
            case 1: act.checkAnswer(3, act.optionDButton); break;
            case 2: act.checkAnswer(4, act.optionEButton); break;
            case 3: act.checkAnswer(5, act.optionFButton); break;
            case 4:
                activity.showQuestion();
                // The button is hidden after showQuestion runs, so this overrides anything
                // showQuestion does to nextButton.
                activity.nextButton.setVisibility(View.GONE); break;
            case 5:
                // The visibility of the panel decides the direction: a visible panel is hidden
                // with rotate_animation1 and listener index 0, and a hidden one is shown with
                // rotate_animation and index 1. Visibility changes at once; the animation only
                // turns modeButton, and the listener clears it when it ends.
                if (activity.contentLayout.isShown()) {
                    Animation animation = AnimationUtils.loadAnimation(act, R.anim.rotate_animation1);
                    PanelAnimationListener listener = new PanelAnimationListener(activity, 0);
                    animation.setAnimationListener(listener);
                    activity.modeButton.startAnimation(animation);
                    activity.contentLayout.setVisibility(View.GONE);
                } else {
                    Animation animation = AnimationUtils.loadAnimation(act, R.anim.rotate_animation);
                    PanelAnimationListener listener = new PanelAnimationListener(activity, 1);
                    animation.setAnimationListener(listener);
                    activity.modeButton.startAnimation(animation);
                    activity.contentLayout.setVisibility(View.VISIBLE);
                } break;
            case 6:
                // Toggles the flag: 0 becomes 1 and any other value becomes 0, so a stored 2 turns
                // the voice off.
                int insert = (act.voice1Enabled == 0) ? 1 : 0;
                act.voice1Enabled = insert;
                SharedPreferences voicePrefs1 = act.globalHelp.prefs;
                SharedPreferences.Editor editor = voicePrefs1.edit();
                editor.putInt("voice1", insert);
                editor.apply();
                // onResume runs right after the value is stored, so anything it reads from the
                // field or from prefs already sees the new setting; the voice2 case does the same.
                act.onResume(); break;
            case 7:
                int insert1 = (act.voice2Enabled == 0) ? 1 : 0;
                act.voice2Enabled = insert1;
                SharedPreferences voicePrefs2 = act.globalHelp.prefs;
                SharedPreferences.Editor editor2 = voicePrefs2.edit();
                editor2.putInt("voice2", insert1);
                editor2.apply();
                act.onResume(); break;
            case 8: act.checkAnswer(0, act.optionAButton); break;
            case 9:
                // Cases 9, 10 and 11 select fonts 1, 2 and 3, store the choice under fontname and
                // call applyTypeface, which sees the updated field.
                activity.fontName = 1;
                SharedPreferences fontNamePrefs1 = activity.globalHelp.prefs;
                SharedPreferences.Editor fontNameEditor1 = fontNamePrefs1.edit();
                fontNameEditor1.putInt("fontname", activity.fontName);
                fontNameEditor1.apply();
                activity.applyTypeface(); break;
            case 10:
                activity.fontName = 2;
                SharedPreferences fontNamePrefs2 = activity.globalHelp.prefs;
                SharedPreferences.Editor fontNameEditor2 = fontNamePrefs2.edit();
                fontNameEditor2.putInt("fontname", activity.fontName);
                fontNameEditor2.apply();
                activity.applyTypeface(); break;
            case 11:
                activity.fontName = 3;
                SharedPreferences fontNamePrefs3 = activity.globalHelp.prefs;
                SharedPreferences.Editor fontNameEditor3 = fontNamePrefs3.edit();
                fontNameEditor3.putInt("fontname", activity.fontName);
                fontNameEditor3.apply();
                activity.applyTypeface(); break;
            default: act.checkAnswer(1, act.optionBButton); break;
        }
    }
}
