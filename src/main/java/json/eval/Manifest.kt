/*
 * Groups named evaluators, raw-data aliases and the names of manifests it depends on. evaluateAll
 * writes each evaluator's result under its key, then copies aliased data fields, then merges in
 * results from dependency manifests. Dependencies are looked up by name in the list passed in.
 */
package json.eval

import org.json.JSONObject

class Manifest  {
    var name: String = ""
    val parseInfo = ParseInfo()
    val evaluators = mutableMapOf<String, Evaluator>()
    val aliases = mutableMapOf<String, String>()
    val dependencies = mutableSetOf<String>()
    var defaultState = MdmDocumentParser.BidAllowList(null)

    fun evaluateAll(
        manifests:List<Manifest>,
        data: JSONObject,
        withDetail: Boolean): JSONObject {
            val result = JSONObject()
            for (key:String in evaluators.keys) {
                try {
                    val evaluator = evaluators[key]
                    // An evaluator that throws is skipped, so its key is absent from the result.
                    val evaluation = evaluator?.evaluate(data)
                    if (withDetail) {
                        // The detail form bundles the result with the evaluator's raw definition,
                        // its type and the parameter values it recorded.
                        val detail = JSONObject()
                        detail.putOpt("", evaluation)
                        detail.putOpt("_eval", evaluator?.value)
                        detail.putOpt("_type", evaluator?.type)
                        detail.putOpt("_paramValues", evaluator?.paramValues)
                        result.putOpt(key, detail)
                    } else {
                        result.putOpt(key, evaluation)
                    }

                } catch (e: Throwable) {
                }
            }

            // Each entry copies the data field k to output key v, overwriting any evaluator result
            // stored under the same name.
            for ((k, v) in aliases) {
                try {
                    result.putOpt(v, data.opt(k))
                } catch (e: Throwable) {
                }
            }

            if (dependencies.isNotEmpty()) {
                for (depName in dependencies) {
                    // A self-reference is skipped, which prevents direct recursion into this same
                    // manifest.
                    if (depName == name) {
                        continue
                    }
                    val depManifest = manifests.firstOrNull { m -> m.name == depName }
                    if (depManifest != null) {
                        val depResult = depManifest.evaluateAll(manifests, data, withDetail)
                        val keys = depResult.keys()
                        while (keys.hasNext()) {
                            val key = keys.next()
                            // Dependency results are merged last, so they overwrite same-named
                            // keys from this manifest.
                            result.putOpt(key, depResult.opt(key))
                        }
                    }
                }
            }
            return result
    }
}
