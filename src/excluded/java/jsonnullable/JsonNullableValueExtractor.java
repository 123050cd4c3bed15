/*
 * Lets Bean Validation constraints on a JsonNullable apply to the value it wraps, unwrapping by
 * default. An undefined JsonNullable yields no value, so nothing inside it is validated.
 */
package jsonnullable;

import javax.validation.valueextraction.UnwrapByDefault;
import javax.validation.valueextraction.ValueExtractor;

import org.openapitools.jackson.nullable.JsonNullable;

@UnwrapByDefault
public final class JsonNullableValueExtractor implements ValueExtractor<JsonNullable<?>> {
    @Override
    public void extractValues(JsonNullable<?> originalValue, ValueReceiver receiver) {
        if (originalValue.isPresent()) {
            receiver.value(null, originalValue.get());
        }
    }
}
