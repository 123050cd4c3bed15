package com.melsatro.teltenex.ws.v1;

import app.binding3.NameAlias;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

/**
 * taskId, text and completed all decide equality, so toggling completed makes an otherwise
 * identical state unequal and changes its hash.
 */
@RpcKeep
final public class TelteNexWs$PartTaskState implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 1)
    @NameAlias("task_id")
    public String taskId;
    @RpcFieldTag(id = 2)
    public String text;
    @RpcFieldTag(id = 3)
    public boolean completed;
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        boolean result = o instanceof TelteNexWs$PartTaskState;
        if (!result) {
            return super.equals(o);
        }
        TelteNexWs$PartTaskState state = (TelteNexWs$PartTaskState)o;
        if (this.taskId != null) {
            if (!this.taskId.equals(state.taskId)) {
                return false;
            }
        } else if (state.taskId != null) {
            return false;
        }
        if (this.text != null) {
            if (!this.text.equals(state.text)) {
                return false;
            }
        } else if (state.text != null) {
            return false;
        }
        if (this.completed != state.completed) {
            return false;
        }
        return true;
    }
    @Override
    public int hashCode() {
        int result = 0;
        result = result * 31 + (this.taskId != null ? this.taskId.hashCode() : 0);
        result = result * 31 + (this.text != null ? this.text.hashCode() : 0);
        // completed adds 1 or 0 last: with taskId and text null, a completed task hashes to 1 and
        // an open one to 0.
        result = result * 31 + (this.completed ? 1 : 0);
        return result;
    }
}
