package com.welsato.h.solve_event.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.ehi_common.proto.PB_EHI_COMMON$ClientMetrics;

import java.io.Serializable;

/**
 * Request naming a question, a solution and a modelKey. Every field may be null and equality is
 * checked field by field.
 */
@RpcKeep
public final class SOLVE_EVENT$CustomSolveReq implements Serializable, Cloneable {
   /**
    * Fixed at 0L. Changing it breaks deserialization of instances written with the old value.
    */
   private static final long serialVersionUID = 0L;
   @RpcFieldTag(
      id = 1
   )
   public String questionID;
   @RpcFieldTag(
      id = 2
   )
   public String solutionID;
   @RpcFieldTag(
      id = 3
   )
   public String modelKey;
   @RpcFieldTag(
      id = 4
   )
   public String requestID;
   @RpcFieldTag(
      id = 254
   )
   public PB_EHI_COMMON$ClientMetrics metrics;

   /**
    * Shallow copy, so the copy shares the metrics object with the original.
    */
   public Object clone() throws CloneNotSupportedException {
      return super.clone();
   }

   public boolean equals(Object other) {
      if (other == this) {
         return true;
      } else if (!(other instanceof SOLVE_EVENT$CustomSolveReq)) {
         // Other types fall through to Object.equals, which returns false here because identity
         // was checked first.
         return super.equals(other);
      } else {
         SOLVE_EVENT$CustomSolveReq req = (SOLVE_EVENT$CustomSolveReq)other;
         String value = this.questionID;
         if (value != null) {
            if (!value.equals(req.questionID)) {
               return false;
            }
         } else if (req.questionID != null) {
            return false;
         }

         value = this.solutionID;
         if (value != null) {
            if (!value.equals(req.solutionID)) {
               return false;
            }
         } else if (req.solutionID != null) {
            return false;
         }

         value = this.modelKey;
         if (value != null) {
            if (!value.equals(req.modelKey)) {
               return false;
            }
         } else if (req.modelKey != null) {
            return false;
         }

         value = this.requestID;
         if (value != null) {
            if (!value.equals(req.requestID)) {
               return false;
            }
         } else if (req.requestID != null) {
            return false;
         }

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

   /**
    * Each step computes (result + fieldHash) * 31 with null as 0, so the first field ends up
    * scaled by 31^4. Example: only requestID set to "a" (hash 97) gives 97 * 31 = 3007.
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
      value = this.solutionID;
      int fieldHash;
      if (value != null) {
         fieldHash = value.hashCode();
      } else {
         fieldHash = 0;
      }

      result = (result + fieldHash) * 31;
      value = this.modelKey;
      if (value != null) {
         fieldHash = value.hashCode();
      } else {
         fieldHash = 0;
      }

      result = (result + fieldHash) * 31;
      value = this.requestID;
      if (value != null) {
         fieldHash = value.hashCode();
      } else {
         fieldHash = 0;
      }

      result = (result + fieldHash) * 31;
      PB_EHI_COMMON$ClientMetrics metrics = this.metrics;
      fieldHash = nullHash;
      if (metrics != null) {
         fieldHash = metrics.hashCode();
      }

      return result + fieldHash;
   }
}
