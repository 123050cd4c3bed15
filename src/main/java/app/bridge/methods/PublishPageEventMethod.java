/*
 * Declares the private bridge method x.publishPageEvent. The caller names an event and may add a
 * params map, a timestamp and a sticky flag, and the result carries no fields. The class is
 * abstract, leaving the publishing to a subclass, while final getters fix the name and access.
 */
package app.bridge.methods;

import com.bytedance.sdk.xbridge.registry.core.IDLXBridgeMethod;
import com.bytedance.sdk.xbridge.registry.core.annotation.DefaultType;
import com.bytedance.sdk.xbridge.registry.core.annotation.XBridgeDefaultValue;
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
import org.jetbrains.annotations.Nullable;

abstract public class PublishPageEventMethod extends XCoreIDLBridgeMethod<PublishPageEventMethod.PublishPageEventParams, PublishPageEventMethod.PublishPageEventResult> {

    @XBridgeParamModel
    public interface PublishPageEventParams extends XBaseParamModel {
        @NotNull
        @XBridgeParamField(
                keyPath = "eventName",
                isGetter = true,
                required = true
        )
        String getEventName();

        /**
         * An arbitrary string-keyed map, which may be null when the caller sends no params.
         */
        @Nullable
        @XBridgeParamField(
                keyPath = "params",
                isGetter = true,
                required = false
        )
        Map<String, Object> getParams();

        /**
         * This is Number rather than long, so the value may arrive as any numeric type and may be
         * null.
         */
        @Nullable
        @XBridgeParamField(
                keyPath = "timestamp",
                isGetter = true,
                required = false
        )
        Number getTimestamp();


        /**
         * This is a primitive boolean with a declared default of true, so a call that leaves out
         * isSticky is read as sticky rather than false. The other optional fields have no default
         * and stay nullable.
         */
        @XBridgeParamField(
                keyPath = "isSticky",
                defaultValue = @XBridgeDefaultValue(boolValue = true, type = DefaultType.BOOL),
                isGetter = true,
                required = false
        )
        boolean isSticky();
    }

    /**
     * The result is empty, so success is signalled without data.
     */
    @XBridgeResultModel
    public interface PublishPageEventResult extends XBaseResultModel {
    }

    public static final class Companion {}

    /**
     * The name carries an x. prefix, unlike cleanPredecodeTemplates, and params lists all four
     * keys of the parameter model.
     */
    @XBridgeMethodName(name = "x.publishPageEvent", params = { "eventName", "params", "timestamp", "isSticky" })
    @NotNull
    private final String name = "x.publishPageEvent";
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
            new Pair<>("TicketID", "34749")
    );
}
