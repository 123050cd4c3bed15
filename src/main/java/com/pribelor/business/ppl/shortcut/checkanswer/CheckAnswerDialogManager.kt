/*
 * Shows a bottom action sheet that lists solve models for the user to pick from, and turns the
 * confirmed pick into view actions. The list inside uses a CheckAnswerListAdapter, which tracks
 * the highlighted key. Tapping the check-answer button reads that key, stores it in
 * selectedModelKey and reports the click. It then dispatches either a submit action or an
 * answer-panel action, depending on subscription. selectedModelKey is shared object state that is
 * cleared at the start of every show, so it only reflects the panel most recently shown.
 */
package com.pribelor.business.ppl.shortcut.checkanswer

import android.view.LayoutInflater
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ui.click.setOnClickBlock
import com.pribelor.business.ppl.query.uilayer.contract.UIAction
import com.welsato.h.question.proto.PB_QUESTION
import com.ss.android.service.idladdtionaldef.PbModelKey
import com.ss.android.ui_standard.actionsheet.ActionSheetTemplates
import com.ss.android.ui_standard.actionsheet.DefaultGActionSheet
import databinding.PplCheckAnswerPanelLayoutBinding
import ui.decoration.DividerItemDecoration
import logging.Logger
import app.membership.MembershipServiceProxy
import app.dispatch.ViewAction

object CheckAnswerDialogManager {
    // Model key confirmed by the user in the last shown panel
    var selectedModelKey: PbModelKey? = null

    fun showCheckAnswerPanel(
        fragmentManager: FragmentManager,
        modelList: List<PB_QUESTION.SolveModel>,
        reduce: (ViewAction) -> Unit,
        onDismiss: () -> Unit = {},
    ) {
        selectedModelKey = null
        // Declared as a nullable var before the sheet is created, so the click block inside the
        // content can refer to the sheet being built.
        var actionSheet: DefaultGActionSheet? = null
        actionSheet = ActionSheetTemplates.createDefaultSheetWithContent(ActionSheetTemplates.Content.Custom { context ->
            val binding = PplCheckAnswerPanelLayoutBinding.inflate(LayoutInflater.from(context))
            val adapter = CheckAnswerListAdapter(modelList)
            binding.modelList.layoutManager = LinearLayoutManager(context)
            binding.modelList.addItemDecoration(
                DividerItemDecoration(
                    context,
                    RecyclerView.VERTICAL,
                    16f,
                    12f,
                    12f,
                    0f,
                    0
                )
            )
            binding.modelList.adapter = adapter
            // Change animations are turned off so that a row re-bound after a selection switch
            // updates in place instead of cross-fading.
            binding.modelList.itemAnimator = DefaultItemAnimator().apply {
                supportsChangeAnimations = false
            }
            binding.btnCheckAnswer.setOnClickBlock {
                // Nothing is dispatched when the adapter holds no key, although the adapter's init
                // always sets a default; the sheet is dismissed either way.
                adapter.selectedModelKey?.let { key ->
                    selectedModelKey = PbModelKey.fromKey(key)
                    Logger.d("CheckAnswerDialogManager", "check answer, selected model key: $key")
                    reduce(
                        UIAction.ReportClickButtonAction(
                            "premium_model_list",
                            "switch_model",
                            mapOf(
                                "target_model_type" to selectedModelKey!!,
                            )
                        )
                    )
                    // Subscribers go straight to a submit with the chosen model, and everyone else
                    // gets the answer panel action instead.
                    if (MembershipServiceProxy.isSubscribed()) {
                        reduce(UIAction.CheckAnswerSubmitAction(PbModelKey.fromKey(key)))
                    } else {
                        reduce(UIAction.ShowAnswerPanelAction)
                    }
                }
                actionSheet?.dismiss()
            }
            binding.root
        }, true)
        actionSheet.addOnDismissCallback(onDismiss)
        actionSheet.dimAmount = 0.3f
        actionSheet.show(fragmentManager, "CheckAnswerModelChangePanel")
    }
}
