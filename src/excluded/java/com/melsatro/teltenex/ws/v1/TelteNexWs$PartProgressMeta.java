package com.melsatro.teltenex.ws.v1;

import app.binding3.NameAlias;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

/**
 * Four counters compared by value; a fresh instance has every count 0 and hashes to 0.
 */
@RpcKeep
final public class TelteNexWs$PartProgressMeta implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 1)
    @NameAlias("interactive_total")
    public int interactiveTotal;
    @RpcFieldTag(id = 2)
    @NameAlias("quiz_count")
    public int quizCount;
    @RpcFieldTag(id = 3)
    @NameAlias("vocabulary_count")
    public int vocabularyCount;
    @RpcFieldTag(id = 4)
    @NameAlias("knowledge_count")
    public int knowledgeCount;
    /**
     * Every field is primitive, so the shallow copy is fully independent of the original.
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
        boolean result = o instanceof TelteNexWs$PartProgressMeta;
        if (!result) {
            return super.equals(o);
        }
        TelteNexWs$PartProgressMeta meta = (TelteNexWs$PartProgressMeta)o;
        if (this.interactiveTotal != meta.interactiveTotal) {
            return false;
        }
        if (this.quizCount != meta.quizCount) {
            return false;
        }
        if (this.vocabularyCount != meta.vocabularyCount) {
            return false;
        }
        if (this.knowledgeCount != meta.knowledgeCount) {
            return false;
        }
        return true;
    }
    @Override
    public int hashCode() {
        int result = 0;
        // interactiveTotal 1 with the rest 0 gives 31^3 = 29791, while quizCount 1 alone gives
        // 961, so the same count in different fields hashes differently.
        result = result * 31 + this.interactiveTotal;
        result = result * 31 + this.quizCount;
        result = result * 31 + this.vocabularyCount;
        result = result * 31 + this.knowledgeCount;
        return result;
    }
}
