/*
 * Adds two sub-expressions taken from a two-element JSON array. validate must run first: it parses
 * both elements through EvaluatorFactory into left and right, reporting any problem to the shared
 * ParseInfo. evaluate then runs both sides against the data and returns either their sum or a
 * negative error code.
 */
package json.eval

import org.json.JSONArray
import org.json.JSONObject

class AddEvaluator(value: Any?) : Evaluator(value) {

    override val type: String
        get() = "add"

    private var left: Evaluator? = null
    private var right: Evaluator? = null

    override fun evaluate(data: JSONObject): Long {
        val lLeft = evaluateParameter("",left, data)
        val lRight = evaluateParameter("",right, data)
        // Each missing side sets its own bit, so a failed left gives -1, a failed right gives -2
        // and both give -3.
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
        val r = lLeft!! + lRight!!
        // A negative sum, whether from negative operands or from Long overflow wrapping past the
        // maximum, is reported as -4.
        if (r < 0) {
            return -4  // 4分别代表超出值域
        }
        return r
    }

    override fun validate(parseInfo: ParseInfo): Boolean {
        var suffix = ""
        if (value is JSONArray && value.length() == 2) {
            left = EvaluatorFactory.parse(value[0], parseInfo)
            right = EvaluatorFactory.parse(value[1], parseInfo)
            if (left == null) {
                suffix = "the first element is missing, "
            } else if (right != null) {
                return true // success
            } else {
                suffix = "the second element is missing, "
            }
        } else {
            suffix = "Param is not a JSONArray or the size of it is not 2, "
        }
        parseInfo.addError("$value$suffix")
        return false
    }
}
