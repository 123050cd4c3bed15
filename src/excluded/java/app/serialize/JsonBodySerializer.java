/*
 * Encodes a request body into bytes. JSONObject and o_2 values use their own toString, and
 * anything else goes through Gson. The text is encoded in the charset named by the given MIME
 * type, or UTF-8 when the type is blank or has no charset.
 */
package app.serialize;

import com.bytedance.rpc.internal.StringUtils;
import com.bytedance.rpc.serialize.AbstractSerializer;
import com.bytedance.rpc.serialize.MimeTypes;
import com.bytedance.rpc.serialize.SerializeType;
import com.google.gson.Gson;
import com.google.gson.o_2;

import java.util.regex.Matcher;

import lombok.SneakyThrows;

import org.json.JSONObject;

public final class JsonBodySerializer extends AbstractSerializer {

    public final Gson gson;

    public JsonBodySerializer(Gson gson, Object request, SerializeType responseSerializeType) {
        super(request, responseSerializeType);
        this.gson = gson;
    }

    @SneakyThrows
    @Override
    public final byte[] serialize(Object body, String mimeType) {
        String charsetStr = "UTF-8";
        if (StringUtils.isNotBlank(mimeType)) {
            try {
                Matcher m = MimeTypes.CHARSET_PATTERN
                        .matcher(mimeType);
                if (m.find()) {
                    // Same cleanup as on the read side: quotes and backslashes are removed from
                    // the matched charset name.
                    charsetStr = m.group(1)
                            .replaceAll("[\"\\\\]", "");
                }
            } catch (Throwable t) {
            }
        }
        String jsonStr = (body instanceof JSONObject || body instanceof o_2) ? body.toString() : gson.toJson(body);
        // An unknown charset name makes getBytes throw UnsupportedEncodingException, which
        // @SneakyThrows rethrows without declaring it.
        return jsonStr.getBytes(charsetStr);
    }
}
