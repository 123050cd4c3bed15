/*
 * Decides whether an equity summary response has at least one active plus entry. hasActivePlus
 * reads the response's plusInfoList and passes it to hasActivePlusList. A null response, a null
 * list or an empty list all give false.
 */
package com.ss.common.ehiaccount.provider;

import com.welsato.h.ei_commerce.proto.PB_EI_COMMERCE_PLUS;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class PlusInfoUtils {
    public static final boolean hasActivePlusList(List<PB_EI_COMMERCE_PLUS.PlusInfoV2> list) {
        if (list == null) {
            return false;
        }
        Iterable<PB_EI_COMMERCE_PLUS.PlusInfoV2> iterable = list;
        if (!(iterable instanceof Collection) || !((Collection<?>) iterable).isEmpty()) {
            Iterator<PB_EI_COMMERCE_PLUS.PlusInfoV2> it = iterable.iterator();
            // Returns true at the first entry whose isActive is set; if none is set, it falls
            // through to false.
            while (it.hasNext()) {
                if (it.next().isActive) {
                    return true;
                }
            }
        }
        return false;
    }

    public static final boolean hasActivePlus(PB_EI_COMMERCE_PLUS.GetUserEquitySummaryV3Resp getUserEquitySummaryV3Resp) {
        return hasActivePlusList(getUserEquitySummaryV3Resp != null ? getUserEquitySummaryV3Resp.plusInfoList : null);
    }
}
