/*
 * Describes a tab in two shapes: one with a single icon, and one with a list of icons chosen by an
 * index held in LiveData. Both carry a tag, title, text colors and an optional red-dot count
 * source, and keep a mutable link to the view that renders them.
 */
package com.ss.android.business.main.tab

import androidx.lifecycle.LiveData
import com.ss.android.service.flutter.MainTabItemTag

sealed interface TabItem {
    val index: Int
    val tag: MainTabItemTag
    fun isBgColorDark(): Boolean
    fun setRoot(view: MainTabView?)
    fun getRoot(): MainTabView?

    data class SingleTabItem(
        private val idx: Int,
        override val tag: MainTabItemTag,
        val title: String?,
        val bgColorDark: Boolean = false, // 控制文本颜色
        val textColor: TabTextColor,
        // 红点
        val redDotLiveData: LiveData<Int>? = null,
        val tabIcon: TabIcon
    ) : TabItem {
        override val index: Int get() = idx
        override fun isBgColorDark(): Boolean = bgColorDark
        // Declared in the body, so the view is left out of equals, hashCode, toString and copy; a
        // copy starts with no root.
        private var root: MainTabView? = null
        override fun getRoot() = root
        override fun setRoot(view: MainTabView?) {
            root = view
        }
    }

    data class DoubleTabItem(
        private val idx: Int,
        override val tag: MainTabItemTag,
        val title: String?,
        val bgColorDark: Boolean,
        val textColor: TabTextColor,
        // 红点
        val redDotLiveData: LiveData<Int>?,
        val tabIconList: List<TabIcon>,
        // 用于存储 tabIconList 的索引
        val innerIndexLiveData: LiveData<Int>
    ) : TabItem {
        override val index: Int get() = idx
        override fun isBgColorDark(): Boolean = bgColorDark
        private var root: MainTabView? = null
        override fun getRoot() = root
        override fun setRoot(view: MainTabView?) {
            root = view
        }
    }
}
