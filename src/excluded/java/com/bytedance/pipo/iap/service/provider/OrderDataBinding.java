package com.bytedance.pipo.iap.service.provider;

import com.bytedance.pipo.iap.common.ability.model.OrderData;

import trade.ChannelUserIdListener;

// Holds the provider and the order data for a ChannelUserIdListener
public final class OrderDataBinding implements ChannelUserIdListener {
    /**
     * Immutable pair: both fields are final and set once in the constructor.
     */
    public final IapServiceProvider provider;
    public final OrderData orderData;

    public OrderDataBinding(IapServiceProvider provider, OrderData orderData) {
        this.provider = provider;
        this.orderData = orderData;
    }
}
