package com.ss.android.common.utility

import android.content.Context
import com.bytedance.keva.KevaBuilder
import com.ss.android.common.utility.context.AppInfo
import com.ss.android.common.utility.context.BaseApplication

/** The application under test: joins BaseApplication the way the app's own application does. */
class TestBaseApplication : BaseApplication() {
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        instance = this
        // Key-value repos of this test open their files with this test's application, even when
        // an earlier test's start-up initialized the store.
        KevaBuilder.getInstance().setContext(this)
    }

    override fun onCreate() {
        super.onCreate()
        appContext = AppInfo(this, "test")
        initialize()
    }

    override fun initialize() {}
}
