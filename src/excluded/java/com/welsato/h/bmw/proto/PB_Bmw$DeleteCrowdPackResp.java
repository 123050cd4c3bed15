package com.welsato.h.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;
import java.util.List;

import app.binding3.NameAlias;

/**
 * Response message returning failedIDS with baseResp. Either field may be null.
 */
@RpcKeep
public final class PB_Bmw$DeleteCrowdPackResp implements Serializable, Cloneable {
   /**
    * This is fixed at 0. Changing it breaks reading instances serialized under the old value.
    */
   private static final long serialVersionUID = 0L;
   @RpcFieldTag(
      id = 1,
      tag = RpcFieldTag.Tag.REPEATED
   )
   public List<String> failedIDS;
   @RpcFieldTag(
      id = 255
   )
   @NameAlias("BaseResp")
   public PB_Base$BaseResp baseResp;

   /**
    * Shallow copy: the failedIDS list and baseResp are the same objects as the original's.
    */
   public Object clone() throws CloneNotSupportedException {
      return super.clone();
   }

   public boolean equals(Object o) {
      if (o == this) {
         return true;
      } else if (!(o instanceof PB_Bmw$DeleteCrowdPackResp)) {
         return super.equals(o);
      } else {
         PB_Bmw$DeleteCrowdPackResp resp = (PB_Bmw$DeleteCrowdPackResp)o;
         if (this.failedIDS != null) {
            // Comparison follows List.equals, so order and duplicates count. An empty list is not
            // equal to null.
            if (!this.failedIDS.equals(resp.failedIDS)) {
               return false;
            }
         } else if (resp.failedIDS != null) {
            return false;
         }

         if (this.baseResp != null) {
            if (!this.baseResp.equals(resp.baseResp)) {
               return false;
            }
         } else if (resp.baseResp != null) {
            return false;
         }

         return true;
      }
   }

   public int hashCode() {
      byte seed = 0;
      // Hash arithmetic wraps on int overflow. A null list contributes 0, an empty list 1.
      int result = seed * 31 + (this.failedIDS != null ? this.failedIDS.hashCode() : 0);
      result = result * 31 + (this.baseResp != null ? this.baseResp.hashCode() : 0);
      return result;
   }
}
