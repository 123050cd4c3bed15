/*
 * Gives Gson a reflectable type token for deserializing untyped lists.
 */
package com.ss.android.business.tiangong.entity

import com.google.gson.reflect.TypeToken

class MaterialListTypeToken : TypeToken<List<Any>>()
