/*
 * Yields 1 when any listed model has the key gauth_ai_pro, otherwise 0.
 */
package com.pribelor.business.fullpage.pagesolve.ui

import oblelia.PPLServiceProxy

private object PageQuestionStateDispatcherAiProFlag : () -> Int by { if (PPLServiceProxy.modelList.any { it.modelKey == "gauth_ai_pro" }) 1 else 0 }
