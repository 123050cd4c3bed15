// Stand-in for the network SDK's form request body (outside SDK, not served by any registry):
// name=value fields, each name and value URL-encoded when asked, sent as a form through OkHttp.
package com.bytedance.retrofit2.mime;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public final class b_2 {
    private final StringBuilder fields = new StringBuilder();

    /** Adds a field; encodeName and encodeValue URL-encode the name and the value. */
    public void i(String name, String value, boolean encodeName, boolean encodeValue) {
        try {
            if (fields.length() > 0) {
                fields.append('&');
            }
            fields.append(encodeName ? URLEncoder.encode(name, "UTF-8") : name).append('=')
                    .append(encodeValue ? URLEncoder.encode(value, "UTF-8") : value);
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    public RequestBody toRequestBody() {
        return RequestBody.create(fields.toString(), MediaType.parse("application/x-www-form-urlencoded; charset=UTF-8"));
    }
}
