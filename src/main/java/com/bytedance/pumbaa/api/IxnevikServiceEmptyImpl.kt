/*
 * Implements IIxnevikService with an init that only passes appInfo to Objects.toString and ignores
 * proxy, config and extra.
 */
package com.bytedance.pumbaa.api

import com.bytedance.pumbaa.base.AppInfo
import com.ss.android.ugc.aweme.framework.services.annotation.DowngradeImpl
import java.util.Objects
import config.Getters
import config.Callbacks
import config.IxnevikProxy

@DowngradeImpl
class IxnevikServiceEmptyImpl : IIxnevikService {
    override fun init(appInfo: AppInfo, proxy: IxnevikProxy, config: Getters?, extra: Callbacks?) {
        Objects.toString(appInfo)
    }

}
