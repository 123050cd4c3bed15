package com.welsato.h.bmw.proto;

import app.binding3.NameAlias;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;
import java.util.List;

/**
 * Fields are public and mutable, and equals and hashCode read them live, so do not change an
 * instance while it is a hash key.
 */
@RpcKeep
public final class PB_Bmw$DeleteReviewersReq implements Serializable, Cloneable {
   private static final long serialVersionUID = 0L;
   @RpcFieldTag(
      id = 1,
      tag = RpcFieldTag.Tag.REPEATED
   )
   public List<Model_Bmw$ReviewerInfo> reviewers;
   @RpcFieldTag(
      id = 2
   )
   public int appId;
   @RpcFieldTag(
      id = 3
   )
   public int ticketType;
   @RpcFieldTag(
      id = 4
   )
   public String metaKey;
   @RpcFieldTag(
      id = 255
   )
   @NameAlias("BaseReq")
   public PB_Base$BaseReq baseReq;

   /**
    * Shallow copy: the reviewers list, metaKey and baseReq are shared with the original.
    */
   public Object clone() throws CloneNotSupportedException {
      return super.clone();
   }

   public boolean equals(Object other) {
      if(other == this) {
         return true;
      } else if(!(other instanceof PB_Bmw$DeleteReviewersReq)) {
         return super.equals(other);
      } else {
         PB_Bmw$DeleteReviewersReq req = (PB_Bmw$DeleteReviewersReq)other;
         List reviewers = this.reviewers;
         boolean same;
         if(reviewers != null) {
            // Reviewer lists match only when they hold equal elements in the same order.
            same = reviewers.equals(req.reviewers);
         } else if(req.reviewers == null) {
            same = true;
         } else {
            same = false;
         }

         if(!same) {
            return false;
         } else if(this.appId != req.appId) {
            return false;
         } else if(this.ticketType != req.ticketType) {
            return false;
         } else {
            String metaKey = this.metaKey;
            if(metaKey != null) {
               same = metaKey.equals(req.metaKey);
            } else if(req.metaKey == null) {
               same = true;
            } else {
               same = false;
            }

            if(!same) {
               return false;
            } else {
               PB_Base$BaseReq baseReq = this.baseReq;
               PB_Base$BaseReq otherBaseReq = req.baseReq;
               if(baseReq != null) {
                  same = baseReq.equals(otherBaseReq);
               } else if(otherBaseReq == null) {
                  same = true;
               } else {
                  same = false;
               }

               return same;
            }
         }
      }
   }

   public int hashCode() {
      List reviewers = this.reviewers;
      int baseHash = 0;
      int hash;
      if(reviewers != null) {
         hash = reviewers.hashCode();
      } else {
         hash = 0;
      }

      // Folds the fields in declaration order with multiplier 31. With appId 1 and every other
      // field null or 0, the result is 1 * 31^3 = 29791. Overflow wraps silently.
      hash = (((hash + 0) * 31 + this.appId) * 31 + this.ticketType) * 31;
      String metaKey = this.metaKey;
      int metaKeyHash;
      if(metaKey != null) {
         metaKeyHash = metaKey.hashCode();
      } else {
         metaKeyHash = 0;
      }

      hash = (hash + metaKeyHash) * 31;
      PB_Base$BaseReq baseReq = this.baseReq;
      if(baseReq != null) {
         baseHash = baseReq.hashCode();
      }

      return hash + baseHash;
   }
}
