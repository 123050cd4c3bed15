/*
 * Wraps the HTTP client from appLog.h() so that each get, post and postStream call is also
 * recorded through appLog.e while AppLogDebug is enabled. A random UUID ties the request record to
 * its response record; when debugging is disabled the id is empty and nothing is recorded, but the
 * request still runs.
 */
package app.device;

import com.bytedance.applog.d_2;
import com.bytedance.bdinstall.RangersHttpException;
import com.bytedance.bdinstall.e0_2;

import java.util.Map;
import java.util.UUID;

import debug.AppLogDebug;

import common.StringUtils;

public final class LoggingHttpClient implements e0_2 {

    public final d_2 appLog;

    public LoggingHttpClient(d_2 appLog) {
        this.appLog = appLog;
    }

    public final String recordRequest(String url, byte[] body, Map<String, String> headers) {
        if (AppLogDebug.isDisabled()) {
            return "";
        }
        String id = UUID.randomUUID().toString();
        appLog.e.g(url, id, body, headers);
        return id;
    }

    public final void recordResponse(String id, String response) {
        if (AppLogDebug.isDisabled()) {
            return;
        }
        // A non-empty response is recorded with status 200 as UTF-8 bytes, while null or empty is
        // recorded as -1 with an error message. An encoding failure drops the record silently.
        if (StringUtils.isNotEmpty(response)) {
            try {
                appLog.e.f(200, id, null, response.getBytes("UTF-8"));
                return;
            } catch (Throwable ignored) {
                return;
            }
        }
        appLog.e.f(-1, id, "BDInstall get response empty", null);
    }

    @Override
    public final String get(String url, Map<String, String> headers) throws RangersHttpException {
        String id = "";
        if (!AppLogDebug.isDisabled()) {
            id = UUID.randomUUID().toString();
            appLog.e.h(url, id, null, 0, headers);
        }
        String response = appLog.h().get(url, headers);
        recordResponse(id, response);
        return response;
    }

    @Override
    public final String post(String url, byte[] body, Map<String, String> headers)
            throws RangersHttpException {
        String id = recordRequest(url, body, headers);
        String response = appLog.h().post(url, body, headers);
        recordResponse(id, response);
        return response;
    }

    @Override
    public final byte[] postStream(String url, byte[] body, Map<String, String> headers)
            throws RangersHttpException {
        String id = recordRequest(url, body, headers);
        byte[] response = appLog.h().postStream(url, body, headers);
        // The bytes become text with the platform default charset only for the record, and the
        // caller gets the original array. A null response is recorded as empty, which means status
        // -1.
        recordResponse(id, response != null ? new String(response) : "");
        return response;
    }
}
