package com.pribelor.business.queryallthings.loading

import androidx.lifecycle.ViewModel
import com.pribelor.business.queryallthings.requester.AllThingsRequesterManager
import com.pribelor.business.queryallthings.requester.QueryAllThingsSSERequester

/**
 * The loading page's stream: the one the service started for the photo, kept under the request id;
 * when there is none, or it was dropped for a retry, a new one is started for the same photo.
 */
class AllThingsLoadingViewModel(
    private val imagePath: String?,
    questionRequesterID: String,
    private val allThingsType: Int
) : ViewModel() {
    val requesterKey: String = questionRequesterID

    /** Starts a new stream for the photo. */
    val requestTask = RequestTask(this)

    val requester: QueryAllThingsSSERequester
        get() = AllThingsRequesterManager.requesters[requesterKey] as? QueryAllThingsSSERequester
            ?: QueryAllThingsSSERequester(imagePath, requesterKey, allThingsType).also { it.request() }

    class RequestTask(private val viewModel: AllThingsLoadingViewModel) {
        fun start() {
            viewModel.requester
        }
    }
}
