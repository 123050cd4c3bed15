package com.melsatro.teltenex.ws.v1;

import app.binding3.NameAlias;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

/**
 * Both fields decide equality; the same messageId with a different selected index is a different
 * answer.
 */
@RpcKeep
final public class TelteNexWs$QuizAnswerSubmitData implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 1)
    @NameAlias("message_id")
    public String messageId;
    /**
     * An instance that never sets this holds 0, which equals an explicit choice of index 0.
     */
    @RpcFieldTag(id = 2)
    @NameAlias("selected_option_index")
    public int selectedOptionIndex;
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        boolean result = o instanceof TelteNexWs$QuizAnswerSubmitData;
        if (!result) {
            return super.equals(o);
        }
        TelteNexWs$QuizAnswerSubmitData data = (TelteNexWs$QuizAnswerSubmitData)o;
        if (this.messageId != null) {
            if (!this.messageId.equals(data.messageId)) {
                return false;
            }
        } else if (data.messageId != null) {
            return false;
        }
        if (this.selectedOptionIndex != data.selectedOptionIndex) {
            return false;
        }
        return true;
    }
    @Override
    public int hashCode() {
        int result = 0;
        result = result * 31 + (this.messageId != null ? this.messageId.hashCode() : 0);
        // messageId null with index 2 gives 2; messageId "a" with index 0 gives 97 * 31 = 3007.
        result = result * 31 + this.selectedOptionIndex;
        return result;
    }
}
