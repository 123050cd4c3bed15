/*
 * Turns an EditText into a row of `figures` boxes, one character per box, with a blinking cursor
 * bar in the next empty box. onMeasure derives `cellWidth` from the available width, the box count
 * and the gap, and onDraw lays every box, character and the cursor out from that value. The view
 * listens to its own text: each change refreshes `filledCount`, requests a redraw and is passed on
 * to the listener, and a full code is reported as complete. A Timer started on attach and
 * cancelled on detach flips the blink state. The setters store a value, rebuild the paints and
 * request a redraw.
 */
package com.ss.android.business.account.verifycode;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.AppCompatEditText;

import base.ui.res.values.attrs.StyleableRes;

import i.i.f.a;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Implements TextWatcher itself and registers as its own watcher in the constructor, so every edit
 * passes through the three callbacks below.
 */
public class VerificationCodeEditText extends AppCompatEditText implements VerificationAction, TextWatcher {
    public Paint borderPaint;
    public int borderColor;
    public Paint normalBgPaint;
    public int normalBgColor;
    public Paint selectedBgPaint;
    public int selectedBgColor;
    public Paint bottomLineSelectedPaint;
    public int bottomLineSelectedColor;
    public Paint bottomLineNormalPaint;
    public int bottomLineNormalColor;
    public float bottomLineHeight;
    /**
     * Count of characters entered so far, refreshed on every text callback and again in onDraw; it
     * is also the index of the highlighted box and of the cursor, and equals `figures` when the
     * code is full.
     */
    public int filledCount = 0;
    /**
     * Set only in onMeasure and zero until the first measure; onDraw subtracts horizontal padding
     * from it to get the drawn box width.
     */
    public int cellWidth = 0;
    public int verCodeMargin;
    public OnVerificationCodeChangedListener verificationCodeListener;
    /**
     * Number of boxes and the maximum text length; it must be positive, because onMeasure divides
     * by it.
     */
    public int figures;
    public Paint cursorPaintt;
    public int cursorColor;

    public Timer timer;
    public int cursorDuration;
    /**
     * Flipped by the blink timer; the cursor is drawn only while this is false, so it shows for
     * one `cursorDuration` period and hides for the next.
     */
    public boolean cursorBlinkState;
    /**
     * False unless set through setShouldDrawBorder, so boxes have no outline by default.
     */
    public boolean shouldDrawBorder;

    public int cursorWidth;

    public int radiusX;
    public int radiusY;

    public int bottomMargin;
    public boolean transformToUpper;

    /**
     * Builds every Paint again from the current color and size fields, so a field change only
     * shows after this runs; it also replaces the input filters with a LengthFilter of `figures`
     * when that is positive.
     */
    public final void initPaints() {
        borderPaint = new Paint();
        borderPaint.setColor(borderColor);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setAntiAlias(true);
        normalBgPaint = new Paint();
        normalBgPaint.setColor(normalBgColor);
        normalBgPaint.setAntiAlias(true);
        selectedBgPaint = new Paint();
        selectedBgPaint.setColor(selectedBgColor);
        selectedBgPaint.setAntiAlias(true);
        bottomLineSelectedPaint = new Paint();
        bottomLineNormalPaint = new Paint();
        bottomLineSelectedPaint.setColor(bottomLineSelectedColor);
        bottomLineNormalPaint.setColor(bottomLineNormalColor);
        bottomLineSelectedPaint.setStrokeWidth(bottomLineHeight);
        bottomLineNormalPaint.setStrokeWidth(bottomLineHeight);
        cursorPaintt = new Paint();
        cursorPaintt.setAntiAlias(true);
        cursorPaintt.setColor(cursorColor);
        cursorPaintt.setStyle(Paint.Style.FILL_AND_STROKE);
        cursorPaintt.setStrokeWidth(cursorWidth);
        if (figures > 0) {
            setFilters(new InputFilter[]{new InputFilter.LengthFilter(figures)});
        }
    }

    public VerificationCodeEditText(Context context) {
        this(context, null);
    }

    public VerificationCodeEditText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Reads the styled attributes, falling back to 4 boxes, a 5 dp bottom line, a 1 dp cursor and
     * a 400 ms blink period. Paints are built only after all fields are read, because initPaints
     * copies the field values.
     */
    public VerificationCodeEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, StyleableRes.VerCodeEditText);
        figures = typedArray.getInteger(StyleableRes.VerCodeEditText_figures, 4);
        verCodeMargin = (int) typedArray.getDimension(StyleableRes.VerCodeEditText_verCodeMargin, 0);
        bottomLineSelectedColor = typedArray.getColor(StyleableRes.VerCodeEditText_bottomLineSelectedColor, getCurrentTextColor());
        bottomLineNormalColor = typedArray.getColor(StyleableRes.VerCodeEditText_bottomLineNormalColor, getResColor(android.R.color.darker_gray));
        bottomLineHeight = typedArray.getDimension(StyleableRes.VerCodeEditText_bottomLineHeight, dpToPx(5));
        borderColor = typedArray.getColor(StyleableRes.VerCodeEditText_borderColor, Color.parseColor("#FF2D2D"));
        selectedBgColor = typedArray.getColor(StyleableRes.VerCodeEditText_selectedBackgroundColor, Color.parseColor("#0A000000"));
        normalBgColor = typedArray.getColor(StyleableRes.VerCodeEditText_normalBackgroumdColor, Color.parseColor("#0A000000"));
        cursorWidth = (int) typedArray.getDimension(StyleableRes.VerCodeEditText_cursorWidth, dpToPx(1));
        cursorColor = typedArray.getColor(StyleableRes.VerCodeEditText_cursorColor, getResColor(android.R.color.darker_gray));
        cursorDuration = typedArray.getInteger(StyleableRes.VerCodeEditText_cursorDuration, 400);
        radiusX = (int) typedArray.getDimension(StyleableRes.VerCodeEditText_radiusX, 0);
        radiusY = (int) typedArray.getDimension(StyleableRes.VerCodeEditText_radiusY, 0);
        bottomMargin = (int) typedArray.getDimension(StyleableRes.VerCodeEditText_bottomMargin, 0);

        typedArray.recycle();
        // Forces left-to-right layout because box positions are computed from the left edge.
        setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        // The background is made transparent because onDraw paints each box itself.
        setBackgroundColor(a.a(context, android.R.color.transparent));
        initPaints();

        setFocusableInTouchMode(true);
        super.addTextChangedListener(this);
    }

    @Override
    public void afterTextChanged(Editable s) {
        // If a longer text gets in, for example after setFigures lowers the count, the extra tail
        // is deleted. That edit runs this watcher again, and on the second pass the length matches
        // and completion is reported.
        filledCount = getText().length();
        postInvalidate();
        if (getText().length() == figures) {
            if (verificationCodeListener != null) {
                verificationCodeListener.onInputCompleted(getText());
            }
        } else if (getText().length() > figures) {
            getText().delete(figures, getText().length());
        }
    }

    public final int getResColor(int id) {
        return a.a(getContext(), id);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        filledCount = getText().length();
        postInvalidate();
    }

    public void showKeyboard(Context context) {
        InputMethodManager inputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(this, InputMethodManager.SHOW_FORCED);
    }

    /**
     * Each attach makes a new Timer, because a cancelled Timer cannot be scheduled again. The task
     * first runs at once and then every `cursorDuration` ms, which must be positive or
     * scheduleAtFixedRate throws. The task runs on the timer thread, which is why it uses
     * postInvalidate.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        timer = new Timer();
        TimerTask blink_task;

        blink_task = new TimerTask() {
            @Override
            public void run() {
                cursorBlinkState = !cursorBlinkState;
                postInvalidate();
            }
        };
        timer.scheduleAtFixedRate(blink_task, 0, cursorDuration);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        timer.cancel();
    }

    /**
     * super.onDraw is not called, so the normal EditText text and caret are never drawn; the
     * boxes, characters and cursor below replace them.
     */
    @Override
    public void onDraw(Canvas canvas) {
        filledCount = getText().length();
        // With a 1080 px width, 4 figures, a 20 px margin and no padding, cellWidth is 255. Box i
        // then starts at 20*i + 255*i, so box 3 spans 825 to 1080.
        int cell_width = (int) cellWidth - getPaddingLeft() - getPaddingRight();
        int cell_height = getMeasuredHeight() - getPaddingTop() - getPaddingBottom() - bottomMargin;

        for (int i = 0; i < figures; i++) {
            canvas.save();
            int start_x = verCodeMargin * i + i * cell_width;
            int end_x = start_x + cell_width;
            // Only the box at index `filledCount` (the next empty one) gets the selected
            // background; once all boxes are full no index matches, and none is highlighted.
            if (i == filledCount) {
                canvas.drawRoundRect(start_x, 0, end_x, cell_height, radiusX, radiusY, selectedBgPaint);

            } else {
                canvas.drawRoundRect(start_x, 0, end_x, cell_height, radiusX, radiusY, normalBgPaint);
            }
            if (shouldDrawBorder) {
                // The border is inset by 1 px on each side so its stroke stays inside the filled
                // box.
                canvas.drawRoundRect(start_x + 1, 1, end_x - 1, cell_height - 1, radiusX, radiusY, borderPaint);
            }
            canvas.restore();
        }
        String verCodeStr = getText().toString();
        // Upper-casing changes only what is drawn; the stored text and the values given to the
        // listener keep their original case.
        if (transformToUpper) {
            verCodeStr = verCodeStr.toUpperCase();
        }
        for (int i = 0; i < verCodeStr.length(); i++) {
            canvas.save();
            int initial_position = verCodeMargin * i + i * cell_width;
            float initial_x = initial_position + cell_width / 2;
            // The view's shared TextPaint is changed here (centered alignment, current text color)
            // and keeps those settings after drawing.
            TextPaint paint = getPaint();
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setColor(getCurrentTextColor());
            Paint.FontMetrics fontMetrics = paint.getFontMetrics();
            // Centers the text box vertically: with cell height 100, font top -30 and bottom 8,
            // (100 - 8 - 30) / 2 = 31, and 31 + 30 gives a baseline of 61, so the glyphs span 31
            // to 69 around the middle at 50.
            float baseline = cell_height - fontMetrics.bottom + fontMetrics.top;
            baseline = baseline / 2 - fontMetrics.top;
            canvas.drawText(String.valueOf(verCodeStr.charAt(i)), initial_x, baseline, paint);
            canvas.restore();
        }
        boolean cursorVisible = !cursorBlinkState && isCursorVisible();
        // The cursor needs a visible blink phase, a free box and focus. It is a vertical line
        // through the middle half of the next box's height, at that box's horizontal center.
        if (cursorVisible && filledCount < figures && hasFocus()) {
            canvas.save();
            int initial_position = (verCodeMargin + cell_width) * filledCount;
            float initial_x = initial_position + cell_width / 2;
            float start_y = cell_height / 4;
            float end_y = cell_height - cell_height / 4;
            canvas.drawLine(initial_x, start_y, initial_x, end_y, cursorPaintt);
            canvas.restore();
        }

    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        int width;
        // Only an exact width spec is honored; AT_MOST and UNSPECIFIED both fall back to the full
        // display width in pixels.
        if (widthSpecMode == MeasureSpec.EXACTLY) {
            width = MeasureSpec.getSize(widthMeasureSpec);
        } else {
            WindowManager wm = (WindowManager) getContext().getSystemService(
                    Context.WINDOW_SERVICE);
            DisplayMetrics outMetrics = new DisplayMetrics();
            wm.getDefaultDisplay().getMetrics(outMetrics);
            width = outMetrics.widthPixels;
        }
        cellWidth = (width - verCodeMargin * (figures - 1)) / figures;

        int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);
        int height;
        // An exact height gets `bottomMargin` added, and onDraw subtracts it again, so the boxes
        // fill the requested height. Otherwise the height equals cellWidth, which gives square
        // cells.
        if (heightSpecMode == MeasureSpec.EXACTLY) {
            height = heightSpecSize + bottomMargin;
        } else {
            height = cellWidth;
        }
        setMeasuredDimension(width, height);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        filledCount = getText().length();
        postInvalidate();
        if (verificationCodeListener != null) {
            // The listener gets the whole current text rather than the CharSequence passed to this
            // callback.
            verificationCodeListener.onVerCodeChanged(getText(), start, before, count);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // On touch down the view takes focus, moves the selection to the end so new input always
        // fills the next box, and opens the keyboard. Returning true keeps the rest of the gesture
        // coming to this view. Touch up goes to performClick instead of the superclass.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            super.onTouchEvent(event);
            requestFocus();
            setSelection(getText().length());
            showKeyboard(getContext());
            return true;
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            return performClick();
        }
        return super.onTouchEvent(event);
    }

    public final int dpToPx(int dpValue) {
        // The result is truncated toward zero by the int cast.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, getResources().getDisplayMetrics());
    }

    @Override
    public final void setCursorVisible(final boolean visible) {
        super.setCursorVisible(visible);
    }

    public void setBottomLineHeight(int bottomLineHeight) {
        this.bottomLineHeight = bottomLineHeight;
        initPaints();
        postInvalidate();
    }

    public void setBottomNormalColor(int bottomNormalColor) {
        this.bottomLineNormalColor = a.a(getContext(), bottomNormalColor);
        initPaints();
        postInvalidate();
    }

    public void setSelectedBackgroundColor(int selectedBackgroundColor) {
        this.selectedBgColor = a.a(getContext(), selectedBackgroundColor);
        initPaints();
        postInvalidate();
    }

    public void setBottomSelectedColor(int bottomSelectedColor) {
        this.bottomLineSelectedColor = a.a(getContext(), bottomSelectedColor);
        initPaints();
        postInvalidate();
    }

    /**
     * This does not request a layout, so `cellWidth` keeps its last measured value until the next
     * measure pass; setFigures behaves the same way.
     */
    public void setVerCodeMargin(int verCodeMargin) {
        this.verCodeMargin = verCodeMargin;
        initPaints();
        postInvalidate();
    }

    /**
     * Going through initPaints also replaces the length filter with the new count when it is
     * positive.
     */
    public void setFigures(int figures) {
        this.figures = figures;
        initPaints();
        postInvalidate();
    }

    public void setmBorderColor(int borderColor) {
        // Each color setter passes its argument through a.a before storing it, so the stored value
        // is not the argument itself.
        this.borderColor = a.a(getContext(), borderColor);
        initPaints();
        postInvalidate();
    }

    public void setmNormalBackgroundPaint(int normalBackgroundPaint) {
        this.normalBgColor = a.a(getContext(), normalBackgroundPaint);
        initPaints();
        postInvalidate();
    }


    /**
     * No redraw is requested here; the change appears on the next draw, such as the next blink
     * tick while the view is attached.
     */
    public void setShouldDrawBorder(boolean shouldDrawBorder) {
        this.shouldDrawBorder = shouldDrawBorder;
    }

    public void setOnVerificationCodeChangedListener(OnVerificationCodeChangedListener onVerificationCodeChangedListener) {
        this.verificationCodeListener = onVerificationCodeChangedListener;
    }

    public void setTransformationToUpper(boolean transformToUpper) {
        this.transformToUpper = transformToUpper;
    }

}
