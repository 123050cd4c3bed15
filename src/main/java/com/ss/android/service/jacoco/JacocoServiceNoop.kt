package com.ss.android.service.jacoco

import androidx.annotation.Keep
import upload.PeriodicUploader

@Keep
class JacocoServiceNoop : PeriodicUploader, IJacocoService
{
    // Intentionally empty: deviceId is ignored and no upload is ever scheduled.
    override fun startPeriodicUpload(deviceId: String)
    {
        // do nothing.
    }

    // The registries hand this class out as IJacocoService: without coverage there is nothing to run.
    override fun run()
    {
    }
}
