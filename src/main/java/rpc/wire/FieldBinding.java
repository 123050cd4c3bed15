/*
 * Binds one reflected Java field to its protobuf tag number, label and adapter, taken from either
 * a Wire WireField or an RpcFieldTag annotation. The constructors record this metadata and make
 * the field accessible. Adapters are resolved lazily through AdapterRegistry on first use and kept
 * in the mutable baseAdapter and adapter fields. getAdapter builds a map adapter for Map-typed
 * fields and otherwise wraps the base adapter as packed or repeated according to the label, while
 * readField and writeField move values in and out of the owning object.
 */
package rpc.wire;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Map;

public final class FieldBinding<M> {
public final String name;
public final Field field;
public final RpcFieldTag.Tag tag;
public final int fieldNumber;
public final boolean redacted;
public final String adapterName;
/**
 * Filled by getBaseAdapter on first call; it is non-final because it serves as a lazy cache.
 */
public ProtoAdapter<?> baseAdapter;
public final boolean useMapAdapter;
public final String keyAdapterName;
public final Type genericType;
/**
 * The adapter actually used for the field after map, packed or repeated wrapping, set lazily by
 * getAdapter.
 */
public ProtoAdapter<Object> adapter;

    public final Object readField(M m) {
        try {
            return field.get(m);
        } catch (IllegalAccessException e) {
            // Both constructors call setAccessible, so an IllegalAccessException is treated as
            // impossible and surfaces as an AssertionError instead of a checked exception.
            throw new AssertionError(e);
        }
    }

    public final void writeField(M m, Object value) {
        try {
            field.set(m, value);
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        }
    }

    public final ProtoAdapter<?> getBaseAdapter() {
        Type type = genericType;
        ProtoAdapter<?> adapter = baseAdapter;
        if (adapter == null) {
            // A null lookup result is not remembered, so a field whose adapter cannot be found
            // queries the registry again on every call.
            adapter = AdapterRegistry.adapterFor(adapterName, type);
            baseAdapter = adapter;
        }
        return adapter;
    }

    public final ProtoAdapter<Object> getAdapter() {
        ProtoAdapter<Object> adapter;

        if ((adapter = this.adapter) != null) {
            // Do nothing.
        } else if (useMapAdapter) {
            Type type = genericType;
            String keyName = keyAdapterName;
            String valueName = adapterName;
            ProtoAdapter<?> keyProtoAdapter = null;
            ProtoAdapter<?> valueProtoAdapter = null;
            // Map adapters are cached in the registry by the field's generic type, so every field
            // declared as the same Map<K, V> without adapter names shares one adapter.
            Map<Type, ProtoAdapter<?>> map = AdapterRegistry.adaptersByType;
            // Fields built from RpcFieldTag always have empty names, so their map adapters are
            // always shared.
            boolean shared = keyName.isEmpty() && valueName.isEmpty();
            adapter = shared ? (ProtoAdapter<Object>) map.get(type) : null;
            if (adapter == null) {
                if (type instanceof ParameterizedType) {
                    ParameterizedType parameterizedType = (ParameterizedType) type;
                    Type[] actualTypeArguments = parameterizedType.getActualTypeArguments();
                    if (actualTypeArguments.length == 2) {
                        Class<?> rawType = (Class<?>) parameterizedType.getRawType();
                        if (Map.class.isAssignableFrom(rawType)) {
                            keyProtoAdapter = AdapterRegistry.adapterFor(keyName, actualTypeArguments[0]);
                            valueProtoAdapter = AdapterRegistry.adapterFor(valueName, actualTypeArguments[1]);
                        }
                    }

                }
                // Reached for a raw Map, a parameterized type that is not a Map, or a key or value
                // type with no adapter.
                if (keyProtoAdapter == null || valueProtoAdapter == null) {
                    throw new RuntimeException("map field must have parameterized type , for " + type);
                } else {
                    adapter = (ProtoAdapter) ProtoAdapter.newMapAdapter(keyProtoAdapter, valueProtoAdapter);
                    if (shared) {
                        map.put(type, adapter);
                    }
                }
            }
            this.adapter = adapter;
        } else {
            ProtoAdapter<?> baseAdapter = getBaseAdapter();
            if (tag == RpcFieldTag.Tag.PACKED) {
                // Example: List<Integer> tagged PACKED gets INT32 from the list's element type,
                // which becomes a packed repeated adapter; OPTIONAL, REQUIRED and ONE_OF use the
                // base adapter unwrapped.
                baseAdapter = baseAdapter.asPacked();
            } else if (tag == RpcFieldTag.Tag.REPEATED) {
                baseAdapter = baseAdapter.asRepeated();
            }
            adapter = (ProtoAdapter<Object>) baseAdapter;
            this.adapter = adapter;
        }

        return adapter;
    }

    public FieldBinding(WireField wireField, Field javaField) {
        WireField.Label label = wireField.label();
        // Any label not listed falls back to OPTIONAL.
        this.tag = (WireField.Label.REQUIRED == label) ? RpcFieldTag.Tag.REQUIRED
                : (WireField.Label.OPTIONAL == label) ? RpcFieldTag.Tag.OPTIONAL
                : (WireField.Label.REPEATED == label) ? RpcFieldTag.Tag.REPEATED
                : (WireField.Label.PACKED == label) ? RpcFieldTag.Tag.PACKED
                : (WireField.Label.ONE_OF == label) ? RpcFieldTag.Tag.ONE_OF
                : RpcFieldTag.Tag.OPTIONAL;
        this.name = javaField.getName();
        this.fieldNumber = wireField.tag();
        this.keyAdapterName = wireField.keyAdapter();
        this.adapterName = wireField.adapter();
        this.redacted = wireField.redacted();
        this.field = javaField;
        // Done once here so that readField and writeField can reach private fields.
        if (!javaField.isAccessible()) {
            javaField.setAccessible(true);
        }
        this.genericType = javaField.getGenericType();
        // A named key adapter forces the map path even when the declared type is not a Map.
        this.useMapAdapter = !keyAdapterName.isEmpty() || Map.class.isAssignableFrom(javaField.getType());
    }

    public FieldBinding(RpcFieldTag rpcFieldTag, Field javaField) {
        this.tag = rpcFieldTag.tag();
        this.name = javaField.getName();
        this.fieldNumber = rpcFieldTag.id();
        this.keyAdapterName = "";
        this.adapterName = "";
        // With empty adapter names, every adapter lookup for this field goes by its generic type
        // alone.
        this.redacted = false;
        this.field = javaField;
        if (!javaField.isAccessible()) {
            javaField.setAccessible(true);
        }
        this.genericType = javaField.getGenericType();
        this.useMapAdapter = Map.class.isAssignableFrom(javaField.getType());
    }

}
