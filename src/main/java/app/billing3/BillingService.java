/*
 * Declares the contract for a billing backend. A caller initializes it with the application, then
 * waits for or polls initialization. It queries product and subscription prices through callbacks
 * that can later be removed, and it launches purchases that resolve to a PayResult. Cached
 * subscription details can be read without a new query.
 */
package app.billing3;

import android.app.Activity;
import android.app.Application;

import app.constants.PayParams;
import app.constants.PayResult;
import app.constants.SubscriptionSpec;

import com.ss.android.service.interpay.data.EhiSubscriptionDetail;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import payload.ProductPriceCallback;
import payload.SubscriptionPriceCallback;

public interface BillingService {
    void init(@NotNull Application context);

    /**
     * This is a suspend-style signature: completion is delivered through the continuation, and the
     * returned Object is either Unit or the coroutine suspension marker.
     */
    Object waitForInit(@NotNull Continuation<? super Unit> continuation);

    boolean initFinish();

    void getPrice(@NotNull List<String> productIdList, boolean refresh, @NotNull ProductPriceCallback callback);

    void getPriceForSubscription(@NotNull List<String> subSkuList, boolean refresh, @NotNull SubscriptionPriceCallback callback);

    void removeProductCallback(@NotNull ProductPriceCallback callback);

    void removeSubscriptionCallback(@NotNull SubscriptionPriceCallback callback);

    @NotNull
    List<EhiSubscriptionDetail> getSubscriptionInCache();

    /**
     * Like newPaySub, this suspends until the purchase produces a PayResult, which is passed to
     * the continuation.
     */
    Object newPayProduct(
            @NotNull Activity activity,
            @NotNull String productId,
            @NotNull String accountId,
            int payPlatform,
            int flag,
            @NotNull String orderId,
            @NotNull String extra,
            @NotNull PayParams params,
            boolean isSub,
            @NotNull Continuation<? super PayResult> continuation
    );

    Object newPaySub(
            @NotNull Activity activity,
            @NotNull String productId,
            @NotNull String accountId,
            @NotNull SubscriptionSpec subSpec,
            @NotNull String orderId,
            @NotNull String extra,
            @NotNull PayParams params,
            boolean myFlag,
            @NotNull Continuation<? super PayResult> continuation
    );

    boolean isGoogleApiAvailable();

    int getGoogleApiState();

    @NotNull
    String getPayServiceInfo();

    /**
     * A null return means no cached detail exists for that product id.
     */
    @Nullable
    EhiSubscriptionDetail getPriceFromCache(@NotNull String productId);
}
