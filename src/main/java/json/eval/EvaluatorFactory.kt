/*
 * Builds an evaluator tree from JSON. Strings become references, numbers become literals, and
 * objects with `method` and `args` become the named operator built on those args. Each new node is
 * then validated, which parses nested args recursively and adds errors to the same ParseInfo. A
 * null result means the input was rejected.
 */
package json.eval

import org.json.JSONObject

object EvaluatorFactory {
    fun parse(value: Any?, parseError: ParseInfo): Evaluator? {
        if (value == null) {
            var suffix = "evaluation is null, eval: "
            parseError.addError("$value$suffix")
            return null
        }
        val evaluator: Evaluator? = when (value) {
            is String -> {
                ReferenceNumberOperator(value)
            }
            is Number -> {
                LiteralNumberEvaluator(value)
            }
            is JSONObject -> {
                val method = value.optString("method")
                val args = value.opt("args")
                // opt returns null when the key is absent, so a missing `args` stops parsing here.
                if (args == null) {
                    val suffix = "`args` is missing, eval: "
                    parseError.addError("$value$suffix")
                    return null
                }
                when (method) {
                    "min" -> MinOperator(args)
                    "minus" -> MinusOperator(args)
                    "max" -> MaxOperator(args)
                    "add" -> AddEvaluator(args)
                    "duration" -> DurationEvaluator(args)
                    "exist" -> ExistEvaluator(args)
                    else -> {
                        parseError.addError("method `$method` is not support, eval: $value")
                        null
                    }
                }
            }
            else -> {
                // Other value types, such as arrays or booleans, yield null without recording an
                // error.
                null
            }
        }
        // A node that fails validation is dropped, so its parent sees null and reports its own
        // error as well.
        if (evaluator?.validate(parseError) == false){
            return null
        }
        return evaluator
    }
}
