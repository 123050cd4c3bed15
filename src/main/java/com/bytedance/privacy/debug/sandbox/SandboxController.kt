/*
 * Keeps the in-memory list of DFID check records that the API and network controllers feed, newest
 * first. It serves the list filtered by DFIDRecordType for display, clearing and JSON export. Each
 * add or clear tells the single registered listener to refresh.
 */
package com.bytedance.privacy.debug.sandbox

import android.content.Context

import com.bytedance.privacy.debug.sandbox.utils.FileExporter
import com.bytedance.privacy.dispatch.DispatchManager
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

import java.lang.ref.WeakReference
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 沙箱控制类
 */
object SandboxController {
    // 接口：消息通知
    interface OnDataUpdateListener {
        fun onDataUpdate()
    }

    // dfid校验记录导出数据
    data class DFIDRecordExportData(
        @SerializedName("tnc_etag") val tncEtag: String,
        @SerializedName("dfid_records") val dfidRecords: List<DfidCheckRecord>
    )

    // 数据更新事件回调
    private var onDataUpdateListener = WeakReference<OnDataUpdateListener>(null)

    // dfid校验数据
    private val dfidCheckRecords = mutableListOf<DfidCheckRecord>()

    fun addDFIDCheckRecord(record: DfidCheckRecord) {
        /**
         * Inserting at index 0 keeps the newest record first in views and exports.
         */
        dfidCheckRecords.add(0, record)
        onDataUpdateListener.get()?.onDataUpdate()
    }

    fun clearDFIDCheckRecord(type: DFIDRecordType) {
        // Removes through the iterator so the list can shrink while it is walked; for example,
        // NETWORK on [SYSTEM_API, AG_NETWORK] leaves [SYSTEM_API].
        val iterator = dfidCheckRecords.iterator()
        while (iterator.hasNext()) {
            val record = iterator.next()
            val isMatch = when (type) {
                DFIDRecordType.ALL -> true
                DFIDRecordType.NETWORK -> record.isNetworkChannel()
                DFIDRecordType.API -> !record.isNetworkChannel()
            }
            if (isMatch) {
                iterator.remove()
            }
        }
        onDataUpdateListener.get()?.onDataUpdate()
    }

    fun exportDFIDCheckRecord(context: Context, type: DFIDRecordType) {
        // A per-second timestamp gives each export its own file name unless two exports fall
        // within the same second.
        val simpleDateFormat = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault())
        val timeStr = simpleDateFormat.format(Date())
        val fileName = "sandbox_dfid_check_records_$timeStr.txt"
        val content = Gson().toJson(
            DFIDRecordExportData(
                tncEtag = DispatchManager.getCurrentTncEtag(), dfidRecords = getDFIDCheckRecords(type)
            )
        )
        FileExporter.exportTextToPublicDownload(context, content, fileName, "sandbox")
    }

    fun getDFIDCheckRecords(type: DFIDRecordType): List<DfidCheckRecord> {
        // Returns a new filtered list, so callers cannot change the stored records through it.
        return dfidCheckRecords.filter {
            when (type) {
                DFIDRecordType.ALL -> true
                DFIDRecordType.NETWORK -> it.isNetworkChannel()
                DFIDRecordType.API -> !it.isNetworkChannel()
            }
        }
    }

    fun hasDFIDCheckRecords() = dfidCheckRecords.isNotEmpty()

    fun hasFailedRecords(): Boolean {
        // REQUEST_ESCAPE counts as failed here, along with CHECK_FAILED.
        return dfidCheckRecords.find { it.status != RecordStatus.CHECK_SUCCESS } != null
    }

    fun setOnDataUpdateListener(listener: OnDataUpdateListener) {
        this.onDataUpdateListener = WeakReference(listener)
    }
}
