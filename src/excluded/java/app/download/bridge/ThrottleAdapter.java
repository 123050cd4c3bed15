/*
 * DiskSpaceHandler stub that hands the two longs from shouldThrottle to
 * ThrottleCallbackProxy.onThrottle, wrapping a non-null ThrottleInfo in ThrottleInfoAdapter. The
 * service must be that proxy type.
 */
package app.download.bridge;

import downloadremote.DiskSpaceHandler;
import downloadremote.ThrottleCallbackAidl;
import downloadremote.ThrottleInfo;

public final class ThrottleAdapter extends DiskSpaceHandler.Stub {

    public final ThrottleCallbackAidl service;

    @Override
    public final boolean shouldThrottle(long first, long second, ThrottleInfo info) {
        return ((ThrottleCallbackProxy) service).onThrottle(first, second,
                info == null ? null : new ThrottleInfoAdapter(info));
    }

    public ThrottleAdapter(ThrottleCallbackAidl service) {
        super();
        this.service = service;
    }
}
