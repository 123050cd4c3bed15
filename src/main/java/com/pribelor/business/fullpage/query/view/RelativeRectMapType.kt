package com.pribelor.business.fullpage.query.view

import com.google.gson.reflect.TypeToken

/**
 * Gson type token for a list of position maps.
 */
class RelativeRectMapType : TypeToken<List<Map<String, Float>>>()
