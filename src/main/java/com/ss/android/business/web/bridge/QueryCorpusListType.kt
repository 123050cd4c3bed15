/*
 * Gson TypeToken that captures the generic type List of MODEL_QUESTION.QueryCorpus for
 * deserializing.
 */
package com.ss.android.business.web.bridge

import com.google.gson.reflect.TypeToken
import com.welsato.h.model_question.proto.MODEL_QUESTION

class QueryCorpusListType : TypeToken<List<MODEL_QUESTION.QueryCorpus>>()
