package app.consent

/** The answer of a consent request to the consent server: its status code and message. */
interface ConsentCallback {
    fun onSuccess(code: Int, statusMsg: String)

    fun onFailure(code: Int, errorMsg: String)
}
