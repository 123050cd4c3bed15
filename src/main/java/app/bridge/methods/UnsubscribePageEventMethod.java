/*
 * Declares the private bridge method x.unsubscribePageEvent, whose only parameter is the required
 * eventName and whose result is empty. Unlike subscribe, it takes no list of events, so removing
 * several subscriptions takes one call per name. The class is abstract, so a subclass does the
 * removal, while final getters fix the name and PRIVATE access.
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
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import org.jetbrains.annotations.NotNull;

abstract public class UnsubscribePageEventMethod extends XCoreIDLBridgeMethod<UnsubscribePageEventMethod.UnsubscribePageEventParams, UnsubscribePageEventMethod.UnsubscribePageEventResult> {

    @XBridgeParamModel
    public interface UnsubscribePageEventParams extends XBaseParamModel {
        @NotNull
        @XBridgeParamField(
                keyPath = "eventName",
                isGetter = true,
                required = true
        )
        String getEventName();
    }

    /**
     * The result is empty, so a successful call returns nothing beyond the base result.
     */
    @XBridgeResultModel
    public interface UnsubscribePageEventResult extends XBaseResultModel {
    }

    public static final class Companion {}

    /**
     * The single key in params matches the one keyPath of the parameter model.
     */
    @XBridgeMethodName(name = "x.unsubscribePageEvent", params = "eventName")
    @NotNull
    private final String name =  "x.unsubscribePageEvent";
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
            new Pair<>("TicketID", "34750")
    );
}
