/*
 * Parses a Content-Type header value into type and subtype, and uses
 * ContentTypeFilter.skippedTypes to decide whether such a response is skipped. parseContentType
 * first matches the type/subtype prefix, then walks each parameter that follows. It returns null
 * on empty input, an unparseable prefix or parameter, or conflicting charset values. isSkipped
 * looks up the parsed result in the filter and treats null as not skipped.
 */
package com.bytedance.helios.network.util;

import com.bytedance.helios.network.urlconnection.ContentType;

import filter.ContentTypeFilter;

import java.util.Locale;
import java.util.Set;
import java.util.regex.Matcher;

/**
 * 提取出响应头的MediaType信息
 */
public final class ContentTypeUtil {

    public static final int FLAG_NONE = 0;

    public static final boolean isSkipped(String contentType) {
        ContentType parsed = parseContentType(contentType);
        if (parsed != null) {
            // Rules are keyed by the lowercase type. A Boolean decides for every subtype, a Set
            // lists the skipped subtypes, and any other value means not skipped; for example
            // "Text/HTML" checks "html" against the set stored for "text".
            Object rule = ContentTypeFilter.skippedTypes.get(parsed.type);
            if (rule != null) {
                if (rule instanceof Boolean) {
                    return (boolean) rule;
                } else if (rule instanceof Set) {
                    return ((Set) rule).contains(parsed.subtype);
                }
            }
        }
        return false;
    }

    public static final ContentType parseContentType(String contentType) {
        if (contentType != null && contentType.length() != 0) {
            Matcher typeSubtype = ContentType.TYPE_SUBTYPE.matcher(contentType);
            if (typeSubtype.lookingAt()) {
                String type = typeSubtype.group(1).toLowerCase(Locale.US);
                String subtype = typeSubtype.group(2).toLowerCase(Locale.US);
                String charset = null;
                Matcher parameter = ContentType.PARAMETER.matcher(contentType);
                // Each parameter must begin exactly where the previous match ended, because region
                // plus lookingAt anchors the match at s. The loop ends once the whole string is
                // consumed.
                for (int s = typeSubtype.end(); s < contentType.length(); s = parameter.end()) {
                    parameter.region(s, contentType.length());
                    if (!parameter.lookingAt()) {
                        return null;
                    }
                    String name = parameter.group(1);
                    if (name != null && name.equalsIgnoreCase("charset")) {

                        String charsetParameter = parameter.group(2);
                        if (charsetParameter != null) {
                            // Quotes are stripped only when they wrap at least one character:
                            // "'utf-8'" becomes "utf-8", while "''" stays as it is.
                            if (charsetParameter.startsWith("'") && charsetParameter.endsWith("'") && charsetParameter.length() > 2) {
                                charsetParameter = charsetParameter.substring(1, charsetParameter.length() - 1);
                            }
                        } else {
                            charsetParameter = parameter.group(3);
                        }

                        // A repeated charset must match the first one ignoring case, so
                        // "charset=UTF-8; charset=utf-8" passes, while a second, different value
                        // gives null.
                        if (charset != null && !charsetParameter.equalsIgnoreCase(charset)) {
                            return null;
                        } else {
                            charset = charsetParameter;
                        }
                    }
                }
                // The result keeps the original full string alongside the lowercase type and
                // subtype.
                return new ContentType(contentType, type, subtype);
            } else {
                return null;
            }
        } else {
            return null;
        }
    }
}
