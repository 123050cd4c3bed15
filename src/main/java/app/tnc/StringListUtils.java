/*
 * Splits a comma-separated string into a raw List of trimmed parts, skipping parts
 * StringUtils.isEmpty rejects; e.g. "a, b" gives [a, b].
 */
package app.tnc;

import java.util.ArrayList;
import java.util.List;

public final class StringListUtils {
    public static volatile StringListUtils instance;

    public static List splitCommaList(String value) {
        List splitList = new ArrayList();
        // Empty input returns the new empty list rather than null.
        if (com.bytedance.common.utility.StringUtils.isEmpty(value)) {
            return splitList;
        }
        for (String part : value.split(",")) {
            if (!com.bytedance.common.utility.StringUtils.isEmpty(part)) {
                splitList.add(part.trim());
            }
        }
        return splitList;
    }
}
