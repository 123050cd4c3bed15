/*
 * Assembles the template data for a lite Lynx view and then renders it. run first records the time
 * since startTime as the prepare duration. It then stores in the load-session metrics the duration
 * between two spark timings. Next it builds an ordered map of template data: the init params'
 * template data first, then any init-data result held by the hybrid context, wrapped under
 * "initDataRes". The init-data step sits between two timing marks. Finally the view renders with
 * the stored bytes, bundle, url and timing, and afterRender runs.
 */
package com.bytedance.lynx.hybrid.lite;

import com.bytedance.lynx.hybrid.LynxKitInitParams;
import com.bytedance.lynx.hybrid.param.HybridContext;
import com.bytedance.lynx.hybrid.param.LoadSessionMetrics;
import com.bytedance.lynx.hybrid.resource.LynxI18nUtils;
import com.bytedance.lynx.hybrid.settings.HybridSettings;
import com.bytedance.lynx.hybrid.utils.HybridEventCenter;
import com.bytedance.lynx.hybrid.utils.SparkTiming;
import com.bytedance.lynx.hybrid.utils.SparkTimingUtils;
import com.zenlafen.tasm.TemplateBundle;
import com.zenlafen.tasm.TemplateData;

import hybrid.SparkParamFactory;

import initdata.LynxInitData;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.p0_2;

import org.json.JSONObject;

public final class InitDataMergeTask implements Runnable {
    public final TemplateBundle bundle;
    public final LiteLynxKitView kitView;
    public final byte[] initData;
    /**
     * Wall-clock milliseconds at which loading began; run subtracts it from the current time.
     */
    public final long startTime;
    public final String url;

    public InitDataMergeTask(LiteLynxKitView liteLynxKitView, long j, byte[] bArr, TemplateBundle templateBundle, String str) {
        this.kitView = liteLynxKitView;
        this.startTime = j;
        this.initData = bArr;
        this.bundle = templateBundle;
        this.url = str;
    }

    @Override
    public final void run() {
        TemplateData initTemplateData = null;

        HybridContext hybridContext = this.kitView.getHybridContext();
        // Elapsed time since startTime, e.g. a start of 1000 and a current time of 1250 gives 250
        // ms.
        long currentTimeMillis = System.currentTimeMillis() - this.startTime;

        LynxI18nUtils.recordPrepareDuration(hybridContext, currentTimeMillis);
        LoadSessionMetrics metrics = SparkParamFactory.getLoadSessionMetrics(this.kitView.getHybridContext());
        HybridContext hybridContext2 = this.kitView.getHybridContext();
        SparkTiming[] timings = {SparkTiming.LOAD_ENGINE_AND_TEMPLATE_DATA_START, SparkTiming.START_LOAD};
        // Span between the two timings in the array, with no extra argument; the value goes into
        // the metrics and is later passed to renderTemplate.
        long templateDataStartDuration = SparkTimingUtils.getDuration(hybridContext2, timings, null);
        metrics.templateDataStartDuration = templateDataStartDuration;
        // A LinkedHashMap, so the merged entries keep the order in which they were added.
        LinkedHashMap<String, TemplateData> dataMap = new LinkedHashMap<>();
        // Merging counts as enabled unless this setting exists and its "enable" flag is false; a
        // missing setting or a missing key leaves it enabled.
        JSONObject mergeSetting = HybridSettings.INSTANCE.get("hybrid_merge_init_data");
        boolean mergeDisabled = false;
        if (mergeSetting != null && !mergeSetting.optBoolean("enable", true)) {
            mergeDisabled = true;
        }
        if (!mergeDisabled) {
            LynxKitInitParams initParams = this.kitView.initParams;
            TemplateData templateData = null;
            if (initParams != null) {
                LynxInitData lynxInitData = initParams.getLynxInitData();
                if (lynxInitData != null) {
                    templateData = lynxInitData.templateData;
                }
            }
            // When enabled, mergeTemplateData is called even if there is no init template data,
            // with null in that case.
            this.kitView.mergeTemplateData(dataMap, templateData);
        } else {
            LynxKitInitParams lynxKitInitParams = this.kitView.initParams;
            LynxInitData lynxInitData;
            if (lynxKitInitParams != null && (lynxInitData = lynxKitInitParams.getLynxInitData()) != null) {
                initTemplateData = lynxInitData.templateData;
            }
            // When disabled, the merge call is skipped entirely unless init template data exists.
            if (initTemplateData != null) {
                this.kitView.mergeTemplateData(dataMap, initTemplateData);
            }
        }
        SparkTimingUtils.markTiming(this.kitView.getHybridContext(), "spark_get_init_data_url_start");
        Map initDataResult = this.kitView.getHybridContext().getInitDataResult();
        if (initDataResult != null) {
            HybridEventCenter.reportEvent(this.kitView.getHybridContext().containerId, "init_data_url", "mergeInitData", null,
                    this.kitView.getHybridContext().monitorParams, this.kitView.getHybridContext().url, null, "createView", 72);
            // Wraps the whole result in a one-entry map under "initDataRes" before it is converted
            // to TemplateData and merged after the init params' data.
            Map initDataResMap = p0_2.c(new Pair<>("initDataRes", initDataResult));
            this.kitView.mergeTemplateData(dataMap, TemplateData.g(initDataResMap));
            Boolean hasInitDataRes = Boolean.TRUE;

            Map globalProps = p0_2.c(new Pair<>("hasInitDataRes", hasInitDataRes));

            // Sets the "hasInitDataRes" global prop to true only when an init-data result was
            // merged.
            this.kitView.updateGlobalProps(globalProps);
        }
        SparkTimingUtils.markTiming(this.kitView.getHybridContext(), "spark_get_init_data_url_end");
        // Runs after the end mark, and afterRender follows the render call.
        this.kitView.renderTemplate(this.initData, this.bundle, dataMap, this.url, templateDataStartDuration);
        this.kitView.afterRender();
    }
}
