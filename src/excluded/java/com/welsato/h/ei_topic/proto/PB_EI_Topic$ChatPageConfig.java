package com.welsato.h.ei_topic.proto;

import app.binding3.NameAlias;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

/**
 * Texts and timings for the chat page. intervalSeconds and standBySeconds are plain ints with no
 * range check here, so 0 stands for both unset and zero.
 */
@RpcKeep
public final class PB_EI_Topic$ChatPageConfig implements Serializable, Cloneable {

    @RpcFieldTag(id = 6)
    @NameAlias("IntervalSeconds")
    public int intervalSeconds;

    @RpcFieldTag(id = 5)
    @NameAlias("StandBySeconds")
    public int standBySeconds;

    /**
     * generalTips may be null or empty, and equals treats the two as different. In hashCode, null
     * adds 0 while an empty list adds List.hashCode() = 1.
     */
    @RpcFieldTag(id = 4, tag = RpcFieldTag.Tag.REPEATED)
    @NameAlias("GeneralTips")
    public List<String> generalTips;

    @RpcFieldTag(id = 1)
    @NameAlias("TipAfterAnswer")
    public String tipAfterAnswer;

    @RpcFieldTag(id = 2)
    @NameAlias("TipWhileSparkLoading")
    public String tipWhileSparkLoading;

    @RpcFieldTag(id = 3)
    @NameAlias("TipWhileSparkReady")
    public String tipWhileSparkReady;
    private static final long serialVersionUID = 0;

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Shallow copy: the clone shares the generalTips list, so editing one edits both.
        return super.clone();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof PB_EI_Topic$ChatPageConfig)) {
            // Null or another type falls to Object identity and is never equal.
            return super.equals(obj);
        }
        PB_EI_Topic$ChatPageConfig other = (PB_EI_Topic$ChatPageConfig) obj;
        String tipAfterAnswer = this.tipAfterAnswer;
        if (tipAfterAnswer == null ? other.tipAfterAnswer != null : !tipAfterAnswer.equals(other.tipAfterAnswer)) {
            return false;
        }
        String tipWhileSparkLoading = this.tipWhileSparkLoading;
        if (tipWhileSparkLoading == null ? other.tipWhileSparkLoading != null : !tipWhileSparkLoading.equals(other.tipWhileSparkLoading)) {
            return false;
        }
        String tipWhileSparkReady = this.tipWhileSparkReady;
        if (tipWhileSparkReady == null ? other.tipWhileSparkReady != null : !tipWhileSparkReady.equals(other.tipWhileSparkReady)) {
            return false;
        }
        List<String> generalTips = this.generalTips;
        if (generalTips == null ? other.generalTips != null : !generalTips.equals(other.generalTips)) {
            return false;
        }
        if (this.standBySeconds != other.standBySeconds) {
            return false;
        }
        return this.intervalSeconds == other.intervalSeconds;
    }

    @Override
    public int hashCode() {
        String tipAfterAnswer = this.tipAfterAnswer;
        // There is no nonzero seed, so a config with every field null or 0 hashes to exactly 0.
        int result = (tipAfterAnswer != null ? tipAfterAnswer.hashCode() : 0) * 31;
        String tipWhileSparkLoading = this.tipWhileSparkLoading;
        result = (result + (tipWhileSparkLoading != null ? tipWhileSparkLoading.hashCode() : 0)) * 31;
        String tipWhileSparkReady = this.tipWhileSparkReady;
        result = (result + (tipWhileSparkReady != null ? tipWhileSparkReady.hashCode() : 0)) * 31;
        List<String> generalTips = this.generalTips;
        return ((((result + (generalTips != null ? generalTips.hashCode() : 0)) * 31) + this.standBySeconds) * 31) + this.intervalSeconds;
    }
}
