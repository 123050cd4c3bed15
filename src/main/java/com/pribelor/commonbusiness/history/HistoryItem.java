/*
 * Describes a question-history entry and nests a helper that formats its update time as
 * month/day,year. An update time of 0 formats as an empty string. Otherwise the value is divided
 * by 1,000,000 to get epoch milliseconds, which are read through a default-time-zone Calendar.
 */
package com.pribelor.commonbusiness.history;

import com.welsato.h.model_question.proto.MODEL_QUESTION;

import java.util.Calendar;

import org.jetbrains.annotations.NotNull;

public interface HistoryItem {

    final class HistoryItemDateUtil {

        @NotNull
        public static String formatUpdateDate(@NotNull HistoryItem item) {
            if (item.getUpdateTime() == 0L) {
                return "";
            }
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(item.getUpdateTime() / 1000000);
            int i2 = calendar.get(1);
            int i3 = calendar.get(2);
            // Calendar months are zero-based, so index 0 prints as 1. Day 9 of that month shows as
            // 1/9, then a comma and the year, with no space.
            return (i3 + 1) + "/" + String.valueOf(calendar.get(5)) + "," + i2;
        }
    }

    @NotNull
    String getItemId();

    // 返回题目状态格式
    MODEL_QUESTION.StatusFormat getStatusFormat();

    long getUpdateTime();

    boolean isUnread();

    @NotNull
    String getTime();

    @NotNull
    String statusText();
}
