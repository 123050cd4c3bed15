package com.pribelor.business.spark.step

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.common.base.spark.config.SparkConfigService
import com.pribelor.business.spark.SparkProcessManager
import com.ss.commonbusiness.context.load.CommonLoadState
import com.welsato.h.ei_spark.proto.PB_EI_SPARK.GetSparkTmplReq
import com.welsato.h.ei_spark.proto.PB_EI_SPARK.GetSparkTmplResp
import com.welsato.h.ei_spark.proto.PB_EI_SPARK.SparkRole
import com.welsato.h.ei_spark.proto.PB_EI_SPARK.SparkScene
import com.welsato.h.ei_spark.proto.PB_EI_SPARK.SparkTmplDetail
import com.welsato.h.service.proto.Pb_I_Service
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger
import network.isSuccess

/**
 * The spark chat page's state, shared by the page and its content fragment: the card (from the
 * opener or fetched), its role and scene, the page the chat is on and the user's like.
 */
class SparkViewModel : ViewModel() {

    /** Told when the user starts the chat from the intro. */
    fun interface EntranceCallback {
        fun onEnter(scene: String)
    }

    var ocrSubject = ""
    var questionId = 0L
    var sparkTempId = 0L
    var sparkRecordId = 0L
    var latestVersion = 0L

    /** The page the chat stopped at before (SparkProcessManager); 0 shows the intro. */
    var process = 0L
    var sparkDetail: GetSparkTmplResp? = null
    var entranceCallback: EntranceCallback? = null

    /** The 1-based page the chat's web page shows, 0 before its first page. */
    var curPageIdx = 0
    var dataIndex = 0
    var totalIndex = 0
    val pageRank: Int get() = curPageIdx
    private var hasClickedLike = false

    private val mutableLoadState = MutableLiveData<CommonLoadState>()
    val loadState: LiveData<CommonLoadState> = mutableLoadState
    val mutableSparkTmpl = MutableLiveData<SparkTmplDetail?>()
    val sparkTmpl: LiveData<SparkTmplDetail?> = mutableSparkTmpl
    val mutableSparkRole = MutableLiveData<SparkRole?>()
    val sparkRole: LiveData<SparkRole?> = mutableSparkRole
    val mutableSparkScene = MutableLiveData<SparkScene?>()
    val sparkScene: LiveData<SparkScene?> = mutableSparkScene
    val mutableRateStatus = MutableLiveData<Boolean>()
    val isLiked: LiveData<Boolean> = mutableRateStatus
    private val mutablePageIndex = MutableLiveData<Int>()

    /** The page shown, -1 for none. */
    val pageIndex: LiveData<Int> = mutablePageIndex
    private val mutableSupportToast = MutableLiveData<Boolean>()
    val supportToast: LiveData<Boolean> = mutableSupportToast

    fun setLoadState(state: CommonLoadState) {
        mutableLoadState.value = state
    }

    /** Fetches the card the page was opened for; a failed or empty answer shows the error view. */
    fun fetchSparkDetail() {
        viewModelScope.launch {
            val req = GetSparkTmplReq().apply {
                sparkTmplId = sparkTempId
                questionId = this@SparkViewModel.questionId
                recordId = sparkRecordId
            }
            val resp = withContext(Dispatchers.IO) {
                runCatching { Pb_I_Service.getSparkTmplSync(req) }.getOrNull()
            }
            val tmpl = resp?.sparkTmpl
            if (resp?.baseResp?.isSuccess() != true || tmpl == null) {
                Logger.w("SparkViewModel", "fetch spark detail failed: $resp")
                setLoadState(CommonLoadState.Error)
                return@launch
            }
            sparkDetail = resp
            sparkRecordId = tmpl.sparkRecordId
            latestVersion = tmpl.latestVersion
            process = SparkProcessManager.getProcess(questionId, sparkTempId, latestVersion)
            mutableSparkTmpl.value = tmpl
            mutableSparkRole.value = resp.userSparkRole
            mutableSparkScene.value = resp.userSparkScene
            mutableRateStatus.value = SparkConfigService.rateStore.getRateStatus(sparkTempId)
            setLoadState(CommonLoadState.Content)
        }
    }

    /** Starts the pages at the saved one, or at none ([restart] or nothing saved). */
    fun initPages(restart: Boolean) {
        curPageIdx = if (restart) 0 else process.toInt()
        mutablePageIndex.value = if (curPageIdx > 0) curPageIdx else -1
    }

    /** The web page turned to [pageIdx]; it is saved so the chat goes on from it next time. */
    fun updatePage(pageIdx: Int, pageIndex: Int, totalIndex: Int) {
        curPageIdx = pageIdx
        dataIndex = pageIndex
        this.totalIndex = totalIndex
        mutablePageIndex.value = pageIdx
        SparkProcessManager.saveProcess(questionId, sparkTempId, latestVersion, pageIdx.toLong())
    }

    /** [status] is "like" or "dislike"; a like thanks the user. */
    fun submitLikeStatus(fragment: Fragment, status: String) {
        val liked = status == "like"
        Logger.d("SparkViewModel", "submitLikeStatus $status from ${fragment.javaClass.simpleName}")
        mutableRateStatus.value = liked
        SparkConfigService.rateStore.saveRateStatus(sparkTempId, liked)
        if (liked) {
            mutableSupportToast.value = true
        }
    }

    fun setLikeClicked(clicked: Boolean) {
        hasClickedLike = clicked
    }
}
