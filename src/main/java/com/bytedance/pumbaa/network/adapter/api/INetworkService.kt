package com.bytedance.pumbaa.network.adapter.api

import app.config3.HeliosSettings
import com.bytedance.pumbaa.base.CommonProxy
import com.bytedance.pumbaa.base.ICommonService
import com.bytedance.pumbaa.base.InitCallback

/**
 * The privacy network monitor service: started with the host's proxy, a getter of the current
 * helios settings and a callback told when it is ready.
 */
interface INetworkService : ICommonService<CommonProxy, (() -> HeliosSettings)?, InitCallback?>
