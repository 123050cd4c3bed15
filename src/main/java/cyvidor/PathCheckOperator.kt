/*
 * Request operation that yields the HTTP payload's path, loading the lazy payload when read.
 */
package cyvidor

import ttp.orbu.sdk.requestvalidator.Request

class PathCheckOperator(
    operands: List<UInt>
) : RequestOperation<String>(
    RuleType.PathCheck,
    operands
) {

    override fun handleHttp(runner: BinaryReader, request: Request.Http): String =
        request.lazyPayload.value.getPath()
}
