// Stand-in for the pay SDK's trade request task (ability), which no registry serves: it posts the
// params as a form to the url with OkHttp and hands the body, or the failure, to the callback. No
// trade server exists, so a request ends in a network error.
package ability;

import callback.RawResponseCallback;

import com.bytedance.pipo.iap.model.AbsResult;

import java.util.Map;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public final class RequestTask implements Runnable {
    private static final OkHttpClient client = new OkHttpClient();
    private final Map<String, String> params;
    private final String url;
    private final RawResponseCallback callback;

    public RequestTask(Map<String, String> params, String url, RawResponseCallback callback) {
        this.params = params;
        this.url = url;
        this.callback = callback;
    }

    @Override
    public void run() {
        String body;
        try {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> entry : params.entrySet()) {
                form.add(entry.getKey(), entry.getValue());
            }
            try (Response response = client.newCall(new Request.Builder().url(url).post(form.build()).build()).execute()) {
                body = response.body() == null ? null : response.body().string();
            }
        } catch (Exception e) {
            callback.onFailed(new AbsResult(-1, "-1", "network error: " + e.getMessage()));
            return;
        }
        try {
            callback.onResponse(body);
        } catch (Exception e) {
            callback.onFailed(new AbsResult(-1, "-2", "response error: " + e.getMessage()));
        }
    }
}
