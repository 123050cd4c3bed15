package com.welsato.h.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;
import java.util.List;

import app.binding3.NameAlias;

/**
 * Response holding one nested ResourceEditorReviewInfo. Comparison recurses into that class's
 * equals, which checks all six of its fields.
 */
@RpcKeep
public final class PB_Bmw$GetResourceEditorReviewResp implements Serializable, Cloneable {
   private static final long serialVersionUID = 0L;
   @RpcFieldTag(
      id = 1
   )
   public PB_Bmw$GetResourceEditorReviewResp.ResourceEditorReviewInfo reviewInfo;
   @RpcFieldTag(
      id = 255
   )
   @NameAlias("BaseResp")
   public PB_Base$BaseResp baseResp;

   /**
    * Shallow copy: the clone shares the same reviewInfo object, including its reviewers list.
    */
   public Object clone() throws CloneNotSupportedException {
      return super.clone();
   }

   public boolean equals(Object o) {
      if (o == this) {
         return true;
      } else if (!(o instanceof PB_Bmw$GetResourceEditorReviewResp)) {
         return super.equals(o);
      } else {
         PB_Bmw$GetResourceEditorReviewResp other = (PB_Bmw$GetResourceEditorReviewResp)o;
         PB_Bmw$GetResourceEditorReviewResp.ResourceEditorReviewInfo reviewInfo = this.reviewInfo;
         PB_Bmw$GetResourceEditorReviewResp.ResourceEditorReviewInfo otherReviewInfo = other.reviewInfo;
         boolean fallback = false;
         boolean equal;
         if (reviewInfo != null) {
            equal = reviewInfo.equals(otherReviewInfo);
         } else {
            equal = otherReviewInfo == null;
         }

         if (!equal) {
            return false;
         } else {
            PB_Base$BaseResp baseResp = this.baseResp;
            PB_Base$BaseResp otherBaseResp = other.baseResp;
            if (baseResp != null) {
               equal = fallback;
               if (baseResp.equals(otherBaseResp)) {
                  equal = true;
               }

               return equal;
            } else if (otherBaseResp == null) {
               return true;
            } else {
               return false;
            }
         }
      }
   }

   public int hashCode() {
      int baseRespHash = 0;
      PB_Bmw$GetResourceEditorReviewResp.ResourceEditorReviewInfo reviewInfo = this.reviewInfo;
      int result;
      if (reviewInfo != null) {
         result = reviewInfo.hashCode();
      } else {
         result = 0;
      }

      result = (0 + result) * 31;
      PB_Base$BaseResp baseResp = this.baseResp;
      if (baseResp != null) {
         baseRespHash = baseResp.hashCode();
      }

      return result + baseRespHash;
   }

   /**
    * Review record. type and status are primitive ints, so they default to 0 and are compared with
    * == rather than null-checked.
    */
   @RpcKeep
   public static final class ResourceEditorReviewInfo implements Serializable, Cloneable {
      private static final long serialVersionUID = 0L;
      @RpcFieldTag(
         id = 1
      )
      public String ticketId;
      @RpcFieldTag(
         id = 2
      )
      public int type;
      @RpcFieldTag(
         id = 3
      )
      public String relatedId;
      /**
       * Marked REPEATED. List equality is order-sensitive, so the same reviewers in a different
       * order make two records unequal.
       */
      @RpcFieldTag(
         id = 4,
         tag = RpcFieldTag.Tag.REPEATED
      )
      public List<String> reviewers;
      @RpcFieldTag(
         id = 5
      )
      public String applicant;
      @RpcFieldTag(
         id = 6
      )
      public int status;

      public Object clone() throws CloneNotSupportedException {
         return super.clone();
      }

      public boolean equals(Object o) {
         if (o == this) {
            return true;
         } else if (!(o instanceof PB_Bmw$GetResourceEditorReviewResp.ResourceEditorReviewInfo)) {
            return super.equals(o);
         } else {
            PB_Bmw$GetResourceEditorReviewResp.ResourceEditorReviewInfo other = (PB_Bmw$GetResourceEditorReviewResp.ResourceEditorReviewInfo)o;
            String value = this.ticketId;
            String otherValue = other.ticketId;
            if (value != null) {
               if (!value.equals(otherValue)) {
                  return false;
               }
            } else if (otherValue != null) {
               return false;
            }

            // Fields are compared in declaration order, and the first mismatch returns false.
            if (this.type != other.type) {
               return false;
            } else {
               value = this.relatedId;
               otherValue = other.relatedId;
               if (value != null) {
                  if (!value.equals(otherValue)) {
                     return false;
                  }
               } else if (otherValue != null) {
                  return false;
               }

               List reviewers = this.reviewers;
               List otherReviewers = other.reviewers;
               if (reviewers != null) {
                  if (!reviewers.equals(otherReviewers)) {
                     return false;
                  }
               } else if (otherReviewers != null) {
                  return false;
               }

               String applicant = this.applicant;
               String otherApplicant = other.applicant;
               if (applicant != null) {
                  if (!applicant.equals(otherApplicant)) {
                     return false;
                  }
               } else if (otherApplicant != null) {
                  return false;
               }

               return this.status == other.status;
            }
         }
      }

      public int hashCode() {
         int applicantHash = 0;
         String text = this.ticketId;
         int result;
         if (text != null) {
            result = text.hashCode();
         } else {
            result = 0;
         }

         // Each field is folded in as result*31 + fieldHash, in declaration order. ticketId "a"
         // and type 2 give (97*31 + 2)*31 = 93,279 before relatedId is added.
         result = ((0 + result) * 31 + this.type) * 31;
         text = this.relatedId;
         int fieldHash;
         if (text != null) {
            fieldHash = text.hashCode();
         } else {
            fieldHash = 0;
         }

         result = (result + fieldHash) * 31;
         List reviewers = this.reviewers;
         if (reviewers != null) {
            fieldHash = reviewers.hashCode();
         } else {
            fieldHash = 0;
         }

         result = (result + fieldHash) * 31;
         text = this.applicant;
         // applicantHash stays 0, so a null applicant contributes nothing.
         fieldHash = applicantHash;
         if (text != null) {
            fieldHash = text.hashCode();
         }

         // status is added last without a further multiply. Int overflow wraps silently in Java,
         // and the hash still agrees with equals.
         return (result + fieldHash) * 31 + this.status;
      }
   }
}
