/*
 * Decides per business name whether something passes, using name lists plus random sampling.
 * isAllowed combines allowList, trialList, statsByName and sampleRateA. isSampled checks denyList,
 * then forceList, then sampleRateB. The lists and rates are shared mutable fields that callers
 * fill in before querying.
 */
package app.sampling

import java.util.concurrent.ConcurrentHashMap

object SamplingGate {

    @JvmField
    var debugEnabled: Boolean = false
    @JvmField
    var testMode: Boolean = false

    @JvmField
    val pendingNames: MutableList<String> = mutableListOf()
    @JvmField
    val statsByName = ConcurrentHashMap<String, Pair<Double, Int>>()
    @JvmField
    var initialized: Boolean = false

    @JvmField
    val allowList: MutableList<String> = mutableListOf()
    @JvmField
    val trialList: MutableList<String> = mutableListOf()
    @JvmField
    val denyList: MutableList<String> = mutableListOf()
    @JvmField
    val forceList: MutableList<String> = mutableListOf()

    @JvmField
    var sampleRateA: Double = 0.0
    @JvmField
    var sampleRateB: Double = 0.0

    /**
     * Names in allowList are always rejected; names in trialList or whose statsByName entry
     * has 2 as its second value pass; anything else is sampled at sampleRateA.
     */
    @JvmStatic
    fun isAllowed(businessName: String): Boolean {
        // A name with no statsByName entry counts as in trial only if it is in trialList.
        val inTrial = trialList.contains(businessName) || (statsByName[businessName]?.second == 2)
        // With sampleRateA 0.25 and a name in no list, about one call in four passes; a rate of 0
        // or below never passes by chance.
        return !allowList.contains(businessName) && (inTrial || (sampleRateA > 0 && Math.random() < sampleRateA))
    }

    @JvmStatic
    fun isSampled(businessName: String): Boolean {
        // denyList wins over forceList when a name is in both.
        if (denyList.contains(businessName)) return false
        if (forceList.contains(businessName)) return true
        // Math.random is below 1, so a rate of 1 or more always passes.
        return sampleRateB > 0 && Math.random() < sampleRateB
    }
}
