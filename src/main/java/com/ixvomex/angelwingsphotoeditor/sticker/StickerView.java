/*
 * Holds an ordered list of stickers, draws them in list order, and lets the user select one, drag
 * it, pinch it, or flip or delete it through its corner handles. Touch handling is a small state
 * machine. onDown picks a mode from where the finger lands. onMove moves or scales the current
 * sticker from a copy of its matrix taken at the start. onUp reports the finished gesture to the
 * listener. setLocked hides the frame and ignores touches, and setConstrained keeps a dragged
 * sticker's centre inside the view.
 */
package com.ixvomex.angelwingsphotoeditor.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;

/** The selected sticker has a delete handle on its top-left corner and a flip handle on its top-right one. */
public class StickerView extends View {

    public interface OnStickerOperationListener {
        void onStickerClicked(Sticker sticker);

        void onStickerDeleted(Sticker sticker);

        void onStickerDragFinished(Sticker sticker);

        void onStickerZoomFinished(Sticker sticker);

        void onStickerFlipped(Sticker sticker);

        void onStickerDoubleTapped(Sticker sticker);
    }

    /**
     * CLICK lasts until the finger passes the touch slop, DRAG follows it, and ZOOM follows a
     * second finger. DONE marks a press that hit a handle or found no sticker path, and the rest
     * of that gesture is then ignored.
     */
    private static final int CLICK = 0, DRAG = 1, ZOOM = 2, DONE = 3;

    private final ArrayList<Sticker> stickers = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The current sticker's matrix at the start of a gesture. Each move rebuilds from it, so
     * changes don't pile up event by event.
     */
    private final Matrix downMatrix = new Matrix();
    /**
     * 12 dp, used both as the drawn radius of the handles and as their hit radius.
     */
    private final float handleRadius;
    private final int touchSlop;
    /**
     * current is the selected sticker or null; lastClicked, with lastClickTime, remembers the
     * previous click for double-tap detection.
     */
    private Sticker current, lastClicked;
    private boolean locked, constrained;
    private OnStickerOperationListener listener;
    private int mode;
    /**
     * Finger position at ACTION_DOWN, plus the pinch midpoint and finger distance when the second
     * finger lands.
     */
    private float downX, downY, midX, midY, downDistance;
    private long lastClickTime;

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        handleRadius = 12 * context.getResources().getDisplayMetrics().density;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void addSticker(Sticker sticker) {
        // Shrinks to fit but never enlarges, then centres. A 200x100 sticker in a 100x100 view
        // gets scale 0.5, becomes 100x50 and is offset by (0, 25).
        float scale = Math.min(1, Math.min((float) getWidth() / sticker.getWidth(), (float) getHeight() / sticker.getHeight()));
        sticker.matrix.setScale(scale, scale);
        sticker.matrix.postTranslate((getWidth() - sticker.getWidth() * scale) / 2, (getHeight() - sticker.getHeight() * scale) / 2);
        stickers.add(sticker);
        // The new sticker becomes the selection and is drawn last, on top.
        current = sticker;
        invalidate();
    }

    /**
     * Swaps the selected sticker for a new one at the same list position, keeping its placement,
     * scale and flip; returns false when nothing is selected.
     */
    public boolean replace(Sticker sticker) {
        if (current == null) {
            return false;
        }
        // The matrix field is final, so its values are copied rather than the object shared.
        sticker.matrix.set(current.matrix);
        stickers.set(stickers.indexOf(current), sticker);
        current = sticker;
        invalidate();
        return true;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
        invalidate();
    }

    public void setConstrained(boolean constrained) {
        this.constrained = constrained;
    }

    public void setOnStickerOperationListener(OnStickerOperationListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (Sticker sticker : stickers) {
            sticker.draw(canvas);
        }
        // Stickers are drawn in every case; only the frame and handles depend on lock and
        // selection.
        if (locked || current == null) {
            return;
        }
        // The frame and handles follow the mapped bounds, so after a zoom they sit on the
        // on-screen corners.
        RectF bound = current.getBound();
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.WHITE);
        canvas.drawRect(bound, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.RED);
        canvas.drawCircle(bound.left, bound.top, handleRadius, paint);
        paint.setColor(Color.BLUE);
        canvas.drawCircle(bound.right, bound.top, handleRadius, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false on the down event means the view gets none of the rest of that gesture.
        if (locked) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                onDown(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // A second finger turns any gesture that didn't hit a handle into a zoom. It
                // stores the starting matrix, finger distance and midpoint that later moves scale
                // from.
                if (current != null && mode != DONE) {
                    mode = ZOOM;
                    downMatrix.set(current.matrix);
                    downDistance = distance(event);
                    midX = (event.getX(0) + event.getX(1)) / 2;
                    midY = (event.getY(0) + event.getY(1)) / 2;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                onMove(event);
                break;
            case MotionEvent.ACTION_UP:
                onUp(event.getEventTime());
        }
        // Claims every event while unlocked, so the moves and the up of the gesture keep arriving.
        return true;
    }

    private void onDown(float x, float y) {
        downX = x;
        downY = y;
        // DONE by default; only the else branch switches to CLICK, so a handle hit ignores the
        // rest of the gesture.
        mode = DONE;
        // An empty rect keeps bound non-null; the current checks below stop it from being used.
        RectF bound = current == null ? new RectF() : current.getBound();
        // The delete handle is tested first, so where the two handle circles overlap on a narrow
        // sticker, delete wins.
        if (current != null && Math.hypot(x - bound.left, y - bound.top) <= handleRadius) {
            stickers.remove(current);
            listener.onStickerDeleted(current);
            current = null;
        } else if (current != null && Math.hypot(x - bound.right, y - bound.top) <= handleRadius) {
            // Mirrors horizontally about the sticker's centre, so it flips in place, and a second
            // flip restores it.
            current.matrix.postScale(-1, 1, bound.centerX(), bound.centerY());
            listener.onStickerFlipped(current);
        } else {
            mode = CLICK;
            // The selection is recomputed from scratch, so a tap on empty space deselects.
            current = null;
            // The last match in list order wins, which is the topmost sticker drawn.
            for (Sticker sticker : stickers) {
                if (sticker.getBound().contains(x, y)) {
                    current = sticker;
                    downMatrix.set(sticker.matrix);
                }
            }
        }
        invalidate();
    }

    private void onMove(MotionEvent event) {
        if (current == null || mode == DONE) {
            return;
        }
        // Scale is the current finger distance over the starting one, applied to the starting
        // matrix about the starting midpoint. Fingers 20 px apart that spread to 60 px give scale
        // 3.
        if (mode == ZOOM && event.getPointerCount() > 1) {
            float scale = distance(event) / downDistance;
            current.matrix.set(downMatrix);
            current.matrix.postScale(scale, scale, midX, midY);
        } else if (mode == DRAG || mode == CLICK && Math.hypot(event.getX() - downX, event.getY() - downY) > touchSlop) {
            mode = DRAG;
            current.matrix.set(downMatrix);
            // Uses the total offset from the down point, not per-event deltas, because the matrix
            // was reset to its start.
            current.matrix.postTranslate(event.getX() - downX, event.getY() - downY);
            if (constrained) {
                RectF bound = current.getBound();
                // Clamps the centre into the view. A centre dragged to width + 900 is pulled back
                // to width, leaving the left half of the sticker visible.
                current.matrix.postTranslate(Math.max(0, Math.min(getWidth(), bound.centerX())) - bound.centerX(),
                        Math.max(0, Math.min(getHeight(), bound.centerY())) - bound.centerY());
            }
        }
        invalidate();
    }

    private void onUp(long time) {
        if (current == null || mode == DONE) {
            return;
        }
        // Reports one of drag, zoom or click for the gesture. Handle hits were already reported in
        // onDown.
        if (mode == DRAG) {
            listener.onStickerDragFinished(current);
        } else if (mode == ZOOM) {
            listener.onStickerZoomFinished(current);
        } else {
            listener.onStickerClicked(current);
            // Two clicks on the same sticker within the double-tap timeout report a double tap
            // after the second click. Clearing lastClicked makes a third click start a new pair.
            if (current == lastClicked && time - lastClickTime <= ViewConfiguration.getDoubleTapTimeout()) {
                listener.onStickerDoubleTapped(current);
                lastClicked = null;
            } else {
                lastClicked = current;
                lastClickTime = time;
            }
        }
    }

    private static float distance(MotionEvent event) {
        // Distance between the first two pointers; it is only called with at least two fingers
        // down.
        return (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
    }
}
