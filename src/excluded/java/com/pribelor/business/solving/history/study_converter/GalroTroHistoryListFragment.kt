/*
 * Displays the GalroTro history list on top of the shared history list base, with
 * GalroTroHistoryListFragmentViewModel supplying the data and also serving as the view contract.
 * Page updates reach the screen by observing historyLiveData through HistoryObserver for the
 * view's lifetime, and one lazily built adapter is reused. Deleting an entry looks up its itemId
 * in the view model and passes it to the view model's two-argument loadHistory, whose listener
 * closes the menu. Item clicks either go to selection handling or log a tracking event and open
 * the item through GalroTroProxy.
 */
package com.pribelor.business.solving.history.study_converter

import androidx.fragment.app.viewModels
import com.renvenia.android.h.intelligence.R
import com.pribelor.business.solving.history.BaseHistoryListFragment
import com.pribelor.business.solving.history.HistoryListActionListener
import com.pribelor.business.solving.history.HistoryListViewContract
import com.pribelor.commonbusiness.history.HistoryItem
import com.pribelor.commonbusiness.history.HistoryItemListener
import com.pribelor.commonbusiness.history.HistoryListAdapter
import com.welsato.common.track.CommonEventTracker
import com.ss.android.service.idladdtionaldef.fe.galrotro.StudyConvertPageSource
import com.ss.android.service.idladdtionaldef.fe.galrotro.GalroTroChannel
import com.ss.android.ui_standard.loading.RefreshContainer
import history.item.GalroTroItem
import menu.MenuBridge
import app.galrotro.GalroTroProxy

class GalroTroHistoryListFragment : BaseHistoryListFragment<GalroTroItem>() {
    companion object {
        const val DEFAULT_POSITION = 0
    }

    val viewModel: GalroTroHistoryListFragmentViewModel by viewModels()
    /**
     * Lazy, so repeated createAdapter calls return the same HistoryListAdapter instead of building
     * a new one each time.
     */
    private val adapterLazy = lazy { HistoryListAdapter() }

    override fun onDeleteItem(menuBridge: MenuBridge, index: Int) {
        val action = object : HistoryListActionListener {
            // Runs after the server accepts the delete; besides closing the menu it leaves
            // selection mode.
            override fun onAction() {
                menuBridge.dismiss()
                checkBoxes[index].setChecked(true)
                selectionMode = false
            }

            // Runs when the delete is rejected or fails, so only the menu is closed.
            override fun enableAction() {
                menuBridge.dismiss()
            }

        }
        viewModel.let {
            // Guards against an index past the loaded items, for example index 15 when only 15
            // items are loaded; the delete is then skipped without feedback.
            if (index < it.items.size) {
                val itemId = it.items[index].itemId
                it.loadHistory(listOf(itemId), action)
            }
        }
    }

    override fun observeHistory() {
        viewModel.historyLiveData.observe(
            viewLifecycleOwner,
            HistoryObserver(this)
        )
    }

    override fun createAdapter(): HistoryListAdapter {
        val adapter = adapterLazy.value
        return adapter
    }

    override fun getViewContract(): HistoryListViewContract {
        return viewModel
    }

    override fun stopRefreshing() {
        // Keeps the pull-to-refresh spinner running while a page load is still in flight, and
        // skips the view lookup once the fragment is no longer attached.
        if (isAdded && !isDetached && !viewModel.loading) {
            val refresher = view?.findViewById<RefreshContainer>(R.id.refresher)
            refresher?.finishRefresh()
        }
    }

    class ItemClickListener(private val outerFragment: GalroTroHistoryListFragment) : HistoryItemListener {
        override fun onItemClicked(data: HistoryItem, position: Int) {
            // Clicks on entries that are not GalroTroItem are ignored.
            val item = data as? GalroTroItem ?: return
            // The selection set is emptied on every click, before either branch runs.
            outerFragment.selectedItems.clear()
            if (outerFragment.isSelectionMode) {
                outerFragment.onSelectionItemClick()
            } else {
                CommonEventTracker.logEvent(
                    biz = "converter",
                    scene = "converter",
                    params = mapOf(Pair("converter_id", item.converter.converterID))
                )
                // A null converterID is passed as an empty string, and the channel and enterFrom
                // values mark the launch as coming from history.
                GalroTroProxy.launchWithDefaults(
                    item.converter.converterID ?: "",
                    pageSource = StudyConvertPageSource.UNKNOWN,
                    channel = GalroTroChannel.HISTORY,
                    fromPush = false,
                    enterFrom = "history"
                )
            }
        }
    }
}
