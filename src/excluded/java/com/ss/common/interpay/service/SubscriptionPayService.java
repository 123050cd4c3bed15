package com.ss.common.interpay.service;

import android.app.Application;

import com.ss.android.service.interpay.data.EhiSubscriptionDetail;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import payload.ProductPriceCallback;
import payload.SubscriptionPriceCallback;

/**
 * Adds price lookups to PayApi. Callbacks passed to getPrice and getPriceForSubscription can be
 * removed through the matching remove methods.
 */
public interface SubscriptionPayService extends PayApi {
    EhiSubscriptionDetail getSubscriptionDetail(@NotNull String productId);

    void init(@NotNull Application application);

    void removeSubscriptionCallback(@NotNull SubscriptionPriceCallback subscriptionPriceCallback);

    void removeProductCallback(@NotNull ProductPriceCallback productPriceCallback);

    void getPrice(@NotNull List<String> productIds, boolean force, @NotNull ProductPriceCallback productPriceCallback);

    void getPriceForSubscription(@NotNull List<String> productIds, boolean force, @NotNull SubscriptionPriceCallback subscriptionPriceCallback);
}
