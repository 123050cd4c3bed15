package ttp.orbu.sdk

/**
 * An abstraction for the web router request payload
 */
public interface ITTPOrbuWebRouterRequestPayload : ITTPOrbuRequestPayload {
  fun url(): String?
  fun webviewRuntime(): String?
  fun routerString(): String?
}
