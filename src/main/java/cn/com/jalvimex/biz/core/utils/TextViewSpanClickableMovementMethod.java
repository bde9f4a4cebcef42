/*
 * Makes ClickableSpans in a TextView respond to taps, and passes taps on plain text up to the
 * nearest parent with a click listener. A shared instance comes from getInstance. onTouchEvent
 * maps the touch to a character offset, and callParentOnClick walks up the view tree.
 */
package cn.com.jalvimex.biz.core.utils;

import android.text.Layout;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;

public class TextViewSpanClickableMovementMethod extends LinkMovementMethod {

    private static TextViewSpanClickableMovementMethod instance;

    public static TextViewSpanClickableMovementMethod getInstance() {
        if (instance == null)
            instance = new TextViewSpanClickableMovementMethod();
        return instance;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        int action = event.getAction();

        // Only DOWN and UP are handled. DOWN on a link is consumed so that its UP follows, and the
        // click itself fires on UP.
        if (action == MotionEvent.ACTION_UP ||
                action == MotionEvent.ACTION_DOWN) {
            int x = (int) event.getX();
            int y = (int) event.getY();

            // Moves the touch into layout coordinates: a tap at x=120 with 20 px total left
            // padding and no scroll lands at layout x=100.
            x -= widget.getTotalPaddingLeft();
            y -= widget.getTotalPaddingTop();

            x += widget.getScrollX();
            y += widget.getScrollY();

            Layout layout = widget.getLayout();
            int line = layout.getLineForVertical(y);
            int off = layout.getOffsetForHorizontal(line, x);

            ClickableSpan[] links = buffer.getSpans(off, off, ClickableSpan.class);

            if (links.length != 0) {
                if (action == MotionEvent.ACTION_UP)
                    links[0].onClick(widget);
                return true;
            } else {
                // A plain-text tap goes to a parent only when the TextView has no click listener
                // of its own.
                if (event.getAction() == MotionEvent.ACTION_UP && !widget.hasOnClickListeners())
                    return callParentOnClick(widget);
            }
        }
        return false;
    }

    /**
     * Climbs parents until a ViewGroup with a click listener answers. Reaching a parent that is
     * not a ViewGroup returns false.
     */
    private boolean callParentOnClick(View v) {
        ViewParent parent = v.getParent();
        if (parent instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) parent;
            if (viewGroup.hasOnClickListeners()) {
                return viewGroup.callOnClick();
            } else {
                return callParentOnClick(viewGroup);
            }
        }
        return false;
    }
}
