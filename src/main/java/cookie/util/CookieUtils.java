package cookie.util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class CookieUtils {

    /**
     * 从 Cookie 字符串中获取特定 key 的 Cookie
     *
     * @param cookieString 完整的Cookie 字符串
     * @param key the cookie key
     * @return 返回指定 key 从第一个字符到 ';' 之前的所有字符
     *      eg: [cookies] uid_tt=123456; cid=654321&channl=test123
     *          getCookieValue(cookies,"uid_tt") 结果为 "uid_tt=123456"
     */
    public static String getCookieValue(String cookieString, String key) {
        String value = null;

        try {
            // Quoting makes regex characters in the key match literally.
            String quotedKey = Pattern.quote(key);
            // The greedy leading .* makes the last occurrence win: for "a=1; a=2" and key "a" the
            // result is "a=2".
            Pattern pattern = Pattern.compile(".*(?:^|[;\\s])(((" + quotedKey + "=[^;]*)|(" + quotedKey + "=\"[\";]*))|(" + quotedKey + "=.*$)).*");
            Matcher matcher = pattern.matcher(cookieString);

            if (matcher.matches()) {
                // Group 1 keeps the "key=" prefix.
                value = matcher.group(1);
            }
        } catch (IllegalArgumentException e) {
            // invalid pattern: no value
        }

        return value;
    }
}
