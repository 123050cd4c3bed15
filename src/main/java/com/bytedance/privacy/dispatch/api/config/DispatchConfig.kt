package com.bytedance.privacy.dispatch.api.config

import com.bytedance.privacy.basics.DomainModel
import com.bytedance.privacy.basics.ILogInject
import com.bytedance.privacy.basics.IReportInject

/**
 * What the app hands to DispatchManager.initDispatch: its logger, its event reporter, and whether
 * this is a build for users (outside builds add no debug headers), the first-party domains of
 * the server config (without them no domain can be told first or third party), and its reminder of
 * a blocked request.
 */
class DispatchConfig(
    val log: ILogInject,
    val report: IReportInject,
    val isOutBuild: Boolean,
    val domainModel: DomainModel? = null,
    val dialog: IDialog? = null
)
