/*
 * Declares two business kinds, COMMON and GAUTH_AI, as plain constants.
 */
package com.ss.android.business.phototips

enum class DeclineBizType{
    COMMON,
    GAUTH_AI
}
