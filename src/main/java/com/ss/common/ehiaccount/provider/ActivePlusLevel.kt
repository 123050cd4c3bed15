/*
 * Four constants without data; their declaration order fixes each ordinal, from NONE at zero.
 */
package com.ss.common.ehiaccount.provider

enum class ActivePlusLevel {
    NONE,
    OTHER_PLUS_LEVEL,
    BASIC,
    PREMIUM
}
