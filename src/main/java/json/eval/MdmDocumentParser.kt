/*
 * Builds a Manifest from an mdm JSON document: a required name, a bid allow list, attribute
 * aliases, metric evaluators and the names of documents it extends. Problems are recorded as
 * errors in the manifest's parseInfo instead of being thrown, and a manifest is returned in every
 * case, so callers must check parseInfo.errors. A missing name ends parsing at once. An exception
 * from a strict getter inside a metric goes to the outer handler, which records its stack trace
 * and skips every later section.
 */
package json.eval

import android.util.Log
import org.json.JSONArray
import org.json.JSONObject

class MdmDocumentParser {
    /**
     * Holds which bids are allowed: the string "all" sets allowAll, while an array adds each of
     * its String elements and ignores elements of other types.
     */
    class BidAllowList(o: Any?) {
        val allowList = mutableListOf<String>()
        var allowAll = false

        init {
            if (o != null) allowAll = o is String && o == "all"
            if (o is JSONArray) {
                val jarray = o
                val len = jarray.length()
                if (len > 0)
                    for (ndx in 0 until len) {
                        val itemAtPosition = jarray[ndx]
                        if (itemAtPosition is String) allowList.add(itemAtPosition)
                        if (ndx >= len - 1) break
                    }
            }
        }
    }

    companion object {
        const val ZERO_INDEX: Int = 0

        fun parseDocument(json: JSONObject): Manifest {
            val manifest = Manifest()
            try {
                // document name
                val name = json.optString("name", "")
                // A blank name returns the manifest at once with only this error, before any other
                // field is read.
                if (name == null || name.isBlank()) {
                    manifest.parseInfo.addError("Bad mdm document, `name` field is missing")
                    return manifest
                } else {
                    manifest.name = name
                }
                val version = json.optLong("version", -1)
                manifest.defaultState = BidAllowList(json.opt("bid_allow_list"))

                // parse attributes
                json.opt("attributes")?.let {
                    when (it) {
                        is JSONArray -> {
                            val len = it.length()
                            if (len > 0)
                                for (ndx in ZERO_INDEX until len) {
                                    val name = it.optString(ndx, "")
                                    if (name == null || name.isBlank())
                                        manifest.parseInfo.addError(
                                            "Bad mdm document, `attribute` field is an " +
                                                    "array and the element can not be empty"
                                        )
                                    else
                                        manifest.aliases[name] = name
                                }
                        }

                        is JSONObject -> {
                            val iterator = it.keys()
                            while (iterator.hasNext()) {
                                val key = iterator.next()
                                val attribute = it.optString(key)
                                if (attribute == null || attribute.isBlank())
                                    manifest.parseInfo.addError(
                                        "Bad mdm document, `attribute` name is empty"
                                    )
                                else
                                    manifest.aliases[key] = attribute
                            }
                        }
                    }
                }

                // parse metrics
                var metrics: JSONArray? = null
                try {
                    // getJSONArray throws when metrics is absent or is not an array; the error is
                    // recorded here and metric parsing is skipped, but the extends list is still
                    // read.
                    metrics = json.getJSONArray("metrics")
                } catch (t: Throwable) {
                    manifest.parseInfo.addError("JSON: ${t.message}")
                }
                metrics?.let {
                    val len = it.length()
                    if (len > 0) for (ndx in 0 until len) {
                        // getJSONObject and getString throw on a non-object element or a missing
                        // name, which jumps to the outer catch and abandons the remaining metrics
                        // and the extends list.
                        val metric = it.getJSONObject(ndx)
                        // name
                        val metricName = metric.getString("name")
                        // metric eval
                        val metricEval = metric.optJSONObject("eval")
                        if (metricName == null || metricName.isBlank())
                            manifest.parseInfo.addError("`name` field is missing at metric #$ndx")
                        if (metricEval == null)
                            manifest.parseInfo.addError("`eval` field is missing at metric #$ndx")
                        val evaluator =
                            EvaluatorFactory.parse(metricEval, manifest.parseInfo)
                        // An evaluator is stored under the metric name only when the factory
                        // returned one.
                        if (evaluator != null) manifest.evaluators[metricName] = evaluator
                        if (ndx >= len - 1) break
                    }
                }

                // parse dependencies
                val dependencies = json.optJSONArray("extends")
                dependencies?.let {
                    val len = it.length()
                    if (len > 0) for (ndx in 0 until len) {
                        val dependencyName = it.optString(ndx)
                        // Blank dependency names are skipped without adding an error.
                        if (dependencyName != null && !dependencyName.isBlank())
                            manifest.dependencies.add(dependencyName)
                        if (ndx >= len - 1) break
                    }
                }
            } catch (t: Throwable) {
                t.printStackTrace()
                manifest.parseInfo.addError(Log.getStackTraceString(t))
            }
            if (manifest.parseInfo.errors.isNotEmpty()) manifest.parseInfo.toString()
            return manifest
        }
    }
}
