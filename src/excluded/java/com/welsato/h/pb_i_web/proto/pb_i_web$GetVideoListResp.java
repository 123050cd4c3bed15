package com.welsato.h.pb_i_web.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_i_web.proto.Model_I_Web$Video;

import java.io.Serializable;
import java.util.List;

import app.binding3.NameAlias;

/**
 * The hash is recomputed from public fields on each call, so an instance stored as a map key or
 * set member must not be mutated while stored.
 */
@RpcKeep
public final class pb_i_web$GetVideoListResp implements Serializable, Cloneable {
   private static final long serialVersionUID = 0L;
   @RpcFieldTag(
      id = 1,
      tag = RpcFieldTag.Tag.REPEATED
   )
   public List<Model_I_Web$Video> videos;
   @RpcFieldTag(
      id = 2
   )
   public long serverTime;
   @NameAlias("BaseResp")
   @RpcFieldTag(
      id = 255
   )
   public PB_Base$BaseResp baseResp;

   @Override
   public Object clone() throws CloneNotSupportedException {
      return super.clone();
   }

   @Override
   public boolean equals(Object other) {
      if(other == this) {
         return true;
      } else if(!(other instanceof pb_i_web$GetVideoListResp)) {
         return super.equals(other);
      } else {
         pb_i_web$GetVideoListResp resp = (pb_i_web$GetVideoListResp)other;
         if(this.videos != null) {
            if(!this.videos.equals(resp.videos)) {
               return false;
            }
         } else if(resp.videos != null) {
            return false;
         }

         if(this.serverTime != resp.serverTime) {
            return false;
         } else {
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
   }

   @Override
   public int hashCode() {
      byte seed = 0;
      int result = seed * 31 + (this.videos != null?this.videos.hashCode():0);
      // serverTime is a long, so its two 32-bit halves are XORed before the int cast, matching
      // Long.hashCode. Example: 0x1_00000005 gives 5 ^ 1 = 4.
      result = result * 31 + (int)(this.serverTime ^ this.serverTime >>> 32);
      result = result * 31 + (this.baseResp != null?this.baseResp.hashCode():0);
      return result;
   }
}
