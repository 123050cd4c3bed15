package com.pribelor.business.solving.history

import com.ss.commonbusiness.context.BaseActivity
import com.welsato.common.track.PageInfo

abstract class BaseHistoryActivity : BaseActivity(){

    /** The page's layout, under the name the history pages give it. */
    abstract fun getLayoutId(): Int?

    override fun getLayoutResId(): Int? = getLayoutId()

    /** The page's own info; a history page that names itself overrides it, and it is read once. */
    open fun getPageInfo(): PageInfo? = null

    override fun getCurrentPageInfo(): PageInfo? = super.getCurrentPageInfo() ?: getPageInfo()

    /**
     * Hooks a list fragment calls on its host to report its own state: rows to remove (the delete
     * icon works), none (it shows disabled), an empty list (the page leaves edit mode).
     */
    fun enableHistoryEditIcon() = enableDelIcon()
    fun disableHistoryEditIcon() = disableDelIcon()
    fun onHistoryEmpty() = showTabContent()

    /** The pages' own forms of the hooks; each page overrides the names it uses. */
    open fun enableDelIcon() = enableDeleteIcon()
    open fun disableDelIcon() = disableDeleteIcon()
    open fun showTabContent() = resetToDefault()
    open fun enableDeleteIcon() {}
    open fun disableDeleteIcon() {}
    open fun resetToDefault() {}

    /** Whether the page's list is being edited (rows picked for removal). */
    val isInEditMode get() = isSelecting

    fun setEditState(editing: Boolean) {
        isSelecting = editing
    }

    fun isInDeleteMode() = isInEditMode

    fun setInDeleteMode(deleting: Boolean) = setEditState(deleting)

   var isSelecting: Boolean = false
}
