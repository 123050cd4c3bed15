/*
 * Implements SandboxSdkInitializer with an empty initSandboxSDK, so no SDK starts.
 */
package com.ss.android.service.sandbox

import androidx.annotation.Keep

@Keep
class SandboxServiceNoop : SandboxSdkInitializer{
    override fun initSandboxSDK() {

    }
}
