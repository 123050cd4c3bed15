/*
 * Listener that declares which event names it wants and then receives each event with a code.
 */
package com.ss.commonbusiness.ads.model

interface IAdEventListener {
    fun getEvents(): Array<String>

    fun onEvent(event: String, code: Int)
}
