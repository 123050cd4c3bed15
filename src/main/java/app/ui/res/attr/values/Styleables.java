package app.ui.res.attr.values;

import com.renvenia.android.h.intelligence.R;

/** The styleables the app's custom views read, as declared in the merged resources. */
public final class Styleables {
    public static final int[] CountdownView = R.styleable.CountdownView;
    public static final int CountdownView_isTimeTextBold = R.styleable.CountdownView_isTimeTextBold;
    public static final int CountdownView_timeTextSize = R.styleable.CountdownView_timeTextSize;
    public static final int CountdownView_timeTextColor = R.styleable.CountdownView_timeTextColor;
    public static final int CountdownView_isShowDay = R.styleable.CountdownView_isShowDay;
    public static final int CountdownView_isShowHour = R.styleable.CountdownView_isShowHour;
    public static final int CountdownView_isShowMinute = R.styleable.CountdownView_isShowMinute;
    public static final int CountdownView_isShowSecond = R.styleable.CountdownView_isShowSecond;
    public static final int CountdownView_isShowMillisecond = R.styleable.CountdownView_isShowMillisecond;
    public static final int CountdownView_isHideTimeBackground = R.styleable.CountdownView_isHideTimeBackground;
    public static final int CountdownView_isConvertDaysToHours = R.styleable.CountdownView_isConvertDaysToHours;
    public static final int CountdownView_isSuffixTextBold = R.styleable.CountdownView_isSuffixTextBold;
    public static final int CountdownView_suffixTextSize = R.styleable.CountdownView_suffixTextSize;
    public static final int CountdownView_suffixTextColor = R.styleable.CountdownView_suffixTextColor;
    public static final int CountdownView_suffix = R.styleable.CountdownView_suffix;
    public static final int CountdownView_suffixDay = R.styleable.CountdownView_suffixDay;
    public static final int CountdownView_suffixHour = R.styleable.CountdownView_suffixHour;
    public static final int CountdownView_suffixMinute = R.styleable.CountdownView_suffixMinute;
    public static final int CountdownView_suffixSecond = R.styleable.CountdownView_suffixSecond;
    public static final int CountdownView_suffixMillisecond = R.styleable.CountdownView_suffixMillisecond;
    public static final int CountdownView_suffixGravity = R.styleable.CountdownView_suffixGravity;
    public static final int CountdownView_suffixLRMargin = R.styleable.CountdownView_suffixLRMargin;
    public static final int CountdownView_suffixDayLeftMargin = R.styleable.CountdownView_suffixDayLeftMargin;
    public static final int CountdownView_suffixDayRightMargin = R.styleable.CountdownView_suffixDayRightMargin;
    public static final int CountdownView_suffixHourLeftMargin = R.styleable.CountdownView_suffixHourLeftMargin;
    public static final int CountdownView_suffixHourRightMargin = R.styleable.CountdownView_suffixHourRightMargin;
    public static final int CountdownView_suffixMinuteLeftMargin = R.styleable.CountdownView_suffixMinuteLeftMargin;
    public static final int CountdownView_suffixMinuteRightMargin = R.styleable.CountdownView_suffixMinuteRightMargin;
    public static final int CountdownView_suffixSecondLeftMargin = R.styleable.CountdownView_suffixSecondLeftMargin;
    public static final int CountdownView_suffixSecondRightMargin = R.styleable.CountdownView_suffixSecondRightMargin;
    public static final int CountdownView_suffixMillisecondLeftMargin = R.styleable.CountdownView_suffixMillisecondLeftMargin;
    public static final int CountdownView_timeFontFamily = R.styleable.CountdownView_timeFontFamily;
    public static final int[] StarsView = R.styleable.StarsView;
    public static final int StarsView_stv_color = R.styleable.StarsView_stv_color;
    public static final int StarsView_stv_num = R.styleable.StarsView_stv_num;
    public static final int StarsView_stv_edge_line_width = R.styleable.StarsView_stv_edge_line_width;
    public static final int StarsView_stv_style = R.styleable.StarsView_stv_style;

    private Styleables() {
    }
}
