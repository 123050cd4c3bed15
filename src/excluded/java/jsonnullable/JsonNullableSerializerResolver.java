/*
 * Supplies Jackson with a serializer for reference types whose raw class is JsonNullable or any
 * subclass. For any other type it returns null, so that other providers are consulted.
 */
package jsonnullable;

import com.fasterxml.jackson.databind.BeanDescription;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.MapperFeature;
import com.fasterxml.jackson.databind.SerializationConfig;
import com.fasterxml.jackson.databind.jsontype.TypeSerializer;
import com.fasterxml.jackson.databind.ser.Serializers;
import com.fasterxml.jackson.databind.type.ReferenceType;

import org.openapitools.jackson.nullable.JsonNullable;
import org.openapitools.jackson.nullable.JsonNullableSerializer;

public final class JsonNullableSerializerResolver extends Serializers.Base {

    @Override
    public final JsonSerializer<?> findReferenceSerializer(SerializationConfig config, ReferenceType type, BeanDescription beanDesc, TypeSerializer typeSerializer, JsonSerializer<Object> valueSerializer) {
        if (JsonNullable.class.isAssignableFrom(type.getRawClass())) {
            // Static typing is used only when there is no polymorphic type serializer and
            // USE_STATIC_TYPING is enabled. For example, when a type serializer is present this is
            // false whatever the feature setting.
            boolean useStaticTyping = (typeSerializer == null) && config.isEnabled(MapperFeature.USE_STATIC_TYPING);
            return new JsonNullableSerializer(type, useStaticTyping, typeSerializer, valueSerializer);
        }
        return null;
    }
}
