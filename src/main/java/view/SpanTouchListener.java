/*
 * Maps a touch on a TextView to a character offset in its layout and runs the ClickableSpan found
 * at that offset in text. DOWN and UP over a span are consumed so the tap does not also reach the
 * view. Every other touch returns false.
 */
package view;

import android.text.Layout;
import android.text.Spannable;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * Touch listener of the reader's page: a tap on a word of text runs that word's ClickableSpan.
 * Touches outside any span are left to the TextView and its ScrollView, so the page still scrolls.
 */
public final class SpanTouchListener implements View.OnTouchListener {
    // The same Spannable the TextView shows, so offsets in its layout are offsets in text.
    public Spannable text;

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        int action = event.getAction();
        if (action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_DOWN) {
            return false;
        }
        TextView widget = (TextView) view;
        // Converts view coordinates to layout coordinates. For example, a touch at x 120 with 16
        // of left padding and no scroll gives 104.
        int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
        int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
        Layout layout = widget.getLayout();
        int line = layout.getLineForVertical(y);
        int offset = layout.getOffsetForHorizontal(line, x);
        ClickableSpan[] spans = text.getSpans(offset, offset, ClickableSpan.class);
        if (spans.length == 0) {
            return false;
        }
        if (action == MotionEvent.ACTION_UP) {
            // The click runs only on UP, after DOWN returned true, so a span fires once per tap.
            // If several spans overlap, the first one runs.
            spans[0].onClick(widget);
        }
        return true;
    }
}
