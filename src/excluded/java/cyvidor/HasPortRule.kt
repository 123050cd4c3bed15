package cyvidor

import ttp.orbu.sdk.requestvalidator.Request

internal class HasPortRule(operands: List<kotlin.k_2>) : RequestCheck(RuleType.HasPort, operands) {

  override fun evaluateHttp(runner: BinaryReader, request: Request.Http): ComparisonResult {
    // HTTP requests are evaluated by comparing the payload's statusCode.
    val payload = request.lazyPayload.value
    return compare(payload.statusCode)
  }
}
