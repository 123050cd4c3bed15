/*
 * Bridge method declaration named getPrefetchResult with private access, left abstract for
 * subclasses to implement. Its params interface reads an id string that is not required. Its
 * response interface gets and sets a mode string, a result map and a state number, each under its
 * own key path. The state values are limited by annotation to 0, 1 or 2. A static map is attached
 * as a model extension.
 */
package com.bytedance.lynx.hybrid.prefetch.bridge;

import com.bytedance.sdk.xbridge.registry.core.IDLXBridgeMethod;
import com.bytedance.sdk.xbridge.registry.core.annotation.XBridgeIntEnum;
import com.bytedance.sdk.xbridge.registry.core.annotation.XBridgeMethodName;
import com.bytedance.sdk.xbridge.registry.core.annotation.XBridgeModelExtension;
import com.bytedance.sdk.xbridge.registry.core.annotation.XBridgeParamField;
import com.bytedance.sdk.xbridge.registry.core.annotation.XBridgeParamModel;
import com.bytedance.sdk.xbridge.registry.core.annotation.XBridgePermission;
import com.bytedance.sdk.xbridge.registry.core.annotation.XBridgeResultModel;
import com.bytedance.sdk.xbridge.registry.core.bridgeInterfaces.XCoreIDLBridgeMethod;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import org.jetbrains.annotations.NotNull;

public abstract class GetPrefetchResultMethod extends XCoreIDLBridgeMethod<GetPrefetchResultMethod.GetPrefetchResultParams, GetPrefetchResultMethod.GetPrefetchResultResponse> {

    /**
     * Access is PRIVATE both in the field and in its permission annotation, and getAccess returns
     * this field.
     */
    @XBridgePermission(permission = IDLXBridgeMethod.Access.PRIVATE)
    @NotNull
    public final IDLXBridgeMethod.Access access = IDLXBridgeMethod.Access.PRIVATE;

    @XBridgeModelExtension
    @NotNull
    public static final Map<String, Object> extensionParams = MapsKt.mapOf(new Pair<>("TicketID", "22797"));

    /**
     * getName returns this field, which matches the name given in the annotation.
     */
    @XBridgeMethodName(name = "getPrefetchResult", params = "", results = {"status", "result"})
    @NotNull
    private final String name = "getPrefetchResult";

    @Override
    @NotNull
    public final IDLXBridgeMethod.Access getAccess() {
        return access;
    }

    @Override
    @NotNull
    public final String getName() {
        return name;
    }

    public static final class Companion {
    }

    @XBridgeParamModel
    public interface GetPrefetchResultParams extends XBaseParamModel {
        /**
         * Read from key "id" and not required, so callers may omit it.
         */
        @XBridgeParamField(isGetter = true, keyPath = "id", required = false)
        String getId();
    }

    @XBridgeResultModel
    public interface GetPrefetchResultResponse extends XBaseResultModel {
        @XBridgeParamField(isGetter = true, keyPath = "mode", required = false)
        String getMode();

        @XBridgeParamField(isGetter = true, keyPath = "result", required = false)
        Map<String, Object> getResult();

        /**
         * Marked as an enum whose allowed values are 0, 1 and 2.
         */
        @XBridgeIntEnum(option = {0, 1, 2})
        @XBridgeParamField(isEnum = true, isGetter = true, keyPath = "state", required = false)
        Number getState();

        /**
         * Setter that writes the same "mode" key that getMode reads.
         */
        @XBridgeParamField(isGetter = false, keyPath = "mode", required = false)
        void setMode(String str);

        /**
         * Setter that writes the same "result" key that getResult reads.
         */
        @XBridgeParamField(isGetter = false, keyPath = "result", required = false)
        void setResult(Map<String, ? extends Object> map);

        /**
         * Setter for the "state" key, with the same allowed values 0, 1 and 2 as the getter.
         */
        @XBridgeIntEnum(option = {0, 1, 2})
        @XBridgeParamField(isEnum = true, isGetter = false, keyPath = "state", required = false)
        void setState(Number number);
    }
}
