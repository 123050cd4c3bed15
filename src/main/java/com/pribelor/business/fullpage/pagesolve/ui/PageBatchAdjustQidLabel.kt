/*
 * Maps a batch adjust item to its qid, as a function object that can be used when joining labels.
 */
package com.pribelor.business.fullpage.pagesolve.ui

import com.pribelor.business.fullpage.pagesolve.data.PageBatchAdjustItem

/**
 * 提取批量调整题目的 `qid` 文本。
 */
internal object PageBatchAdjustQidLabel : (PageBatchAdjustItem) -> CharSequence {
    override fun invoke(it: PageBatchAdjustItem): CharSequence = it.qid
}
