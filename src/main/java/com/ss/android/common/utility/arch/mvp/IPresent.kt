/*
 * Presenter contract bound to an IView: attach, detach and view access.
 */
package com.ss.android.common.utility.arch.mvp

/**
 * Present
 */
interface IPresent<V : IView> {
    fun attach(view: V)
    fun detach()

    fun getView(): V
}
