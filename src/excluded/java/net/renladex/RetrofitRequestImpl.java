/*
 * Collects per-request network data: URL, method, status, retry counters, a JSON extras bag and a
 * set of deprecated timing fields. The y_2 callbacks a through l store each timestamp or error
 * message straight into its field, while g and k do nothing. A RetrofitMetrics object is paired
 * with each instance: the constructor makes one from this, and bindMetrics swaps in an existing
 * one, linking it back through a WeakReference. New instances come from the static factory.
 */
package net.renladex;

import com.bytedance.retrofit2.RetrofitMetrics;
import com.bytedance.retrofit2.g0_2;
import com.bytedance.retrofit2.y_2;

import java.lang.ref.WeakReference;
import java.net.URL;

import org.json.JSONObject;

public class RetrofitRequestImpl<T extends RequestStats> implements y_2 {

    @Deprecated
    public boolean cancelledFlag;
    public RetrofitMetrics metrics;
    @Deprecated
    public boolean compressed;
    public int statusCode;
    @Deprecated
    public long dnsStart;
    @Deprecated
    public long dnsEnd;
    @Deprecated
    public long connectStart;
    @Deprecated
    public long connectEnd;
    @Deprecated
    public long sslStart;
    @Deprecated
    public long sslEnd;
    @Deprecated
    public long sendStart;
    @Deprecated
    public long sendEnd;
    @Deprecated
    public long receiveStart;
    @Deprecated
    public long receiveEnd;
    @Deprecated
    public long requestBytes;
    @Deprecated
    public long responseBytes;
    @Deprecated
    public boolean fromCache;
    @Deprecated
    public String remoteIp;
    @Deprecated
    public long startTimeNano;
    @Deprecated
    public long endTimeNano;
    @Deprecated
    public long createTime;
    public T requestInfo;
    public URL url;
    public String method;
    public String protocol;
    public boolean secure;
    public boolean redirected;
    public boolean completed;
    public ChatDraftState rawResponse;
    @Deprecated
    public String errorMessage;
    public String pathName;
    public String hostName;
    public String requestId;
    public String traceId;
    public int attempt;
    @Deprecated
    public final int retryCount;
    public int retryLimit;
    public boolean reused;
    public JSONObject extras;

    public RetrofitRequestImpl() {

        // -1 marks status, attempt, retry values and the nano timestamps as not yet known,
        // distinct from a real 0.
        this.statusCode = -1;
        // Each instance starts with its own RetrofitMetrics built from this one; bindMetrics may
        // later replace it.
        this.metrics = new RetrofitMetrics(this);
        // Wall-clock creation time, overwritten by bindMetrics from the metrics object's timing
        // data.
        this.createTime = System.currentTimeMillis();
        this.retryCount = -1;
        this.retryLimit = -1;
        this.attempt = -1;
        this.requestId = "";
        this.errorMessage = "";
        this.extras = new JSONObject();
        this.cancelledFlag = false;
        this.method = "";
        this.protocol = "";
        this.secure = false;
        this.redirected = false;
        this.startTimeNano = -1L;
        this.endTimeNano = -1L;
        this.compressed = false;
    }

    /**
     * Volatile so a factory swapped on one thread is seen by threads creating requests; the
     * default builds a plain RetrofitRequestImpl.
     */
    public static volatile RequestFactory factory;

    static {
        factory = new RequestFactory() {
            @Override
            public final RetrofitRequestImpl create() {
                return new RetrofitRequestImpl<>();
            }
        };
    }

    @Override
    public final void a(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    @Override
    public final void b(long millis) {
        this.sslEnd = millis;
    }

    @Override
    public final void c(long millis) {
        this.receiveEnd = millis;
    }

    @Override
    public final void d(long millis) {
        this.sendStart = millis;
    }

    @Override
    public final void e(long millis) {
        // Stores the value as given into startTimeNano; no unit conversion happens.
        this.startTimeNano = millis;
    }

    @Override
    public final void f(long millis) {
        this.sendEnd = millis;
    }

    @Override
    public final void g() {
    }

    @Override
    public final void h(long millis) {
        this.connectEnd = millis;
    }

    @Override
    public final void i(long millis) {
        this.sslStart = millis;
    }

    @Override
    public final void j(long millis) {
        this.connectStart = millis;
    }

    @Override
    public final void k() {
    }

    @Override
    public final void l(long millis) {
        this.receiveStart = millis;
    }

    /**
     * Adopts an existing RetrofitMetrics in place of the one made by the constructor. The metrics
     * object gets only a WeakReference back, so it does not keep this request alive, and
     * createTime is taken from the metrics timing so the two agree.
     */
    public final void bindMetrics(RetrofitMetrics retrofitMetrics) {
        retrofitMetrics.c = new WeakReference<>(this);
        this.metrics = retrofitMetrics;
        g0_2.b_2 timing = retrofitMetrics.u0.a;
        this.createTime = timing.i;
        retrofitMetrics.a(timing.k);
        long ignored = retrofitMetrics.u0.e.d;
    }

    /**
     * Supplies new request objects; assigning RetrofitRequestImpl.factory changes which instances
     * are created.
     */
    public interface RequestFactory {
        RetrofitRequestImpl create();
    }
}
