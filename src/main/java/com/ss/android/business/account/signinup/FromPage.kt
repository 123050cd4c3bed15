/*
 * Tells the sign-in screen which page started it.
 */
package com.ss.android.business.account.signinup

enum class FromPage {
    Profile,
    Chat,
    Activation
}
