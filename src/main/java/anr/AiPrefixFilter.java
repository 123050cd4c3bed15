/*
 * Accepts names starting with "ai_", the filter tryFinish uses to list ANR info files.
 */
package anr;

import java.io.File;
import java.io.FilenameFilter;

public final class AiPrefixFilter implements FilenameFilter {
    @Override
    public final boolean accept(File dir, String name) {
        return name.startsWith("ai_");
    }
}
