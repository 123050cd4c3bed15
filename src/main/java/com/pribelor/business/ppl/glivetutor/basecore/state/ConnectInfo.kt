/*
 * Holds three mutable Long ids, each 0 unless set explicitly.
 */
package com.pribelor.business.ppl.glivetutor.basecore.state

import androidx.annotation.Keep

@Keep
data class ConnectInfo(
    var tutorId: Long = 0L,
    var tutorRoundId: Long = 0L,
    var tutorPartId: Long = 0L
)
