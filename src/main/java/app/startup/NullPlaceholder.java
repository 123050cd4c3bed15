/*
 * Value whose toString mirrors the priority,tag,delayed layout with each field shown as null.
 */
package app.startup;

public final class NullPlaceholder {

    @Override
    public final String toString() {
        return "null, null, null";
    }
}
