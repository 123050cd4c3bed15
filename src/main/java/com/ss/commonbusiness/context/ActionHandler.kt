package com.ss.commonbusiness.context

/** A screen that takes user actions; it can turn its handling off. */
interface ActionHandler {
    fun isEnabled(): Boolean = true
}
