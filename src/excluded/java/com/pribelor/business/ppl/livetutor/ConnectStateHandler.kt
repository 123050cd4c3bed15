/*
 * Starts the live tutor connection with the received flag; a null value does nothing.
 */
package com.pribelor.business.ppl.livetutor

class ConnectStateHandler(
    private val fragment: LiveTutorFragment
) : Function1<Boolean?, Unit> {

    override fun invoke(value: Boolean?) {
        if (value == true) {
            fragment.startConnectLiveTutor(true)
        } else if (value == false) {
            fragment.startConnectLiveTutor(false)
        }
    }

}
