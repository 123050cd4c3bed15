/*
 * Enumerates eight JSON value kinds, each carrying a display name such as "Int" or "Array" that
 * getName returns. getAll returns a new array of all eight in declaration order.
 */
package cyvidor;

import org.jetbrains.annotations.NotNull;

public enum JsonValueType {
    IntType("Int"),
    LongType("Long"),
    BooleanType("Boolean"),
    StringType("String"),
    FloatType("Float"),
    DoubleType("Double"),
    ArrayType("Array"),
    ObjectType("Object");


    @NotNull
    public final String typeName;

    public static final JsonValueType[] getAll() {
        return new JsonValueType[]{IntType, LongType, BooleanType, StringType, FloatType, DoubleType, ArrayType, ObjectType};
    }

    JsonValueType(String str) {
        this.typeName = str;
    }

    @NotNull
    public final String getName() {
        return this.typeName;
    }
}
