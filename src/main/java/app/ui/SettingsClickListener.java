/*
 * Handles the MainActivity113 quiz and settings buttons, one listener instance per action code.
 * Actions 6, 8, 9 and every other code call checkAnswer with option index 0, 1, 2 and 3 and the
 * matching button. Action 0 shows the next question, and action 1 folds or unfolds the content
 * panel while rotating the theme button. Actions 2 and 3 flip the two voice settings, and actions
 * 4, 5 and 7 select font 1, 2 or 3. Setting changes go to the app's SharedPreferences before they
 * take effect on screen.
 */
package app.ui;

import android.content.SharedPreferences;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.alritor.financialenglish.MainActivity113;
import com.alritor.financialenglish.R;

public final class SettingsClickListener implements View.OnClickListener {
    public final int action;
    public final MainActivity113 activity;

    public SettingsClickListener(MainActivity113 activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        final MainActivity113 activity = this.activity;
        switch (action) {
            case 0:
                activity.showNextQuestion();
                // Hiding comes after showNextQuestion, so if that call throws, the button stays
                // visible.
                activity.nextButton.setVisibility(View.GONE);
                break;
            case 1: {
                // isShown is true only when the panel and all its ancestors are visible. In that
                // case the panel is hidden with rotate_animation1; otherwise it is shown with
                // rotate_animation.
                if (activity.contentLayout.isShown()) {
                    Animation animation = AnimationUtils.loadAnimation(activity, R.anim.rotate_animation1);
                    animation.setAnimationListener(new AnimationCallback(activity, 0));
                    activity.themeButton.startAnimation(animation);
                    activity.contentLayout.setVisibility(View.GONE);
                } else {
                    Animation animation = AnimationUtils.loadAnimation(activity, R.anim.rotate_animation);
                    animation.setAnimationListener(new AnimationCallback(activity, 1));
                    activity.themeButton.startAnimation(animation);
                    activity.contentLayout.setVisibility(View.VISIBLE);
                }
                break;
            }
            case 2: {
                // Any value other than 0 counts as on, so 1 flips to 0 and 0 flips to 1.
                if (activity.voice1Setting == 0) {
                    activity.voice1Setting = 1;
                } else {
                    activity.voice1Setting = 0;
                }
                SharedPreferences.Editor editor = activity.app.prefs.edit();
                editor.putInt("voice1", activity.voice1Setting);
                // apply queues the write and returns at once, and the field already holds the new
                // value before onResume is called.
                editor.apply();
                activity.onResume();
                break;
            }
            case 3: {
                if (activity.voice2Setting == 0) {
                    activity.voice2Setting = 1;
                } else {
                    activity.voice2Setting = 0;
                }
                SharedPreferences.Editor editor = activity.app.prefs.edit();
                editor.putInt("voice2", activity.voice2Setting);
                editor.apply();
                activity.onResume();
                break;
            }
            case 4: {
                // Font choices are stored under the key fontname as 1, 2 or 3 and applied
                // immediately with applyFontTypeface, without calling onResume.
                activity.fontIndex = 1;
                SharedPreferences.Editor editor = activity.app.prefs.edit();
                editor.putInt("fontname", activity.fontIndex);
                editor.apply();
                activity.applyFontTypeface();
                break;
            }
            case 5: {
                activity.fontIndex = 2;
                SharedPreferences.Editor editor = activity.app.prefs.edit();
                editor.putInt("fontname", activity.fontIndex);
                editor.apply();
                activity.applyFontTypeface();
                break;
            }
            case 6:
                // checkAnswer receives both the option index and the button that was pressed.
                activity.checkAnswer(0, activity.optionButton0);
                break;
            case 7: {
                activity.fontIndex = 3;
                SharedPreferences.Editor editor = activity.app.prefs.edit();
                editor.putInt("fontname", activity.fontIndex);
                editor.apply();
                activity.applyFontTypeface();
                break;
            }
            case 8:
                activity.checkAnswer(1, activity.optionButton1);
                break;
            case 9:
                activity.checkAnswer(2, activity.optionButton2);
                break;
            default:
                activity.checkAnswer(3, activity.optionButton3);
                break;
        }
    }
}
