/*
 * Builds a URL by asking UrlUtils to append the given name/value pairs to the base URL.
 */
package app.apm;

import android.util.Pair;

import java.util.List;

import app.urlformat.UrlFormatter;
import app.urlutil.UrlUtils;

public final class UrlParamFormatter implements UrlFormatter {

    @Override
    public final String buildUrl(String url, List<Pair<String, String>> paramPairs) {
        return UrlUtils.addUrlParams(url, paramPairs);
    }
}
