package app.ws;

import com.pribelor.business.glivetutor.basecore.controller.LogHelper;

public final class TutorLogKt {
    // Bit 2 of the mask falls back to no throwable, bit 4 to false.
    public static void log(LogHelper logHelper, String msg, Throwable throwable, boolean reportSentry, int i) {
        // For example, i = 6 logs msg with no throwable and with reportSentry false.
        logHelper.logError(msg, (i & 2) != 0 ? null : throwable, (i & 4) != 0 ? false : reportSentry);
    }
}
