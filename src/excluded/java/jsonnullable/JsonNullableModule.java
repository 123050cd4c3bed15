/*
 * Bundles JsonNullable support into one Jackson module. Setting it up registers a serializer
 * resolver, a deserializer resolver, a type modifier and a bean property writer modifier, which
 * together let Jackson read and write JsonNullable fields.
 */
package jsonnullable;

import com.fasterxml.jackson.core.Version;
import com.fasterxml.jackson.databind.Module;

public final class JsonNullableModule extends Module {

    @Override
    public final boolean equals(Object o) {
        return this == o;
    }

    @Override
    public String getModuleName() {
        return "JsonNullableModule";
    }

    @Override
    public final int hashCode() {
        return -378616747;
    }

    @Override
    public void setupModule(Module.SetupContext setupContext) {
        JsonNullableSerializerResolver serializerResolver = new JsonNullableSerializerResolver();
        Module.SetupContext ctx = setupContext;
        ctx.addSerializers(serializerResolver);
        ctx.addDeserializers(new JsonNullableDeserializerResolver());
        // Both resolvers match only ReferenceType, so a JsonNullable type must first be turned
        // into one for them to apply.
        ctx.addTypeModifier(new JsonNullableTypeModifier());
        ctx.addBeanSerializerModifier(new JsonNullablePropertyModifier());
    }

    @Override
    public Version version() {
        return versioning.PackageVersion.VERSION;
    }
}
