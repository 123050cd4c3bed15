/*
 * Contract for types that expose a non-null name and a value of type T.
 */
package app.expression;

import org.jetbrains.annotations.NotNull;

public interface ValuedEnum<T> {

    @NotNull
    String name();

    T getValue();
}
