/*
 * Builds the model change bottom sheet from a content template. The content lambda inflates the
 * panel layout and checks its four child views, then fills a RecyclerView with one
 * ModelChangeItemData per model. It also wraps reduce so that a ClickSwitcher action calls g0 on
 * the sheet before being passed on. After creation the sheet is stored in actionSheet, given the
 * dismiss callback and a 0.30 dim amount, and passed to m0 with the fragment manager and a tag.
 */
package com.pribelor.business.ppl.query.sub.copilot.uilayer.view.component.modelswitch2.popup

import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.RecyclerBinding
import com.bytedance.android.ehi.ui.view.GTextView
import com.renvenia.android.h.intelligence.R
import com.pribelor.business.ppl.query.sub.copilot.uilayer.contract.UIAction
import com.pribelor.business.ppl.query.sub.copilot.uilayer.contract.UIState
import com.ss.android.ui_standard.actionsheet.ActionSheetTemplates
import com.ss.android.ui_standard.actionsheet.DefaultGActionSheet
import com.ss.android.ui_standard.bottomsheet.BaseBottomSheetDialogFragment
import app.dispatch.ViewAction

fun showModelChangPanel(
    modelList: List<UIState.Normal.ModelSwitch.CopilotNormalState>,
    selectedSuperModel: UIState.Normal.ModelType.ExpandableStageContentState?,
    fragmentManager: FragmentManager,
    reduce: (ViewAction) -> Unit,
    onDismiss: () -> Unit
) {
    // Declared before the sheet exists so the click wrapper can capture it. A ClickSwitcher that
    // arrives before it is assigned finds null, and the safe cast skips g0.
    var actionSheet: BaseBottomSheetDialogFragment? = null
    val sheet: BaseBottomSheetDialogFragment = ActionSheetTemplates.createTemplateSheet(
        ActionSheetTemplates.ActionSheetTemplate.ContentTemplate { context ->
            val rootView = LayoutInflater.from(context).inflate(R.layout.ppl_model_switch_panel_layout, null, false)
            // Look up every child view; the first one that is missing is reported.
            var missingId = R.id.divider
            // Typed only as View, so any view type passes this check.
            val divider: View? = k3.b_2.a(R.id.divider, rootView)
            if (divider != null) {
                missingId = R.id.modelList
                val modelListView = k3.b_2.a(R.id.modelList, rootView) as RecyclerView?
                if (modelListView != null) {
                    missingId = R.id.subTitle
                    // subTitle and title are only required to exist; only divider and the list go
                    // into the binding.
                    if ((k3.b_2.a(R.id.subTitle, rootView) as GTextView?) != null) {
                        missingId = R.id.title
                        if ((k3.b_2.a(R.id.title, rootView) as GTextView?) != null) {
                            val binding = RecyclerBinding(rootView as ConstraintLayout, divider, modelListView)
                            // Picking a model closes the panel before the action is handled.
                            val customReduce: (ViewAction) -> Unit = { action ->
                                if (action is UIAction.ClickSwitcher) {
                                    (actionSheet as DefaultGActionSheet?)?.g0()
                                }
                                reduce.invoke(action)
                            }
                            // Without a layout manager the RecyclerView would lay out no rows.
                            binding.modelList.layoutManager = LinearLayoutManager(context)
                            // The rows get customReduce rather than reduce, so every row click
                            // passes through the wrapper above.
                            val modelListAdapter = ModelChangeItemAdapter(customReduce)
                            binding.modelList.adapter = modelListAdapter
                            val data = modelList.map {
                                ModelChangeItemData(data = it, isSelected = it.modelKey == selectedSuperModel)
                            }
                            // Each model in modelList becomes one row, in the same order.
                            modelListAdapter.submitList(data)
                            // The bound root becomes the sheet's content view.
                            return@ContentTemplate binding.root
                        }
                    }
                }
            }
            // The message carries the package:type/name form of the first ID that was not found.
            throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(missingId))
        },
        false
    )
    // Assigned only once createTemplateSheet returns, so from here on the wrapper can reach the
    // sheet.
    actionSheet = sheet
    // onDismiss is registered before the sheet is passed to m0.
    sheet.addOnDismissCallback(onDismiss)
    (actionSheet as DefaultGActionSheet).setDimAmount(0.30f)
    actionSheet.m0(fragmentManager, "ModelChangePanel")
}
