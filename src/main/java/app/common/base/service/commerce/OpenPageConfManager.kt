package app.common.base.service.commerce

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.membership.MembershipServiceProxy
import com.ss.android.common.utility.GsonUtils
import com.welsato.h.ei_commerce.proto.PB_EI_COMMERCE_PLUS.GetInitialSellInfoResp

/** The sell info of the opening pages, as the membership service last stored it. */
object OpenPageConfManager {
    fun getOpenPageConfLiveData(): LiveData<GetInitialSellInfoResp?> = MutableLiveData(
        GsonUtils.fromJson(MembershipServiceProxy.instance.getOpenPageConfString(), GetInitialSellInfoResp::class.java)
    )
}
