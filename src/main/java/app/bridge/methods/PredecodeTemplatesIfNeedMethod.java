/*
 * Declares the private bridge method predecodeTemplatesIfNeed. Its parameters are a required list
 * of schema strings, an optional accessKey and a required nested config object that carries biz
 * and an optional maxCacheSize. The result model has a single hasSubmit flag, with a getter and a
 * setter bound to the same key, so a handler sets it and the bridge reads it back. The class is
 * abstract, so a subclass supplies the work, while final getters fix the name and access.
 */
package app.bridge.methods;

import com.bytedance.sdk.xbridge.registry.core.IDLXBridgeMethod;
import com.bytedance.sdk.xbridge.registry.core.annotation.XBridgeMethodName;
import com.bytedance.sdk.xbridge.registry.core.annotation.XBridgeModelExtension;
import com.bytedance.sdk.xbridge.registry.core.annotation.XBridgeParamField;
import com.bytedance.sdk.xbridge.registry.core.annotation.XBridgeParamModel;
import com.bytedance.sdk.xbridge.registry.core.annotation.XBridgePermission;
import com.bytedance.sdk.xbridge.registry.core.annotation.XBridgeResultModel;
import com.bytedance.sdk.xbridge.registry.core.bridgeInterfaces.XCoreIDLBridgeMethod;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseModel;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

abstract public class PredecodeTemplatesIfNeedMethod extends XCoreIDLBridgeMethod<PredecodeTemplatesIfNeedMethod.PredecodeTemplatesParams, PredecodeTemplatesIfNeedMethod.PredecodeTemplatesResult> {

    @XBridgeParamModel
    public interface PredecodeTemplatesParams extends XBaseParamModel {
        /**
         * primitiveClassType = String.class gives the registry the element type of the list, which
         * Java generics erase at runtime.
         */
        @NotNull
        @XBridgeParamField(
                keyPath = "schemaList",
                primitiveClassType = String.class,
                isGetter = true,
                required = true
        )
        List<String> getSchemaList();

        /**
         * This may be null, because it is not required.
         */
        @Nullable
        @XBridgeParamField(
                keyPath = "accessKey",
                isGetter = true,
                required = false
        )
        String getAccessKey();

        /**
         * nestedClassType names the interface that models the config object.
         */
        @NotNull
        @XBridgeParamField(
                keyPath = "config",
                nestedClassType = PredecodeTemplatesConfig.class,
                isGetter = true,
                required = true
        )
        PredecodeTemplatesConfig getConfig();
    }

    public interface PredecodeTemplatesConfig extends XBaseModel {
        @NotNull
        @XBridgeParamField(
                keyPath = "biz",
                isGetter = true,
                required = true
        )
        String getBiz();

        /**
         * This is typed as Number, so the value may arrive as an integer or a floating-point
         * value, and a handler must convert it and cope with null when it is absent.
         */
        @Nullable
        @XBridgeParamField(
                keyPath = "maxCacheSize",
                isGetter = true,
                required = false
        )
        Number getMaxCacheSize();
    }

    @XBridgeResultModel
    public interface PredecodeTemplatesResult extends XBaseResultModel {
        @Nullable
        @XBridgeParamField(
                keyPath = "hasSubmit",
                isGetter = true,
                required = true
        )
        Boolean getHasSubmit();

        /**
         * It uses the same keyPath as the getter but with isGetter = false, pairing the two as the
         * write and read sides of one field.
         */
        @XBridgeParamField(
                keyPath = "hasSubmit",
                isGetter = false,
                required = true
        )
        void setHasSubmit(@Nullable Boolean hasSubmit);
    }

    public static final class Companion {}

    /**
     * params lists the three parameter keys and results lists the one result key, matching the
     * models' keyPath values.
     */
    @XBridgeMethodName(name = "predecodeTemplatesIfNeed", params = { "schemaList", "accessKey", "config" }, results = "hasSubmit")
    @NotNull
    private final String name = "predecodeTemplatesIfNeed";
    @XBridgePermission(permission = IDLXBridgeMethod.Access.PRIVATE)
    @NotNull
    public final Access access = Access.PRIVATE;

    @Override
    @NotNull
    public final Access getAccess() {
        return this.access;
    }

    @Override
    @NotNull
    public final String getName() {
        return this.name;
    }

    @XBridgeModelExtension
    @NotNull
    public static final Map<String, Object> ticketExtension = MapsKt.mapOf(
            new Pair<>("TicketID", "34821")
    );
}
