/*
 * Hands touches outside a dialog's content to Dialog.onTouchEvent and leaves touches inside it to
 * normal handling. The content rectangle is the given bounds' top-left offset plus the content
 * view's position. A release is recast as ACTION_OUTSIDE; before API 28 every outside event
 * becomes a DOWN placed beyond the window edge.
 */
package app.dialog;

import android.app.Dialog;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public final class DialogOutsideTouchListener implements View.OnTouchListener {

    public final Dialog dialog;
    public final int left;
    public final int top;

    public final int touchSlop;

    public DialogOutsideTouchListener(Dialog dialog, Rect bounds) {
        this.dialog = dialog;
        this.left = bounds.left;
        this.top = bounds.top;

        ViewConfiguration myVCTest = ViewConfiguration.get(dialog.getContext());
        this.touchSlop = myVCTest.getScaledWindowTouchSlop();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        View contentView = v.findViewById(android.R.id.content);

        // With left 40, content left 10 and width 200, the rectangle spans x 50 to 250, so a touch
        // at x 260 counts as outside.
        int l = left + contentView.getLeft();
        int r = l + contentView.getWidth();
        int t = top + contentView.getTop();
        int b = t + contentView.getHeight();


        RectF bounds = new RectF(l, t, r, b);

        float x = event.getX();
        float y = event.getY();

        if (bounds.contains(x, y)) {
            return false;
        }

        MotionEvent ev = MotionEvent.obtain(event);

        if (event.getAction() == MotionEvent.ACTION_UP) {
            // Report the release as a touch outside the dialog
            ev.setAction(MotionEvent.ACTION_OUTSIDE);
        }

        // Before API 28, send a DOWN event placed outside the window instead
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            ev.setAction(MotionEvent.ACTION_DOWN);
            // Dialog.onTouchEvent treats a DOWN more than touchSlop left of and above the window
            // as outside.
            ev.setLocation(-touchSlop - 1, -touchSlop - 1); // Force event outside
        }

        v.performClick();

        return dialog.onTouchEvent(ev);
    }
}
