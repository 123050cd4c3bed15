/*
 * Records nullable start and end timestamps for each phase of loading a page, plus per-plugin
 * numbers. The nested summary turns these timestamps into durations by subtracting start from end,
 * with any unset timestamp treated as 0. Calling toString on the metrics builds a fresh summary,
 * so the text always reflects the current values.
 */
package com.bytedance.lynx.hybrid.param

import com.bytedance.lynx.hybrid.utils.GsonUtil

class LoadSessionMetrics {
    var startTimestamp: Long? = null

    var lynxViewInitStart: Long? = null
    var lynxViewInitEnd: Long? = null

    var customInitStart: Long? = null
    var customInitEnd: Long? = null

    var initDataStart: Long? = null
    var initDataEnd: Long? = null

    var fontStart: Long? = null
    var fontEnd: Long? = null

    var globalPropsStart: Long? = null
    var globalPropsEnd: Long? = null

    var pluginStart: Long? = null
    var pluginEnd: Long? = null
    var componentStart: Long? = null
    var componentEnd: Long? = null
    var templateStart: Long? = null
    var templateEnd: Long? = null

    var jsbStart: Long? = null
    var jsbEnd: Long? = null

    var pageLoadedTimestamp: Long? = null

    var renderStartTimestamp: Long? = null
    var renderEndTimestamp: Long? = null

    /**
     * 拓展信息开始解析
     */
    var extraInfoStart: Long? = 0
    /**
     * 拓展信息解析完成
     */
    var extraInfoEnd: Long? = 0

    /**
     * Serialized to JSON as a whole in the summary, so its keys and values appear as given.
     */
    var pluginInfoMap = mutableMapOf<String, Long>()

    /**
     * Every cost is computed once, when the summary is built, so later changes to the metrics do
     * not update an existing summary.
     */
    class LoadSessionSummary(loadSession: LoadSessionMetrics) {

        // Example: start 1000 and renderEnd 1800 give 800; if renderEnd is unset it counts as 0
        // and the total becomes -1000.
        val totalCost =
            loadSession.renderEndTimestamp.unboxOrZero() - loadSession.startTimestamp.unboxOrZero()
        val init2StartRenderCost =
            loadSession.renderStartTimestamp.unboxOrZero() - loadSession.startTimestamp.unboxOrZero()
        val renderCost =
            loadSession.renderEndTimestamp.unboxOrZero() - loadSession.renderStartTimestamp.unboxOrZero()

        val prepareTemplateCost =
            loadSession.templateEnd.unboxOrZero() - loadSession.templateStart.unboxOrZero()
        val prepareJSBCost = loadSession.jsbEnd.unboxOrZero() - loadSession.jsbStart.unboxOrZero()
        val preparePluginExecuteCost =
            loadSession.pluginEnd.unboxOrZero() - loadSession.pluginStart.unboxOrZero()
        val prepareFontCost = loadSession.fontEnd.unboxOrZero() - loadSession.fontStart.unboxOrZero()

        val lynxViewInitCost =
            loadSession.lynxViewInitEnd.unboxOrZero() - loadSession.lynxViewInitStart.unboxOrZero()
        // Sums the render span and the view-creation span, leaving out any gap between them.
        val lynxCost = renderCost + lynxViewInitCost

        val prepareInitDataCost =
            loadSession.initDataEnd.unboxOrZero() - loadSession.initDataStart.unboxOrZero()

        val prepareComponentCost =
            loadSession.componentEnd.unboxOrZero() - loadSession.componentStart.unboxOrZero()

        val prepareGlobalPropsCost =
            loadSession.globalPropsEnd.unboxOrZero() - loadSession.globalPropsStart.unboxOrZero()

        // This gap is negative if the template phase started before the component phase ended.
        val componentToTemplateStartGap =
            loadSession.templateStart.unboxOrZero() - loadSession.componentEnd.unboxOrZero()

        // Example: start 1000, renderStart 1500, view init 1100 to 1200 (100) and a
        // component-to-template gap of 50 give 500 - 100 - 50 = 350.
        val sparkContainerCost =
            loadSession.renderStartTimestamp.unboxOrZero() - loadSession.startTimestamp.unboxOrZero() - lynxViewInitCost - componentToTemplateStartGap

        val prepareExtraInfoCost =
            loadSession.extraInfoEnd.unboxOrZero() - loadSession.extraInfoStart.unboxOrZero()

        val customInitCost =
            loadSession.customInitEnd.unboxOrZero() - loadSession.customInitStart.unboxOrZero()

        // Stored as a JSON string, so toString prints it directly.
        val pluginInfos = GsonUtil.gson.toJson(loadSession.pluginInfoMap)

        override fun toString(): String {
            return "total = $totalCost , init2StartRender = $init2StartRenderCost, " +
                "renderCost = $renderCost, prepareTemplateCost = $prepareTemplateCost, " +
                "prepareJSBCost = $prepareJSBCost, preparePluginExecuteCost = $preparePluginExecuteCost, " +
                "prepareFontCost = $prepareFontCost, sparkContainerCost = $sparkContainerCost, " +
                "lynxCost = $lynxCost, lynxViewInitCost = $lynxViewInitCost, " +
                "prepareInitDataCost = $prepareInitDataCost, prepareComponentCost = $prepareComponentCost, " +
                "prepareGlobalPropsCost = $prepareGlobalPropsCost, prepareComponentEnd2PrepareTemplateStart = $componentToTemplateStartGap, " +
                "customInitCost = $customInitCost, prepareExtraInfoCost = $prepareExtraInfoCost, pluginInfos = $pluginInfos"
        }
    }

    /**
     * A new summary is built on each call, so the text matches the timestamps at the time of the
     * call.
     */
    override fun toString(): String {
        return LoadSessionSummary(this).toString()
    }

    companion object {
        /**
         * Declared in the companion so the summary can call it on any nullable timestamp; a null
         * value becomes 0.
         */
        fun Long?.unboxOrZero(): Long {
            return this ?: 0
        }
    }
}
