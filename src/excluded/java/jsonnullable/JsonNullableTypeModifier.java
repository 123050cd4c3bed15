/*
 * Rewrites a plain JavaType of exactly JsonNullable into a ReferenceType whose content is its
 * first type parameter, or an unknown type when there is none. Types that are already reference or
 * container types pass through unchanged.
 */
package jsonnullable;

import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.type.ReferenceType;
import com.fasterxml.jackson.databind.type.TypeModifier;

import org.openapitools.jackson.nullable.JsonNullable;

public final class JsonNullableTypeModifier extends TypeModifier {

    @Override
    public final JavaType a(JavaType type) {
        return !type.isReferenceType() && !type.isContainerType() && type.getRawClass() == JsonNullable.class ? ReferenceType.upgradeFrom(type, type.containedTypeOrUnknown(0)) : type;
    }
}
