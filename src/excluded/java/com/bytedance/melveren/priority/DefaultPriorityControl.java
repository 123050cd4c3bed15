/*
 * Computes a per-request delay from tag-based delay actions and hands each request, with that
 * delay, to the scheduler, for both asynchronous and synchronous dispatch. getTagDelay reads the
 * x-tt-request-tag header and walks the dispatch manager's delay actions under its read lock,
 * stopping at the first action whose URL and tag rules match. Tag rules are checked against a map
 * built from the header, in which the s and p keys are always overwritten with the current app
 * start state and a background flag. Reading the start state can also reset shared
 * TTDelayStateManager state once a start phase has run past its configured duration.
 */
package com.bytedance.melveren.priority;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Pair;

import com.bytedance.common.utility.Logger;
import com.bytedance.frameworks.baselib.network.TTDelayStateManager;
import com.bytedance.frameworks.baselib.network.http.ok3.impl.urldispatcher.BaseDispatchAction;
import com.bytedance.frameworks.baselib.network.http.ok3.impl.urldispatcher.TagDelayAction;
import com.bytedance.frameworks.baselib.network.http.ok3.impl.urldispatcher.UrlDispatchManager;
import com.bytedance.frameworks.baselib.network.http.util.ProcessUtils;
import com.bytedance.frameworks.baselib.network.http.util.StringSplitter;
import com.bytedance.frameworks.baselib.network.http.util.UrlUtils;
import com.bytedance.retrofit2.SsHttpCall;
import request.Header2;
import request.Request3;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;

public final class DefaultPriorityControl extends TTHttpCallPriorityControl.PriorityControlBase {
    /**
     * Both lifecycle hooks are empty because this mode keeps no state of its own; all inputs are
     * read per request in getTagDelay.
     */
    @Override
    public final void onStart() {
    }

    @Override
    public final void onStop() {
    }

    @Override
    public final boolean dispatchAsync(
            Request3 request, Executor executor, SsHttpCall.Callback2 callback) {
        // The delay is worked out before scheduling, so a request matching no delay action goes
        // out with 0.
        long delay = getTagDelay(request);
        if (Logger.debug()) {
            Logger.d("ModeDefault", "get tag delay time " + delay + " " + request.getPath());
        }
        return HttpCallScheduler.d(request, true, delay, callback, executor);
    }

    @Override
    public final void dispatchSync(Request3 request) {
        // Same delay lookup as the async path, so both dispatch paths honour the same tag rules.
        long delay = getTagDelay(request);
        if (Logger.debug()) {
            Logger.d("ModeDefault", "get tag delay time " + delay + " " + request.getPath());
        }
        HttpCallScheduler.e(request, true, false, delay);
    }

    @Override
    public final TTHttpCallPriorityControl.ModeType getModeType() {
        return TTHttpCallPriorityControl.ModeType.DEFAULT;
    }

    /**
     * Returns the delay of the first delay action whose tag rules match the request, or 0.
     */
    @SuppressWarnings("unchecked")
    public static int getTagDelay(Request3 request) {
        List<Header2> list = request.headers("x-tt-request-tag");
        // Only the first x-tt-request-tag header counts; a missing, empty or blank-valued header
        // gives an empty tag, which is later replaced by "s=0;p=0".
        String requestTag = (list == null || list.size() < 1 || TextUtils.isEmpty(list.get(0).value)) ?
                "" : list.get(0).value;
        UrlDispatchManager manager = UrlDispatchManager.getInstance();
        String url = request.url;
        String managerTag = UrlDispatchManager.TAG;
        if (Logger.debug()) {
            Logger.d(managerTag, "getDelayResultForUrl: " + url);
        }
        // An invalid URL returns 0 at once, before the read lock is taken.
        if (!UrlUtils.isValidUrl(url)) {
            if (Logger.debug()) {
                Logger.d(managerTag, "illegal url");
            }
            return 0;
        }
        // The read lock is held for the whole loop, so the shared delayActions list is read as one
        // consistent pass; it is released only after the loop ends.
        manager.lock.readLock().lock();
        int delay = 0;
        // Actions are tried in list order and the loop stops at the first one that yields
        // DISPATCH_DELAY, so an earlier matching action wins over any later one.
        for (TagDelayAction action : (List<TagDelayAction>) (List) manager.delayActions) {
            if (Logger.debug()) {
                Logger.d(managerTag, "current action priority is " + action.priority);
            }
            String actionTag = TagDelayAction.TAG;
            if (Logger.debug()) {
                Logger.d(actionTag, "take delay action");
            }
            BaseDispatchAction.DispatchResultEnum result;
            // A disabled action, or an empty URL, resets delay to 0 and skips to the next action.
            if (action.isEnabled() && !TextUtils.isEmpty(url)) {
                Uri uri = Uri.parse(url);
                if (uri.getHost() != null && action.matchUrl(uri)) {
                    // An action with no tag rules applies to every request whose URL it matches,
                    // ignoring the request tag and the global tag switch.
                    if (action.tagMap.isEmpty()) {
                        delay = action.getDelayTime();
                        if (Logger.debug()) {
                            Logger.d(actionTag, "tnc tag map is empty, result delay time is " + delay);
                        }
                        result = BaseDispatchAction.DispatchResultEnum.DISPATCH_DELAY;
                    } else if (!TTDelayStateManager.tagDelayEnabled.get()) {
                        if (Logger.debug()) {
                            Logger.d(actionTag, "this action with tag is not enabled");
                        }
                        result = BaseDispatchAction.DispatchResultEnum.DISPATCH_NONE;
                    } else {
                        String tagString = "".equals(requestTag) ? "s=0;p=0" : requestTag;
                        Map<String, String> requestTagMap = new HashMap<>();
                        List<Pair<String, String>> pairs = new ArrayList<>();
                        // If the tag string cannot be split into key/value pairs, the action does
                        // not match.
                        if (StringSplitter.split(tagString, ";", pairs)) {
                            for (Pair<String, String> pair : pairs) {
                                requestTagMap.put(pair.first, pair.second);
                            }
                            TTDelayStateManager.AppStartState normalState =
                                    TTDelayStateManager.AppStartState.NormalStart;
                            String startState = Integer.toString(normalState.getValue());
                            // Only a non-normal start state needs its expiry checked; a normal
                            // start keeps the default value.
                            if (TTDelayStateManager.appStartState != normalState) {
                                if (Logger.debug()) {
                                    Logger.d(TTDelayStateManager.TAG,
                                            "get coldDuration hostDuration warmDuration "
                                            + TTDelayStateManager.coldDuration.get()
                                            + TTDelayStateManager.hotDuration.get()
                                            + TTDelayStateManager.warmDuration.get());
                                }
                                // Fall back to a normal start once the current start phase has expired
                                long elapsedSeconds;
                                // Each start phase has its own duration, compared in seconds since
                                // stateStartTime; e.g. ColdStart begun at 1000 with coldDuration
                                // 10, checked at 1011, gives 11 > 10 and falls back to
                                // NormalStart, shared by every later request.
                                switch (TTDelayStateManager.appStartState) {
                                    case ColdStart:
                                        elapsedSeconds = System.currentTimeMillis() / 1000L
                                                - TTDelayStateManager.stateStartTime.get();
                                        if (elapsedSeconds > TTDelayStateManager.coldDuration.get()) {
                                            TTDelayStateManager.appStartState = normalState;
                                        }
                                        break;
                                    case HotStart:
                                        elapsedSeconds = System.currentTimeMillis() / 1000L
                                                - TTDelayStateManager.stateStartTime.get();
                                        if (elapsedSeconds > TTDelayStateManager.hotDuration.get()) {
                                            TTDelayStateManager.appStartState = normalState;
                                        }
                                        break;
                                    case WarmStart:
                                        elapsedSeconds = System.currentTimeMillis() / 1000L
                                                - TTDelayStateManager.stateStartTime.get();
                                        if (elapsedSeconds > TTDelayStateManager.warmDuration.get()) {
                                            TTDelayStateManager.appStartState = normalState;
                                        }
                                        break;
                                    default:
                                        break;
                                }
                                // Reread after the switch so s reflects any fallback made just
                                // above.
                                startState = Integer.toString(TTDelayStateManager.appStartState.getValue());
                            }
                            // The s key is always set from the live start state, replacing any s
                            // sent in the header.
                            requestTagMap.put("s", startState);
                            Context context = UrlDispatchManager.getInstance().context;
                            requestTagMap.put("p", Integer.toString(
                                    (context != null ? ProcessUtils.isAppForeground(context) ? 1 : 0 : 1) ^ 1));
                            if (Logger.debug()) {
                                Logger.d(actionTag, "request tag string is " + tagString);
                            }
                            result = BaseDispatchAction.DispatchResultEnum.DISPATCH_DELAY;
                            // Every key in the action's tag map must be present in the request map
                            // with one of its allowed values; e.g. rules {s:{1,2}, p:{1}} match
                            // s=1, p=1 but not s=1, p=0 or a map without p.
                            for (Map.Entry<String, Set<String>> entry : action.tagMap.entrySet()) {
                                String value = requestTagMap.get(entry.getKey());
                                if (value == null || !entry.getValue().contains(value)) {
                                    result = BaseDispatchAction.DispatchResultEnum.DISPATCH_NONE;
                                    break;
                                }
                            }
                            // Delay is taken only on a full match; on a mismatch it keeps its
                            // earlier value, 0 unless an earlier disabled action or empty URL
                            // reset it.
                            if (result == BaseDispatchAction.DispatchResultEnum.DISPATCH_DELAY) {
                                delay = action.getDelayTime();
                            }
                            if (Logger.debug()) {
                                Logger.d(actionTag, "match tag result is " + result);
                                Logger.d(actionTag, "will delay time is " + delay);
                                Logger.d(actionTag, "request tag map is " + requestTagMap);
                                Logger.d(actionTag, "tnc tag map is " + action.tagMap);
                            }
                        } else {
                            result = BaseDispatchAction.DispatchResultEnum.DISPATCH_NONE;
                        }
                    }
                } else {
                    result = BaseDispatchAction.DispatchResultEnum.DISPATCH_NONE;
                }
            } else {
                delay = 0;
                result = BaseDispatchAction.DispatchResultEnum.DISPATCH_NONE;
            }
            // Any result other than DISPATCH_DELAY moves on to the next action; the first delay
            // ends the search.
            if (result != BaseDispatchAction.DispatchResultEnum.DISPATCH_DELAY) {
                continue;
            }
            if (Logger.debug()) {
                Logger.d(managerTag, "the url has been delayed by delay action, skip follow-up actions");
            }
            break;
        }
        manager.lock.readLock().unlock();
        // Returns the matched action's delay time, or 0 when no action matched.
        return delay;
    }
}
