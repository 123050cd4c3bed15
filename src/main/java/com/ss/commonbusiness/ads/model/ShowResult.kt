package com.ss.commonbusiness.ads.model

/**
 * Outcomes of showing an ad, mapped by showResult to result names.
 */
enum class ShowResult {
    REWARD, ERROR, SKIP, NOT_INIT
}
