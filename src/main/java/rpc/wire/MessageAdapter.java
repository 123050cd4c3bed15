package rpc.wire;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads and writes a plain model class (fields marked with RpcFieldTag or WireField) in the
 * protobuf wire format, one FieldBinding per field number.
 */
public final class MessageAdapter<M> extends ProtoAdapter<M> {
    /** Read by AdapterRegistry when it builds an adapter; no flags are defined. */
    public static int flags;

    public final Class<M> messageType;
    public final Map<Integer, FieldBinding<?>> fieldBindings;

    public MessageAdapter(Class<M> messageType, Map<Integer, FieldBinding<?>> fieldBindings) {
        super(FieldEncoding.LENGTH_DELIMITED, messageType);
        this.messageType = messageType;
        this.fieldBindings = fieldBindings;
    }

    @SuppressWarnings("unchecked")
    private FieldBinding<M> binding(FieldBinding<?> binding) {
        return (FieldBinding<M>) binding;
    }

    /** Null fields are left out; everything else is written, defaults included. */
    @Override
    public int encodedSize(M value) {
        int size = 0;
        for (FieldBinding<?> b : fieldBindings.values()) {
            Object fieldValue = binding(b).readField(value);
            if (fieldValue != null) {
                size += b.getAdapter().encodedSizeWithTag(b.fieldNumber, fieldValue);
            }
        }
        return size;
    }

    @Override
    public void encode(ProtoWriter writer, M value) throws IOException {
        for (FieldBinding<?> b : fieldBindings.values()) {
            Object fieldValue = binding(b).readField(value);
            if (fieldValue != null) {
                b.getAdapter().encodeWithTag(writer, b.fieldNumber, fieldValue);
            }
        }
    }

    /**
     * Repeated and map fields arrive one element or entry at a time and are appended; unknown
     * field numbers are skipped, and an unknown enum number leaves its field unchanged.
     */
    @Override
    @SuppressWarnings("unchecked")
    public M decode(ProtoReader reader) throws IOException {
        M message = newMessage();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1; ) {
            FieldBinding<M> b = (FieldBinding<M>) fieldBindings.get(tag);
            if (b == null) {
                reader.skip();
                continue;
            }
            Object value;
            try {
                value = b.getAdapter().decode(reader);
            } catch (EnumConstantNotFoundException e) {
                continue;
            }
            if (b.useMapAdapter) {
                Map<Object, Object> map = (Map<Object, Object>) b.readField(message);
                if (map == null) {
                    map = new LinkedHashMap<>();
                    b.writeField(message, map);
                }
                map.putAll((Map<Object, Object>) value);
            } else if (value instanceof List && List.class.isAssignableFrom(b.field.getType())) {
                List<Object> list = (List<Object>) b.readField(message);
                if (list == null) {
                    list = new ArrayList<>();
                    b.writeField(message, list);
                }
                list.addAll((List<Object>) value);
            } else {
                b.writeField(message, value);
            }
        }
        reader.endMessage(token);
        return message;
    }

    private M newMessage() {
        try {
            Constructor<M> constructor = messageType.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create " + messageType.getName(), e);
        }
    }
}
