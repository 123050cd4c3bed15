package com.melsatro.teltenex.ws.v1;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

import app.binding3.NameAlias;

/**
 * End-of-session summary: stats is tag 1, and the two repeated lists are tags 2 and 3.
 */
@RpcKeep
public final class TelteNexWs$SessionFinishedData implements Serializable, Cloneable {
    private static final long serialVersionUID = 0;
    /**
     * List order matters for equality, and a null list never equals an empty one.
     */
    @RpcFieldTag(id = 2, tag = RpcFieldTag.Tag.REPEATED)
    @NameAlias("learned_words")
    public List<TelteNexWs$SessionFinishedWordItem> learnedWords;
    @RpcFieldTag(id = 3, tag = RpcFieldTag.Tag.REPEATED)
    @NameAlias("learned_grammar")
    public List<TelteNexWs$SessionFinishedGrammarItem> learnedGrammar;
    @RpcFieldTag(id = 1)
    public TelteNexWs$SessionFinishedStats stats;

    /**
     * Shallow copy: the clone shares the same list instances and stats object, so adding to a list
     * through one is visible through the other.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof TelteNexWs$SessionFinishedData)) {
            return super.equals(obj);
        }
        TelteNexWs$SessionFinishedData other = (TelteNexWs$SessionFinishedData) obj;
        TelteNexWs$SessionFinishedStats stats = this.stats;
        if (stats == null ? other.stats != null : !stats.equals(other.stats)) {
            return false;
        }
        List<TelteNexWs$SessionFinishedWordItem> learnedWords = this.learnedWords;
        if (learnedWords == null ? other.learnedWords != null : !learnedWords.equals(other.learnedWords)) {
            return false;
        }
        List<TelteNexWs$SessionFinishedGrammarItem> learnedGrammar = this.learnedGrammar;
        List<TelteNexWs$SessionFinishedGrammarItem> otherLearnedGrammar = other.learnedGrammar;
        return learnedGrammar == null ? otherLearnedGrammar == null : learnedGrammar.equals(otherLearnedGrammar);
    }

    /**
     * Hashes stats, words and grammar in tag order. By the List contract an empty list hashes to 1
     * while null adds 0, so null and empty stay distinct here, as they do in equals.
     */
    @Override
    public int hashCode() {
        TelteNexWs$SessionFinishedStats stats = this.stats;
        int upToStats = ((stats != null ? stats.hashCode() : 0) + 0) * 31;
        List<TelteNexWs$SessionFinishedWordItem> learnedWords = this.learnedWords;
        int upToLearnedWords = (upToStats + (learnedWords != null ? learnedWords.hashCode() : 0)) * 31;
        List<TelteNexWs$SessionFinishedGrammarItem> learnedGrammar = this.learnedGrammar;
        return upToLearnedWords + (learnedGrammar != null ? learnedGrammar.hashCode() : 0);
    }
}
