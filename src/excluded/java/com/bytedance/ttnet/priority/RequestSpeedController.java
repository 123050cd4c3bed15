/*
 * Assigns each request a priority and concurrency limit from host lists, tags it with a per-host
 * request throttle value, and decides which requests are routed through HttpCallScheduler.
 * updateConfig fills the shared host sets, throttle rules and delay lists that adjustRequest,
 * shouldControl and startThrottles then read, so it has to run before those produce anything but
 * defaults. startThrottles turns up to four connection throttle groups into TTNetThrottle.start
 * calls, and stopThrottles resets the rules and stops the scheduler.
 */
package com.bytedance.ttnet.priority;

import com.bytedance.common.utility.Logger;
import com.bytedance.retrofit2.SsHttpCall;
import com.bytedance.ttnet.throttle.TTNetThrottle;

import rules.ThrottleRuleSet;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.Executor;

import org.json.JSONObject;

public final class RequestSpeedController extends TTHttpCallPriorityControl.PriorityControlBase {
    /**
     * Passed to the scheduler on both execute and release, so queued and released calls use the
     * same timeout.
     */
    public final int timeoutMs;
    public final rules.PriorityHostSet priorityHosts;
    public final ThrottleRuleSet throttleRules;
    public final rules.DelayRuleSet delayRules;
    public final Set<String> delayBlacklist;
    public final Set<String> delayWhitelist;

    @Override
    public final request.Request adjustRequest(request.Request r) {
        rules.PriorityHostSet hosts = this.priorityHosts;
        request.Request.Builder b = new request.Request.Builder(r);
        // The high list is checked first, so a host in both high and low gets priority 3 and limit
        // 4.
        boolean high = TTHttpCallPriorityControl.matchesAny(r.getHost(), hosts.high);
        if (high) {
            b.priority = 3;
            b.limit = 4;
        }
        if (!high) {
            boolean low = TTHttpCallPriorityControl.matchesAny(r.getHost(), hosts.low);
            if (low) {
                b.priority = -1;
                b.limit = 1;
            }

            // Reuses the low result so a low-list match skips the normal and default branches
            // entirely.
            boolean normal = low;
            if (!normal) {
                // For normal-list hosts the request's own values are pulled into range: priority 3
                // or more becomes 1 and -1 or less becomes 0, so 5 gives 1, -3 gives 0 and 2 stays
                // 2; limit 4 or more becomes 3 and 1 or less becomes 2, so 0 gives 2 and 7 gives
                // 3.
                int priority = r.priority;
                if (priority >= 3) priority = 1;
                if (priority <= -1) priority = 0;

                int limit = r.limit;
                if (limit >= 4) limit = 3;
                if (limit <= 1) limit = 2;

                normal = TTHttpCallPriorityControl.matchesAny(r.getHost(), hosts.normal);
                if (normal) {
                    b.priority = priority;
                    b.limit = limit;
                }

                // Hosts found in no list get priority 1 and limit 3.
                if (!normal) {
                    b.priority = 1;
                    b.limit = 3;
                }
            }
        }
        // Built before the throttle lookup so the host is matched against the request carrying its
        // final priority.
        request.Request r1 = b.build();

        Map<String, Integer> requestThrottles = this.throttleRules.requestThrottles;
        // A host with no entry in the request throttle map leaves the request unchanged; a match
        // rebuilds it with the value stored as the stats duration.
        Integer speed = TTHttpCallPriorityControl.findMatchValue(r1.getHost(), requestThrottles);
        if (speed != null) {
            request.Request.Builder b1 = new request.Request.Builder(r1);
            Object context = r1.stats;
            // A missing stats object is replaced by a new context; the value is written only when
            // the context is a RequestStats.
            if (context == null) {
                context = new params.CommonParamsContext();
                b1.stats = context;
            }
            if (context instanceof net.renladex.RequestStats) {
                ((net.renladex.RequestStats) context).duration = (long) speed;
            }

            b1.stats = context;
            r1 = b1.build();
        }
        return r1;
    }

    @Override
    public final boolean updateConfig(JSONObject config) {
        // The base config, delay rules and scheduler settings are all applied before the early
        // return, so they take effect even when the method returns false.
        super.updateConfig(config);
        rules.DelayRuleSet delayRules = this.delayRules;
        delayRules.update(config);

        HttpCallScheduler.applyConfig(this.config, config);

        JSONObject hdr = config.optJSONObject("priority");
        boolean hasConfig = ((CopyOnWriteArraySet) delayRules.rules).size() > 0;
        // Returns false only when there are no delay rules and no "priority" object.
        if (!hasConfig && hdr == null) return false;

        rules.PriorityHostSet hosts = this.priorityHosts;
        hosts.high = TTHttpCallPriorityControl.optStringSet("high", hdr);
        hosts.normal = TTHttpCallPriorityControl.optStringSet("normal", hdr);
        hosts.low = TTHttpCallPriorityControl.optStringSet("low", hdr);

        ThrottleRuleSet tr = this.throttleRules;
        // Throttle rules and the request map are emptied on every update, so a config without
        // "throttle" leaves no throttles in place.
        tr.reset();
        tr.requestThrottles.clear();
        JSONObject th = config.optJSONObject("throttle");
        if (th != null) {
            JSONObject threshold = th.optJSONObject("request_throttle");
            if (threshold != null) {
                for (Iterator<String> iter = threshold.keys(); iter.hasNext(); ) {
                    String key = iter.next();
                    tr.requestThrottles.put(key, threshold.optInt(key));
                }
            }

            threshold = th.optJSONObject("connection_throttle");
            if (threshold != null) {
                JSONObject sub = threshold.optJSONObject("normal_up");
                if (sub != null) {
                    tr.normalUpHosts = TTHttpCallPriorityControl.optStringSet("hosts", sub);
                    // A missing speed defaults to -1, which startThrottles treats as disabled
                    // because it requires a positive speed.
                    tr.normalUpSpeed = sub.optInt("speed", -1);
                }

                sub = threshold.optJSONObject("normal_down");
                if (sub != null) {
                    tr.normalDownHosts = TTHttpCallPriorityControl.optStringSet("hosts", sub);
                    tr.normalDownSpeed = sub.optInt("speed", -1);
                }

                sub = threshold.optJSONObject("ws_up");
                if (sub != null) {
                    tr.wsUpHosts = TTHttpCallPriorityControl.optStringSet("hosts", sub);
                    tr.wsUpSpeed = sub.optInt("speed", -1);
                }

                sub = threshold.optJSONObject("ws_down");
                if (sub != null) {
                    tr.wsDownHosts = TTHttpCallPriorityControl.optStringSet("hosts", sub);
                    tr.wsDownSpeed = sub.optInt("speed", -1);
                }
            }
        }

        JSONObject delay = config.optJSONObject("delay");
        // When "delay" is absent the previous lists are kept as they are.
        if (delay != null) {
            // These sets are cleared before reloading, so hosts dropped from the config do not
            // survive an update.
            this.delayBlacklist.clear();
            this.delayWhitelist.clear();
            this.delayBlacklist.addAll(TTHttpCallPriorityControl.optStringSet("bl_with_priority", delay));
            this.delayWhitelist.addAll(TTHttpCallPriorityControl.optStringSet("wl_with_priority", delay));
        }
        return true;
    }

    public RequestSpeedController() {
        timeoutMs = 60000;
        priorityHosts = new rules.PriorityHostSet();
        throttleRules = new ThrottleRuleSet();
        delayRules = new rules.DelayRuleSet();
        delayBlacklist = new CopyOnWriteArraySet<>();
        delayWhitelist = new CopyOnWriteArraySet<>();
    }

    // The blacklist, when set, takes precedence over the whitelist.
    public final boolean shouldControl(request.Request r) {
        this.delayRules.matches(r);
        // With a non-empty blacklist only its hosts are controlled; otherwise a non-empty
        // whitelist controls every host not in it; with both empty nothing is controlled.
        if (!this.delayBlacklist.isEmpty()) {
            return TTHttpCallPriorityControl.matchesAny(r.getHost(), this.delayBlacklist);
        } else if (!this.delayWhitelist.isEmpty()) {
            return !TTHttpCallPriorityControl.matchesAny(r.getHost(), this.delayWhitelist);
        }
        return false;
    }

    @Override
    public final boolean tryExecuteAsync(request.Request r, Executor executor, SsHttpCall.Callback cb) {
        // Uncontrolled requests return false without being scheduled.
        if (shouldControl(r)) {
            return HttpCallScheduler.executeAsync(r, false, timeoutMs, cb, executor);
        }
        return false;
    }

    @Override
    public final void releaseCall(request.Request r) {
        // Uses the same test as tryExecuteAsync so only requests that went through the scheduler
        // are released there.
        if (shouldControl(r)) {
            HttpCallScheduler.release(r, false, true, timeoutMs);
        }
    }

    @Override
    public final void startThrottles() {
        super.startThrottles();

        ThrottleRuleSet tr = this.throttleRules;
        if (Logger.debug()) {
            Logger.d("RequestSpeedController", "connectionThrottleStart");
            Logger.d("RequestSpeedController", "normal_up throttle " + ((CopyOnWriteArraySet) tr.normalUpHosts).size() + " speed " + tr.normalUpSpeed);
            Logger.d("RequestSpeedController", "normal_down throttle " + ((CopyOnWriteArraySet) tr.normalDownHosts).size() + " speed " + tr.normalDownSpeed);
            Logger.d("RequestSpeedController", "ws_up throttle " + ((CopyOnWriteArraySet) tr.wsUpHosts).size() + " speed " + tr.wsUpSpeed);
            Logger.d("RequestSpeedController", "ws_down throttle " + ((CopyOnWriteArraySet) tr.wsDownHosts).size() + " speed " + tr.wsDownSpeed);
        }

        // Passed as the toArray target; each group is started with its own direction code: 1
        // normal up, 2 normal down, 4 ws up, 8 ws down.
        String[] hostArray = ThrottleRuleSet.hostArray;
        // A group is started only when it has at least one host and a positive speed.
        if (((CopyOnWriteArraySet) tr.normalUpHosts).size() > 0 && tr.normalUpSpeed > 0) {
            TTNetThrottle.start((String[]) ((CopyOnWriteArraySet) tr.normalUpHosts).toArray(hostArray), 1, tr.normalUpSpeed);
        }

        if (((CopyOnWriteArraySet) tr.normalDownHosts).size() > 0 && tr.normalDownSpeed > 0) {
            TTNetThrottle.start((String[]) ((CopyOnWriteArraySet) tr.normalDownHosts).toArray(hostArray), 2, tr.normalDownSpeed);
        }

       if (((CopyOnWriteArraySet) tr.wsUpHosts).size() > 0 && tr.wsUpSpeed > 0) {
            TTNetThrottle.start((String[]) ((CopyOnWriteArraySet) tr.wsUpHosts).toArray(hostArray), 4, tr.wsUpSpeed);
        }

       if (((CopyOnWriteArraySet) tr.wsDownHosts).size() > 0 && tr.wsDownSpeed > 0) {
            TTNetThrottle.start((String[]) ((CopyOnWriteArraySet) tr.wsDownHosts).toArray(hostArray), 8, tr.wsDownSpeed);
        }
    }

    @Override
    public final void stopThrottles() {
        super.stopThrottles();
        // The base throttles are stopped first, then the rules are reset and the scheduler is
        // stopped.
        this.throttleRules.reset();
        HttpCallScheduler.stop();
    }

    @Override
    public final TTHttpCallPriorityControl.ModeType getModeType() {
        // Identifies this controller as the priority mode.
        return TTHttpCallPriorityControl.ModeType.PRIORITY;
    }
}
