/*
 * Stat file constructed with an empty path string that keeps a list of file lists, one inner list
 * per cluster.
 */
package app.stats;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class ClusterStatFile extends BaseStatFile {
    public final List<List<File>> clusterFiles = new ArrayList<>();

    public ClusterStatFile() {
        super("");
    }
}
