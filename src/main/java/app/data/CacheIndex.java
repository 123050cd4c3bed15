/*
 * Groups a list of cache records with a name, a marker that starts at -555, and a list of ids.
 */
package app.data;

import java.util.ArrayList;
import java.util.List;

public class CacheIndex {

    public List<CacheRecord> records = new ArrayList<>();
    public String name = "";
    public int marker = -555;
    public List<Long> ids = new ArrayList<>();
}
