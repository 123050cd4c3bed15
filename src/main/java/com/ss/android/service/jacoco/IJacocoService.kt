/*
 * Declares a single parameterless run call for implementations to carry out.
 */
package com.ss.android.service.jacoco

interface IJacocoService {

    fun run()

}
