/*
 * Five join states, from unable to join through joining to a failed join.
 */
package com.ss.android.business.community.detail

enum class JoiningState {
    cannotJoin, notJoin, join, joining, joinfail
}
