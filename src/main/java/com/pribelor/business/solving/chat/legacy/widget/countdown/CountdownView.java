/*
 * Draws a countdown as up to five numeric fields (day, hour, minute, second and a two-digit
 * millisecond field), each optionally followed by suffix text. The constructor reads XML
 * attributes into a CountdownDisplay model, settles which fields are visible, builds the paints
 * and has the model compute margins and layout. setTime stores new values and may show or hide the
 * day and hour fields. It then either recomputes layout and requests a new measure, or only
 * redraws. onMeasure sums field widths, suffix widths and margins, and onDraw walks left to right
 * from the model's timeStartX, advancing by the same amounts.
 */
package com.pribelor.business.solving.chat.legacy.widget.countdown;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;

import logging.Logger;
import app.kit.ui.util.CountdownUtils;
import app.main.business.solving.chat.legacy.widget.countdown.CountdownDisplay;
import app.ui.res.attr.values.Styleables;

public class CountdownView extends View {
    /**
     * Holds the settings, paints and measured widths shared by the constructor, setTime, onMeasure
     * and onDraw; the model's updateMargins, updateLayout and onMeasured work from these fields.
     */
    public CountdownDisplay mModel;

    public CountdownView(Context context) {
        this(context, null);
    }

    public CountdownView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CountdownView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // When attrs is null, as from the one-argument constructor, each getter below falls back
        // to its default.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, Styleables.CountdownView);

        mModel = new CountdownDisplay();
        // Set before anything else because the pixel-size defaults and the font lookup below read
        // the context from the model.
        mModel.context = context;
        //attrs
        mModel.isTimeTextBold = typedArray.getBoolean(Styleables.CountdownView_isTimeTextBold, false);
        // The default size is 12 passed through CountdownUtils.toPixels with this context; the
        // suffix size below uses the same default.
        mModel.timeTextSize = typedArray.getDimension(Styleables.CountdownView_timeTextSize, CountdownUtils.toPixels(mModel.context, 12));
        mModel.timeTextColor = typedArray.getColor(Styleables.CountdownView_timeTextColor, 0xFF000000);

        // By default only minutes and seconds show; setTime may still switch days and hours,
        // unless they were set in XML.
        mModel.isShowDay = typedArray.getBoolean(Styleables.CountdownView_isShowDay, false);
        mModel.isShowHour = typedArray.getBoolean(Styleables.CountdownView_isShowHour, false);
        mModel.isShowMinute = typedArray.getBoolean(Styleables.CountdownView_isShowMinute, true);
        mModel.isShowSecond = typedArray.getBoolean(Styleables.CountdownView_isShowSecond, true);
        mModel.isShowMillisecond = typedArray.getBoolean(Styleables.CountdownView_isShowMillisecond, false);
        // The days-to-hours option is read only when isHideTimeBackground is absent or true;
        // otherwise the model keeps its own value.
        if (typedArray.getBoolean(Styleables.CountdownView_isHideTimeBackground, true)) {
            mModel.isConvertDaysToHours = typedArray.getBoolean(Styleables.CountdownView_isConvertDaysToHours, false);
        }
        mModel.isSuffixTextBold = typedArray.getBoolean(Styleables.CountdownView_isSuffixTextBold, false);
        mModel.suffixTextSize = typedArray.getDimension(Styleables.CountdownView_suffixTextSize, CountdownUtils.toPixels(mModel.context, 12));
        mModel.suffixTextColor = typedArray.getColor(Styleables.CountdownView_suffixTextColor, 0xFF000000);
        mModel.suffix = typedArray.getString(Styleables.CountdownView_suffix);
        mModel.suffixDay = typedArray.getString(Styleables.CountdownView_suffixDay);
        mModel.suffixHour = typedArray.getString(Styleables.CountdownView_suffixHour);
        mModel.suffixMinute = typedArray.getString(Styleables.CountdownView_suffixMinute);
        mModel.suffixSecond = typedArray.getString(Styleables.CountdownView_suffixSecond);
        mModel.suffixMillisecond = typedArray.getString(Styleables.CountdownView_suffixMillisecond);
        mModel.suffixGravity = typedArray.getInt(Styleables.CountdownView_suffixGravity, 1);
        // Each unset margin defaults to -1 before updateMargins runs.
        mModel.suffixLRMargin = typedArray.getDimension(Styleables.CountdownView_suffixLRMargin, -1.0F);
        mModel.suffixDayLeftMargin = typedArray.getDimension(Styleables.CountdownView_suffixDayLeftMargin, -1.0F);
        mModel.suffixDayRightMargin = typedArray.getDimension(Styleables.CountdownView_suffixDayRightMargin, -1.0F);
        mModel.suffixHourLeftMargin = typedArray.getDimension(Styleables.CountdownView_suffixHourLeftMargin, -1.0F);
        mModel.suffixHourRightMargin = typedArray.getDimension(Styleables.CountdownView_suffixHourRightMargin, -1.0F);
        mModel.suffixMinuteLeftMargin = typedArray.getDimension(Styleables.CountdownView_suffixMinuteLeftMargin, -1.0F);
        mModel.suffixMinuteRightMargin = typedArray.getDimension(Styleables.CountdownView_suffixMinuteRightMargin, -1.0F);
        mModel.suffixSecondLeftMargin = typedArray.getDimension(Styleables.CountdownView_suffixSecondLeftMargin, -1.0F);
        mModel.suffixSecondRightMargin = typedArray.getDimension(Styleables.CountdownView_suffixSecondRightMargin, -1.0F);
        mModel.suffixMillisecondLeftMargin = typedArray.getDimension(Styleables.CountdownView_suffixMillisecondLeftMargin, -1.0F);
        // hasValue records whether day and hour visibility were given explicitly; setTime changes
        // those fields on its own only when they were not.
        mModel.hasSetIsShowDay = typedArray.hasValue(Styleables.CountdownView_isShowDay);
        mModel.hasSetIsShowHour = typedArray.hasValue(Styleables.CountdownView_isShowHour);
        // -1 means no custom font; only positive resource ids are loaded below.
        mModel.timeFontFamily = typedArray.getResourceId(Styleables.CountdownView_timeFontFamily, -1);

        // Copies of the margins as read from XML, kept beside the working values that onMeasure
        // and onDraw use.
        mModel.tempSuffixDayLeftMargin = mModel.suffixDayLeftMargin;
        mModel.tempSuffixDayRightMargin = mModel.suffixDayRightMargin;
        mModel.tempSuffixHourLeftMargin = mModel.suffixHourLeftMargin;
        mModel.tempSuffixHourRightMargin = mModel.suffixHourRightMargin;
        mModel.tempSuffixMinuteLeftMargin = mModel.suffixMinuteLeftMargin;
        mModel.tempSuffixMinuteRightMargin = mModel.suffixMinuteRightMargin;
        mModel.tempSuffixSecondLeftMargin = mModel.suffixSecondLeftMargin;
        mModel.tempSuffixSecondRightMargin = mModel.suffixSecondRightMargin;
        mModel.tempSuffixMillisecondLeftMargin = mModel.suffixMillisecondLeftMargin;

        // At least one field must show: with day, hour and minute all off, seconds are forced on.
        if (!mModel.isShowDay && !mModel.isShowHour && !mModel.isShowMinute) {
            mModel.isShowSecond = true;
        }
        // The millisecond field is drawn only inside the seconds branch of onDraw, so it is turned
        // off whenever seconds are hidden.
        if (!mModel.isShowSecond) {
            mModel.isShowMillisecond = false;
        }
        typedArray.recycle();

        // A suffix counts only when its string is non-null and non-empty.
        mModel.hasSuffixDay = !TextUtils.isEmpty(mModel.suffixDay);
        mModel.hasSuffixHour = !TextUtils.isEmpty(mModel.suffixHour);
        mModel.hasSuffixMinute = !TextUtils.isEmpty(mModel.suffixMinute);
        mModel.hasSuffixSecond = !TextUtils.isEmpty(mModel.suffixSecond);
        mModel.hasSuffixMillisecond = !TextUtils.isEmpty(mModel.suffixMillisecond);
        // Set when some visible field has its own suffix. For example, minutes shown with
        // suffixMinute set turns it on, while a suffix for a hidden day does not.
        if ((mModel.isShowDay && mModel.hasSuffixDay)
                || (mModel.isShowHour && mModel.hasSuffixHour)
                || (mModel.isShowMinute && mModel.hasSuffixMinute)
                || (mModel.isShowSecond && mModel.hasSuffixSecond)
                || (mModel.isShowMillisecond && mModel.hasSuffixMillisecond)) {
            mModel.hasCustomSomeSuffix = true;
        }

        mModel.tempSuffixMinute = mModel.suffixMinute;
        mModel.tempSuffixSecond = mModel.suffixSecond;

        mModel.timeTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // A missing font resource is logged and the default typeface kept, so a bad font reference
        // does not stop the view from being built.
        if(mModel.timeFontFamily> 0){
            try{
                Typeface typeface = ResourcesCompat.getFont(mModel.context, mModel.timeFontFamily);
                mModel.timeTextPaint.setTypeface(typeface);
            }catch ( Resources.NotFoundException e){
                Logger.d("BaseCountDown", "font not found");
            }
        }
        mModel.timeTextPaint.setColor(mModel.timeTextColor);
        // Centre alignment lets onDraw pass each field's midpoint as x. The suffix paint keeps the
        // default left alignment and is drawn from its left edge.
        mModel.timeTextPaint.setTextAlign(Paint.Align.CENTER);
        mModel.timeTextPaint.setTextSize(mModel.timeTextSize);
        if (mModel.isTimeTextBold) {
            mModel.timeTextPaint.setFakeBoldText(true);
        }
        mModel.suffixTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mModel.suffixTextPaint.setColor(mModel.suffixTextColor);
        mModel.suffixTextPaint.setTextSize(mModel.suffixTextSize);
        if (mModel.isSuffixTextBold) {
            mModel.suffixTextPaint.setFakeBoldText(true);
        }
        // A separate paint with the time size and boldness but no custom typeface, used by
        // onMeasure to measure hour text when days convert to hours.
        mModel.measureHourWidthPaint = new Paint();
        mModel.measureHourWidthPaint.setTextSize(mModel.timeTextSize);
        if (mModel.isTimeTextBold) {
            mModel.measureHourWidthPaint.setFakeBoldText(true);
        }

        // Margins are updated before the layout, the same order setTime uses when it relays out.
        mModel.updateMargins();

        if (!mModel.isShowSecond) {
            mModel.isShowMillisecond = false;
        }
        mModel.updateLayout();
    }

    /**
     * 設定カウントダウン単位
     */
    public void setTime(int hour, int minute, int second) {
        // Day and millisecond are reset to zero; only hour, minute and second come from the
        // caller.
        mModel.day = 0;
        mModel.hour = hour;
        mModel.minute = minute;
        mModel.second = second;
        mModel.millisecond = 0;
        boolean needRelayout;
        // 残り時間に合わせて日・時間の表示を切り替える
        if (!mModel.hasSetIsShowDay) {
            if (!mModel.isShowDay && mModel.day > 0) {
                if (!mModel.hasSetIsShowHour) {
                    mModel.updateDisplay(true, true, mModel.isShowMinute, mModel.isShowSecond, mModel.isShowMillisecond);
                } else {
                    mModel.updateDisplay(true, mModel.isShowHour, mModel.isShowMinute, mModel.isShowSecond, mModel.isShowMillisecond);
                }
                needRelayout = true;
            } else if (mModel.isShowDay && mModel.day == 0) {
                mModel.updateDisplay(false, mModel.isShowHour, mModel.isShowMinute, mModel.isShowSecond, mModel.isShowMillisecond);
                needRelayout = true;
            } else if (mModel.hasSetIsShowHour) {
                // Hour visibility fixed in XML: the fields stay as they are.
                needRelayout = false;
            } else if (!mModel.isShowHour && (mModel.day > 0 || mModel.hour > 0)) {
                mModel.updateDisplay(mModel.isShowDay, true, mModel.isShowMinute, mModel.isShowSecond, mModel.isShowMillisecond);
                needRelayout = true;
            } else if (!mModel.isShowHour || mModel.day != 0 || mModel.hour != 0) {
                // Reached when hours are hidden with day and hour both zero, or shown with time
                // left in them, so the visible fields already fit.
                needRelayout = false;
            } else {
                //残り時間は1時間以内
                mModel.updateDisplay(false, false, mModel.isShowMinute, mModel.isShowSecond, mModel.isShowMillisecond);
                // Reached only when hours are shown and both day and hour are zero, e.g.
                // setTime(0, 45, 10).
                needRelayout = true;
            }
        } else if (mModel.hasSetIsShowHour) {
            // Day visibility was set in XML, so only the hour rule applies below and the day flag
            // is passed through unchanged.
            needRelayout = false;
        } else if (!mModel.isShowHour && (mModel.day > 0 || mModel.hour > 0)) {
            mModel.updateDisplay(mModel.isShowDay, true, mModel.isShowMinute, mModel.isShowSecond, mModel.isShowMillisecond);
            needRelayout = true;
        } else if (!mModel.isShowHour || mModel.day != 0 || mModel.hour != 0) {
            needRelayout = false;
        } else {
            //残り時間は1時間以内
            mModel.updateDisplay(mModel.isShowDay, false, mModel.isShowMinute, mModel.isShowSecond, mModel.isShowMillisecond);
            // Same hour-hiding case as above, but the day flag is kept as configured.
            needRelayout = true;
        }

        //日の桁数が変わった場合
        if (!needRelayout && mModel.isShowDay) {
            // onMeasure measures the real day text only when isDayLargeNinetyNine is set and
            // otherwise uses the fixed field width, so flipping the flag needs a relayout even
            // when visibility is unchanged.
            boolean day3 = mModel.day > 99;//3桁で
            if (!mModel.isDayLargeNinetyNine && day3 || (mModel.isDayLargeNinetyNine
                    && !day3
            )) {
                needRelayout = true;
                mModel.isDayLargeNinetyNine = day3;
            }
        }
        // A relayout recomputes margins and layout in the model before requestLayout, so the next
        // onMeasure sees them. When the fields are unchanged, a redraw of the new numbers is
        // enough.
        if (needRelayout) {
            mModel.updateMargins();
            mModel.updateLayout();
            requestLayout();
        } else {
            invalidate();
        }
    }

    /**
     * 設定文字色
     */
    public void setTextColor(int textColor) {
        // Time and suffix text share one colour; sizes are unchanged, so only a redraw follows.
        mModel.timeTextColor = textColor;
        mModel.timeTextPaint.setColor(mModel.timeTextColor);
        mModel.suffixTextColor = textColor;
        mModel.suffixTextPaint.setColor(mModel.suffixTextColor);
        invalidate();
    }

    /**
     * 取得現在秒
     *
     * @return 秒
     */
    public int getSecond() {
        // Returns the value last stored by setTime.
        return mModel.second;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // One shared width covers the minute, second and millisecond fields, and the hour field
        // when days are not converted.
        float timeWidth = mModel.timeTextWidth;
        float suffixswidth = mModel.suffixDayTextWidth + mModel.suffixHourTextWidth + mModel.suffixMinuteTextWidth
                + mModel.suffixSecondTextWidth + mModel.suffixMillisecondTextWidth;
        // The sum includes every suffix margin except a right margin after the millisecond suffix;
        // onDraw advances by the same terms.
        float w = mModel.suffixDayLeftMargin
                + mModel.suffixDayRightMargin
                + mModel.suffixHourLeftMargin
                + mModel.suffixHourRightMargin
                + mModel.suffixMinuteLeftMargin
                + mModel.suffixMinuteRightMargin
                + mModel.suffixSecondLeftMargin
                + mModel.suffixSecondRightMargin
                + mModel.suffixMillisecondLeftMargin
                + suffixswidth;
        // When days convert to hours, the day and hour widths come from their formatted text
        // instead of the fixed width. They are stored in the model so that onDraw uses the same
        // values.
        if (mModel.isConvertDaysToHours) {
            Rect textB = new Rect();
            float convertedWidth = 0;
            if (mModel.isShowDay) {
                String tex = CountdownUtils.formatTime(mModel.day);
                mModel.timeTextPaint.getTextBounds(tex, 0, tex.length(), textB);
                mModel.dayTimeTextWidth = textB.width();
                convertedWidth = 0 + mModel.dayTimeTextWidth;
            }
            if (mModel.isShowHour) {
                String tex = CountdownUtils.formatTime(mModel.hour);
                // The hour is measured with the typeface-free paint, while the day uses the time
                // paint.
                mModel.measureHourWidthPaint.getTextBounds(tex, 0, tex.length(), textB);
                mModel.hourTimeTextWidth = textB.width();
                convertedWidth += mModel.hourTimeTextWidth;
            }
            w += convertedWidth;
        } else if (mModel.isShowHour) {
            // Without conversion, the hour takes the fixed field width.
            w += timeWidth;
        }
        if (mModel.isShowMinute) {
            w += timeWidth;
        }
        if (mModel.isShowSecond) {
            w += timeWidth;
        }
        if (mModel.isShowMillisecond) {
            w += timeWidth;
        }
        // The day width is measured from the plain digits when isDayLargeNinetyNine is set and is
        // otherwise the fixed width. Either way it is stored as dayTimeTextWidth for onDraw.
        if (!mModel.isConvertDaysToHours && mModel.isShowDay) {
            float dayWidth;
            if (mModel.isDayLargeNinetyNine) {
                Rect textB = new Rect();
                String tex = String.valueOf(mModel.day);
                mModel.timeTextPaint.getTextBounds(tex, 0, tex.length(), textB);
                mModel.dayTimeTextWidth = textB.width();
                dayWidth = mModel.dayTimeTextWidth;
            } else {
                dayWidth = mModel.dayTimeTextWidth = mModel.timeTextWidth;
            }
            w += dayWidth;
        }

        // The width rounds up so fractional text widths are not clipped, e.g. 57.2 becomes 58; the
        // height is truncated.
        int width = (int) Math.ceil(w);
        int height = (int) mModel.contentHeight;
        // Type 1 selects horizontal padding and type 2 vertical padding.
        int realWidth = measureDimension(1, width, widthMeasureSpec);
        int realHeight = measureDimension(2, height, heightMeasureSpec);
        setMeasuredDimension(realWidth, realHeight);
        // Passes the model the final measured size together with the unpadded content width.
        mModel.onMeasured(this, realWidth, realHeight, width);
    }

    /**
     * EXACTLY never shrinks below the content, e.g. an exact 40 px with 60 px of content gives 60,
     * and adds no padding. AT_MOST and UNSPECIFIED both ignore the spec size and return content
     * plus padding, so the result can exceed an AT_MOST limit.
     */
    public final int measureDimension(int type, int defaultSize, int measureSpec) {
        int result;
        int mode = MeasureSpec.getMode(measureSpec);
        int size = MeasureSpec.getSize(measureSpec);
        if (mode == MeasureSpec.EXACTLY) {
            result = Math.max(defaultSize, size);
        } else {
            if (type == 1) {
                result = getPaddingLeft() + getPaddingRight() + defaultSize;
            } else {
                result = getPaddingTop() + getPaddingBottom() + defaultSize;
            }
        }
        return result;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Each visible field moves the pen by its own width plus its suffix width and both suffix
        // margins, mirroring the sum in onMeasure.
        float tempStart = mModel.timeStartX;
        if (mModel.isShowDay) {
            String text = CountdownUtils.formatTime(mModel.day);
            // x is the field's centre because the time paint is centre-aligned.
            canvas.drawText(text, tempStart + mModel.dayTimeTextWidth / 2, mModel.timeTextBaseline, mModel.timeTextPaint);
            // A suffix is drawn only when its measured width is positive; its left edge is the
            // field's right edge plus the left margin.
            if (mModel.suffixDayTextWidth > 0) {
                canvas.drawText(mModel.suffixDay, tempStart + mModel.dayTimeTextWidth + mModel.suffixDayLeftMargin, mModel.suffixDayTextBaseline, mModel.suffixTextPaint);
            }
            tempStart = tempStart + mModel.dayTimeTextWidth + mModel.suffixDayTextWidth
                    + mModel.suffixDayLeftMargin
                    + mModel.suffixDayRightMargin;
        }

        if (mModel.isShowHour) {
            //時間の幅
            float hourWidth = mModel.isConvertDaysToHours ? mModel.hourTimeTextWidth : mModel.timeTextWidth;
            String text = CountdownUtils.formatTime(mModel.hour);
            canvas.drawText(text, tempStart + hourWidth / 2, mModel.timeTextBaseline, mModel.timeTextPaint);

            if (mModel.suffixHourTextWidth > 0) {
                canvas.drawText(mModel.suffixHour, tempStart + hourWidth + mModel.suffixHourLeftMargin,
                        mModel.suffixHourTextBaseline, mModel.suffixTextPaint);
            }
            tempStart = tempStart + hourWidth + mModel.suffixHourTextWidth
                    + mModel.suffixHourLeftMargin
                    + mModel.suffixHourRightMargin;
        }


        if (mModel.isShowMinute) {
            String text = CountdownUtils.formatTime(mModel.minute);
            canvas.drawText(text, tempStart + mModel.timeTextWidth / 2, mModel.timeTextBaseline, mModel.timeTextPaint);

            if (mModel.suffixMinuteTextWidth > 0) {
                canvas.drawText(mModel.suffixMinute, tempStart + mModel.timeTextWidth + mModel.suffixMinuteLeftMargin, mModel.suffixMinuteTextBaseline, mModel.suffixTextPaint);
            }
            tempStart = tempStart + mModel.timeTextWidth + mModel.suffixMinuteTextWidth + mModel.suffixMinuteLeftMargin + mModel.suffixMinuteRightMargin;
        }

        if (mModel.isShowSecond) {
            String text = CountdownUtils.formatTime(mModel.second);
            canvas.drawText(text, tempStart + mModel.timeTextWidth / 2, mModel.timeTextBaseline, mModel.timeTextPaint);

            if (mModel.suffixSecondTextWidth > 0) {
                canvas.drawText(mModel.suffixSecond, tempStart + mModel.timeTextWidth + mModel.suffixSecondLeftMargin,
                        mModel.suffixSecondTextBaseline, mModel.suffixTextPaint);
            }
            // The pen advances past the seconds suffix only when the millisecond field follows,
            // since nothing else is drawn after it.
            if (mModel.isShowMillisecond) {
                tempStart = tempStart + mModel.timeTextWidth + mModel.suffixSecondTextWidth
                        + mModel.suffixSecondLeftMargin
                        + mModel.suffixSecondRightMargin;
                int millisecond = mModel.millisecond;
                String text1;
                // Always shows two digits for values below 1000: 123 gives "12", 45 gives "45",
                // and 7 gives "07".
                if (millisecond > 99) {
                    text1 = String.valueOf(millisecond / 10);
                } else if (millisecond > 9) {
                    text1 = String.valueOf(millisecond);
                } else {
                    text1 = "0" + millisecond;
                }
                canvas.drawText(text1, tempStart + mModel.timeTextWidth / 2, mModel.timeTextBaseline, mModel.timeTextPaint);

                // The last field has a suffix left margin only, matching the missing right margin
                // in onMeasure.
                if (mModel.suffixMillisecondTextWidth > 0) {
                    canvas.drawText(mModel.suffixMillisecond, tempStart + mModel.timeTextWidth + mModel.suffixMillisecondLeftMargin,
                            mModel.suffixMillisecondTextBaseline, mModel.suffixTextPaint);
                }
            }
        }
    }
}
