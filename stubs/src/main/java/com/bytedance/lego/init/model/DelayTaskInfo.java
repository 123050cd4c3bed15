// Stand-in for the start-up scheduler SDK's (com.bytedance.lego.init, served by no registry) record
// of a task run after start-up; the app reads only its id.
package com.bytedance.lego.init.model;

public class DelayTaskInfo {
    public String taskId;
}
