package com.pribelor.business.fullpage.query.view

import com.google.gson.reflect.TypeToken
import com.welsato.h.model_question.proto.MODEL_QUESTION.QueryCorpus

/**
 * Gson type token for a list of query corpora.
 */
class AddSourceConfirmTypeToken : TypeToken<List<QueryCorpus>>()
