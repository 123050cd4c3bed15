/*
 * Marks the requester as loading when invoked by setting its loadingFlag to true.
 */
package com.pribelor.business.fullpage.requester.base

import com.ss.android.common.utility.extension.setValueSafely

internal class RequestExtraParamsOnSuccess(
    private val requester: BaseSSERequester
) : () -> Unit {

    override fun invoke() {
        requester.loadingFlag.setValueSafely(true)
    }
}
