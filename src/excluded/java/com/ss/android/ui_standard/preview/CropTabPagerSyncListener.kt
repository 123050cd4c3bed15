package com.ss.android.ui_standard.preview

import com.ss.android.ui_standard.tabpager.CropTabSelectionListener
import com.ss.android.ui_standard.tabpager.MultiCropTabGroup
import preimage.PreImage

/**
 * 多裁剪图 TabGroup 和 Pager 之间同步的委托类
 */
class CropTabPagerSyncListener(
    private val urls: List<PreImage>,
    private val preView: CustomImagePreView,
) : CropTabSelectionListener {
    /**
     * Selecting a tab does nothing here. The pager only moves when a tab is deselected.
     */
    override fun onTabSelected(model: MultiCropTabGroup.CropTabDataViewItem) {
    }

    override fun onTabDeselected(model: MultiCropTabGroup.CropTabDataViewItem) {
        // Tabs are matched by lowUri. If nothing matches, indexOfFirst returns -1 and that value
        // is set as the current item.
        val idx = urls.indexOfFirst { it.lowUri == model.data.uri }
        this.preView.pager?.currentItem = idx
    }
}
