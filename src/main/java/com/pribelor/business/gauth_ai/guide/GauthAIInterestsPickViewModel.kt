/*
 * Holds the interest-selection state for the picker: the interest config, the user's selected ids,
 * a snapshot of the ids first loaded from the server, and load and submit states. loadInterests
 * fetches the saved interests and seeds both id sets. toggleTag edits the selection on the main
 * thread, and submit sends it once it reaches pickMinCount. Network callbacks report through
 * postValue, so observers see only the latest posted state.
 */
package com.pribelor.business.gauth_ai.guide

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.bytedance.rpc.callback.RpcCallback
import app.business.assistant.core.InterestConfigProvider
import app.network.rpc.service.topic.TopicApi
import network.isSuccess
import com.bytedance.rpc.RpcException
import com.welsato.h.ei_topic.proto.PB_EI_Topic

class GauthAIInterestsPickViewModel : ViewModel() {

    /**
     * toggleTag mutates this set in place rather than replacing it.
     */
    private val selectedIds = MutableLiveData<HashSet<Long>>(hashSetOf())
    val selectedIdsLive: LiveData<HashSet<Long>> = selectedIds

    private val loadState = MutableLiveData<LOAD_STATE>(LOAD_STATE.IDLE)
    val loadStateLive: LiveData<LOAD_STATE> = loadState

    private val submitState = MutableLiveData<LOAD_STATE>(LOAD_STATE.IDLE)
    val submitStateLive: LiveData<LOAD_STATE> = submitState

    private val initialIds = MutableLiveData<HashSet<Long>>(hashSetOf())
    val initialIdsLive: LiveData<HashSet<Long>> = initialIds

    /**
     * Read once on first access; it may be null, and callers fall back to defaults.
     */
    val interestConfig by lazy {
        InterestConfigProvider.get()
    }
    /**
     * Needed count, capped by what is available. For example, leastChoseNum 3 with 5 interests
     * gives 3, the default of 2 with 1 interest gives 1, and a null config gives min(2, 0) = 0.
     */
    val pickMinCount by lazy {
        val requiredCount = interestConfig?.leastChoseNum ?: 2
        val availableCount = interestConfig?.interests?.size ?: 0
        if (requiredCount > availableCount) availableCount else requiredCount
    }

    fun getInterests(): List<PB_EI_Topic.GauthAIInterest> {
        return interestConfig?.interests ?: arrayListOf()
    }

    fun loadInterests() {
        loadState.postValue(LOAD_STATE.LOADING)

        val request = PB_EI_Topic.GetUserInterestListReq()

        TopicApi.getInstance().getUserInterestList(request, object : RpcCallback<PB_EI_Topic.GetUserInterestListResp> {
            override fun onFailure(error: RpcException) {
                loadState.postValue(LOAD_STATE.ERROR)
            }

            override fun onSuccess(response: PB_EI_Topic.GetUserInterestListResp?) {
                if (response?.baseResp.isSuccess()) {
                    loadState.postValue(LOAD_STATE.SUCCEED)

                    response?.let { resp ->
                        val interestIds = resp.interests?.map { it.interestId }?.toHashSet()
                        interestIds?.let { ids ->
                            selectedIds.postValue(ids)
                            // The clone keeps initialIds a separate set, so in-place toggles of
                            // selectedIds leave the snapshot that hasChanges compares against
                            // untouched.
                            initialIds.postValue(ids.clone() as HashSet<Long>)
                        }
                    }

                    // nothing configured to pick from
                    if (getInterests().isEmpty()) {
                        // This is posted after SUCCEED; if both are pending together, observers
                        // may only receive ERROR.
                        loadState.postValue(LOAD_STATE.ERROR)
                    }
                } else {
                    loadState.postValue(LOAD_STATE.ERROR)
                }
            }

        })
    }

    /**
     * Returns the new selected state. For example, with id 7 selected, toggling 7 removes it and
     * returns false. setValue requires the main thread.
     */
    fun toggleTag(tag: PB_EI_Topic.GauthAIInterest): Boolean {
        val currentSelectedIds = (selectedIds.value ?: hashSetOf())
        if (currentSelectedIds.contains(tag.interestId)) {
            currentSelectedIds.remove(tag.interestId)
        } else {
            currentSelectedIds.add(tag.interestId)
        }
        // This reassigns the same set object, but setValue still notifies observers.
        selectedIds.value = currentSelectedIds
        return currentSelectedIds.contains(tag.interestId)
    }

    fun isSelectionComplete() = (selectedIds.value?.size ?: 0) >= pickMinCount

    fun submit() {
        submitState.postValue(LOAD_STATE.LOADING)
        val interestIds = selectedIds.value?.toList()
        // For example, with pickMinCount 2 and one id selected, ERROR is posted and no request is
        // sent.
        if (interestIds == null || interestIds.size < pickMinCount) {
            submitState.postValue(LOAD_STATE.ERROR)
            return
        }

        val request = PB_EI_Topic.UpdateUserInterestReq().apply {
            this.interestIds = interestIds
        }

        TopicApi.getInstance().updateUserInterest(request, object : RpcCallback<PB_EI_Topic.UpdateUserInterestResp> {
            override fun onFailure(error: RpcException) {
                submitState.postValue(LOAD_STATE.ERROR)
            }

            override fun onSuccess(response: PB_EI_Topic.UpdateUserInterestResp?) {
                if (response?.baseResp.isSuccess()) {
                    // SUCCEED needs a non-null response; otherwise the LOADING posted earlier
                    // stays.
                    if (response != null) {
                        submitState.postValue(LOAD_STATE.SUCCEED)
                    }
                } else {
                    submitState.postValue(LOAD_STATE.ERROR)
                }
            }
        })
    }

    fun setLoadSucceeded() {
        this.loadState.postValue(LOAD_STATE.SUCCEED)
    }

    fun hasChanges(): Boolean {
        // HashSet equality compares contents, so toggling an id on and off again reports no
        // change.
        return selectedIds.value != initialIdsLive.value
    }

    /**
     * value lags postValue until the main thread runs, so right after submit() this can still
     * report the previous state.
     */
    fun isSubmitting() = submitState.value == LOAD_STATE.LOADING
}
