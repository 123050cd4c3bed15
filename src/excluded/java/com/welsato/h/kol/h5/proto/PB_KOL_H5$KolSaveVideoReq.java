package com.welsato.h.kol.h5.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Request to save a video given its link and platform string. The base request sits at tag 255,
 * apart from the payload tags that start at 1.
 */
@RpcKeep
public final class PB_KOL_H5$KolSaveVideoReq implements Serializable, Cloneable {
   private static final long serialVersionUID = 0L;

   @RpcFieldTag(
      id = 255
   )
   @NameAlias("BaseReq")
   public PB_Base$BaseReq baseReq;
   @RpcFieldTag(
      id = 1
   )
   public String link;
   @RpcFieldTag(
      id = 2
   )
   public String platform;

   @Override
   public Object clone() throws CloneNotSupportedException {
      return super.clone();
   }

   @Override
   public boolean equals(Object other) {
      if(other == this) {
         return true;
      } else if(!(other instanceof PB_KOL_H5$KolSaveVideoReq)) {
         return super.equals(other);
      } else {
         PB_KOL_H5$KolSaveVideoReq that = (PB_KOL_H5$KolSaveVideoReq)other;
         // Each field compares null-safely: both null counts as equal, and one null counts as
         // different.
         if(this.link != null) {
            if(!this.link.equals(that.link)) {
               return false;
            }
         } else if(that.link != null) {
            return false;
         }

         if(this.platform != null) {
            if(!this.platform.equals(that.platform)) {
               return false;
            }
         } else if(that.platform != null) {
            return false;
         }

         if(this.baseReq != null) {
            if(!this.baseReq.equals(that.baseReq)) {
               return false;
            }
         } else if(that.baseReq != null) {
            return false;
         }

         return true;
      }
   }

   @Override
   public int hashCode() {
      byte result = 0;
      // Keep this field list in step with equals. A field compared there but left out here, or the
      // reverse, breaks hash-based collections.
      int result1 = result * 31 + (this.link != null?this.link.hashCode():0);
      result1 = result1 * 31 + (this.platform != null?this.platform.hashCode():0);
      result1 = result1 * 31 + (this.baseReq != null?this.baseReq.hashCode():0);
      return result1;
   }
}
