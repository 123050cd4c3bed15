/*
 * Shows a horizontal strip of crop thumbnails next to an add button. setDataList loads image paths
 * into the shared tabItems list, and addTab, removeTab and setSelectedTab change that list in
 * place. Each change pushes the list to the adapter, which binds rows from the CropTabData
 * objects. refreshTabs works out close-button visibility and hides the add button once there are
 * five tabs. actionListener is captured into each CropTabData when the tab is created, so
 * assigning it later does not reach tabs that already exist.
 */
package com.ss.android.business.crop.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.annotation.Keep
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renvenia.android.h.intelligence.R
import com.facebook.drawee.view.SimpleDraweeView
import com.fenrozo.commonbusiness.feed.allfeed.UpdateDataMode
import com.ss.android.common.utility.utils.VibratorUtils
import common.app.base.photo.crop.tab.CropTabActionListener
import common.app.base.ui.res.drawable.asDrawable
import common.list.recycler.adapter.core.BaseRecyclerItem
import common.list.recycler.adapter.core.ItemPresenterCreator
import common.list.recycler.adapter.core.MultiPicUploadingAdapter
import common.list.recycler.adapter.core.holder.ItemViewHolder
import common.view.ext.visibility.setVisible
import extensions.view.onClick

@SuppressLint("ViewConstructor")
class MultiCropTabGroup constructor(
    context: Context, attrs: AttributeSet?
) :
    ConstraintLayout(
        context, attrs, 0
    ) {

    private val addCropButton: View

    private val cropTabList: RecyclerView

    /**
     * Null until setDataList runs; before that, addTab adds nothing, and removeTab and
     * setSelectedTab find no valid positions.
     */
    private var tabItems: MutableList<CropTabDataViewItem>? = null

    var actionListener: CropTabActionListener? = null

    private val iconAdapter: MultiPicUploadingAdapter by lazy {
        MultiPicUploadingAdapter()
    }

    init {
        clipChildren = false
        inflate(context, R.layout.photosearch_multi_crop_tab_parent, this)

        addCropButton = findViewById(R.id.addCrop)
        addCropButton.onClick {
            VibratorUtils.vibrate()
            actionListener?.onAddCropClick()
        }

        cropTabList = findViewById(R.id.cropTabList)
        cropTabList.adapter = iconAdapter

        cropTabList.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

        // With no item animator, rows rebound by refreshItem or a full update change without
        // animation.
        cropTabList.itemAnimator = null
    }

    fun setDataList(tabImages: List<String>) {
        // Only the first path starts selected; for example, three paths give selected values of
        // true, false, false.
        tabItems = tabImages.mapIndexed { index, s ->
            CropTabDataViewItem(CropTabData(s, selected = index == 0, actionListener = actionListener))
        }.toMutableList()
        iconAdapter.updateItems(tabItems, UpdateDataMode.PartUpdate)
        refreshTabs()
    }

    fun addTab(url: String) {
        // A new tab starts unselected, and its close flag is overwritten by refreshTabs below.
        tabItems?.add(
            CropTabDataViewItem(
                CropTabData(
                    url, closeVisible = false, actionListener = actionListener
                )
            )
        )
        iconAdapter.updateItems(tabItems, UpdateDataMode.PartUpdate)
        refreshTabs()
    }

    fun removeTab(position: Int) {
        // Out-of-range positions are ignored, and so is every position while tabItems is null.
        if (position in 0 until (tabItems?.size ?: 0)) {
            tabItems?.removeAt(position)
            iconAdapter.updateItems(tabItems, UpdateDataMode.PartUpdate)
            refreshTabs()
        }
    }

    fun refreshTabs() {
        // Close buttons appear only when there are two or more tabs, so a lone tab never shows
        // one.
        val showClose = (tabItems?.size ?: 0) > 1
        tabItems?.forEach {
            it.data.closeVisible = showClose
        }

        // The flags change inside the same CropTabData objects, and contentSameWith compares those
        // by reference, so a content comparison could not see the change; that is why FullUpdate
        // is passed here.
        iconAdapter.updateItems(tabItems, UpdateDataMode.FullUpdate)

        // With four tabs the add button stays visible; at five it hides.
        addCropButton.setVisible((tabItems?.size ?: 0) < 5)
    }


    fun setSelectedTab(position: Int) {
        // This is -1 when no tab is selected, and the range check below skips that value.
        val oldSelected = tabItems?.indexOfFirst {
            it.data.selected
        }
        tabItems?.forEachIndexed { index, cropTabDataViewItem ->
            cropTabDataViewItem.data.selected = position == index
        }
        // Only the old and new rows are rebound; if they are the same row, it is refreshed twice.
        oldSelected?.takeIf { it in 0 until (tabItems?.size ?: 0) }?.let {
            iconAdapter.refreshItem(it)
        }
        position.takeIf { it in 0 until (tabItems?.size ?: 0) }?.let {
            iconAdapter.refreshItem(it)
        }
    }

    class CropTabViewHolder(private val rootView: View) :
        ItemViewHolder<CropTabDataViewItem>(rootView) {

        override fun bind(item: BaseRecyclerItem?) {
            val model = item as CropTabDataViewItem?
            val itemData = model?.data ?: return

            rootView.findViewById<SimpleDraweeView>(R.id.cropTabImage)?.setImageURI("file://${itemData.url}")

            rootView.findViewById<View>(R.id.cropTabClose)?.let {
                it.setVisible(itemData.closeVisible)
                // Click handlers are set again on each bind, replacing those left by the row's
                // previous item.
                it.onClick {
                    itemData.actionListener?.onCropTabCloseClick(model)
                }
            }

            rootView.onClick {
                itemData.actionListener?.onCropTabClick(model)
            }

            // Unselected tabs get a null background, so a recycled view does not keep the selected
            // look.
            rootView.findViewById<View>(R.id.content).background = if (itemData.selected) {
                R.drawable.photosearch_multi_crop_tab_select_bg.asDrawable()
            } else {
                null
            }
        }
    }

    class CropTabDataViewItem(val data: CropTabData) : BaseRecyclerItem() {

        override fun contentSameWith(other: Any?): Boolean {
            return (other as? CropTabDataViewItem)?.data?.let {
                // CropTabData is a plain class, so == compares references: two items match only
                // when they share one data object.
                it == data
            } ?: false
        }

        companion object {
            @Keep
            @JvmField
            val PRESENTER_CREATOR = object : ItemPresenterCreator<CropTabDataViewItem> {

                override fun layoutId(): Int {
                    return R.layout.photosearch_multi_crop_tab_item
                }

                override fun createViewHolder(view: View): ItemViewHolder<CropTabDataViewItem> {
                    return CropTabViewHolder(view)
                }
            }
        }
    }

    /**
     * closeVisible and selected are changed in place by refreshTabs and setSelectedTab, and the
     * holder reads them at bind time.
     */
    class CropTabData(
        val url: String,
        var closeVisible: Boolean = false,
        var selected: Boolean = false,
        val actionListener: CropTabActionListener?
    )
}
