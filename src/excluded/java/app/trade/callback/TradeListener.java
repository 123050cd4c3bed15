/*
 * Declares a bus service that exposes a tag and accepts trade events as callbacks.
 */
package app.trade.callback;

import com.ss.android.ug.bus.BusService;

import event.TradeEvent;

public interface TradeListener extends BusService {

    String getTag();

    void addCallback(TradeEvent event);

    interface Callback {

    }
}
