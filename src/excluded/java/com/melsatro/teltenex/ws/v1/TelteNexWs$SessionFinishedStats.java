package com.melsatro.teltenex.ws.v1;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Session counts alongside their totals, all plain ints that default to 0.
 */
@RpcKeep
public final class TelteNexWs$SessionFinishedStats implements Serializable, Cloneable {
    private static final long serialVersionUID = 0;
    @RpcFieldTag(id = 6)
    @NameAlias("total_tasks")
    public int totalTasks;
    @RpcFieldTag(id = 2)
    public int grammar;
    @RpcFieldTag(id = 3)
    public int tasks;
    @RpcFieldTag(id = 4)
    @NameAlias("total_words")
    public int totalWords;
    @RpcFieldTag(id = 5)
    @NameAlias("total_grammar")
    public int totalGrammar;
    @RpcFieldTag(id = 1)
    public int words;

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof TelteNexWs$SessionFinishedStats)) {
            return super.equals(obj);
        }
        TelteNexWs$SessionFinishedStats other = (TelteNexWs$SessionFinishedStats) obj;
        if (this.words != other.words) {
            return false;
        }
        if (this.grammar != other.grammar) {
            return false;
        }
        if (this.tasks != other.tasks) {
            return false;
        }
        if (this.totalWords != other.totalWords) {
            return false;
        }
        if (this.totalGrammar != other.totalGrammar) {
            return false;
        }
        return this.totalTasks == other.totalTasks;
    }

    /**
     * Polynomial hash in tag order, words first: words = 1 with every other count 0 gives 31^5 =
     * 28629151. Large counts overflow and wrap silently.
     */
    @Override
    public int hashCode() {
        return ((((((((((0 + this.words) * 31) + this.grammar) * 31) + this.tasks) * 31) + this.totalWords) * 31) + this.totalGrammar) * 31) + this.totalTasks;
    }
}
