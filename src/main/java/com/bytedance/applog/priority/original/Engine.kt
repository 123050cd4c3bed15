package com.bytedance.applog.priority.original

/**
 * The app-log config engine that owns a [ConfigMergeRule]; the rule keeps it and reads nothing
 * from it.
 */
class Engine
