/*
 * Runs the bookmark list's tag filter button: when AppConfig.isPPL() is false it tints and enables
 * the button, loads bookmark tags on click and shows them in a chooser dialog. The confirmed
 * choice is stored in the view model, and the list is refreshed by that tag's ID. The choice is
 * kept as a pair of a position in the name-filtered tag list and the tag itself.
 * updateFilterButton runs at creation, after each confirmed choice and on every list update
 * signal. Views are looked up once and then reused from viewCache.
 */
package com.pribelor.business.solving.machine.bookmark.collect

import android.view.View
import androidx.lifecycle.lifecycleScope
import appconfig.AppConfig
import appcontext.AppContextProvider
import clickutil.onClick
import com.bytedance.android.ehi.ui.view.icon.PressImageView
import com.renvenia.android.h.intelligence.R
import com.pribelor.business.solving.machine.bookmark.dialog.FilterChooseDialog
import com.pribelor.business.solving.machine.utils.LoadState
import com.welsato.common.track.TrackContext
import com.welsato.h.question.proto.PB_QUESTION.BookmarkTag
import com.ss.android.common.utility.extension.hide
import com.ss.android.common.utility.extension.launchTask
import com.ss.android.common.utility.extension.resColor
import com.ss.android.eventgenerator.monitor.EventMonitor
import kotlinx.coroutines.ensureActive
import logging.AppLogger
import org.json.JSONException
import toast.ToastHelper
import tracker.EventLogger

class FilterProcedure : AbsProcedure() {
    override fun onCreate() {
        super.onCreate()
        // When this is true the button is hidden and onCreate returns before any click handler or
        // observer is registered.
        if (AppConfig.isPPL()) {
            hide(getCachedView(R.id.filter_btn) as PressImageView)
            return
        } else {
            updateFilterButton()
        }

        // 筛选按钮
        val filterBtn = getCachedView(R.id.filter_btn) as PressImageView
        filterBtn.onClick {
            lifecycleOwner().lifecycleScope.launchTask {
                // 获取所有标签
                val current = viewModel().tagListData.value
                // A cached success is reused. An error state triggers a fresh fetch through
                // getAllBookmarkTag. Any other state becomes an error with message id 0, with no
                // fetch.
                val res = when (current) {
                    is LoadState.Error -> viewModel().getAllBookmarkTag()
                    is LoadState.Success -> current
                    else -> LoadState.Error(0)
                }
                // Stops here if the scope was cancelled during the fetch, so no toast or dialog
                // follows.
                ensureActive()
                if (res is LoadState.Error) {
                    ToastHelper.show(ToastHelper.Options.create(AppContextProvider.get()), res.messageId)
                } else if (res is LoadState.Success) {
                    // 埋点
                    try {
                        val params = HashMap<String, Any>()
                        EventLogger.log(TrackContext, activity(), "bookmark_filter_click", params)
                    } catch (e: JSONException) {
                        AppLogger.e(
                            EventMonitor.TAG,
                            "error in ${EventMonitor.TAG} logBookmarkFilterClick ${e.localizedMessage}"
                        )
                    }

                    @Suppress("UNCHECKED_CAST")
                    val tagList = res.value as? List<BookmarkTag>
                    if (tagList != null) {
                        // Tags with a null or empty name are dropped, so dialog positions and the
                        // stored index both refer to this filtered list, not the raw one.
                        val tags = tagList.filter { !it.bookmarkTagName.isNullOrEmpty() }
                        val list: List<String> = tags.mapIndexed { index, item ->
                            val selected = getSelectedTag()
                            // Example: the stored selection is (2, tag with ID 7), and position 2
                            // now holds a tag with ID 9, so the selection is cleared. The
                            // selection is re-read for each item, so once it is cleared later
                            // items see null.
                            if (selected != null && selected.first == index && selected.second.bookmarkTagID != item.bookmarkTagID) {
                                // 选中位置上的标签已变化时清空筛选
                                viewModel().selectedTag = null
                            }

                            item.bookmarkTagName
                        }

                        // The preselected index is read after the mapping, so it is null when the
                        // check above cleared the selection.
                        val filterChooseDialog = FilterChooseDialog(activity(), list.toMutableList(), getSelectedTag()?.first)
                        filterChooseDialog.onConfirm = {
                            filterChooseDialog.selectedIndex.apply {
                                if (this != null) {
                                    // The index maps straight into tags because list was built
                                    // from tags in the same order.
                                    viewModel().selectedTag = Pair(this, tags[this])
                                } else {
                                    viewModel().selectedTag = null
                                }

                                // tag_id is added to the event only when a tag is selected, so
                                // clearing the filter logs the event without it.
                                val tagId = getSelectedTag()?.second?.bookmarkTagID?.toString()
                                try {
                                    val params = HashMap<String, Any>()
                                    if (tagId != null) {
                                        params["tag_id"] = tagId
                                    }
                                    EventLogger.log(TrackContext, activity(), "bookmark_filter_set", params)
                                } catch (e: JSONException) {
                                    AppLogger.e(
                                        EventMonitor.TAG,
                                        "error in ${EventMonitor.TAG} logBookmarkFilterSet ${e.localizedMessage}"
                                    )
                                }
                                // The button state is computed before selectedItems is cleared, so
                                // the empty-items branch sees the items present before this clear.
                                updateFilterButton()
                                selectedItems().clear()
                                // Passes a null tag ID when the filter was cleared.
                                viewModel().refresh(true, getSelectedTag()?.second?.bookmarkTagID)
                                filterChooseDialog.dialog().cancel()
                            }
                        }
                        AppLogger.d("BookMarkFilterChooseDia", "show: ")
                        filterChooseDialog.dialog().getBehavior().setState(3)
                        filterChooseDialog.dialog().show()
                    }
                }
            }
        }

        // 通过收到更新信号监听标记标签获取不同结果后 筛选按钮显示情况
        listUpdateObserver.observe(lifecycleOwner()) {
            updateFilterButton()
        }
    }


    fun getSelectedTag() = viewModel().selectedTag


    fun updateFilterButton() {
        val filterBtn = getCachedView(R.id.filter_btn) as PressImageView
        // Branches are tried in order. A selected tag gives the primary color, enabled. No tag and
        // no selected items gives grey text6, disabled. Otherwise the button is grey text1,
        // enabled.
        filterBtn.isEnabled = when {
            // 用户真正执行了筛选
            getSelectedTag() != null -> {
                filterBtn.setColorFilter(resColor(R.color.ui_standard_color_primary_main))
                true
            }

            // 当没有筛选 但也没有收藏题目时筛选按钮不可点击
            getSelectedTag() == null && (selectedItems().isEmpty()) -> {
                filterBtn.setColorFilter(resColor(R.color.ui_standard_color_grey_text6))
                false
            }

            // 当没有筛选
            else -> {
                filterBtn.setColorFilter(resColor(R.color.ui_standard_color_grey_text1))
                true
            }
        }
    }

    /**
     * Maps view IDs to views found under pContainerView so repeated lookups skip findViewById.
     */
    private val viewCache = mutableMapOf<Int, View>()

    // 缓存 findViewById 的结果
    fun getCachedView(viewId: Int): View? {
        // Only non-null results are cached, so a missing ID is searched again on every call.
        return viewCache[viewId] ?: pContainerView.findViewById<View>(viewId).also {
            if (it != null) {
                viewCache[viewId] = it
            }
        }
    }
}
