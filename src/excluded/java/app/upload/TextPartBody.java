/*
 * Upload part whose content is a text string, or a small JSON object when the string is empty. It
 * reports the byte length, the type "text/plain", and a disposition built from the file name and
 * map entries.
 */
package app.upload;

import android.text.TextUtils;

import mime.RequestBody;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class TextPartBody implements RequestBody {
    public final String fileName;
    public final Map<String, String> params;
    public final String body;

    public TextPartBody(String str, Map map) {
        this.fileName = "params.txt";
        this.params = map;
        // For a null or empty string the body becomes {"defaultData":"none commonParams"}.
        if (TextUtils.isEmpty(str)) {
            JSONObject json = new JSONObject();
            try {
                json.put("defaultData", "none commonParams");
            } catch (JSONException unused) {
            }
            str = json.toString();
        }
        this.body = str;
    }

    @Override // mime.RequestBody
    public final long length() {
        // Uses the same default-charset encoding as writeTo, so the reported length matches the
        // bytes written.
        return this.body.getBytes().length;
    }

    @Override // mime.RequestBody
    public final String contentType() {
        return "text/plain";
    }

    @Override // mime.RequestBody
    public final String contentDisposition() {
        // Starts with the file name and a quote, adds "; key=\"value\"" for each entry, then
        // removes the last character. With an empty map the result is just params.txt.
        StringBuilder sb = new StringBuilder(this.fileName);
        sb.append("\"");
        for (Map.Entry<String, String> entry : this.params.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            sb.append("; ");
            sb.append(key);
            sb.append("=\"");
            sb.append(value);
            sb.append("\"");
        }
        sb.deleteCharAt(sb.length() - 1);
        return sb.toString();
    }

    @Override // mime.RequestBody
    public final String getMd5() {
        return null;
    }

    @Override // mime.RequestBody
    public final void writeTo(OutputStream outputStream) throws IOException {
        outputStream.write(this.body.getBytes());
    }
}
