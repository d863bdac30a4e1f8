/*
 * Chains animations on MainActivity's content layout and clears finished ones, with kind deciding
 * how target is read. When a kind-1 listener's animation ends, it starts fade_out on
 * contentLayout. That fade-out gets a kind-0 listener wrapping this listener, which calls
 * updateDictionaryView as the fade-out starts and clears contentLayout's animation when it ends.
 * Any other kind clears the icon animation of an ItemActionListener's holder.
 */
package app.ui;

import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.alritor.financialenglish.MainActivity;
import com.alritor.financialenglish.R;

public final class AnimationChainListener implements Animation.AnimationListener
{
    public final int kind;
    /**
     * Its type depends on kind: another AnimationChainListener for 0, MainActivity for 1, and
     * ItemActionListener otherwise.
     */
    public final Object target;

    public AnimationChainListener(int kind, Object target)
    {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onAnimationEnd(Animation animation)
    {
        Object target = this.target;
        switch (kind)
        {
            case 0:
                ((MainActivity)((AnimationChainListener)target).target).contentLayout.clearAnimation();
                break;

            case 1:
                MainActivity activity = (MainActivity)target;
                Animation fadeOut = AnimationUtils.loadAnimation(activity, R.anim.fade_out);
                // Passing this rather than the activity is why case 0 unwraps target twice to
                // reach MainActivity.
                fadeOut.setAnimationListener(new AnimationChainListener(0, this));
                activity.contentLayout.startAnimation(fadeOut);
                break;

            default:
                ((ItemActionListener)target).holder.iconView.clearAnimation();
                break;
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation)
    {
        int kind = this.kind;
    }

    @Override
    public final void onAnimationStart(Animation animation)
    {
        int kind = this.kind;
        switch (kind)
        {
            case 0:
                ((MainActivity)((AnimationChainListener)target).target).updateDictionaryView();
                return;

            default:
                return;
        }
    }

    private final void onFadeIn(Animation animation)
    {
    }

    private final void onSlideIn(Animation animation)
    {
    }

    private final void onFadeOut(Animation animation)
    {
    }

    private final void onSlideOut(Animation animation)
    {
    }

    private final void onReset(Animation animation)
    {
    }
}
