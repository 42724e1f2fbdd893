// Stand-in for daimajia's SwipeLayout (library 1.2.0 is built on the pre-androidx support library):
// a FrameLayout whose top child (the surface) slides left to show the child below it.
package com.daimajia.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

public class SwipeLayout extends FrameLayout {

    public enum Status { Open, Close }

    private Status status = Status.Close;
    private float downX;

    public SwipeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    private View surface() {
        return getChildCount() == 0 ? null : getChildAt(getChildCount() - 1);
    }

    private View bottom() {
        return getChildCount() < 2 ? null : getChildAt(0);
    }

    public Status getOpenStatus() {
        return status;
    }

    public void open() {
        open(true);
    }

    public void open(boolean smooth) {
        View s = surface();
        View b = bottom();
        if (s != null && b != null) {
            float to = -b.getWidth();
            if (smooth) {
                s.animate().translationX(to).start();
            } else {
                s.setTranslationX(to);
            }
        }
        status = Status.Open;
    }

    public void close() {
        close(true);
    }

    public void close(boolean smooth) {
        View s = surface();
        if (s != null) {
            if (smooth) {
                s.animate().translationX(0f).start();
            } else {
                s.animate().cancel();
                s.setTranslationX(0f);
            }
        }
        status = Status.Close;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            return Math.abs(ev.getX() - downX) > getResources().getDisplayMetrics().density * 16;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (ev.getX() < downX) {
                    open();
                } else {
                    close();
                }
                return true;
            default:
                return true;
        }
    }
}
