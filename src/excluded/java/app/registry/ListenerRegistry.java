/*
 * Holds two shared static objects: a mutable list of LynxModuleInfo entries and one anonymous
 * EmptyScope instance.
 */
package app.registry;

import java.util.ArrayList;
import java.util.List;

import app.registry.EmptyScope;

import org.jetbrains.annotations.NotNull;

public final class ListenerRegistry {

    @NotNull
    public static final List<LynxModuleInfo> listeners = new ArrayList<>();
    @NotNull
    public static final EmptyScope emptyScope = new EmptyScope() {};
}
