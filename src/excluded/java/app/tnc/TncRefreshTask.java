/*
 * Performs one TNC configuration refresh on a worker named AppConfigThread and reports the outcome
 * through the manager's handler. After prepareRefresh, it fetches only when TNC is not delegated
 * or the trigger is TTCRONETFAILED; otherwise it just clears refreshing. A forced refresh first
 * checks the request URL for a usable device id and, lacking one, posts message 104 after five
 * seconds instead of fetching. The fetch tries TNCManager.c().b with true and then with false,
 * posts 101 or 102, and re-arms message 103 for the next periodic refresh.
 */
package app.tnc;

import android.text.TextUtils;

import com.bytedance.common.utility.Logger;
import com.bytedance.common.utility.NetworkUtils;
import com.bytedance.frameworks.baselib.network.http.util.k_2;
import com.bytedance.ttnet.tnc.TNCManager;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import net.renladex.HttpUrlFetcher;

public final class TncRefreshTask extends com.bytedance.common.utility.concurrent.c_2 {
    public final TncConfigManager manager;
    public final TNCManager.TNCUpdateSource source;

    public final boolean forceRefresh;

    public TncRefreshTask(final TncConfigManager manager, final TNCManager.TNCUpdateSource source, final boolean forceRefresh) {
        super("AppConfigThread");
        this.manager = manager;
        this.source = source;
        this.forceRefresh = forceRefresh;
    }

    @Override
    public final void run() {
        TncConfigManager m = this.manager;
        TNCManager.TNCUpdateSource source = this.source;
        boolean forceRefresh = this.forceRefresh;

        if (Logger.debug()) {
            Logger.d("TNCManager", "doRefresh, actual request");
        }
        // If NetworkUtils.e returns false, the task ends without posting anything or touching
        // refreshing.
        if (NetworkUtils.e(m.context)) {

            int 镇;
            m.prepareRefresh();
            if (!m.isTncDelegated() || source == TNCManager.TNCUpdateSource.TTCRONETFAILED) {

                if (forceRefresh) {
                    TncConfigManager.getTncHosts();
                    // Retry later unless the request URL carries a device id other than "0"
                    boolean didMissing = true;
                    // didMissing stays true when there are no hosts, the first host is empty,
                    // addCommonParams returns the URL unchanged, device_id is absent, or k_2.d
                    // throws; e.g. device_id values [0] keep it true, while [0, 123] clear it.
                    if (TncConfigManager.getTncHosts().length >= 1) {
                        String domain = TncConfigManager.getTncHosts()[0];
                        if (!TextUtils.isEmpty(domain)) {
                            String uri = "https://" + domain + "/get_domains/v5/";
                            String value = HttpUrlFetcher.addCommonParams(uri, null);
                            if (!uri.equals(value)) {
                                LinkedHashMap<String, List<String>> records = new LinkedHashMap<>();
                                try {
                                    k_2.d(value, records);
                                    if (records.containsKey("device_id")) {
                                        List<String> devIds = records.get("device_id");
                                        if (devIds != null) {
                                            Iterator<String> iterator = devIds.iterator();
                                            while (iterator.hasNext()) {
                                                if (!iterator.next().equals("0")) {
                                                    didMissing = false;
                                                    break;
                                                }
                                            }
                                        }
                                    }
                                } catch (Exception ex) {
                                }
                            }
                        }
                    }
                    if (didMissing) {
                        if (Logger.debug()) {
                            Logger.d("TNCManager", "did is empty, delay 5s send tnc again");
                        }
                        // refreshing is cleared before returning, so this attempt no longer counts
                        // as in progress while message 104 is pending.
                        m.handler.sendEmptyMessageDelayed(104, 5000L);
                        m.refreshing.set(false);
                        return;
                    }
                }

                if (TNCManager.c().b(m.context, true, source, m.requestConfig)) {
                    镇 = 101;
                } else {

                    Logger.d("AppConfig", "tnc reqeust through okhttp failed, fallback to HttpUrlConnection");
                    // The second attempt passes false and PORTRETRY instead of the original
                    // source; 102 is posted only when both attempts fail.
                    if (TNCManager.c().b(m.context, false, TNCManager.TNCUpdateSource.PORTRETRY, m.requestConfig)) {
                        镇 = 101;
                    } else {
                        镇 = 102;
                    }
                }

                m.handler.sendEmptyMessage(镇);
                // Removing any pending 103 before re-posting keeps a single periodic timer; e.g.
                // refreshIntervalSeconds 600 schedules the next 103 in 600000 ms.
                m.handler.removeMessages(103);

                m.handler.sendEmptyMessageDelayed(103, m.refreshIntervalSeconds.get() * 1000L);
                return;
            }
            m.refreshing.set(false);
        }
    }
}
