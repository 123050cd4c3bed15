/*
 * Holds a bridge's settable name and optional share-data handler; access, enabled and namespace
 * are read-only values fixed at their defaults.
 */
package com.bytedance.lynx.hybrid.bridge.legacy

import com.ss.android.lynx_core.bridge.share.LynxShareDataJSBAdapter.Handler

class BridgeInfo {
	var name: String = ""
	val access: Access = Access.PUBLIC
	var jsbAdapter: Handler? = null
	val enabled: Boolean = true
	val namespace: String = ""

	/**
	 * Each access level carries a lowercase string value; PROTECT maps to "protected".
	 */
	enum class Access(val value: String) {
		PUBLIC("public"),
		PROTECT("protected"),
		PRIVATE("private"),
		SECURE("secure")
	}

	companion object
}
