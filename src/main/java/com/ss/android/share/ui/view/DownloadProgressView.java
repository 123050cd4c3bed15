/*
 * Draws a circular progress ring over a centered percentage label. The constructor builds the
 * paint and a full-size child TextView. onSizeChanged records the view size and creates the arc
 * bounds, so dispatchDraw relies on it running first. setProgress updates the label and
 * invalidates. dispatchDraw then draws the children, the ring and its two round end caps.
 */
package com.ss.android.share.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvenia.android.h.intelligence.R;

import java.util.Locale;

/**
 * Description: // 下载进度条
 */
public class DownloadProgressView extends LinearLayout {

    /**
     * Oval for the ring, inset by half the stroke on every side so the stroke stays inside the
     * view; created in onSizeChanged.
     */
    public RectF arcBounds;
    public float strokeWidth;
    public Paint paint;
    public Path progressPath;
    public int viewWidth;
    public int viewHeight;
    public TextView progressText;
    /**
     * Treated as a percent: the arc sweeps 360 * progress / 100 degrees.
     */
    public int progress = 0;

    public DownloadProgressView(final Context context, final AttributeSet attrs) {
        super(context, attrs, 0);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        int progressColor = Color.rgb(255, 255, 255);
        paint.setColor(progressColor);
        paint.setStyle(Paint.Style.STROKE);
        // 2 dp converted to pixels, e.g. 6 px at density 3.
        strokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2,
                getContext().getResources().getDisplayMetrics());
        paint.setTypeface(Typeface.DEFAULT);
        progressPath = new Path();
        progressText = new TextView(getContext());
        progressText.setId(R.id.share_download_progress_view_text);
        progressText.setBackgroundColor(Color.TRANSPARENT);
        progressText.setGravity(Gravity.CENTER);
        progressText.setTextColor(progressColor);
        progressText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
        LinearLayout.LayoutParams layoutParams =
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
        // Filling the view with centered gravity keeps the label in the middle of the ring.
        addView(progressText, layoutParams);
        progressText.setText(String.format(Locale.getDefault(), "%d%%", progress));
    }

    @Override
    public final void dispatchDraw(final Canvas canvas) {
        super.dispatchDraw(canvas);
        canvas.save();
        // Rotating -90 degrees about the center moves angle 0 from three o'clock to twelve
        // o'clock, so the arc starts at the top.
        canvas.rotate(-90, viewWidth >> 1, viewHeight >> 1);
        progressPath.reset();
        // For example, progress 25 gives a 90 degree sweep.
        progressPath.arcTo(arcBounds, 0, 360 * progress / 100f);
        paint.setStrokeWidth(strokeWidth);
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawPath(progressPath, paint);
        // Fill style with a radius of half the stroke makes the caps as wide as the ring.
        paint.setStrokeWidth(strokeWidth / 2);
        paint.setStyle(Paint.Style.FILL);
        // Start cap at angle 0, on the right edge before rotation and at the top after it.
        canvas.drawCircle(viewWidth - strokeWidth / 2, viewHeight / 2, strokeWidth / 2, paint);
        // End cap at progress * PI / 50 radians, which is progress * 3.6 degrees and matches the
        // arc sweep. For example, 25 gives PI / 2, which is the bottom before rotation and the
        // right side after it.
        canvas.drawCircle((float) (viewWidth / 2 +
                        (viewWidth / 2 - strokeWidth / 2) * Math.cos(progress * Math.PI / 50)),
                (float) (viewHeight / 2 +
                        (viewHeight / 2 - strokeWidth / 2) * Math.sin(progress * Math.PI / 50)),
                strokeWidth / 2, paint);
        // Undoes the rotation so later drawing is unaffected.
        canvas.restore();

    }

    @Override
    public final void onSizeChanged(final int w, final int h, final int oldw, final int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = getWidth();
        viewHeight = getHeight();
        if (arcBounds == null) {
            arcBounds = new RectF(strokeWidth / 2, strokeWidth / 2,
                    viewWidth - strokeWidth / 2,
                    viewHeight - strokeWidth / 2);
        }

        // The bounds are viewWidth minus strokeWidth wide, so with a non-zero stroke this test
        // passes and the bounds are recomputed on every size change.
        if (arcBounds.width() != viewWidth || arcBounds.height() != viewHeight) {
            arcBounds.set(strokeWidth / 2, strokeWidth / 2, viewWidth - strokeWidth / 2,
                    viewHeight - strokeWidth / 2);
        }
    }

    public void setProgress(int progress) {
        // An unchanged value skips the text update and redraw.
        if (this.progress == progress) {
            return;
        }
        this.progress = progress;
        progressText.setText(String.format(Locale.getDefault(), "%d%%", this.progress));
        invalidate();
    }
}
