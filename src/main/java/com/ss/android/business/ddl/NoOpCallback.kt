/*
 * Empty callback set as the toolbar save action when disabled.
 */
package com.ss.android.business.ddl

internal val NoOpCallback: () -> Unit = {}
