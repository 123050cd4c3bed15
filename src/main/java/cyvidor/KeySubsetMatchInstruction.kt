/*
 * Rule instruction that reads allowed keys from the BinaryReader and checks that every leaf key of
 * the request's data map, written as a $-prefixed dotted path, is among them. Any exception,
 * including a missing operand, yields Undefined.
 */
package cyvidor

public class KeySubsetMatchInstruction @Throws(ConfigException::class) constructor(operands: List<UInt>) : Instruction(RuleType.MatchKeySubset, operands) {

    public override fun execute(runner: BinaryReader, context: RequestContext): ComparisonResult {
        try {
            val keys = runner.readArrayOfStrings()
            if (keys != null) {
                val jsonKeys = flattenKeys(with(RequestDataMapper) { context.request.getDataMap() })
                // For data {"a":{"b":1}} the only key is $.a.b, so operands [$.a.b, $.c] give True
                // and [$.a] gives False; an empty map always gives True.
                return if (keys!!.toSet().containsAll(jsonKeys.toSet())) ComparisonResult.True else ComparisonResult.False
            }
            throw MissingOperandException("No keys in the MatchKeySubsetInstruction operand")
        } catch (t: Throwable) {
            return ComparisonResult.Undefined
        }
    }

    private fun flattenKeys(map: Map<String, Any?>, prefix: String = "$"): List<String> {
        val flattened = ArrayList<String>()

        for ((key, value) in map) {
            val fullKey = if (prefix.isEmpty()) key else "$prefix.$key"

            if (value is Map<*, *>) {
                @Suppress("UNCHECKED_CAST")
                flattened.addAll(flattenKeys(value as Map<String, Any?>, fullKey))
            } else {
                flattened.add(fullKey)
            }
        }

        return flattened
    }
}
