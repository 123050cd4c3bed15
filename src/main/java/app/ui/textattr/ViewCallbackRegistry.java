/*
 * Holds a public, mutable list that pairs View subclasses with a ViewCreatedListener each.
 */
package app.ui.textattr;

import android.view.View;

import java.util.ArrayList;

import kotlin.Pair;

import org.jetbrains.annotations.NotNull;

public final class ViewCallbackRegistry {
    @NotNull
    public final ArrayList<Pair<Class<? extends View>, ViewCreatedListener>> viewCallbacks = new ArrayList<>();
}
