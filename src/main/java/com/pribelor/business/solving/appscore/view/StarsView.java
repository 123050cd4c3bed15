/*
 * Draws a star with a configurable number of points, centred in the view and scaled to its smaller
 * side. The constructor takes colour, point count, stroke width and fill or stroke style from XML
 * attributes or defaults, and sets up one paint. onSizeChanged derives the outer and inner radii.
 * onDraw rebuilds one reused path each frame from alternating outer and inner vertices, and
 * setColor changes the paint and schedules a redraw.
 */
package com.pribelor.business.solving.appscore.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.View;

import app.ui.res.attr.values.Styleables;

public class StarsView extends View {

    public Paint mPaint;

    public int mColor;// 線色
    public int mPointCount;// 点数、少なくとも2点
    public float mEdgeLineWidth;// 線幅
    public int mStyle;// スタイル

    public int mWidth;// viewの幅
    public int mHeight;// viewの高さ

    public Path mPath;

    public float mOuterRadius;// 外側半径
    public float mInnerRadius;// 内側半径

    public StarsView(Context context) {
        this(context, null);
    }

    public StarsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StarsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        int mDefaultColor = Color.argb(255, 0, 0, 0);
        int mDefaultPointCount = 5;
        // The default stroke is 1 dp rounded to whole pixels, e.g. density 2.75 gives (int)(2.75 +
        // 0.5) = 3 px.
        int mDefaultEdgeLineWidth = (int) (1.0f * context.getResources().getDisplayMetrics().density + 0.5f);
        int mDefaultStyle = 2;

        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, Styleables.StarsView, defStyleAttr, 0);

            mColor = typedArray.getColor(Styleables.StarsView_stv_color, mDefaultColor);
            mPointCount = typedArray.getInt(Styleables.StarsView_stv_num, mDefaultPointCount);
            // Counts of 2 or less become 2, keeping the angle step in onDraw finite and positive.
            // Without attributes, the default of 5 is used as is.
            mPointCount = mPointCount <= 2 ? 2 : mPointCount;
            mEdgeLineWidth = typedArray.getDimension(Styleables.StarsView_stv_edge_line_width, mDefaultEdgeLineWidth);
            mStyle = typedArray.getInt(Styleables.StarsView_stv_style, mDefaultStyle);

            typedArray.recycle();
        } else {
            mColor = mDefaultColor;
            mPointCount = mDefaultPointCount;
            mEdgeLineWidth = mDefaultEdgeLineWidth;
            mStyle = mDefaultStyle;
        }

        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        // Style 1 fills and style 2 strokes; any other value leaves the paint's default style,
        // which is fill.
        if (mStyle == 1) {
            mPaint.setStyle(Paint.Style.FILL);
        } else if (mStyle == 2) {
            mPaint.setStyle(Paint.Style.STROKE);
        }
        mPaint.setColor(mColor);
        mPaint.setStrokeWidth(mEdgeLineWidth);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        mWidth = w;
        mHeight = h;

        // Both radii depend only on the smaller side, e.g. 200 x 100 gives an outer radius of 47.5
        // and an inner one of 25. Before the first size change both are 0, so the path collapses
        // to a point.
        mOuterRadius = Math.min(mWidth, mHeight) / 2.0f * 0.95f;// 外接円半径
        mInnerRadius = Math.min(mWidth, mHeight) / 2.0f * 0.5f;// 内接円半径
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int measuredWidth = measureSize(widthMeasureSpec);
        int measuredHeight = measureSize(heightMeasureSpec);

        setMeasuredDimension(measuredWidth, measuredHeight);
    }

    /**
     * EXACTLY returns the spec size, AT_MOST caps the 100 px default at the spec size, and
     * UNSPECIFIED returns 100. For example, wrap_content with 80 px available gives 80, and with
     * 300 px available gives 100.
     */
    public final int measureSize(int measureSpec) {
        int defaultSize = 100;
        int result = defaultSize;
        int size = MeasureSpec.getSize(measureSpec);
        int mode = MeasureSpec.getMode(measureSpec);
        if (mode == MeasureSpec.EXACTLY) {// 具体値( match_parent && 具体数値宽 )
            result = size;
        } else if (mode == MeasureSpec.AT_MOST) {// 最大値( wrap_content )
            if (result > size) {
                result = size;
            }
        }
        return result;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 修改坐标系,中心代表(0,0)
        canvas.translate(mWidth / 2, mHeight / 2);
        // 旋转角度
        float degree = 360.0f / mPointCount;
        // 外接円开始点角度
        float degreeOutset = 90.0f - degree;
        // 内接円开始点角度
        float degreeInset = degreeOutset + degree / 2.0f;
        // With 5 points the step is 72 degrees, so outer vertices start at 18 and inner ones at
        // 54. The outer vertex for i = 1 then lands at 90, straight up, and each inner vertex lies
        // halfway between two outer ones.
        Point startPointOfOuter = new Point();
        Point startPointOfInset = new Point();

        if (mPath == null) {
            mPath = new Path();
        }
        // The path is created once and reset on every draw, so each frame starts empty without a
        // new allocation.
        mPath.reset();

        // 画出所有线
        for (int i = 0; i < mPointCount; i++) {
            // 外接円开始点坐标
            startPointOfOuter.x = (int) (Math.cos(toRadians(degreeOutset + i * degree)) * mOuterRadius);
            // Canvas y grows downward, so the sine is negated to make 90 degrees map to (0, -R),
            // the top; Point truncates each coordinate to an int.
            startPointOfOuter.y = (int) -(Math.sin(toRadians(degreeOutset + i * degree)) * mOuterRadius);// y坐标系取反
            // 内接円开始点坐标
            startPointOfInset.x = (int) (Math.cos(toRadians(degreeInset + i * degree)) * mInnerRadius);
            startPointOfInset.y = (int) -(Math.sin(toRadians(degreeInset + i * degree)) * mInnerRadius);

            // 第一个点
            if (i == 0) {
                mPath.moveTo(startPointOfOuter.x, startPointOfOuter.y);
            }
            mPath.lineTo(startPointOfOuter.x, startPointOfOuter.y);
            mPath.lineTo(startPointOfInset.x, startPointOfInset.y);
        }
        // Closing joins the last inner vertex back to the first outer one, giving 2 * mPointCount
        // edges.
        mPath.close();
        canvas.drawPath(mPath, mPaint);
    }

    /**
     * 角度转弧度
     *
     * @param angle
     *            角度
     */
    public final double toRadians(float angle) {
        return angle / 180 * Math.PI;
    }

    /**
     * 设置颜色
     *
     * @param color
     */
    public void setColor(int color) {
        mColor = color;
        mPaint.setColor(mColor);
        // postInvalidate may be called off the UI thread, unlike invalidate.
        postInvalidate();
    }
}
