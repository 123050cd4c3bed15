/*
 * Names the suspend, no-argument block type that dispatchEvent calls take.
 */
package com.pribelor.business.drabetia.module

internal typealias DispatchEventBlock = suspend () -> Unit
