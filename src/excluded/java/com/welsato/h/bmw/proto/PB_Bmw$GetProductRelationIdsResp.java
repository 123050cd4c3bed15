package com.welsato.h.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;
import java.util.Map;

import app.binding3.NameAlias;

/**
 * Response pairing idRelationMap with the common BaseResp. equals and hashCode both cover exactly
 * these two fields, so any new field must be added to both.
 */
@RpcKeep
public final class PB_Bmw$GetProductRelationIdsResp implements Serializable, Cloneable {
   private static final long serialVersionUID = 0L;
   @RpcFieldTag(
      id = 1
   )
   public Map<String, String> idRelationMap;
   @RpcFieldTag(
      id = 255
   )
   @NameAlias("BaseResp")
   public PB_Base$BaseResp baseResp;

   /**
    * Object.clone copies references only, so the clone shares the same map and BaseResp with the
    * original.
    */
   public Object clone() throws CloneNotSupportedException {
      return super.clone();
   }

   public boolean equals(Object o) {
      if (o == this) {
         return true;
      } else if (!(o instanceof PB_Bmw$GetProductRelationIdsResp)) {
         return super.equals(o);
      } else {
         PB_Bmw$GetProductRelationIdsResp other = (PB_Bmw$GetProductRelationIdsResp)o;
         Map idRelationMap = this.idRelationMap;
         Map otherIdRelationMap = other.idRelationMap;
         if (idRelationMap != null) {
            if (!idRelationMap.equals(otherIdRelationMap)) {
               return false;
            }
         } else if (otherIdRelationMap != null) {
            return false;
         }

         PB_Base$BaseResp baseResp = this.baseResp;
         PB_Base$BaseResp otherBaseResp = other.baseResp;
         if (baseResp != null) {
            if (baseResp.equals(otherBaseResp)) {
               return true;
            }
         } else if (otherBaseResp == null) {
            return true;
         }

         return false;
      }
   }

   public int hashCode() {
      int baseRespHash = 0;
      int mapHash;
      if (this.idRelationMap != null) {
         mapHash = this.idRelationMap.hashCode();
      } else {
         mapHash = 0;
      }

      // The map hash m is multiplied by 31 before the BaseResp hash b is added. For m=2 and b=5
      // this gives 67; with both null it gives 0.
      int result = (0 + mapHash) * 31;
      PB_Base$BaseResp baseResp = this.baseResp;
      if (baseResp != null) {
         baseRespHash = baseResp.hashCode();
      }

      return result + baseRespHash;
   }
}
