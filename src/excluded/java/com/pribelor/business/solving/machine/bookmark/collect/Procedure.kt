/*
 * Declares one hook that takes a ProcedureBuilder configuration lambda.
 */
package com.pribelor.business.solving.machine.bookmark.collect

import shared.module.app.core.feature.collect.builder.ProcedureBuilder

interface Procedure {
    fun config(builder: (ProcedureBuilder.() -> Unit))
}
