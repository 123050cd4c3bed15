package login.assurance

/** Gives the login assurance configuration in force. */
interface LoginAssuranceWrapper {
    fun get(): LoginAssuranceObject
}
