/*
 * Declares the contract of the private bridge method cleanPredecodeTemplates, which binds a
 * parameter model holding one required string, biz, and an empty result model through the XBridge
 * annotations. The class is abstract, so a subclass supplies the handling, while the final getName
 * and getAccess return the fixed name and PRIVATE access.
 */
package app.bridge.methods;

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

abstract public class CleanPredecodeTemplatesMethod extends XCoreIDLBridgeMethod<CleanPredecodeTemplatesMethod.CleanPredecodeTemplatesParams, CleanPredecodeTemplatesMethod.CleanPredecodeTemplatesResult> {

    @XBridgeParamModel
    public interface CleanPredecodeTemplatesParams extends XBaseParamModel {
        /**
         * required = true marks biz as mandatory in the call payload, and isGetter = true binds
         * this getter to that keyPath.
         */
        @NotNull
        @XBridgeParamField(
                keyPath = "biz",
                isGetter = true,
                required = true
        )
        String getBiz();
    }

    /**
     * The result model is empty, so a successful call returns no fields of its own.
     */
    @XBridgeResultModel
    public interface CleanPredecodeTemplatesResult extends XBaseResultModel {
    }

    public static final class Companion {}

    /**
     * Lists the same single key, biz, as the parameter model's keyPath.
     */
    @XBridgeMethodName(name = "cleanPredecodeTemplates", params = "biz")
    @NotNull
    private final String name = "cleanPredecodeTemplates";
    @XBridgePermission(permission = Access.PRIVATE)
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
            new Pair<>("TicketID", "34859")
    );
}
