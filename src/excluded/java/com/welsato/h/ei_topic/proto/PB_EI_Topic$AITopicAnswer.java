package com.welsato.h.ei_topic.proto;

import app.binding3.NameAlias;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.model_aitopic.proto.MODEL_AITOPIC$MessageRateInfo;

import java.io.Serializable;

/**
 * One answer attached to a topic. rate is compared through its own equals, so a change inside it
 * changes this answer's equality.
 */
@RpcKeep
public final class PB_EI_Topic$AITopicAnswer implements Serializable, Cloneable {

    @RpcFieldTag(id = 4)
    @NameAlias("Answer")
    public String answer;

    @RpcFieldTag(id = 5)
    @NameAlias("Explanation")
    public String explanation;

    @RpcFieldTag(id = 6)
    @NameAlias("Rate")
    public MODEL_AITOPIC$MessageRateInfo rate;

    @RpcFieldTag(id = 1)
    @NameAlias("AnswerId")
    public long answerId;

    @RpcFieldTag(id = 2)
    @NameAlias("RawAnswer")
    public String rawAnswer;

    @RpcFieldTag(id = 3)
    @NameAlias("AnswerType")
    public int answerType;

    /**
     * The ids jump to 30 and 31 here. They must stay as written, because the numbers bind the
     * fields, not their position.
     */
    @RpcFieldTag(id = 30)
    @NameAlias("CreateTimeMs")
    public long createTimeMs;

    @RpcFieldTag(id = 31)
    @NameAlias("UpdateTimeMs")
    public long updateTimeMs;
    private static final long serialVersionUID = 0;

    /**
     * Shallow copy: the clone shares rate with the original.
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
        // Null or another type falls to Object identity and is never equal.
        if (!(obj instanceof PB_EI_Topic$AITopicAnswer)) {
            return super.equals(obj);
        }
        PB_EI_Topic$AITopicAnswer other = (PB_EI_Topic$AITopicAnswer) obj;
        if (this.answerId != other.answerId) {
            return false;
        }
        String rawAnswer = this.rawAnswer;
        if (rawAnswer == null ? other.rawAnswer != null : !rawAnswer.equals(other.rawAnswer)) {
            return false;
        }
        if (this.answerType != other.answerType) {
            return false;
        }
        String answer = this.answer;
        if (answer == null ? other.answer != null : !answer.equals(other.answer)) {
            return false;
        }
        String explanation = this.explanation;
        if (explanation == null ? other.explanation != null : !explanation.equals(other.explanation)) {
            return false;
        }
        MODEL_AITOPIC$MessageRateInfo rate = this.rate;
        if (rate == null ? other.rate != null : !rate.equals(other.rate)) {
            return false;
        }
        if (this.createTimeMs != other.createTimeMs) {
            return false;
        }
        return this.updateTimeMs == other.updateTimeMs;
    }

    @Override
    public int hashCode() {
        long answerId = this.answerId;
        int result = ((int) (answerId ^ (answerId >>> 32))) * 31;
        String rawAnswer = this.rawAnswer;
        // answerType is added as a raw int between the rawAnswer and answer steps, in the same
        // order equals checks them. An answerType of 2 adds 2 before the next *31.
        result = (((result + (rawAnswer != null ? rawAnswer.hashCode() : 0)) * 31) + this.answerType) * 31;
        String answer = this.answer;
        result = (result + (answer != null ? answer.hashCode() : 0)) * 31;
        String explanation = this.explanation;
        result = (result + (explanation != null ? explanation.hashCode() : 0)) * 31;
        MODEL_AITOPIC$MessageRateInfo rate = this.rate;
        result = (result + (rate != null ? rate.hashCode() : 0)) * 31;
        long createTimeMs = this.createTimeMs;
        long updateTimeMs = this.updateTimeMs;
        // Both timestamps are folded to 32 bits, so values can collide. For example, 0x1_0000_0000
        // and 0x1 both fold to 1. equals still tells them apart.
        return ((result + ((int) (createTimeMs ^ (createTimeMs >>> 32)))) * 31) + ((int) (updateTimeMs ^ (updateTimeMs >>> 32)));
    }
}
