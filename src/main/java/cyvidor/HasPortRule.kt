/*
 * HTTP requests are judged only by passing their payload's status code to returnCodeOf.
 */
package cyvidor

import ttp.orbu.sdk.requestvalidator.Request

class HasPortRule(operands: List<UInt>) : RequestCheck(RuleType.HasPort, operands) {

  override fun evaluateHttp(runner: BinaryReader, request: Request.Http): ComparisonResult {
    val payload = request.lazyPayload.value
    return returnCodeOf(payload.statusCode)
  }
}
