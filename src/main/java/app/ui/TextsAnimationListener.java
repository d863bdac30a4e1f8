/*
 * Animation listener for the Texts screen's mainRecycler, resultRecycler and searchView. Only
 * onAnimationEnd acts. The kind, fixed at construction, picks which view is affected and whether
 * it is hidden, so one instance serves one animated view.
 */
package app.ui;

import android.view.View;
import android.view.animation.Animation;

import com.alritor.financialenglish.MainActivity3;

/**
 * Animation listener of the Texts screen: when an animation ends it clears it and, by kind, hides
 * the animated view.
 */
public final class TextsAnimationListener implements Animation.AnimationListener {
    /**
     * Kind 0 and any unlisted kind act on mainRecycler, kinds 1 and 3 on resultRecycler, and kinds
     * 2 and 4 on searchView.
     */
    public final int kind;
    /**
     * The views are read when the animation ends, so they must already be set on the activity by
     * then.
     */
    public final MainActivity3 activity;

    public TextsAnimationListener(MainActivity3 activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // Kinds 0, 2 and 3 hide their view after the animation. Kinds 1 and 4 only clear it, so
        // the view stays visible. Any other kind clears mainRecycler without hiding it. The
        // animation is always cleared before the visibility changes.
        switch (kind) {
            case 0:
                activity.mainRecycler.clearAnimation();
                // GONE removes the view from layout as well as from drawing, unlike INVISIBLE.
                activity.mainRecycler.setVisibility(View.GONE);
                break;
            case 1:
                activity.resultRecycler.clearAnimation();
                break;
            case 2:
                activity.searchView.clearAnimation();
                activity.searchView.setVisibility(View.GONE);
                break;
            case 3:
                activity.resultRecycler.clearAnimation();
                activity.resultRecycler.setVisibility(View.GONE);
                break;
            case 4:
                activity.searchView.clearAnimation();
                break;
            default:
                activity.mainRecycler.clearAnimation();
                break;
        }
    }

    /**
     * Only the end of an animation is handled, so repeat and start do nothing.
     */
    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }
}
