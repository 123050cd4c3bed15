/*
 * Settings payload with one enable flag, true unless configured otherwise.
 */
package com.bytedance.helios.apimonitor.permission

import app.binding3.NameAlias

data class PermissionPopUpConfig(@NameAlias("enable") val enable: Boolean = true)
