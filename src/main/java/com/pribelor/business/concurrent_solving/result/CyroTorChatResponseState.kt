/*
 * Chat response state: idle, or currently responding.
 */
package com.pribelor.business.concurrent_solving.result

enum class CyroTorChatResponseState {

    IDLE,

    RESPONDING;

    companion object
}
