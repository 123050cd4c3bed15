package com.welsato.h.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

/**
 * Meta search filter. Paging fields take part in equality, so the same filter on page 1 and page 2
 * gives unequal options.
 */
@RpcKeep
public final class Model_Bmw$ResourceMetaSearchOption implements Serializable, Cloneable {
   private static final long serialVersionUID = 0L;
   @RpcFieldTag(
      id = 1
   )
   public int pageNumber;
   @RpcFieldTag(
      id = 2
   )
   public int pageSize;
   @RpcFieldTag(
      id = 3
   )
   public int appID;
   @RpcFieldTag(
      id = 4
   )
   public String keyOrName;
   /**
    * Compared as ordered lists: the same ids reordered, or an empty list versus null, are unequal.
    * metaKeys follows the same rule.
    */
   @RpcFieldTag(
      id = 5,
      tag = RpcFieldTag.Tag.REPEATED
   )
   public List<String> ids;
   @RpcFieldTag(
      id = 6,
      tag = RpcFieldTag.Tag.REPEATED
   )
   public List<String> metaKeys;
   @RpcFieldTag(
      id = 7
   )
   public String keyword;

   /**
    * Shallow copy: ids and metaKeys are shared list objects.
    */
   public Object clone() throws CloneNotSupportedException {
      return super.clone();
   }

   public boolean equals(Object o) {
      if (o == this) {
         return true;
      } else if (!(o instanceof Model_Bmw$ResourceMetaSearchOption)) {
         return super.equals(o);
      } else {
         Model_Bmw$ResourceMetaSearchOption other = (Model_Bmw$ResourceMetaSearchOption)o;
         if (this.pageNumber != other.pageNumber) {
            return false;
         } else if (this.pageSize != other.pageSize) {
            return false;
         } else if (this.appID != other.appID) {
            return false;
         } else {
            if (this.keyOrName != null) {
               if (!this.keyOrName.equals(other.keyOrName)) {
                  return false;
               }
            } else if (other.keyOrName != null) {
               return false;
            }

            if (this.ids != null) {
               if (!this.ids.equals(other.ids)) {
                  return false;
               }
            } else if (other.ids != null) {
               return false;
            }

            if (this.metaKeys != null) {
               if (!this.metaKeys.equals(other.metaKeys)) {
                  return false;
               }
            } else if (other.metaKeys != null) {
               return false;
            }

            if (this.keyword != null) {
               if (!this.keyword.equals(other.keyword)) {
                  return false;
               }
            } else if (other.keyword != null) {
               return false;
            }

            return true;
         }
      }
   }

   /**
    * With pageNumber 2, pageSize 10 and the rest zero or null, the hash is 2, 72 and 2232 after
    * appID. Each of the four null fields then multiplies by 31, ending at 2061298872.
    */
   public int hashCode() {
      int seed = 0;
      int hash = seed * 31 + this.pageNumber;
      hash = hash * 31 + this.pageSize;
      hash = hash * 31 + this.appID;
      hash = hash * 31 + (this.keyOrName != null ? this.keyOrName.hashCode() : 0);
      hash = hash * 31 + (this.ids != null ? this.ids.hashCode() : 0);
      hash = hash * 31 + (this.metaKeys != null ? this.metaKeys.hashCode() : 0);
      hash = hash * 31 + (this.keyword != null ? this.keyword.hashCode() : 0);
      return hash;
   }
}
