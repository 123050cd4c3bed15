/*
 * A Runnable that also exposes a mutable InitTaskInfo property.
 */
package com.bytedance.lego.init

import h.d.w.a.e.InitTaskInfo

interface ReadyTask : Runnable {

    var initTaskInfo: InitTaskInfo
}
