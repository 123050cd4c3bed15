package com.welsato.h.ei_commerce.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * The field type is PlusTrialConfigV2, not the type used by the V2 response. equals and hashCode
 * both cover it and baseResp.
 */
@RpcKeep
public final class PB_EI_COMMERCE_PLUS$GetPlusTrialConfigV3Resp implements Serializable, Cloneable {
   @RpcFieldTag(
      id = 1
   )
   public PB_EI_COMMERCE_PLUS$PlusTrialConfigV2 plusTrialConfig;
   @RpcFieldTag(
      id = 255
   )
   @NameAlias("BaseResp")
   public PB_Base$BaseResp baseResp;
   private static final long serialVersionUID = 0L;

   /**
    * Shallow copy: plusTrialConfig and baseResp stay shared with the original.
    */
   public Object clone() throws CloneNotSupportedException {
      return super.clone();
   }

   public boolean equals(Object other) {
      if (other == this) {
         return true;
      } else if (!(other instanceof PB_EI_COMMERCE_PLUS$GetPlusTrialConfigV3Resp)) {
         // Object identity only, already ruled out, so this returns false.
         return super.equals(other);
      } else {
         PB_EI_COMMERCE_PLUS$GetPlusTrialConfigV3Resp resp = (PB_EI_COMMERCE_PLUS$GetPlusTrialConfigV3Resp)other;
         PB_EI_COMMERCE_PLUS$PlusTrialConfigV2 plusTrialConfig = this.plusTrialConfig;
         if (plusTrialConfig != null) {
            if (!plusTrialConfig.equals(resp.plusTrialConfig)) {
               return false;
            }
         } else if (resp.plusTrialConfig != null) {
            return false;
         }

         PB_Base$BaseResp baseResp = this.baseResp;
         PB_Base$BaseResp otherBaseResp = resp.baseResp;
         if (baseResp != null) {
            if (!baseResp.equals(otherBaseResp)) {
               return false;
            }
         } else if (otherBaseResp != null) {
            return false;
         }

         return true;
      }
   }

   /**
    * The result is configHash * 31 + baseRespHash, with nulls as 0. Swapping the two hashes
    * changes the result: 2 and 3 give 65, while 3 and 2 give 96.
    */
   public int hashCode() {
      PB_EI_COMMERCE_PLUS$PlusTrialConfigV2 plusTrialConfig = this.plusTrialConfig;
      int plusTrialConfigHash;
      if (plusTrialConfig != null) {
         plusTrialConfigHash = plusTrialConfig.hashCode();
      } else {
         plusTrialConfigHash = 0;
      }

      int result = (0 + plusTrialConfigHash) * 31;
      PB_Base$BaseResp baseResp = this.baseResp;
      int baseRespHash = 0;
      if (baseResp != null) {
         baseRespHash = baseResp.hashCode();
      }

      return result + baseRespHash;
   }
}
