/*
 * Receives permission results for the WebSocket foreground service and starts the service only
 * when every permission is granted and the manager is not releasing.
 */
package com.pribelor.business.drabetia.manager

import android.app.Activity
import com.ss.common.wschannel.ws_cronet.client.EhiWsClient
import logging.AppLoggerHolder

internal class DrabeTiaWsPermissionCallback(
    private val manager: DrabeTiaWsManager,
    private val activity: Activity
) : (Map<String, Boolean>) -> Unit {

    override fun invoke(map: Map<String, Boolean>) {
        // all() on an empty map is true, so an empty result counts as granted.
        val isGranted = map.values.all { it }
        if (isGranted && !manager.releasing) {
            EhiWsClient.initService(activity, LANGUAGE_STUDY_WS_CLIENT_NAME)
        } else {
            AppLoggerHolder.w(TAG, "skip initService because ws foreground service permission is denied")
        }
    }

    companion object {
        private const val TAG = "DrabeTiaWsManager"
    }

}
