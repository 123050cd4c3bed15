/*
 * Base for handlers of purchase-success business messages, which act only when a message's target
 * path equals the subclass's pageId. If closeToPageId is present, the handler finds the last
 * stacked BaseActivity whose page title matches it. It passes that activity to
 * ActivityStackManager.finishActivitiesAbove and closes its Spark popups. The numeric type is then
 * turned into a PurchaseTicketSuccessType, given to the subclass, and logged as a stability event
 * whose from_source comes from fromSourceMap.
 */
package app.membership

import app.business.BusinessHandler
import app.lifecycle3.ActivityStackManager
import com.welsato.common.track.EventLogger
import com.ss.android.service.membership.PurchaseTicketSuccessType
import com.ss.commonbusiness.context.BaseActivity
import logging.Logger
import org.json.JSONObject
import spark.bridge.SparkServiceDelegate

abstract class PurchaseSuccessBusinessHandler : BusinessHandler {

    /**
     * 该bussiness所限定的PageId
     */
    abstract val pageId: String?

    abstract fun handleSuccessType(type: PurchaseTicketSuccessType)

    companion object {
        // ASK_TUTOR and ASK_TUTOR_FROM_NON_PLUS both map to "ask_tutor". For a type absent from
        // this map the lookup is null, and org.json's put with a null value leaves from_source out
        // of the event.
        @JvmField
        val fromSourceMap = mapOf(
            PurchaseTicketSuccessType.RENEWAL to "renewal",
            PurchaseTicketSuccessType.EMPTY_RESULT to "empty_result",
            PurchaseTicketSuccessType.ASK_TUTOR to "ask_tutor",
            PurchaseTicketSuccessType.SPEED_UP_CONFIRM_POPUP to "speed_up_confirm_popup",
            PurchaseTicketSuccessType.ASK_TUTOR_FROM_NON_PLUS to "ask_tutor",
            PurchaseTicketSuccessType.TUTOR_SOLVING_CARD to "tutor_solving_card",
            PurchaseTicketSuccessType.TUTOR_ENTRANCE to "tutor_entrance",
            PurchaseTicketSuccessType.TUTOR_SOLVING_ROOM to "tutor_solving_room",
            PurchaseTicketSuccessType.GAUTHGENIUS_BUY to "gauthgenius_buy",
            PurchaseTicketSuccessType.GAUTHGENIUS_REASK to "gauthgenius_reask",
            PurchaseTicketSuccessType.TUTOR_TAB_ASK_NOW to "tutor_tab_btn",
            PurchaseTicketSuccessType.LLM_CUSTOM_SOLVE to "change_model",
            PurchaseTicketSuccessType.LLM_CUSTOM_RESOLVE to "resolve",
            PurchaseTicketSuccessType.GET_ANSWER_LOCK_MASK to "get_answer",
            PurchaseTicketSuccessType.SOLUTION_PLUS_BUBBLE_BTN to "solution_plus_bubble",
            PurchaseTicketSuccessType.PREMIUM_DIALOGUE_MASK to "premium_dialogue",
            PurchaseTicketSuccessType.LIVE_TUTOR to "live_tutor_use_restricted"
        )
    }

    override fun handleBusiness(
        dataMap: MutableMap<String, String>,
        dataString: String,
        targetPath: String?,
    ) {
        Logger.d(
            "PurchaseSuccessBusinessHandler",
            "handleBusiness: $dataMap, targetPageId: $targetPath, getPageId: $pageId, closeToPageId: ${dataMap["closeToPageId"]}"
        )

        // The comparison is nullable: a null targetPath matches only a null pageId. A subclass
        // with a null pageId therefore handles messages that carry no target.
        if (targetPath != pageId) return

        // findLast picks the last matching entry in the stack list. If none matches, null is
        // passed on and no Spark popups are closed.
        dataMap["closeToPageId"]?.let { currentPageId ->
            val newMotivationActivity =
                ActivityStackManager.getActivities().findLast { it is BaseActivity && it.getPageTitle() == currentPageId }
            ActivityStackManager.finishActivitiesAbove(newMotivationActivity)

            newMotivationActivity?.let { SparkServiceDelegate.instance.closeAllSparkPopupInActivity(it) }
        }

        dataMap["remainingTicketNum"]?.toInt()
        dataMap["questionID"]?.toLongOrNull()

        // type is an ordinal, so "3" selects values()[3]. An index outside the enum yields null
        // and nothing runs, while a non-numeric value makes toInt() throw.
        dataMap["type"]?.toInt()?.let { type ->
            PurchaseTicketSuccessType.values().getOrNull(type)?.let { purchaseTicketSuccessType ->
                handleSuccessType(purchaseTicketSuccessType)
                // Built only after handleSuccessType returns, so an exception there skips the log.
                val args = JSONObject().apply {
                    put("from_source", fromSourceMap[purchaseTicketSuccessType])
                    put("type", "dev_send_bussiness_result")
                    put(
                        "scene",
                        "purchase_ticket_success"
                    )
                }

                EventLogger.logSimple(
                    "dev_feature_stability",
                    args
                )

            }
        }
    }

}
