/*
 * Extension-manager listener that, when a WebKitExtension loads, installs a config provider built
 * from the WebKitInitParams held in the shared Ref at that moment. Settings and options come from
 * its config, or a new default for each missing piece, and are fixed in the holder's init, so
 * later Ref changes are not seen.
 */
package com.bytedance.lynx.hybrid.webkit

import hybrid.extension.BaseExtension
import hybrid.extension.ExtensionManager
import kotlin.jvm.internal.Ref
import webkit.WebKitExtension
import webkit.WebKitOptions
import webkit.WebKitSettings

class WebKitParamsInitCallback(val paramsRef: Ref.ObjectRef<WebKitInitParams?>) :
	ExtensionManager.Listener {
	override fun onLoaded(extension: BaseExtension) {

		(extension as? WebKitExtension)?.let {
			it.configProvider = ParamsInitHolder(paramsRef)
		}
	}

	class ParamsInitHolder(paramsRef: Ref.ObjectRef<WebKitInitParams?>) :
		WebKitExtension.ConfigProvider {
		val settings: WebKitSettings
		val options: WebKitOptions

		init {
			val settingsRef = paramsRef.element
			settings = settingsRef?.config?.settings ?: WebKitSettings()
			options = settingsRef?.config?.options ?: WebKitOptions()
		}

		override fun provideOptions(): WebKitOptions {
			return options
		}

		override fun provideSettings(): WebKitSettings {
			return settings
		}
	}
}
