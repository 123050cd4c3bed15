/*
 * Drives the Google Play purchase step of a payment order, from launching the billing flow to
 * handing the order to the next state or finishing it with a result. startPay builds a
 * PayStateReporter and a PurchaseSession, then passes the session to IapManager.startPurchase
 * through an OrderPurchaseTask. The session receives the channel callbacks and watches the
 * ProxyBillingActivity lifecycle. If that activity is destroyed before any purchase update
 * arrives, a delayed message to PayTimeoutHandler ends the order. cacheOrder stores a capped JSON
 * map of channel orders keyed by channel order id, and is called on success, on pending and on
 * timeout.
 */
package pay.google.flow;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;

import app.billing.IapEventListener;
import app.billing.OrderFinishedListener;
import app.billing2.IapManager;
import app.billing2.OrderPurchaseTask;
import app.core.ConfigManager;
import components.DebugLogger;
import app.iap.IapClient;
import app.log.LogSink;
import app.pay.channel.ChannelListener;
import app.pay.pipo.DefaultServiceProvider;
import app.pay.pipo.OrderDataParser;
import app.pay.pipo.PayResult;
import app.pay.report.PayStateReporter;
import app.pay.state.BasePayState;
import app.pipo.trade.OrderValidator;
import app.services.AppServices;
import iap.google.GooglePlayProduct;
import iap.google.GooglePurchaseOrderData;

import com.android.billingclient.api.ProxyBillingActivity;
import com.android.billingclient.api.i_2;
import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.bytedance.pipo.iap.common.ability.enums.PayState;
import com.bytedance.pipo.iap.common.ability.model.OrderData;
import com.bytedance.pipo.iap.common.ability.model.api.entity.Actor;
import com.bytedance.pipo.iap.common.ability.model.api.entity.CloseTradeRequest;
import com.bytedance.pipo.iap.google.helper.RestoreOrderService;
import com.bytedance.pipo.iap.model.AbsResult;
import com.bytedance.pipo.payment.common.lib.settings.PaymentLocalSettings;
import com.bytedance.pipo.service.manager.PaymentServiceManager;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Pay state for the PerformPay step; the session and timeout handler read and write the orderData,
 * activity and tracker fields it holds.
 */
public final class GooglePayingState
        extends BasePayState {
    public final String tag = GooglePayingState.class.getSimpleName();
    /**
     * Created once per state and shared by every session of this state, so a timeout queued by one
     * session stays pending until it fires or is removed.
     */
    public final PayTimeoutHandler timeoutHandler;
    /**
     * Cleared by unregisterLifecycle; after that, registerLifecycle does nothing and getActivity
     * returns null.
     */
    public Activity activity;
    /**
     * Set in startPay; the timeout handler reads it, so a timeout must not fire before startPay
     * has run.
     */
    public PayStateReporter tracker;

    /**
     * The timeout handler gets a strong reference to this state, so queued messages keep it
     * reachable until they are handled or removed.
     */
    public GooglePayingState(OrderFinishedListener finishedListener, Activity activity) {
        super(finishedListener);
        this.activity = activity;
        timeoutHandler = new PayTimeoutHandler(this);
    }

    @Override
    public PayState getState() {
        return PayState.PerformPay;
    }

    /**
     * Only the first argument is used; the session and tracker built here are tied to this
     * orderData instance.
     */
    @Override
    public void startPay(OrderData orderData) {
        this.orderData = orderData;
        // A cancelled or already finished order is left untouched: its state is not changed and no
        // purchase starts.
        if (orderData.isCanceled() || orderData.isFinished()) {
            LogSink logger = ((AppServices) AppServices.getInstance()).getTrackingConfig();
            ((DebugLogger) logger).getClass();
            return;
        }
        orderData.setPayState(PayState.PerformPay);
        android.app.Activity activity = this.activity;
        LogSink logger = ((AppServices) AppServices.getInstance()).getTrackingConfig();
        ((DebugLogger) logger).getClass();
        // Replaced on every call, so a session built earlier keeps its own reporter while the
        // timeout handler uses the newest one.
        this.tracker = new PayStateReporter(orderData);
        IapClient pegasusService = IapManager.getReporter();
        String productId = orderData.productId;
        boolean subs = orderData.isSubscription;
        OrderData orderData2 = this.orderData;
        PayStateReporter tracker = this.tracker;
        PurchaseSession session = new PurchaseSession(tracker, orderData2);
        IapManager manager = (IapManager) pegasusService;
        manager.getClass();
        // The validator hears onStart before the purchase request is issued, so its callbacks
        // always follow this start notice.
        session.notifyStart();
        // The session is handed to the purchase task, which is the route by which the channel
        // callbacks below reach this state.
        manager.startPurchase(productId, subs, new OrderPurchaseTask(manager, productId, orderData2, session, activity));
    }

    /**
     * Merges the current order into a JSON object held in local settings, keyed by channel order
     * id. A second call for the same channel order id overwrites its entry instead of adding one.
     */
    public final void cacheOrder() {
        OrderDataParser parser = ((DefaultServiceProvider) DefaultServiceProvider.getInstance()).getOrderDataParser();
        OrderData data = this.orderData;
        parser.getClass();
        // Without an order, or without channel order data to supply the key, nothing is written.
        if (data == null) {
            return;
        }

        if (data.getAbsIapChannelOrderData() == null) {
            return;
        }

        PaymentLocalSettings settings = ((ConfigManager) ((AppServices) AppServices.getInstance()).getNetworkConfig()).getLocalSettings();
        String dataCache = settings.L();
        JSONObject jsonObject;

        // A blank or unparsable stored string starts a fresh object, so a corrupt cache is dropped
        // rather than blocking the write.
        if (TextUtils.isEmpty(dataCache)) {
            jsonObject = new JSONObject();
        } else {
            try {
                jsonObject = new JSONObject(dataCache);
            } catch (JSONException e) {
                e.printStackTrace();
                jsonObject = new JSONObject();
            }
        }
        try {
            // If serialising or putting fails, the loaded object is still written back below,
            // minus this order.
            String newData = data.toCacheString();
            jsonObject.put(data.getAbsIapChannelOrderData().getChannelOrderId(), newData);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // keep at most 100 cached orders
        while (jsonObject.length() > 100) {
            // Each pass drops whichever key the iterator yields first. For example, 101 entries
            // lead to exactly one removal, leaving 100.
            jsonObject.remove((String) jsonObject.keys().next());
        }
        // The whole trimmed object is written back on each call, replacing the stored string.
        settings.k(jsonObject.toString());
    }

    /**
     * Per-purchase listener that links the billing channel callbacks, the ProxyBillingActivity
     * lifecycle and the outer state. The channelDone flag decides whether closing the billing
     * panel starts the timeout.
     */
    public final class PurchaseSession implements ChannelListener {
        public final PayStateReporter tracker;
        public final OrderData orderData;
        public i_2 flow;
        /**
         * Stored so it can be sent later; the pending timeout is removed by matching its what code
         * and its orderId object.
         */
        public Message timeoutMessage;
        /**
         * Set by a resume of any activity, not only the proxy, and never reset; isIdle depends on
         * it.
         */
        public boolean resumed;
        /**
         * Set at the start of onPurchaseUpdated, before any early return, so a later proxy destroy
         * will not queue a timeout.
         */
        public boolean channelDone;
        /**
         * Counts takeFlow calls since the last setFlow, which resets it to zero.
         */
        public int requestCount;
        public boolean callbacksRegistered;
        public final Application.ActivityLifecycleCallbacks lifecycleCallbacks;

        public PurchaseSession(PayStateReporter reporter, OrderData data) {
            this.tracker = reporter;
            this.orderData = data;

            // Created once per session, so register and unregister always refer to the same
            // callback object.
            this.lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {

                @Override
                public final void onActivityCreated(Activity activity, Bundle bundle) {
                    // Only the billing proxy activity is reported to the validator; other
                    // activities created meanwhile are ignored.
                    if (activity.getClass() == ProxyBillingActivity.class) {
                        LogSink logger = ((AppServices) AppServices.getInstance()).getTrackingConfig();
                        String str = GooglePayingState.this.tag;
                        ((DebugLogger) logger).getClass();

                        IapEventListener pegasusService = ((DefaultServiceProvider) DefaultServiceProvider.getInstance()).getService();
                        OrderData data = PurchaseSession.this.orderData;
                        ((OrderValidator) pegasusService).onProxyCreated(data);
                    }
                }

                @Override
                public final void onActivityStarted(Activity activity) {

                }

                @Override
                public final void onActivityResumed(Activity activity) {
                    // Any activity resume counts, so isIdle turns false after the first resume of
                    // any screen.
                    PurchaseSession.this.resumed = true;
                }

                @Override
                public final void onActivityPaused(Activity activity) {
                }

                @Override
                public final void onActivityStopped(Activity activity) {

                }

                @Override
                public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

                }

                @Override
                public final void onActivityDestroyed(Activity activity) {
                    // Runs when the billing panel goes away. With no purchase update yet, it
                    // queues a timeout and tells the restore service; in every case it unregisters
                    // the callbacks.
                    if (activity.getClass() == ProxyBillingActivity.class) {
                        IapClient manager = IapManager.getReporter();
                        String orderId = PurchaseSession.this.orderData.orderId;
                        ((IapManager) manager).logEvent("onActivityDestroyed", orderId);

                        IapEventListener pegasusService = ((DefaultServiceProvider) DefaultServiceProvider.getInstance()).getService();
                        OrderData data = PurchaseSession.this.orderData;
                        ((OrderValidator) pegasusService).onProxyDestroyed(data);

                        LogSink logger = ((AppServices) AppServices.getInstance()).getTrackingConfig();
                        String tag = (String) getOuter().tag;
                        boolean stage = PurchaseSession.this.channelDone;
                        String activityInfo = Thread.currentThread().getName();
                        ((DebugLogger) logger).getClass();

                        // billing panel closed without a purchase callback: wait for it with a timeout
                        if (!PurchaseSession.this.channelDone) {
                            // The message object is the orderId reference itself, which
                            // onPurchaseUpdated passes to removeMessages to cancel this exact
                            // timeout.
                            PurchaseSession.this.timeoutMessage = Message.obtain();
                            PurchaseSession.this.timeoutMessage.what = 1435;
                            PurchaseSession.this.timeoutMessage.obj = PurchaseSession.this.orderData.orderId;
                            {
                                LogSink logger1 = ((AppServices) AppServices.getInstance()).getTrackingConfig();
                                String tag2 = (String) PurchaseSession.this.getOuter().tag;
                                String messageObj = Objects.toString(HandlerHook.getMessageObj(PurchaseSession.this.timeoutMessage.obj));
                                ((DebugLogger) logger1).getClass();
                            }
                            {
                                // The delay comes from network config on each destroy. If the
                                // purchase callback arrives first, the message is removed and
                                // never reaches the handler.
                                PurchaseSession.this.getOuter().timeoutHandler.sendMessageDelayed(PurchaseSession.this.timeoutMessage, ((ConfigManager) ((AppServices) AppServices.getInstance()).getNetworkConfig()).getTimeoutMillis());
                            }
                            RestoreOrderService.getIns().onGooglePanelDismiss(PurchaseSession.this.orderData);
                        }
                        {
                            LogSink logger4 = ((AppServices) AppServices.getInstance()).getTrackingConfig();
                            String tag5 = (String) GooglePayingState.this.tag;
                            ((DebugLogger) logger4).getClass();
                        }
                        // Unregistering also clears the outer activity, so the session stops
                        // watching the lifecycle after the first proxy destroy.
                        PurchaseSession.this.unregisterLifecycle();
                    }
                }
            };
        }

        /**
         * The orderData parameter shadows the field: orderData here is the channel purchase,
         * this.orderData is the session's order, and GooglePayingState.this.orderData is the
         * state's order.
         */
        @Override
        public final void onPurchaseUpdated(PayResult result, GooglePurchaseOrderData orderData, GooglePlayProduct product) {
            this.channelDone = true;
            LogSink logger = ((AppServices) AppServices.getInstance()).getTrackingConfig();
            String str = GooglePayingState.this.tag;
            String activityInfo = Thread.currentThread().getName();
            ((DebugLogger) logger).getClass();

            // A late callback for an order that has already finished, for example by timeout, is
            // dropped after channelDone has been set.
            if (GooglePayingState.this.orderData.isFinished()) {
                LogSink logger3 = ((AppServices) AppServices.getInstance()).getTrackingConfig();
                String str2 = GooglePayingState.this.tag;
                ((DebugLogger) logger3).getClass();
                return;
            }

            int resultCode = result.getCode();
            if (orderData != null) {
                LogSink logger4 = ((AppServices) AppServices.getInstance()).getTrackingConfig();
                String str3 = GooglePayingState.this.tag;
                ((DebugLogger) logger4).getClass();
            }

            // Cancels any timeout queued by a proxy destroy, whatever the result code is.
            GooglePayingState.this.timeoutHandler.removeMessages(1435, this.orderData.orderId);
            RestoreOrderService.getIns().onGoogleCallback(this.orderData);
            // Code 0 means the channel reported success. The purchase's own order state then
            // decides between the success path and the pending path.
            if (resultCode == 0) {
                if (orderData != null) {
                    if (orderData.isOrderStateSuccess()) {
                        GooglePayingState.this.orderData.setAbsIapChannelOrderData(orderData);
                        PayStateReporter tracker1 = this.tracker;
                        int orderState = orderData.getOrderState();
                        PayResult success = new PayResult(0);
                        tracker1.getClass();
                        tracker1.reportPayState(orderState, success);

                        // The order is cached only after the channel data is attached, because
                        // cacheOrder keys the entry by channel order id.
                        GooglePayingState.this.cacheOrder();

                        BasePayState state = GooglePayingState.this;
                        state.orderData.setAbsIapChannelOrderData(orderData);
                        state.orderData.setAbsIapProduct(product);

                        // With async validation the order is finished with code 0 here, and the
                        // next state is still looked up and started below.
                        if (state.orderData.isValidateAsync()) {
                            LogSink logger5 = ((AppServices) AppServices.getInstance()).getTrackingConfig();
                            ((DebugLogger) logger5).getClass();
                            state.finishPay(new PayResult(0));
                        }

                        // Next state comes from the external service. With none, nothing further
                        // runs here, so the order stays unfinished unless it was finished above.
                        BasePayState nextState = PaymentServiceManager.get().getIapExternalService().getNextState(state);
                        if (nextState != null)
                            nextState.startPay(state.orderData);
                    } else {
                        // A pending purchase is cached and finished as a failure. The code 1 and
                        // the detail 2034 are kept, and the error code is set to 203 just before
                        // finishing.
                        PayResult payResult = new PayResult(1, 2034, "purchase is pending");
                        LogSink logger6 = ((AppServices) AppServices.getInstance()).getTrackingConfig();
                        String str7 = GooglePayingState.this.tag;
                        orderData.getProductId();
                        ((DebugLogger) logger6).getClass();

                        GooglePayingState.this.orderData.setAbsIapChannelOrderData(orderData);
                        this.tracker.reportPayState(orderData.getOrderState(), payResult);

                        GooglePayingState.this.cacheOrder();
                        BasePayState state = GooglePayingState.this;
                        payResult.setErrorCode(203);
                        state.finishPay(payResult);
                    }
                } else {
                    // Success without purchase data closes the trade as a channel fault, with code
                    // -203 and the raw result code as detail.
                    String msg = "pay successful but googleIapOrderData is null,resultMessage is "
                            + result.getMessage();
                    PayResult payResult = new PayResult(-203, resultCode, msg);
                    this.tracker.reportPayState(0, payResult);

                    CloseTradeRequest.execute(GooglePayingState.this.orderData, payResult, Actor.CHANNEL);

                    GooglePayingState.this.finishPay(payResult);
                }
            } else {
                PayResult payResult;
                Actor actor;
                // Result code 1 is the user cancelling, so the trade closes with actor USER and
                // code 206. Any other code closes with actor CHANNEL and code 203.
                if (resultCode == 1) {
                    actor = Actor.USER;

                    payResult = new PayResult(206, resultCode, result.getMessage());
                } else {
                    actor = Actor.CHANNEL;
                    payResult = new PayResult(203, resultCode, result.getMessage());
                }
                // With no purchase data the reported order state falls back to 0.
                this.tracker.reportPayState((orderData == null) ? 0 : orderData.getOrderState(), payResult);

                CloseTradeRequest.execute(GooglePayingState.this.orderData, payResult, actor);

                GooglePayingState.this.finishPay(payResult);
            }
        }

        /**
         * Reads orderData.getOrderState(), so a null purchase here throws before the trade is
         * closed.
         */
        @Override
        public final void onSignatureInvalid(GooglePurchaseOrderData orderData) {
            PayResult payResult = new PayResult(203, 2032, "pay failed because signature is invalid");
            this.tracker.reportPayState(orderData.getOrderState(), payResult);

            CloseTradeRequest.execute(GooglePayingState.this.orderData, payResult, Actor.MERCHANT);

            GooglePayingState.this.finishPay(payResult);
        }

        /**
         * Always records the channel start time and notifies the validator. Only a non-zero code
         * closes the trade with error 217 and finishes the order.
         */
        @Override
        public final void onChannelStart(AbsResult result) {
            PayResult payResult = PayResult.fromResult(result);
            // Uses uptimeMillis, which stops during deep sleep, so later durations measured from
            // it leave out sleep time.
            this.tracker.channelStartTime = SystemClock.uptimeMillis();

            IapEventListener pegasusService = ((DefaultServiceProvider) DefaultServiceProvider.getInstance()).getService();
            OrderData data = this.tracker.orderData;
            ((OrderValidator) pegasusService).onPayStart(payResult, data);

            if (payResult.getCode() != 0) {
                IapClient manager = IapManager.getReporter();
                String orderId = this.orderData.orderId;
                ((IapManager) manager).logEvent("onChannelPayStart fail", orderId);

                payResult.setErrorCode(217);

                CloseTradeRequest.execute(GooglePayingState.this.orderData, payResult, Actor.CHANNEL);

                GooglePayingState.this.finishPay(payResult);
            }
        }

        /**
         * The product is attached before validation, so the validator sees it. A non-zero code
         * closes the trade with error 216 and finishes the order.
         */
        @Override
        public final void onResult(AbsResult result, GooglePlayProduct product, boolean force) {
            GooglePayingState.this.orderData.setAbsIapProduct(product);
            PayResult payResult = PayResult.fromResult(result);

            IapEventListener pegasusService = ((DefaultServiceProvider) DefaultServiceProvider.getInstance()).getService();
            OrderData data = this.orderData;
            ((OrderValidator) pegasusService).validate(data, payResult, force);

            if (payResult.getCode() != 0) {
                payResult.setErrorCode(216);

                CloseTradeRequest.execute(GooglePayingState.this.orderData, payResult, Actor.CHANNEL);

                GooglePayingState.this.finishPay(payResult);
            }
        }

        /**
         * True only while takeFlow has not been called since the last setFlow and no activity has
         * resumed since the session was created.
         */
        @Override
        public final boolean isIdle() {
            return (this.requestCount == 0 && !this.resumed);
        }

        /**
         * Called from startPay before the purchase starts.
         */
        public final void notifyStart() {
            IapEventListener pegasusService = ((DefaultServiceProvider) DefaultServiceProvider.getInstance()).getService();
            OrderData data = this.orderData;
            ((OrderValidator) pegasusService).onStart(data);
        }

        /**
         * Guarded by callbacksRegistered, so repeated calls register the callbacks once. With no
         * activity, for example after unregisterLifecycle, nothing is registered.
         */
        @Override
        public final void registerLifecycle() {
            android.app.Activity activity = GooglePayingState.this.activity;
            if (activity == null) {
                return;
            }

            if (this.callbacksRegistered) {
                return;
            }

            this.callbacksRegistered = true;
            activity.getApplication().registerActivityLifecycleCallbacks(this.lifecycleCallbacks);
        }

        /**
         * Clears the outer activity even when nothing was registered; registerLifecycle then stays
         * a no-op for this state.
         */
        @Override
        public final void unregisterLifecycle() {
            android.app.Activity activity = GooglePayingState.this.activity;
            if (activity == null) {
                return;
            }

            if (this.callbacksRegistered) {
                activity.getApplication().unregisterActivityLifecycleCallbacks(this.lifecycleCallbacks);
                this.callbacksRegistered = false;
            }

            GooglePayingState.this.activity = null;
        }

        /**
         * Installing a flow restarts the request count, so isIdle can turn true again unless an
         * activity has resumed.
         */
        @Override
        public final void setFlow(i_2 flow) {
            this.flow = flow;
            this.requestCount = 0;
        }

        /**
         * Each call counts as a request, even when the stored flow is null.
         */
        @Override
        public final i_2 takeFlow() {
            this.requestCount = (1 + this.requestCount);
            return this.flow;
        }

        @Override
        public final OrderData getOrderData() {
            return this.orderData;
        }

        @Override
        public final Activity getActivity() {
            return GooglePayingState.this.activity;
        }

        final GooglePayingState getOuter() {
            return GooglePayingState.this;
        }
    }

    /**
     * Runs on the main looper, so timeouts are handled on the main thread, the same thread that
     * delivers the activity lifecycle callbacks which queue them.
     */
    public static final class PayTimeoutHandler extends Handler {
        public final GooglePayingState owner;

        public PayTimeoutHandler(GooglePayingState owner) {
            super(Looper.getMainLooper());
            this.owner = owner;
        }

        @Override
        public final void handleMessage(Message msg) {
            super.handleMessage(msg);

            // Only the code posted by onActivityDestroyed is handled; other messages are ignored.
            if (1435 == msg.what) {
                GooglePayingState owner = this.owner;

                // An order that was already finished, for example by a late purchase update, is
                // left as is.
                if (owner.orderData.isFinished()) {
                    LogSink logger = ((AppServices) AppServices.getInstance()).getTrackingConfig();
                    String str = this.owner.tag;
                    ((DebugLogger) logger).getClass();

                } else {
                    LogSink logger = ((AppServices) AppServices.getInstance()).getTrackingConfig();
                    String str = this.owner.tag;
                    ((DebugLogger) logger).getClass();

                    // The order is cached before finishing so it can be found again later. This
                    // needs channel data attached, or cacheOrder writes nothing.
                    this.owner.cacheOrder();
                    PayResult payResult = new PayResult(1, 2033, "channel onPurchaseUpdate callback timeout");

                    this.owner.tracker.reportPayState(0, payResult);


                    BasePayState state = this.owner;
                    // The timeout keeps code 1 and detail 2033, but finishes with error code 203,
                    // the same as the pending path.
                    payResult.setErrorCode(203);
                    state.finishPay(payResult);
                }
            }
        }
    }
}
