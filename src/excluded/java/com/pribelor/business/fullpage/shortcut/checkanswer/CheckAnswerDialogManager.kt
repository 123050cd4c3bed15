/*
 * Shows a bottom action sheet that lists solve models so the user can pick one to check the answer
 * with. The sheet's content lambda inflates the panel, checks its required child views, puts a
 * CheckAnswerListAdapter in the RecyclerView and hooks up the button. The adapter tracks the
 * current pick. The button reads that pick, stores it in selectedModelKey, reports it through
 * reduce and then dismisses the sheet.
 */
package com.pribelor.business.fullpage.shortcut.checkanswer

import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding2.ListFooterBinding
import bindingutil.ViewFinder
import ui.click.setOnClickBlock
import com.bytedance.android.ehi.ui.view.GTextView
import com.bytedance.android.ehi.ui.view.button.GButton
import com.renvenia.android.h.intelligence.R
import com.pribelor.business.fullpage.query.uilayer.contract.UIAction
import com.welsato.h.question.proto.PB_QUESTION
import com.ss.android.service.idladdtionaldef.PbModelKey
import com.ss.android.ui_standard.actionsheet.ActionSheetTemplates
import com.ss.android.ui_standard.actionsheet.DefaultGActionSheet
import ui.decoration.DividerItemDecoration
import app.dispatch.ViewAction
import logging.Logger
import app.membership.MembershipServiceProxy

object CheckAnswerDialogManager {
    /**
     * Holds the key confirmed in the latest panel, or null until the button confirms one.
     */
    var selectedModelKey: PbModelKey? = null

    fun showCheckAnswerPanel(fragmentManager: FragmentManager, modelList: List<PB_QUESTION.SolveModel>, reduce: (ViewAction) -> Unit) {
        // Cleared first so that a key confirmed in an earlier panel is not read as this panel's
        // result.
        selectedModelKey = null
        // Declared before it is assigned so the button's click lambda, built inside the template,
        // can refer to the sheet it dismisses. The sheet has been assigned by the time any click
        // happens.
        var sheet: DefaultGActionSheet? = null
        sheet = ActionSheetTemplates.createTemplateSheet(
            ActionSheetTemplates.Template.ContentTemplate { context ->
                val view = LayoutInflater.from(context).inflate(R.layout.fullpage_ppl_check_answer_panel_layout, null, false)
                // Id of the view that is looked up next, reported if it is missing
                var missingId = R.id.btnCheckAnswer
                // Views are checked in the order button, divider, list, title. missingId moves
                // forward before each lookup, so the exception below names the first view that is
                // absent.
                val btnCheckAnswer = ViewFinder.findChildViewById(R.id.btnCheckAnswer, view) as GButton?
                if (btnCheckAnswer != null) {
                    missingId = R.id.divider
                    val divider = ViewFinder.findChildViewById(R.id.divider, view)
                    if (divider != null) {
                        missingId = R.id.modelList
                        val recyclerView = ViewFinder.findChildViewById(R.id.modelList, view) as RecyclerView?
                        if (recyclerView != null) {
                            missingId = R.id.title
                            if ((ViewFinder.findChildViewById(R.id.title, view) as GTextView?) != null) {
                                val root = view as ConstraintLayout
                                ListFooterBinding(root, btnCheckAnswer, divider, recyclerView)
                                val adapter = CheckAnswerListAdapter(modelList)
                                recyclerView.layoutManager = LinearLayoutManager(context)
                                recyclerView.addItemDecoration(DividerItemDecoration(context, 1, 16f, 12f, 12f, 0.0f, 0))
                                recyclerView.adapter = adapter
                                val animator = DefaultItemAnimator()
                                // Each tap resubmits the list with changed isSelected flags. With
                                // change animations off, those rows are rebound in place instead
                                // of cross-fading.
                                animator.supportsChangeAnimations = false
                                recyclerView.itemAnimator = animator
                                btnCheckAnswer.setOnClickBlock {
                                    // Holds the last row tapped, or the adapter's initial key if
                                    // no row was tapped.
                                    val result = adapter.selectedModelKey
                                    if (result != null) {
                                        selectedModelKey = PbModelKey.fromKey(result)
                                        Logger.appLogger.d("CheckAnswerDialogManager", "check answer, selected model key: $result")
                                        // The click report is sent before the submit or back
                                        // action and carries the chosen key as target_model_type.
                                        reduce(UIAction.ReportClickButtonAction("premium_model_list", "switch_model", mapOf("target_model_type" to selectedModelKey)))
                                        // Subscribed users get the answer checked with the chosen
                                        // model. Everyone else gets the back action instead.
                                        if (MembershipServiceProxy.instance.isSubscribed()) {
                                            val pbModelKey = PbModelKey.fromKey(result)
                                            reduce(UIAction.CheckAnswerSubmitAction(pbModelKey))
                                        } else {
                                            reduce(UIAction.ClickBackAction)
                                        }
                                    }
                                    // Runs on every click, including when no key was chosen.
                                    sheet?.dismiss()
                                }
                                return@ContentTemplate root
                            }
                        }
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            },
            true
        )
        sheet.addOnDismissCallback {
        }
        sheet.setDimAmount(0.3f)
        sheet.show(fragmentManager, "CheckAnswerModelChangePanel")
    }
}
