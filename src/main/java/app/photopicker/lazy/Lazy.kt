/*
 * Within this package it takes precedence over the standard lazy, returning a settable SafeLazy.
 */
package app.photopicker.lazy

internal fun <T> lazy(initializer: () -> T) = SafeLazy(initializer)
