/*
 * Feeds every touch a RecyclerView sees into a GestureDetector. A completed single tap becomes
 * onItemClick and a long press becomes onLongItemClick, each with the child under the finger and
 * its adapter position. It only watches, so scrolling and the children still receive the events.
 */
package com.ixvomex.angelwingsphotoeditor.adapter;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Reports a tap or a long press on the item under the finger. */
public class RecyclerItemClickListener implements RecyclerView.OnItemTouchListener {

    public interface OnItemClickListener {
        void onItemClick(View view, int position);

        void onLongItemClick(View view, int position);
    }

    private final OnItemClickListener listener;
    private final GestureDetector detector;

    public RecyclerItemClickListener(Context context, final RecyclerView recyclerView, final OnItemClickListener listener) {
        this.listener = listener;
        // Returning true here marks the finger-up event of a tap, and onInterceptTouchEvent reads
        // that true.
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                // A long press is reported from the detector's own callback at the press position.
                // A press on empty space between items reports nothing.
                View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                if (child != null) {
                    listener.onLongItemClick(child, recyclerView.getChildAdapterPosition(child));
                }
            }
        });
        // Without this a quick second tap counts as a double tap and reports nothing.
        detector.setOnDoubleTapListener(null);
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView view, MotionEvent e) {
        // The child is looked up at this event's position, so a tap reports the item under the
        // finger when it lifts.
        View child = view.findChildViewUnder(e.getX(), e.getY());
        // The detector is called first so it sees every event, even those outside a child; a tap
        // outside any child is dropped.
        if (detector.onTouchEvent(e) && child != null) {
            listener.onItemClick(child, view.getChildAdapterPosition(child));
        }
        // Never claims the gesture, so the RecyclerView keeps handling it.
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView view, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
