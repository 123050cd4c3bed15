package kb

import org.json.JSONObject

/**
 * Puts a checker's cert config into the shared outcome of the checks: a config with a non-zero
 * "code" fails the call with it and its "msg", unless an earlier config failed it already.
 */
object ActionHandler {
    fun handle(scope: InvokeScope, config: JSONObject) {
        val code = config.optInt("code", 0)
        if (code != 0 && scope.code == 0) {
            scope.code = code
            scope.msg = config.optString("msg")
        }
    }
}
