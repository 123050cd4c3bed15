/*
 * Captures the generic type List<ToolsReadingBook> so Gson can read JSON back into a typed book
 * list.
 */
package com.pribelor.business.reading.allbook

import com.google.gson.reflect.TypeToken
import com.welsato.h.ei_reading.proto.PB_EI_READING.ToolsReadingBook

class AllBookListTypeToken : TypeToken<List<ToolsReadingBook>>()
