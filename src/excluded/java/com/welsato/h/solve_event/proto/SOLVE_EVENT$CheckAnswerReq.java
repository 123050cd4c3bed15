package com.welsato.h.solve_event.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.ehi_common.proto.PB_EHI_COMMON$ClientMetrics;

import java.io.Serializable;

/**
 * Request message for checking an answer. Every field is public and may be null, and equals and
 * hashCode treat two nulls as equal.
 */
@RpcKeep
public final class SOLVE_EVENT$CheckAnswerReq implements Serializable, Cloneable {
   /**
    * Fixed at 0L. Changing it makes instances written by Java serialization with the old value
    * fail to deserialize.
    */
   private static final long serialVersionUID = 0L;
   @RpcFieldTag(
      id = 1
   )
   public String questionID;
   @RpcFieldTag(
      id = 2
   )
   public String fromSolutionID;
   @RpcFieldTag(
      id = 3
   )
   public String usingModelKey;
   @RpcFieldTag(
      id = 4
   )
   public boolean isRefresh;
   @RpcFieldTag(
      id = 254
   )
   public PB_EHI_COMMON$ClientMetrics metrics;

   /**
    * Shallow copy from Object.clone, so the copy shares the same metrics object as the original.
    */
   public Object clone() throws CloneNotSupportedException {
      return super.clone();
   }

   public boolean equals(Object other) {
      if (other == this) {
         return true;
      } else if (!(other instanceof SOLVE_EVENT$CheckAnswerReq)) {
         // Object.equals compares identity, which was already ruled out above, so any other type
         // yields false.
         return super.equals(other);
      } else {
         SOLVE_EVENT$CheckAnswerReq req = (SOLVE_EVENT$CheckAnswerReq)other;
         String value = this.questionID;
         if (value != null) {
            if (!value.equals(req.questionID)) {
               return false;
            }
         } else if (req.questionID != null) {
            return false;
         }

         value = this.fromSolutionID;
         if (value != null) {
            if (!value.equals(req.fromSolutionID)) {
               return false;
            }
         } else if (req.fromSolutionID != null) {
            return false;
         }

         value = this.usingModelKey;
         if (value != null) {
            if (!value.equals(req.usingModelKey)) {
               return false;
            }
         } else if (req.usingModelKey != null) {
            return false;
         }

         if (this.isRefresh != req.isRefresh) {
            return false;
         } else {
            PB_EHI_COMMON$ClientMetrics metrics = this.metrics;
            PB_EHI_COMMON$ClientMetrics otherMetrics = req.metrics;
            if (metrics != null) {
               if (!metrics.equals(otherMetrics)) {
                  return false;
               }
            } else if (otherMetrics != null) {
               return false;
            }

            return true;
         }
      }
   }

   /**
    * Fields are folded in declaration order with multiplier 31, null counting as 0, and int
    * overflow wraps. Example: all strings and metrics null with isRefresh true gives 31.
    */
   public int hashCode() {
      String value = this.questionID;
      int nullHash = 0;
      int result;
      if (value != null) {
         result = value.hashCode();
      } else {
         result = 0;
      }

      result = (result + 0) * 31;
      value = this.fromSolutionID;
      int fieldHash;
      if (value != null) {
         fieldHash = value.hashCode();
      } else {
         fieldHash = 0;
      }

      result = (result + fieldHash) * 31;
      value = this.usingModelKey;
      if (value != null) {
         fieldHash = value.hashCode();
      } else {
         fieldHash = 0;
      }

      result += fieldHash;
      byte refreshHash;
      if (this.isRefresh) {
         refreshHash = 1;
      } else {
         refreshHash = 0;
      }

      result = (result * 31 + refreshHash) * 31;
      PB_EHI_COMMON$ClientMetrics metrics = this.metrics;
      fieldHash = nullHash;
      if (metrics != null) {
         fieldHash = metrics.hashCode();
      }

      return result + fieldHash;
   }
}
