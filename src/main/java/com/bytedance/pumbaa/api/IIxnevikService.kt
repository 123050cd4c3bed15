package com.bytedance.pumbaa.api

import com.bytedance.pumbaa.base.ICommonService
import config.Callbacks
import config.Getters
import config.IxnevikProxy

/** The privacy SDK's entry service: started once, it starts every registered privacy service. */
interface IIxnevikService : ICommonService<IxnevikProxy, Getters?, Callbacks?>
