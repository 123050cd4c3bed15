/*
 * Encodes nested Java values into a tagged binary form held in memory. Every value starts with an
 * int type tag. Booleans, ints, longs and doubles follow with their payload; strings and map keys
 * as a UTF-8 byte count plus bytes; lists and maps as an element count plus their encoded
 * elements. writeValue picks the encoding and recurses through writeList and writeMap. Values of
 * any other type, and null, are written as a bare null tag.
 */
package app.markdown.render;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;

import app.markdown.io.ByteWriter;

public final class ValueEncoder {
    /**
     * Every write lands in this one buffer and nothing here resets it, so repeated calls append to
     * each other.
     */
    public final ByteArrayOutputStream buffer = new ByteArrayOutputStream();
    public final ByteWriter output = new ByteWriter(buffer);

    /**
     * Tags go out through writeInt, so a reader must use these exact numbers at int width.
     */
    private static final int TYPE_NULL = 0;
    private static final int TYPE_MAP = 1;
    private static final int TYPE_LIST = 2;
    private static final int TYPE_BOOLEAN = 3;
    private static final int TYPE_INT = 4;
    private static final int TYPE_LONG = 5;
    private static final int TYPE_DOUBLE = 6;
    private static final int TYPE_STRING = 7;

    public final void writeMap(HashMap<String, Object> map) throws IOException {
        output.writeInt(TYPE_MAP);

        // A null map encodes exactly like an empty one: tag 1, then count 0.
        if (map == null) {
            output.writeInt(0);
        } else {
            output.writeInt(map.size());
            // Entries are written in the map's keySet iteration order. Each key is written as its
            // UTF-8 byte count plus bytes, with no tag, followed by its tagged value.
            for (String key : map.keySet()) {
                // length-prefixed UTF-8 key
                byte[] bytes = key.getBytes(StandardCharsets.UTF_8);
                output.writeInt(bytes.length);
                output.write(bytes, 0, bytes.length);
                writeValue(map.get(key));
            }
        }
    }

    public final void writeValue(Object value) throws IOException {
        if (value == null) {
            writeNull();
        } else if (value instanceof Boolean) {
            // A boolean is written as tag 3 and then one value through writeByte, 1 for true and 0
            // for false, not through writeInt.
            int booleanValue = (boolean) value ? 1 : 0;
            output.writeInt(TYPE_BOOLEAN);
            output.writeByte(booleanValue);
        } else if (value instanceof Integer) {
            int intValue = (int) value;
            output.writeInt(TYPE_INT);
            output.writeInt(intValue);
        } else if (value instanceof Long) {
            long longValue = (long) value;
            output.writeInt(TYPE_LONG);
            output.writeLong(longValue);
        } else if (value instanceof Number) {
            double doubleValue = ((Number) value).doubleValue();
            output.writeInt(TYPE_DOUBLE);
            output.writeDouble(doubleValue);
        } else if (value instanceof String) {
            output.writeInt(TYPE_STRING);
            // The length is a byte count, not a character count: "é" has length 2.
            byte[] bytes = ((String) value).getBytes(StandardCharsets.UTF_8);
            output.writeInt(bytes.length);
            output.write(bytes, 0, bytes.length);
        } else if (value instanceof ArrayList) {
            writeList((ArrayList<Object>) value);
        } else if (value instanceof HashMap) {
            writeMap((HashMap<String, Object>) value);
        } else {
            writeNull();
        }
    }

    public final void writeList(ArrayList<Object> list) throws IOException {
        output.writeInt(TYPE_LIST);

        // A null list encodes like an empty list: tag 2, then count 0.
        if (list == null) {
            output.writeInt(0);
        } else {
            output.writeInt(list.size());
            for (Object value : list) {
                writeValue(value);
            }
        }
    }

    public final void writeNull() throws IOException {
        output.writeInt(TYPE_NULL);
    }
}
