/*
 * Runs once the i18n cache fetch has finished. It records the end time and reports the fetch cost,
 * then builds one ordered map of global props from the view's init data and from any initDataRes.
 * It loads the template with that map and finally signals that loading has finished. Every merge
 * has to happen before loadTemplate, because the map is only read when it is passed in there.
 */
package com.bytedance.lynx.hybrid;

import com.bytedance.lynx.hybrid.param.HybridContext;
import com.bytedance.lynx.hybrid.resource.LynxI18nUtils;
import com.bytedance.lynx.hybrid.settings.HybridSettings;
import com.bytedance.lynx.hybrid.utils.HybridEventCenter;
import com.bytedance.lynx.hybrid.utils.SparkTiming;
import com.bytedance.lynx.hybrid.utils.SparkTimingUtils;
import com.zenlafen.tasm.TemplateData;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import initdata.LynxInitData;

import org.json.JSONObject;

public final class InitDataMergeTask implements Runnable {
    public final LynxKitView view;
    public final long startTime;
    public final byte[] payload;
    public final String templateUrl;

    @Override
    public final void run() {
        HybridContext context = view.getHybridContext();
        // The end timestamp returned here does two jobs: it is the basis for the cost reported
        // below, and it is forwarded to loadTemplate. For example, startTime 1000 and end 1035
        // give a cost of 35.
        long end = SparkTimingUtils.markTimings(context, new SparkTiming[]{SparkTiming.I18N_FETCH_CACHE_END}, null);
        LynxI18nUtils.reportFetchCacheCost(view.getHybridContext(), end - this.startTime);
        LynxKitInitParams params = this.view.initParams;
        // LinkedHashMap keeps insertion order, so each later merge adds its entries after the
        // earlier ones.
        LinkedHashMap<String, TemplateData> updateGlobalPropsMap = new LinkedHashMap<>();
        JSONObject mergeInitDatConfig = HybridSettings.INSTANCE.get("hybrid_merge_init_data");
        // Merging stays enabled when the setting is absent or lacks "enable". Only {"enable":
        // false} sets disableMergeInitData to true.
        boolean disableMergeInitData = mergeInitDatConfig != null ? !mergeInitDatConfig.optBoolean("enable", true) : false;
        if (!disableMergeInitData) {
            LynxKitInitParams initParams = this.view.initParams;
            TemplateData data;
            if (initParams != null) {
                LynxInitData initData = initParams.getInitData();
                if (initData != null) {
                    data = initData.templateData;
                } else {
                    data = null;
                }
            } else {
                data = null;
            }
            // In the enabled branch, mergeTemplateData is called even when data is null.
            view.mergeTemplateData(updateGlobalPropsMap, data);
        } else {
            // merging disabled: only apply init data when present
            LynxKitInitParams initParams = this.view.initParams;
            TemplateData data;
            if (initParams != null) {
                LynxInitData initData = initParams.getInitData();
                if (initData != null) {
                    data = initData.templateData;
                } else {
                    data = null;
                }
            } else {
                data = null;
            }
            // The two branches differ only when data is null. Here the merge is skipped in that
            // case.
            if (data != null) {
                view.mergeTemplateData(updateGlobalPropsMap, data);
            }
        }
        // This marker and the one after the initDataRes block bracket the init-data-url step for
        // timing.
        SparkTimingUtils.markTiming(view.getHybridContext(), "spark_get_init_data_url_start");
        Map<String, ?> resourceMap = view.getHybridContext().getInitDataRes();
        if (resourceMap != null) {
            HybridEventCenter.reportEvent(view.getHybridContext().containerId, "init_data_url", "mergeInitData", null,
                    view.getHybridContext().url, view.getHybridContext().sessionId, null, "createView", 72);
            // The resource map is placed under the single key "initDataRes" and then merged into
            // the same props map.
            view.mergeTemplateData(updateGlobalPropsMap, TemplateData.g(MapsKt.mapOf(new Pair<>("initDataRes", resourceMap))));
            // This flag is set on the global props directly, not through the accumulated map.
            view.updateGlobalProps(MapsKt.mapOf(new Pair<>("hasInitDataRes", true)));
        }
        SparkTimingUtils.markTiming(view.getHybridContext(), "spark_get_init_data_url_end");
        this.view.loadTemplate(this.payload, updateGlobalPropsMap, templateUrl, end);
        // Called after loadTemplate returns.
        this.view.onLoadFinished();
    }

    public InitDataMergeTask(LynxKitView view, long startTime, byte payload[], String templateUrl) {
        this.view = view;
        this.startTime = startTime;
        this.payload = payload;
        this.templateUrl = templateUrl;
    }
}
