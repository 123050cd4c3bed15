package com.welsato.h.ei.community.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;
import java.util.List;

import app.binding3.NameAlias;

/**
 * Plain data holder whose fields are all public and mutable, so equals and hashCode read live
 * values; an instance used as a hash key must not be changed afterwards.
 */
@RpcKeep
public final class PB_H_EI_COMMUNITY$GetCommunityConfigResp implements Serializable, Cloneable {
	/**
	 * Changing this value makes instances serialized under the old value fail to deserialize.
	 */
	private static final long serialVersionUID = 0L;

	@NameAlias("BaseResp")
	@RpcFieldTag(id = 255)
	public PB_Base$BaseResp baseResp;

	@RpcFieldTag(id = 1)
	public int postSizeLimit;

	@RpcFieldTag(id = 2)
	public int createPostCoins;

	@RpcFieldTag(id = 3)
	public int convertTicketTimes;

	@RpcFieldTag(id = 4)
	public int convertTicketCost;

	@RpcFieldTag(id = 5)
	public int commentSizeLimit;

	@RpcFieldTag(id = 6, tag = RpcFieldTag.Tag.REPEATED)
	@NameAlias("PostListTab")
	public List<PB_H_EI_COMMUNITY$PostListTab> postListTab;

	@RpcFieldTag(id = 7)
	@NameAlias("CoinsSwitch")
	public boolean coinsSwitch;

	@RpcFieldTag(id = 8, tag = RpcFieldTag.Tag.REPEATED)
	@NameAlias("VoteBestAnswerConfig")
	public List<PB_H_EI_COMMUNITY$VoteBestAnswerConfig> voteBestAnswerConfig;

	@RpcFieldTag(id = 9)
	@NameAlias("VoteLimitPerDay")
	public int voteLimitPerDay;

	@RpcFieldTag(id = 10)
	public int postSizeMinLimit;

	@RpcFieldTag(id = 11)
	public int commentSizeMinLimit;

	@RpcFieldTag(id = 12)
	@NameAlias("ShowLineLimit")
	public PB_H_EI_COMMUNITY$ShowLineLimit showLineLimit;

	@RpcFieldTag(id = 13)
	public int feedPostNum;

	@RpcFieldTag(id = 14)
	@NameAlias("PostChoiceBestAnswerReward")
	public PB_H_EI_COMMUNITY$PostChoiceBestAnswerReward postChoiceBestAnswerReward;

	@NameAlias("NormalPostAllowCommentLimit")
	@RpcFieldTag(id = 15)
	public int normalPostAllowCommentLimit;

	@NameAlias("AskQuestionByPostSwitch")
	@RpcFieldTag(id = 16)
	public boolean askQuestionByPostSwitch;

	@NameAlias("NoticeSwitch")
	@RpcFieldTag(id = 17)
	public boolean noticeSwitch;

	@Override
	public Object clone() throws CloneNotSupportedException {
		return super.clone();
	}

  @Override
  public boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    // Any field added to the class has to be compared here and also folded into hashCode, or equal
    // objects could hash differently.
    if (obj instanceof PB_H_EI_COMMUNITY$GetCommunityConfigResp) {
      PB_H_EI_COMMUNITY$GetCommunityConfigResp
          that = (PB_H_EI_COMMUNITY$GetCommunityConfigResp) obj;
      if (this.postSizeLimit != that.postSizeLimit) {
        return false;
      }
      if (this.createPostCoins != that.createPostCoins) {
        return false;
      }
      if (this.convertTicketTimes != that.convertTicketTimes) {
        return false;
      }
      if (this.convertTicketCost != that.convertTicketCost) {
        return false;
      }
      if (this.commentSizeLimit != that.commentSizeLimit) {
        return false;
      }
      // List.equals is order-sensitive, so the same tabs in another order are unequal; a null list
      // equals only null, not an empty list.
      if (this.postListTab == null ? that.postListTab != null : !this.postListTab.equals(that
          .postListTab)) {
        return false;
      }
      if (this.coinsSwitch != that.coinsSwitch) {
        return false;
      }
      if (this.voteBestAnswerConfig == null ? that.voteBestAnswerConfig != null : !this
          .voteBestAnswerConfig.equals(that.voteBestAnswerConfig)) {
        return false;
      }
      if (this.voteLimitPerDay != that.voteLimitPerDay) {
        return false;
      }
      if (this.postSizeMinLimit != that.postSizeMinLimit) {
        return false;
      }
      if (this.commentSizeMinLimit != that.commentSizeMinLimit) {
        return false;
      }
      if (this.showLineLimit == null ? that.showLineLimit != null : !this.showLineLimit.equals
          (that.showLineLimit)) {
        return false;
      }
      if (this.feedPostNum != that.feedPostNum) {
        return false;
      }
      if (this.postChoiceBestAnswerReward == null ? that.postChoiceBestAnswerReward != null : !this
          .postChoiceBestAnswerReward.equals(that.postChoiceBestAnswerReward)) {
        return false;
      }
      if (this.normalPostAllowCommentLimit != that.normalPostAllowCommentLimit) {
        return false;
      }
      if (this.askQuestionByPostSwitch != that.askQuestionByPostSwitch) {
        return false;
      }
      if (this.noticeSwitch != that.noticeSwitch) {
        return false;
      }
      return this.baseResp == null ? that.baseResp == null : this.baseResp.equals(that.baseResp);
    }
    // The class extends Object, so this is identity comparison; since identity was ruled out
    // above, it returns false for null and other types.
    return super.equals(obj);
  }

  @Override
  public int hashCode() {
    // Fields are folded in declaration order as result = 31 * result + h, and int overflow simply
    // wraps. Booleans count as 1 or 0, null references as 0.
    int result = 0;
    result = 31 * result + this.postSizeLimit;
    result = 31 * result + this.createPostCoins;
    result = 31 * result + this.convertTicketTimes;
    result = 31 * result + this.convertTicketCost;
    result = 31 * result + this.commentSizeLimit;
    result = 31 * result + (this.postListTab == null ? 0 : this.postListTab.hashCode());
    result = 31 * result + (this.coinsSwitch ? 1 : 0);
    result = 31 * result + (this.voteBestAnswerConfig == null ? 0 : this.voteBestAnswerConfig.hashCode());
    result = 31 * result + this.voteLimitPerDay;
    result = 31 * result + this.postSizeMinLimit;
    result = 31 * result + this.commentSizeMinLimit;
    result = 31 * result + (this.showLineLimit == null ? 0 : this.showLineLimit.hashCode());
    result = 31 * result + this.feedPostNum;
    result = 31 * result + (this.postChoiceBestAnswerReward == null ? 0 : this.postChoiceBestAnswerReward.hashCode());
    result = 31 * result + this.normalPostAllowCommentLimit;
    result = 31 * result + (this.askQuestionByPostSwitch ? 1 : 0);
    result = 31 * result + (this.noticeSwitch ? 1 : 0);
    result = 31 * result + (this.baseResp == null ? 0 : this.baseResp.hashCode());
    return result;
  }
}
