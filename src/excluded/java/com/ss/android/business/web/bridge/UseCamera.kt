/*
 * Shows a photo menu dialog over the bridge's activity and routes the choices to
 * PhotoMenuListener; it does nothing when the context has no activity.
 */
package com.ss.android.business.web.bridge

import com.bytedance.sdk.bridge.model.IBridgeContext
import com.ss.android.business.web.view.TakePhotoMenuDialog

/**
 * 使用摄像头
 */
suspend fun useCamera(bridgeContext: IBridgeContext) {
    // 获取activity
    val activity = bridgeContext.activity ?: return

    val dialog = TakePhotoMenuDialog(activity);

    // 设置拍照菜单弹窗点击监听
    dialog.OnPhotoSelectListener = PhotoMenuListener(bridgeContext);

    dialog.show();
}
