package com.bytedance.pipo.iap.model;

/**
 * The user of a product's payment channel, as the channel names them.
 */
public class IapChannelUserData {
    public final IapPaymentMethod paymentMethod;
    public final String channelUserId;
    public final String channelAccountId;

    public IapChannelUserData(IapPaymentMethod paymentMethod, String channelUserId, String channelAccountId) {
        this.paymentMethod = paymentMethod;
        this.channelUserId = channelUserId;
        this.channelAccountId = channelAccountId;
    }
}
