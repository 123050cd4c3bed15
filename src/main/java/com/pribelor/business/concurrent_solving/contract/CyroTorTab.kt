package com.pribelor.business.concurrent_solving.contract

/**
 * Cymemex feedback and read events are only accepted on GAUTH_PRO.
 */
enum class CyroTorTab {
    GAUTH,
    GAUTH_PRO
}
