/*
 * Decides which "not enough tickets" dialog to show, based on three things: whether coins are on,
 * whether the membership feature is open, and whether the user is already subscribed. It then
 * turns each dialog's button result into an action: a purchase flow, the tickets page, the coins
 * page or the caller's callback. showCommonDialog is the entry point. The bound branch of
 * showNotEnoughTicketDialog and the coins-membership dialog both send their results through
 * handleDialogClick. The TicketPayDialog's activity and loadingDialog are shared state; the buy
 * dialog replaces loadingDialog so that pay progress is shown on it.
 */
package com.pribelor.business.solving.ticket

import android.app.Activity
import androidx.lifecycle.lifecycleScope
import com.renvenia.android.h.intelligence.R
import app.common.base.service.membership.GauthPlusSubscriptionManager
import app.common.base.service.membership.MemberShipParams
import app.common.base.service.ticket.CoinsParams
import app.common.base.service.ticket.ITicketService
import app.common.config.settings.AppSettings
import app.common.base.util.android.ext.args
import app.common.base.util.android.ext.getColor
import app.common.base.util.android.ext.getString
import app.common.base.widget.button.ActBottomBtnData
import app.common.base.widget.button.TopActBtnData
import app.common.business.dialog.ticket.NotEnoughTicketDialog
import app.common.business.dialog.ticket.TicketDialogResult
import app.common.business.track.membership.MemberShipTracker
import router.RouteBuilder
import app.track.event.model.EventBuilder
import app.ui.anim.page.transition.InAppAnimation
import com.bytedance.i18n.claymore.ClaymoreServiceLoader
import com.welsato.common.track.EventLogger
import com.welsato.common.track.LogParams
import com.welsato.common.track.PageInfo
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.lifecycle.ActivityStack
import com.ss.android.service.account.IAccountService
import com.ss.android.service.points.Type
import com.ss.android.ui_standard.dialog.ImageAndBtnDialog
import com.ss.common.ehiaccount.provider.TicketsProvider
import com.ss.common.interpay.service.TicketPayDialog
import com.ss.commonbusiness.context.BaseActivity
import com.ss.commonbusiness.points.dialog.BaseNotEnoughTicketDialog
import com.ss.commonbusiness.points.dialog.NotEnoughTicketBuyDialog
import kotlin.Pair
import kotlinx.coroutines.launch

/**
 * purpose:
 *  this is a public handler of not enough ticket
 * */
object TicketDialogHelper {

  /**
   * Picks one of five paths. Coins on with membership open shows the service's membership dialog.
   * Coins on with membership closed shows the bound dialog. Coins off with membership open shows a
   * buy-plus-tickets dialog to subscribers and a subscribe dialog to everyone else. Coins off with
   * membership closed shows the unbound pay dialog.
   */
  fun showCommonDialog(
    ticketDialog: TicketPayDialog?,
    pageInfo: PageInfo?,
    questionId: String,
    ticketGetCallback: (() -> Unit)? = null
  ) {
    // The show event is logged only when the pay dialog has an activity; a null ticketDialog skips
    // logging but still goes through the branch choice below.
    val act = ticketDialog?.activity
    if (act != null) {
      val event = EventBuilder.create("ticket_not_enough_show")
      event.params.put("question_id", questionId)
      EventLogger.log(act, event)
    }
    val isMemberFunctionOpen = GauthPlusSubscriptionManager.isSubscribeFuncOpen()
    val hasSubscribeGauthPlus = GauthPlusSubscriptionManager.isSubscribed()
    if (ITicketService.ins.isCoinsOn()) {
      if (isMemberFunctionOpen) {
        if (act != null) {
          // Needs the pay dialog's activity; without one, nothing is shown on this path.
          ITicketService.ins.showNotEnoughTicketMemberShipDialog(act, questionId) { result ->
            handleDialogClick(act, pageInfo, result, questionId, ticketGetCallback)
          }
        }
      } else {
        showNotEnoughTicketDialog(ticketDialog, pageInfo, true, questionId, ticketGetCallback)
      }
    } else {
      if (isMemberFunctionOpen) {
        if (hasSubscribeGauthPlus) {
          // Uses the top of the activity stack rather than ticketDialog's activity, so this dialog
          // can appear even when ticketDialog is null; with an empty stack nothing is shown.
          val topActivity = ActivityStack.getTopActivity()
          if (topActivity != null) {
            // Despite its share label, the bottom button calls handleShareDialog, which opens the
            // tickets page.
            ImageAndBtnDialog(topActivity)
              .setTitleRes(R.string.flutter_not_enough_ticket_dialog_title)
              .setContentRes(R.string.solving_gauth_plus_not_enough_ticket_purchase_context)
              .setTopButton(
                TopActBtnData(
                  R.string.solving_gauth_plus_get_tickets_now,
                  onclick = { buyPlusTicket(pageInfo) }
                )
              )
              .setBottomButton(
                ActBottomBtnData(
                  bgColorNormal = getColor(R.color.gray_05_F2F2F7),
                  bgColorPressed = getColor(R.color.gray_04_E5E5EA),
                  txt = R.string.flutter_share_btn_text, onclick = {
                    handleShareDialog(pageInfo)
                  }
                )
              )
              .showButtonPlusIcon().show()
          }
        } else {
          val topActivity = ActivityStack.getTopActivity()
          if (topActivity != null) {
            // The subscribe text is passed through addPlusMarkToStr before it is set as the
            // content.
            val content =
              GauthPlusSubscriptionManager.addPlusMarkToStr(
                topActivity,
                getString(R.string.solving_gauth_plus_not_enough_ticket_subscribe_context)
              )
            ImageAndBtnDialog(topActivity)
              .setTitleRes(R.string.flutter_not_enough_ticket_dialog_title)
              .setImageRes(R.drawable.solving_not_enough_ticket_dialog)
              .setContentText(content)
              .setTopButton(
                TopActBtnData(
                  R.string.solving_gauth_plus_subscribe_and_get_tickets,
                  onclick = { buyMembership(topActivity, pageInfo) }
                )
              )
              .setBottomButton(
                ActBottomBtnData(
                  bgColorNormal = getColor(R.color.gray_05_F2F2F7),
                  bgColorPressed = getColor(R.color.gray_04_E5E5EA),
                  txt = R.string.flutter_share_btn_text, onclick = {
                    handleShareDialog(pageInfo)
                  }
                )
              ).show()
            // Only this subscribe variant logs a membership popup show; the subscriber variant
            // above logs nothing.
            MemberShipTracker.logMemberShipPopupShow(topActivity, "popup")
          }
        }
      } else {
        // ticketGetCallback is not forwarded here; the unbound path returns before any result
        // reaches handleDialogClick.
        showNotEnoughTicketDialog(ticketDialog, pageInfo, false, questionId)
      }
    }
  }

  /**
   * Starts the membership purchase with fixed params ("0", "popup") and the origin page name,
   * which may be null, then logs the click against the given activity.
   */
  private fun buyMembership(
    act: Activity,
    pageInfo: PageInfo?
  ) {
    GauthPlusSubscriptionManager.launchBuyMembership(
      MemberShipParams("0", "popup"),
      pageInfo?.getPageName()
    )
    MemberShipTracker.logMemberShipPopupClick(act, "popup")
  }

  // Opens the configured tickets page if one is set, otherwise the built-in tickets page
  private fun handleShareDialog(from_page: PageInfo?) {
    if (!AppSettings.instance.ticketsUrl().isNullOrEmpty()) {
      val route = RouteBuilder.buildRoute(BaseApplication.instance, AppSettings.instance.ticketsUrl())
      // The web tickets page opens without a toolbar and is told the origin page name, which is
      // null when pageInfo is null.
      route.intent.putExtra("intent_key_show_toolbar", false)
      route.intent.putExtra("from_page", from_page?.getPageName())
      route.open()
    } else {
      RouteBuilder.buildRoute(BaseApplication.instance, "pribelor://myTickets").open()
    }
  }

  /**
   * Opens the plus ticket purchase page with the same fixed params as buyMembership, but logs no
   * click.
   */
  private fun buyPlusTicket(
    pageInfo: PageInfo?
  ) {
    GauthPlusSubscriptionManager.launchPlusBuyTicketPage(
      MemberShipParams("0", "popup"), pageInfo?.getPageName()
    )
  }

  // Result types: 1 buy membership, 2 buy plus tickets, 3 ticket obtained, 5 coins not enough, 6 open coins page
  private fun handleDialogClick(
    act: BaseActivity,
    pageInfo: PageInfo?,
    result: TicketDialogResult,
    questionId: String?,
    ticketGetCallback: (() -> Unit)? = null
  ) {
    // Type 4 never reaches here from the buy dialog, which handles it itself; any unlisted type is
    // ignored.
    when (result.type) {
      1 -> {
        buyMembership(act, pageInfo)
      }
      2 -> {
        buyPlusTicket(pageInfo)
      }
      3 -> {
        ticketGetCallback?.invoke()
      }
      5 -> {
        // A null questionId is sent as an empty string. If the user then picks solve_question, the
        // current activity finishes with the given enter/exit animation.
        ITicketService.ins.showCoinsNotEnoughDialog(act, 8, hashMapOf("question_id" to questionId.orEmpty())) {
          if (it == Type.solve_question) {
            act.finish()
            act.overridePendingTransition(
              InAppAnimation.anim_na_correct_for_chinese_typeface__enter_anim.enterAnim(),
              InAppAnimation.anim_na_correct_for_chinese_typeface__enter_anim.exitAnim()
            )
          }
        }
      }
      6 -> {
        ITicketService.ins.openCoinsPage(
          CoinsParams("popup", "0", pageInfo?.getPageName())
        )
        // The coins-entry click is logged after the coins page is opened, tagged with the question
        // id or an empty string.
        val params = LogParams()
        params.put("question_id", questionId ?: "")
        val event = EventBuilder.create("ticket_coin_enter_click")
        event.params.putAllIfNotExit(params)
        EventLogger.log(act, event)
      }
    }
  }

  /**
   * With isBind false, the pay dialog is shown directly. Otherwise, the helper shows a buy dialog
   * when pay texts can be built, or the plain not-enough dialog when they cannot.
   */
  private fun showNotEnoughTicketDialog(
    ticketDialog: TicketPayDialog?,
    pageInfo: PageInfo?,
    isBind: Boolean,
    questionId: String,
    ticketGetCallback: (() -> Unit)? = null
  ) {
    // Runs the payment in the activity's lifecycleScope, so it is tied to that activity's
    // lifecycle. A missing user id is sent as -1. A first result of 0 triggers a ticket refresh.
    val payClick: () -> Unit = {
      if (ticketDialog != null) {
        ticketDialog.activity.lifecycleScope.launch {
          val loadingDialog = ticketDialog.loadingDialog
          loadingDialog?.showLoading()
          val ret =
            ticketDialog.startPay(
              ClaymoreServiceLoader.loadFirst(IAccountService::class.java).userInfo?.userId
                ?: -1L, "0", "popup"
            )
          if (ret.first == 0) {
            TicketsProvider.refreshTickets()
          }
          // loadingDialog is read again after the suspending pay call, so hideLoading reaches
          // whatever dialog is assigned at that moment.
          val loadingDialog1 = ticketDialog.loadingDialog
          loadingDialog1?.hideLoading()
        }
      }
    }
    if (!isBind) {
      // The first argument is null; the second handler opens the tickets page and the third runs
      // the payment.
      ticketDialog?.showPayDialog(null, {
        handleShareDialog(pageInfo)
      }, payClick)
      return
    }

    val act = ticketDialog?.activity

    if (act != null) {
      var payDialogVal: Pair<String?, String?>? = null

      if (ticketDialog != null) {
        val topActivity = ActivityStack.getTopActivity()
        if (topActivity != null) {
          payDialogVal = ticketDialog.buildPayTexts(topActivity)
        }
      }

      // A null first text, whether from a missing top activity or from buildPayTexts, falls back
      // to the plain not-enough dialog.
      if (payDialogVal?.first == null) {
        val notEnoughDialog: BaseNotEnoughTicketDialog = NotEnoughTicketDialog()
        notEnoughDialog.showDialog(
          act.supportFragmentManager,
          questionId = questionId
        ) {
          handleDialogClick(act, pageInfo, it, questionId, ticketGetCallback)
        }
      } else {
        val nera = NotEnoughTicketBuyDialog()
        nera.args = NotEnoughTicketBuyDialog.Param(
          payDialogVal.first, payDialogVal.second
        )
        // Making the buy dialog the loadingDialog means payClick shows and hides its spinner on
        // this dialog.
        ticketDialog!!.loadingDialog = nera
        nera.showDialog(
          act.supportFragmentManager,
          questionId = questionId
        ) {
          // type 4 is the pay button of the buy dialog
          if (it.type == 4) {
            payClick.invoke()
          } else {
            handleDialogClick(act, pageInfo, it, questionId, ticketGetCallback)
          }
        }
        // The center popup show event is logged only for the buy dialog, with popup id "0".
        val event = EventBuilder.create("center_popup_show")
        event.params.put("popup_id", "0")
        EventLogger.log(act, event)
      }
    }
  }
}
