/*
 * Lets a host take over showing and dismissing the share container.
 */
package com.ss.android.share.widget

interface IShareController {
    /**
     * ShareContainer treats null from show or isShowing, and false from dismiss, as not handled,
     * and then falls back to its own view visibility.
     */
    fun show(): Boolean?
    fun dismiss(): Boolean
    fun isShowing(): Boolean?
}
