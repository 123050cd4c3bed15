package com.welsato.h.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Request carrying a search keyword in field 1 and BaseReq in field 255.
 */
@RpcKeep
public final class PB_Bmw$FuzzyQueryApplicationReq implements Serializable, Cloneable {
   private static final long serialVersionUID = 0L;
   @NameAlias("BaseReq")
   @RpcFieldTag(
      id = 255
   )
   public PB_Base$BaseReq baseReq;
   @RpcFieldTag(
      id = 1
   )
   public String keyword;

   /**
    * The clone is shallow and shares the same baseReq.
    */
   @Override
   public Object clone() throws CloneNotSupportedException {
      return super.clone();
   }

   @Override
   public boolean equals(Object other) {
      if (other == this) {
         return true;
      } else if (!(other instanceof PB_Bmw$FuzzyQueryApplicationReq)) {
         // Identity is already ruled out, so null and other types give false.
         return super.equals(other);
      } else {
         PB_Bmw$FuzzyQueryApplicationReq req = (PB_Bmw$FuzzyQueryApplicationReq)other;
         String keyword = this.keyword;
         // Keywords compare exactly, including case. A null keyword equals only null.
         if (keyword != null) {
            if (!keyword.equals(req.keyword)) {
               return false;
            }
         } else if (req.keyword != null) {
            return false;
         }

         PB_Base$BaseReq baseReq = this.baseReq;
         PB_Base$BaseReq otherBaseReq = req.baseReq;
         if (baseReq != null) {
            if (!baseReq.equals(otherBaseReq)) {
               return false;
            }
         } else if (otherBaseReq != null) {
            return false;
         }

         return true;
      }
   }

   @Override
   public int hashCode() {
      String keyword = this.keyword;
      int hash;
      if (keyword != null) {
         hash = keyword.hashCode();
      } else {
         hash = 0;
      }

      // Example: keyword "a" (hash 97) and a null baseReq give 97 * 31 = 3007.
      int result = (hash + 0) * 31;
      PB_Base$BaseReq baseReq = this.baseReq;
      int baseReqHash;
      if (baseReq != null) {
         baseReqHash = baseReq.hashCode();
      } else {
         baseReqHash = 0;
      }

      return result + baseReqHash;
   }
}
