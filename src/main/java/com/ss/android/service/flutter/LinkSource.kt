/*
 * Lists where a link can come from: default, push or app link.
 */
package com.ss.android.service.flutter

enum class LinkSource{
    DEFAULT, PUSH, APP_LINK,
}
