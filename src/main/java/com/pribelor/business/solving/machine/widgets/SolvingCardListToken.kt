/*
 * Captures the generic type List<SolvingCard> so Gson can deserialize a JSON array into it.
 */
package com.pribelor.business.solving.machine.widgets

import com.google.gson.reflect.TypeToken
import com.welsato.h.question.proto.PB_QUESTION.SolvingCard

class SolvingCardListToken : TypeToken<List<SolvingCard>>() {
}
