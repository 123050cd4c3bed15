/*
 * Drives the bookmark list's delete mode: a remove button switches the header into editing, row
 * checkboxes and a select-all control mark items, and a confirm button asks for confirmation
 * before removing them. Every state change goes through each item's status value (Normal or
 * Editing with a selected flag), and updateSelectAllState recounts selections from those values to
 * refresh the select-all label, the checkbox and the confirm button. After a successful removal
 * the kept items replace bookMarkItems and listUpdateObserver is set; its observer refreshes both
 * buttons and leaves edit mode once the list is empty.
 */
package com.pribelor.business.solving.machine.bookmark.collect

import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import appcontext.AppContext
import ui.click.setOnClickBlock
import com.bytedance.android.ehi.ui.view.GTextView
import com.bytedance.android.ehi.ui.view.dialog.DialogFactory
import com.bytedance.android.ehi.ui.view.icon.PressImageView
import com.renvenia.android.h.intelligence.R
import com.pribelor.business.solving.machine.utils.LoadState
import com.welsato.common.track.EventTracker
import com.ss.android.common.utility.extension.getResColor
import com.ss.android.common.utility.extension.getResString
import com.ss.android.common.utility.extension.gone
import com.ss.android.common.utility.extension.safeLaunch
import com.ss.android.common.utility.extension.visible
import com.ss.android.eventgenerator.monitor.EventMonitor
import com.ss.android.ui_standard.textview.FlatButton
import eventlog.EventSender
import feature.FeaturePPL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext
import logging.AppLogger
import org.json.JSONException
import toast.ToastHelper

class RemoveProcedure : AbsProcedure() {
    /**
     * Set by the select-all control and sent with the delete-result event as "select_all" or
     * "else"; no code in this class sets it back to false.
     */
    var selectAll = false
    var editMode = false
    /**
     * Maps view ids to views found under pContainerView, so repeated casts in click handlers do
     * not search the hierarchy again.
     */
    val viewCache = mutableMapOf<Int, View>()

    fun findChildView(id: Int): View? {

        // Only non-null results are cached, so an id that is missing now is looked up again on the
        // next call.
        return viewCache[id] ?: kotlin.run {
            val view = pContainerView.findViewById<View>(id)
            if (view != null) viewCache[id] = view
            view
        }
    }

    override fun onCreate() {
        super.onCreate()

        updateRemoveButtonState()
        (findChildView(R.id.remove_btn) as PressImageView).setOnClickBlock {
            // Captured before the click work so the event below is logged against the same
            // activity.
            val activity = activity

            (findChildView(R.id.remove_btn) as PressImageView).gone()
            (findChildView(R.id.filter_btn) as PressImageView).gone()
            (findChildView(R.id.bottom_container) as ConstraintLayout).visible()
            (findChildView(R.id.done_btn) as GTextView).visible()
            (findChildView(R.id.title_txt) as GTextView).setText(R.string.questionbank_delete_title)
            (findChildView(R.id.back_btn) as PressImageView).gone()

            // Each item enters editing unselected, so a new session never starts with stale
            // selections.
            bookMarkItems.forEach {
                it.status.value = EditStatus.Editing(false)
            }
            // Recounting right after the reset shows the plain select-all label, an unchecked box
            // and a disabled confirm button.
            updateSelectAllState()
            editMode = true
            // Log the delete click event
            try {
                val params = HashMap<String, Any>()
                EventSender.log(EventTracker, activity, "bookmark_delete_click", params)
            } catch (e: JSONException) {
                AppLogger.e(
                    EventMonitor.TAG,
                    "error in " + EventMonitor.TAG + " logBookmarkDeleteClick " + e.localizedMessage
                )
            }
        }
        (findChildView(R.id.done_btn) as GTextView).setOnClickBlock {

            (findChildView(R.id.remove_btn) as PressImageView).visible()
            // The filter button comes back only when FeaturePPL.isPPL() is false, so leaving edit
            // mode cannot show it where it stays hidden.
            if (FeaturePPL.isPPL().not()) {
                (findChildView(R.id.filter_btn) as PressImageView).visible()
            }
            (findChildView(R.id.bottom_container) as ConstraintLayout).gone()
            (findChildView(R.id.done_btn) as GTextView).gone()
            (findChildView(R.id.title_txt) as GTextView).setText(R.string.questionbank_title)
            (findChildView(R.id.back_btn) as PressImageView).visible()

            bookMarkItems.forEach {
                it.status.value = EditStatus.Normal
            }
            editMode = false
        }

        // Applies one check value to every item; the value is the negation of the checkbox's
        // current selected state, so each tap toggles all items.
        val removeAll: (Boolean) -> Unit = { check ->
            selectAll = true
            bookMarkItems.forEach {
                it.status.value = EditStatus.Editing(check)
            }

            updateSelectAllState()
        }
        (findChildView(R.id.remove_all_check_box) as ImageView).setOnClickBlock {
            removeAll((findChildView(R.id.remove_all_check_box) as ImageView).isSelected.not())
        }
        (findChildView(R.id.remove_all_txt) as GTextView).setOnClickBlock {
            removeAll((findChildView(R.id.remove_all_check_box) as ImageView).isSelected.not())
        }
        (findChildView(R.id.remove_confirm_btn) as FlatButton).setOnClickBlock {
            val removeList = arrayListOf<Long>()
            val remainList = arrayListOf<BookMarkViewItem>()
            for (it in bookMarkItems) {
                // Only items in Editing with selected == true are removed; every other item,
                // Normal ones included, is kept in remainList in its original order.
                if (it.status.value is EditStatus.Editing && (it.status.value as? EditStatus.Editing)?.selected == true) {
                    // Items are identified for removal by their createTime values.
                    removeList.add(it.createTime)
                } else {
                    remainList.add(it)
                }
            }
            val activity = activity

            EventMonitor.logBookmarkDeleteResultClick(
                activity,
                removeList.size,
                if (selectAll) "select_all" else "else"
            )

            DialogFactory.create(
                DialogFactory.Config.Confirm(
                    getResString(R.string.questionbank_delete_dialog_title),
                    getResString(R.string.questionbank_delete_dialog_description),
                    getResString(R.string.questionbank_delete_dialog_button_later),
                    {
                        it.dismiss()
                    },
                    getResString(R.string.questionbank_delete_dialog_button_remove),
                    { dialog ->
                        if (removeList.size == 1) {
                            EventMonitor.logBookmarkCancelBookmarkClick(
                                activity,
                                removeList[0].toString(),
                                6
                            )
                        } else {
                            EventMonitor.logBookmarkCancelBookmarkClick(
                                activity,
                                null,
                                14
                            )
                        }
                        // Removal runs in the lifecycle owner's scope, so leaving that lifecycle
                        // cancels the work.
                        mLifecycleOwner.lifecycleScope.safeLaunch {
                            val result = mViewModel.removeBookMark(removeList)
                            // Stops here if the scope was cancelled while removeBookMark was
                            // suspended, before any list or view is touched.
                            ensureActive()
                            when (result) {
                                is LoadState.Success -> {
                                    // Main.immediate runs the list and view updates on the main
                                    // thread, without a new dispatch when already there.
                                    withContext(Dispatchers.Main.immediate) {

                                        // bookMarkItems is rebuilt from remainList rather than
                                        // edited item by item, so the kept items keep their order.
                                        bookMarkItems.clear()
                                        remainList.forEach {
                                            bookMarkItems.add(it)
                                        }
                                        // Setting the observer value triggers the observer below,
                                        // which recounts selections and may leave edit mode.
                                        listUpdateObserver.value = true
                                        dialog.dismiss()

                                        // If every item was removed, the view model reloads with
                                        // the current filter.
                                        if (bookMarkItems.isEmpty()) {
                                            mViewModel.refresh(true, mViewModel.currentFilter())
                                        }
                                    }
                                }
                                is LoadState.Error -> ToastHelper.show(
                                    ToastHelper.Factory.create(AppContext.getApplication(), 0, null, 6),
                                    result.error
                                )
                                else -> {}
                            }
                        }
                    })
            ).show(activity.supportFragmentManager, "")
        }

        // When the list becomes empty, clicking done programmatically restores the normal header
        // and sets every item back to Normal.
        listUpdateObserver.observe(mLifecycleOwner, Observer {
            updateSelectAllState()
            updateRemoveButtonState()

            if (bookMarkItems.size == 0) {
                (findChildView(R.id.done_btn) as GTextView).callOnClick()
            }
        })
    }


    @SuppressLint("SetTextI18n")
    fun updateSelectAllState() {
        // Example: three items with two selected give selectedCount 2, so the label stays plain,
        // the box stays unchecked and confirm is enabled; with all three selected the label gets "
        // (3)" and the box is checked.
        var selectedCount = bookMarkItems.filter {
            it.status.value is EditStatus.Editing && (it.status.value as? EditStatus.Editing)?.selected == true
        }.size
        // The count is appended only when every item is selected, and an empty list never gets it.
        if (selectedCount > 0 && selectedCount == bookMarkItems.size) {
            (findChildView(R.id.remove_all_txt) as GTextView).text =
                getResString(R.string.questionbank_delete_button_selectall) + " (${selectedCount})"
        } else {
            (findChildView(R.id.remove_all_txt) as GTextView).text =
                getResString(R.string.questionbank_delete_button_selectall)
        }

        (findChildView(R.id.remove_all_check_box) as ImageView).isSelected =
            bookMarkItems.size > 0 && selectedCount == bookMarkItems.size
        (findChildView(R.id.remove_confirm_btn) as FlatButton).isEnabled =
            selectedCount > 0 && selectedCount > 0
    }



    /**
     * With no bookmarks the remove button is disabled and tinted grey_text6, otherwise enabled
     * with grey_text1, so delete mode cannot open on an empty list.
     */
    fun updateRemoveButtonState() {

        if (bookMarkItems.size > 0) {
            (findChildView(R.id.remove_btn) as PressImageView).isEnabled = true
            (findChildView(R.id.remove_btn) as PressImageView).setColorFilter(
                getResColor(
                    R.color.ui_standard_color_grey_text1
                )
            )
        } else {
            (findChildView(R.id.remove_btn) as PressImageView).isEnabled = false
            (findChildView(R.id.remove_btn) as PressImageView).setColorFilter(
                getResColor(R.color.ui_standard_color_grey_text6)
            )
        }
    }

    /**
     * Row callback: a position outside the list changes no item, but the counts are still
     * refreshed.
     */
    val checkChangeWork: (Int, Boolean) -> Unit = { position, check ->
        bookMarkItems.getOrNull(position)
            ?.let { it.status.value = EditStatus.Editing(check) }
        updateSelectAllState()
    }
}
