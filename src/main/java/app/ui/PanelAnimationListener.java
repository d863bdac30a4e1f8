/*
 * Listens to the rotation that MainClickListener plays on modeButton when the content panel is
 * toggled. Only the end of the animation does anything: for both indexes, 0 after hiding and 1
 * after showing, it clears the finished animation from modeButton. Start and repeat do nothing.
 */
package app.ui;

import android.view.animation.Animation;

import com.alritor.financialenglish.MainActivity111;

public final class PanelAnimationListener implements Animation.AnimationListener {
    public final int index;
    public final MainActivity111 activity;

    public PanelAnimationListener(MainActivity111 activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        int index = this.index;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        switch (index) {
            case 0: // contentLayout hidden
                // clearAnimation detaches the finished animation, so modeButton is drawn without
                // it and is free for the next toggle.
                this.activity.modeButton.clearAnimation();
                break;
            default: // contentLayout shown
                this.activity.modeButton.clearAnimation();
                break;
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
        int index = this.index;
    }
    private void animationHookA(Animation animation) {
    }
    private void animationHookB(Animation animation) {
    }
    private void animationHookC(Animation animation) {
    }
    private void animationHookD(Animation animation) {
    }
}
