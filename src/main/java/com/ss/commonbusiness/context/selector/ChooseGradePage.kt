/*
 * Pages a picker can open from; Chat changes ItemPickerDialog's behaviour.
 */
package com.ss.commonbusiness.context.selector

enum class ChooseGradePage {
  Profile, Chat
}
