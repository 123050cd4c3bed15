package com.ss.android.business.community.detail

import com.bytedance.i18n.claymore.ClaymoreServiceLoader
import com.ss.android.service.account.IAccountService
import androidx.lifecycle.MutableLiveData
import shared.app.core.base.viewmodel.BaseViewModel
import java.lang.ref.WeakReference

class PostDetailViewModel : BaseViewModel() {
    init {
        // Each new instance replaces the shared weak reference. getInstance returns the latest one
        // still reachable, or null once it is collected.
        instance = WeakReference(this)
        // Live data holders that are created but never read.
        MutableLiveData<Any?>()
        MutableLiveData<Any?>()
        MutableLiveData<Any?>()
        MutableLiveData<Any?>()
        MutableLiveData<Any?>()
        MutableLiveData<Any?>()
        MutableLiveData<Any?>()
        MutableLiveData<Any?>()
        MutableLiveData<Any?>()
        MutableLiveData<Any?>()
    }

    companion object {
        private var instance = WeakReference<PostDetailViewModel?>(null)
        fun getInstance() = instance.get()
    }

    /**
     * The account service is loaded on first access only.
     */
    private val accountService: IAccountService by lazy {
        ClaymoreServiceLoader.loadFirst(IAccountService::class.java)
    }

    public override fun reset() {

    }
}
