/*
 * Mutable holder for tutor, round and part ids, each defaulting to zero.
 */
package com.pribelor.business.glivetutor.basecore.state

import androidx.annotation.Keep

@Keep
data class ConnectInfo(
    var tutorId: Long = 0,
    var tutorRoundId: Long = 0,
    var tutorPartId: Long = 0
)
