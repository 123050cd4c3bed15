/*
 * Holds a single nullable config string, mapped through a NameAlias of "config".
 */
package com.bytedance.privacy.ixnevik.adapter.config.internal

import app.binding3.NameAlias

internal data class StrategyModel(
  @NameAlias("config") val config: String?
)
