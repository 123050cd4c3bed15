package com.ss.commonbusiness.context

/** A page that binds its pop task queue while it shows and unbinds it when it leaves. */
interface PopTaskPage {
    fun bindPopTasks()
    fun unbindPopTasks()
}
