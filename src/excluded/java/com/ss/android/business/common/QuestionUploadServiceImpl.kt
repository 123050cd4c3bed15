package com.ss.android.business.common

import com.ss.android.business.questionupload.UploadTaskManager
import com.ss.android.infrastructure.settings.IAppSettings
import app.settings.SettingsManager
import photo.question.CardDisplayType

class QuestionUploadServiceImpl : CardDisplayType {


    override fun checkTaskBusy(): Boolean {
        // The UploadTaskManager lock is held while the limit is compared with the task
        // count.
        synchronized(UploadTaskManager) {
            val maxTaskCount =
                SettingsManager.getSettings(IAppSettings::class.java).solvingSettings().uploadTaskSize
            // A limit of zero or less means no limit. With a limit of 3, three running tasks count
            // as busy.
            return maxTaskCount > 0 && UploadTaskManager.tasks.size >= maxTaskCount
        }
    }

    override fun setupSSEOrCreate(withSSE: Boolean) {
        // Stored in QuestionUploadPrefs, not on this instance, so every reader sees the same
        // value.
        QuestionUploadPrefs.withSSE = withSSE
    }
}
