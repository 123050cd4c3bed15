/*
 * Minimal contract for a mediation component that needs only an init call.
 */
package com.ss.commonbusiness.ads.admob.admobMediation

interface IMediation {
    fun init()
}
