/*
 * Listens to an animation and, when it ends, clears the animation on the activity's
 * settingsButton. Start and repeat events do nothing, and the four private slide methods are empty
 * and called by nothing here.
 */
package app.ui;

import android.view.animation.Animation;

import com.alritor.financialenglish.MainActivity211;

public final class AnimationEndListener implements Animation.AnimationListener {
    public final int mode;
    public final MainActivity211 activity;

    public AnimationEndListener(MainActivity211 activity2, int i) {
        this.mode = i;
        this.activity = activity2;
    }

    private final void onSlideInStart(Animation animation) {
    }

    private final void onSlideInEnd(Animation animation) {
    }

    private final void onSlideOutStart(Animation animation) {
    }

    private final void onSlideOutEnd(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        switch (this.mode & 1) {
        }
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // Mode 0, mode 1 and any other value all clear settingsButton's animation, so mode does
        // not change what an end event does.
        switch (this.mode) {
            case 0:
            default:
                this.activity.settingsButton.clearAnimation();
                return;
            case 1:
                this.activity.settingsButton.clearAnimation();
                return;
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
        switch (this.mode & 1) {
        }
    }
}
