/*
 * Accepts names that split on '_' into exactly two parts, such as "61000_4321".
 */
package app.exitinfo;

import java.io.File;
import java.io.FilenameFilter;

public final class PairNameFilter implements FilenameFilter {
    @Override
    public final boolean accept(File file, String str) {
        return str.split("_").length == 2;
    }
}
