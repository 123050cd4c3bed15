package com.ss.android.service.jacoco

import androidx.annotation.Keep
import upload.PeriodicUploader

@Keep
class JacocoServiceNoop : PeriodicUploader
{
    // Intentionally empty: deviceId is ignored and no upload is ever scheduled.
    override fun startPeriodicUpload(deviceId: String)
    {
        // do nothing.
    }
}
