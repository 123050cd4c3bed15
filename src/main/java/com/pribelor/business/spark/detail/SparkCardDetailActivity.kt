/*
 * A full-screen web activity that shows a spark card through SparkCardDetailFragment and acts on
 * commands the page sends to changeSpark. onCreate copies the card's ids, template detail, OCR
 * subject and open scene from the launching intent into fields. changeSpark then uses these fields
 * to share the card, to leave for the page the card came from, or to open the chat page with the
 * same values. Extras that are missing fall back to 0 or to an empty string.
 */
package com.pribelor.business.spark.detail

import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

import logging.AppLogger
import router.Router
import com.pribelor.common.business.utility.share.createShare
import com.welsato.common.track.LogParams
import com.ss.android.business.web.page.FullScreenWebTransparentActivity
import com.ss.android.ui_standard.loading.GlobalLoadingHelper

class SparkCardDetailActivity : FullScreenWebTransparentActivity() {
    /**
     * These fields are set only in onCreate, so changeSpark sees 0 or an empty string for any
     * extra the intent lacked.
     */
    private var questionId: Long = 0
    private var sparkTempId: Long = 0
    private var sparkRecordId: Long = 0
    private var sparkTmplDetail: String = ""
    private var ocrSubject: String = ""
    private var cardOpenScene: String = ""

    override fun createFragment(): Fragment = SparkCardDetailFragment()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The value is read from the "getSparkTmplResp" extra, and the replay branch passes it on
        // under the key "sparkTmplDetail".
        sparkTmplDetail = intent.getStringExtra("getSparkTmplResp") ?: ""
        ocrSubject = intent.getStringExtra("ocr_subject") ?: ""
        questionId = intent.getLongExtra("question_id", 0L)
        sparkTempId = intent.getLongExtra("spark_temp_id", 0L)
        sparkRecordId = intent.getLongExtra("spark_record_id", 0L)
        cardOpenScene = intent.getStringExtra("spark_card_open_scene") ?: ""
    }

    /**
     * Only type chooses a branch, and the page indexes are only logged. A type that matches no
     * branch does nothing.
     */
    override fun changeSpark(type: String, pageIdx: Int, pageIndex: Int, totalIndex: Int) {
        AppLogger.i("SparkCardDetailActivity", "call changeSpark, type = $type, pageIdx = $pageIdx, sparkTmplDetail = $sparkTmplDetail sparkId $sparkTempId")
        when (type) {
            "spark_share" -> {
                // The share runs in lifecycleScope, so it is tied to this activity. The loading
                // indicator shows before createShare and hides after it returns.
                lifecycleScope.launch {
                    GlobalLoadingHelper.showLoading(this@SparkCardDetailActivity, focusable = true)
                    // Shares by the template id, with 0 passed as the second id.
                    createShare(sparkTempId, 0L, LogParams().apply {
                        addPageInfo(currentPageInfo)
                        addFromPageInfo(fromPageInfo)
                    }, 1006)
                    GlobalLoadingHelper.hideLoading()
                }
            }
            "spark_finish" -> {
                // go back to the page the card was opened from, or to the camera page
                val route = when (cardOpenScene) {
                    "solve_page" -> Router.buildRoute(this@SparkCardDetailActivity, "pribelor://machine_solving_page").also {
                        // With CLEAR_TOP and SINGLE_TOP, an instance already on the back stack is
                        // brought forward and the activities above it are removed, so no second
                        // solving page is stacked.
                        it.intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    }
                    "card_list" -> Router.buildRoute(this@SparkCardDetailActivity, "pribelor://spark_history_page").also {
                        it.intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    }
                    else -> Router.buildRoute(this@SparkCardDetailActivity, "pribelor://takePhoto")
                }
                // The route opens first and finish follows, so the card page leaves the stack once
                // the target is shown.
                route.open()
                finish()
            }
            "spark_replay" -> {
                // Replay opens the chat page with all six values from onCreate. Unlike
                // spark_finish, it does not finish this activity.
                Router.buildRoute(this@SparkCardDetailActivity, "pribelor://spark_chat_page").also {
                    it.intent.putExtra("sparkTmplDetail", sparkTmplDetail)
                    it.intent.putExtra("ocr_subject", ocrSubject)
                    it.intent.putExtra("question_id", questionId)
                    it.intent.putExtra("spark_temp_id", sparkTempId)
                    it.intent.putExtra("spark_record_id", sparkRecordId)
                    it.intent.putExtra("spark_card_open_scene", cardOpenScene)
                }.open()
            }
        }
    }
}
