/*
 * Resolves device, user and app ids for sampling rules by reading the owning filter's request
 * context live on every call, with nothing cached.
 */
package sampling;

import android.util.Pair;

import com.bytedance.applog.IBDAccountCallback;

import samplingrule.IdProvider;

public final class SamplingIdProvider implements IdProvider {
    public final SamplingEventFilter filter;

    public SamplingIdProvider(SamplingEventFilter filter) {
        this.filter = filter;
    }

    @Override
    public String getDeviceId() {
        return filter.appInfo.appLog.getDeviceId();
    }

    @Override
    public String getUserId() {
        IBDAccountCallback callback = filter.appInfo.appLog.accountCallback;
        // Without an account callback no user id is returned. With one, a positive second element
        // of the odin pair selects its first element; otherwise a userInfo status of 0 selects
        // userId.
        if (callback != null) {
            Pair odinUserInfo = callback.getOdinUserInfo();
            if ((Long) odinUserInfo.second > 0) {
                return String.valueOf(odinUserInfo.first);
            }
            if (filter.appInfo.userInfo.status == 0) {
                return String.valueOf(filter.appInfo.userInfo.userId);
            }
        }
        return null;
    }

    @Override
    public String getUserUniqueId() {
        IBDAccountCallback callback = filter.appInfo.appLog.accountCallback;
        // Follows getUserId but returns the pair's second element itself, and without a callback
        // falls back to a positive cachedUniqueId, so a cached 0 yields null.
        if (callback != null) {
            Pair odinUserInfo = callback.getOdinUserInfo();
            if ((Long) odinUserInfo.second > 0) {
                return String.valueOf(odinUserInfo.second);
            }
            if (filter.appInfo.userInfo.status == 0) {
                return String.valueOf(filter.appInfo.userInfo.uniqueId);
            }
        } else {
            if (filter.appInfo.userInfo.cachedUniqueId > 0) {
                return String.valueOf(filter.appInfo.userInfo.cachedUniqueId);
            }
        }
        return null;
    }

    @Override
    public String getAppId() {
        return filter.appInfo.appLog.appId;
    }
}
