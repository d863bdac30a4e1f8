/*
 * Listens to the theme button's rotation animations, which SettingsClickListener starts with
 * variant 0 when folding the content panel and variant 1 when unfolding it. Both variants clear
 * the animation from themeButton when it ends, and start and repeat do nothing.
 */
package app.ui;

import android.view.animation.Animation;

import com.alritor.financialenglish.MainActivity113;

public final class AnimationCallback implements Animation.AnimationListener {

    public final int variant;
    public final MainActivity113 activity;

    public AnimationCallback(MainActivity113 activity, int variant) {
        this.variant = variant;
        this.activity = activity;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        switch (variant) {
            case 0:
                // Clearing detaches the finished animation from themeButton, so the view no longer
                // holds it.
                activity.themeButton.clearAnimation();
                break;
            default:
                activity.themeButton.clearAnimation();
                break;
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
        switch (variant) {
            case 0:
                break;
            default:
                break;
        }
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        switch (variant) {
            case 0:
                break;
            default:
                break;
        }
    }
}
