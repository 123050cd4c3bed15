package app.filter2

/** 动作配置  */
internal data class ActionConfig(val actionId: String, val name: String, val params: Map<String, Any>)
