/*
 * Implements the exam tab host on top of TestPrepSP. The feature counts as enabled through a debug
 * override on local test channels, the cached compliance config, or needForceTestPrep. The setter
 * of needForceTestPrep also persists the config through updateLocalConfig. The tab's new tag is a
 * flow derived from the guide flow and the guide show count. A collector launched at construction
 * keeps it current. launchExamPage routes to the question page with the chapter details as intent
 * extras.
 */
package com.pribelor.business.service

import androidx.annotation.Keep
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.utils.ChannelUtils
import app.debug2.DebugServiceProxy
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import logging.Logger
import router.SchemeRouter
import app.exam.ExamTabHost

@Keep
class TestPrepServiceImpl : ExamTabHost {

    /**
     * Starts true only if the guide is still wanted and has been shown at most MAX_TAB_SHOW_TIME
     * times.
     */
    private val needShowTabNewTag =
        MutableStateFlow(TestPrepSP.needShowGuideFlow.value && TestPrepSP.guideShowTime <= MAX_TAB_SHOW_TIME)

    /**
     * This GlobalScope collector is never cancelled and reruns only on guide-flow changes, not
     * when guideShowTime grows.
     */
    init {
        GlobalScope.launch {
            TestPrepSP.needShowGuideFlow.collect {
                needShowTabNewTag.value = it && TestPrepSP.guideShowTime <= MAX_TAB_SHOW_TIME
            }
        }
    }

    override fun getComplianceConfig(): Boolean {
        val isLocalTest = ChannelUtils.isLocalTestOrUpdate(BaseApplication.appContext)
        if (isLocalTest && DebugServiceProxy.instance.forceTestPrepEnabled) {
            Logger.i(TAG, "#getComplianceConfig# debug force show TestPrep")
            return true
        }
        Logger.i(
            TAG,
            "#getComplianceConfig# ${TestPrepSP.complianceConfig.value} needForceTestPrep $needForceTestPrep"
        )
        // complianceConfig was cached on first read, so a config written later by
        // updateLocalConfig does not change this result, while needForceTestPrep does.
        if (!TestPrepSP.complianceConfig.value && !needForceTestPrep) {
            return false
        }
        return true
    }

    override fun launchExamPage(
        chapterId: String,
        chapterTitle: String,
        exerciseType: String,
        knowledgePoint: String
    ) {
        Logger.d(TAG, "call launchExamPage, chapterId = $chapterId")
        SchemeRouter.buildRoute(
            BaseApplication.appContext,
            "pribelor://question_answer"
        ).also {
            it.intent.putExtra("chapterId", chapterId)
            it.intent.putExtra("chapterTitle", chapterTitle)
            it.intent.putExtra("exerciseType", exerciseType)
            it.intent.putExtra("knowledgePoint", knowledgePoint)
        }.open()
    }

    override fun notifyHasShowGuide() {
        // Changes only the in-memory flow; the stored needShowGuide key keeps its value.
        TestPrepSP.needShowGuideFlow.update { false }
    }

    override fun setHasFirstTryInitSATPage(value: Boolean) {
        if (value != TestPrepSP.hasFirstTryInitTestPrepPage) {
            TestPrepSP.hasFirstTryInitTestPrepPage = value
        }
    }

    override fun updateLocalConfig(isShow: Boolean) {
        // A forced state overrides the passed isShow.
        if (needForceTestPrep) {
            Logger.i(TAG, "#updateLocalConfig# force update to true")
            TestPrepSP.config = true
        } else {
            Logger.i(TAG, "#updateLocalConfig# update to $isShow")
            TestPrepSP.config = isShow
        }
    }

    fun getHasFirstTryInitSATPage(): Boolean {
        return TestPrepSP.hasFirstTryInitTestPrepPage
    }

    override fun getNeedShowTabNewTag(): MutableStateFlow<Boolean> {
        return needShowTabNewTag
    }

    override fun updateTabShowTimeForTabGuide() {
        // The count stops at 3: values 0, 1 and 2 are incremented, and once it reaches 3 the tag
        // check against 2 fails.
        if (TestPrepSP.guideShowTime <= MAX_TAB_SHOW_TIME) {
            TestPrepSP.guideShowTime += 1
        }
    }

    /**
     * Setting this persists the same value as config, replacing whatever was stored before.
     */
    var needForceTestPrep: Boolean = false
        set(value) {
            field = value
            updateLocalConfig(value)
        }

    fun getLocalConfig(): Boolean {
        return TestPrepSP.config
    }

    companion object {
        private const val TAG = "TestPrepServiceImpl"
        private const val MAX_TAB_SHOW_TIME = 2
    }
}
