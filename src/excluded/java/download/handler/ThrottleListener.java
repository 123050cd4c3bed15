/*
 * Applies a throttle event to the owning single-response handler. It records the given speed on
 * the download info and sets the owner's throttled flag, and it logs the speed first only when
 * logging is enabled.
 */
package download.handler;

import download.log.DownloadLogger;
import download.throttle.OnThrottleListener;

public final class ThrottleListener implements OnThrottleListener {

    public final DownloadSingleResponseHandler owner;

    public ThrottleListener(DownloadSingleResponseHandler owner) {
        this.owner = owner;
    }

    @Override
    public final void onThrottle(int throttleSpeed) {
        if (DownloadLogger.isEnabled()) {// 限速
            DownloadLogger.debug(owner.downloadInfo.getId(), "DownloadSingleResponseHandler", "OnDoThrottle", "real throttle speed=" + throttleSpeed);
        }
        owner.downloadInfo.setThrottleNetSpeed(throttleSpeed, 1);
        owner.throttled = true;
    }
}
