package com.welsato.h.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

/**
 * Record of 23 tagged fields. equals and hashCode cover all of them in tag order, and a field
 * added to one must be added to the other.
 */
@RpcKeep
public final class Model_Bmw$ActivityBasic implements Serializable, Cloneable {
  /**
   * Fixed at 0. Changing it makes previously serialized instances fail to load with
   * InvalidClassException.
   */
  private static final long serialVersionUID = 0L;
  @RpcFieldTag(
      id = 1
  )
  public String id;
  @RpcFieldTag(
      id = 2
  )
  public String name;
  @RpcFieldTag(
      id = 3
  )
  public int appID;
  @RpcFieldTag(
      id = 4
  )
  public int timeZone;
  /**
   * The four long time fields are compared by exact value, so a difference in updateTime alone
   * makes two records unequal.
   */
  @RpcFieldTag(
      id = 5
  )
  public long startTime;
  @RpcFieldTag(
      id = 6
  )
  public long endTime;
  @RpcFieldTag(
      id = 7
  )
  public int status;
  @RpcFieldTag(
      id = 8
  )
  public long createTime;
  @RpcFieldTag(
      id = 9
  )
  public long updateTime;
  @RpcFieldTag(
      id = 10,
      tag = RpcFieldTag.Tag.REPEATED
  )
  public List<Model_Bmw$LaunchStrategy> launchStrategies;
  @RpcFieldTag(
      id = 11
  )
  public int activityType;
  @RpcFieldTag(
      id = 12
  )
  public String versionId;
  @RpcFieldTag(
      id = 13
  )
  public int version;
  @RpcFieldTag(
      id = 14
  )
  public String creator;
  @RpcFieldTag(
      id = 15
  )
  public String updateDescription;
  /**
   * expired, activate, status and effectiveStatus are stored independently. Nothing here keeps
   * them consistent with each other or with the time range.
   */
  @RpcFieldTag(
      id = 16
  )
  public boolean expired;
  @RpcFieldTag(
      id = 17,
      tag = RpcFieldTag.Tag.REPEATED
  )
  public List<Model_Bmw$DataBoard> dataBoards;
  @RpcFieldTag(
      id = 18
  )
  public boolean activate;
  @RpcFieldTag(
      id = 19
  )
  public int effectiveStatus;
  @RpcFieldTag(
      id = 20
  )
  public String lastModifier;
  @RpcFieldTag(
      id = 21
  )
  public String activityKey;
  @RpcFieldTag(
      id = 22
  )
  public String description;
  /**
   * Nested object compared through its own equals. The clone shares it with the source.
   */
  @RpcFieldTag(
      id = 23
  )
  public Model_Bmw$ActivitySnapConfig snapshotConfig;

  public Model_Bmw$ActivityBasic() {
  }

  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }

  public boolean equals(Object o) {
    if (o == this) {
      return true;
    } else if (!(o instanceof Model_Bmw$ActivityBasic)) {
      return super.equals(o);
    } else {
      Model_Bmw$ActivityBasic basic = (Model_Bmw$ActivityBasic)o;
      if (this.id == null) {
        if (basic.id != null) {
          return false;
        }
      } else if (!this.id.equals(basic.id)) {
        return false;
      }

      if (this.name == null) {
        if (basic.name != null) {
          return false;
        }
      } else if (!this.name.equals(basic.name)) {
        return false;
      }

      // Primitive fields are compared with !=, so the defaults 0 and false match a fresh instance.
      // An unset int and an explicit 0 cannot be told apart.
      if (this.appID != basic.appID) {
        return false;
      } else if (this.timeZone != basic.timeZone) {
        return false;
      } else if (this.startTime != basic.startTime) {
        return false;
      } else if (this.endTime != basic.endTime) {
        return false;
      } else if (this.status != basic.status) {
        return false;
      } else if (this.createTime != basic.createTime) {
        return false;
      } else if (this.updateTime != basic.updateTime) {
        return false;
      } else {
        if (this.launchStrategies == null) {
          if (basic.launchStrategies != null) {
            return false;
          }
        } else if (!this.launchStrategies.equals(basic.launchStrategies)) {
          return false;
        }

        // Reached only when all earlier fields matched. The nesting keeps the same field order as
        // hashCode.
        if (this.activityType != basic.activityType) {
          return false;
        } else {
          if (this.versionId == null) {
            if (basic.versionId != null) {
              return false;
            }
          } else if (!this.versionId.equals(basic.versionId)) {
            return false;
          }

          if (this.version != basic.version) {
            return false;
          } else {
            if (this.creator == null) {
              if (basic.creator != null) {
                return false;
              }
            } else if (!this.creator.equals(basic.creator)) {
              return false;
            }

            if (this.updateDescription == null) {
              if (basic.updateDescription != null) {
                return false;
              }
            } else if (!this.updateDescription.equals(basic.updateDescription)) {
              return false;
            }

            if (this.expired != basic.expired) {
              return false;
            } else {
              if (this.dataBoards == null) {
                if (basic.dataBoards != null) {
                  return false;
                }
              } else if (!this.dataBoards.equals(basic.dataBoards)) {
                return false;
              }

              if (this.activate != basic.activate) {
                return false;
              } else if (this.effectiveStatus != basic.effectiveStatus) {
                return false;
              } else {
                if (this.lastModifier == null) {
                  if (basic.lastModifier != null) {
                    return false;
                  }
                } else if (!this.lastModifier.equals(basic.lastModifier)) {
                  return false;
                }

                if (this.activityKey == null) {
                  if (basic.activityKey != null) {
                    return false;
                  }
                } else if (!this.activityKey.equals(basic.activityKey)) {
                  return false;
                }

                if (this.description == null) {
                  if (basic.description != null) {
                    return false;
                  }
                } else if (!this.description.equals(basic.description)) {
                  return false;
                }

                if (this.snapshotConfig == null) {
                  if (basic.snapshotConfig != null) {
                    return false;
                  }
                } else if (!this.snapshotConfig.equals(basic.snapshotConfig)) {
                  return false;
                }

                return true;
              }
            }
          }
        }
      }
    }
  }

  public int hashCode() {
    byte seed = 0;
    int result = seed * 31;
    int fieldHash;
    if (this.id != null) {
      fieldHash = this.id.hashCode();
    } else {
      fieldHash = 0;
    }

    result = (result + fieldHash) * 31;
    if (this.name != null) {
      fieldHash = this.name.hashCode();
    } else {
      fieldHash = 0;
    }

    // Ints enter the hash as their own value. With id and name null, appID 2 and timeZone 8 give
    // (0*31+2)*31+8 = 70 at this point.
    result = ((result + fieldHash) * 31 + this.appID) * 31 + this.timeZone;
    // Same fold as Long.hashCode: the high and low 32 bits are XORed. A startTime of 1L << 32
    // contributes 1, and so does a startTime of 1.
    result = result * 31 + (int)(this.startTime ^ this.startTime >>> 32);
    result = result * 31 + (int)(this.endTime ^ this.endTime >>> 32);
    result = result * 31 + this.status;
    result = result * 31 + (int)(this.createTime ^ this.createTime >>> 32);
    result = result * 31 + (int)(this.updateTime ^ this.updateTime >>> 32);
    // Lists use List.hashCode, so element order changes the hash.
    result = result * 31 + (this.launchStrategies != null ? this.launchStrategies.hashCode() : 0);
    result = result * 31 + this.activityType;
    result = result * 31 + (this.versionId != null ? this.versionId.hashCode() : 0);
    result = result * 31 + this.version;
    result = result * 31 + (this.creator != null ? this.creator.hashCode() : 0);
    result = result * 31 + (this.updateDescription != null ? this.updateDescription.hashCode() : 0);
    // Booleans add 1 or 0 here, not Boolean.hashCode's 1231 or 1237. Equal objects still hash
    // alike because equals compares the same flags.
    result = result * 31 + (this.expired ? 1 : 0);
    result = result * 31 + (this.dataBoards != null ? this.dataBoards.hashCode() : 0);
    result = result * 31 + (this.activate ? 1 : 0);
    result = result * 31 + this.effectiveStatus;
    result = result * 31 + (this.lastModifier != null ? this.lastModifier.hashCode() : 0);
    result = result * 31 + (this.activityKey != null ? this.activityKey.hashCode() : 0);
    result = result * 31 + (this.description != null ? this.description.hashCode() : 0);
    result = result * 31 + (this.snapshotConfig != null ? this.snapshotConfig.hashCode() : 0);
    return result;
  }
}
