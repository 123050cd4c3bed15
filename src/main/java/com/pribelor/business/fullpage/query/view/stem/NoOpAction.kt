/*
 * Zero-argument callback that does nothing; LatexOcrResultCallback passes it as the success
 * handler.
 */
package com.pribelor.business.fullpage.query.view.stem

internal val NoOpAction = {
    //NO-OP
}
