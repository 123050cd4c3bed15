/*
 * Chat input sessions: the two tabs and a Pro detail view.
 */
package com.pribelor.business.concurrent_solving.result

enum class CyroTorChatInputSession {

    GAUTH_AI,

    GAUTH_PRO,

    PRO_DETAIL
}
