/*
 * Result callback receiving either a JSONObject on success or a Throwable on failure.
 */
package com.bytedance.ies.tools.prefetch

import org.json.JSONObject

interface IPrefetchResultListener {

    fun onSucceed(result: JSONObject)

    fun onFailed(throwable: Throwable)

    /**
     * No-op implementation whose callbacks ignore their arguments.
     */
    class EmptyPrefetchResultListener : IPrefetchResultListener {
        override fun onSucceed(result: JSONObject) {

        }

        override fun onFailed(throwable: Throwable) {
        }


    }
}
