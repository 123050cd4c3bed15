/*
 * Turns each history list update into a Boolean that says whether the list is non-empty. A null
 * list leaves the target unchanged instead of reporting false.
 */
package com.pribelor.business.explore

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import com.welsato.h.ei_reading.proto.PB_EI_READING.ToolsReadingBook

/**
 * 历史列表变化时，把“是否非空”写入目标 LiveData。
 */
internal class HistoryNonEmptyObserver(
    private val target: MediatorLiveData<Boolean>
) : Observer<List<ToolsReadingBook?>?> {
    override fun onChanged(histories: List<ToolsReadingBook?>?) {
        histories?.let {
            target.value = it.isNotEmpty()
        }
    }
}
