package com.welsato.h.bmw.proto;

import app.binding3.NameAlias;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;
import java.util.List;

/**
 * Fields are public and mutable, and equals and hashCode read them on every call, so do not change
 * an instance while it is a hash key.
 */
@RpcKeep
public final class PB_Bmw$DeleteResourceMaterialResp implements Serializable, Cloneable {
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
    * Shallow copy: the clone shares the failedIDS list and baseResp with the original.
    */
   public Object clone() throws CloneNotSupportedException {
      return super.clone();
   }

   public boolean equals(Object other) {
      if(other == this) {
         return true;
      } else if(!(other instanceof PB_Bmw$DeleteResourceMaterialResp)) {
         // Any other type falls back to identity, which the first check already ruled out, so this
         // returns false.
         return super.equals(other);
      } else {
         PB_Bmw$DeleteResourceMaterialResp resp = (PB_Bmw$DeleteResourceMaterialResp)other;
         List failedIDS = this.failedIDS;
         boolean same;
         if(failedIDS != null) {
            same = failedIDS.equals(resp.failedIDS);
         } else if(resp.failedIDS == null) {
            same = true;
         } else {
            same = false;
         }

         if(!same) {
            return false;
         } else {
            PB_Base$BaseResp baseResp = this.baseResp;
            PB_Base$BaseResp otherBaseResp = resp.baseResp;
            if(baseResp != null) {
               same = baseResp.equals(otherBaseResp);
            } else if(otherBaseResp == null) {
               same = true;
            } else {
               same = false;
            }

            return same;
         }
      }
   }

   public int hashCode() {
      List failedIDS = this.failedIDS;
      int baseHash = 0;
      int hash;
      if(failedIDS != null) {
         hash = failedIDS.hashCode();
      } else {
         hash = 0;
      }

      // Gives h(failedIDS) * 31 + h(baseResp). An empty list with a null baseResp hashes to 31,
      // but a null list hashes to 0.
      hash = (hash + 0) * 31;
      PB_Base$BaseResp baseResp = this.baseResp;
      if(baseResp != null) {
         baseHash = baseResp.hashCode();
      }

      return hash + baseHash;
   }
}
