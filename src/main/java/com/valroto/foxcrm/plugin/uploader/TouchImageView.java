/*
 * Zooms the shown image with a pinch. The ScaleGestureDetector reports scale factors, and onScale
 * clamps the running scale between 1 and MAX_SCALE. It then applies only the step from the old
 * scale to the new one to the image matrix, centred on the pinch focus. setImageBitmap resets the
 * scale and goes back to FIT_CENTER, so each new picture starts fitted.
 */
package com.valroto.foxcrm.plugin.uploader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An ImageView whose image the user zooms with a pinch, between its fitted size and five times
 * that.
 */
public class TouchImageView extends AppCompatImageView {
    private static final float MAX_SCALE = 5f;
    private final Matrix matrix = new Matrix();
    /**
     * Total zoom relative to the fitted image; onScale keeps it between 1 and MAX_SCALE.
     */
    private float scale = 1f;
    private ScaleGestureDetector scaleDetector;

    public TouchImageView(Context context) {
        this(context, null);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float newScale = Math.max(1f, Math.min(MAX_SCALE, scale * detector.getScaleFactor()));
                // Only the ratio is applied, because matrix already holds the earlier zoom.
                // Example: scale 4 and a detector factor of 1.5 give 6, clamped to 5, so factor is
                // 1.25.
                float factor = newScale / scale;
                scale = newScale;
                if (getScaleType() != ScaleType.MATRIX) {
                    // Start from the fitted image so the first pinch does not jump.
                    matrix.set(getImageMatrix());
                    setScaleType(ScaleType.MATRIX);
                }
                matrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                setImageMatrix(matrix);
                return true;
            }
        });
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        scale = 1f;
        // Leaving MATRIX mode makes the next pinch copy the freshly fitted matrix instead of the
        // old zoomed one.
        setScaleType(ScaleType.FIT_CENTER);
        super.setImageBitmap(bm);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        // Returning true keeps the rest of the gesture's events coming to this view.
        return true;
    }
}
