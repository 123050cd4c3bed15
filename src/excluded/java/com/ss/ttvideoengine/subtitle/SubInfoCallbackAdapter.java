/*
 * Relays subtitle events from the engine to a SubInfoCallBack listener held by the base adapter,
 * and only while that listener is present and mEnableSub is positive; otherwise each event is
 * logged and dropped. Timed subtitle text arrives as type, pts and text and is packed into a JSON
 * string, while already-encoded strings pass through unchanged. Load results are reduced to 1 for
 * a non-negative code and 0 otherwise, and a success also records the sub_thread_enable feature on
 * the event logger, when one is present.
 */
package com.ss.ttvideoengine.subtitle;

import com.ss.ttvideoengine.SubInfoCallBack;
import com.ss.ttvideoengine.TTVideoEngineInterface;
import com.ss.ttvideoengine.log.IVideoEventLogger;
import com.ss.ttvideoengine.utils.TTVideoEngineLog;

import org.json.JSONException;
import org.json.JSONObject;

public class SubInfoCallbackAdapter<T extends SubInfoCallBack> extends BaseSubInfoAdapter<T> {
    private static final String NAME = "SubInfoCallbackAdapter";

    public SubInfoCallbackAdapter(IVideoEventLogger logger, TTVideoEngineInterface ttVideoEngine) {
        super(logger, ttVideoEngine);
    }

    @Override
    public void onSubInfoCallback(int type, int pts, String info) {
        // Both conditions must hold; a zero or negative mEnableSub drops the event even with a
        // listener set.
        if (mListenerRef.get() != null && mEnableSub > 0) {
            JSONObject json = new JSONObject();
            try {
                // Builds a JSON string with keys info and pts, for example text hi at pts 1200
                // becomes an object with info hi and pts 1200; if a put fails the method returns
                // without calling the listener.
                json.put("info", info);
                json.put("pts", pts);
            } catch (JSONException e) {
                TTVideoEngineLog.e(NAME, "put content field failed");
                return;
            }

            TTVideoEngineLog.d(NAME, "subtitle: callback: " + info);
            String content = json.toString();
            mListenerRef.get().onSubInfoCallback(type, content);
        } else {
            TTVideoEngineLog.e(NAME, "mSubInfoCallBack is null");
        }
    }

    @Override
    public void onSubInfoCallback2(int type, String info) {
        if (mListenerRef.get() != null && mEnableSub > 0) {
            mListenerRef.get().onSubInfoCallback(type, info);
            TTVideoEngineLog.d(NAME, "subtitle: callback2: " + info);
        } else {
            TTVideoEngineLog.e(NAME, "mSubInfoCallBack is null or mEnableSub == 0");
        }
    }

    @Override
    public void onSubSwitchCompleted(int oldIndex, int newIndex) {
        // The index-based switch form is never forwarded, only logged.
        TTVideoEngineLog.e(NAME, "onSubSwitchCompleted: deprecated API");
    }

    @Override
    public void onSubSwitchCompleted(int unique_id, String code) {
        if (mListenerRef.get() != null && mEnableSub > 0) {
            mListenerRef.get().onSubSwitchCompleted(unique_id, code);
        } else {
            TTVideoEngineLog.e(NAME, "mSubInfoCallBack is null, mEnableSub:" + mEnableSub);
        }
    }

    @Override
    public void onSubLoadFinished(int code) {
        if (mListenerRef.get() != null && mEnableSub > 0) {
            TTVideoEngineLog.d(NAME, "subtitle call back: finished old did call back");
            // A code of 0 or above counts as available, so 0 maps to 1 and -3 maps to 0.
            int availableCode = (code >= 0) ? 1 : 0;
            mListenerRef.get().onSubLoadFinished(availableCode);
            if (availableCode == 1 && mLoggerRef.get() != null) {
                mLoggerRef.get().updateFeaturesCore("sub_thread_enable", 1);
            }
        } else {
            TTVideoEngineLog.e(NAME, "mSubInfoCallBack is null or mEnableSub == 0");
        }
    }

    @Override
    public void onSubLoadFinished2(int code, String msg) {
        if (mListenerRef.get() != null && mEnableSub > 0) {
            TTVideoEngineLog.d(NAME, "subtitle: call back: finished did call back " + mSubTitleCacheSize);
            int availableCode = (code >= 0) ? 1 : 0;
            try {
                JSONObject outJson = new JSONObject(msg);
                // The JSON code field becomes 0 on success and keeps the original negative code on
                // failure, so -2 stays -2 while the listener argument is 0.
                outJson.put("code", availableCode == 1 ? 0 : code);
                outJson.put("cache_size", mSubTitleCacheSize);
                msg = outJson.toString();
            } catch (JSONException e) {
                TTVideoEngineLog.e(NAME, e.toString());
            }

            mListenerRef.get().onSubLoadFinished2(availableCode, msg);
            if (availableCode == 1 && mLoggerRef.get() != null) {
                mLoggerRef.get().updateFeaturesCore("sub_thread_enable", 1);
            }
        } else {
            TTVideoEngineLog.e(NAME, "mSubInfoCallBack is null or mEnableSub == 0");
        }
    }
}
