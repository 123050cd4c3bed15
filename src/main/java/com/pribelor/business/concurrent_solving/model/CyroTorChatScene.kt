/*
 * Enumerates three chat scene values, with no data or behaviour attached.
 */
package com.pribelor.business.concurrent_solving.model

enum class CyroTorChatScene {
    GAUTH,
    PRO_LIST,
    PRO_DETAIL,
}
