/*
 * Returns the shared AccountExtraSyncer instance each time it is invoked as a function.
 */
package com.pribelor.business.glivetutor.tutorchat

import com.ss.android.service.account.AccountExtraSyncer

internal object AccountExtraSyncerProvider : () -> AccountExtraSyncer {
    override fun invoke(): AccountExtraSyncer = AccountExtraSyncer.instance
}
