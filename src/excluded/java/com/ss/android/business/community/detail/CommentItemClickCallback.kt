/*
 * Choice callback where only choice 0 acts: it clears the view model's load-more flag, then
 * reloads the activity content, and other values are ignored.
 */
package com.ss.android.business.community.detail

class CommentItemClickCallback(private val handler: CommentItemClickHandler) : (Int) -> Unit {
    override fun invoke(which: Int) {
        when (which) {
            0 -> {
                CommunityDetailActivity2.obtainViewModel(handler.activity).setLoadingMore(false)
                handler.activity.loadContent()
            }
        }
    }
}
