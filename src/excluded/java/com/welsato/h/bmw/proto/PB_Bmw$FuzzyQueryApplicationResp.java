package com.welsato.h.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;
import java.util.List;

import app.binding3.NameAlias;

/**
 * Response with the matched applications in field 1 and BaseResp in field 255.
 */
@RpcKeep
public final class PB_Bmw$FuzzyQueryApplicationResp implements Serializable, Cloneable {
   private static final long serialVersionUID = 0L;
   @RpcFieldTag(
      id = 1,
      tag = RpcFieldTag.Tag.REPEATED
   )
   public List<Model_Bmw$Application> applications;
   @NameAlias("BaseResp")
   @RpcFieldTag(
      id = 255
   )
   public PB_Base$BaseResp baseResp;

   /**
    * The clone is shallow, so the applications list is shared, and changes through either copy
    * show in both.
    */
   @Override
   public Object clone() throws CloneNotSupportedException {
      return super.clone();
   }

   @Override
   public boolean equals(Object other) {
      if (other == this) {
         return true;
      } else if (!(other instanceof PB_Bmw$FuzzyQueryApplicationResp)) {
         // Identity was excluded above, so this gives false for null and other types.
         return super.equals(other);
      } else {
         PB_Bmw$FuzzyQueryApplicationResp resp = (PB_Bmw$FuzzyQueryApplicationResp)other;
         List applications = this.applications;
         // Results match only in the same order, with equal elements. An empty list does not equal
         // null.
         if (applications != null) {
            if (!applications.equals(resp.applications)) {
               return false;
            }
         } else if (resp.applications != null) {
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

   @Override
   public int hashCode() {
      List applications = this.applications;
      int hash;
      if (applications != null) {
         hash = applications.hashCode();
      } else {
         hash = 0;
      }

      // Example: an empty list (hash 1) and a null baseResp give 31. Because the fields are
      // public, changing one after the object is put in a hash-based collection changes its hash.
      int result = (hash + 0) * 31;
      PB_Base$BaseResp baseResp = this.baseResp;
      int baseRespHash;
      if (baseResp != null) {
         baseRespHash = baseResp.hashCode();
      } else {
         baseRespHash = 0;
      }

      return result + baseRespHash;
   }
}
