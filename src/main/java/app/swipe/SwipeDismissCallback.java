/*
 * Drives horizontal swipe-to-dismiss for a view handled by a SwipeDismissBehavior. On capture it
 * records the pointer and the starting left edge. While the view is dragged, it clamps movement to
 * the allowed side and fades the view with distance. On release it chooses dismissal or return and
 * starts settling through the behavior's drag helper. activePointerId and initialLeft are the
 * shared state: capture sets them, every later callback reads them, and -1 means no pointer holds
 * the view.
 */
package app.swipe;

import B1.g;

import androidx.customview.widget.ViewDragHelper;

import android.view.View;
import android.view.ViewParent;

import com.google.android.material.behavior.SwipeDismissBehavior;

import java.util.WeakHashMap;

public final class SwipeDismissCallback extends ViewDragHelper.Callback {
    public int activePointerId;
    public int initialLeft;
    public final SwipeDismissBehavior behavior;

    public SwipeDismissCallback(SwipeDismissBehavior swipeDismissBehavior) {
        this.behavior = swipeDismissBehavior;
        this.activePointerId = -1;
    }

    // Clamps the horizontal drag position to the range allowed by the swipe direction.
    @Override
    public final int clampViewPositionHorizontal(View view, int left, int dx) {
        boolean isRtl;
        int min;
        int max;
        int width = view.getWidth();
        WeakHashMap weakHashMap = null;
        // Layout direction 1 is right-to-left, which swaps the side that each direction value
        // permits.
        if (view.getLayoutDirection() == 1) {
            isRtl = true;
        } else {
            isRtl = false;
        }
        int swipeDirection = this.behavior.d;
        // For initialLeft 0 and width 300 with direction 0 in a left-to-right layout, the range is
        // 0..300, so a left of -50 becomes 0 and 400 becomes 300; values other than 0 and 1 allow
        // -300..300.
        if (swipeDirection == 0) {
            if (isRtl) {
                min = this.initialLeft - width;
                max = this.initialLeft;
            } else {
                min = this.initialLeft;
                max = width + min;
            }
        } else if (swipeDirection != 1) {
            min = this.initialLeft - width;
            max = width + this.initialLeft;
        } else if (!isRtl) {
            min = this.initialLeft - width;
            max = this.initialLeft;
        } else {
            min = this.initialLeft;
            max = width + min;
        }
        return Math.min(Math.max(min, left), max);
    }

    // Keeps the view at its vertical position.
    @Override
    public final int clampViewPositionVertical(View view, int top, int dy) {
        return view.getTop();
    }

    // Horizontal drag range.
    @Override
    public final int getViewHorizontalDragRange(View view) {
        return view.getWidth();
    }

    // Remembers the pointer and start position when the view is captured.
    @Override
    public final void onViewCaptured(View view, int pointerId) {
        this.activePointerId = pointerId;
        this.initialLeft = view.getLeft();
        ViewParent parent = view.getParent();
        if (parent != null) {
            SwipeDismissBehavior swipeDismissBehavior = this.behavior;
            // behavior.c is true only for the duration of the requestDisallowInterceptTouchEvent
            // call, which keeps the parent from taking over the gesture.
            swipeDismissBehavior.c = true;
            parent.requestDisallowInterceptTouchEvent(true);
            swipeDismissBehavior.c = false;
        }
    }

    @Override
    public final void onViewDragStateChanged(int state) {
        this.behavior.getClass();
    }

    // Fades the view out as it moves away from its start position.
    @Override
    public final void onViewPositionChanged(View view, int left, int top, int dx, int dy) {
        float width = view.getWidth();
        SwipeDismissBehavior swipeDismissBehavior = this.behavior;
        // Alpha is 1 up to f × width of travel, 0 from g × width onward, and linear between; with
        // width 300, f 0.1 and g 0.6, a travel of 105 gives 1 − 75/150 = 0.5.
        float f = swipeDismissBehavior.f * width;
        float width2 = view.getWidth() * swipeDismissBehavior.g;
        float abs = Math.abs(left - this.initialLeft);
        if (abs <= f) {
            view.setAlpha(1.0f);
        } else if (abs >= width2) {
            view.setAlpha(0.0f);
        } else {
            view.setAlpha(Math.min(Math.max(0.0f, 1.0f - ((abs - f) / (width2 - f))), 1.0f));
        }
    }

    // Decides on release whether the view is dismissed and settles it.
    @Override
    public final void onViewReleased(View view, float xVelocity, float yVelocity) {
        boolean dismiss;
        int targetLeft;
        // Clearing the pointer here lets tryCaptureView accept any pointer for the next drag.
        this.activePointerId = -1;
        int width = view.getWidth();
        SwipeDismissBehavior swipeDismissBehavior = this.behavior;
        // A non-zero horizontal velocity decides by direction alone: 2 always dismisses, 0
        // dismisses a fling toward the layout's end side, 1 toward its start side, and other
        // values never dismiss.
        if (xVelocity != 0.0f) {
            boolean isRtl;
            WeakHashMap weakHashMap = null;
            if (view.getLayoutDirection() == 1) {
                isRtl = true;
            } else {
                isRtl = false;
            }
            int swipeDirection = swipeDismissBehavior.d;
            if (swipeDirection == 2) {
                dismiss = true;
            } else if (swipeDirection == 0) {
                if (isRtl) {
                    dismiss = xVelocity < 0.0f;
                } else {
                    dismiss = xVelocity > 0.0f;
                }
            } else if (swipeDirection == 1) {
                if (isRtl) {
                    dismiss = xVelocity > 0.0f;
                } else {
                    dismiss = xVelocity < 0.0f;
                }
            } else {
                dismiss = false;
            }
        } else {
            // Without velocity, the view must have travelled at least round(width × e); with width
            // 300 and e 0.5 that is 150 pixels, so a release at left 160 from initialLeft 0
            // dismisses.
            if (Math.abs(view.getLeft() - this.initialLeft) >= Math.round(view.getWidth() * swipeDismissBehavior.e)) {
                dismiss = true;
            } else {
                dismiss = false;
            }
        }
        if (dismiss) {
            // A leftward fling goes one width left of the start; otherwise the view leaves on the
            // side where it now sits, and the start position itself counts as the right side.
            if (xVelocity < 0.0f) {
                targetLeft = this.initialLeft - width;
            } else {
                int left = view.getLeft();
                int start = this.initialLeft;
                if (left >= start) {
                    targetLeft = start + width;
                } else {
                    targetLeft = this.initialLeft - width;
                }
            }
        } else {
            targetLeft = this.initialLeft;
        }
        // settleCapturedViewAt returns true while the settle still needs animation frames, and
        // only then is g posted with the view and the dismiss decision.
        if (swipeDismissBehavior.a.settleCapturedViewAt(targetLeft, view.getTop())) {
            g runnable = new g(swipeDismissBehavior, view, dismiss);
            WeakHashMap weakHashMap2 = null;
            view.postOnAnimation(runnable);
        }
    }

    // Captures the view only for the active pointer and when the behavior allows it.
    @Override
    public final boolean tryCaptureView(View view, int pointerId) {
        int currentPointerId = this.activePointerId;
        if ((currentPointerId == -1 || currentPointerId == pointerId) && this.behavior.r(view)) {
            return true;
        }
        return false;
    }
}
