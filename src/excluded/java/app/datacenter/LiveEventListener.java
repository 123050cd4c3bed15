/*
 * Receives native data-center events carrying two long values and an extra string; only the
 * live-first-frame-rendered event type triggers a new LiveFirstRenderEvent, dispatched through the
 * shared EventDispatcher under the key "live_first_render", and every other type is ignored.
 */
package app.datacenter;

import android.annotation.SuppressLint;

import com.calvimex.amjet.ttdatacenter.IDCNativeEvent;
import com.calvimex.datacenter.api.DataCenterEvent;

import dispatch.EventDispatcher;

import event.DataCenterEventRecord;
import event.LiveFirstRenderEvent;

public final class LiveEventListener extends DataCenterEvent {
    @Override
    @SuppressLint("LongLogTag")
    public final void onEvent(int eventType, long firstValue, long secondValue, String extra) {
        new DataCenterEventRecord(eventType, firstValue, secondValue, extra).toString();
        if (eventType == IDCNativeEvent.DataCenterEventLiveFirstFrameRendered.getValue()) {
            LiveFirstRenderEvent liveEvent = new LiveFirstRenderEvent();
            EventDispatcher.getInstance().dispatch(liveEvent, "live_first_render");
        }
    }
}
