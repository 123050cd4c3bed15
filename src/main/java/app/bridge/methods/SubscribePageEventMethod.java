/*
 * Declares the private bridge method x.subscribePageEvent, which can describe one event through
 * top-level fields, a list of event items, or both. Each item carries its own name, shared-data
 * flag, global flag and timestamp. Every top-level field is optional, so the model itself does not
 * force either form, and the subclass that handles the call decides how the two are combined. The
 * result has no fields, and final getters fix the name and access.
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

abstract public class SubscribePageEventMethod extends XCoreIDLBridgeMethod<SubscribePageEventMethod.SubscribePageEventParams, SubscribePageEventMethod.SubscribePageEventResult> {

    @XBridgeParamModel
    public interface SubscribePageEventParams extends XBaseParamModel {
        /**
         * This is optional here, unlike in SubscribeEventItem, so a call may name its events only
         * through eventNames.
         */
        @Nullable
        @XBridgeParamField(
                keyPath = "eventName",
                isGetter = true,
                required = false
        )
        String getEventName();

        @Nullable
        @XBridgeParamField(
                keyPath = "timestamp",
                isGetter = true,
                required = false
        )
        Number getTimestamp();

        /**
         * As a boxed Boolean it has three states (true, false, or null when absent), and the
         * handler decides what null means.
         */
        @Nullable
        @XBridgeParamField(
                keyPath = "bySharedData",
                isGetter = true,
                required = false
        )
        Boolean getBySharedData();

        /**
         * This is also a nullable Boolean, so leaving it out yields null rather than false.
         */
        @Nullable
        @XBridgeParamField(
                keyPath = "subscribeGlobalEvent",
                isGetter = true,
                required = false
        )
        Boolean getSubscribeGlobalEvent();


        /**
         * Despite the key name eventNames, each element is a full SubscribeEventItem object rather
         * than a string, and nestedClassType tells the registry which interface models them.
         */
        @Nullable
        @XBridgeParamField(
                keyPath = "eventNames",
                nestedClassType = SubscribeEventItem.class,
                isGetter = true,
                required = false
        )
        List<SubscribeEventItem> getEventNames();
    }

    /**
     * The result is empty, as it is for the publish and unsubscribe methods.
     */
    @XBridgeResultModel
    public interface SubscribePageEventResult extends XBaseResultModel {
    }

    public interface SubscribeEventItem extends XBaseModel {
        /**
         * This is required inside each item, so every listed entry must name its event.
         */
        @NotNull
        @XBridgeParamField(
                keyPath = "eventName",
                isGetter = true,
                required = true
        )
        String getEventName();

        /**
         * These fields mirror the top-level flags for each item, so entries in one call can differ
         * from each other.
         */
        @Nullable
        @XBridgeParamField(
                keyPath = "bySharedData",
                isGetter = true,
                required = false
        )
        Boolean getBySharedData();

        @Nullable
        @XBridgeParamField(
                keyPath = "subscribeGlobalEvent",
                isGetter = true,
                required = false
        )
        Boolean getSubscribeGlobalEvent();

        @Nullable
        @XBridgeParamField(
                keyPath = "timestamp",
                isGetter = true,
                required = false
        )
        Number getTimestamp();
    }

    public static final class Companion {}

    /**
     * params lists the five top-level keys, and the item fields are not listed because they live
     * inside eventNames.
     */
    @XBridgeMethodName(name = "x.subscribePageEvent", params = { "eventName", "timestamp", "bySharedData", "subscribeGlobalEvent", "eventNames" })
    @NotNull
    private final String name =  "x.subscribePageEvent";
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
            new Pair<>("TicketID", "34751")
    );
}
