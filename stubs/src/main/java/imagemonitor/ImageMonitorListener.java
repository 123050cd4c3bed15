// Stand-in for the image load monitor SDK (see ImageMonitor): the pipeline's request listener that
// times each request and reports it when it succeeds or fails.
package imagemonitor;

import android.os.SystemClock;
import android.util.Pair;

import com.facebook.imagepipeline.listener.BaseRequestListener;
import com.facebook.imagepipeline.request.ImageRequest;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ImageMonitorListener extends BaseRequestListener {
    private final Map<String, Long> starts = new ConcurrentHashMap<>();
    private final Map<String, Object> callerContexts = new ConcurrentHashMap<>();
    private final Map<String, Boolean> fromNetwork = new ConcurrentHashMap<>();

    @Override
    public void onRequestStart(ImageRequest request, Object callerContext, String requestId, boolean isPrefetch) {
        starts.put(requestId, SystemClock.uptimeMillis());
        if (callerContext != null) {
            callerContexts.put(requestId, callerContext);
        }
    }

    @Override
    public void onProducerStart(String requestId, String producerName) {
        if ("NetworkFetchProducer".equals(producerName)) {
            fromNetwork.put(requestId, true);
        }
    }

    @Override
    public void onRequestSuccess(ImageRequest request, String requestId, boolean isPrefetch) {
        report(request, requestId, null);
    }

    @Override
    public void onRequestFailure(ImageRequest request, String requestId, Throwable throwable, boolean isPrefetch) {
        report(request, requestId, throwable);
    }

    @Override
    public void onRequestCancellation(String requestId) {
        forget(requestId);
    }

    private void forget(String requestId) {
        starts.remove(requestId);
        callerContexts.remove(requestId);
        fromNetwork.remove(requestId);
    }

    private void report(ImageRequest request, String requestId, Throwable throwable) {
        Long start = starts.get(requestId);
        Object callerContext = callerContexts.get(requestId);
        boolean network = Boolean.TRUE.equals(fromNetwork.get(requestId));
        forget(requestId);
        if (!ImageMonitor.enabled) {
            return;
        }
        JSONObject json = new JSONObject();
        try {
            json.put("uri", String.valueOf(request.getSourceUri()));
            json.put("duration", start == null ? 0 : SystemClock.uptimeMillis() - start);
            json.put("is_request_network", network);
            json.put("err_code", throwable == null ? "0" : "-1");
            json.put("err_desc", throwable == null ? "" : String.valueOf(throwable.getMessage()));
            synchronized (ImageMonitor.reportListeners) {
                for (ReportParamsProvider provider : ImageMonitor.reportListeners) {
                    Pair pair = provider.provide(callerContext, json);
                    if (pair != null && Boolean.TRUE.equals(pair.first) && pair.second instanceof Map) {
                        for (Map.Entry<?, ?> e : ((Map<?, ?>) pair.second).entrySet()) {
                            json.put(String.valueOf(e.getKey()), e.getValue());
                        }
                    }
                }
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        for (ImageLoadMonitor monitor : ImageMonitor.loadListeners) {
            monitor.onImageLoaded(json, !network);
        }
    }
}
