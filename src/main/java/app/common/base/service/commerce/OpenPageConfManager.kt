package app.common.base.service.commerce

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.membership.MembershipServiceProxy
import com.ss.android.common.utility.GsonUtils
import com.welsato.h.ei_commerce.proto.PB_EI_COMMERCE_PLUS.GetInitialSellInfoResp

/**
 * The sell info of the opening pages: read again from the membership service's store on each ask,
 * and told of each one the membership service fetches.
 */
object OpenPageConfManager {
    private val openPageConf = MutableLiveData<GetInitialSellInfoResp?>()

    /** The membership service that stores and refreshes the sell info. */
    val repository get() = MembershipServiceProxy.instance

    fun getOpenPageConfLiveData(): LiveData<GetInitialSellInfoResp?> = openPageConf.apply {
        value = GsonUtils.fromJson(repository.getOpenPageConfString(), GetInitialSellInfoResp::class.java)
    }

    fun onFetched(resp: GetInitialSellInfoResp) = openPageConf.postValue(resp)
}
