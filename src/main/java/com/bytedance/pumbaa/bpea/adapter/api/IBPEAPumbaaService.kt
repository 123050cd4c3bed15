package com.bytedance.pumbaa.bpea.adapter.api

import bpea.BPEAProxy
import com.bytedance.pumbaa.base.CommonProxy
import com.bytedance.pumbaa.base.ICommonService
import com.bytedance.pumbaa.base.InitCallback
import com.bytedance.pumbaa.base.MixinModel

/** The BPEA certificate service, started with the common and BPEA proxies and its two getters. */
interface IBPEAPumbaaService :
    ICommonService<MixinModel<CommonProxy, BPEAProxy>, MixinModel<() -> Any?, () -> Any?>, InitCallback?>
