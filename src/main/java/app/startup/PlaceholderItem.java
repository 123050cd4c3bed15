package app.startup;

/**
 * Comparable that casts its argument and then reports every pair as equal.
 */
public final class PlaceholderItem implements Comparable {

    @Override
    public final String toString() {
        throw null;
    }

    @Override
    public final int compareTo(Object o) {
        PlaceholderItem other = (PlaceholderItem) o;
        return 0;
    }
}
