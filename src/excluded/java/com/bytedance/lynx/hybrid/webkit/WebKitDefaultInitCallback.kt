/*
 * Extension-manager listener that, when a WebKitExtension loads, gives it a config provider
 * returning newly constructed default WebKitSettings and WebKitOptions; other extension types are
 * ignored by the safe cast. The holder creates both in its init block, so every provide call
 * returns the same two instances.
 */
package com.bytedance.lynx.hybrid.webkit

import hybrid.extension.BaseExtension
import hybrid.extension.ExtensionManager
import kotlin.jvm.internal.Ref
import webkit.WebKitExtension
import webkit.WebKitOptions
import webkit.WebKitSettings

class WebKitDefaultInitCallback(val paramsRef: Ref.ObjectRef<WebKitInitParams?>) :
	ExtensionManager.Listener {
	override fun onLoaded(extension: BaseExtension) {
		(extension as? WebKitExtension)?.let { it.configProvider = DefaultInitHolder(paramsRef) }
	}

	class DefaultInitHolder(paramsRef: Ref.ObjectRef<WebKitInitParams?>) :
		WebKitExtension.ConfigProvider {
		val settings: WebKitSettings
		val options: WebKitOptions

		init {
			val settingsRef = paramsRef.element
			settings =
				WebKitSettings()
			options =
				WebKitOptions()
		}

		override fun provideOptions(): WebKitOptions {
			return options
		}

		override fun provideSettings(): WebKitSettings {
			return settings
		}
	}
}
