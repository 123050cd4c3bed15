/*
 * Receives a download's outcome, keyed by URL, with a message on failure.
 */
package com.bytedance.teldalix.network.api

interface IDownLoadListener {
    fun onSuccess(url: String)
    fun onFail(url: String, msg: String)
}
