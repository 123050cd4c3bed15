package com.pribelor.business.solving.machine

import android.os.Handler
import android.os.Looper
import com.bytedance.rpc.RpcException
import com.bytedance.rpc.callback.RpcCallback
import com.welsato.h.question.proto.PB_QUESTION
import com.welsato.h.service.proto.Pb_I_Service
import api.response.ResponseChecker

/**
 * Fetches the page's question (`get_v2`) and asks again every second while it is still being
 * solved, up to 30 answers; each answer updates [statusHelper] and then goes to [onLoaded] (null when
 * the fetch failed).
 */
class QuestionLoader(
    private val questionId: Long,
    private val statusHelper: SolvingStatusHelper,
    private val onLoaded: (PB_QUESTION.Question?) -> Unit
) {
    enum class LoadMode { Normal, Force }

    private val pollIntervalMillis = 1_000L
    private val maxPolls = 30

    private val handler = Handler(Looper.getMainLooper())
    private var loadMode = LoadMode.Normal
    /** Bumped by each start and stop, so answers to an earlier round are dropped. */
    private var round = 0
    private var polls = 0
    private var running = false
    private var solved = false

    fun setLoadMode(mode: LoadMode) {
        loadMode = mode
    }

    /** Normal mode leaves a running or solved load alone; Force starts over. */
    fun start() {
        if (loadMode == LoadMode.Normal && (running || solved)) {
            return
        }
        stop()
        running = true
        polls = 0
        fetch(round)
    }

    fun stop() {
        round++
        running = false
        handler.removeCallbacksAndMessages(null)
    }

    private fun fetch(forRound: Int) {
        val req = PB_QUESTION.GetQuestionV2Req().apply { questionID = questionId }
        Pb_I_Service.getQuestionV2Async(req, object : RpcCallback<PB_QUESTION.GetQuestionV2Resp> {
            override fun onSuccess(t: PB_QUESTION.GetQuestionV2Resp?) {
                onAnswer(forRound, t?.takeIf { ResponseChecker.isSuccess(it.baseResp) }?.question)
            }

            override fun onFailure(error: RpcException) {
                onAnswer(forRound, null)
            }
        })
    }

    private fun onAnswer(forRound: Int, question: PB_QUESTION.Question?) {
        if (forRound != round) {
            return
        }
        polls++
        statusHelper.updateStatus(question, timedOut = polls >= maxPolls)
        val status = statusHelper.questionStatus.value
        running = status == LoadingStatus.LOADING
        solved = question != null && !running
        onLoaded(question)
        if (running) {
            handler.postDelayed({ fetch(forRound) }, pollIntervalMillis)
        }
    }
}
