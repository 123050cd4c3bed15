/*
 * Chooses the refund message for refunded points and tickets, taking into account a pending count.
 */
package com.pribelor.common.business.solve;

import com.renvenia.android.h.intelligence.R;
import com.ss.android.common.utility.extension.ResourceExtKt;
import com.ss.android.common.utility.extension.ResourceExtKtKt;

public final class PtsRefundHelper {
    public final long points;
    public final long tickets;
    public final long pendingCount;

    public PtsRefundHelper(long points, long tickets, long pendingCount) {
        this.points = points;
        this.tickets = tickets;
        this.pendingCount = pendingCount;
    }

    /**
     * A pendingCount above zero always returns the generic refunded string. Otherwise, tickets
     * alone give the ticket plural and points alone give the points plural. Both positive give the
     * generic string. Any other mix, such as 0 and 0 or a negative count, returns null. For
     * example, points 5, tickets 0 and pending 0 pick the points plural for 5.
     */
    public final String getRefundTip() {
        if (pendingCount <= 0) {
            if (points == 0L && tickets > 0) {
                return ResourceExtKtKt.getPluralString(R.plurals.answer_ticket_refunded, Long.valueOf(tickets));
            } else if (points > 0 && tickets == 0L) {
                return ResourceExtKtKt.getPluralString(R.plurals.Pts_answer_point_refunded, Long.valueOf(points));
            } else if (points <= 0 || tickets <= 0) {
                return null;
            }
        }
        return ResourceExtKt.getString(R.string.Gauth_pts_refunded);
    }
}
