package ttp.orbu.sdk

import cyvidor.AppGraph
import cyvidor.AppToAppInterceptor
import cyvidor.GeckoInterceptor
import cyvidor.LiveAudioInterceptor
import cyvidor.LiveSeiInterceptor
import cyvidor.LiveVideoInterceptor
import cyvidor.NetworkRequestInterceptor
import cyvidor.RequestInterceptor
import cyvidor.SettingsInterceptor
import cyvidor.SystemApiInterceptor
import cyvidor.WebRequestInterceptor
import cyvidor.WebRouterInterceptor
import ttp.orbu.sdk.init.TTPOrbuContext
import ttp.orbu.sdk.init.TTPOrbusActiveCallback

/**
 * The SDK's entry point. The host app activates it with [activateOrbu] and asks the interceptors
 * of a request's [Channel] (from [interceptorsMap]) whether to let the request through.
 */
object TTPOrbuSdk {
    /**
     * The state the host app puts the SDK in.
     */
    enum class OrbuState {
        ENABLE,
        PRE_ACTIVE,
        DISABLE,
    }

    /**
     * Activates (or re-activates) the SDK in [state] for the user and app given by [context];
     * [callback] receives the result once activation has run.
     */
    @JvmStatic
    fun activateOrbu(state: OrbuState, context: TTPOrbuContext, callback: TTPOrbusActiveCallback) {
        AppGraph.instance.activate(context, state, callback)
    }

    /**
     * The interceptors of each channel, in the order they are asked.
     */
    @JvmStatic
    fun interceptorsMap(): Map<Channel, List<ITTPOrbuInterceptor<*>>> {
        val graph = AppGraph.instance
        return mapOf(
            Channel.NETWORK to listOf(NetworkRequestInterceptor(graph)),
            Channel.WEB to listOf(WebRequestInterceptor(graph)),
            Channel.WEB_ROUTER to listOf(WebRouterInterceptor(graph)),
            Channel.APP_TO_APP to listOf(AppToAppInterceptor(graph)),
            Channel.SETTINGS to listOf(SettingsInterceptor(graph)),
            Channel.SDK to listOf(RequestInterceptor(graph)),
            Channel.GECKO to listOf(GeckoInterceptor()),
            Channel.SYSTEM_API to listOf(SystemApiInterceptor(graph)),
            Channel.LIVE_SEI to listOf(LiveSeiInterceptor(graph)),
            Channel.LIVE_VIDEO to listOf(LiveVideoInterceptor(graph)),
            Channel.LIVE_AUDIO to listOf(LiveAudioInterceptor(graph)),
        )
    }
}
