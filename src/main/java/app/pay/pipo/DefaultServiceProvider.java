/*
 * Hands out one shared DefaultServiceProvider, created lazily under a class lock. The provider
 * lazily creates the trade client, the order validator and the order data parser, and returns them
 * as the ServiceProvider parts. Each getter repeats its null check inside the lock, so two threads
 * that both pass the first check do not both build the object. Once a field is set, the getters
 * reuse the stored object.
 */
package app.pay.pipo;

import analytics.params.ZalraVoInitializer;

import app.billing.IapBillingAbility;
import app.billing.IapEventListener;
import app.pipo.trade.ConfigStore;
import app.pipo.trade.OrderValidator;
import app.pipo.trade.TradeApiClient;

/**
 * 提供默认 TradeApiClient、OrderValidator、OrderDataParser 实现
 */
public final class DefaultServiceProvider implements ServiceProvider {
    public static volatile DefaultServiceProvider instance = null;
    public static ServiceProvider getInstance() {
        if (instance == null) {
            synchronized (DefaultServiceProvider.class) {
                if (instance == null) {
                    instance = new DefaultServiceProvider();
                    // initialize runs only on the call that creates the instance, and it runs
                    // inside the lock.
                    ZalraVoInitializer.initialize();
                }
            }
        }
        return instance;
    }

    /**
     * These fields are static, so every instance shares the same objects, while the getters lock
     * on the instance itself.
     */
    public static volatile OrderValidator serviceImpl = null;
    public static volatile ConfigStore configStore = null;
    public static volatile TradeApiClient storeImpl = null;
    public static volatile OrderDataParser orderDataParser = null;
    @Override
    public final IapBillingAbility getStore() {
        if (storeImpl == null) {
            synchronized (DefaultServiceProvider.this) {
                if (storeImpl == null) {
                    storeImpl = new TradeApiClient();
                }
            }
        }
        return storeImpl;
    }

    @Override
    public final IapEventListener getService() {
        if (serviceImpl == null) {
            synchronized (DefaultServiceProvider.this) {
                if (serviceImpl == null) {
                    serviceImpl = new OrderValidator();
                }
            }
        }
        return serviceImpl;
    }

    @Override
    public final OrderDataParser getOrderDataParser() {
        if (orderDataParser == null) {
            synchronized (DefaultServiceProvider.this) {
                if (orderDataParser == null) {
                    orderDataParser = new OrderDataParser();
                }
            }
        }
        return orderDataParser;
    }
}
