package rpc.wire;

/**
 * Thrown by ReflectiveEnumAdapter when a decoded number has no enum constant. MessageAdapter
 * catches it and leaves the field as it was, as protobuf does with unknown enum numbers.
 */
public final class EnumConstantNotFoundException extends IllegalArgumentException {
    public final int value;

    public EnumConstantNotFoundException(int value, Class<?> type) {
        super("Unknown enum tag " + value + " for " + type.getName());
        this.value = value;
    }
}
