package com.pribelor.business.spark

import com.ss.android.common.utility.GsonUtils

/** The page a spark chat stopped at, for one question's card at one card version. */
data class SparkProcess(val questionId: Long, val sparkTmplId: Long, val latestVersion: Long, val process: Long)

/**
 * Keeps each spark chat's last page (SparkSp.processSet), so a chat opened again goes on from
 * there; 0 means the chat starts from its intro.
 */
object SparkProcessManager {

    fun getProcess(questionId: Long, sparkTmplId: Long, latestVersion: Long): Long {
        // A card changed since (another latest version) starts again from its intro.
        return records().firstOrNull {
            it.questionId == questionId && it.sparkTmplId == sparkTmplId && it.latestVersion == latestVersion
        }?.process ?: 0L
    }

    fun saveProcess(questionId: Long, sparkTmplId: Long, latestVersion: Long, process: Long) {
        store(records().filterNot { it.questionId == questionId && it.sparkTmplId == sparkTmplId } +
                SparkProcess(questionId, sparkTmplId, latestVersion, process))
    }

    fun removeProcess(questionId: Long, sparkTmplId: Long) {
        store(records().filterNot { it.questionId == questionId && it.sparkTmplId == sparkTmplId })
    }

    private fun records(): List<SparkProcess> {
        // Gson leaves a missing list null whatever the declared type says.
        val records: List<SparkProcess>? = GsonUtils.fromJson(SparkSp.processSet, SparkProcessSet::class.java)?.records
        return records ?: emptyList()
    }

    private fun store(records: List<SparkProcess>) {
        SparkSp.processSet = GsonUtils.toJson(SparkProcessSet(records))
    }
}
