/*
 * Feeds each state of the manager's stateFlow to a ProgressCollector tied to the calling scope,
 * suspending while collection runs.
 */
package com.pribelor.business.galrotro.detail

import com.pribelor.business.galrotro.convertentry.createprocess.OneConvertCreateManager
import kotlinx.coroutines.CoroutineScope


/**
 * 监听创建的进度，发送通知给前端，创建完成，创建失败时需要
 */
suspend fun CoroutineScope.collectProgress(
    manager: OneConvertCreateManager,
    owner: ConverterCreateProgressManager
) {
    manager.stateFlow.collect(ProgressCollector(owner, this))
}
