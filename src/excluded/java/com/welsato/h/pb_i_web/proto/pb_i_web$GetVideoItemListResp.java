package com.welsato.h.pb_i_web.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_i_web.proto.Model_I_Web$VideoMapEntry;

import java.io.Serializable;
import java.util.List;

import app.binding3.NameAlias;

/**
 * Shallow copy and equality rules follow the other messages: a null videoMap matches only null.
 */
@RpcKeep
public final class pb_i_web$GetVideoItemListResp implements Serializable, Cloneable {
   private static final long serialVersionUID = 0L;
   /**
    * Its equals and hash follow the List contract, so entry order matters.
    */
   @RpcFieldTag(
      id = 1,
      tag = RpcFieldTag.Tag.REPEATED
   )
   public List<Model_I_Web$VideoMapEntry> videoMap;
   @NameAlias("BaseResp")
   @RpcFieldTag(
      id = 255
   )
   public PB_Base$BaseResp baseResp;

   /**
    * Shallow copy: the clone and the original share one videoMap list, so adding an entry through
    * either changes both.
    */
   @Override
   public Object clone() throws CloneNotSupportedException {
      return super.clone();
   }

   @Override
   public boolean equals(Object other) {
      if(other == this) {
         return true;
      } else if(!(other instanceof pb_i_web$GetVideoItemListResp)) {
         return super.equals(other);
      } else {
         pb_i_web$GetVideoItemListResp resp = (pb_i_web$GetVideoItemListResp)other;
         if(this.videoMap != null) {
            if(!this.videoMap.equals(resp.videoMap)) {
               return false;
            }
         } else if(resp.videoMap != null) {
            return false;
         }

         if(this.baseResp != null) {
            if(!this.baseResp.equals(resp.baseResp)) {
               return false;
            }
         } else if(resp.baseResp != null) {
            return false;
         }

         return true;
      }
   }

   /**
    * Example: an empty videoMap and null baseResp give 1*31 + 0 = 31. A null videoMap gives 0
    * instead.
    */
   @Override
   public int hashCode() {
      byte seed = 0;
      int result = seed * 31 + (this.videoMap != null?this.videoMap.hashCode():0);
      result = result * 31 + (this.baseResp != null?this.baseResp.hashCode():0);
      return result;
   }
}
