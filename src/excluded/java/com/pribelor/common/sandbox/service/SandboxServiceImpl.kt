package com.pribelor.common.sandbox.service

import androidx.annotation.Keep
import com.pribelor.common.sandbox.init.SandboxSdkInit
import com.ss.android.service.sandbox.SandboxSdkInitializer

/**
 * Kept from shrinking and renaming. It only delegates to SandboxSdkInit.
 */
@Keep
class SandboxServiceImpl : SandboxSdkInitializer {
    override fun initSandboxSDK() {
        SandboxSdkInit.initSandbox()
    }
}
