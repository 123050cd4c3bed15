package com.ss.android.business.tiangong.report

import com.welsato.h.bmw.proto.PB_Bmw.ReportResourceUserInfoReq
import com.welsato.h.bmw.proto.PB_Bmw.ReportResourceUserInfoResp
import com.welsato.h.service.proto.Pb_I_Service

/**
 * Adapts the synchronous report request to a plain function type and returns its response
 * unchanged.
 */
private object ReportResourceUserInfoSyncCall :
    (ReportResourceUserInfoReq) -> ReportResourceUserInfoResp {
    override fun invoke(req: ReportResourceUserInfoReq): ReportResourceUserInfoResp =
        Pb_I_Service.reportResourceUserInfoSync(req)
}
