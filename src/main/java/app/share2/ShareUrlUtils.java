/*
 * Builds share URLs that carry a share_token query parameter, and checks URL schemes.
 */
package app.share2;

import android.net.Uri;
import android.text.TextUtils;

import java.util.Set;

public final class ShareUrlUtils {
    /**
     * Rebuilds the query without any existing share_token values and appends the new token last,
     * keeping the other parameters: x=1&share_token=old&y=2 with token new becomes
     * x=1&y=2&share_token=new. An empty token, or any exception such as one from a null URL,
     * returns the input unchanged.
     */
    public static String appendShareToken(String str, String str2) {
        try {
            if (TextUtils.isEmpty("share_token") || TextUtils.isEmpty(str2)) {
                return str;
            }
            Uri parse = Uri.parse(str);
            Set<String> queryParameterNames = parse.getQueryParameterNames();
            Uri.Builder clearQuery = parse.buildUpon().clearQuery();
            for (String str3 : queryParameterNames) {
                if (!TextUtils.equals(str3, "share_token")) {
                    for (String value : parse.getQueryParameters(str3)) {
                        clearQuery.appendQueryParameter(str3, value);
                    }
                }
            }
            clearQuery.appendQueryParameter("share_token", str2);
            return clearQuery.build().toString();
        } catch (Exception unused) {
            return str;
        }
    }

    public static boolean isHttpUrl(String str) {
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        // The prefix checks are case-sensitive, so HTTPS: fails.
        return str.startsWith("http:") || str.startsWith("ftp:") || str.startsWith("https:");
    }
}
