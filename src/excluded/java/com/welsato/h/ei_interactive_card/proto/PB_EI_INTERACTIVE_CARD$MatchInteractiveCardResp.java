package com.welsato.h.ei_interactive_card.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Response carrying one InteractiveCard set plus baseResp at tag 255.
 */
@RpcKeep
public final class PB_EI_INTERACTIVE_CARD$MatchInteractiveCardResp implements Serializable, Cloneable {
   private static final long serialVersionUID = 0L;
   @RpcFieldTag(
      id = 1
   )
   public PB_EI_INTERACTIVE_CARD$InteractiveCard cardSet;
   @RpcFieldTag(
      id = 255
   )
   @NameAlias("BaseResp")
   public PB_Base$BaseResp baseResp;

   /**
    * Shallow copy. cardSet and baseResp are shared, so changes to the card lists inside cardSet
    * show in both objects.
    */
   @Override
   public Object clone() throws CloneNotSupportedException {
      return super.clone();
   }

   @Override
   public boolean equals(Object o) {
      if (o == this) {
         return true;
      } else if (!(o instanceof PB_EI_INTERACTIVE_CARD$MatchInteractiveCardResp)) {
         return super.equals(o);
      } else {
         PB_EI_INTERACTIVE_CARD$MatchInteractiveCardResp resp = (PB_EI_INTERACTIVE_CARD$MatchInteractiveCardResp)o;
         if (this.cardSet == null) {
            if (resp.cardSet != null) {
               return false;
            }
         } else if (!this.cardSet.equals(resp.cardSet)) {
            return false;
         }

         if (this.baseResp == null) {
            if (resp.baseResp != null) {
               return false;
            }
         } else if (!this.baseResp.equals(resp.baseResp)) {
            return false;
         }

         return true;
      }
   }

   @Override
   public int hashCode() {
      // Equality and hash descend into cardSet, so comparing two responses walks every card list.
      // A null cardSet adds 0.
      int result = 0 * 31 + (this.cardSet == null ? 0 : this.cardSet.hashCode());
      return result * 31 + (this.baseResp == null ? 0 : this.baseResp.hashCode());
   }
}
