package com.welsato.loadretry.core

/**
 * The kinds of status a load/retry layout shows over its content; each is registered with the
 * view that draws it.
 */
enum class LoadStatusType {
    LOADING,
    EMPTY,
    ERROR,
    NET_ERROR
}
