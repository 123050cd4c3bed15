package com.pribelor.business.spark

import app.base.common.business.account.AccountUserInfo
import app.base.common.data.prefs.store.SpDelegate
import app.base.common.data.prefs.store.SpStorage
import app.base.service.account.manager.AccountManager

object SparkSp : SpStorage("eh_spark", {
    // id of the signed-in user, 0 if there is none
    val info = AccountManager.getUserInfo()
    /**
     * The cast throws if the account manager returns some other user info type.
     */
    if (info != null) (info as AccountUserInfo).userId else 0L
}) {
    var conf: String by SpDelegate(this, "config", "")
    // Both keys read as an empty string until a value is stored.
    var processSet: String by SpDelegate(this, "processSet", "")
}
