/*
 * Lists the conversion events this module handles, each paired with the name string sent for it.
 * APP_OPEN, APP_PURCHASE and APP_ADD_TO_CART have no stored flag, so SnapApiLogHelper never marks
 * them as reported.
 */
package com.ss.commonbusiness.conversion.snapaip

enum class SnapApiEvent(val value: String) {
    APP_INSTALL("APP_INSTALL"),
    APP_OPEN("APP_OPEN"),
    APP_SIGN_UP("SIGN_UP"),

    MATCHING("VIEW_CONTENT"),
    SNAP9("CUSTOM_EVENT_1"),
    ACT3OF7("CUSTOM_EVENT_2"),

    APP_PURCHASE("PURCHASE"),
    SUBSCRIPTION("SUBSCRIBE"),
    APP_ADD_TO_CART("ADD_CART"),
    LOGIN("LOGIN"),
    TRIAL("START_TRIAL"),

    RETENTION_D1("CUSTOM_EVENT_3"),
    RETENTION_D7("CUSTOM_EVENT_4"),
    COLLEGE("CUSTOM_EVENT_5")
}
