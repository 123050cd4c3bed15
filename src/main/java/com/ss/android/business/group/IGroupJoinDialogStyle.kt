/*
 * Layout resource ids plus setup, join-success and join-failure hooks.
 */
package com.ss.android.business.group

public interface IGroupJoinDialogStyle {
    val layoutId: Int

    val successBgLayout: Int

    fun initViewFinish()

    fun onJoinFail()

    fun onJoinSuccess()
}
