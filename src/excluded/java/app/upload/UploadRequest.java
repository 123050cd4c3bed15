/*
 * Collects named multipart parts, then upload() sends them with the stored headers to the url
 * through a RetrofitMonitorService. The status, headers and body bytes come back as an
 * HttpResponse. Parts live in a HashMap, so a second part with the same name replaces the first.
 * addParams always uses the key "params.txt", so only its last call survives. Any failure during
 * sending is caught and turned into a response with status 100001 and a JSON body describing the
 * throwable.
 */
package app.upload;

import com.bytedance.apm.impl.DefaultTTNetImpl;
import com.bytedance.apm.impl.RetrofitMonitorService;
import com.bytedance.apm.util.ListUtils;
import com.bytedance.apm.util.ThrowableUtils;
import com.bytedance.retrofit2.NetResponse;
import com.bytedance.ttnet.utils.RetrofitUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import mime.FileBody;
import mime.RequestBody;
import httpbody.ResponseBody;
import mime.StringBody;
import monitor.HttpResponse;
import monitor.Uploader;
import net.Header2;

import org.json.JSONObject;

public final class UploadRequest implements Uploader {
    public final Map<String, RequestBody> parts = new HashMap();
    public final Map<String, String> headers;
    public final String url;

    public UploadRequest(String str, Map map) {
        this.url = str;
        this.headers = map;
    }

    @Override // monitor.Uploader
    public final void addFile(File file, String str, Map map) {
        // The caller's map goes into a FormPart wrapping the file body, under the given part name.
        this.parts.put(str, new FormPart(map, new FileBody(file)));
    }

    @Override // monitor.Uploader
    public final void addParams(String str, Map map) {
        this.parts.put("params.txt", new TextPartBody(str, map));
    }

    @Override // monitor.Uploader
    public final void addText(String str, String value) {
        // Whatever StringBody's constructor throws is rethrown unchanged, including checked
        // exceptions that the method does not declare.
        try {
            this.parts.put(str, new StringBody(value));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override // monitor.Uploader
    public final HttpResponse upload() {
        String url = this.url;
        Map parts = this.parts;
        Map headers = this.headers;
        // A new service is created for each upload call.
        RetrofitMonitorService retrofitMonitorService = (RetrofitMonitorService) RetrofitUtils.createService(RetrofitMonitorService.class, url);
        HashMap responseHeaders = new HashMap();
        byte[] responseBody;
        int status;
        try {
            NetResponse response = retrofitMonitorService.uploadFiles(url, parts, DefaultTTNetImpl.convertHeaderMap(headers)).execute();
            responseBody = DefaultTTNetImpl.toByteArray(((ResponseBody) response.body).getContent());
            // Response headers are flattened into a map, so a repeated header name keeps only its
            // last value.
            List list = response.raw.headers;
            if (!ListUtils.isEmpty(list)) {
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    Header2 header = (Header2) it.next();
                    responseHeaders.put(header.name, header.value);
                }
            }
            status = response.raw.status;
        } catch (Throwable th) {
            th.printStackTrace();
            JSONObject json = new JSONObject();
            try {
                // The message is concatenated with a stack trace from
                // ThrowableUtils.getStackTrace(30, th).
                json.put("exception", th.getMessage() + ThrowableUtils.getStackTrace(30, th));
                json.put("exception_object", th.toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
            responseBody = json.toString().getBytes();
            // Returned in place of a server status when sending failed.
            status = 100001;
        }
        return new HttpResponse(status, responseHeaders, responseBody);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
