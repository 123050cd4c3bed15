package com.welsato.h.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

/**
 * Three boolean switches and two nested configs, all five part of equals and hashCode.
 */
@RpcKeep
public final class Model_Bmw$ResourceMetaConfig implements Serializable, Cloneable {
   private static final long serialVersionUID = 0L;
   @RpcFieldTag(
      id = 1
   )
   public Model_Bmw$MetaFrequencyConfig frequencyConf;
   @RpcFieldTag(
      id = 2
   )
   public boolean enablePosition;
   @RpcFieldTag(
      id = 3
   )
   public boolean enablePriority;
   @RpcFieldTag(
      id = 4
   )
   public Model_Bmw$MetaRecommendConfig recommendConf;
   @RpcFieldTag(
      id = 5
   )
   public boolean enableQRCode;

   /**
    * Shallow copy: frequencyConf and recommendConf are shared with the original.
    */
   public Object clone() throws CloneNotSupportedException {
      return super.clone();
   }

   public boolean equals(Object o) {
      if (o == this) {
         return true;
      } else if (!(o instanceof Model_Bmw$ResourceMetaConfig)) {
         return super.equals(o);
      } else {
         Model_Bmw$ResourceMetaConfig other = (Model_Bmw$ResourceMetaConfig)o;
         if (this.frequencyConf != null) {
            if (!this.frequencyConf.equals(other.frequencyConf)) {
               return false;
            }
         } else if (other.frequencyConf != null) {
            return false;
         }

         if (this.enablePosition != other.enablePosition) {
            return false;
         } else if (this.enablePriority != other.enablePriority) {
            return false;
         } else {
            if (this.recommendConf != null) {
               if (!this.recommendConf.equals(other.recommendConf)) {
                  return false;
               }
            } else if (other.recommendConf != null) {
               return false;
            }

            return this.enableQRCode == other.enableQRCode;
         }
      }
   }

   public int hashCode() {
      int seed = 0;
      int hash = seed * 31 + (this.frequencyConf != null ? this.frequencyConf.hashCode() : 0);
      // Booleans add 1 or 0. With both nested configs null and only enablePosition set, the hash
      // runs 0, 1, 31, 961, 29791.
      hash = hash * 31 + (this.enablePosition ? 1 : 0);
      hash = hash * 31 + (this.enablePriority ? 1 : 0);
      hash = hash * 31 + (this.recommendConf != null ? this.recommendConf.hashCode() : 0);
      hash = hash * 31 + (this.enableQRCode ? 1 : 0);
      return hash;
   }
}
