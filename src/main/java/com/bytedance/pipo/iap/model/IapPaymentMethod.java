package com.bytedance.pipo.iap.model;

/**
 * The in-app payment channel of an order. channelName is the name that cached orders and server
 * requests carry; parse reads it back.
 */
public enum IapPaymentMethod {
    GOOGLE("google");

    public final String channelName;

    IapPaymentMethod(String channelName) {
        this.channelName = channelName;
    }

    /** The method whose channel name (or constant name) is the given one, ignoring case; null when none is. */
    public static IapPaymentMethod parse(String channelName) {
        for (IapPaymentMethod method : values()) {
            if (method.channelName.equalsIgnoreCase(channelName) || method.name().equalsIgnoreCase(channelName)) {
                return method;
            }
        }
        return null;
    }
}
