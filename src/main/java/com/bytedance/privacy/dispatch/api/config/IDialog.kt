package com.bytedance.privacy.dispatch.api.config

/** The app's reminder that dispatch blocked a request (the URL without its query). */
interface IDialog {
    fun showRemindDialog(isTTPReq: Boolean, urlNoQuery: String)
}
