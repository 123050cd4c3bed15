package ttp.orbu.sdk

import ttp.orbu.sdk.requestvalidator.OrbuResult

/**
 * Policy actor(Interceptor) to determine what to do with requests, and returns [TTPOrbuResponse] itself.
 */
public interface ITTPOrbuInterceptor<in T : ITTPOrbuRequestPayload> {
  /**
   * Determine what to do with the request, returns a [TTPOrbuResponse] if the request is
   * intercepted, or null otherwise.
   */
  fun shouldInterceptRequest(request: ITTPOrbuRequest<T>): TTPOrbuResponse?

  public fun getOrbuResult(): OrbuResult = OrbuResult.ApproveResult.APPROVE
}
