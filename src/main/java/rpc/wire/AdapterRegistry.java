/*
 * Resolves Wire ProtoAdapter instances and caches them, first by an explicit key that names a
 * public static adapter field and otherwise by Java type. Type resolution tries the scalar
 * mappings first. It then unwraps List and Map generics recursively, then reads a public static
 * ADAPTER field, and finally builds an enum, Wire message or reflective MessageAdapter from the
 * class itself. Results go into two process-wide concurrent maps, so later lookups skip
 * reflection. FieldBinding calls adapterFor lazily for each field, and a separate per-thread map
 * is handed out on demand.
 */
package rpc.wire;

import androidx.annotation.NonNull;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.internal.TypeUtils;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireEnum;
import com.squareup.wire.WireField;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import ks.ErrorLog;

import okio.ByteString;

public final class AdapterRegistry {
    /**
     * Keyed by the exact Type object passed in, so a raw class and a ParameterizedType such as
     * List<String> get separate entries; only non-null adapters are stored, since
     * ConcurrentHashMap rejects null values.
     */
    public static final Map<Type, ProtoAdapter<?>> adaptersByType = new ConcurrentHashMap<Type, ProtoAdapter<?>>(128);
    /**
     * A key is cached only once its field yields a non-null adapter, so a key that fails is
     * retried and logged on every call.
     */
    public static final Map<String, ProtoAdapter<?>> adaptersByKey = new ConcurrentHashMap<String, ProtoAdapter<?>>(8);
    public static final ByteArrayAdapter byteArrayAdapter = new ByteArrayAdapter();
    /**
     * Each thread sees only its own map instance, created lazily by getIdentityMap.
     */
    public static final ThreadLocal<Map<Object, Integer>> hashCodeCounts = new ThreadLocal<>();

    /**
     * Returns null when neither the key nor the type yields an adapter; a non-empty key that
     * resolves always wins over the type.
     */
    public static ProtoAdapter<?> adapterFor(String adapterKey, Type type) {
        int index;
        String memberName;

        ProtoAdapter<?> protoAdapter = null;
        if (adapterKey != null && !adapterKey.isEmpty()) {
            protoAdapter = adaptersByKey.get(adapterKey);
            if (protoAdapter != null) {
                return protoAdapter;
            }

            // key format: "<class name>#<static field name>"
            try {
                // With no '#', indexOf returns -1 and substring(0, -1) throws; the catch below
                // turns that into a log line and a fall-through to the type lookup. Example:
                // "pkg.Foo#ADAPTER" loads pkg.Foo and reads its public static field ADAPTER.
                index = adapterKey.indexOf('#');
                String className = adapterKey.substring(0, index);
                memberName = adapterKey.substring(index + 1);

                final Class<?> adapterClass = Class.forName(className);
                final Field adapterField = adapterClass.getField(memberName);
                // get(null) works only on a static field; an instance field, a non-public one
                // (getField sees public members only) or a value that is not a ProtoAdapter all
                // throw and end up logged.
                protoAdapter = (ProtoAdapter<?>) adapterField.get(null);
            } catch (final Exception e) {
                ErrorLog.log(String.format("can not find ProtoAdapter with %s", adapterKey));
            }

            if (protoAdapter != null) {
                adaptersByKey.put(adapterKey, protoAdapter);
            }
            if (protoAdapter != null) {
                return protoAdapter;
            }
        }

        // A key that failed to resolve still falls through here, so the field can fall back to its
        // declared type.
        if (type != null) {
            protoAdapter = adaptersByType.get(type);
            if (protoAdapter != null) {
                return protoAdapter;
            }

            // base type
            if (type == String.class) {
                // Boxed and primitive classes share one adapter, so int and Integer both encode as
                // INT32, and long and Long as INT64 rather than a zigzag or fixed encoding.
                protoAdapter = ProtoAdapter.STRING;
            } else if (type == Integer.class || type == int.class) {
                protoAdapter = ProtoAdapter.INT32;
            } else if (type == Boolean.class || type == boolean.class) {
                protoAdapter = ProtoAdapter.BOOL;
            } else if (type == Long.class || type == long.class) {
                protoAdapter = ProtoAdapter.INT64;
            } else if (type == Float.class || type == float.class) {
                protoAdapter = ProtoAdapter.FLOAT;
            } else if (type == Double.class || type == double.class) {
                protoAdapter = ProtoAdapter.DOUBLE;
            } else if (type == byte[].class) {
                protoAdapter = byteArrayAdapter;
            }

            // Parameterized type
            if (protoAdapter == null) {
                if (type instanceof ParameterizedType) {
                    ParameterizedType parameterizedType = (ParameterizedType) type;
                    Type[] typeArguments = parameterizedType.getActualTypeArguments();
                    Class<?> rawType = (Class<?>) parameterizedType.getRawType();

                    // A List resolves to its element adapter, not to a repeated one;
                    // FieldBinding.getAdapter adds the repeated or packed wrapping from the
                    // field's tag. Example: List<Long> yields INT64.
                    if (List.class.isAssignableFrom(rawType)) {
                        protoAdapter = adapterFor(null, typeArguments[0]);
                    } else if (typeArguments.length == 2 &&
                            Map.class.isAssignableFrom(rawType)) {
                        // Each side recurses, so Map<String, Integer> becomes a map adapter over
                        // STRING and INT32; a Map type with any other number of type arguments
                        // skips this branch.
                        ProtoAdapter<?> keyAdapter = adapterFor(null, typeArguments[0]);
                        ProtoAdapter<?> valueAdapter = adapterFor(null, typeArguments[1]);
                        protoAdapter = ProtoAdapter.newMapAdapter(keyAdapter, valueAdapter);
                    }
                }
                // Reached for plain classes and for generics whose branch above produced nothing,
                // using the raw class of the type.
                if (protoAdapter == null) {
                    Class<?> adapterClass = TypeUtils.getRawClass(type);
                    try {
                        // Wire-generated messages and enums expose a public static ADAPTER, and it
                        // is used in preference to any adapter built by reflection below.
                        final Field adapterField = adapterClass.getField("ADAPTER");
                        protoAdapter = (ProtoAdapter<?>) adapterField.get(null);
                    } catch (final Exception e) {
                        ErrorLog.log(String.format("can not find ADAPTER in %s", adapterClass));
                        if (Enum.class.isAssignableFrom(adapterClass)) {
                            // A plain enum without getValue and findByValue or fromValue makes the
                            // ReflectiveEnumAdapter constructor throw IllegalArgumentException,
                            // which is not caught here and leaves adapterFor.
                            if (WireEnum.class.isAssignableFrom(adapterClass)) {
                                protoAdapter = ProtoAdapter.newEnumAdapter((Class) adapterClass);
                            } else {
                                protoAdapter = new ReflectiveEnumAdapter((Class) adapterClass);
                            }
                        } else if (Message.class.isAssignableFrom(adapterClass)) {
                            protoAdapter = ProtoAdapter.newMessageAdapter((Class) adapterClass);
                        } else {
                            // value unused
                            int flags = MessageAdapter.flags;
                            Map<Integer, FieldBinding<?>> fieldBindings = new LinkedHashMap<>();
                            // Only fields declared on this class are scanned, not inherited ones;
                            // a WireField annotation takes priority over RpcFieldTag on the same
                            // field, and fields with neither are skipped.
                            for (Field field : adapterClass.getDeclaredFields()) {
                                WireField wireField = field.getAnnotation(WireField.class);
                                Integer fieldTag;
                                FieldBinding<?> binding;
                                if (wireField == null) {
                                    RpcFieldTag rpcFieldTag = field.getAnnotation(RpcFieldTag.class);
                                    if (rpcFieldTag == null) {
                                        continue;
                                    }
                                    fieldTag = rpcFieldTag.id();
                                    binding = new FieldBinding<>(rpcFieldTag, field);
                                } else {
                                    fieldTag = wireField.tag();
                                    binding = new FieldBinding<>(wireField, field);
                                }
                                // Bindings are keyed by tag number, in the order getDeclaredFields
                                // returns them; a repeated tag replaces the earlier binding but
                                // keeps its original position in the LinkedHashMap.
                                fieldBindings.put(fieldTag, binding);
                            }
                            // The bindings are wrapped read-only before MessageAdapter receives
                            // them.
                            protoAdapter = new MessageAdapter(adapterClass, Collections.unmodifiableMap(fieldBindings));
                        }
                    }
                }
                // If every step failed the type stays uncached, so the next call repeats the
                // reflection and the log line.
                if (protoAdapter != null) {
                    adaptersByType.put(type, protoAdapter);
                }
            } else {
                // Scalar hits are cached too, so the chain of comparisons above runs once per
                // Type.
                adaptersByType.put(type, protoAdapter);
            }
        }

        // Callers receive null rather than an exception, after both lookups have been logged.
        if (protoAdapter == null) {
            ErrorLog.log(String.format("can't create adapter with type %s,adapter key=%s", type, adapterKey));
        }

        return protoAdapter;
    }


    public static @NonNull
    Map<Object, Integer> getIdentityMap() {
        // Created on first use in each thread and stored in the ThreadLocal, so later calls from
        // that thread get the same map; the result is never null.
        Map<Object, Integer> identityMap = hashCodeCounts.get();
        if (identityMap == null) {
            identityMap = new HashMap<>();
            hashCodeCounts.set(identityMap);
        }
        return identityMap;
    }

    /**
     * Maps a Java byte[] to a protobuf bytes field by wrapping and unwrapping an okio ByteString.
     */
    private static final class ByteArrayAdapter extends ProtoAdapter<byte[]> {
        ByteArrayAdapter() {
            super(FieldEncoding.LENGTH_DELIMITED, byte[].class);
        }

        @Override
        public int encodedSize(byte[] value) {
            // Counts only the payload; for this LENGTH_DELIMITED encoding Wire adds the tag and
            // length-prefix sizes in encodedSizeWithTag.
            return value.length;
        }

        @Override
        public void encode(ProtoWriter writer, byte[] value) throws IOException {
            writer.writeBytes(ByteString.of(value));
        }

        @Override
        public byte[] decode(ProtoReader reader) throws IOException {
            return reader.readBytes().toByteArray();
        }
    }

}
