package lib.base.biz.debug.listener

import com.welsato.h.ehi_common.proto.PB_EHI_COMMON
import com.ss.android.business.debug.DebugFragment
import io.reactivex.functions.Consumer

/** Shows the odin id the server answered for the logged-out device. */
class LoadDebugInfoSuccess(private val fragment: DebugFragment) : Consumer<PB_EHI_COMMON.LoadDebugInfoResp> {
    override fun accept(resp: PB_EHI_COMMON.LoadDebugInfoResp) {
        fragment.updateDescription(false, resp.userID.toString())
    }
}
