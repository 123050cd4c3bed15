/*
 * Draws the EditText as a row of verification code boxes, one character per box. The constructor
 * reads sizes and colors from XML attributes, builds the paints and a length filter, and registers
 * the view as its own TextWatcher. onMeasure derives the box width that onDraw uses to place each
 * box, character and the cursor. A Timer started on attach and cancelled on detach flips the
 * cursor's blink phase. Each text change redraws the view and notifies the
 * VerifyCodeInputListener.
 */
package com.ss.android.ui_standard.verifycode;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import com.renvenia.android.h.intelligence.R;
import com.ss.android.ui_standard.ColorUtils;

import java.util.Timer;
import java.util.TimerTask;

import verification.VerifyCodeInputListener;

public class VerCodeEditText extends AppCompatEditText implements TextWatcher {

    /**
     * 验证码位数
     */
    public int figures = 4;
    /**
     * 选中的验证码位数高亮颜色
     */
    public int bottomLineSelectedColor;
    /**
     * 未选中的验证码位数颜色
     */
    public int bottomLineNormalColor;
    /**
     * 边框bottomLine height
     */
    public float bottomLineHeight;
    /**
     * 光标宽度
     */
    public int cursorWidth;
    /**
     * 光标颜色
     */
    public int cursorColor;
    /**
     * 闪烁时间
     */
    public int cursorDuration;
    /**
     * 圆角大小
     */
    public int radiusX;
    /**
     * Vertical corner radius, paired with radiusX in each drawRoundRect call; 0 gives square
     * corners.
     */
    public int radiusY;
    /**
     * 验证码宽度
     */
    public int boxWidth;
    /**
     * 验证码和底部距离
     */
    public int bottomMargin;
    /**
     * 验证码之间的间隔
     */
    public int verCodeMargin;
    /**
     * 选中的验证码位数背景色
     */
    public int selectedBackgroundColor;
    /**
     * 未选中的验证码位数背景色
     */
    public int normalBackgroundColor;
    /**
     * 边框颜色
     */
    public int borderColor;
    /**
     * drawBorder
     */
    public boolean drawBorder;

    /**
     * 是否转换成大写
     */
    public boolean uppercase;

    /**
     * 当前输入文本的长度
     */
    public int currentLength = 0;
    /**
     * 输入回调
     */
    public VerifyCodeInputListener verificationListener;
    /**
     * 边框画笔
     */
    public Paint borderPaint;
    /**
     * 选中的验证码BoxPaint
     */
    public Paint selectedBoxPaint;
    /**
     * 未选中的验证码BoxPaint
     */
    public Paint normalBoxPaint;
    /**
     * 光标画笔
     */
    public Paint cursorPaint;

    /**
     * 定时器
     */
    public Timer blinkTimer;
    /**
     * 光标是否关闭
     */
    public boolean cursorBlinkOff;

    /**
     * drawBorder and uppercase are not read from attributes, so both stay false until
     * setShouldDrawBorder or setTransformationToUpper is called.
     */
    public VerCodeEditText(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        // The getters below address attributes by their position in this array, so 8 reads figures
        // and 13 reads verCodeMargin; reordering the array changes which value each getter reads.
        TypedArray a = getContext().obtainStyledAttributes(attrs, new int[]{
                R.attr.borderColor,
                R.attr.bottomLineHeight,
                R.attr.bottomLineNormalColor,
                R.attr.bottomLineSelectedColor,
                R.attr.bottomMargin,
                R.attr.cursorColor,
                R.attr.cursorDuration,
                R.attr.cursorWidth,
                R.attr.figures,
                R.attr.normalBackgroumdColor,
                R.attr.radiusX,
                R.attr.radiusY,
                R.attr.selectedBackgroundColor,
                R.attr.verCodeMargin
        });
        // When an attribute is absent the defaults apply: four figures, a 5dp bottom line, a 1dp
        // cursor blinking every 400 ms, and the current text color for the selected bottom line.
        figures = a.getInteger(8, 4);
        verCodeMargin = (int) a.getDimension(13, 0);
        bottomLineSelectedColor = a.getColor(3, getCurrentTextColor());
        bottomLineNormalColor = a.getColor(2, resolveColor(R.color.ui_standard_color_AAAAAA));
        bottomLineHeight = a.getDimension(1, dpToPx(5));
        borderColor = a.getColor(0, ColorUtils.getAppColor(R.color.ui_standard_color_primary_main));
        selectedBackgroundColor = a.getColor(12, ColorUtils.getAppColor(R.color.ui_standard_color_0A000000));
        normalBackgroundColor = a.getColor(9, ColorUtils.getAppColor(R.color.ui_standard_color_0A000000));
        cursorWidth = (int) a.getDimension(7, dpToPx(1));
        cursorColor = a.getColor(5, resolveColor(R.color.ui_standard_color_AAAAAA));
        cursorDuration = a.getInteger(6, 400);
        radiusX = (int) a.getDimension(10, 0);
        radiusY = (int) a.getDimension(11, 0);
        bottomMargin = (int) a.getDimension(4, 0);
        a.recycle();
        this.setLayoutDirection(LAYOUT_DIRECTION_LTR);
        // A transparent background keeps the default EditText background from showing behind the
        // boxes drawn in onDraw.
        setBackgroundColor(ContextCompat.getColor(context, R.color.ui_standard_color_transparent));
        initPaints();
        setFocusableInTouchMode(true);
        // The view watches its own text, so each edit updates currentLength, redraws the view and
        // reaches verificationListener.
        super.addTextChangedListener(this);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // boxWidth is set only here and read by onDraw, so it reflects the width of the last
        // measure pass.
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        if (widthMode != MeasureSpec.EXACTLY) {
            // Without an exact width, use the screen width
            WindowManager wm =
                    (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
            DisplayMetrics metrics = new DisplayMetrics();
            wm.getDefaultDisplay().getMetrics(metrics);
            widthSize = metrics.widthPixels;
        }
        // Box width = (width - verCodeMargin * (figures - 1)) / figures
        boxWidth = (widthSize - verCodeMargin * (figures - 1)) / (figures * 1);

        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        // The height grows by bottomMargin, and onDraw subtracts it again: an exact 200 px with a
        // bottomMargin of 10 measures 210 px and leaves 200 px for the boxes before padding.
        int height = bottomMargin;
        heightSize += height;
        int boxHeight = boxWidth;
        // In any non-exact mode the bottomMargin added above is discarded and the height equals
        // boxWidth.
        if (heightMode != MeasureSpec.EXACTLY) {
            // Without an exact height, boxes are square
            heightSize = boxHeight;
        }
        setMeasuredDimension(widthSize, heightSize);
    }

    /**
     * Handles the press itself, so every tap focuses the field, moves the caret to the end and
     * opens the keyboard.
     */
    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            super.onTouchEvent(event);
            requestFocus();
            // With the caret always at the end, input only appends, which matches onDraw
            // highlighting the box at index currentLength.
            setSelection(getText().length());
            // force soft keyboard showed when clicked
            InputMethodManager inputManage = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManage.showSoftInput(this, InputMethodManager.SHOW_FORCED);
            // Returning true for ACTION_DOWN keeps the following events, including ACTION_UP,
            // coming to this view.
            return true;
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            return performClick();
        } else {
            return super.onTouchEvent(event);
        }
    }

    /**
     * dp转像素
     *
     * @param dpValue dp值
     * @return px值
     */
    public final int dpToPx(int dpValue) {
        // The result is truncated, not rounded: 5 dp at density 1.5 gives 7.5, which becomes 7.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, getResources().getDisplayMetrics());
    }

    /**
     * Takes a color resource id; every color setter passes its argument through here, so those
     * setters expect resource ids, not color values.
     */
    public final int resolveColor(int id) {
        Context context = getContext();
        return ContextCompat.getColor(context, id);
    }


    /**
     * 初始化
     */
    public final void initPaints() {
        // Rebuilds every paint from the current fields, so each setter changes a field first and
        // then calls this.
        borderPaint = new Paint();
        borderPaint.setColor(borderColor);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setAntiAlias(true);
        selectedBoxPaint = new Paint();
        selectedBoxPaint.setColor(selectedBackgroundColor);
        selectedBoxPaint.setAntiAlias(true);
        normalBoxPaint = new Paint();
        normalBoxPaint.setColor(normalBackgroundColor);
        normalBoxPaint.setAntiAlias(true);
        Paint boxPaintSelected = new Paint();
        Paint boxPaintNormal = new Paint();
        boxPaintSelected.setColor(bottomLineSelectedColor);
        boxPaintNormal.setColor(bottomLineNormalColor);
        boxPaintSelected.setStrokeWidth(bottomLineHeight);
        boxPaintNormal.setStrokeWidth(bottomLineHeight);
        // cursor text
        cursorPaint = new Paint();
        cursorPaint.setAntiAlias(true);
        cursorPaint.setColor(cursorColor);
        cursorPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        cursorPaint.setStrokeWidth(cursorWidth);
        if (figures > 0) { // To limit max length of input box
            // setFilters replaces any filters already set; with figures 4, typed or pasted input
            // stops at four characters, while a figures value of zero or less sets no filter and
            // leaves earlier ones in place.
            InputFilter[] FilterArray = new InputFilter[1];
            FilterArray[0] = new InputFilter.LengthFilter(figures);
            this.setFilters(FilterArray);
        }
    }

    /**
     * Each setter below stores its value, rebuilds the paints and calls postInvalidate, which may
     * be called from any thread.
     */
    public void setmNormalBackgroundPaint(int normalBackground) {
        normalBackgroundColor = resolveColor(normalBackground);
        initPaints();
        postInvalidate();
    }


    public void setmBorderColor(int borderColor) {
        this.borderColor = resolveColor(borderColor);
        initPaints();
        postInvalidate();
    }

    public void setSelectedBackgroundColor(int selectedBackgroundColor) {
        this.selectedBackgroundColor = resolveColor(selectedBackgroundColor);
        initPaints();
        postInvalidate();
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A new Timer is made on every attach, because a cancelled Timer cannot be scheduled
        // again.
        blinkTimer = new Timer();
        TimerTask blinkTimerTask = new TimerTask() {
            @Override
            public final void run() {
                cursorBlinkOff = !cursorBlinkOff;
                postInvalidate();
            }
        };
        // The first toggle runs at once and turns the cursor off; with a cursorDuration of 400 the
        // cursor then shows and hides every 400 ms, and a cursorDuration of zero or less makes
        // this throw IllegalArgumentException.
        blinkTimer.scheduleAtFixedRate(blinkTimerTask, 0, cursorDuration);
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        blinkTimer.cancel();
    }

    /**
     * super.onDraw is not called, so the EditText's own text and cursor never appear; all boxes,
     * characters and the cursor are drawn here.
     */
    @Override
    public final void onDraw(Canvas canvas) {
        currentLength = getText().length();
        // Padding is taken off every box: vertically from the box height, and horizontally from
        // each box's width.
        int height = getMeasuredHeight() - getPaddingTop() - getPaddingBottom() - bottomMargin;
        int widther = boxWidth - getPaddingLeft() - getPaddingRight();
        // Box i starts at i * (widther + verCodeMargin); with a widther of 200 and a margin of 20,
        // box 2 spans 440 to 640.
        for (int i = 0; i < figures; i++) {
            canvas.save();
            // The highlighted box is the next empty slot; once all figures are filled,
            // currentLength equals figures and no box is highlighted.
            if (i == currentLength) {//当前输入验证码b背景色
                canvas.drawRoundRect(
                        i * widther + i * verCodeMargin,
                        0,
                        i * widther + i * verCodeMargin + widther,
                        height,
                        radiusX,
                        radiusY, selectedBoxPaint);
            } else {
                canvas.drawRoundRect(
                        i * widther + i * verCodeMargin,
                        0,
                        i * widther + i * verCodeMargin + widther,
                        height,
                        radiusX,
                        radiusY, normalBoxPaint);
            }
            if (drawBorder) {//边框
                canvas.drawRoundRect(
                        i * widther + i * verCodeMargin + 1,
                        1,
                        i * widther + i * verCodeMargin + widther - 1,
                        height - 1,
                        radiusX,
                        radiusY, borderPaint);
            }
            canvas.restore();
        }
        // Uppercasing affects only this drawn copy; getText and the listener still see the typed
        // case.
        String textString = this.getText().toString();
        if (uppercase) {
            textString = textString.toUpperCase();
        }
        for (int i = 0; i < textString.length(); i++) {
            canvas.save();
            float dx = i * widther + i * verCodeMargin + widther / 2;
            TextPaint textPaint = this.getPaint();
            //文字居中
            textPaint.setTextAlign(Paint.Align.CENTER);
            //字体颜色
            textPaint.setColor(this.getCurrentTextColor());
            //文字所在的矩形空间的高度
            Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
            // This baseline centres the glyph box vertically: with height 100, top -40 and bottom
            // 10 it gives (100 - 10 - 40) / 2 + 40 = 65, placing the glyphs from 25 to 75.
            float dy = (height - fontMetrics.bottom + fontMetrics.top) / 2 - fontMetrics.top;
            String text = String.valueOf(textString.charAt(i));
            canvas.drawText(
                    text,
                    dx,
                    dy,
                    textPaint
            );
            canvas.restore();
        }
        // The cursor shows only in the on phase of the blink, when cursor visibility is enabled,
        // while a slot is still empty and while the view has focus.
        if (!cursorBlinkOff && isCursorVisible() && currentLength < figures) {//是否绘制光标
            if (hasFocus()) {
                canvas.save();
                int i = currentLength;
                // The cursor is centred in the current box and spans the middle half of its
                // height, so with height 100 it runs from 25 to 75.
                int cursorStartX = i * (verCodeMargin + widther) + widther / 2;
                int padding = height / 4;
                canvas.drawLine(cursorStartX, padding, cursorStartX, height - padding, cursorPaint);
                canvas.restore();
            }
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        currentLength = getText().length();
        postInvalidate();
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        currentLength = getText().length();
        postInvalidate();
        if (verificationListener != null) {
            verificationListener.onCodeChanged();
        }
    }

    @Override
    public final void afterTextChanged(Editable s) {
        currentLength = getText().length();
        postInvalidate();
        // Completion is reported each time an edit leaves exactly figures characters, so replacing
        // one character of a full code reports it again.
        if (this.getText().length() == figures) {
            if (verificationListener != null) {
                verificationListener.onCodeCompleted(getText());
            }
        } else if (this.getText().length() > figures) {
            // Trims the text past figures; the delete re-enters these callbacks, which then see
            // exactly figures characters and report completion.
            getText().delete(figures, getText().length());
        }
    }

    @Override
    public final void setCursorVisible(boolean visible) {
        // isCursorVisible, which onDraw reads, follows this value, so false also hides the drawn
        // cursor.
        super.setCursorVisible(visible);
    }

    public void setBottomNormalColor(int bottomNormalColor) {
        bottomLineNormalColor = resolveColor(bottomNormalColor);
        initPaints();
        postInvalidate();
    }

    public void setBottomSelectedColor(int bottomSelectedColor) {
        bottomLineSelectedColor = resolveColor(bottomSelectedColor);
        initPaints();
        postInvalidate();
    }

    /**
     * Rebuilds the length filter for the new count; boxWidth changes only on the next measure
     * pass.
     */
    public void setFigures(int figures) {
        this.figures = figures;
        initPaints();
        postInvalidate();
    }

    public void setShouldDrawBorder(boolean drawBorder) {
        this.drawBorder = drawBorder;
    }

    public void setBottomLineHeight(int bottomLineHeight) {
        this.bottomLineHeight = bottomLineHeight;
        initPaints();
        postInvalidate();
    }

    public void setVerCodeMargin(int verCodeMargin) {
        this.verCodeMargin = verCodeMargin;
        initPaints();
        postInvalidate();
    }

    public void setOnVerificationCodeChangedListener(VerifyCodeInputListener listener) {
        this.verificationListener = listener;
    }

    public void setTransformationToUpper(boolean uppercase) {
        this.uppercase = uppercase;
    }
}
