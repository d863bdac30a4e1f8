package app.ui;

import android.view.View;
import android.view.animation.Animation;

import com.alritor.financialenglish.MainActivity3;

// ================================================
// ОБРАБОТЧИК КОНЦА АНИМАЦИЙ
// ================================================

/**
 * Обработчик событий анимации, очищающий анимации и скрывающий элементы после завершения.
 */
public final class AnimationEndListener2 implements Animation.AnimationListener {
    public final int kind;
    public final MainActivity3 activity;

    /**
     * Constructs an instance of {@code AnimationEndListener2} with the specified activity and parameter.
     *
     * @param context Контекст MainActivity3
     * @param parametr Параметр, определяющий тип анимации
     */
    public AnimationEndListener2(MainActivity3 context, int parametr) {
        this.activity = context;
        this.kind = parametr;
    }

    private void guide(Animation animation1) {
    }
    private void menu(Animation animation1) {
    }
    private void maure(Animation animation1) {
    }
    private void message(Animation animation1) {
    }
    private void forecast(Animation animation1) {
    }
    private void blocker(Animation animation1) {
    }
    private void specify(Animation animation1) {
    }
    private void accord(Animation animation1) {
    }
    private void basar(Animation animation1) {
    }
    private void nerve(Animation animation1) {
    }
    private void name(Animation animation1) {
    }
    private void drain(Animation animation1) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // Kinds 0, 2 and 3 hide their view after the animation. Kinds 1 and 4 only clear it, so
        // the view stays visible. Any other kind clears mainRecycler without hiding it. The
        // animation is always cleared before the visibility changes.
        switch (kind) {
            case 0:
                activity.mainRecycler.clearAnimation();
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
