package com.welsato.h.solve_event.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.ehi_common.proto.PB_EHI_COMMON$ClientMetrics;
import com.welsato.h.ehi_common.proto.PB_EHI_COMMON$CommonParams;
import com.welsato.h.model_comm.proto.Model_Common$Image;

import java.io.Serializable;
import java.util.List;

/**
 * Request carrying text and images. commonParams and metrics use ids 253 and 254, apart from the 1
 * to 5 range of the other fields.
 */
@RpcKeep
public final class SOLVE_EVENT$CreateStudyMaterialsReq implements Serializable, Cloneable {
   private static final long serialVersionUID = 0L;
   @RpcFieldTag(
      id = 1
   )
   public String text;
   /**
    * Repeated field. A null list and an empty list are unequal under equals below, and they hash
    * to 0 and 1 respectively.
    */
   @RpcFieldTag(
      id = 2,
      tag = RpcFieldTag.Tag.REPEATED
   )
   public List<Model_Common$Image> images;
   @RpcFieldTag(
      id = 3
   )
   public String questionID;
   @RpcFieldTag(
      id = 4
   )
   public String requestID;
   @RpcFieldTag(
      id = 5
   )
   public boolean isSimple;
   @RpcFieldTag(
      id = 253
   )
   public PB_EHI_COMMON$CommonParams commonParams;
   @RpcFieldTag(
      id = 254
   )
   public PB_EHI_COMMON$ClientMetrics metrics;

   /**
    * Shallow copy. The images list, commonParams and metrics are shared with the original, so
    * changing the list through either object affects both.
    */
   public Object clone() throws CloneNotSupportedException {
      return super.clone();
   }

   public boolean equals(Object other) {
      if (other == this) {
         return true;
      } else if (!(other instanceof SOLVE_EVENT$CreateStudyMaterialsReq)) {
         return super.equals(other);
      } else {
         SOLVE_EVENT$CreateStudyMaterialsReq req = (SOLVE_EVENT$CreateStudyMaterialsReq)other;
         String value = this.text;
         if (value != null) {
            if (!value.equals(req.text)) {
               return false;
            }
         } else if (req.text != null) {
            return false;
         }

         // Lists compare element by element in order, so the same images in another order make two
         // requests unequal.
         List<Model_Common$Image> images = this.images;
         if (images != null) {
            if (!images.equals(req.images)) {
               return false;
            }
         } else if (req.images != null) {
            return false;
         }

         value = this.questionID;
         if (value != null) {
            if (!value.equals(req.questionID)) {
               return false;
            }
         } else if (req.questionID != null) {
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

         if (this.isSimple != req.isSimple) {
            return false;
         } else {
            PB_EHI_COMMON$CommonParams commonParams = this.commonParams;
            PB_EHI_COMMON$CommonParams otherCommonParams = req.commonParams;
            if (commonParams != null) {
               if (!commonParams.equals(otherCommonParams)) {
                  return false;
               }
            } else if (otherCommonParams != null) {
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
   }

   /**
    * Seven fields are folded in declaration order with multiplier 31, null counting as 0 and
    * isSimple as 1 or 0. Example: all null with isSimple false gives 0; with only isSimple true
    * the result is 961.
    */
   public int hashCode() {
      String value = this.text;
      int nullHash = 0;
      int result;
      if (value != null) {
         result = value.hashCode();
      } else {
         result = 0;
      }

      result = (result + 0) * 31;
      List<Model_Common$Image> images = this.images;
      int fieldHash;
      if (images != null) {
         fieldHash = images.hashCode();
      } else {
         fieldHash = 0;
      }

      result = (result + fieldHash) * 31;
      value = this.questionID;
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

      int simpleHash;
      if (this.isSimple) {
         simpleHash = 1;
      } else {
         simpleHash = 0;
      }

      result = ((result + fieldHash) * 31 + simpleHash) * 31;
      PB_EHI_COMMON$CommonParams commonParams = this.commonParams;
      if (commonParams != null) {
         fieldHash = commonParams.hashCode();
      } else {
         fieldHash = 0;
      }

      result += fieldHash;
      PB_EHI_COMMON$ClientMetrics metrics = this.metrics;
      fieldHash = nullHash;
      if (metrics != null) {
         fieldHash = metrics.hashCode();
      }

      return result * 31 + fieldHash;
   }
}
