package app.gauth.ai.core

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ss.android.service.account.AccountServiceProxy
import com.ss.common.ehiaccount.provider.AccountProvider

/** The Gauth AI home's state: whether a question may be asked, how many are left, and sign-in. */
class GauthAIViewModel : ViewModel() {
    val quotaLiveData: LiveData<Int> = GauthAIManager.instance.quotaLiveData

    private val login = MutableLiveData(AccountProvider.isLoggedIn())
    val loginLiveData: LiveData<Boolean> = login
    private val loginListener: (Boolean) -> Unit = { login.postValue(it) }

    init {
        AccountServiceProxy.registerLoginStateChangeListener(loginListener, true)
    }

    val canAsk: Boolean
        get() = GauthAIManager.instance.canAsk()

    val quota: Int
        get() = GauthAIManager.instance.getQuota()

    fun refresh() = GauthAIManager.instance.refresh()

    override fun onCleared() {
        AccountServiceProxy.registerLoginStateChangeListener(loginListener, false)
    }
}
