/*
 * Outcome passed to notifyListeners: Approve when any grant state changed, otherwise Deny.
 */
package com.bytedance.helios.apimonitor.permission

enum class GrantAction {Approve, Deny}
