/*
 * Yields a property reference reading currentPrice from a PriceState.
 */
package com.ss.android.business.community.post

import app.core.base.common.feature.price.PriceState

internal val PostQuestionActivity.initObserver4 get() = PriceState::currentPrice
