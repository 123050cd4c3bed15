/*
 * Holds one playback speed option, with its value, label and selection flag. Two entries count as
 * the same item only when fully equal, and as the same content when their labels match.
 */
package com.pribelor.business.glivetutor.bizui.speed

import feed.list.ListFeedAdapter.DiffItem

/**
 * @Description 播放速度数据类
 */
data class SpeedItemData(val speedValue: Float, val displayText: String, val isSelected: Boolean) :
    DiffItem {
    override fun isSameItem(other: DiffItem): Boolean {
        // 整个对象相等才视为同一项
        return this == other
    }

    override fun hasSameContent(other: DiffItem): Boolean {
        // 内容相同：只比较显示文本
        return this.displayText == (other as? SpeedItemData)?.displayText
    }
}
