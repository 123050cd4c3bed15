package com.welsato.h.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;
import java.util.List;

import app.binding3.NameAlias;

/**
 * Request with app ids (1), users (2), a secret string (3) and BaseReq (255). Fields are declared
 * in a different order from their ids.
 */
@RpcKeep
public final class PB_Bmw$FlushKaniCacheReq implements Serializable, Cloneable {
   private static final long serialVersionUID = 0L;
   @RpcFieldTag(
      id = 1,
      tag = RpcFieldTag.Tag.REPEATED
   )
   public List<String> appIds;
   @NameAlias("BaseReq")
   @RpcFieldTag(
      id = 255
   )
   public PB_Base$BaseReq baseReq;
   @RpcFieldTag(
      id = 3
   )
   public String secret;
   @RpcFieldTag(
      id = 2,
      tag = RpcFieldTag.Tag.REPEATED
   )
   public List<String> users;

   /**
    * The clone is shallow, so both lists and baseReq are shared with the original.
    */
   @Override
   public Object clone() throws CloneNotSupportedException {
      return super.clone();
   }

   @Override
   public boolean equals(Object other) {
      if (other == this) {
         return true;
      } else if (!(other instanceof PB_Bmw$FlushKaniCacheReq)) {
         // Identity was excluded above, so null and other types give false.
         return super.equals(other);
      } else {
         PB_Bmw$FlushKaniCacheReq req = (PB_Bmw$FlushKaniCacheReq)other;
         List list = this.appIds;
         // The same local is reused for users below. Each list must match element by element in
         // order, and null matches only null.
         if (list != null) {
            if (!list.equals(req.appIds)) {
               return false;
            }
         } else if (req.appIds != null) {
            return false;
         }

         list = this.users;
         if (list != null) {
            if (!list.equals(req.users)) {
               return false;
            }
         } else if (req.users != null) {
            return false;
         }

         String secret = this.secret;
         String otherSecret = req.secret;
         // Two requests with the same lists but different secrets are unequal.
         if (secret != null) {
            if (!secret.equals(otherSecret)) {
               return false;
            }
         } else if (otherSecret != null) {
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
      List list = this.appIds;
      int hash;
      if (list != null) {
         hash = list.hashCode();
      } else {
         hash = 0;
      }

      // The hash folds appIds, users, secret and baseReq in that order, each * 31, with 0 for
      // nulls. Int overflow wraps silently. Example: an empty appIds with the rest null gives 31 *
      // 31 * 31 = 29791.
      int result = (hash + 0) * 31;
      list = this.users;
      int usersHash;
      if (list != null) {
         usersHash = list.hashCode();
      } else {
         usersHash = 0;
      }

      // Reordering these steps changes hash values but not equality.
      result = (result + usersHash) * 31;
      String secret = this.secret;
      int secretHash;
      if (secret != null) {
         secretHash = secret.hashCode();
      } else {
         secretHash = 0;
      }

      hash = (result + secretHash) * 31;
      PB_Base$BaseReq baseReq = this.baseReq;
      int baseReqHash;
      if (baseReq != null) {
         baseReqHash = baseReq.hashCode();
      } else {
         baseReqHash = 0;
      }

      return hash + baseReqHash;
   }
}
