package com.welsato.h.invitation.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Paging request. baseReq sits at id 255, apart from the low ids used for cursor and limit.
 */
@RpcKeep
public final class PB_Invitation$ScanTicketRecordReq implements Serializable, Cloneable {
   private static final long serialVersionUID = 0L;
   @RpcFieldTag(
      id = 1
   )
   public long cursor;
   @RpcFieldTag(
      id = 2
   )
   public int limit;
   @RpcFieldTag(
      id = 255
   )
   @NameAlias("BaseReq")
   public PB_Base$BaseReq baseReq;

   @Override
   public Object clone() throws CloneNotSupportedException {
      // The copy is shallow and shares baseReq with the original.
      return super.clone();
   }

   @Override
   public boolean equals(Object other) {
      if (other == this) {
         return true;
      } else if (!(other instanceof PB_Invitation$ScanTicketRecordReq)) {
         // Object.equals is identity, so a different type always compares unequal here.
         return super.equals(other);
      } else {
         PB_Invitation$ScanTicketRecordReq req = (PB_Invitation$ScanTicketRecordReq)other;
         if (this.cursor != req.cursor) {
            return false;
         } else if (this.limit != req.limit) {
            return false;
         } else {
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
   }

   @Override
   public int hashCode() {
      long cursor = this.cursor;
      // The long cursor is folded into an int by XORing its two halves. Cursor 4294967297 (high
      // and low halves both 1) therefore contributes 0.
      int result = ((0 + (int)(cursor ^ cursor >>> 32)) * 31 + this.limit) * 31;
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
