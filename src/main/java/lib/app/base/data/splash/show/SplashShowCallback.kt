package lib.app.base.data.splash.show

import com.bytedance.rpc.callback.RpcCallback
import com.ss.android.business.tiangong.ReportCallback
import com.welsato.h.bmw.proto.PB_Bmw

/** Hears how the splash material's show report went; the outcome is only logged. */
object SplashShowCallback : RpcCallback<PB_Bmw.ReportEventResp> by ReportCallback(null)
