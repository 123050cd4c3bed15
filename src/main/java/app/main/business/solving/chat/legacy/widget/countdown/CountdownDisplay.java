package app.main.business.solving.chat.legacy.widget.countdown;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;

import app.kit.ui.util.CountdownUtils;

/**
 * What a CountdownView shows and where: the visible fields and their values, the suffix texts and
 * margins, the measured widths and the baselines. The view sets the attributes; updateMargins,
 * updateLayout and onMeasured derive the rest from them.
 */
public class CountdownDisplay {
    /** Suffix margin, in dp, when neither the field's own margin nor suffixLRMargin is set. */
    private static final int DEFAULT_SUFFIX_MARGIN = 3;

    public Context context;

    public boolean isTimeTextBold;
    public float timeTextSize;
    public int timeTextColor;
    public int timeFontFamily;
    public boolean isSuffixTextBold;
    public float suffixTextSize;
    public int suffixTextColor;
    public Paint timeTextPaint;
    public Paint suffixTextPaint;
    public Paint measureHourWidthPaint;

    public boolean isShowDay;
    public boolean isShowHour;
    public boolean isShowMinute;
    public boolean isShowSecond;
    public boolean isShowMillisecond;
    public boolean hasSetIsShowDay;
    public boolean hasSetIsShowHour;
    public boolean isConvertDaysToHours;
    public boolean isDayLargeNinetyNine;

    public int day;
    public int hour;
    public int minute;
    public int second;
    public int millisecond;

    /** The separator put after each visible field but the last while no field has its own suffix. */
    public String suffix;
    public String suffixDay;
    public String suffixHour;
    public String suffixMinute;
    public String suffixSecond;
    public String suffixMillisecond;
    /** The minute and second suffixes as given; the shown ones are resolved from these. */
    public String tempSuffixMinute;
    public String tempSuffixSecond;
    public boolean hasSuffixDay;
    public boolean hasSuffixHour;
    public boolean hasSuffixMinute;
    public boolean hasSuffixSecond;
    public boolean hasSuffixMillisecond;
    public boolean hasCustomSomeSuffix;
    /** 0 lines a suffix's top up with the time text's top, 2 their baselines, others their centres. */
    public int suffixGravity;

    /** The margins around each suffix, in pixels (0 where no suffix shows). */
    public float suffixLRMargin;
    public float suffixDayLeftMargin;
    public float suffixDayRightMargin;
    public float suffixHourLeftMargin;
    public float suffixHourRightMargin;
    public float suffixMinuteLeftMargin;
    public float suffixMinuteRightMargin;
    public float suffixSecondLeftMargin;
    public float suffixSecondRightMargin;
    public float suffixMillisecondLeftMargin;
    /** The margins as given, -1 where not set; updateMargins resolves the ones above from these. */
    public float tempSuffixDayLeftMargin;
    public float tempSuffixDayRightMargin;
    public float tempSuffixHourLeftMargin;
    public float tempSuffixHourRightMargin;
    public float tempSuffixMinuteLeftMargin;
    public float tempSuffixMinuteRightMargin;
    public float tempSuffixSecondLeftMargin;
    public float tempSuffixSecondRightMargin;
    public float tempSuffixMillisecondLeftMargin;

    public float timeTextWidth;
    public float dayTimeTextWidth;
    public float hourTimeTextWidth;
    public float suffixDayTextWidth;
    public float suffixHourTextWidth;
    public float suffixMinuteTextWidth;
    public float suffixSecondTextWidth;
    public float suffixMillisecondTextWidth;
    public float contentHeight;

    public float timeStartX;
    public float timeTextBaseline;
    public float suffixDayTextBaseline;
    public float suffixHourTextBaseline;
    public float suffixMinuteTextBaseline;
    public float suffixSecondTextBaseline;
    public float suffixMillisecondTextBaseline;

    /** Bounds of a two-digit field in the time paint, relative to its baseline. */
    private final Rect timeTextBounds = new Rect();

    /** Sets which fields show; milliseconds show only with seconds. */
    public void updateDisplay(boolean showDay, boolean showHour, boolean showMinute, boolean showSecond,
                              boolean showMillisecond) {
        isShowDay = showDay;
        isShowHour = showHour;
        isShowMinute = showMinute;
        isShowSecond = showSecond;
        isShowMillisecond = showSecond && showMillisecond;
    }

    /**
     * Resolves the suffix texts and margins for the visible fields: a field without its own suffix
     * gets the separator when another field follows it; a margin not given is suffixLRMargin, or
     * 3dp without it; a field that shows no suffix has no margins.
     */
    public void updateMargins() {
        boolean separate = !hasCustomSomeSuffix && !TextUtils.isEmpty(suffix);
        if (!hasSuffixDay) {
            suffixDay = separate && (isShowHour || isShowMinute || isShowSecond) ? suffix : null;
        }
        if (!hasSuffixHour) {
            suffixHour = separate && (isShowMinute || isShowSecond) ? suffix : null;
        }
        suffixMinute = hasSuffixMinute ? tempSuffixMinute : separate && isShowSecond ? suffix : null;
        suffixSecond = hasSuffixSecond ? tempSuffixSecond : separate && isShowMillisecond ? suffix : null;

        float fallback = suffixLRMargin >= 0 ? suffixLRMargin : CountdownUtils.toPixels(context, DEFAULT_SUFFIX_MARGIN);
        boolean dayShown = showsSuffix(isShowDay, suffixDay);
        boolean hourShown = showsSuffix(isShowHour, suffixHour);
        boolean minuteShown = showsSuffix(isShowMinute, suffixMinute);
        boolean secondShown = showsSuffix(isShowSecond, suffixSecond);
        suffixDayLeftMargin = margin(dayShown, tempSuffixDayLeftMargin, fallback);
        suffixDayRightMargin = margin(dayShown, tempSuffixDayRightMargin, fallback);
        suffixHourLeftMargin = margin(hourShown, tempSuffixHourLeftMargin, fallback);
        suffixHourRightMargin = margin(hourShown, tempSuffixHourRightMargin, fallback);
        suffixMinuteLeftMargin = margin(minuteShown, tempSuffixMinuteLeftMargin, fallback);
        suffixMinuteRightMargin = margin(minuteShown, tempSuffixMinuteRightMargin, fallback);
        suffixSecondLeftMargin = margin(secondShown, tempSuffixSecondLeftMargin, fallback);
        suffixSecondRightMargin = margin(secondShown, tempSuffixSecondRightMargin, fallback);
        suffixMillisecondLeftMargin = margin(showsSuffix(isShowMillisecond, suffixMillisecond),
                tempSuffixMillisecondLeftMargin, fallback);
    }

    /** Measures the shared two-digit field width, the content height and each shown suffix's width. */
    public void updateLayout() {
        timeTextPaint.getTextBounds("00", 0, 2, timeTextBounds);
        timeTextWidth = timeTextBounds.width();
        contentHeight = timeTextBounds.height();
        suffixDayTextWidth = suffixWidth(isShowDay, suffixDay);
        suffixHourTextWidth = suffixWidth(isShowHour, suffixHour);
        suffixMinuteTextWidth = suffixWidth(isShowMinute, suffixMinute);
        suffixSecondTextWidth = suffixWidth(isShowSecond, suffixSecond);
        suffixMillisecondTextWidth = suffixWidth(isShowMillisecond, suffixMillisecond);
    }

    /**
     * Places the content in the measured view: centred between the paddings, e.g. a 100px wide
     * view without padding and 60px of content starts at 20; the suffix baselines follow
     * suffixGravity.
     */
    public void onMeasured(View view, int width, int height, int contentWidth) {
        int left = view.getPaddingLeft();
        int top = view.getPaddingTop();
        timeStartX = left + (width - left - view.getPaddingRight() - contentWidth) / 2f;
        timeTextBaseline = top + (height - top - view.getPaddingBottom() - contentHeight) / 2f - timeTextBounds.top;
        suffixDayTextBaseline = suffixBaseline(suffixDayTextWidth, suffixDay);
        suffixHourTextBaseline = suffixBaseline(suffixHourTextWidth, suffixHour);
        suffixMinuteTextBaseline = suffixBaseline(suffixMinuteTextWidth, suffixMinute);
        suffixSecondTextBaseline = suffixBaseline(suffixSecondTextWidth, suffixSecond);
        suffixMillisecondTextBaseline = suffixBaseline(suffixMillisecondTextWidth, suffixMillisecond);
    }

    private static boolean showsSuffix(boolean shown, String text) {
        return shown && !TextUtils.isEmpty(text);
    }

    private static float margin(boolean shown, float given, float fallback) {
        if (!shown) {
            return 0;
        }
        return given >= 0 ? given : fallback;
    }

    private float suffixWidth(boolean shown, String text) {
        return showsSuffix(shown, text) ? suffixTextPaint.measureText(text) : 0;
    }

    private float suffixBaseline(float suffixWidth, String text) {
        if (suffixWidth <= 0) {
            return timeTextBaseline;
        }
        Rect bounds = new Rect();
        suffixTextPaint.getTextBounds(text, 0, text.length(), bounds);
        switch (suffixGravity) {
            case 0:
                return timeTextBaseline + timeTextBounds.top - bounds.top;
            case 2:
                return timeTextBaseline;
            default:
                return timeTextBaseline + (timeTextBounds.top + timeTextBounds.bottom - bounds.top - bounds.bottom) / 2f;
        }
    }
}
