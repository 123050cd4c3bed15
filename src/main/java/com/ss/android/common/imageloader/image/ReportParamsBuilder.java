/*
 * Supplies image monitoring report fields by copying five fixed keys from an EventParams extras
 * map into a new map, paired with TRUE.
 */
package com.ss.android.common.imageloader.image;

import android.util.Pair;

import java.util.Map;

import kotlin.collections.MapsKt;

import org.json.JSONObject;

import callercontext.EventParams;
import imagemonitor.ReportParamsProvider;

// 数据上报参数构造器，实现从event中提取参数
public final class ReportParamsBuilder implements ReportParamsProvider {

    // 构造埋点所需参数，缺失的参数以空字符串代替
    @Override
    public Pair provide(Object event, JSONObject params) {
        // Any other event type, including null, leaves eventParams null, so all five keys map to
        // empty strings. The params argument is not read.
        EventParams eventParams = event instanceof EventParams ? (EventParams) event : null;
        kotlin.Pair[] pairs = new kotlin.Pair[5];
        String scene = eventParams != null ? eventParams.getExtras().get("scene") : null;
        pairs[0] = new kotlin.Pair<>("scene", scene == null ? "" : scene);
        String page = eventParams != null ? eventParams.getExtras().get("page") : null;
        pairs[1] = new kotlin.Pair<>("page", page == null ? "" : page);
        String fromPage = eventParams != null ? eventParams.getExtras().get("from_page") : null;
        pairs[2] = new kotlin.Pair<>("from_page", fromPage == null ? "" : fromPage);
        String id = eventParams != null ? eventParams.getExtras().get("id") : null;
        pairs[3] = new kotlin.Pair<>("id", id == null ? "" : id);
        String taskType = eventParams != null ? eventParams.getExtras().get("task_type") : null;
        pairs[4] = new kotlin.Pair<>("task_type", taskType == null ? "" : taskType);
        // mapOf keeps the array order. For example, extras holding only scene=feed give scene=feed
        // and empty strings for page, from_page, id and task_type.
        Map map = MapsKt.mapOf(pairs);
        return new Pair<>(Boolean.TRUE, map);
    }

}
