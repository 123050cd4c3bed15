/*
 * Plain two-value enum that callers read when the input is empty.
 */
package com.pribelor.common.business.chatinput.model

/**
 * 空输入时主动作按钮的呈现策略：隐藏，或显示禁用的发送态。
 */
enum class EmptyPrimaryActionPolicy {
  HIDE,
  SHOW_DISABLED_SUBMIT,
}
