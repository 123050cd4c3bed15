/*
 * Holds the activation screen's state: errorMessage, an empty defaultCode and a mutable code.
 */
package com.ss.android.business.activation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.d0_2

class ActivationCodeViewModel : ViewModel() {
    val errorMessage = d0_2<String>()
    val defaultCode: String = ""
    var code = ""

}
