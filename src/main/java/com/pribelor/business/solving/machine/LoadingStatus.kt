package com.pribelor.business.solving.machine

/** Where loading the page's question stands. */
enum class LoadingStatus {
    LOADING,
    ERROR,
    FINISHED_WITHOUT_ANSWER,
    FINISHED_WITH_ANSWERS,
    /** The solving poll gave up waiting while the question had answers. */
    FINISHED_WITH_ANSWERS_LOOP_TIMEOUT
}
