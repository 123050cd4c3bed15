// Stand-in for the pay SDK's raw network callback (callback package), which no registry serves: a
// trade request hands it the response body, or its transport failure.
package callback;

import com.bytedance.pipo.iap.model.AbsResult;

import org.json.JSONException;

public interface RawResponseCallback {
    void onResponse(String rawResponse) throws JSONException;

    void onFailed(AbsResult error);
}
