package com.welsato.h.invitation.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;
import java.util.List;

import app.binding3.NameAlias;

/**
 * One page of ticket records, with a flag and a cursor for further pages.
 */
@RpcKeep
public final class PB_Invitation$ScanTicketRecordResp implements Serializable, Cloneable {
   private static final long serialVersionUID = 0L;
   @RpcFieldTag(
      id = 1
   )
   public boolean hasMore;
   @RpcFieldTag(
      id = 2
   )
   public long newCursor;
   @RpcFieldTag(
      id = 3,
      tag = RpcFieldTag.Tag.REPEATED
   )
   public List<PB_Invitation$TicketRecord> ticketRecords;
   @RpcFieldTag(
      id = 255
   )
   @NameAlias("BaseResp")
   public PB_Base$BaseResp baseResp;

   @Override
   public Object clone() throws CloneNotSupportedException {
      // The copy is shallow: both objects share one ticketRecords list, so changing the list
      // through either is seen by both.
      return super.clone();
   }

   @Override
   public boolean equals(Object other) {
      if (other == this) {
         return true;
      } else if (!(other instanceof PB_Invitation$ScanTicketRecordResp)) {
         return super.equals(other);
      } else {
         PB_Invitation$ScanTicketRecordResp resp = (PB_Invitation$ScanTicketRecordResp)other;
         if (this.hasMore != resp.hasMore) {
            return false;
         } else if (this.newCursor != resp.newCursor) {
            return false;
         } else {
            List<PB_Invitation$TicketRecord> records = this.ticketRecords;
            List<PB_Invitation$TicketRecord> otherRecords = resp.ticketRecords;
            // List.equals compares element by element in order, so the same records in another
            // order are unequal. A null list never equals an empty one.
            if (records != null) {
               if (!records.equals(otherRecords)) {
                  return false;
               }
            } else if (otherRecords != null) {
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
   }

   @Override
   public int hashCode() {
      int fieldHash;
      // A boolean counts as 1 or 0 here, not as Boolean.hashCode's 1231 or 1237.
      if (this.hasMore) {
         fieldHash = 1;
      } else {
         fieldHash = 0;
      }

      long newCursor = this.newCursor;
      int result = fieldHash + 0;
      result = (result * 31 + (int)(newCursor ^ newCursor >>> 32)) * 31;
      List<PB_Invitation$TicketRecord> records = this.ticketRecords;
      if (records != null) {
         // An empty list hashes to 1 and a null list to 0, so the two also differ in hash.
         fieldHash = records.hashCode();
      } else {
         fieldHash = 0;
      }

      // fieldHash is reused from here on as the running result.
      fieldHash = (result + fieldHash) * 31;
      PB_Base$BaseResp baseResp = this.baseResp;
      int baseRespHash;
      if (baseResp != null) {
         baseRespHash = baseResp.hashCode();
      } else {
         baseRespHash = 0;
      }

      return fieldHash + baseRespHash;
   }
}
