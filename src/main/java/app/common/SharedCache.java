/*
 * One static mutable ArrayList of arbitrary objects, shared by all code that references it.
 */
package app.common;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public final class SharedCache {

    @NotNull
    public static final ArrayList<Object> instances = new ArrayList<>();

}
