/*
 * Computes an elapsed time as left minus right, using the operands held by MinusOperator. If the
 * data carries a positive `__reset` value that falls between the two, the start is moved up to
 * that reset point.
 */
package json.eval

import org.json.JSONObject

class DurationEvaluator(value: Any?) : MinusOperator(value) {
    override val type:String get() = typeName

    val typeName:String = "duration"
    val resetKey: String = "__reset"

    override fun evaluate(data: JSONObject): Long {
        val lLeft = evaluateParameter("",left, data)
        val lRight = evaluateParameter("",right, data)
        var err: Long = 0
        if (lLeft == null) {
            err = err or 1
        }
        if (lRight == null) {
            err = err or 2
        }
        if (err != 0L) {
            return -err
        }
        var rl:Long? = null
        val lReset = data.optLong(resetKey, 0)
        // With reset 100, left 150 and right 80, the start becomes 100 and the result is 50. With
        // right 120 the start stays, giving 30.
        if (lReset > 0 && lLeft!! > lReset) {
            if (lRight!! < lReset){
                rl = lReset
            }
        }

        val result = if (rl?.let{ l -> rl!! } != null) { lLeft!! - rl!! } else { lLeft!! - lRight!! }

        // A start later than the end yields -999 rather than a negative duration.
        if (result < 0) {
            return -999  // -999代表超出值域
        }
        return result
    }
}
