/*
 * Which pro loading animation plays, with NONE meaning no animation.
 */
package com.pribelor.business.concurrent_solving.contract

internal enum class CyroTorProLoadingAnimation {
    NONE,
    FIRST_GUIDE,
    FLOW_LIGHT
}
