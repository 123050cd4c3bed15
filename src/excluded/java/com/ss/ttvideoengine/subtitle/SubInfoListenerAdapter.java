/*
 * Relays subtitle events to a SubInfoListener, which takes subtitle text as separate type, pts and
 * text arguments. Events already in that form are forwarded directly, and JSON string events are
 * parsed back into text and pts. Load-finished and switch-completed events are ignored for this
 * listener type.
 */
package com.ss.ttvideoengine.subtitle;

import com.ss.ttvideoengine.SubInfoListener;
import com.ss.ttvideoengine.TTVideoEngineInterface;
import com.ss.ttvideoengine.log.IVideoEventLogger;
import com.ss.ttvideoengine.utils.TTVideoEngineLog;

import org.json.JSONException;
import org.json.JSONObject;

public class SubInfoListenerAdapter<T extends SubInfoListener> extends BaseSubInfoAdapter<T> {
    private static final String NAME = "SubInfoListenerAdapter";

    public SubInfoListenerAdapter(IVideoEventLogger logger, TTVideoEngineInterface ttVideoEngine) {
        super(logger, ttVideoEngine);
    }

    @Override
    public void onSubLoadFinished(int code) {
    }

    @Override
    public void onSubSwitchCompleted(int unique_id, String code) {
    }

    @Override
    public void onSubInfoCallback(int type, int pts, String info) {
        if (mListenerRef.get() != null && mEnableSub > 0) {
            mListenerRef.get().onSubInfoCallback(type, pts, info);
            TTVideoEngineLog.d(NAME, "subtitle: listener: " + info);
        } else {
            TTVideoEngineLog.e(NAME, "mSubInfoListener is null");
        }
    }

    @Override
    public void onSubInfoCallback2(int type, String info) {
        if (mListenerRef.get() != null && mEnableSub > 0) {
            JSONObject json = null;
            try {
                // A string that is not a JSON object is logged and the event is dropped.
                json = new JSONObject(info);
            } catch (JSONException e) {
                TTVideoEngineLog.e(NAME, "construct json failed");
                return;
            }
            // Missing keys fall back to defaults: an empty string for info and 0 for pts.
            String content = json.optString("info");
            int pts = json.optInt("pts");
            mListenerRef.get().onSubInfoCallback(type, pts, content);
        } else {
            TTVideoEngineLog.e(NAME, "mSubInfoListener is null");
        }
    }

    @Override
    public void onSubLoadFinished2(int code, String msg) {
    }
}
