package com.melsatro.teltenex.ws.v1;

import app.binding3.NameAlias;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

/**
 * taskId and text both decide equality; a null field matches only null.
 */
@RpcKeep
final public class TelteNexWs$OralPracticeTask implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 1)
    @NameAlias("task_id")
    public String taskId;
    @RpcFieldTag(id = 2)
    public String text;
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // A null argument fails instanceof and reaches Object.equals, which returns false because
        // identity was checked first.
        boolean result = o instanceof TelteNexWs$OralPracticeTask;
        if (!result) {
            return super.equals(o);
        }
        TelteNexWs$OralPracticeTask task = (TelteNexWs$OralPracticeTask)o;
        if (this.taskId != null) {
            if (!this.taskId.equals(task.taskId)) {
                return false;
            }
        } else if (task.taskId != null) {
            return false;
        }
        if (this.text != null) {
            if (!this.text.equals(task.text)) {
                return false;
            }
        } else if (task.text != null) {
            return false;
        }
        return true;
    }
    @Override
    public int hashCode() {
        int result = 0;
        result = result * 31 + (this.taskId != null ? this.taskId.hashCode() : 0);
        // taskId is multiplied by 31 before text is added, so swapping the two values changes the
        // hash.
        result = result * 31 + (this.text != null ? this.text.hashCode() : 0);
        return result;
    }
}
