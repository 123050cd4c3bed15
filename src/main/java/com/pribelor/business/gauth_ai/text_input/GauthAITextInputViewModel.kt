/*
 * Holds the text dialog's submission state as a pair of load state and result code, starting at
 * IDLE with -1. submit sets LOADING, waits for QuestionSubmitter.submitText, then sets SUCCEED
 * when the code is 0, or ERROR carrying the returned code otherwise.
 */
package com.pribelor.business.gauth_ai.text_input

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pribelor.business.gauth_ai.guide.LOAD_STATE
import infra.feature.ai.core.QuestionSubmitter
import kotlinx.coroutines.launch

class GauthAITextInputViewModel : ViewModel() {

	private val mutableState = MutableLiveData<Pair<LOAD_STATE, Int>>(Pair(LOAD_STATE.IDLE, -1))
	val state: LiveData<Pair<LOAD_STATE, Int>> = mutableState as LiveData<Pair<LOAD_STATE, Int>>

	fun submit(input: String) {
		viewModelScope.launch {
			mutableState.value = Pair(LOAD_STATE.LOADING, -1)
			val submitCode = QuestionSubmitter.submitText(input, null, this)
			if (submitCode == 0) {
				mutableState.value = Pair(LOAD_STATE.SUCCEED, submitCode)
			} else {
				mutableState.value = Pair(LOAD_STATE.ERROR, submitCode)
			}
		}
	}
}
