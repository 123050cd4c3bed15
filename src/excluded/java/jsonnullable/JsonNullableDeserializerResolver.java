/*
 * Tells Jackson which deserializer to use for a reference type. It matches only when the raw class
 * is exactly JsonNullable, not a subclass, and returns null for every other type so that other
 * registered providers are consulted.
 */
package jsonnullable;

import com.fasterxml.jackson.databind.BeanDescription;
import com.fasterxml.jackson.databind.DeserializationConfig;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.deser.Deserializers;
import com.fasterxml.jackson.databind.jsontype.TypeDeserializer;
import com.fasterxml.jackson.databind.type.ReferenceType;

import org.openapitools.jackson.nullable.JsonNullable;
import org.openapitools.jackson.nullable.JsonNullableDeserializer;

public final class JsonNullableDeserializerResolver extends Deserializers.Base {

    @Override
    public final JsonDeserializer<?> findReferenceDeserializer(ReferenceType type, DeserializationConfig config, BeanDescription beanDesc, TypeDeserializer typeDeserializer, JsonDeserializer<?> valueDeserializer) {
        // The type and value deserializers found for the contained type are passed through, so the
        // content inside the wrapper is read with them.
        return type.hasRawClass(JsonNullable.class) ? new JsonNullableDeserializer(type, null, typeDeserializer, valueDeserializer) : null;
    }
}
