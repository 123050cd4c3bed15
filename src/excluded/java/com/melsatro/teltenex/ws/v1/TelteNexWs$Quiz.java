package com.melsatro.teltenex.ws.v1;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

/**
 * options compare with List.equals, so order and each option's text, correct and chosed values all
 * decide equality.
 */
@RpcKeep
final public class TelteNexWs$Quiz implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 1)
    public String status;
    @RpcFieldTag(id = 2,
        tag = RpcFieldTag.Tag.REPEATED
    )
    public List<TelteNexWs$QuizOption> options;
    /**
     * The clone shares the options list and its TelteNexWs$QuizOption elements.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Null fails instanceof and falls to Object.equals, which returns false here.
        boolean result = o instanceof TelteNexWs$Quiz;
        if (!result) {
            return super.equals(o);
        }
        TelteNexWs$Quiz quiz = (TelteNexWs$Quiz)o;
        if (this.status != null) {
            if (!this.status.equals(quiz.status)) {
                return false;
            }
        } else if (quiz.status != null) {
            return false;
        }
        if (this.options != null) {
            if (!this.options.equals(quiz.options)) {
                return false;
            }
        } else if (quiz.options != null) {
            return false;
        }
        return true;
    }
    @Override
    public int hashCode() {
        int result = 0;
        result = result * 31 + (this.status != null ? this.status.hashCode() : 0);
        result = result * 31 + (this.options != null ? this.options.hashCode() : 0);
        return result;
    }
}
