/*
 * Forwards every ConfigProvider member to the wrapped provider, so subclasses can override only
 * some members.
 */
package com.bytedance.pns.engine

import androidx.annotation.Keep

@Keep
open class RealConfigProvider(configProvider: ConfigProvider) : ConfigProvider by configProvider
