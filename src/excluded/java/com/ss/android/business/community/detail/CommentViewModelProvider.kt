/*
 * Supplies a fresh CommentViewModel on each call through its no-argument constructor, reached by
 * reflection, and wraps either reflection failure in a RuntimeException naming the class.
 */
package com.ss.android.business.community.detail

import app.main.core.business.community.comment.CommentViewModel

object CommentViewModelProvider : Function0<CommentViewModel> {
    override fun invoke(): CommentViewModel {
        return try {
            CommentViewModel::class.java.newInstance()
        } catch (e: InstantiationException) {
            throw RuntimeException("Cannot create an instance of ${CommentViewModel::class.java}", e)
        } catch (e: IllegalAccessException) {
            throw RuntimeException("Cannot create an instance of ${CommentViewModel::class.java}", e)
        }
    }
}
