/*
 * Shows a Fresco drawee image that can be pinch-zoomed and, once zoomed in, dragged. Every touch
 * goes to a GestureDetector, whose scroll callback translates the shared Matrix, and to a
 * ScaleGestureDetector, whose scale callback multiplies the tracked scale and scales the same
 * Matrix about the view centre. onDraw applies that Matrix to the canvas before the normal drawee
 * drawing. Pinching below 1 snaps back to the untransformed image through reset, and a listener is
 * told when the scale changes.
 */
package com.dorrinex.dorrinex.others;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.annotation.NonNull;

import com.facebook.drawee.view.SimpleDraweeView;

public class ZoomableDraweeView extends SimpleDraweeView {
    private float mCurrentScale = 1;
    /**
     * Scaling pivot, set to the view centre the first time the view is zoomed past 1 and kept from
     * then on.
     */
    private float mMidX;
    private float mMidY;
    private ScaleGestureDetector mScaleDetector;
    private Matrix mCurrentMatrix;
    private GestureDetector mGestureDetector;

    public ZoomableDraweeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public ZoomableDraweeView(Context context) {
        this(context, null);
    }

    public ZoomableDraweeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void init() {
        ScaleGestureDetector.SimpleOnScaleGestureListener simpleOnScaleGestureListener = new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float scaleFactor = detector.getScaleFactor();
                // Example: at scale 2 a pinch factor of 1.5 gives 3, so the matrix is scaled by
                // 1.5 about the pivot and the stored total becomes 3.
                float scale = mCurrentScale * scaleFactor;
                if (scale > 1) {
                    if (mMidX == 0) {
                        mMidX = getWidth() / 2.0f;
                    }
                    if (mMidY == 0) {
                        mMidY = getHeight() / 2.0f;
                    }
                    mCurrentScale = scale;
                    mCurrentMatrix.postScale(scaleFactor, scaleFactor, mMidX, mMidY);
                    invalidate();
                } else {
                    // At 1 or below all zoom and pan are undone, and scaleFactor becomes the step
                    // back to 1 so the check below can tell whether anything changed: from 2 it is
                    // 0.5 and the listener hears 1, while pinching in at scale 1 gives exactly 1
                    // and no callback.
                    scaleFactor = 1 / mCurrentScale;
                    reset();
                }
                if (onZoomChangeListener != null && scaleFactor != 1) {
                    onZoomChangeListener.onZoomChange(mCurrentScale);
                }
                return true;
            }
        };
        mScaleDetector = new ScaleGestureDetector(getContext(), simpleOnScaleGestureListener);
        mCurrentMatrix = new Matrix();
        GestureDetector.SimpleOnGestureListener simpleOnGestureListener = new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (mCurrentScale > 1) {
                    // Scroll distances are the previous position minus the current one, so they
                    // are negated to move the image with the finger.
                    mCurrentMatrix.postTranslate(-distanceX, -distanceY);
                    invalidate();
                }
                return true;
            }
        };
        mGestureDetector = new GestureDetector(getContext(), simpleOnGestureListener);
    }

    private OnZoomChangeListener onZoomChangeListener;

    public void setOnZoomChangeListener(OnZoomChangeListener onZoomChangeListener) {
        this.onZoomChangeListener = onZoomChangeListener;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        setOnZoomChangeListener(null);
    }

    @Override
    protected void onDraw(@NonNull Canvas canvas) {
        // Restoring to the saved count keeps the zoom matrix from affecting anything drawn after
        // this view.
        int save = canvas.save();
        // apply the current zoom/pan matrix to the canvas
        canvas.concat(mCurrentMatrix);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The gesture detector sees every event so scrolls are tracked alongside pinches; the
        // parent handler runs only when the scale detector does not consume the event.
        mGestureDetector.onTouchEvent(event);
        return mScaleDetector.onTouchEvent(event) || super.onTouchEvent(event);
    }

    public void reset() {
        mCurrentMatrix.reset();
        mCurrentScale = 1;
        invalidate();
    }

    public interface OnZoomChangeListener {
        void onZoomChange(float currentScale);
    }
}
