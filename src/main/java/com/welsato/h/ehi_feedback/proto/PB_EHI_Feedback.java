package com.welsato.h.ehi_feedback.proto;

import app.binding3.NameAlias;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base;
import com.welsato.h.model_comm.proto.Model_Common;
import java.io.Serializable;
import java.util.List;

public final class PB_EHI_Feedback {
    private PB_EHI_Feedback() {}

    /**
     * Every reference field may be null; createTimestamp and reType default to 0.
     */
    @RpcKeep
    public static final class FeedbackDetail implements Serializable, Cloneable {
      @RpcFieldTag(
          id = 1
      )
      public String feedbackID;

      @RpcFieldTag(
          id = 2
      )
      public String replyFeedbackID;

      @RpcFieldTag(
          id = 3
      )
      public String content;

      @RpcFieldTag(
          id = 4
      )
      public String userExtra;

      @RpcFieldTag(
          id = 5,
          tag = RpcFieldTag.Tag.REPEATED
      )
      public List<Model_Common.Image> imageList;

      @RpcFieldTag(
          id = 6
      )
      public String contact;

      @RpcFieldTag(
          id = 7
      )
      public long createTimestamp;

      @RpcFieldTag(
          id = 8
      )
      public long reType;

      /**
       * Fixed at 0, so adding or removing fields does not change the Java serialization id.
       */
      private static final long serialVersionUID = 0L;

      /**
       * Shallow copy: the clone shares imageList and its Image objects with the original.
       */
      public Object clone() throws CloneNotSupportedException {
        return super.clone();
      }

      /**
       * A null field equals only null, so a null imageList differs from an empty one. List order
       * matters.
       */
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        } else if (!(o instanceof PB_EHI_Feedback.FeedbackDetail)) {
          // super is Object, whose equals is identity; o != this here, so this yields false.
          return super.equals(o);
        } else {
          PB_EHI_Feedback.FeedbackDetail other = (PB_EHI_Feedback.FeedbackDetail)o;
          if (this.feedbackID != null) {
            if (!this.feedbackID.equals(other.feedbackID)) {
              return false;
            }
          } else if (other.feedbackID != null) {
            return false;
          }

          if (this.replyFeedbackID != null) {
            if (!this.replyFeedbackID.equals(other.replyFeedbackID)) {
              return false;
            }
          } else if (other.replyFeedbackID != null) {
            return false;
          }

          if (this.content != null) {
            if (!this.content.equals(other.content)) {
              return false;
            }
          } else if (other.content != null) {
            return false;
          }

          if (this.userExtra != null) {
            if (!this.userExtra.equals(other.userExtra)) {
              return false;
            }
          } else if (other.userExtra != null) {
            return false;
          }

          if (this.imageList != null) {
            if (!this.imageList.equals(other.imageList)) {
              return false;
            }
          } else if (other.imageList != null) {
            return false;
          }

          if (this.contact != null) {
            if (!this.contact.equals(other.contact)) {
              return false;
            }
          } else if (other.contact != null) {
            return false;
          }

          if (this.createTimestamp != other.createTimestamp) {
            return false;
          } else {
            return this.reType != other.reType ? false : true;
          }
        }
      }

      /**
       * Must use the same fields as equals, or equal objects could hash differently.
       */
      public int hashCode() {
        int result = 0;
        result = result * 31 + (this.feedbackID != null ? this.feedbackID.hashCode() : 0);
        result = result * 31 + (this.replyFeedbackID != null ? this.replyFeedbackID.hashCode() : 0);
        result = result * 31 + (this.content != null ? this.content.hashCode() : 0);
        result = result * 31 + (this.userExtra != null ? this.userExtra.hashCode() : 0);
        result = result * 31 + (this.imageList != null ? this.imageList.hashCode() : 0);
        result = result * 31 + (this.contact != null ? this.contact.hashCode() : 0);
        // Folds the high 32 bits into the low ones, as Long.hashCode does: 0x100000001 becomes
        // 0x100000000, which casts to 0.
        result = result * 31 + (int)(this.createTimestamp ^ this.createTimestamp >>> 32);
        result = result * 31 + (int)(this.reType ^ this.reType >>> 32);
        return result;
      }
    }

    /**
     * Carries only the base request, at id 255, the id every base field in this package uses.
     */
    @RpcKeep
    public static final class ListFeedbackReq implements Serializable, Cloneable {
      @RpcFieldTag(
          id = 255
      )
      @NameAlias("BaseReq")
      public PB_Base.BaseReq baseReq;

      private static final long serialVersionUID = 0L;

      public Object clone() throws CloneNotSupportedException {
        return super.clone();
      }

      /**
       * Equal when both baseReq are null or equal. Any other type reaches Object.equals, which gives
       * false.
       */
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        } else if (!(o instanceof PB_EHI_Feedback.ListFeedbackReq)) {
          return super.equals(o);
        } else {
          PB_EHI_Feedback.ListFeedbackReq other = (PB_EHI_Feedback.ListFeedbackReq)o;
          if (this.baseReq != null) {
            if (!this.baseReq.equals(other.baseReq)) {
              return false;
            }
          } else if (other.baseReq != null) {
            return false;
          }

          return true;
        }
      }

      public int hashCode() {
        int result = 0;
        result = result * 31 + (this.baseReq != null ? this.baseReq.hashCode() : 0);
        return result;
      }
    }

    /**
     * Holds the feedback list at id 1 and the base response at id 255.
     */
    @RpcKeep
    public static final class ListFeedbackResp implements Serializable, Cloneable {
      @RpcFieldTag(
          id = 1,
          tag = RpcFieldTag.Tag.REPEATED
      )
      public List<PB_EHI_Feedback.FeedbackDetail> feedbackDetails;

      @RpcFieldTag(
          id = 255
      )
      @NameAlias("BaseResp")
      public PB_Base.BaseResp baseResp;

      private static final long serialVersionUID = 0L;

      /**
       * Shallow copy: the clone shares the feedbackDetails list with the original.
       */
      public Object clone() throws CloneNotSupportedException {
        return super.clone();
      }

      /**
       * A null list equals only null, not an empty list. List equality follows element order and
       * FeedbackDetail.equals.
       */
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        } else if (!(o instanceof PB_EHI_Feedback.ListFeedbackResp)) {
          return super.equals(o);
        } else {
          PB_EHI_Feedback.ListFeedbackResp other = (PB_EHI_Feedback.ListFeedbackResp)o;
          if (this.feedbackDetails != null) {
            if (!this.feedbackDetails.equals(other.feedbackDetails)) {
              return false;
            }
          } else if (other.feedbackDetails != null) {
            return false;
          }

          if (this.baseResp != null) {
            if (!this.baseResp.equals(other.baseResp)) {
              return false;
            }
          } else if (other.baseResp != null) {
            return false;
          }

          return true;
        }
      }

      /**
       * Combines the same fields as equals, in declaration order.
       */
      public int hashCode() {
        int result = 0;
        result = result * 31 + (this.feedbackDetails != null ? this.feedbackDetails.hashCode() : 0);
        result = result * 31 + (this.baseResp != null ? this.baseResp.hashCode() : 0);
        return result;
      }
    }

    /**
     * Holds replyFeedbackID and content at ids 1 and 2, and the base request at id 255.
     */
    @RpcKeep
    public static final class ReplyFeedbackReq implements Serializable, Cloneable {
      @RpcFieldTag(
          id = 1
      )
      public String replyFeedbackID;

      @RpcFieldTag(
          id = 2
      )
      public String content;

      @RpcFieldTag(
          id = 255
      )
      @NameAlias("BaseReq")
      public PB_Base.BaseReq baseReq;

      private static final long serialVersionUID = 0L;

      /**
       * Shallow copy: baseReq is shared with the original, not duplicated.
       */
      public Object clone() throws CloneNotSupportedException {
        return super.clone();
      }

      /**
       * Null-safe comparison field by field, so two instances with all fields null are equal. For
       * other types, Object.equals gives false because o != this.
       */
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        } else if (!(o instanceof PB_EHI_Feedback.ReplyFeedbackReq)) {
          return super.equals(o);
        } else {
          PB_EHI_Feedback.ReplyFeedbackReq other = (PB_EHI_Feedback.ReplyFeedbackReq)o;
          if (this.replyFeedbackID != null) {
            if (!this.replyFeedbackID.equals(other.replyFeedbackID)) {
              return false;
            }
          } else if (other.replyFeedbackID != null) {
            return false;
          }

          if (this.content != null) {
            if (!this.content.equals(other.content)) {
              return false;
            }
          } else if (other.content != null) {
            return false;
          }

          if (this.baseReq != null) {
            if (!this.baseReq.equals(other.baseReq)) {
              return false;
            }
          } else if (other.baseReq != null) {
            return false;
          }

          return true;
        }
      }

      /**
       * Uses exactly the fields equals uses. An all-null instance hashes to 0.
       */
      public int hashCode() {
        int result = 0;
        result = result * 31 + (this.replyFeedbackID != null ? this.replyFeedbackID.hashCode() : 0);
        result = result * 31 + (this.content != null ? this.content.hashCode() : 0);
        result = result * 31 + (this.baseReq != null ? this.baseReq.hashCode() : 0);
        return result;
      }
    }

    /**
     * Holds replyFeedbackID at id 1, next to the base response at id 255.
     */
    @RpcKeep
    public static final class ReplyFeedbackResp implements Serializable, Cloneable {
      @RpcFieldTag(
          id = 1
      )
      public String replyFeedbackID;

      @RpcFieldTag(
          id = 255
      )
      @NameAlias("BaseResp")
      public PB_Base.BaseResp baseResp;

      private static final long serialVersionUID = 0L;

      public Object clone() throws CloneNotSupportedException {
        return super.clone();
      }

      /**
       * Null-safe on both fields: null equals only null. Other types reach Object.equals, which is
       * false here.
       */
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        } else if (!(o instanceof PB_EHI_Feedback.ReplyFeedbackResp)) {
          return super.equals(o);
        } else {
          PB_EHI_Feedback.ReplyFeedbackResp other = (PB_EHI_Feedback.ReplyFeedbackResp)o;
          if (this.replyFeedbackID != null) {
            if (!this.replyFeedbackID.equals(other.replyFeedbackID)) {
              return false;
            }
          } else if (other.replyFeedbackID != null) {
            return false;
          }

          if (this.baseResp != null) {
            if (!this.baseResp.equals(other.baseResp)) {
              return false;
            }
          } else if (other.baseResp != null) {
            return false;
          }

          return true;
        }
      }

      /**
       * Keep in step with equals. For example, both fields null gives 0*31 + 0 = 0.
       */
      public int hashCode() {
        int result = 0;
        result = result * 31 + (this.replyFeedbackID != null ? this.replyFeedbackID.hashCode() : 0);
        result = result * 31 + (this.baseResp != null ? this.baseResp.hashCode() : 0);
        return result;
      }
    }

    /**
     * Holds content, userExtra and the image list at ids 1 to 3, and the base request at id 255.
     */
    @RpcKeep
    public static final class SubmitFeedbackReq implements Serializable, Cloneable {
      @RpcFieldTag(
          id = 1
      )
      public String content;

      @RpcFieldTag(
          id = 2
      )
      public String userExtra;

      /**
       * Repeated field. Null and an empty list are distinct values to equals, and they hash to 0 and 1
       * respectively.
       */
      @RpcFieldTag(
          id = 3,
          tag = RpcFieldTag.Tag.REPEATED
      )
      public List<Model_Common.Image> imageList;

      @RpcFieldTag(
          id = 255
      )
      @NameAlias("BaseReq")
      public PB_Base.BaseReq baseReq;

      private static final long serialVersionUID = 0L;

      /**
       * Shallow copy: the clone's imageList is the same list object, so adding an image to one shows
       * in both.
       */
      public Object clone() throws CloneNotSupportedException {
        return super.clone();
      }

      /**
       * Null-safe comparison field by field. A null field equals only null, and imageList order
       * matters.
       */
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        } else if (!(o instanceof PB_EHI_Feedback.SubmitFeedbackReq)) {
          return super.equals(o);
        } else {
          PB_EHI_Feedback.SubmitFeedbackReq other = (PB_EHI_Feedback.SubmitFeedbackReq)o;
          if (this.content != null) {
            if (!this.content.equals(other.content)) {
              return false;
            }
          } else if (other.content != null) {
            return false;
          }

          if (this.userExtra != null) {
            if (!this.userExtra.equals(other.userExtra)) {
              return false;
            }
          } else if (other.userExtra != null) {
            return false;
          }

          if (this.imageList != null) {
            if (!this.imageList.equals(other.imageList)) {
              return false;
            }
          } else if (other.imageList != null) {
            return false;
          }

          if (this.baseReq != null) {
            if (!this.baseReq.equals(other.baseReq)) {
              return false;
            }
          } else if (other.baseReq != null) {
            return false;
          }

          return true;
        }
      }

      public int hashCode() {
        int result = 0;
        result = result * 31 + (this.content != null ? this.content.hashCode() : 0);
        result = result * 31 + (this.userExtra != null ? this.userExtra.hashCode() : 0);
        result = result * 31 + (this.imageList != null ? this.imageList.hashCode() : 0);
        result = result * 31 + (this.baseReq != null ? this.baseReq.hashCode() : 0);
        return result;
      }
    }

    /**
     * Holds feedbackID at id 1 and the base response at id 255.
     */
    @RpcKeep
    public static final class SubmitFeedbackResp implements Serializable, Cloneable {
      @RpcFieldTag(
          id = 1
      )
      public String feedbackID;

      @RpcFieldTag(
          id = 255
      )
      @NameAlias("BaseResp")
      public PB_Base.BaseResp baseResp;

      /**
       * Fixed value, so Java serialization does not derive a new id when fields are added or removed.
       */
      private static final long serialVersionUID = 0L;

      public Object clone() throws CloneNotSupportedException {
        return super.clone();
      }

      public boolean equals(Object o) {
        if (o == this) {
          return true;
        } else if (!(o instanceof PB_EHI_Feedback.SubmitFeedbackResp)) {
          return super.equals(o);
        } else {
          PB_EHI_Feedback.SubmitFeedbackResp other = (PB_EHI_Feedback.SubmitFeedbackResp)o;
          if (this.feedbackID != null) {
            if (!this.feedbackID.equals(other.feedbackID)) {
              return false;
            }
          } else if (other.feedbackID != null) {
            return false;
          }

          if (this.baseResp != null) {
            if (!this.baseResp.equals(other.baseResp)) {
              return false;
            }
          } else if (other.baseResp != null) {
            return false;
          }

          return true;
        }
      }

      /**
       * Starts at 0 and multiplies by 31 per field, over the same fields as equals. Both fields null
       * gives 0.
       */
      public int hashCode() {
        int result = 0;
        result = result * 31 + (this.feedbackID != null ? this.feedbackID.hashCode() : 0);
        result = result * 31 + (this.baseResp != null ? this.baseResp.hashCode() : 0);
        return result;
      }
    }
}
