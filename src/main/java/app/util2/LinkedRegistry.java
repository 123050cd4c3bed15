/*
 * Holds a private insertion-ordered string map and an empty nested holder type.
 */
package app.util2;

import java.util.LinkedHashMap;

public final class LinkedRegistry {

    public static final class EmptyHolder {
    }

    private final LinkedHashMap<String, String> map = new LinkedHashMap<>();
}
