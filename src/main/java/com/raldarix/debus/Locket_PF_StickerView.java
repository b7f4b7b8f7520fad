/*
 * Draws one drawable inside a Rect that it moves itself, while the view stays put. The delete and
 * to-top controls stay centred on the rect's two top corners. On a down, onTouchEvent checks the
 * controls first (only while in edit) and then the body, and moves shift the rect by the pointer's
 * change. Deleting, selecting and raising are left to the OperationListener owner.
 */
package com.raldarix.debus;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * A sticker that fills the editor's sticker layer and draws its image at a place of its own,
 * first the layer's centre. While in edit it draws a border, a delete control on the top left
 * corner and a to-top control on the top right one. A touch outside its sticker goes to the views
 * under it.
 */
public class Locket_PF_StickerView extends ImageView {

    public interface OperationListener {
        void onDeleteClick();

        void onEdit(Locket_PF_StickerView stickerView);

        void onTop(Locket_PF_StickerView stickerView);
    }

    private OperationListener operationListener;
    private boolean inEdit;
    /**
     * In view coordinates. The rect is empty until the first onSizeChanged places it.
     */
    private final Rect sticker = new Rect();
    private final Drawable deleteControl, topControl;
    private final Paint borderPaint = new Paint();
    private int lastX, lastY;

    public Locket_PF_StickerView(Context context) {
        super(context);
        deleteControl = context.getResources().getDrawable(R.drawable.sticker_delete);
        topControl = context.getResources().getDrawable(R.drawable.sticker_top);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2);
        borderPaint.setColor(Color.DKGRAY);
    }

    public void setOperationListener(OperationListener operationListener) {
        this.operationListener = operationListener;
    }

    public void setInEdit(boolean inEdit) {
        this.inEdit = inEdit;
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The sticker is placed only once, while the rect is still empty, so later size changes
        // keep its position. For example, with w = h = 400 and a 100 by 60 drawable, it gets (150,
        // 170, 250, 230).
        if (sticker.isEmpty()) {
            int width = getDrawable().getIntrinsicWidth(), height = getDrawable().getIntrinsicHeight();
            sticker.set((w - width) / 2, (h - height) / 2, (w + width) / 2, (h + height) / 2);
            // A zero move sets both control bounds and invalidates without shifting the rect.
            moveBy(0, 0);
        }
    }

    private void moveBy(int dx, int dy) {
        sticker.offset(dx, dy);
        // Both controls get a square of side 2r centred on a corner, with r taken from the delete
        // control's width. So each control reaches r outside the sticker.
        int r = deleteControl.getIntrinsicWidth() / 2;
        deleteControl.setBounds(sticker.left - r, sticker.top - r, sticker.left + r, sticker.top + r);
        topControl.setBounds(sticker.right - r, sticker.top - r, sticker.right + r, sticker.top + r);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Bounds are reset on every draw so the drawable follows the rect. The ImageView's own
        // drawing is not used, because super.onDraw is not called.
        getDrawable().setBounds(sticker);
        getDrawable().draw(canvas);
        if (inEdit) {
            canvas.drawRect(sticker, borderPaint);
            deleteControl.draw(canvas);
            topControl.draw(canvas);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int x = (int) event.getX(), y = (int) event.getY();
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // In edit, the controls are tested before the body, so a tap on a control that lies
            // outside the rect still counts.
            if (inEdit && deleteControl.getBounds().contains(x, y)) {
                operationListener.onDeleteClick();
            } else if (inEdit && topControl.getBounds().contains(x, y)) {
                operationListener.onTop(this);
            } else if (!sticker.contains(x, y)) {
                // Returning false on the down means this view gets no more events from the
                // gesture, which goes to the views underneath.
                return false;
            } else if (!inEdit) {
                // A body down on a sticker that is not in edit asks the owner to select it. The
                // gesture is still consumed, so the same finger can drag straight away.
                operationListener.onEdit(this);
            }
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            // Dragging works whether or not the sticker is in edit. For example, a down at (200,
            // 200) followed by a move to (210, 195) shifts the rect by (10, -5).
            moveBy(x - lastX, y - lastY);
        }
        // The point is stored on every event, including the down, so the first move is measured
        // from the down point.
        lastX = x;
        lastY = y;
        return true;
    }
}
