package com.welsato.h.ei_rate.proto;

import app.binding3.NameAlias;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base;
import com.welsato.h.model_irate.proto.MODEL_IRATE;
import java.io.Serializable;
import java.util.List;

public final class PB_EI_RATE {
    private PB_EI_RATE() {}

    /**
     * Response holding only the common base response, under tag 255.
     */
    @RpcKeep
    public static final class RateComplexTaskResp implements Serializable, Cloneable {
      private static final long serialVersionUID = 0;

      @RpcFieldTag(id = 255)
      @NameAlias("BaseResp")
      public PB_Base.BaseResp baseResp;

      /**
       * Shallow copy: the clone shares the same baseResp instance with the original.
       */
      @Override
      public Object clone() throws CloneNotSupportedException {
        Object o = super.clone();
        return o;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (!(o instanceof PB_EI_RATE.RateComplexTaskResp)) {
          return super.equals(o);
        }
        PB_EI_RATE.RateComplexTaskResp other = (PB_EI_RATE.RateComplexTaskResp) o;
        // A null baseResp equals only another null baseResp.
        if (this.baseResp != null ? !this.baseResp.equals(other.baseResp) : other.baseResp != null) {
          return false;
        }
        return true;
      }

      @Override
      public int hashCode() {
        int result = 0;
        result = 31 * result + (this.baseResp != null ? this.baseResp.hashCode() : 0);
        return result;
      }
    }

    @RpcKeep
    public static final class RateLessonReq implements Serializable, Cloneable {
      /**
       * Kept at 0; changing it makes previously serialized instances unreadable.
       */
      private static final long serialVersionUID = 0;

      @RpcFieldTag(
        id = 1
      )
      public String lessonID;

      @RpcFieldTag(
        id = 2
      )
      public String sessionID;

      /**
       * Compared with List.equals, so order matters and a null list never equals an empty one.
       */
      @RpcFieldTag(
        id = 3,
        tag = RpcFieldTag.Tag.REPEATED
      )
      public List<Long> optionIdList;

      @RpcFieldTag(
        id = 4
      )
      public String otherReason;

      @RpcFieldTag(
        id = 5
      )
      public int feedbackAction;

      @RpcFieldTag(
        id = 255
      )
      @NameAlias("BaseReq")
      public PB_Base.BaseReq baseReq;

      /**
       * Shallow copy: the clone shares optionIdList and baseReq with the original, so changing the
       * list affects both.
       */
      @Override
      public Object clone() throws CloneNotSupportedException {
        Object o = super.clone();
        return o;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (!(o instanceof PB_EI_RATE.RateLessonReq)) {
          // Object.equals is identity, already ruled out above, so null and other types give false.
          return super.equals(o);
        }
        PB_EI_RATE.RateLessonReq other = (PB_EI_RATE.RateLessonReq) o;
        if (this.lessonID != null ? !this.lessonID.equals(other.lessonID) : other.lessonID != null) {
          return false;
        }
        if (this.sessionID != null ? !this.sessionID.equals(other.sessionID) : other.sessionID != null) {
          return false;
        }
        if (this.optionIdList != null ? !this.optionIdList.equals(other.optionIdList) : other.optionIdList != null) {
          return false;
        }
        if (this.otherReason != null ? !this.otherReason.equals(other.otherReason) : other.otherReason != null) {
          return false;
        }
        if (this.feedbackAction != other.feedbackAction) {
          return false;
        }
        if (this.baseReq != null ? !this.baseReq.equals(other.baseReq) : other.baseReq != null) {
          return false;
        }
        return true;
      }

      /**
       * Must use the same six fields as equals; null fields add 0 and feedbackAction is added as is.
       */
      @Override
      public int hashCode() {
        int result = 0;
        result = 31 * result + (this.lessonID != null ? this.lessonID.hashCode() : 0);
        result = 31 * result + (this.sessionID != null ? this.sessionID.hashCode() : 0);
        result = 31 * result + (this.optionIdList != null ? this.optionIdList.hashCode() : 0);
        result = 31 * result + (this.otherReason != null ? this.otherReason.hashCode() : 0);
        result = 31 * result + this.feedbackAction;
        result = 31 * result + (this.baseReq != null ? this.baseReq.hashCode() : 0);
        return result;
      }
    }

    /**
     * Response holding only the common base response, under tag 255.
     */
    @RpcKeep
    public static final class RateLessonResp implements Serializable, Cloneable {
      private static final long serialVersionUID = 0;

      @RpcFieldTag(id = 255)
      @NameAlias("BaseResp")
      public PB_Base.BaseResp baseResp;

      /**
       * Shallow copy; baseResp is shared, not duplicated.
       */
      @Override
      public Object clone() throws CloneNotSupportedException {
        Object o = super.clone();
        return o;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (!(o instanceof PB_EI_RATE.RateLessonResp)) {
          // Falls back to Object identity, which the check above already ruled out, so this is false.
          return super.equals(o);
        }
        PB_EI_RATE.RateLessonResp other = (PB_EI_RATE.RateLessonResp) o;
        if (this.baseResp != null ? !this.baseResp.equals(other.baseResp) : other.baseResp != null) {
          return false;
        }
        return true;
      }

      @Override
      public int hashCode() {
        int result = 0;
        result = 31 * result + (this.baseResp != null ? this.baseResp.hashCode() : 0);
        return result;
      }
    }

    @RpcKeep
    public static final class ReportAppRateEventReq implements Serializable, Cloneable {
      private static final long serialVersionUID = 0;

      /**
       * Tag 1 holds the event; every message here puts the common base part at tag 255.
       */
      @RpcFieldTag(id = 1)
      @NameAlias("Event")
      public PB_EI_RATE.AppRateEvent event;

      @RpcFieldTag(id = 255)
      @NameAlias("BaseReq")
      public PB_Base.BaseReq baseReq;

      /**
       * Shallow copy: event and baseReq are shared with the original.
       */
      @Override
      public Object clone() throws CloneNotSupportedException {
        Object o = super.clone();
        return o;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (!(o instanceof PB_EI_RATE.ReportAppRateEventReq)) {
          return super.equals(o);
        }
        PB_EI_RATE.ReportAppRateEventReq other = (PB_EI_RATE.ReportAppRateEventReq) o;
        if (this.event != null ? !this.event.equals(other.event) : other.event != null) {
          return false;
        }
        if (this.baseReq != null ? !this.baseReq.equals(other.baseReq) : other.baseReq != null) {
          return false;
        }
        return true;
      }

      /**
       * Fields are folded in the same order as equals, each null as 0, so equal requests hash alike.
       */
      @Override
      public int hashCode() {
        int result = 0;
        result = 31 * result + (this.event != null ? this.event.hashCode() : 0);
        result = 31 * result + (this.baseReq != null ? this.baseReq.hashCode() : 0);
        return result;
      }
    }

    /**
     * Response holding only the common base response, under tag 255.
     */
    @RpcKeep
    public static final class ReportAppRateEventResp implements Serializable, Cloneable {
      private static final long serialVersionUID = 0;

      @RpcFieldTag(id = 255)
      @NameAlias("BaseResp")
      public PB_Base.BaseResp baseResp;

      @Override
      public Object clone() throws CloneNotSupportedException {
        Object o = super.clone();
        return o;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        // Null or another type ends here with false, since identity was checked first.
        if (!(o instanceof PB_EI_RATE.ReportAppRateEventResp)) {
          return super.equals(o);
        }
        PB_EI_RATE.ReportAppRateEventResp other = (PB_EI_RATE.ReportAppRateEventResp) o;
        if (this.baseResp != null ? !this.baseResp.equals(other.baseResp) : other.baseResp != null) {
          return false;
        }
        return true;
      }

      /**
       * A null baseResp hashes to 0, matching equals, which treats two nulls as equal.
       */
      @Override
      public int hashCode() {
        int result = 0;
        result = 31 * result + (this.baseResp != null ? this.baseResp.hashCode() : 0);
        return result;
      }
    }

    @RpcKeep
    public static final class ShowThumbsPopupReq implements Serializable, Cloneable {
      private static final long serialVersionUID = 0;

      /**
       * The ids are primitive: they default to 0, cannot be null, and equals compares them by value.
       */
      @RpcFieldTag(
        id = 1
      )
      public long questionID;

      @RpcFieldTag(
        id = 2
      )
      public long solutionID;

      @RpcFieldTag(
        id = 3
      )
      public long answerID;

      @RpcFieldTag(
        id = 255
      )
      @NameAlias("BaseReq")
      public PB_Base.BaseReq baseReq;

      /**
       * Shallow copy; only baseReq is shared, the ids are copied.
       */
      @Override
      public Object clone() throws CloneNotSupportedException {
        Object o = super.clone();
        return o;
      }
      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (!(o instanceof PB_EI_RATE.ShowThumbsPopupReq)) {
          return super.equals(o);
        }
        PB_EI_RATE.ShowThumbsPopupReq other = (PB_EI_RATE.ShowThumbsPopupReq) o;
        if (this.questionID != other.questionID) {
          return false;
        }
        if (this.solutionID != other.solutionID) {
          return false;
        }
        if (this.answerID != other.answerID) {
          return false;
        }
        if (this.baseReq != null ? !this.baseReq.equals(other.baseReq) : other.baseReq != null) {
          return false;
        }
        return true;
      }

      @Override
      public int hashCode() {
        int result = 0;
        // Folds the long into an int like Long.hashCode: 1L << 32 gives (int) 0x100000001 = 1, the
        // same as questionID 1.
        result = 31 * result + (int) (this.questionID ^ this.questionID >>> 32);
        result = 31 * result + (int) (this.solutionID ^ this.solutionID >>> 32);
        result = 31 * result + (int) (this.answerID ^ this.answerID >>> 32);
        result = 31 * result + (this.baseReq != null ? this.baseReq.hashCode() : 0);
        return result;
      }
    }

    @RpcKeep
    public static final class ShowThumbsPopupResp implements Serializable, Cloneable {
      private static final long serialVersionUID = 0;

      /**
       * Primitive, so it defaults to false and cannot be null.
       */
      @RpcFieldTag(
        id = 1
      )
      public boolean canShow;

      @RpcFieldTag(
        id = 255
      )
      @NameAlias("BaseResp")
      public PB_Base.BaseResp baseResp;

      /**
       * Shallow copy; baseResp is shared with the original.
       */
      @Override
      public Object clone() throws CloneNotSupportedException {
        Object o = super.clone();
        return o;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (!(o instanceof PB_EI_RATE.ShowThumbsPopupResp)) {
          return super.equals(o);
        }
        PB_EI_RATE.ShowThumbsPopupResp other = (PB_EI_RATE.ShowThumbsPopupResp) o;
        if (this.canShow != other.canShow) {
          return false;
        }
        if (this.baseResp != null ? !this.baseResp.equals(other.baseResp) : other.baseResp != null) {
          return false;
        }
        return true;
      }

      @Override
      public int hashCode() {
        int result = 0;
        // True adds 1 and false adds 0; with a null baseResp, true hashes to 31 and false to 0.
        result = 31 * result + (this.canShow ? 1 : 0);
        result = 31 * result + (this.baseResp != null ? this.baseResp.hashCode() : 0);
        return result;
      }
    }

    // Written from the callers' use: the first commit held no file for these.
    @RpcKeep
    public static final class AppRateEvent implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public int eventType;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_EI_RATE.AppRateEvent)) {
                return false;
            }
            PB_EI_RATE.AppRateEvent other = (PB_EI_RATE.AppRateEvent) o;
            if (this.eventType != other.eventType) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + this.eventType;
            return result;
        }
    }

    @RpcKeep
    public static final class GetComplexRateReq implements Serializable, Cloneable {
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
            if (!(o instanceof PB_EI_RATE.GetComplexRateReq)) {
                return false;
            }
            PB_EI_RATE.GetComplexRateReq other = (PB_EI_RATE.GetComplexRateReq) o;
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
    public static final class GetComplexRateResp implements Serializable, Cloneable {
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
            if (!(o instanceof PB_EI_RATE.GetComplexRateResp)) {
                return false;
            }
            PB_EI_RATE.GetComplexRateResp other = (PB_EI_RATE.GetComplexRateResp) o;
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
    public static final class GetUserAppRateInfoReq implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public int sceneType;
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
            if (!(o instanceof PB_EI_RATE.GetUserAppRateInfoReq)) {
                return false;
            }
            PB_EI_RATE.GetUserAppRateInfoReq other = (PB_EI_RATE.GetUserAppRateInfoReq) o;
            if (this.sceneType != other.sceneType) {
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
            result = result * 31 + this.sceneType;
            result = result * 31 + (this.baseReq != null ? this.baseReq.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class AppRateInfo implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public boolean needRate;
        @RpcFieldTag(id = 2)
        public long totalPopupCnt;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_EI_RATE.AppRateInfo)) {
                return false;
            }
            PB_EI_RATE.AppRateInfo other = (PB_EI_RATE.AppRateInfo) o;
            if (this.needRate != other.needRate) {
                return false;
            }
            if (this.totalPopupCnt != other.totalPopupCnt) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + (this.needRate ? 1 : 0);
            result = result * 31 + (int) (this.totalPopupCnt ^ (this.totalPopupCnt >>> 32));
            return result;
        }
    }

    @RpcKeep
    public static final class GetUserAppRateInfoResp implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public PB_EI_RATE.AppRateInfo appRateInfo;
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
            if (!(o instanceof PB_EI_RATE.GetUserAppRateInfoResp)) {
                return false;
            }
            PB_EI_RATE.GetUserAppRateInfoResp other = (PB_EI_RATE.GetUserAppRateInfoResp) o;
            if (this.baseResp == null ? other.baseResp != null : !this.baseResp.equals(other.baseResp)) {
                return false;
            }
            if (this.appRateInfo == null ? other.appRateInfo != null : !this.appRateInfo.equals(other.appRateInfo)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + (this.baseResp != null ? this.baseResp.hashCode() : 0);
            result = result * 31 + (this.appRateInfo != null ? this.appRateInfo.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class ListRateOptionsReq implements Serializable, Cloneable {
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
            if (!(o instanceof PB_EI_RATE.ListRateOptionsReq)) {
                return false;
            }
            PB_EI_RATE.ListRateOptionsReq other = (PB_EI_RATE.ListRateOptionsReq) o;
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
    public static final class ListRateOptionsResp implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1, tag = RpcFieldTag.Tag.REPEATED)
        public List<MODEL_IRATE.RateOption> options;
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
            if (!(o instanceof PB_EI_RATE.ListRateOptionsResp)) {
                return false;
            }
            PB_EI_RATE.ListRateOptionsResp other = (PB_EI_RATE.ListRateOptionsResp) o;
            if (this.baseResp == null ? other.baseResp != null : !this.baseResp.equals(other.baseResp)) {
                return false;
            }
            if (this.options == null ? other.options != null : !this.options.equals(other.options)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + (this.baseResp != null ? this.baseResp.hashCode() : 0);
            result = result * 31 + (this.options != null ? this.options.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class RateComplexTaskReq implements Serializable, Cloneable {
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
            if (!(o instanceof PB_EI_RATE.RateComplexTaskReq)) {
                return false;
            }
            PB_EI_RATE.RateComplexTaskReq other = (PB_EI_RATE.RateComplexTaskReq) o;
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
}
