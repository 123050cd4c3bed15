/*
 * Encodes each enum constant as the integer its getValue method returns, written as a uint32
 * varint. Decoding passes the read integer to a static lookup method found by reflection. Both
 * methods are located once in the constructor and reused on every call. AdapterRegistry creates
 * this adapter for enums that neither implement WireEnum nor expose an ADAPTER field.
 */
package rpc.wire;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Adapter for enums that expose getValue() and findByValue(int) or fromValue(int)
 * instead of implementing WireEnum.
 */
public final class ReflectiveEnumAdapter<E extends Enum> extends ProtoAdapter<E> {

    public final Class<E> enumClass;
    public final Method valueGetter;
    public final Method lookupMethod;

    public ReflectiveEnumAdapter(Class<E> variant) {
        super(FieldEncoding.VARINT, variant);

        this.enumClass = variant;

        try {
            valueGetter = variant.getMethod("getValue");
            Method lookup;
            // findByValue is preferred and fromValue is tried only when it is absent; if both are
            // missing, the outer catch turns that into IllegalArgumentException.
            try {
                lookup = variant.getMethod("findByValue", int.class);
            } catch (NoSuchMethodException e1) {
                lookup = variant.getMethod("fromValue", int.class);
            }
            lookupMethod = lookup;
        } catch (NoSuchMethodException e) {
            throw new IllegalArgumentException(e);
        }
    }

    @Override
    public int encodedSize(E value) {
        int i;
        Method method = valueGetter;
        try {
            // getValue must return an int or Integer. A value of 3 takes one byte and 300 takes
            // two, while a negative value takes five because UINT32 treats it as unsigned.
            i = ((Integer) method.invoke(value)).intValue();
        } catch (IllegalAccessException | InvocationTargetException e) {
            throw new IllegalStateException(e);
        }
        return UINT32.encodedSize(Integer.valueOf(i));
    }

    @Override
    public void encode(ProtoWriter writer, E value) throws IOException {
        int value2;
        Method method = valueGetter;
        try {
            value2 = ((Integer) method.invoke(value)).intValue();
        } catch (IllegalAccessException | InvocationTargetException e) {
            throw new IllegalStateException(e);
        }
        // Calls getValue again instead of caching it, and writes the same varint whose size
        // encodedSize reported.
        UINT32.encode(writer, Integer.valueOf(value2));
    }

    @Override
    public E decode(ProtoReader reader) throws IOException {
        int value = UINT32.decode(reader).intValue();
        Method method = lookupMethod;
        E constant = null;
        try {
            // Invoking with a null receiver requires the lookup method to be static.
            constant = ((E) method.invoke(null, value));
        } catch (IllegalAccessException | InvocationTargetException e) {
            throw new IllegalStateException(e);
        }
        // A lookup that returns null for an unknown number ends decoding with
        // EnumConstantNotFoundException, carrying that number and the enum class.
        if (constant != null) {
            return constant;
        } else {
            throw new rpc.wire.EnumConstantNotFoundException(value, enumClass);
        }
    }

    @Override
    public int hashCode() {
        // The hash depends only on the enum class, so two adapters for the same enum hash alike.
        return enumClass.hashCode();
    }
}
