package com.welsato.h.ei_guide.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Reply carrying one flag at field id 1 and baseResp at field id 255.
 */
@RpcKeep
public final class PB_Guide$ShowDemoResp implements Serializable, Cloneable {
   private static final long serialVersionUID = 0L;
   @RpcFieldTag(
      id = 1
   )
   public boolean show;
   @RpcFieldTag(
      id = 255
   )
   @NameAlias("BaseResp")
   public PB_Base$BaseResp baseResp;

   /**
    * Shallow copy: baseResp is shared with the original.
    */
   @Override
   public Object clone() throws CloneNotSupportedException {
      return super.clone();
   }

   @Override
   public boolean equals(Object other) {
      // Identity short-cut first. Other types fall back to Object identity and so compare unequal.
      if (other != this) {
         if (!(other instanceof PB_Guide$ShowDemoResp)) {
            return super.equals(other);
         } else {
            PB_Guide$ShowDemoResp that = (PB_Guide$ShowDemoResp)other;
            if (this.show != that.show) {
               return false;
            } else {
               PB_Base$BaseResp myBaseResp = this.baseResp;
               PB_Base$BaseResp theirBaseResp = that.baseResp;
               if (myBaseResp == null) {
                  if (theirBaseResp == null) {
                     return true;
                  }

                  return false;
               } else {
                  return myBaseResp.equals(theirBaseResp);
               }
            }
         }
      } else {
         return true;
      }
   }

   @Override
   public int hashCode() {
      int hash;
      // show contributes 1 or 0, not Boolean.hashCode's 1231/1237. For example, show true with a
      // null baseResp hashes to 31.
      if (this.show) {
         hash = 1;
      } else {
         hash = 0;
      }

      hash = (hash + 0) * 31;
      PB_Base$BaseResp base = this.baseResp;
      int baseHash = 0;
      if (base != null) {
         baseHash = base.hashCode();
      }

      return hash + baseHash;
   }
}
