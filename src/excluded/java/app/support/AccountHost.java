package app.support;

import com.bytedance.sdk.account.api.IRegionApi;
import com.ss.android.account.adapter.NetworkAdapter;
import com.ss.android.business.account.init.AccountInitHandler;
import com.ss.android.business.account.init.AccountInitListener;
import com.ss.android.business.account.init.BizExceptionReporter;
import com.ss.android.business.account.init.LoginMonitorAdapter;
import com.ss.android.common.utility.context.BaseApplication;

import java.util.Map;

import kc0.IAccountSec;
import kc0.IBdTruing;

/**
 * Host-supplied account dependencies and session operations. getRegionApi takes a region code and
 * returns the API for that region.
 */
public interface AccountHost {
    BaseApplication getApplicationContext();
    AccountInitListener getLoginConfig();
    AccountInitHandler getSignConfig();
    BizExceptionReporter getAccountInitConfig();
    NetworkAdapter getNetwork();
    LoginMonitorAdapter getMonitor();
    IRegionApi getRegionApi(String regionCode);
    boolean isDebugMode();
    void refreshSession();
    boolean isLoggedIn();
    String getSessionKey();
    void logout();

    /** The captcha part the account SDK asks; the SDK's own, which asks nothing, unless the host brings one. */
    default IBdTruing getBdTruing() {
        return new IBdTruing() {
        };
    }

    /** The account security part; the SDK's own, which has nothing to start, unless the host brings one. */
    default IAccountSec getAccountSec() {
        return () -> {
        };
    }

    /** Extra parameters of the token requests; none unless the host brings them. */
    default Map<String, String> getTokenExtra() {
        return null;
    }
}
