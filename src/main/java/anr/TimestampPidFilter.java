/*
 * Accepts names that split on "-" into exactly two parts, a long then an int. For example,
 * "1700-42" passes, while "1700" and "a-42" fail.
 */
package anr;

import java.io.File;
import java.io.FilenameFilter;

public final class TimestampPidFilter implements FilenameFilter {
    @Override
    public final boolean accept(File dir, String name) {
        final String[] splits = name.split("-");
        if (splits.length == 2) {
            try {
                Long.parseLong(splits[0]);
                Integer.parseInt(splits[1]);
                return true;
            } catch (Throwable e) {
                return false;
            }
        }
        return false;
    }
}
