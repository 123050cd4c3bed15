package com.welsato.h.model_subscription.proto;

import com.bytedance.rpc.annotation.RpcKeep;

import app.binding3.NameAlias;

@RpcKeep
public enum Model_Subscription$SubscriptionKind {
    @NameAlias("0")
    SubscriptionKind_UNSPECIFIED(0),
    @NameAlias("1")
    SubscriptionKind_QINGBEI(1),
    UNRECOGNIZED(-1),
    ;

    Model_Subscription$SubscriptionKind(int value) {
        this.value = value;
    }

    private final int value;

    /**
     * UNRECOGNIZED has no wire number, so its -1 is never returned here.
     */
    public final int getValue() {
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
        return value;
    }

    /**
     * Unknown numbers, -1 included, give null rather than UNRECOGNIZED, so callers must check for
     * null.
     */
    public static Model_Subscription$SubscriptionKind findByValue(int value) {
        switch (value) {
            case 0:
                return SubscriptionKind_UNSPECIFIED;
            case 1:
                return SubscriptionKind_QINGBEI;
            default:
                return null;
        }
    }
}
