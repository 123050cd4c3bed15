/*
 * Names the suspend, no-argument block type used for event subscriptions.
 */
package com.pribelor.business.drabetia.module

internal typealias SubscribeEventBlock = suspend () -> Unit
