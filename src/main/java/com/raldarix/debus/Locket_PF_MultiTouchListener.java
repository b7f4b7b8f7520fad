package com.raldarix.debus;

import android.view.MotionEvent;
import android.view.View;

/**
 * Moves a view under one finger; scales and turns it under two.
 */
public class Locket_PF_MultiTouchListener implements View.OnTouchListener {
    private int pointers;
    private float lastX, lastY, lastSpan, lastAngle;

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Read in the parent's frame, where the view's own moves and turns don't shift the fingers.
        MotionEvent parentEvent = MotionEvent.obtain(event);
        parentEvent.transform(view.getMatrix());
        int count = parentEvent.getPointerCount();
        float x = parentEvent.getX(0), y = parentEvent.getY(0), span = 0, angle = 0;
        // Span and angle come from the first two fingers only; with one finger they stay 0.
        if (count > 1) {
            float dx = parentEvent.getX(1) - x, dy = parentEvent.getY(1) - y;
            span = (float) Math.hypot(dx, dy);
            angle = (float) Math.toDegrees(Math.atan2(dy, dx));
        }
        // Only the copy from obtain is recycled; the original event still belongs to the caller.
        parentEvent.recycle();
        // A change applies only when the finger count matches the last reading, so a finger going
        // down or up never makes a jump.
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE && count == pointers) {
            if (count == 1) {
                view.setTranslationX(view.getTranslationX() + x - lastX);
                view.setTranslationY(view.getTranslationY() + y - lastY);
            } else {
                // Example: fingers 20 apart at 0° moving to 40 apart at 90° double the scale and
                // turn the view by 90.
                view.setScaleX(view.getScaleX() * span / lastSpan);
                view.setScaleY(view.getScaleY() * span / lastSpan);
                view.setRotation(view.getRotation() + angle - lastAngle);
            }
        }
        // After a finger lifts, the next move only takes new readings from the fingers left.
        pointers = event.getActionMasked() == MotionEvent.ACTION_POINTER_UP ? 0 : count;
        lastX = x;
        lastY = y;
        lastSpan = span;
        lastAngle = angle;
        // Consumes every touch, so views under this one never get it.
        return true;
    }
}
