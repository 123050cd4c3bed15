/*
 * Turns a request's app-log base URLs into the final URLs to send. resolveUrls picks request.b or
 * request.a depending on usePrimaryUrls, and a non-null UrlState may substitute its own array. It
 * then maps every entry through buildUrl, so the result keeps the same length and order. buildUrl
 * adds a tt_data query when applog.t is set, passes the URL to applog.a at Level.L1, and returns
 * what AbTestSetting.loadItem gives for it under Constants.AB_KEY.
 */
package app.applog;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.bytedance.applog.d_2;
import com.bytedance.applog.q_2;
import com.bytedance.bdinstall.Level;

import session.RequestContext;
import settings.Constants;
import urls.UrlState;

public final class ApplogUrlBuilder {
    /**
     * Used by buildUrl, which reads its flag and calls it once for every URL.
     */
    public final d_2 applog;

    public ApplogUrlBuilder(d_2 applog) {
        this.applog = applog;
    }

    /**
     * Returns one URL per base URL, in the same order; an empty base array gives an empty result.
     * For example, with usePrimaryUrls true and request.b holding two URLs, the result has two
     * entries, each built by buildUrl from the matching base entry.
     */
    public final String[] resolveUrls(RequestContext ctx, boolean usePrimaryUrls, UrlState state) {
        q_2 request = ctx.getRequest();

        String[] baseUrls = usePrimaryUrls ? request.b : request.a;

        if (state != null) {
            String[] resolvedUrls = null;
            // No host override is configured, so this block never runs.
            if (!TextUtils.isEmpty(null) || !TextUtils.isEmpty(null)) {
                if (state.resolved == null) {
                    state.resolved = new String[baseUrls.length];
                    for (int i = 0; i < baseUrls.length; i++) {
                        int serviceIndex = baseUrls[i].indexOf("/service/2/app_log/");
                        if (serviceIndex > 0) {
                            String prefix = baseUrls[i].substring(0, serviceIndex);
                            String servicePath = baseUrls[i].substring(serviceIndex);

                            if (!TextUtils.isEmpty(null)) {
                                throw null;
                            }
                            if (!TextUtils.isEmpty(null)) {
                                throw null;
                            }

                            state.resolved[i] = prefix + servicePath;
                        } else {
                            state.resolved[i] = baseUrls[i];
                        }
                    }
                }
                if (!state.disabled) {
                    String[] resolved = state.resolved;
                    if (resolved != null && resolved.length > 0) {
                        resolvedUrls = resolved;
                    }
                }
            }
            // Only a non-empty resolved array replaces the base URLs, so a missing or empty one
            // keeps the request's own list.
            if (resolvedUrls != null && resolvedUrls.length > 0) {
                baseUrls = resolvedUrls;
            }
        }
        // The application context is fetched once and shared by every buildUrl call in the loop
        // below.
        Application context = ctx.appContext.application;

        String[] result = new String[baseUrls.length];
        for (int i = 0; i < result.length; i++) {
            result[i] = buildUrl(context, baseUrls[i]);
        }
        return result;
    }

    public final String buildUrl(Context context, String baseUrl) {
        // With applog.t set, a base such as <base>/service/2/app_log/ becomes
        // <base>/service/2/app_log/?tt_data=a before applog.a processes it.
        String finalUrl = applog.t ? baseUrl + "?tt_data=a" : baseUrl;
        finalUrl = applog.a(context, finalUrl, Level.L1);
        // The AB-test lookup runs last, on the URL already processed by applog.a.
        return AbTestSetting.loadItem(finalUrl, Constants.AB_KEY);
    }
}
