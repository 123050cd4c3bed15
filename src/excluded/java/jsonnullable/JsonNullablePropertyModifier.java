/*
 * Swaps, in place, each bean property writer whose type is JsonNullable or a subtype for a
 * JsonNullable-aware writer, and leaves other writers untouched.
 */
package jsonnullable;

import com.fasterxml.jackson.databind.ser.BeanPropertyWriter;
import com.fasterxml.jackson.databind.ser.BeanSerializerModifier;

import java.util.List;

import org.openapitools.jackson.nullable.JsonNullable;
import org.openapitools.jackson.nullable.JsonNullableBeanPropertyWriter;

public final class JsonNullablePropertyModifier extends BeanSerializerModifier {

    @Override
    public final List a(List list) {
        for (int i = 0; i < list.size(); i++) {
            BeanPropertyWriter writer = (BeanPropertyWriter) list.get(i);
            if (writer.getType().isTypeOrSubTypeOf(JsonNullable.class)) {
                list.set(i, new JsonNullableBeanPropertyWriter(writer));
            }
        }
        return list;
    }
}
