package com.welsato.h.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

/**
 * Record of 16 tagged fields. equals and hashCode cover all of them in tag order, so both must
 * change together.
 */
@RpcKeep
public final class Model_Bmw$ActivityCompMeta implements Serializable, Cloneable {
  private static final long serialVersionUID = 0L;
  @RpcFieldTag(
      id = 1
  )
  public String key;
  @RpcFieldTag(
      id = 2
  )
  public String name;
  @RpcFieldTag(
      id = 3
  )
  public int type;
  @RpcFieldTag(
      id = 4
  )
  public String jsonSchema;
  @RpcFieldTag(
      id = 5
  )
  public String creator;
  /**
   * createTime and updateTime are Strings here and compared as text, so two spellings of the same
   * instant are unequal.
   */
  @RpcFieldTag(
      id = 6
  )
  public String createTime;
  @RpcFieldTag(
      id = 7
  )
  public String updateTime;
  @RpcFieldTag(
      id = 8
  )
  public boolean inUse;
  @RpcFieldTag(
      id = 9
  )
  public String id;
  /**
   * opt and output are nested objects compared through their own equals.
   */
  @RpcFieldTag(
      id = 10
  )
  public Model_Bmw$ActivityCompMetaOpt opt;
  @RpcFieldTag(
      id = 11
  )
  public Model_Bmw$ActivityCompMetaOutput output;
  @RpcFieldTag(
      id = 12
  )
  public boolean isCommon;
  /**
   * Boxed Integer list. List.equals compares elements in order, so [1, 2] and [2, 1] differ, as do
   * an empty list and null.
   */
  @RpcFieldTag(
      id = 13,
      tag = RpcFieldTag.Tag.REPEATED
  )
  public List<Integer> appIds;
  @RpcFieldTag(
      id = 14
  )
  public String compDescription;
  @RpcFieldTag(
      id = 15
  )
  public String docLink;
  @RpcFieldTag(
      id = 16
  )
  public boolean isDeprecated;

  public Model_Bmw$ActivityCompMeta() {
  }

  /**
   * Shallow copy. The clone shares appIds, opt and output with the source, so mutating them
   * affects both.
   */
  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }

  public boolean equals(Object o) {
    if (o == this) {
      return true;
    } else if (!(o instanceof Model_Bmw$ActivityCompMeta)) {
      // Object.equals is identity, which was already ruled out, so any other type gives false.
      return super.equals(o);
    } else {
      Model_Bmw$ActivityCompMeta meta = (Model_Bmw$ActivityCompMeta)o;
      if (this.key == null) {
        if (meta.key != null) {
          return false;
        }
      } else if (!this.key.equals(meta.key)) {
        return false;
      }

      if (this.name == null) {
        if (meta.name != null) {
          return false;
        }
      } else if (!this.name.equals(meta.name)) {
        return false;
      }

      if (this.type != meta.type) {
        return false;
      } else {
        if (this.jsonSchema == null) {
          if (meta.jsonSchema != null) {
            return false;
          }
        } else if (!this.jsonSchema.equals(meta.jsonSchema)) {
          return false;
        }

        if (this.creator == null) {
          if (meta.creator != null) {
            return false;
          }
        } else if (!this.creator.equals(meta.creator)) {
          return false;
        }

        if (this.createTime == null) {
          if (meta.createTime != null) {
            return false;
          }
        } else if (!this.createTime.equals(meta.createTime)) {
          return false;
        }

        if (this.updateTime == null) {
          if (meta.updateTime != null) {
            return false;
          }
        } else if (!this.updateTime.equals(meta.updateTime)) {
          return false;
        }

        // Booleans and type are compared with !=, so the defaults false and 0 match a freshly
        // built instance.
        if (this.inUse != meta.inUse) {
          return false;
        } else {
          if (this.id == null) {
            if (meta.id != null) {
              return false;
            }
          } else if (!this.id.equals(meta.id)) {
            return false;
          }

          if (this.opt == null) {
            if (meta.opt != null) {
              return false;
            }
          } else if (!this.opt.equals(meta.opt)) {
            return false;
          }

          if (this.output == null) {
            if (meta.output != null) {
              return false;
            }
          } else if (!this.output.equals(meta.output)) {
            return false;
          }

          if (this.isCommon != meta.isCommon) {
            return false;
          } else {
            if (this.appIds == null) {
              if (meta.appIds != null) {
                return false;
              }
            } else if (!this.appIds.equals(meta.appIds)) {
              return false;
            }

            if (this.compDescription == null) {
              if (meta.compDescription != null) {
                return false;
              }
            } else if (!this.compDescription.equals(meta.compDescription)) {
              return false;
            }

            if (this.docLink == null) {
              if (meta.docLink != null) {
                return false;
              }
            } else if (!this.docLink.equals(meta.docLink)) {
              return false;
            }

            // Every earlier field has matched by here, so only isDeprecated decides.
            return this.isDeprecated == meta.isDeprecated;
          }
        }
      }
    }
  }

  public int hashCode() {
    byte seed = 0;
    int result = seed * 31;
    int fieldHash;
    if (this.key != null) {
      fieldHash = this.key.hashCode();
    } else {
      fieldHash = 0;
    }

    result = (result + fieldHash) * 31;
    if (this.name != null) {
      fieldHash = this.name.hashCode();
    } else {
      fieldHash = 0;
    }

    // type enters as its raw int value. With key and name null, type 3 makes result 3 here, before
    // the next multiply.
    result = (result + fieldHash) * 31 + this.type;
    // Applies the factor of 31 for jsonSchema before its hash is read, keeping one factor per
    // field.
    result *= 31;
    if (this.jsonSchema != null) {
      fieldHash = this.jsonSchema.hashCode();
    } else {
      fieldHash = 0;
    }

    result = (result + fieldHash) * 31;
    if (this.creator != null) {
      fieldHash = this.creator.hashCode();
    } else {
      fieldHash = 0;
    }

    result = (result + fieldHash) * 31;
    if (this.createTime != null) {
      fieldHash = this.createTime.hashCode();
    } else {
      fieldHash = 0;
    }

    result = (result + fieldHash) * 31;
    if (this.updateTime != null) {
      fieldHash = this.updateTime.hashCode();
    } else {
      fieldHash = 0;
    }

    // Booleans add 1 or 0, not Boolean.hashCode's 1231 or 1237. This still agrees with equals.
    result = (result + fieldHash) * 31 + (this.inUse ? 1 : 0);
    result *= 31;
    if (this.id != null) {
      fieldHash = this.id.hashCode();
    } else {
      fieldHash = 0;
    }

    result = (result + fieldHash) * 31;
    if (this.opt != null) {
      fieldHash = this.opt.hashCode();
    } else {
      fieldHash = 0;
    }

    result = (result + fieldHash) * 31;
    if (this.output != null) {
      fieldHash = this.output.hashCode();
    } else {
      fieldHash = 0;
    }

    result = (result + fieldHash) * 31 + (this.isCommon ? 1 : 0);
    result *= 31;
    if (this.appIds != null) {
      fieldHash = this.appIds.hashCode();
    } else {
      fieldHash = 0;
    }

    result = (result + fieldHash) * 31;
    if (this.compDescription != null) {
      fieldHash = this.compDescription.hashCode();
    } else {
      fieldHash = 0;
    }

    result = (result + fieldHash) * 31;
    if (this.docLink != null) {
      fieldHash = this.docLink.hashCode();
    } else {
      fieldHash = 0;
    }

    // int arithmetic wraps on overflow, so the final hash may be negative.
    result = (result + fieldHash) * 31 + (this.isDeprecated ? 1 : 0);
    return result;
  }
}
