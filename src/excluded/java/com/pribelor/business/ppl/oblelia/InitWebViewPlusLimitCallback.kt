/*
 * Clears the dialog's plus-limit state once the fetched plus list contains an active entry;
 * otherwise the state is left unchanged.
 */
package com.pribelor.business.ppl.oblelia

import com.welsato.h.ei_commerce.proto.PB_EI_COMMERCE_PLUS.PlusInfoV2
import com.ss.common.ehiaccount.provider.PlusInfoUtils

class InitWebViewPlusLimitCallback(private val dialog: ObleLiaDialog) : (List<PlusInfoV2>) -> Unit {

    override fun invoke(plusList: List<PlusInfoV2>) {
        if (PlusInfoUtils.hasActivePlusList(plusList)) {
            dialog.setPlusLimitState(false)
        }
    }
}
