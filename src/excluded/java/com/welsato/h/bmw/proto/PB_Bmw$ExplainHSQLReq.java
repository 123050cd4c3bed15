package com.welsato.h.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Request carrying one HiveQL text in field 1 and BaseReq in field 255.
 */
@RpcKeep
public final class PB_Bmw$ExplainHSQLReq implements Serializable, Cloneable {
   private static final long serialVersionUID = 0L;
   @NameAlias("BaseReq")
   @RpcFieldTag(
      id = 255
   )
   public PB_Base$BaseReq baseReq;
   @RpcFieldTag(
      id = 1
   )
   public String hiveSql;

   /**
    * The clone is shallow and shares baseReq; the String needs no copy.
    */
   @Override
   public Object clone() throws CloneNotSupportedException {
      return super.clone();
   }

   @Override
   public boolean equals(Object other) {
      if (other == this) {
         return true;
      } else if (!(other instanceof PB_Bmw$ExplainHSQLReq)) {
         // Identity was already excluded, so null and other types yield false.
         return super.equals(other);
      } else {
         PB_Bmw$ExplainHSQLReq req = (PB_Bmw$ExplainHSQLReq)other;
         String hiveSql = this.hiveSql;
         // The query text compares exactly, so two queries that differ only in spacing or case are
         // unequal.
         if (hiveSql != null) {
            if (!hiveSql.equals(req.hiveSql)) {
               return false;
            }
         } else if (req.hiveSql != null) {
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
      String hiveSql = this.hiveSql;
      int hash;
      if (hiveSql != null) {
         hash = hiveSql.hashCode();
      } else {
         hash = 0;
      }

      // Example: hiveSql "a" (hash 97) and a null baseReq give 3007.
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
