/*
 * Turns a transport response body into a Java value. The body stream is read with the charset
 * taken from the response's MIME type, or UTF-8 if there is none. The text is returned as a
 * String, wrapped in a JSONObject, or handed to the Gson instance for any other target type. The
 * Gson instance is fixed at construction, and the other constructor arguments go to the base
 * class.
 */
package app.serialize;

import com.bytedance.rpc.internal.StringUtils;
import com.bytedance.rpc.serialize.AbstractDeserializer;
import com.bytedance.rpc.serialize.MimeTypes;
import com.bytedance.rpc.transport.ttnet.TtNetInputStream;
import com.bytedance.rpc.transport.ttnet.TtNetResponse;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.regex.Matcher;

import lombok.SneakyThrows;

import org.json.JSONObject;

import response.RpcResponse;

public final class JsonBodyDeserializer extends AbstractDeserializer {

    public final Gson gson;

    public JsonBodyDeserializer(Gson gson, RpcResponse response, Type response1) {
        super(response, response1);
        this.gson = gson;
    }

    @SneakyThrows
    @Override
    public final Object deserialize(RpcResponse response, Type typeArgument) {
        TtNetInputStream in = null;
        if (response != null) {
            TtNetResponse melveRenResponse = (TtNetResponse) response;
            in = melveRenResponse.body();
        }
        // A null response, or a response with no body, yields null rather than an error.
        if (in == null) return null;
        TtNetResponse resp = (TtNetResponse) response;
        String charsetStr = "UTF-8";
        if (StringUtils.isNotBlank(resp.typedInput.mimeType())) {
            String mime = resp
                    .typedInput.mimeType();
            // Any failure while matching is swallowed, and the UTF-8 default is kept.
            try {
                Matcher m = MimeTypes.CHARSET_PATTERN
                        .matcher(mime);
                if (m.find()) {
                    // Strips quotes and backslashes, so a parameter such as charset="utf-8" gives
                    // utf-8.
                    charsetStr = m.group(1)
                            .replaceAll("[\"\\\\]", "");
                }
            } catch (Throwable t) {
            }
        }
        // These are identity checks on the exact Class object, so a subclass or a parameterized
        // type falls through to Gson.
        if (String.class == typeArgument) {
            return StringUtils.readToString(in, charsetStr);
        } else if (JSONObject.class == typeArgument) {
            return new JSONObject(StringUtils.readToString(in, charsetStr));
        } else {
            String body = StringUtils.readToString(in, charsetStr);
            return gson.fromJson(body, typeArgument);
        }
    }
}
