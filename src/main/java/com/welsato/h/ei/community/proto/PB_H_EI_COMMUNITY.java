package com.welsato.h.ei.community.proto;

import app.binding3.NameAlias;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base;
import java.io.Serializable;
import java.util.List;
import java.util.Map;

public final class PB_H_EI_COMMUNITY {
    private PB_H_EI_COMMUNITY() {}

    /**
     * Plain data holder whose fields are all public and mutable, so equals and hashCode read live
     * values; an instance used as a hash key must not be changed afterwards.
     */
    @RpcKeep
    public static final class GetCommunityConfigResp implements Serializable, Cloneable {
    	/**
    	 * Changing this value makes instances serialized under the old value fail to deserialize.
    	 */
    	private static final long serialVersionUID = 0L;

    	@NameAlias("BaseResp")
    	@RpcFieldTag(id = 255)
    	public PB_Base.BaseResp baseResp;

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
    	public List<PB_H_EI_COMMUNITY.PostListTab> postListTab;

    	@RpcFieldTag(id = 7)
    	@NameAlias("CoinsSwitch")
    	public boolean coinsSwitch;

    	@RpcFieldTag(id = 8, tag = RpcFieldTag.Tag.REPEATED)
    	@NameAlias("VoteBestAnswerConfig")
    	public List<PB_H_EI_COMMUNITY.VoteBestAnswerConfig> voteBestAnswerConfig;

    	@RpcFieldTag(id = 9)
    	@NameAlias("VoteLimitPerDay")
    	public int voteLimitPerDay;

    	@RpcFieldTag(id = 10)
    	public int postSizeMinLimit;

    	@RpcFieldTag(id = 11)
    	public int commentSizeMinLimit;

    	@RpcFieldTag(id = 12)
    	@NameAlias("ShowLineLimit")
    	public PB_H_EI_COMMUNITY.ShowLineLimit showLineLimit;

    	@RpcFieldTag(id = 13)
    	public int feedPostNum;

    	@RpcFieldTag(id = 14)
    	@NameAlias("PostChoiceBestAnswerReward")
    	public PB_H_EI_COMMUNITY.PostChoiceBestAnswerReward postChoiceBestAnswerReward;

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
        if (obj instanceof PB_H_EI_COMMUNITY.GetCommunityConfigResp) {
          PB_H_EI_COMMUNITY.GetCommunityConfigResp
              that = (PB_H_EI_COMMUNITY.GetCommunityConfigResp) obj;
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

    @RpcKeep
    public static final class GetFeedPostListReq implements Serializable, Cloneable {
    	private static final long serialVersionUID = 0L;

    	@RpcFieldTag(id = 1)
    	public int pageSize;

    	@RpcFieldTag(id = 2)
    	public int category;

    	@NameAlias("BaseReq")
    	@RpcFieldTag(id = 255)
    	public PB_Base.BaseReq baseReq;

    	@Override
    	public Object clone() throws CloneNotSupportedException {
    		return super.clone();
    	}

      @Override
      public boolean equals(Object obj) {
        if (obj == this) {
          return true;
        }
        if (obj instanceof PB_H_EI_COMMUNITY.GetFeedPostListReq) {
          PB_H_EI_COMMUNITY.GetFeedPostListReq
              that = (PB_H_EI_COMMUNITY.GetFeedPostListReq) obj;
          if (this.pageSize != that.pageSize) {
            return false;
          }
          if (this.category != that.category) {
            return false;
          }
          return this.baseReq == null ? that.baseReq == null : this.baseReq.equals(that.baseReq);
        }
        return super.equals(obj);
      }

      @Override
      public int hashCode() {
        // Example: pageSize 20, category 3 and a null baseReq give 31 * (31 * 20 + 3) = 19313.
        int result = 0;
        result = 31 * result + this.pageSize;
        result = 31 * result + this.category;
        result = 31 * result + (this.baseReq == null ? 0 : this.baseReq.hashCode());
        return result;
      }
    }

    @RpcKeep
    public static final class GetLatestPostListReq implements Serializable, Cloneable {
    	private static final long serialVersionUID = 0L;

    	@RpcFieldTag(id = 1)
    	public long pageNum;

    	@RpcFieldTag(id = 2)
    	public long pageSize;

    	@NameAlias("BaseReq")
    	@RpcFieldTag(id = 255)
    	public PB_Base.BaseReq baseReq;

    	@Override
    	public Object clone() throws CloneNotSupportedException {
    		return super.clone();
    	}

      @Override
      public boolean equals(Object obj) {
        if (obj == this) {
          return true;
        }
        if (obj instanceof PB_H_EI_COMMUNITY.GetLatestPostListReq) {
          PB_H_EI_COMMUNITY.GetLatestPostListReq
              that = (PB_H_EI_COMMUNITY.GetLatestPostListReq) obj;
          if (this.pageNum != that.pageNum) {
            return false;
          }
          if (this.pageSize != that.pageSize) {
            return false;
          }
          return this.baseReq == null ? that.baseReq == null : this.baseReq.equals(that.baseReq);
        }
        // Reached only for null or another type, where Object.equals returns false.
        return super.equals(obj);
      }

      @Override
      public int hashCode() {
        int result = 0;
        // Longs are folded as high 32 bits XOR low 32 bits, as Long.hashCode does. Example: pageNum 2,
        // pageSize 3 and a null baseReq give 31 * (31 * 2 + 3) = 2015.
        result = 31 * result + ((int)(this.pageNum ^ (this.pageNum >>> 32)));
        result = 31 * result + ((int)(this.pageSize ^ (this.pageSize >>> 32)));
        result = 31 * result + (this.baseReq == null ? 0 : this.baseReq.hashCode());
        return result;
      }
    }

    @RpcKeep
    public static final class GetNearbyPostListReq implements Serializable, Cloneable {
    	private static final long serialVersionUID = 0L;

    	@RpcFieldTag(id = 1)
    	public long pageSize;

    	@NameAlias("BaseReq")
    	@RpcFieldTag(id = 255)
    	public PB_Base.BaseReq baseReq;

    	@Override
    	public Object clone() throws CloneNotSupportedException {
    		// Shallow copy: baseReq is shared with the original.
    		return super.clone();
    	}

      @Override
      public boolean equals(Object obj) {
        if (obj == this) {
          return true;
        }
        if (obj instanceof PB_H_EI_COMMUNITY.GetNearbyPostListReq) {
          PB_H_EI_COMMUNITY.GetNearbyPostListReq
              that = (PB_H_EI_COMMUNITY.GetNearbyPostListReq) obj;
          if (this.pageSize != that.pageSize) {
            return false;
          }
          return this.baseReq == null ? that.baseReq == null : this.baseReq.equals(that.baseReq);
        }
        return super.equals(obj);
      }

      @Override
      public int hashCode() {
        int result = 0;
        // High and low halves are XORed, so pageSize 1L << 32 hashes to 1, the same as pageSize 1;
        // equals still tells them apart.
        result = 31 * result + ((int)(this.pageSize ^ (this.pageSize >>> 32)));
        result = 31 * result + (this.baseReq == null ? 0 : this.baseReq.hashCode());
        return result;
      }
    }

    @RpcKeep
    public static final class GetPostCommentReq implements Serializable, Cloneable {
    	private static final long serialVersionUID = 0L;

    	@RpcFieldTag(id = 1)
    	public long commentID;

    	@RpcFieldTag(id = 2)
    	public long postID;

    	@NameAlias("BaseReq")
    	@RpcFieldTag(id = 255)
    	public PB_Base.BaseReq baseReq;

    	@Override
    	public Object clone() throws CloneNotSupportedException {
    		return super.clone();
    	}

      @Override
      public boolean equals(Object obj) {
        if (obj == this) {
          return true;
        }
        if (obj instanceof PB_H_EI_COMMUNITY.GetPostCommentReq) {
          PB_H_EI_COMMUNITY.GetPostCommentReq
              that = (PB_H_EI_COMMUNITY.GetPostCommentReq) obj;
          // Both ids are compared, so a request with commentID and postID swapped is not equal to the
          // original.
          if (this.commentID != that.commentID) {
            return false;
          }
          if (this.postID != that.postID) {
            return false;
          }
          return this.baseReq == null ? that.baseReq == null : this.baseReq.equals(that.baseReq);
        }
        return super.equals(obj);
      }

      @Override
      public int hashCode() {
        int result = 0;
        // Example with a null baseReq: commentID 5 and postID 7 give 31 * (31 * 5 + 7) = 5022.
        result = 31 * result + ((int)(this.commentID ^ (this.commentID >>> 32)));
        result = 31 * result + ((int)(this.postID ^ (this.postID >>> 32)));
        result = 31 * result + (this.baseReq == null ? 0 : this.baseReq.hashCode());
        return result;
      }
    }

    @RpcKeep
    public static final class GetPostCommentResp implements Serializable, Cloneable {
    	private static final long serialVersionUID = 0L;

    	@RpcFieldTag(id = 1)
    	@NameAlias("Comment")
    	public PB_H_EI_COMMUNITY.Comment comment;

    	@NameAlias("BaseResp")
    	@RpcFieldTag(id = 255)
    	public PB_Base.BaseResp baseResp;

    	@Override
    	public Object clone() throws CloneNotSupportedException {
    		return super.clone();
    	}

      @Override
      public boolean equals(Object obj) {
        if (obj == this) {
          return true;
        }
        if (obj instanceof PB_H_EI_COMMUNITY.GetPostCommentResp) {
          PB_H_EI_COMMUNITY.GetPostCommentResp
              that = (PB_H_EI_COMMUNITY.GetPostCommentResp) obj;
          // A null comment equals only another null comment; otherwise the nested message's own equals
          // decides.
          if (this.comment == null ? that.comment != null : !this.comment.equals(that.comment)) {
            return false;
          }
          return this.baseResp == null ? that.baseResp == null : this.baseResp.equals(that.baseResp);
        }
        return super.equals(obj);
      }

      @Override
      public int hashCode() {
        int result = 0;
        // Null members hash as 0, so a response with both fields null hashes to 0.
        result = 31 * result + (this.comment == null ? 0 : this.comment.hashCode());
        result = 31 * result + (this.baseResp == null ? 0 : this.baseResp.hashCode());
        return result;
      }
    }

    @RpcKeep
    public static final class GetPostDetailReq implements Serializable, Cloneable {
    	private static final long serialVersionUID = 0L;

    	@RpcFieldTag(id = 1)
    	public long postID;

    	@NameAlias("BaseReq")
    	@RpcFieldTag(id = 255)
    	public PB_Base.BaseReq baseReq;

    	@Override
    	public Object clone() throws CloneNotSupportedException {
    		return super.clone();
    	}

      @Override
      public boolean equals(Object obj) {
        if (obj == this) {
          return true;
        }
        if (obj instanceof PB_H_EI_COMMUNITY.GetPostDetailReq) {
          PB_H_EI_COMMUNITY.GetPostDetailReq
              that = (PB_H_EI_COMMUNITY.GetPostDetailReq) obj;
          if (this.postID != that.postID) {
            return false;
          }
          return this.baseReq == null ? that.baseReq == null : this.baseReq.equals(that.baseReq);
        }
        // Only reached for null or a different type, where Object.equals returns false.
        return super.equals(obj);
      }

      @Override
      public int hashCode() {
        int result = 0;
        // Example: postID 1 with a null baseReq hashes to 31 * 1 = 31. Equal requests give the same
        // value only while both methods cover the same fields.
        result = 31 * result + ((int)(this.postID ^ (this.postID >>> 32)));
        result = 31 * result + (this.baseReq == null ? 0 : this.baseReq.hashCode());
        return result;
      }
    }

    @RpcKeep
    public static final class GetPostDetailResp implements Serializable, Cloneable {
    	private static final long serialVersionUID = 0L;

    	@RpcFieldTag(id = 1)
    	public long nowTime;

    	@RpcFieldTag(id = 2)
    	public PB_H_EI_COMMUNITY.PostInfo postInfo;

    	/**
    	 * Keys are Long, so a lookup with an int argument boxes to Integer and never matches.
    	 */
    	@RpcFieldTag(id = 3)
    	public Map<Long, PB_H_EI_COMMUNITY.CommunityUserInfo> userInfoMap;

    	@NameAlias("BaseResp")
    	@RpcFieldTag(id = 255)
    	public PB_Base.BaseResp baseResp;

    	@Override
    	public Object clone() throws CloneNotSupportedException {
    		return super.clone();
    	}

      @Override
      public boolean equals(Object obj) {
        if (obj == this) {
          return true;
        }
        if (obj instanceof PB_H_EI_COMMUNITY.GetPostDetailResp) {
          PB_H_EI_COMMUNITY.GetPostDetailResp
              that = (PB_H_EI_COMMUNITY.GetPostDetailResp) obj;
          if (this.nowTime != that.nowTime) {
            return false;
          }
          if (this.postInfo == null ? that.postInfo != null : !this.postInfo.equals(that.postInfo)) {
            return false;
          }
          // Map.equals compares entries regardless of order, so two maps with the same pairs are equal
          // whatever their implementation.
          if (this.userInfoMap == null ? that.userInfoMap != null : !this.userInfoMap.equals(that
              .userInfoMap)) {
            return false;
          }
          return this.baseResp == null ? that.baseResp == null : this.baseResp.equals(that.baseResp);
        }
        return super.equals(obj);
      }

      @Override
      public int hashCode() {
        int result = 0;
        result = 31 * result + ((int)(this.nowTime ^ (this.nowTime >>> 32)));
        result = 31 * result + (this.postInfo == null ? 0 : this.postInfo.hashCode());
        result = 31 * result + (this.userInfoMap == null ? 0 : this.userInfoMap.hashCode());
        result = 31 * result + (this.baseResp == null ? 0 : this.baseResp.hashCode());
        return result;
      }
    }

    @RpcKeep
    public static final class GetRemainVoteTimesReq implements Serializable, Cloneable {
    	private static final long serialVersionUID = 0L;

    	@NameAlias("BaseReq")
    	@RpcFieldTag(id = 255)
    	public PB_Base.BaseReq baseReq;

    	@Override
    	public Object clone() throws CloneNotSupportedException {
    		return super.clone();
    	}

      @Override
      public boolean equals(Object obj) {
        if (obj == this) {
          return true;
        }
        if (obj instanceof PB_H_EI_COMMUNITY.GetRemainVoteTimesReq) {
          PB_H_EI_COMMUNITY.GetRemainVoteTimesReq
              that = (PB_H_EI_COMMUNITY.GetRemainVoteTimesReq) obj;
          return this.baseReq == null ? that.baseReq == null : this.baseReq.equals(that.baseReq);
        }
        return super.equals(obj);
      }

      @Override
      public int hashCode() {
        int result = 0;
        result = 31 * result + (this.baseReq == null ? 0 : this.baseReq.hashCode());
        return result;
      }
    }

    /**
     * Response holding a vote count pair and the common base response. All fields are public and are
     * read and written directly.
     */
    @RpcKeep
    public static final class GetRemainVoteTimesResp implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(id = 255)
        @NameAlias("BaseResp")
        public PB_Base.BaseResp baseResp;
        @RpcFieldTag(id = 1)
        public int totalTimes;
        @RpcFieldTag(id = 2)
        public int remainTimes;
        /**
         * Object.clone makes a shallow copy, so the clone shares the same baseResp instance as the
         * original.
         */
        @Override public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }
        @Override public boolean equals(Object value) {
            if (value == this) {
                return true;
            }
            // Object.equals is identity, and identity was already ruled out above, so null or any
            // other type gives false.
            if (!(value instanceof PB_H_EI_COMMUNITY.GetRemainVoteTimesResp)) {
                return super.equals(value);
            }
            PB_H_EI_COMMUNITY.GetRemainVoteTimesResp o = (PB_H_EI_COMMUNITY.GetRemainVoteTimesResp) value;
            if (this.totalTimes != o.totalTimes) {
                return false;
            }
            if (this.remainTimes != o.remainTimes) {
                return false;
            }
            if (this.baseResp == null ? o.baseResp != this.baseResp : !this.baseResp.equals(o.baseResp)) {
                return false;
            }
                return true;
            }
        @Override public int hashCode() {
            int result = 0;
            // For example, totalTimes 3, remainTimes 1 and a null baseResp give ((3*31)+1)*31 = 2914.
            result = result * 31 + this.totalTimes;
            result = result * 31 + this.remainTimes;
            result = result * 31 + (this.baseResp == null ? 0 : this.baseResp.hashCode());
            return result;
        }
    }

    /**
     * Paged request for replies. Tag id 4 is not used here, so the ids go from 3 to 5.
     */
    @RpcKeep
    public static final class GetReplyListReq implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(id = 255)
        @NameAlias("BaseReq")
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(id = 1)
        public long commentID;
        @RpcFieldTag(id = 2)
        public long postID;
        @RpcFieldTag(id = 3)
        public long userID;
        @RpcFieldTag(id = 5)
        public long pageNum;
        @RpcFieldTag(id = 6)
        public long pageSize;
        /**
         * Shallow copy: the clone and the original share baseReq.
         */
        @Override public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }
        @Override public boolean equals(Object value) {
            if (value == this) {
                return true;
            }
            if (!(value instanceof PB_H_EI_COMMUNITY.GetReplyListReq)) {
                return super.equals(value);
            }
            PB_H_EI_COMMUNITY.GetReplyListReq o = (PB_H_EI_COMMUNITY.GetReplyListReq) value;
            if (this.commentID != o.commentID) {
                return false;
            }
            if (this.postID != o.postID) {
                return false;
            }
            if (this.userID != o.userID) {
                return false;
            }
            if (this.pageNum != o.pageNum) {
                return false;
            }
            if (this.pageSize != o.pageSize) {
                return false;
            }
            // A null baseReq equals only another null baseReq.
            if (this.baseReq == null ? o.baseReq != this.baseReq : !this.baseReq.equals(o.baseReq)) {
                return false;
            }
                return true;
            }
        @Override public int hashCode() {
            int result = 0;
            // The shift binds tighter than the XOR, which folds the high word into the low one as
            // Long.hashCode does. For example, 0x100000005 becomes 5 ^ 1 = 4.
            result = result * 31 + (int) (this.commentID ^ this.commentID >>> 32);
            result = result * 31 + (int) (this.postID ^ this.postID >>> 32);
            result = result * 31 + (int) (this.userID ^ this.userID >>> 32);
            result = result * 31 + (int) (this.pageNum ^ this.pageNum >>> 32);
            result = result * 31 + (int) (this.pageSize ^ this.pageSize >>> 32);
            // The hash uses exactly the fields equals compares, so equal requests always hash alike.
            result = result * 31 + (this.baseReq == null ? 0 : this.baseReq.hashCode());
            return result;
        }
    }

    /**
     * One page of replies with a total count, a more-pages flag, and user info keyed by Long id.
     */
    @RpcKeep
    public static final class GetReplyListResp implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(id = 255)
        @NameAlias("BaseResp")
        public PB_Base.BaseResp baseResp;
        @RpcFieldTag(id = 1, tag = RpcFieldTag.Tag.REPEATED)
        public List<PB_H_EI_COMMUNITY.Comment> replyList;
        @RpcFieldTag(id = 2)
        public long totalCount;
        @RpcFieldTag(id = 3)
        public boolean hasMore;
        @RpcFieldTag(id = 4)
        public Map<Long, PB_H_EI_COMMUNITY.CommunityUserInfo> userInfoMap;
        /**
         * Shallow copy: replyList, userInfoMap and baseResp are the same objects in the clone, so a
         * change to one is seen through both.
         */
        @Override public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }
        @Override public boolean equals(Object value) {
            if (value == this) {
                return true;
            }
            if (!(value instanceof PB_H_EI_COMMUNITY.GetReplyListResp)) {
                return super.equals(value);
            }
            PB_H_EI_COMMUNITY.GetReplyListResp o = (PB_H_EI_COMMUNITY.GetReplyListResp) value;
            // List equality depends on order. The map comparison below ignores entry order.
            if (this.replyList == null ? o.replyList != this.replyList : !this.replyList.equals(o.replyList)) {
                return false;
            }
            if (this.totalCount != o.totalCount) {
                return false;
            }
            if (this.hasMore != o.hasMore) {
                return false;
            }
            if (this.userInfoMap == null ? o.userInfoMap != this.userInfoMap : !this.userInfoMap.equals(o.userInfoMap)) {
                return false;
            }
            if (this.baseResp == null ? o.baseResp != this.baseResp : !this.baseResp.equals(o.baseResp)) {
                return false;
        }
            return true;
        }

        @Override public int hashCode() {
            int result = 0;
            result = result * 31 + (this.replyList == null ? 0 : this.replyList.hashCode());
            result = result * 31 + (int) (this.totalCount ^ this.totalCount >>> 32);
            // false adds 0 and true adds 1, which differs from Boolean.hashCode's values.
            result = result * 31 + (this.hasMore ? 1 : 0);
            result = result * 31 + (this.userInfoMap == null ? 0 : this.userInfoMap.hashCode());
            result = result * 31 + (this.baseResp == null ? 0 : this.baseResp.hashCode());
            return result;
        }
    }

    /**
     * Request for report reasons selected by an int reasonType. The base request sits at tag id 255.
     */
    @RpcKeep
    public static final class GetReportReasonReq implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(id = 255)
        @NameAlias("BaseReq")
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(id = 1)
        public int reasonType;
        @Override public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }
        @Override public boolean equals(Object value) {
            if (value == this) {
                return true;
            }
            // This falls back to identity, which is already false here, so null and other types never
            // match.
            if (!(value instanceof PB_H_EI_COMMUNITY.GetReportReasonReq)) {
                return super.equals(value);
            }
            PB_H_EI_COMMUNITY.GetReportReasonReq o = (PB_H_EI_COMMUNITY.GetReportReasonReq) value;
            if (this.reasonType != o.reasonType) {
                return false;
            }
            if (this.baseReq == null ? o.baseReq != this.baseReq : !this.baseReq.equals(o.baseReq)) {
                return false;
            }
                return true;
            }
        @Override public int hashCode() {
            int result = 0;
            // An int field enters the hash unchanged. reasonType 2 with a null baseReq gives 2*31 =
            // 62.
            result = result * 31 + this.reasonType;
            result = result * 31 + (this.baseReq == null ? 0 : this.baseReq.hashCode());
            return result;
        }
    }

    /**
     * Report reasons, kept in list order, plus the base response.
     */
    @RpcKeep
    public static final class GetReportReasonResp implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(id = 1, tag = RpcFieldTag.Tag.REPEATED)
        public List<PB_H_EI_COMMUNITY.reportReasonItem> reason;
        @RpcFieldTag(id = 255)
        @NameAlias("BaseResp")
        public PB_Base.BaseResp baseResp;
        /**
         * Shallow copy: the reason list is shared, so adding to one list adds to both.
         */
        @Override public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }
        @Override public boolean equals(Object value) {
            if (value == this) {
                return true;
            }
            if (!(value instanceof PB_H_EI_COMMUNITY.GetReportReasonResp)) {
                return super.equals(value);
            }
            PB_H_EI_COMMUNITY.GetReportReasonResp o = (PB_H_EI_COMMUNITY.GetReportReasonResp) value;
            // Two null lists are equal, but a null list and an empty list are not.
            if (this.reason == null ? o.reason != this.reason : !this.reason.equals(o.reason)) {
                return false;
            }
            if (this.baseResp == null ? o.baseResp != this.baseResp : !this.baseResp.equals(o.baseResp)) {
                return false;
        }
            return true;
        }

        @Override public int hashCode() {
            int result = 0;
            // A null list adds 0, while an empty list adds List.hashCode's 1. Null and empty therefore
            // hash differently, which matches equals.
            result = result * 31 + (this.reason == null ? 0 : this.reason.hashCode());
            result = result * 31 + (this.baseResp == null ? 0 : this.baseResp.hashCode());
            return result;
        }
    }

    /**
     * Request with no fields of its own besides the base request.
     */
    @RpcKeep
    public static final class GetTopPostListReq implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(id = 255)
        @NameAlias("BaseReq")
        public PB_Base.BaseReq baseReq;
        @Override public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }
        @Override public boolean equals(Object value) {
            if (value == this) {
                return true;
            }
            if (!(value instanceof PB_H_EI_COMMUNITY.GetTopPostListReq)) {
                return super.equals(value);
            }
            PB_H_EI_COMMUNITY.GetTopPostListReq o = (PB_H_EI_COMMUNITY.GetTopPostListReq) value;
            // Two instances are equal exactly when their baseReq values are equal or both null.
            if (this.baseReq == null ? o.baseReq != this.baseReq : !this.baseReq.equals(o.baseReq)) {
                return false;
        }
            return true;
        }

        @Override public int hashCode() {
            int result = 0;
            // With a null baseReq the whole hash is 0.
            result = result * 31 + (this.baseReq == null ? 0 : this.baseReq.hashCode());
            return result;
        }
    }

    /**
     * Carries only the base request, so equality and hash depend on baseReq alone.
     */
    @RpcKeep
    public static final class GetUserCreateTimesReq implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(id = 255)
        @NameAlias("BaseReq")
        public PB_Base.BaseReq baseReq;
        /**
         * Shallow copy that shares baseReq with the original.
         */
        @Override public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }
        @Override public boolean equals(Object value) {
            if (value == this) {
                return true;
            }
            if (!(value instanceof PB_H_EI_COMMUNITY.GetUserCreateTimesReq)) {
                return super.equals(value);
            }
            PB_H_EI_COMMUNITY.GetUserCreateTimesReq o = (PB_H_EI_COMMUNITY.GetUserCreateTimesReq) value;
            if (this.baseReq == null ? o.baseReq != this.baseReq : !this.baseReq.equals(o.baseReq)) {
                return false;
        }
            return true;
        }

        @Override public int hashCode() {
            int result = 0;
            // Every instance without a baseReq hashes to 0.
            result = result * 31 + (this.baseReq == null ? 0 : this.baseReq.hashCode());
            return result;
        }
    }

    /**
     * Batch lookup request keyed by user ids.
     */
    @RpcKeep
    public static final class GetUserInfoByUIDsReq implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;
        /**
         * Order and duplicates are kept as given. equals compares the ids in order, so [1,2] and [2,1]
         * are different requests.
         */
        @RpcFieldTag(id = 1, tag = RpcFieldTag.Tag.REPEATED)
        public List<Long> userIDs;
        @RpcFieldTag(id = 255)
        @NameAlias("BaseReq")
        public PB_Base.BaseReq baseReq;
        /**
         * Shallow copy: the userIDs list is shared with the original.
         */
        @Override public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }
        @Override public boolean equals(Object value) {
            if (value == this) {
                return true;
            }
            if (!(value instanceof PB_H_EI_COMMUNITY.GetUserInfoByUIDsReq)) {
                return super.equals(value);
            }
            PB_H_EI_COMMUNITY.GetUserInfoByUIDsReq o = (PB_H_EI_COMMUNITY.GetUserInfoByUIDsReq) value;
            if (this.userIDs == null ? o.userIDs != this.userIDs : !this.userIDs.equals(o.userIDs)) {
                return false;
            }
            if (this.baseReq == null ? o.baseReq != this.baseReq : !this.baseReq.equals(o.baseReq)) {
                return false;
        }
            return true;
        }

        @Override public int hashCode() {
            int result = 0;
            // A null list hashes as 0, while an empty list hashes as 1.
            result = result * 31 + (this.userIDs == null ? 0 : this.userIDs.hashCode());
            result = result * 31 + (this.baseReq == null ? 0 : this.baseReq.hashCode());
            return result;
        }
    }

    /**
     * Batch of user info records plus the base response.
     */
    @RpcKeep
    public static final class GetUserInfoByUIDsResp implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(id = 1, tag = RpcFieldTag.Tag.REPEATED)
        public List<PB_H_EI_COMMUNITY.CommunityUserInfo> userInfos;
        @RpcFieldTag(id = 255)
        @NameAlias("BaseResp")
        public PB_Base.BaseResp baseResp;
        /**
         * Shallow copy: userInfos and baseResp are shared with the original.
         */
        @Override public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }
        @Override public boolean equals(Object value) {
            if (value == this) {
                return true;
            }
            if (!(value instanceof PB_H_EI_COMMUNITY.GetUserInfoByUIDsResp)) {
                return super.equals(value);
            }
            PB_H_EI_COMMUNITY.GetUserInfoByUIDsResp o = (PB_H_EI_COMMUNITY.GetUserInfoByUIDsResp) value;
            // Element comparison goes through the user info class's equals, in list order. A null list
            // equals only another null list, never an empty one.
            if (this.userInfos == null ? o.userInfos != this.userInfos : !this.userInfos.equals(o.userInfos)) {
                return false;
            }
            if (this.baseResp == null ? o.baseResp != this.baseResp : !this.baseResp.equals(o.baseResp)) {
                return false;
        }
            return true;
        }

        @Override public int hashCode() {
            int result = 0;
            // Null and empty lists contribute different values, 0 and 1.
            result = result * 31 + (this.userInfos == null ? 0 : this.userInfos.hashCode());
            result = result * 31 + (this.baseResp == null ? 0 : this.baseResp.hashCode());
            return result;
        }
    }

    /**
     * Message with only the base request; equality and hash depend on baseReq alone.
     */
    @RpcKeep
    public static final class GetUserJoinTimesReq implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(id = 255)
        @NameAlias("BaseReq")
        public PB_Base.BaseReq baseReq;
        @Override public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }
        @Override public boolean equals(Object value) {
            if (value == this) {
                return true;
            }
            // Identity fallback, already known false here, so null and foreign types compare unequal.
            if (!(value instanceof PB_H_EI_COMMUNITY.GetUserJoinTimesReq)) {
                return super.equals(value);
            }
            PB_H_EI_COMMUNITY.GetUserJoinTimesReq o = (PB_H_EI_COMMUNITY.GetUserJoinTimesReq) value;
            if (this.baseReq == null ? o.baseReq != this.baseReq : !this.baseReq.equals(o.baseReq)) {
                return false;
        }
            return true;
        }

        @Override public int hashCode() {
            int result = 0;
            // A null baseReq makes the hash 0.
            result = result * 31 + (this.baseReq == null ? 0 : this.baseReq.hashCode());
            return result;
        }
    }

    /**
     * Request carrying only the base request.
     */
    @RpcKeep
    public static final class HasCreatedPostReq implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(id = 255)
        @NameAlias("BaseReq")
        public PB_Base.BaseReq baseReq;
        @Override public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }
        @Override public boolean equals(Object value) {
            if (value == this) {
                return true;
            }
            // Object.equals is identity, so this returns false for null and for other types.
            if (!(value instanceof PB_H_EI_COMMUNITY.HasCreatedPostReq)) {
                return super.equals(value);
            }
            PB_H_EI_COMMUNITY.HasCreatedPostReq o = (PB_H_EI_COMMUNITY.HasCreatedPostReq) value;
            if (this.baseReq == null ? o.baseReq != this.baseReq : !this.baseReq.equals(o.baseReq)) {
                return false;
        }
            return true;
        }

        @Override public int hashCode() {
            int result = 0;
            // All instances with no baseReq share hash 0.
            result = result * 31 + (this.baseReq == null ? 0 : this.baseReq.hashCode());
            return result;
        }
    }

    /**
     * Response carrying a single boolean flag plus the base response.
     */
    @RpcKeep
    public static final class HasCreatedPostResp implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(id = 255)
        @NameAlias("BaseResp")
        public PB_Base.BaseResp baseResp;
        @RpcFieldTag(id = 1)
        public boolean isExist;
        @Override public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }
        @Override public boolean equals(Object value) {
            if (value == this) {
                return true;
            }
            if (!(value instanceof PB_H_EI_COMMUNITY.HasCreatedPostResp)) {
                return super.equals(value);
            }
            PB_H_EI_COMMUNITY.HasCreatedPostResp o = (PB_H_EI_COMMUNITY.HasCreatedPostResp) value;
            // The primitive flag is compared before the baseResp equals call.
            if (this.isExist != o.isExist) {
                return false;
            }
            if (this.baseResp == null ? o.baseResp != this.baseResp : !this.baseResp.equals(o.baseResp)) {
                return false;
        }
            return true;
        }

        @Override public int hashCode() {
            int result = 0;
            // true adds 1 and false adds 0. With isExist true and a null baseResp the hash is 31.
            result = result * 31 + (this.isExist ? 1 : 0);
            result = result * 31 + (this.baseResp == null ? 0 : this.baseResp.hashCode());
            return result;
        }
    }

    /**
     * Shallow clone: a copy shares baseReq with the original. equals and hashCode cover all four
     * tagged fields.
     */
    @RpcKeep
    public static final class SelectBestAnswerReq implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(id = 1)
        public long postID;
        @RpcFieldTag(id = 2)
        public long commentID;
        @RpcFieldTag(id = 3)
        public boolean isVote;
        @NameAlias("BaseReq")
        @RpcFieldTag(id = 255)
        public PB_Base.BaseReq baseReq;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object other) {
            if (other == this) {
                return true;
            }
            // Null or any other type reaches Object.equals, which is an identity check, so the result
            // is false.
            if (!(other instanceof PB_H_EI_COMMUNITY.SelectBestAnswerReq)) {
                return super.equals(other);
            }
            PB_H_EI_COMMUNITY.SelectBestAnswerReq another = (PB_H_EI_COMMUNITY.SelectBestAnswerReq) other;
            if (this.postID != another.postID) {
                return false;
            }
            if (this.commentID != another.commentID) {
                return false;
            }
            if (this.isVote != another.isVote) {
                return false;
            }
            if (this.baseReq == null ? another.baseReq != null : !this.baseReq.equals(another.baseReq)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            long _postID = this.postID;
            // The shift binds before the XOR, so the high half folds into the low: postID 2^32 + 1
            // gives 1 ^ 1 = 0.
            result += (int)(_postID ^ _postID >>> 32);
            result *= 31;
            long _commentID = this.commentID;
            result += (int)(_commentID ^ _commentID >>> 32);
            result *= 31;
            // Adds 1 or 0, not the 1231/1237 that Boolean.hashCode would give.
            result += this.isVote ? 1 : 0;
            result *= 31;
            result += this.baseReq != null ? this.baseReq.hashCode() : 0;
            return result;
        }
    }

    /**
     * Response with reward figures. Clone is shallow, so copies share rewardConf and baseResp.
     */
    @RpcKeep
    public static final class SelectBestAnswerResp implements Serializable, Cloneable {
        /**
         * A fixed id stops Java serialization from rejecting older streams when fields are added or
         * removed.
         */
        private static final long serialVersionUID = 0L;
        @NameAlias("RewardPoints")
        @RpcFieldTag(id = 1)
        public long rewardPoints;
        @RpcFieldTag(id = 2)
        public PB_H_EI_COMMUNITY.PostChoiceBestAnswerReward rewardConf;
        @RpcFieldTag(id = 3)
        public long rewardStep;
        @NameAlias("BaseResp")
        @RpcFieldTag(id = 255)
        public PB_Base.BaseResp baseResp;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object other) {
            if (other == this) {
                return true;
            }
            if (!(other instanceof PB_H_EI_COMMUNITY.SelectBestAnswerResp)) {
                return super.equals(other);
            }
            PB_H_EI_COMMUNITY.SelectBestAnswerResp another = (PB_H_EI_COMMUNITY.SelectBestAnswerResp) other;
            if (this.rewardPoints != another.rewardPoints) {
                return false;
            }
            // Two null rewardConf values count as equal. A null never equals a set one.
            if (this.rewardConf == null ? another.rewardConf != null : !this.rewardConf.equals(another.rewardConf)) {
                return false;
            }
            if (this.rewardStep != another.rewardStep) {
                return false;
            }
            if (this.baseResp == null ? another.baseResp != null : !this.baseResp.equals(another.baseResp)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Each step adds one field and then multiplies by 31, so order matters: swapping the
            // rewardPoints and rewardStep values changes the hash.
            int result = 0;
            long _rewardPoints = this.rewardPoints;
            result += (int)(_rewardPoints ^ _rewardPoints >>> 32);
            result *= 31;
            result += this.rewardConf != null ? this.rewardConf.hashCode() : 0;
            result *= 31;
            long _rewardStep = this.rewardStep;
            result += (int)(_rewardStep ^ _rewardStep >>> 32);
            result *= 31;
            result += this.baseResp != null ? this.baseResp.hashCode() : 0;
            return result;
        }
    }

    /**
     * Five int settings, all primitive, so clone gives a fully independent copy.
     */
    @RpcKeep
    public static final class ShowLineLimit implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;
        @NameAlias("PostList")
        @RpcFieldTag(id = 1)
        public int postList;
        @NameAlias("PostDetail")
        @RpcFieldTag(id = 2)
        public int postDetail;
        @NameAlias("CommentList")
        @RpcFieldTag(id = 3)
        public int commentList;
        @NameAlias("CommentDetail")
        @RpcFieldTag(id = 4)
        public int commentDetail;
        @NameAlias("ReplyList")
        @RpcFieldTag(id = 5)
        public int replyList;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object other) {
            if (other == this) {
                return true;
            }
            // Null or another type ends in Object.equals, an identity check, so the result is false.
            if (!(other instanceof PB_H_EI_COMMUNITY.ShowLineLimit)) {
                return super.equals(other);
            }
            PB_H_EI_COMMUNITY.ShowLineLimit another = (PB_H_EI_COMMUNITY.ShowLineLimit) other;
            if (this.postList != another.postList) {
                return false;
            }
            if (this.postDetail != another.postDetail) {
                return false;
            }
            if (this.commentList != another.commentList) {
                return false;
            }
            if (this.commentDetail != another.commentDetail) {
                return false;
            }
            if (this.replyList != another.replyList) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Fields enter in declaration order with a factor of 31 between them. postList 1 with the
            // rest 0 gives 31^4 = 923521.
            int result = 0;
            // Int values are added unchanged, and overflow wraps silently under int arithmetic.
            result += this.postList;
            result *= 31;
            result += this.postDetail;
            result *= 31;
            result += this.commentList;
            result *= 31;
            result += this.commentDetail;
            result *= 31;
            result += this.replyList;
            return result;
        }
    }

    /**
     * Request naming one user id. Clone is shallow, so the copy shares baseReq.
     */
    @RpcKeep
    public static final class UnBlockUserReq implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(id = 1)
        public long blockUserID;
        @NameAlias("BaseReq")
        @RpcFieldTag(id = 255)
        public PB_Base.BaseReq baseReq;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object other) {
            if (other == this) {
                return true;
            }
            if (!(other instanceof PB_H_EI_COMMUNITY.UnBlockUserReq)) {
                return super.equals(other);
            }
            PB_H_EI_COMMUNITY.UnBlockUserReq another = (PB_H_EI_COMMUNITY.UnBlockUserReq) other;
            if (this.blockUserID != another.blockUserID) {
                return false;
            }
            // A null baseReq equals only another null one.
            if (this.baseReq == null ? another.baseReq != null : !this.baseReq.equals(another.baseReq)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            long _blockUserID = this.blockUserID;
            // The long is folded as high half XOR low half: blockUserID 0 and -1 both contribute 0.
            result += (int)(_blockUserID ^ _blockUserID >>> 32);
            result *= 31;
            result += this.baseReq != null ? this.baseReq.hashCode() : 0;
            return result;
        }
    }

    /**
     * Holds only baseResp, so equality and hash depend on that one reference alone.
     */
    @RpcKeep
    public static final class UnBlockUserResp implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;
        @NameAlias("BaseResp")
        @RpcFieldTag(id = 255)
        public PB_Base.BaseResp baseResp;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object other) {
            if (other == this) {
                return true;
            }
            // Null or another type falls to Object.equals, an identity check, so the result is false.
            if (!(other instanceof PB_H_EI_COMMUNITY.UnBlockUserResp)) {
                return super.equals(other);
            }
            PB_H_EI_COMMUNITY.UnBlockUserResp another = (PB_H_EI_COMMUNITY.UnBlockUserResp) other;
            if (this.baseResp == null ? another.baseResp != null : !this.baseResp.equals(another.baseResp)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            // A null baseResp hashes to 0, so every such instance shares hash 0.
            result += this.baseResp != null ? this.baseResp.hashCode() : 0;
            return result;
        }
    }

    /**
     * Request pairing a post id with an int visibility status. Clone is shallow and shares baseReq.
     */
    @RpcKeep
    public static final class UpdatePostReq implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(id = 1)
        public long postID;
        @RpcFieldTag(id = 2)
        public int postVisibilityStatus;
        @NameAlias("BaseReq")
        @RpcFieldTag(id = 255)
        public PB_Base.BaseReq baseReq;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object other) {
            if (other == this) {
                return true;
            }
            if (!(other instanceof PB_H_EI_COMMUNITY.UpdatePostReq)) {
                return super.equals(other);
            }
            PB_H_EI_COMMUNITY.UpdatePostReq another = (PB_H_EI_COMMUNITY.UpdatePostReq) other;
            if (this.postID != another.postID) {
                return false;
            }
            if (this.postVisibilityStatus != another.postVisibilityStatus) {
                return false;
            }
            if (this.baseReq == null ? another.baseReq != null : !this.baseReq.equals(another.baseReq)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            long _postID = this.postID;
            // postID folds its two halves by XOR before the cast keeps the low 32 bits.
            result += (int)(_postID ^ _postID >>> 32);
            result *= 31;
            // The status is added unchanged and is not checked here, so any int value hashes and
            // compares normally.
            result += this.postVisibilityStatus;
            result *= 31;
            result += this.baseReq != null ? this.baseReq.hashCode() : 0;
            return result;
        }
    }

    /**
     * Carries only baseResp. Two instances are equal when their baseResp values are equal or both
     * null.
     */
    @RpcKeep
    public static final class UpdatePostResp implements Serializable, Cloneable {
        /**
         * A fixed id, so Java serialization does not reject older streams when fields change.
         */
        private static final long serialVersionUID = 0L;
        @NameAlias("BaseResp")
        @RpcFieldTag(id = 255)
        public PB_Base.BaseResp baseResp;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object other) {
            if (other == this) {
                return true;
            }
            if (!(other instanceof PB_H_EI_COMMUNITY.UpdatePostResp)) {
                return super.equals(other);
            }
            PB_H_EI_COMMUNITY.UpdatePostResp another = (PB_H_EI_COMMUNITY.UpdatePostResp) other;
            if (this.baseResp == null ? another.baseResp != null : !this.baseResp.equals(another.baseResp)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result += this.baseResp != null ? this.baseResp.hashCode() : 0;
            return result;
        }
    }

    /**
     * Three int settings. This class enforces no ordering between start and end.
     */
    @RpcKeep
    public static final class VoteBestAnswerConfig implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;
        @NameAlias("Start")
        @RpcFieldTag(id = 1)
        public int start;
        @NameAlias("End")
        @RpcFieldTag(id = 2)
        public int end;
        @NameAlias("PointAmount")
        @RpcFieldTag(id = 3)
        public int pointAmount;

        /**
         * All fields are primitive, so clone gives an independent copy.
         */
        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object other) {
            if (other == this) {
                return true;
            }
            if (!(other instanceof PB_H_EI_COMMUNITY.VoteBestAnswerConfig)) {
                return super.equals(other);
            }
            PB_H_EI_COMMUNITY.VoteBestAnswerConfig another = (PB_H_EI_COMMUNITY.VoteBestAnswerConfig) other;
            if (this.start != another.start) {
                return false;
            }
            if (this.end != another.end) {
                return false;
            }
            if (this.pointAmount != another.pointAmount) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // With start 1, end 2 and pointAmount 3, the hash is (1*31 + 2)*31 + 3 = 1026.
            int result = 0;
            result += this.start;
            result *= 31;
            result += this.end;
            result *= 31;
            result += this.pointAmount;
            return result;
        }
    }

    /**
     * Request naming a post and a comment. A shallow clone shares baseReq.
     */
    @RpcKeep
    public static final class VoteCommentReq implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(id = 1)
        public long postID;
        @RpcFieldTag(id = 2)
        public long commentID;
        @NameAlias("BaseReq")
        @RpcFieldTag(id = 255)
        public PB_Base.BaseReq baseReq;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object other) {
            if (other == this) {
                return true;
            }
            if (!(other instanceof PB_H_EI_COMMUNITY.VoteCommentReq)) {
                return super.equals(other);
            }
            PB_H_EI_COMMUNITY.VoteCommentReq another = (PB_H_EI_COMMUNITY.VoteCommentReq) other;
            if (this.postID != another.postID) {
                return false;
            }
            if (this.commentID != another.commentID) {
                return false;
            }
            // A null baseReq equals only another null one.
            if (this.baseReq == null ? another.baseReq != null : !this.baseReq.equals(another.baseReq)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Swapping the postID and commentID values gives a different hash, because each earlier
            // term is scaled by 31 again.
            int result = 0;
            long _postID = this.postID;
            result += (int)(_postID ^ _postID >>> 32);
            result *= 31;
            // Each id folds high XOR low, so commentID 2^32 + 1 contributes 0.
            long _commentID = this.commentID;
            result += (int)(_commentID ^ _commentID >>> 32);
            result *= 31;
            result += this.baseReq != null ? this.baseReq.hashCode() : 0;
            return result;
        }
    }

    /**
     * Response with two long counters. equals compares both counters and baseResp, and a null equals
     * only a null.
     */
    @RpcKeep
    public static final class VoteCommentResp implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;
        @NameAlias("VoteCount")
        @RpcFieldTag(id = 1)
        public long voteCount;
        @NameAlias("RemainVoteTime")
        @RpcFieldTag(id = 2)
        public long remainVoteTime;
        @NameAlias("BaseResp")
        @RpcFieldTag(id = 255)
        public PB_Base.BaseResp baseResp;

        /**
         * Shallow: the copy shares the same baseResp object.
         */
        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object other) {
            if (other == this) {
                return true;
            }
            if (!(other instanceof PB_H_EI_COMMUNITY.VoteCommentResp)) {
                return super.equals(other);
            }
            PB_H_EI_COMMUNITY.VoteCommentResp another = (PB_H_EI_COMMUNITY.VoteCommentResp) other;
            if (this.voteCount != another.voteCount) {
                return false;
            }
            if (this.remainVoteTime != another.remainVoteTime) {
                return false;
            }
            if (this.baseResp == null ? another.baseResp != null : !this.baseResp.equals(another.baseResp)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Each long enters as high XOR low half, then the running sum is scaled by 31. voteCount 1
            // alone gives 1 * 31 * 31 = 961.
            int result = 0;
            long _voteCount = this.voteCount;
            result += (int)(_voteCount ^ _voteCount >>> 32);
            result *= 31;
            long _remainVoteTime = this.remainVoteTime;
            result += (int)(_remainVoteTime ^ _remainVoteTime >>> 32);
            result *= 31;
            result += this.baseResp != null ? this.baseResp.hashCode() : 0;
            return result;
        }
    }

    /**
     * Pairs a text option with a long code. Clone copies the option reference, not the string.
     */
    @RpcKeep
    public static final class reportReasonItem implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(id = 1)
        public String option;
        @RpcFieldTag(id = 2)
        public long code;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object other) {
            if (other == this) {
                return true;
            }
            if (!(other instanceof PB_H_EI_COMMUNITY.reportReasonItem)) {
                return super.equals(other);
            }
            PB_H_EI_COMMUNITY.reportReasonItem another = (PB_H_EI_COMMUNITY.reportReasonItem) other;
            // Two null options are equal. Otherwise String.equals compares them case-sensitively.
            if (this.option == null ? another.option != null : !this.option.equals(another.option)) {
                return false;
            }
            if (this.code != another.code) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            // A null option counts as 0, so the code alone then decides the hash.
            result += this.option != null ? this.option.hashCode() : 0;
            result *= 31;
            long _code = this.code;
            result += (int)(_code ^ _code >>> 32);
            return result;
        }
    }

    // Written from the callers' use: the first commit held no file for these.
    @RpcKeep
    public static final class BestAnswer implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public long userID;
        @RpcFieldTag(id = 2)
        public long commentID;
        @RpcFieldTag(id = 3)
        public int answerType;
        @RpcFieldTag(id = 4)
        public String answerInfo;
        @RpcFieldTag(id = 5)
        public boolean isFake;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_H_EI_COMMUNITY.BestAnswer)) {
                return false;
            }
            PB_H_EI_COMMUNITY.BestAnswer other = (PB_H_EI_COMMUNITY.BestAnswer) o;
            if (this.userID != other.userID) {
                return false;
            }
            if (this.commentID != other.commentID) {
                return false;
            }
            if (this.answerType != other.answerType) {
                return false;
            }
            if (this.answerInfo == null ? other.answerInfo != null : !this.answerInfo.equals(other.answerInfo)) {
                return false;
            }
            if (this.isFake != other.isFake) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + (int) (this.userID ^ (this.userID >>> 32));
            result = result * 31 + (int) (this.commentID ^ (this.commentID >>> 32));
            result = result * 31 + this.answerType;
            result = result * 31 + (this.answerInfo != null ? this.answerInfo.hashCode() : 0);
            result = result * 31 + (this.isFake ? 1 : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class BlockListReq implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public int page;
        @RpcFieldTag(id = 255)
        @NameAlias("BaseReq")
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(id = 2)
        public int size;


        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_H_EI_COMMUNITY.BlockListReq)) {
                return false;
            }
            PB_H_EI_COMMUNITY.BlockListReq other = (PB_H_EI_COMMUNITY.BlockListReq) o;
            if (this.page != other.page) {
                return false;
            }
            if (this.baseReq == null ? other.baseReq != null : !this.baseReq.equals(other.baseReq)) {
                return false;
            }
            if (this.size != other.size) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + this.page;
            result = result * 31 + (this.baseReq != null ? this.baseReq.hashCode() : 0);
            result = result * 31 + this.size;
            return result;
        }
    }

    @RpcKeep
    public static final class BlockListResp implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 255)
        @NameAlias("BaseResp")
        public PB_Base.BaseResp baseResp;
        @RpcFieldTag(id = 1, tag = RpcFieldTag.Tag.REPEATED)
        public List<Long> userIDS;
        @RpcFieldTag(id = 2)
        public boolean hasMore;
        @RpcFieldTag(id = 3)
        public Map<Long, PB_H_EI_COMMUNITY.CommunityUserInfo> userInfoMap;


        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_H_EI_COMMUNITY.BlockListResp)) {
                return false;
            }
            PB_H_EI_COMMUNITY.BlockListResp other = (PB_H_EI_COMMUNITY.BlockListResp) o;
            if (this.baseResp == null ? other.baseResp != null : !this.baseResp.equals(other.baseResp)) {
                return false;
            }
            if (this.userIDS == null ? other.userIDS != null : !this.userIDS.equals(other.userIDS)) {
                return false;
            }
            if (this.hasMore != other.hasMore) {
                return false;
            }
            if (this.userInfoMap == null ? other.userInfoMap != null : !this.userInfoMap.equals(other.userInfoMap)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + (this.baseResp != null ? this.baseResp.hashCode() : 0);
            result = result * 31 + (this.userIDS != null ? this.userIDS.hashCode() : 0);
            result = result * 31 + (this.hasMore ? 1 : 0);
            result = result * 31 + (this.userInfoMap != null ? this.userInfoMap.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class BlockUserReq implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public long blockUserID;
        @RpcFieldTag(id = 2)
        public int page;
        @RpcFieldTag(id = 255)
        @NameAlias("BaseReq")
        public PB_Base.BaseReq baseReq;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_H_EI_COMMUNITY.BlockUserReq)) {
                return false;
            }
            PB_H_EI_COMMUNITY.BlockUserReq other = (PB_H_EI_COMMUNITY.BlockUserReq) o;
            if (this.blockUserID != other.blockUserID) {
                return false;
            }
            if (this.page != other.page) {
                return false;
            }
            if (this.baseReq == null ? other.baseReq != null : !this.baseReq.equals(other.baseReq)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + (int) (this.blockUserID ^ (this.blockUserID >>> 32));
            result = result * 31 + this.page;
            result = result * 31 + (this.baseReq != null ? this.baseReq.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class BlockUserResp implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 255)
        @NameAlias("BaseResp")
        public PB_Base.BaseResp baseResp;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_H_EI_COMMUNITY.BlockUserResp)) {
                return false;
            }
            PB_H_EI_COMMUNITY.BlockUserResp other = (PB_H_EI_COMMUNITY.BlockUserResp) o;
            if (this.baseResp == null ? other.baseResp != null : !this.baseResp.equals(other.baseResp)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + (this.baseResp != null ? this.baseResp.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class Comment implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public long commentID;
        @RpcFieldTag(id = 2)
        public long userID;
        @RpcFieldTag(id = 3)
        public long postID;
        @RpcFieldTag(id = 4)
        public CommentExtra commentExtra;
        @RpcFieldTag(id = 5, tag = RpcFieldTag.Tag.REPEATED)
        public List<CommentImage> commentImgList;
        @RpcFieldTag(id = 6)
        public boolean isHasVote;
        @RpcFieldTag(id = 7)
        public int voteCount;
        @RpcFieldTag(id = 8)
        public String commentText;
        @RpcFieldTag(id = 9)
        public long createTime;
        @RpcFieldTag(id = 10)
        public long replyToUserID;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_H_EI_COMMUNITY.Comment)) {
                return false;
            }
            PB_H_EI_COMMUNITY.Comment other = (PB_H_EI_COMMUNITY.Comment) o;
            if (this.commentID != other.commentID) {
                return false;
            }
            if (this.userID != other.userID) {
                return false;
            }
            if (this.postID != other.postID) {
                return false;
            }
            if (this.commentExtra == null ? other.commentExtra != null : !this.commentExtra.equals(other.commentExtra)) {
                return false;
            }
            if (this.commentImgList == null ? other.commentImgList != null : !this.commentImgList.equals(other.commentImgList)) {
                return false;
            }
            if (this.isHasVote != other.isHasVote) {
                return false;
            }
            if (this.voteCount != other.voteCount) {
                return false;
            }
            if (this.commentText == null ? other.commentText != null : !this.commentText.equals(other.commentText)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + (int) (this.commentID ^ (this.commentID >>> 32));
            result = result * 31 + (int) (this.userID ^ (this.userID >>> 32));
            result = result * 31 + (int) (this.postID ^ (this.postID >>> 32));
            result = result * 31 + (this.commentExtra != null ? this.commentExtra.hashCode() : 0);
            result = result * 31 + (this.commentImgList != null ? this.commentImgList.hashCode() : 0);
            result = result * 31 + (this.isHasVote ? 1 : 0);
            result = result * 31 + this.voteCount;
            result = result * 31 + (this.commentText != null ? this.commentText.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class CommentExtra implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public int answerType;
        @RpcFieldTag(id = 2)
        public boolean isBestAnswer;
        @RpcFieldTag(id = 3)
        public boolean isCanVote;
        @RpcFieldTag(id = 4)
        public boolean isCanConfirm;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_H_EI_COMMUNITY.CommentExtra)) {
                return false;
            }
            return this.answerType == ((PB_H_EI_COMMUNITY.CommentExtra) o).answerType;
        }

        @Override
        public int hashCode() {
            return this.answerType;
        }
    }

    @RpcKeep
    public static final class CommentImage implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public String webUri;
        @RpcFieldTag(id = 2)
        public int width;
        @RpcFieldTag(id = 3)
        public int height;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_H_EI_COMMUNITY.CommentImage)) {
                return false;
            }
            PB_H_EI_COMMUNITY.CommentImage other = (PB_H_EI_COMMUNITY.CommentImage) o;
            if (this.webUri == null ? other.webUri != null : !this.webUri.equals(other.webUri)) {
                return false;
            }
            if (this.width != other.width) {
                return false;
            }
            if (this.height != other.height) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + (this.webUri != null ? this.webUri.hashCode() : 0);
            result = result * 31 + this.width;
            result = result * 31 + this.height;
            return result;
        }
    }

    @RpcKeep
    public static final class CommunityMaterial implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public String openURL;
        @RpcFieldTag(id = 2)
        public String imageURL;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_H_EI_COMMUNITY.CommunityMaterial)) {
                return false;
            }
            PB_H_EI_COMMUNITY.CommunityMaterial other = (PB_H_EI_COMMUNITY.CommunityMaterial) o;
            if (this.openURL == null ? other.openURL != null : !this.openURL.equals(other.openURL)) {
                return false;
            }
            if (this.imageURL == null ? other.imageURL != null : !this.imageURL.equals(other.imageURL)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + (this.openURL != null ? this.openURL.hashCode() : 0);
            result = result * 31 + (this.imageURL != null ? this.imageURL.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class CommunityUserInfo implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public long userID;
        @RpcFieldTag(id = 2)
        public String userName;
        @RpcFieldTag(id = 3)
        public String photo;
        @RpcFieldTag(id = 4)
        public int grade;
        @RpcFieldTag(id = 5)
        public int vipType;
        @RpcFieldTag(id = 6, tag = RpcFieldTag.Tag.REPEATED)
        public List<PB_H_EI_COMMUNITY_EXCITATION.BadgeInfo> latestBadgeList;


        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_H_EI_COMMUNITY.CommunityUserInfo)) {
                return false;
            }
            PB_H_EI_COMMUNITY.CommunityUserInfo other = (PB_H_EI_COMMUNITY.CommunityUserInfo) o;
            if (this.userID != other.userID) {
                return false;
            }
            if (this.userName == null ? other.userName != null : !this.userName.equals(other.userName)) {
                return false;
            }
            if (this.photo == null ? other.photo != null : !this.photo.equals(other.photo)) {
                return false;
            }
            if (this.grade != other.grade) {
                return false;
            }
            if (this.vipType != other.vipType) {
                return false;
            }
            if (this.latestBadgeList == null ? other.latestBadgeList != null : !this.latestBadgeList.equals(other.latestBadgeList)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + (int) (this.userID ^ (this.userID >>> 32));
            result = result * 31 + (this.userName != null ? this.userName.hashCode() : 0);
            result = result * 31 + (this.photo != null ? this.photo.hashCode() : 0);
            result = result * 31 + this.grade;
            result = result * 31 + this.vipType;
            result = result * 31 + (this.latestBadgeList != null ? this.latestBadgeList.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class ComplainBestAnswerReq implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public long postID;
        @RpcFieldTag(id = 2)
        public long userID;
        @RpcFieldTag(id = 255)
        @NameAlias("BaseReq")
        public PB_Base.BaseReq baseReq;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_H_EI_COMMUNITY.ComplainBestAnswerReq)) {
                return false;
            }
            PB_H_EI_COMMUNITY.ComplainBestAnswerReq other = (PB_H_EI_COMMUNITY.ComplainBestAnswerReq) o;
            if (this.postID != other.postID) {
                return false;
            }
            if (this.userID != other.userID) {
                return false;
            }
            if (this.baseReq == null ? other.baseReq != null : !this.baseReq.equals(other.baseReq)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + (int) (this.postID ^ (this.postID >>> 32));
            result = result * 31 + (int) (this.userID ^ (this.userID >>> 32));
            result = result * 31 + (this.baseReq != null ? this.baseReq.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class ComplainBestAnswerResp implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 255)
        @NameAlias("BaseResp")
        public PB_Base.BaseResp baseResp;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_H_EI_COMMUNITY.ComplainBestAnswerResp)) {
                return false;
            }
            PB_H_EI_COMMUNITY.ComplainBestAnswerResp other = (PB_H_EI_COMMUNITY.ComplainBestAnswerResp) o;
            if (this.baseResp == null ? other.baseResp != null : !this.baseResp.equals(other.baseResp)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + (this.baseResp != null ? this.baseResp.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class CreateCommentReq implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public long postID;
        @RpcFieldTag(id = 2)
        public String commentText;
        @RpcFieldTag(id = 3, tag = RpcFieldTag.Tag.REPEATED)
        public List<CommentImage> commentImgList;
        @RpcFieldTag(id = 255)
        @NameAlias("BaseReq")
        public PB_Base.BaseReq baseReq;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_H_EI_COMMUNITY.CreateCommentReq)) {
                return false;
            }
            PB_H_EI_COMMUNITY.CreateCommentReq other = (PB_H_EI_COMMUNITY.CreateCommentReq) o;
            if (this.postID != other.postID) {
                return false;
            }
            if (this.commentText == null ? other.commentText != null : !this.commentText.equals(other.commentText)) {
                return false;
            }
            if (this.commentImgList == null ? other.commentImgList != null : !this.commentImgList.equals(other.commentImgList)) {
                return false;
            }
            if (this.baseReq == null ? other.baseReq != null : !this.baseReq.equals(other.baseReq)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + (int) (this.postID ^ (this.postID >>> 32));
            result = result * 31 + (this.commentText != null ? this.commentText.hashCode() : 0);
            result = result * 31 + (this.commentImgList != null ? this.commentImgList.hashCode() : 0);
            result = result * 31 + (this.baseReq != null ? this.baseReq.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class CreateCommentResp implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 255)
        @NameAlias("BaseResp")
        public PB_Base.BaseResp baseResp;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_H_EI_COMMUNITY.CreateCommentResp)) {
                return false;
            }
            PB_H_EI_COMMUNITY.CreateCommentResp other = (PB_H_EI_COMMUNITY.CreateCommentResp) o;
            if (this.baseResp == null ? other.baseResp != null : !this.baseResp.equals(other.baseResp)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + (this.baseResp != null ? this.baseResp.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class CreatePostReq implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public long questionID;
        @RpcFieldTag(id = 2)
        public String content;
        @RpcFieldTag(id = 3, tag = RpcFieldTag.Tag.REPEATED)
        public List<String> images;
        @RpcFieldTag(id = 4)
        public int postVisibilityStatus;
        @RpcFieldTag(id = 5, tag = RpcFieldTag.Tag.REPEATED)
        public List<String> coins;
        @RpcFieldTag(id = 255)
        @NameAlias("BaseReq")
        public PB_Base.BaseReq baseReq;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_H_EI_COMMUNITY.CreatePostReq)) {
                return false;
            }
            PB_H_EI_COMMUNITY.CreatePostReq other = (PB_H_EI_COMMUNITY.CreatePostReq) o;
            if (this.questionID != other.questionID) {
                return false;
            }
            if (this.content == null ? other.content != null : !this.content.equals(other.content)) {
                return false;
            }
            if (this.images == null ? other.images != null : !this.images.equals(other.images)) {
                return false;
            }
            if (this.postVisibilityStatus != other.postVisibilityStatus) {
                return false;
            }
            if (this.coins == null ? other.coins != null : !this.coins.equals(other.coins)) {
                return false;
            }
            if (this.baseReq == null ? other.baseReq != null : !this.baseReq.equals(other.baseReq)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + (int) (this.questionID ^ (this.questionID >>> 32));
            result = result * 31 + (this.content != null ? this.content.hashCode() : 0);
            result = result * 31 + (this.images != null ? this.images.hashCode() : 0);
            result = result * 31 + this.postVisibilityStatus;
            result = result * 31 + (this.coins != null ? this.coins.hashCode() : 0);
            result = result * 31 + (this.baseReq != null ? this.baseReq.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class CreatePostResp implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public PB_H_EI_COMMUNITY.PostInfo postInfo;
        @RpcFieldTag(id = 2)
        public long transID;
        @RpcFieldTag(id = 255)
        @NameAlias("BaseResp")
        public PB_Base.BaseResp baseResp;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_H_EI_COMMUNITY.CreatePostResp)) {
                return false;
            }
            PB_H_EI_COMMUNITY.CreatePostResp other = (PB_H_EI_COMMUNITY.CreatePostResp) o;
            if (this.postInfo == null ? other.postInfo != null : !this.postInfo.equals(other.postInfo)) {
                return false;
            }
            if (this.transID != other.transID) {
                return false;
            }
            if (this.baseResp == null ? other.baseResp != null : !this.baseResp.equals(other.baseResp)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + (this.postInfo != null ? this.postInfo.hashCode() : 0);
            result = result * 31 + (int) (this.transID ^ (this.transID >>> 32));
            result = result * 31 + (this.baseResp != null ? this.baseResp.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class DeletePostReq implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public long postID;
        @RpcFieldTag(id = 255)
        @NameAlias("BaseReq")
        public PB_Base.BaseReq baseReq;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_H_EI_COMMUNITY.DeletePostReq)) {
                return false;
            }
            PB_H_EI_COMMUNITY.DeletePostReq other = (PB_H_EI_COMMUNITY.DeletePostReq) o;
            if (this.postID != other.postID) {
                return false;
            }
            if (this.baseReq == null ? other.baseReq != null : !this.baseReq.equals(other.baseReq)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + (int) (this.postID ^ (this.postID >>> 32));
            result = result * 31 + (this.baseReq != null ? this.baseReq.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class DeletePostResp implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 255)
        @NameAlias("BaseResp")
        public PB_Base.BaseResp baseResp;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_H_EI_COMMUNITY.DeletePostResp)) {
                return false;
            }
            PB_H_EI_COMMUNITY.DeletePostResp other = (PB_H_EI_COMMUNITY.DeletePostResp) o;
            if (this.baseResp == null ? other.baseResp != null : !this.baseResp.equals(other.baseResp)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + (this.baseResp != null ? this.baseResp.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class GetAssignedUserPostListReq implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public long pageNum;
        @RpcFieldTag(id = 2)
        public long pageSize;
        @RpcFieldTag(id = 3)
        public long assignedUserID;
        @RpcFieldTag(id = 255)
        @NameAlias("BaseReq")
        public PB_Base.BaseReq baseReq;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_H_EI_COMMUNITY.GetAssignedUserPostListReq)) {
                return false;
            }
            PB_H_EI_COMMUNITY.GetAssignedUserPostListReq other = (PB_H_EI_COMMUNITY.GetAssignedUserPostListReq) o;
            if (this.pageNum != other.pageNum) {
                return false;
            }
            if (this.pageSize != other.pageSize) {
                return false;
            }
            if (this.assignedUserID != other.assignedUserID) {
                return false;
            }
            if (this.baseReq == null ? other.baseReq != null : !this.baseReq.equals(other.baseReq)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + (int) (this.pageNum ^ (this.pageNum >>> 32));
            result = result * 31 + (int) (this.pageSize ^ (this.pageSize >>> 32));
            result = result * 31 + (int) (this.assignedUserID ^ (this.assignedUserID >>> 32));
            result = result * 31 + (this.baseReq != null ? this.baseReq.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class GetBannerByRegionReq implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 255)
        @NameAlias("BaseReq")
        public PB_Base.BaseReq baseReq;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_H_EI_COMMUNITY.GetBannerByRegionReq)) {
                return false;
            }
            PB_H_EI_COMMUNITY.GetBannerByRegionReq other = (PB_H_EI_COMMUNITY.GetBannerByRegionReq) o;
            if (this.baseReq == null ? other.baseReq != null : !this.baseReq.equals(other.baseReq)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + (this.baseReq != null ? this.baseReq.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class GetBannerByRegionResp implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1, tag = RpcFieldTag.Tag.REPEATED)
        public List<PB_H_EI_COMMUNITY.CommunityMaterial> originalData;
        @RpcFieldTag(id = 255)
        @NameAlias("BaseResp")
        public PB_Base.BaseResp baseResp;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_H_EI_COMMUNITY.GetBannerByRegionResp)) {
                return false;
            }
            PB_H_EI_COMMUNITY.GetBannerByRegionResp other = (PB_H_EI_COMMUNITY.GetBannerByRegionResp) o;
            if (this.originalData == null ? other.originalData != null : !this.originalData.equals(other.originalData)) {
                return false;
            }
            if (this.baseResp == null ? other.baseResp != null : !this.baseResp.equals(other.baseResp)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + (this.originalData != null ? this.originalData.hashCode() : 0);
            result = result * 31 + (this.baseResp != null ? this.baseResp.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class GetCommentListReq implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public long postID;
        @RpcFieldTag(id = 2)
        public int pageNum;
        @RpcFieldTag(id = 3)
        public int pageSize;
        @RpcFieldTag(id = 4)
        public int score;
        @RpcFieldTag(id = 255)
        @NameAlias("BaseReq")
        public PB_Base.BaseReq baseReq;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_H_EI_COMMUNITY.GetCommentListReq)) {
                return false;
            }
            PB_H_EI_COMMUNITY.GetCommentListReq other = (PB_H_EI_COMMUNITY.GetCommentListReq) o;
            if (this.postID != other.postID) {
                return false;
            }
            if (this.pageNum != other.pageNum) {
                return false;
            }
            if (this.pageSize != other.pageSize) {
                return false;
            }
            if (this.score != other.score) {
                return false;
            }
            if (this.baseReq == null ? other.baseReq != null : !this.baseReq.equals(other.baseReq)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + (int) (this.postID ^ (this.postID >>> 32));
            result = result * 31 + this.pageNum;
            result = result * 31 + this.pageSize;
            result = result * 31 + this.score;
            result = result * 31 + (this.baseReq != null ? this.baseReq.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class GetCommentListResp implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public Map<Long, PB_H_EI_COMMUNITY.CommunityUserInfo> userInfoMap;
        @RpcFieldTag(id = 2)
        public boolean hasMore;
        @RpcFieldTag(id = 3, tag = RpcFieldTag.Tag.REPEATED)
        public List<PB_H_EI_COMMUNITY.Comment> comment;
        @RpcFieldTag(id = 255)
        @NameAlias("BaseResp")
        public PB_Base.BaseResp baseResp;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_H_EI_COMMUNITY.GetCommentListResp)) {
                return false;
            }
            PB_H_EI_COMMUNITY.GetCommentListResp other = (PB_H_EI_COMMUNITY.GetCommentListResp) o;
            if (this.hasMore != other.hasMore) {
                return false;
            }
            if (this.comment == null ? other.comment != null : !this.comment.equals(other.comment)) {
                return false;
            }
            if (this.userInfoMap == null ? other.userInfoMap != null : !this.userInfoMap.equals(other.userInfoMap)) {
                return false;
            }
            if (this.baseResp == null ? other.baseResp != null : !this.baseResp.equals(other.baseResp)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + (this.userInfoMap != null ? this.userInfoMap.hashCode() : 0);
            result = result * 31 + (this.hasMore ? 1 : 0);
            result = result * 31 + (this.comment != null ? this.comment.hashCode() : 0);
            result = result * 31 + (this.baseResp != null ? this.baseResp.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class GetCommentPostListReq implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public int pageNum;
        @RpcFieldTag(id = 2)
        public int pageSize;
        @RpcFieldTag(id = 3)
        public long userID;
        @RpcFieldTag(id = 255)
        @NameAlias("BaseReq")
        public PB_Base.BaseReq baseReq;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_H_EI_COMMUNITY.GetCommentPostListReq)) {
                return false;
            }
            PB_H_EI_COMMUNITY.GetCommentPostListReq other = (PB_H_EI_COMMUNITY.GetCommentPostListReq) o;
            if (this.pageNum != other.pageNum) {
                return false;
            }
            if (this.pageSize != other.pageSize) {
                return false;
            }
            if (this.userID != other.userID) {
                return false;
            }
            if (this.baseReq == null ? other.baseReq != null : !this.baseReq.equals(other.baseReq)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + this.pageNum;
            result = result * 31 + this.pageSize;
            result = result * 31 + (int) (this.userID ^ (this.userID >>> 32));
            result = result * 31 + (this.baseReq != null ? this.baseReq.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class GetCommonPlayTokenReq implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public String vid;
        @RpcFieldTag(id = 255)
        @NameAlias("BaseReq")
        public PB_Base.BaseReq baseReq;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_H_EI_COMMUNITY.GetCommonPlayTokenReq)) {
                return false;
            }
            PB_H_EI_COMMUNITY.GetCommonPlayTokenReq other = (PB_H_EI_COMMUNITY.GetCommonPlayTokenReq) o;
            if (this.vid == null ? other.vid != null : !this.vid.equals(other.vid)) {
                return false;
            }
            if (this.baseReq == null ? other.baseReq != null : !this.baseReq.equals(other.baseReq)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + (this.vid != null ? this.vid.hashCode() : 0);
            result = result * 31 + (this.baseReq != null ? this.baseReq.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class GetCommonPlayTokenResp implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public String token;
        @RpcFieldTag(id = 255)
        @NameAlias("BaseResp")
        public PB_Base.BaseResp baseResp;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_H_EI_COMMUNITY.GetCommonPlayTokenResp)) {
                return false;
            }
            PB_H_EI_COMMUNITY.GetCommonPlayTokenResp other = (PB_H_EI_COMMUNITY.GetCommonPlayTokenResp) o;
            if (this.baseResp == null ? other.baseResp != null : !this.baseResp.equals(other.baseResp)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + (this.baseResp != null ? this.baseResp.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class GetCommunityConfigReq implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public int reasonType;
        @RpcFieldTag(id = 255)
        @NameAlias("BaseReq")
        public PB_Base.BaseReq baseReq;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_H_EI_COMMUNITY.GetCommunityConfigReq)) {
                return false;
            }
            PB_H_EI_COMMUNITY.GetCommunityConfigReq other = (PB_H_EI_COMMUNITY.GetCommunityConfigReq) o;
            if (this.reasonType != other.reasonType) {
                return false;
            }
            if (this.baseReq == null ? other.baseReq != null : !this.baseReq.equals(other.baseReq)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + this.reasonType;
            result = result * 31 + (this.baseReq != null ? this.baseReq.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class PostChoiceBestAnswerReward implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public PB_H_EI_COMMUNITY.RewardStep rewardStepOne;
        @RpcFieldTag(id = 2)
        public PB_H_EI_COMMUNITY.RewardStep rewardStepTwo;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_H_EI_COMMUNITY.PostChoiceBestAnswerReward)) {
                return false;
            }
            PB_H_EI_COMMUNITY.PostChoiceBestAnswerReward other = (PB_H_EI_COMMUNITY.PostChoiceBestAnswerReward) o;
            if (this.rewardStepOne == null ? other.rewardStepOne != null : !this.rewardStepOne.equals(other.rewardStepOne)) {
                return false;
            }
            if (this.rewardStepTwo == null ? other.rewardStepTwo != null : !this.rewardStepTwo.equals(other.rewardStepTwo)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + (this.rewardStepOne != null ? this.rewardStepOne.hashCode() : 0);
            result = result * 31 + (this.rewardStepTwo != null ? this.rewardStepTwo.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class RewardStep implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public int pointAmount;
        @RpcFieldTag(id = 2)
        public int useTimeHour;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_H_EI_COMMUNITY.RewardStep)) {
                return false;
            }
            PB_H_EI_COMMUNITY.RewardStep other = (PB_H_EI_COMMUNITY.RewardStep) o;
            return this.pointAmount == other.pointAmount && this.useTimeHour == other.useTimeHour;
        }

        @Override
        public int hashCode() {
            return this.pointAmount * 31 + this.useTimeHour;
        }
    }

    @RpcKeep
    public static final class PostImage implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public int height;
        @RpcFieldTag(id = 2)
        public int width;
        @RpcFieldTag(id = 3)
        public String webUri;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_H_EI_COMMUNITY.PostImage)) {
                return false;
            }
            PB_H_EI_COMMUNITY.PostImage other = (PB_H_EI_COMMUNITY.PostImage) o;
            if (this.height != other.height) {
                return false;
            }
            if (this.width != other.width) {
                return false;
            }
            if (this.webUri == null ? other.webUri != null : !this.webUri.equals(other.webUri)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + this.height;
            result = result * 31 + this.width;
            result = result * 31 + (this.webUri != null ? this.webUri.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class PostInfo implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1, tag = RpcFieldTag.Tag.REPEATED)
        public List<String> coins;
        @RpcFieldTag(id = 2)
        public int commentCount;
        @RpcFieldTag(id = 3, tag = RpcFieldTag.Tag.REPEATED)
        public List<String> images;
        @RpcFieldTag(id = 4)
        public int state;
        @RpcFieldTag(id = 5)
        public int postVisibilityStatus;
        @RpcFieldTag(id = 6)
        public long postUserID;
        @RpcFieldTag(id = 7)
        public long postID;
        @RpcFieldTag(id = 8)
        public long expireTime;
        @RpcFieldTag(id = 9)
        public boolean isCanComment;
        @RpcFieldTag(id = 10)
        public String content;
        @RpcFieldTag(id = 11)
        public PB_H_EI_COMMUNITY.BestAnswer bestAnswer;
        @RpcFieldTag(id = 12)
        public PB_H_EI_COMMUNITY.PostVideo postVideo;
        @RpcFieldTag(id = 13)
        public boolean isSelf;
        @RpcFieldTag(id = 14)
        public int bestAnswerStatus;
        @RpcFieldTag(id = 15)
        public long visibilityLevel;
        @RpcFieldTag(id = 16)
        public int bestAnswerCoins;
        @RpcFieldTag(id = 17)
        public int ugcType;
        @RpcFieldTag(id = 18)
        public boolean isCanVote;
        @RpcFieldTag(id = 19)
        public long createTime;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_H_EI_COMMUNITY.PostInfo)) {
                return false;
            }
            PB_H_EI_COMMUNITY.PostInfo other = (PB_H_EI_COMMUNITY.PostInfo) o;
            if (this.coins == null ? other.coins != null : !this.coins.equals(other.coins)) {
                return false;
            }
            if (this.commentCount != other.commentCount) {
                return false;
            }
            if (this.images == null ? other.images != null : !this.images.equals(other.images)) {
                return false;
            }
            if (this.state != other.state) {
                return false;
            }
            if (this.postVisibilityStatus != other.postVisibilityStatus) {
                return false;
            }
            if (this.postUserID != other.postUserID) {
                return false;
            }
            if (this.postID != other.postID) {
                return false;
            }
            if (this.expireTime != other.expireTime) {
                return false;
            }
            if (this.isCanComment != other.isCanComment) {
                return false;
            }
            if (this.content == null ? other.content != null : !this.content.equals(other.content)) {
                return false;
            }
            if (this.bestAnswer == null ? other.bestAnswer != null : !this.bestAnswer.equals(other.bestAnswer)) {
                return false;
            }
            if (this.postVideo == null ? other.postVideo != null : !this.postVideo.equals(other.postVideo)) {
                return false;
            }
            if (this.isSelf != other.isSelf) {
                return false;
            }
            if (this.bestAnswerStatus != other.bestAnswerStatus) {
                return false;
            }
            if (this.visibilityLevel != other.visibilityLevel) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + (this.coins != null ? this.coins.hashCode() : 0);
            result = result * 31 + this.commentCount;
            result = result * 31 + (this.images != null ? this.images.hashCode() : 0);
            result = result * 31 + this.state;
            result = result * 31 + this.postVisibilityStatus;
            result = result * 31 + (int) (this.postUserID ^ (this.postUserID >>> 32));
            result = result * 31 + (int) (this.postID ^ (this.postID >>> 32));
            result = result * 31 + (int) (this.expireTime ^ (this.expireTime >>> 32));
            result = result * 31 + (this.isCanComment ? 1 : 0);
            result = result * 31 + (this.content != null ? this.content.hashCode() : 0);
            result = result * 31 + (this.bestAnswer != null ? this.bestAnswer.hashCode() : 0);
            result = result * 31 + (this.postVideo != null ? this.postVideo.hashCode() : 0);
            result = result * 31 + (this.isSelf ? 1 : 0);
            result = result * 31 + this.bestAnswerStatus;
            result = result * 31 + (int) (this.visibilityLevel ^ (this.visibilityLevel >>> 32));
            return result;
        }
    }

    @RpcKeep
    public static final class PostListResp implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public boolean hasMore;
        @RpcFieldTag(id = 2, tag = RpcFieldTag.Tag.REPEATED)
        public List<PB_H_EI_COMMUNITY.PostInfo> postList;
        @RpcFieldTag(id = 3)
        public Map<Long, PB_H_EI_COMMUNITY.PreLoadCommentList> preLoadCommentList;
        @RpcFieldTag(id = 4)
        public long nowTime;
        @RpcFieldTag(id = 5)
        public Map<Long, PB_H_EI_COMMUNITY.CommunityUserInfo> userInfoMap;
        @RpcFieldTag(id = 255)
        @NameAlias("BaseResp")
        public PB_Base.BaseResp baseResp;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_H_EI_COMMUNITY.PostListResp)) {
                return false;
            }
            PB_H_EI_COMMUNITY.PostListResp other = (PB_H_EI_COMMUNITY.PostListResp) o;
            if (this.hasMore != other.hasMore) {
                return false;
            }
            if (this.postList == null ? other.postList != null : !this.postList.equals(other.postList)) {
                return false;
            }
            if (this.preLoadCommentList == null ? other.preLoadCommentList != null : !this.preLoadCommentList.equals(other.preLoadCommentList)) {
                return false;
            }
            if (this.nowTime != other.nowTime) {
                return false;
            }
            if (this.userInfoMap == null ? other.userInfoMap != null : !this.userInfoMap.equals(other.userInfoMap)) {
                return false;
            }
            if (this.baseResp == null ? other.baseResp != null : !this.baseResp.equals(other.baseResp)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + (this.hasMore ? 1 : 0);
            result = result * 31 + (this.postList != null ? this.postList.hashCode() : 0);
            result = result * 31 + (this.preLoadCommentList != null ? this.preLoadCommentList.hashCode() : 0);
            result = result * 31 + (int) (this.nowTime ^ (this.nowTime >>> 32));
            result = result * 31 + (this.userInfoMap != null ? this.userInfoMap.hashCode() : 0);
            result = result * 31 + (this.baseResp != null ? this.baseResp.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class PostListTab implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public String title;
        @RpcFieldTag(id = 2)
        public int postListTabCategory;


        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_H_EI_COMMUNITY.PostListTab)) {
                return false;
            }
            PB_H_EI_COMMUNITY.PostListTab other = (PB_H_EI_COMMUNITY.PostListTab) o;
            if (this.title == null ? other.title != null : !this.title.equals(other.title)) {
                return false;
            }
            if (this.postListTabCategory != other.postListTabCategory) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + (this.title != null ? this.title.hashCode() : 0);
            result = result * 31 + this.postListTabCategory;
            return result;
        }
    }

    @RpcKeep
    public static final class PostVideo implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public String vid;
        @RpcFieldTag(id = 2)
        public String coverURL;
        @RpcFieldTag(id = 3)
        public String title;
        @RpcFieldTag(id = 4)
        public long duration;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_H_EI_COMMUNITY.PostVideo)) {
                return false;
            }
            PB_H_EI_COMMUNITY.PostVideo other = (PB_H_EI_COMMUNITY.PostVideo) o;
            if (this.vid == null ? other.vid != null : !this.vid.equals(other.vid)) {
                return false;
            }
            if (this.coverURL == null ? other.coverURL != null : !this.coverURL.equals(other.coverURL)) {
                return false;
            }
            if (this.title == null ? other.title != null : !this.title.equals(other.title)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + (this.vid != null ? this.vid.hashCode() : 0);
            result = result * 31 + (this.coverURL != null ? this.coverURL.hashCode() : 0);
            result = result * 31 + (this.title != null ? this.title.hashCode() : 0);
            return result;
        }
    }

    public enum PostVisibilityStatus {
        Visibility_Private(1),
        Visibility_Public(2),
        UNRECOGNIZED(-1);

        private final int value;

        PostVisibilityStatus(int value) {
            this.value = value;
        }

        public static PB_H_EI_COMMUNITY.PostVisibilityStatus findByValue(int value) {
            return null;
        }

        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return this.value;
        }
    }

    @RpcKeep
    public static final class PreLoadCommentList implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1, tag = RpcFieldTag.Tag.REPEATED)
        public List<Comment> commentList;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_H_EI_COMMUNITY.PreLoadCommentList)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            return result;
        }
    }

    @RpcKeep
    public static final class ReplyCommentReq implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public long replyToCommentID;
        @RpcFieldTag(id = 2)
        public long replyToReplyID;
        @RpcFieldTag(id = 3)
        public long replyToUserID;
        @RpcFieldTag(id = 4)
        public long postID;
        @RpcFieldTag(id = 5)
        public String commentText;
        @RpcFieldTag(id = 6, tag = RpcFieldTag.Tag.REPEATED)
        public List<CommentImage> commentImgList;
        @RpcFieldTag(id = 255)
        @NameAlias("BaseReq")
        public PB_Base.BaseReq baseReq;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_H_EI_COMMUNITY.ReplyCommentReq)) {
                return false;
            }
            PB_H_EI_COMMUNITY.ReplyCommentReq other = (PB_H_EI_COMMUNITY.ReplyCommentReq) o;
            if (this.replyToCommentID != other.replyToCommentID) {
                return false;
            }
            if (this.replyToReplyID != other.replyToReplyID) {
                return false;
            }
            if (this.replyToUserID != other.replyToUserID) {
                return false;
            }
            if (this.postID != other.postID) {
                return false;
            }
            if (this.commentText == null ? other.commentText != null : !this.commentText.equals(other.commentText)) {
                return false;
            }
            if (this.commentImgList == null ? other.commentImgList != null : !this.commentImgList.equals(other.commentImgList)) {
                return false;
            }
            if (this.baseReq == null ? other.baseReq != null : !this.baseReq.equals(other.baseReq)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + (int) (this.replyToCommentID ^ (this.replyToCommentID >>> 32));
            result = result * 31 + (int) (this.replyToReplyID ^ (this.replyToReplyID >>> 32));
            result = result * 31 + (int) (this.replyToUserID ^ (this.replyToUserID >>> 32));
            result = result * 31 + (int) (this.postID ^ (this.postID >>> 32));
            result = result * 31 + (this.commentText != null ? this.commentText.hashCode() : 0);
            result = result * 31 + (this.commentImgList != null ? this.commentImgList.hashCode() : 0);
            result = result * 31 + (this.baseReq != null ? this.baseReq.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class ReplyCommentResp implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public PB_H_EI_COMMUNITY.Comment comment;
        @RpcFieldTag(id = 255)
        @NameAlias("BaseResp")
        public PB_Base.BaseResp baseResp;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_H_EI_COMMUNITY.ReplyCommentResp)) {
                return false;
            }
            PB_H_EI_COMMUNITY.ReplyCommentResp other = (PB_H_EI_COMMUNITY.ReplyCommentResp) o;
            if (this.comment == null ? other.comment != null : !this.comment.equals(other.comment)) {
                return false;
            }
            if (this.baseResp == null ? other.baseResp != null : !this.baseResp.equals(other.baseResp)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + (this.comment != null ? this.comment.hashCode() : 0);
            result = result * 31 + (this.baseResp != null ? this.baseResp.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class ReportCommentReq implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public long chatID;
        @RpcFieldTag(id = 2)
        public long commentID;
        @RpcFieldTag(id = 3, tag = RpcFieldTag.Tag.REPEATED)
        public List<Long> reasonCode;
        @RpcFieldTag(id = 255)
        @NameAlias("BaseReq")
        public PB_Base.BaseReq baseReq;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_H_EI_COMMUNITY.ReportCommentReq)) {
                return false;
            }
            PB_H_EI_COMMUNITY.ReportCommentReq other = (PB_H_EI_COMMUNITY.ReportCommentReq) o;
            if (this.chatID != other.chatID) {
                return false;
            }
            if (this.commentID != other.commentID) {
                return false;
            }
            if (this.reasonCode == null ? other.reasonCode != null : !this.reasonCode.equals(other.reasonCode)) {
                return false;
            }
            if (this.baseReq == null ? other.baseReq != null : !this.baseReq.equals(other.baseReq)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + (int) (this.chatID ^ (this.chatID >>> 32));
            result = result * 31 + (int) (this.commentID ^ (this.commentID >>> 32));
            result = result * 31 + (this.reasonCode != null ? this.reasonCode.hashCode() : 0);
            result = result * 31 + (this.baseReq != null ? this.baseReq.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class ReportCommentResp implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 255)
        @NameAlias("BaseResp")
        public PB_Base.BaseResp baseResp;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_H_EI_COMMUNITY.ReportCommentResp)) {
                return false;
            }
            PB_H_EI_COMMUNITY.ReportCommentResp other = (PB_H_EI_COMMUNITY.ReportCommentResp) o;
            if (this.baseResp == null ? other.baseResp != null : !this.baseResp.equals(other.baseResp)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + (this.baseResp != null ? this.baseResp.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class ReportPostReq implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public long postID;
        @RpcFieldTag(id = 2, tag = RpcFieldTag.Tag.REPEATED)
        public List<Long> reasonCode;
        @RpcFieldTag(id = 255)
        @NameAlias("BaseReq")
        public PB_Base.BaseReq baseReq;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_H_EI_COMMUNITY.ReportPostReq)) {
                return false;
            }
            PB_H_EI_COMMUNITY.ReportPostReq other = (PB_H_EI_COMMUNITY.ReportPostReq) o;
            if (this.postID != other.postID) {
                return false;
            }
            if (this.reasonCode == null ? other.reasonCode != null : !this.reasonCode.equals(other.reasonCode)) {
                return false;
            }
            if (this.baseReq == null ? other.baseReq != null : !this.baseReq.equals(other.baseReq)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + (int) (this.postID ^ (this.postID >>> 32));
            result = result * 31 + (this.reasonCode != null ? this.reasonCode.hashCode() : 0);
            result = result * 31 + (this.baseReq != null ? this.baseReq.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class ReportPostResp implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 255)
        @NameAlias("BaseResp")
        public PB_Base.BaseResp baseResp;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_H_EI_COMMUNITY.ReportPostResp)) {
                return false;
            }
            PB_H_EI_COMMUNITY.ReportPostResp other = (PB_H_EI_COMMUNITY.ReportPostResp) o;
            if (this.baseResp == null ? other.baseResp != null : !this.baseResp.equals(other.baseResp)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + (this.baseResp != null ? this.baseResp.hashCode() : 0);
            return result;
        }
    }
}
