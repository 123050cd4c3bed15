package com.melsatro.teltenex.ws.v1;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

/**
 * All three fields decide equality, so the same text with different correct or chosed flags is a
 * different option.
 */
@RpcKeep
final public class TelteNexWs$QuizOption implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 1)
    public String text;
    @RpcFieldTag(id = 2)
    public boolean correct;
    @RpcFieldTag(id = 3)
    public boolean chosed;
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        boolean result = o instanceof TelteNexWs$QuizOption;
        if (!result) {
            return super.equals(o);
        }
        TelteNexWs$QuizOption option = (TelteNexWs$QuizOption)o;
        if (this.text != null) {
            if (!this.text.equals(option.text)) {
                return false;
            }
        } else if (option.text != null) {
            return false;
        }
        if (this.correct != option.correct) {
            return false;
        }
        if (this.chosed != option.chosed) {
            return false;
        }
        return true;
    }
    @Override
    public int hashCode() {
        int result = 0;
        result = result * 31 + (this.text != null ? this.text.hashCode() : 0);
        result = result * 31 + (this.correct ? 1 : 0);
        // With text null, correct true and chosed false gives 1 * 31 + 0 = 31; swapping the flags
        // gives 1, so the two states hash differently.
        result = result * 31 + (this.chosed ? 1 : 0);
        return result;
    }
}
