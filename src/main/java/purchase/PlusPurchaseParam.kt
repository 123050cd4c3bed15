package purchase

/** What a Plus purchase is started with: [fromSource] names the place the user bought from. */
data class PlusPurchaseParam(val fromSource: String = "")
