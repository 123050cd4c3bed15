/*
 * Describes one resource by name, url, md5, files, tags, dependencies and version, plus a position
 * index and an array of ApiInvoker items. Equality and hashing use only index and name, so two
 * entries with the same index and name compare equal even when url or version differ.
 */
package app.resource2;

import app.api.ApiInvoker;

import java.util.Objects;

public final class ResourceEntry {

    public static final ApiInvoker[] EMPTY_ITEMS = new ApiInvoker[0];
    public final String name;
    public final String url;
    public final String md5;
    public final String[] files;
    public final int flags;
    public final String[] tags;
    public String[] dependencies;
    public final String version;

    public int index = -1;
    /**
     * Starts as the shared zero-length EMPTY_ITEMS, so the field is never null until code assigns
     * it.
     */
    public ApiInvoker[] items = EMPTY_ITEMS;

    public ResourceEntry(int index, String name, String url, String md5, String[] files,
            String[] tags, String[] dependencies, String version
    ) {
        this.index = index;
        this.name = name;
        this.url = url;
        this.md5 = md5;
        this.files = files;
        // This constructor always sets flags to 0; no parameter reaches it.
        this.flags = 0;
        this.tags = tags;
        this.dependencies = dependencies;
        this.version = version;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // The getClass comparison, on a final class, matches only other ResourceEntry objects.
        return o != null && ResourceEntry.class == o.getClass()
                && index == ((ResourceEntry) o).index
                && Objects.equals(name, ((ResourceEntry) o).name);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(index, name);
    }
}
