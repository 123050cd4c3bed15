/*
 * Builds and shows an action sheet listing the selectable models, with the current advanced model
 * marked as selected. The content is inflated inside a ContentTemplate callback, which binds the
 * layout, fills a RecyclerView through ModelChangeItemAdapter and routes every item action to
 * reduce. The sheet is kept in a local var so that the adapter callback, created before the sheet
 * exists, can dismiss it. The dismiss callback and dim amount are set before show.
 */
package com.pribelor.business.fullpage.query.sub.copilot.uilayer.view.component.modelswitch2.popup

import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.android.ehi.ui.view.GTextView
import com.renvenia.android.h.intelligence.R
import com.pribelor.business.fullpage.query.sub.copilot.uilayer.contract.UIAction
import com.pribelor.business.fullpage.query.sub.copilot.uilayer.contract.UIState
import com.ss.android.ui_standard.actionsheet.ActionSheetTemplates
import com.ss.android.ui_standard.actionsheet.DefaultGActionSheet
import layoutbinding.ContentView
import app.dispatch.ViewAction
import viewlookup.ViewFinder

fun showModelChangPanel(
    modelList: List<UIState.Normal.ModelList.Item>,
    selectedSuperModel: UIState.Normal.ModelKey.AdvancedModelKey?,
    fragmentManager: FragmentManager,
    fragmentTag: String,
    reduce: (ViewAction) -> Unit,
    onDismiss: () -> Unit
) {
    // Set once the sheet is created; read by the item click handler to close it
    var actionSheet: DefaultGActionSheet? = null
    val templateSheet = ActionSheetTemplates.createTemplateSheet(
        ActionSheetTemplates.Template.ContentTemplate { context ->
            val inflate =
                LayoutInflater.from(context)
                    .inflate(R.layout.fullpage_ppl_model_switch_panel_layout, null, false)
            // i tracks the ID being looked up, so the exception names the missing view; title and
            // subTitle are required even though the binding does not keep them.
            var i = R.id.divider
            val divider = ViewFinder.findChildViewById(i, inflate) as View?
            if (divider != null) {
                i = R.id.modelList
                val modelListView = ViewFinder.findChildViewById(i, inflate) as RecyclerView?
                if (modelListView != null) {
                    i = R.id.subTitle
                    val subTitle = ViewFinder.findChildViewById(i, inflate) as GTextView?
                    if (subTitle != null) {
                        i = R.id.title
                        val title = ViewFinder.findChildViewById(i, inflate) as GTextView?
                        if (title != null) {
                            val binding = ContentView(inflate as ConstraintLayout, divider, modelListView)
                            val popupAdapter = ModelChangeItemAdapter { item ->
                                if (item is UIAction.ClickSwitcher) {
                                    actionSheet?.dismiss()
                                }
                                reduce(item)
                            }
                            modelListView.layoutManager = LinearLayoutManager(context)
                            modelListView.adapter = popupAdapter
                            // Selection uses key equality, so a null selectedSuperModel marks no
                            // item whose key is non-null.
                            val data = modelList.map { ModelChangeItemData(it, it.key == selectedSuperModel) }
                            popupAdapter.submitList(data)
                            return@ContentTemplate binding.root
                        }
                    }
                }
            }
            throw NullPointerException("Missing required view with ID: " + inflate.resources.getResourceName(i))
        },
        false
    )
    // The cast throws unless createTemplateSheet returns a DefaultGActionSheet; this assignment is
    // what lets the click handler's dismiss reach the sheet.
    actionSheet = templateSheet as DefaultGActionSheet
    templateSheet.addOnDismissCallback(onDismiss)
    templateSheet.setDimAmount(0.3f)
    templateSheet.show(fragmentManager, fragmentTag)
}
