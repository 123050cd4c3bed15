/*
 * Two-valued enum naming a switch state, TRUE or FALSE.
 */
package com.bytedance.privacy.basics

enum class SwitchEnum {
    TRUE,
    FALSE
}
