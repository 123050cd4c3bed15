package com.melsatro.teltenex.ws.v1;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

/**
 * One grammar point from a finished session: text (tag 1) and its translation (tag 2).
 */
@RpcKeep
public final class TelteNexWs$SessionFinishedGrammarItem implements Serializable, Cloneable {
    private static final long serialVersionUID = 0;
    @RpcFieldTag(id = 2)
    public String translation;
    @RpcFieldTag(id = 1)
    public String text;

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof TelteNexWs$SessionFinishedGrammarItem)) {
            return super.equals(obj);
        }
        TelteNexWs$SessionFinishedGrammarItem other = (TelteNexWs$SessionFinishedGrammarItem) obj;
        String text = this.text;
        if (text == null ? other.text != null : !text.equals(other.text)) {
            return false;
        }
        String translation = this.translation;
        return translation == null ? other.translation == null : translation.equals(other.translation);
    }

    /**
     * Computes 31·hash(text) + hash(translation). For example, text "a" (hash 97) with a null
     * translation gives 3007. It must cover the same fields as equals.
     */
    @Override
    public int hashCode() {
        String text = this.text;
        int upToText = ((text != null ? text.hashCode() : 0) + 0) * 31;
        String translation = this.translation;
        return upToText + (translation != null ? translation.hashCode() : 0);
    }
}
