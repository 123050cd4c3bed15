/*
 * Adapts a finished call, its response object and a wrapped body stream to NetworkResponseBase.
 * Status and headers are read from the response, the body is the OwnedInputStream passed in, and
 * the request metadata supplies the remote IP and request log. Both cancel and end hand the call
 * to NetworkEngine.closeCall, while network quality and speed throttling go through TTNetInit and
 * reflection and print any failure instead of throwing.
 */
package app.network2;

import android.util.Pair;

import com.bytedance.common.utility.reflect.Reflect;
import com.bytedance.retrofit2.d_2;
import com.bytedance.retrofit2.l0_2;
import com.bytedance.ttnet.TTNetInit;
import com.bytedance.ttnet.utils.RetrofitUtils;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import app.download.aidl.NetworkQuality;

import netquality.NetworkQualityInfo;

import http.Header2;

public final class HttpResponseImpl extends NetworkResponseBase {
    public final NetworkEngine engine;
    public final d_2 call;
    public final InputStream stream;
    public final l0_2 response;
    public final String url;
    public final NetworkEngine.RequestMeta meta;

    /**
     * The stream parameter is typed OwnedInputStream, so the body returned by getInputStream is
     * always the wrapper whose close reports the request as finished.
     */
    public HttpResponseImpl(NetworkEngine engine, d_2 call, OwnedInputStream stream, l0_2 response, String url, NetworkEngine.RequestMeta meta) {
        this.engine = engine;
        this.call = call;
        this.stream = stream;
        this.response = response;
        this.url = url;
        this.meta = meta;
    }

    @Override
    public final int getStatusCode() {
        return response.a.b;
    }

    @Override
    public final String getHeader(String name) {
        Header2 header = RetrofitUtils.g(name, response.a.d);
        // Returns null when RetrofitUtils.g yields no header for the given name.
        if (header == null) {
            return null;
        }
        return header.value;
    }

    @Override
    public final NetworkQuality getNetworkQuality() {
        try {
            NetworkQualityInfo networkQuality = TTNetInit.getNetworkQuality();
            int effectiveConnectionType = TTNetInit.getEffectiveConnectionType();
            // A null quality object or any exception from TTNetInit makes the method return null;
            // otherwise both round-trip times and the connection type are packed into an
            // AbTestSetting.
            if (networkQuality != null) {
                return new AbTestSetting(networkQuality.httpRtt, networkQuality.transportRtt, effectiveConnectionType);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public final List<Pair<String, String>> getHeaders() {
        List<Header2> list = this.response.a.d;
        // A null header list gives null rather than an empty list; otherwise each header becomes a
        // name and value Pair, in list order.
        if (list == null) {
            return null;
        }
        final ArrayList arrayList = new ArrayList();
        for (Header2 header : list) {
            arrayList.add(new Pair(header.name, header.value));
        }
        return arrayList;
    }

    @Override
    public final InputStream getInputStream() {
        return this.stream;
    }

    @Override
    public final void cancel() {
        NetworkEngine.closeCall(this.call);
    }

    @Override
    public final String getUrl() {
        return this.url;
    }

    @Override
    public final void end() {
        NetworkEngine.closeCall(this.call);
    }

    @Override
    public final String getRemoteIp() {
        return this.meta.remoteIp;
    }

    @Override
    public final String getRequestLog() {
        return this.meta.requestLog;
    }

    @Override
    public final void setThrottleNetSpeed(long speed) {
        try {
            // The method is looked up by reflection with a primitive long parameter; if the call
            // object has no such method, the failure is printed and ignored.
            Reflect.on(this.call).call("setThrottleNetSpeed", new Class[]{long.class}, Long.valueOf(speed));
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }
}
