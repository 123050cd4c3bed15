/*
 * Maps each tab to its own chat input session: GAUTH to GAUTH_AI and GAUTH_PRO to GAUTH_PRO.
 */
package com.pribelor.business.concurrent_solving.result

import com.pribelor.business.concurrent_solving.contract.CyroTorTab

fun CyroTorTab.toChatInputSession(): CyroTorChatInputSession =
    when (this) {
        CyroTorTab.GAUTH -> CyroTorChatInputSession.GAUTH_AI
        CyroTorTab.GAUTH_PRO -> CyroTorChatInputSession.GAUTH_PRO
    }
