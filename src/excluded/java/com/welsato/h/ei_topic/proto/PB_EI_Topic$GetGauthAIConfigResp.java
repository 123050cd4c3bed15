package com.welsato.h.ei_topic.proto;

import app.binding3.NameAlias;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

/**
 * Collects five nested configs plus flags and counts. Any nested config may be null, and code
 * reading it must check.
 */
@RpcKeep
public final class PB_EI_Topic$GetGauthAIConfigResp implements Serializable, Cloneable {

    @RpcFieldTag(id = 9)
    @NameAlias("AITopicType")
    public int aITopicType;

    /**
     * Booleans read false when absent, so visible and askAble stay false unless the response sets
     * them.
     */
    @RpcFieldTag(id = 6)
    @NameAlias("AskAble")
    public boolean askAble;

    @RpcFieldTag(id = 255)
    @NameAlias("BaseResp")
    public PB_Base$BaseResp baseResp;

    @RpcFieldTag(id = 3)
    @NameAlias("ChatPageConfig")
    public PB_EI_Topic$ChatPageConfig chatPageConfig;

    @RpcFieldTag(id = 7)
    @NameAlias("GauthAICommonConfig")
    public PB_EI_Topic$GauthAICommonConfig gauthAICommonConfig;

    @RpcFieldTag(id = 1)
    @NameAlias("InterestConfig")
    public PB_EI_Topic$InterestConfig interestConfig;

    /**
     * leftQuestionCounts and gauthAICommonConfig.maxQuestionCountDaily are separate fields.
     * Nothing here ties one to the other.
     */
    @RpcFieldTag(id = 8)
    @NameAlias("LeftQuestionCounts")
    public int leftQuestionCounts;

    @RpcFieldTag(id = 2)
    @NameAlias("LoadingPageConfig")
    public PB_EI_Topic$LoadingPageConfig loadingPageConfig;

    @RpcFieldTag(id = 4)
    @NameAlias("SparkConfig")
    public PB_EI_Topic$SparkConfigs sparkConfig;

    @RpcFieldTag(id = 5)
    @NameAlias("Visible")
    public boolean visible;
    private static final long serialVersionUID = 0;

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Shallow copy: all five nested configs and baseResp are shared with the original.
        return super.clone();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof PB_EI_Topic$GetGauthAIConfigResp)) {
            // Null or another type falls to Object identity and is never equal.
            return super.equals(obj);
        }
        PB_EI_Topic$GetGauthAIConfigResp other = (PB_EI_Topic$GetGauthAIConfigResp) obj;
        // The fields are checked in the same order hashCode folds them. New fields must go into
        // both methods.
        PB_EI_Topic$InterestConfig interestConfig = this.interestConfig;
        if (interestConfig == null ? other.interestConfig != null : !interestConfig.equals(other.interestConfig)) {
            return false;
        }
        PB_EI_Topic$LoadingPageConfig loadingPageConfig = this.loadingPageConfig;
        if (loadingPageConfig == null ? other.loadingPageConfig != null : !loadingPageConfig.equals(other.loadingPageConfig)) {
            return false;
        }
        PB_EI_Topic$ChatPageConfig chatPageConfig = this.chatPageConfig;
        if (chatPageConfig == null ? other.chatPageConfig != null : !chatPageConfig.equals(other.chatPageConfig)) {
            return false;
        }
        PB_EI_Topic$SparkConfigs sparkConfig = this.sparkConfig;
        if (sparkConfig == null ? other.sparkConfig != null : !sparkConfig.equals(other.sparkConfig)) {
            return false;
        }
        PB_EI_Topic$GauthAICommonConfig gauthAICommonConfig = this.gauthAICommonConfig;
        if (gauthAICommonConfig == null ? other.gauthAICommonConfig != null : !gauthAICommonConfig.equals(other.gauthAICommonConfig)) {
            return false;
        }
        if (this.visible != other.visible) {
            return false;
        }
        if (this.askAble != other.askAble) {
            return false;
        }
        if (this.leftQuestionCounts != other.leftQuestionCounts) {
            return false;
        }
        if (this.aITopicType != other.aITopicType) {
            return false;
        }
        PB_Base$BaseResp baseResp = this.baseResp;
        PB_Base$BaseResp otherBaseResp = other.baseResp;
        return baseResp == null ? otherBaseResp == null : baseResp.equals(otherBaseResp);
    }

    @Override
    public int hashCode() {
        PB_EI_Topic$InterestConfig interestConfig = this.interestConfig;
        int result = (interestConfig != null ? interestConfig.hashCode() : 0) * 31;
        PB_EI_Topic$LoadingPageConfig loadingPageConfig = this.loadingPageConfig;
        result = (result + (loadingPageConfig != null ? loadingPageConfig.hashCode() : 0)) * 31;
        PB_EI_Topic$ChatPageConfig chatPageConfig = this.chatPageConfig;
        result = (result + (chatPageConfig != null ? chatPageConfig.hashCode() : 0)) * 31;
        PB_EI_Topic$SparkConfigs sparkConfig = this.sparkConfig;
        result = (result + (sparkConfig != null ? sparkConfig.hashCode() : 0)) * 31;
        PB_EI_Topic$GauthAICommonConfig gauthAICommonConfig = this.gauthAICommonConfig;
        // Booleans enter as 1 or 0. For example, visible true and askAble false add 1, then 0,
        // between the *31 steps.
        result = (((((((((result + (gauthAICommonConfig != null ? gauthAICommonConfig.hashCode() : 0)) * 31) + (this.visible ? 1 : 0)) * 31) + (this.askAble ? 1 : 0)) * 31) + this.leftQuestionCounts) * 31) + this.aITopicType) * 31;
        PB_Base$BaseResp baseResp = this.baseResp;
        return result + (baseResp != null ? baseResp.hashCode() : 0);
    }
}
