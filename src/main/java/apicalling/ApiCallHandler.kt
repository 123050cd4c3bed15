package apicalling

/** A callback that the API calling service runs for each sampled API call. */
fun interface ApiCallHandler {
    fun handle()
}
