package com.pribelor.business.concurrent_solving.web

/**
 * Returns null for every input.
 */
internal val CyroTorChatInputNoopMapper: (String?) -> Nothing? = {
    null
}
