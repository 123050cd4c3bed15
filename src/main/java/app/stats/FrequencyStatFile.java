/*
 * Stat file constructed with an empty path string that keeps a list of files and a list of integer
 * frequencies, both empty at first.
 */
package app.stats;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class FrequencyStatFile extends BaseStatFile {
    public final List<File> files = new ArrayList<>();
    public final List<Integer> frequencies = new ArrayList<>();

    public FrequencyStatFile() {
        super("");
    }
}
