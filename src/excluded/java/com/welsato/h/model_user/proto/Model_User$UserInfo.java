package com.welsato.h.model_user.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

import app.binding3.NameAlias;

@RpcKeep
public final class Model_User$UserInfo implements Serializable, Cloneable {
    /**
     * Because the serialVersionUID is fixed, Java serialization never rejects a stream written
     * before a field change. Field edits here are not caught by a version check.
     */
    private static final long serialVersionUID = 0;
    /**
     * Tag ids are unique within this class and are not in declaration order: 100 to 104 and 201 to
     * 202 sit apart from 1 to 42. Reordering declarations leaves every id unchanged.
     */
    @RpcFieldTag(
            id = 100
    )
    public String appLanguage;
    @RpcFieldTag(
            id = 5
    )
    public long birthday;
    @RpcFieldTag(
            id = 102
    )
    public int board;
    @RpcFieldTag(
            id = 34
    )
    public boolean canRtc;
    @RpcFieldTag(
            id = 16
    )
    public String city;
    /**
     * Only the four location id fields carry a NameAlias: countryId, provinceId, cityId and
     * districtId. The matching name fields country, province, city and district do not.
     */
    @RpcFieldTag(
            id = 39
    )
    @NameAlias("city_id")
    public long cityId;
    @RpcFieldTag(
            id = 101
    )
    public String contentLanguage;
    @RpcFieldTag(
            id = 14
    )
    public String country;
    @RpcFieldTag(
            id = 37
    )
    @NameAlias("country_id")
    public long countryId;
    @RpcFieldTag(
            id = 12
    )
    public long createTime;
    @RpcFieldTag(
            id = 33
    )
    public String decorationUri;
    @RpcFieldTag(
            id = 32
    )
    public long decorationUsing;
    @RpcFieldTag(
            id = 36
    )
    public String district;
    @RpcFieldTag(
            id = 40
    )
    @NameAlias("district_id")
    public long districtId;
    @RpcFieldTag(
            id = 7
    )
    public String email;
    @RpcFieldTag(
            id = 4
    )
    public int gender;
    @RpcFieldTag(
            id = 18
    )
    public String grade;
    @RpcFieldTag(
            id = 26
    )
    public String graduateSchool;
    /**
     * Repeated fields are held as a List. A null list and an empty list are distinct in equals,
     * and in hashCode null contributes 0 while an empty List contributes 1.
     */
    @RpcFieldTag(
            id = 31,
            tag = RpcFieldTag.Tag.REPEATED
    )
    public List<Integer> hobby;
    /**
     * hobbyV2 and subjectV2 are separate from hobby and subject, and all four are compared
     * independently. Filling only the V2 lists on one instance and only the old lists on another
     * makes the two unequal.
     */
    @RpcFieldTag(
            id = 42,
            tag = RpcFieldTag.Tag.REPEATED
    )
    public List<Integer> hobbyV2;
    @RpcFieldTag(
            id = 8
    )
    public String icon;
    @RpcFieldTag(
            id = 24
    )
    public String introduction;
    @RpcFieldTag(
            id = 21
    )
    public boolean isDeviceBind;
    @RpcFieldTag(
            id = 6
    )
    public String mobile;
    @RpcFieldTag(
            id = 3
    )
    public String nickName;
    @RpcFieldTag(
            id = 19
    )
    public int olympic;
    @RpcFieldTag(
            id = 15
    )
    public String province;
    @RpcFieldTag(
            id = 38
    )
    @NameAlias("province_id")
    public long provinceId;
    @RpcFieldTag(
            id = 201
    )
    public String remarkName;
    @RpcFieldTag(
            id = 17
    )
    public String school;
    @RpcFieldTag(
            id = 28
    )
    public String schoolCityName;
    @RpcFieldTag(
            id = 29
    )
    public String schoolDistrictName;
    @RpcFieldTag(
            id = 202
    )
    public boolean schoolEmailVerified;
    @RpcFieldTag(
            id = 23
    )
    public int schoolId;
    @RpcFieldTag(
            id = 27
    )
    public String schoolProvinceName;
    @RpcFieldTag(
            id = 9
    )
    public String srcIcon;
    @RpcFieldTag(
            id = 20
    )
    public int stuGrade;
    @RpcFieldTag(
            id = 35
    )
    public long stuGradeModifyTime;
    @RpcFieldTag(
            id = 30,
            tag = RpcFieldTag.Tag.REPEATED
    )
    public List<Integer> subject;
    @RpcFieldTag(
            id = 41,
            tag = RpcFieldTag.Tag.REPEATED
    )
    public List<Integer> subjectV2;
    @RpcFieldTag(
            id = 25
    )
    public String teachExperience;
    /**
     * Element equality for this list depends on Model_User$ThirdBind's own equals and hashCode.
     */
    @RpcFieldTag(
            id = 103,
            tag = RpcFieldTag.Tag.REPEATED
    )
    public List<Model_User$ThirdBind> thirdBindList;
    @RpcFieldTag(
            id = 13
    )
    public long updateTime;
    @RpcFieldTag(
            id = 22
    )
    public Model_User$UserCounter userCounter;
    @RpcFieldTag(
            id = 104
    )
    public Model_User$UserIcon userIcon;
    @RpcFieldTag(
            id = 1
    )
    public long userId;
    @RpcFieldTag(
            id = 2
    )
    public int userRole;
    @RpcFieldTag(
            id = 10
    )
    public int userType;

    /**
     * Every primitive field starts at 0 or false. An instance cannot tell an unset userId, gender
     * or birthday from a real 0.
     */
    public Model_User$UserInfo() {
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof Model_User$UserInfo)) {
            // Object.equals compares identity, which the first check already ruled out. Null or
            // any other type therefore returns false.
            return super.equals(o);
        } else {
            Model_User$UserInfo other = (Model_User$UserInfo)o;
            // userId is compared first, so instances for different users return after a single
            // long comparison. The remaining order matches hashCode field for field, and a field
            // added to one method must be added to the other.
            if (this.userId != other.userId) {
                return false;
            } else if (this.userRole != other.userRole) {
                return false;
            } else {
                // A null string equals only another null. Null and "" are unequal, and the
                // comparison is case-sensitive.
                if (this.nickName != null) {
                    if (!this.nickName.equals(other.nickName)) {
                        return false;
                    }
                } else if (other.nickName != null) {
                    return false;
                }

                if (this.gender != other.gender) {
                    return false;
                } else if (this.birthday != other.birthday) {
                    return false;
                } else {
                    if (this.mobile != null) {
                        if (!this.mobile.equals(other.mobile)) {
                            return false;
                        }
                    } else if (other.mobile != null) {
                        return false;
                    }

                    if (this.email != null) {
                        if (!this.email.equals(other.email)) {
                            return false;
                        }
                    } else if (other.email != null) {
                        return false;
                    }

                    if (this.icon != null) {
                        if (!this.icon.equals(other.icon)) {
                            return false;
                        }
                    } else if (other.icon != null) {
                        return false;
                    }

                    if (this.srcIcon != null) {
                        if (!this.srcIcon.equals(other.srcIcon)) {
                            return false;
                        }
                    } else if (other.srcIcon != null) {
                        return false;
                    }

                    if (this.userType != other.userType) {
                        return false;
                    } else if (this.createTime != other.createTime) {
                        return false;
                    } else if (this.updateTime != other.updateTime) {
                        return false;
                    } else {
                        if (this.country != null) {
                            if (!this.country.equals(other.country)) {
                                return false;
                            }
                        } else if (other.country != null) {
                            return false;
                        }

                        if (this.province != null) {
                            if (!this.province.equals(other.province)) {
                                return false;
                            }
                        } else if (other.province != null) {
                            return false;
                        }

                        if (this.city != null) {
                            if (!this.city.equals(other.city)) {
                                return false;
                            }
                        } else if (other.city != null) {
                            return false;
                        }

                        if (this.school != null) {
                            if (!this.school.equals(other.school)) {
                                return false;
                            }
                        } else if (other.school != null) {
                            return false;
                        }

                        if (this.grade != null) {
                            if (!this.grade.equals(other.grade)) {
                                return false;
                            }
                        } else if (other.grade != null) {
                            return false;
                        }

                        if (this.olympic != other.olympic) {
                            return false;
                        } else if (this.stuGrade != other.stuGrade) {
                            return false;
                        } else if (this.isDeviceBind != other.isDeviceBind) {
                            return false;
                        } else {
                            // Equality of this field depends on Model_User$UserCounter.equals. A
                            // null userCounter matches only another null.
                            if (this.userCounter != null) {
                                if (!this.userCounter.equals(other.userCounter)) {
                                    return false;
                                }
                            } else if (other.userCounter != null) {
                                return false;
                            }

                            if (this.schoolId != other.schoolId) {
                                return false;
                            } else {
                                if (this.introduction != null) {
                                    if (!this.introduction.equals(other.introduction)) {
                                        return false;
                                    }
                                } else if (other.introduction != null) {
                                    return false;
                                }

                                if (this.teachExperience != null) {
                                    if (!this.teachExperience.equals(other.teachExperience)) {
                                        return false;
                                    }
                                } else if (other.teachExperience != null) {
                                    return false;
                                }

                                if (this.graduateSchool != null) {
                                    if (!this.graduateSchool.equals(other.graduateSchool)) {
                                        return false;
                                    }
                                } else if (other.graduateSchool != null) {
                                    return false;
                                }

                                if (this.schoolProvinceName != null) {
                                    if (!this.schoolProvinceName.equals(other.schoolProvinceName)) {
                                        return false;
                                    }
                                } else if (other.schoolProvinceName != null) {
                                    return false;
                                }

                                if (this.schoolCityName != null) {
                                    if (!this.schoolCityName.equals(other.schoolCityName)) {
                                        return false;
                                    }
                                } else if (other.schoolCityName != null) {
                                    return false;
                                }

                                if (this.schoolDistrictName != null) {
                                    if (!this.schoolDistrictName.equals(other.schoolDistrictName)) {
                                        return false;
                                    }
                                } else if (other.schoolDistrictName != null) {
                                    return false;
                                }

                                // List.equals is order-sensitive, so subject [1, 2] does not equal
                                // [2, 1]. Whether the list is sorted before storing changes the
                                // result.
                                if (this.subject != null) {
                                    if (!this.subject.equals(other.subject)) {
                                        return false;
                                    }
                                } else if (other.subject != null) {
                                    return false;
                                }

                                if (this.hobby != null) {
                                    if (!this.hobby.equals(other.hobby)) {
                                        return false;
                                    }
                                } else if (other.hobby != null) {
                                    return false;
                                }

                                if (this.decorationUsing != other.decorationUsing) {
                                    return false;
                                } else {
                                    if (this.decorationUri != null) {
                                        if (!this.decorationUri.equals(other.decorationUri)) {
                                            return false;
                                        }
                                    } else if (other.decorationUri != null) {
                                        return false;
                                    }

                                    if (this.canRtc != other.canRtc) {
                                        return false;
                                    } else if (this.stuGradeModifyTime != other.stuGradeModifyTime) {
                                        return false;
                                    } else {
                                        if (this.district != null) {
                                            if (!this.district.equals(other.district)) {
                                                return false;
                                            }
                                        } else if (other.district != null) {
                                            return false;
                                        }

                                        if (this.countryId != other.countryId) {
                                            return false;
                                        } else if (this.provinceId != other.provinceId) {
                                            return false;
                                        } else if (this.cityId != other.cityId) {
                                            return false;
                                        } else if (this.districtId != other.districtId) {
                                            return false;
                                        } else {
                                            if (this.subjectV2 != null) {
                                                if (!this.subjectV2.equals(other.subjectV2)) {
                                                    return false;
                                                }
                                            } else if (other.subjectV2 != null) {
                                                return false;
                                            }

                                            if (this.hobbyV2 != null) {
                                                if (!this.hobbyV2.equals(other.hobbyV2)) {
                                                    return false;
                                                }
                                            } else if (other.hobbyV2 != null) {
                                                return false;
                                            }

                                            if (this.appLanguage != null) {
                                                if (!this.appLanguage.equals(other.appLanguage)) {
                                                    return false;
                                                }
                                            } else if (other.appLanguage != null) {
                                                return false;
                                            }

                                            if (this.contentLanguage != null) {
                                                if (!this.contentLanguage.equals(other.contentLanguage)) {
                                                    return false;
                                                }
                                            } else if (other.contentLanguage != null) {
                                                return false;
                                            }

                                            if (this.board != other.board) {
                                                return false;
                                            } else {
                                                // Compares elements in order, using
                                                // Model_User$ThirdBind.equals for each pair.
                                                if (this.thirdBindList != null) {
                                                    if (!this.thirdBindList.equals(other.thirdBindList)) {
                                                        return false;
                                                    }
                                                } else if (other.thirdBindList != null) {
                                                    return false;
                                                }

                                                // Equality of this field depends on
                                                // Model_User$UserIcon.equals, which compares its
                                                // three URLs.
                                                if (this.userIcon != null) {
                                                    if (!this.userIcon.equals(other.userIcon)) {
                                                        return false;
                                                    }
                                                } else if (other.userIcon != null) {
                                                    return false;
                                                }

                                                if (this.remarkName != null) {
                                                    if (!this.remarkName.equals(other.remarkName)) {
                                                        return false;
                                                    }
                                                } else if (other.remarkName != null) {
                                                    return false;
                                                }

                                                // This is the last field checked. Reaching true here
                                                // means every other field has already matched.
                                                if (this.schoolEmailVerified != other.schoolEmailVerified) {
                                                    return false;
                                                } else {
                                                    return true;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public int hashCode() {
        // The start value is 0, the same as the seed in the other two classes. The first field's
        // term is therefore used unchanged.
        int result = 0;
        // Each long folds to an int as low 32 bits XOR high 32 bits. For example, userId
        // 0x100000002 gives 2 ^ 1 = 3.
        result = result * 31 + (int)(this.userId ^ this.userId >>> 32);
        // int fields are added unchanged, so negative values are allowed. Overflow of result wraps
        // silently and is harmless for a hash.
        result = result * 31 + this.userRole;
        result = result * 31 + (this.nickName != null ? this.nickName.hashCode() : 0);
        result = result * 31 + this.gender;
        // The long fold maps birthday -1 to 0xFFFFFFFF ^ 0xFFFFFFFF = 0, the same term as birthday
        // 0. Such values collide here, but equals still tells them apart.
        result = result * 31 + (int)(this.birthday ^ this.birthday >>> 32);
        result = result * 31 + (this.mobile != null ? this.mobile.hashCode() : 0);
        result = result * 31 + (this.email != null ? this.email.hashCode() : 0);
        result = result * 31 + (this.icon != null ? this.icon.hashCode() : 0);
        result = result * 31 + (this.srcIcon != null ? this.srcIcon.hashCode() : 0);
        result = result * 31 + this.userType;
        result = result * 31 + (int)(this.createTime ^ this.createTime >>> 32);
        result = result * 31 + (int)(this.updateTime ^ this.updateTime >>> 32);
        result = result * 31 + (this.country != null ? this.country.hashCode() : 0);
        result = result * 31 + (this.province != null ? this.province.hashCode() : 0);
        result = result * 31 + (this.city != null ? this.city.hashCode() : 0);
        result = result * 31 + (this.school != null ? this.school.hashCode() : 0);
        result = result * 31 + (this.grade != null ? this.grade.hashCode() : 0);
        result = result * 31 + this.olympic;
        result = result * 31 + this.stuGrade;
        // Booleans contribute 1 or 0, not the 1231 or 1237 that Boolean.hashCode uses.
        result = result * 31 + (this.isDeviceBind ? 1 : 0);
        // Nested objects contribute their own hashCode. Mutating userCounter or userIcon in place
        // also changes this instance's hash.
        result = result * 31 + (this.userCounter != null ? this.userCounter.hashCode() : 0);
        result = result * 31 + this.schoolId;
        result = result * 31 + (this.introduction != null ? this.introduction.hashCode() : 0);
        result = result * 31 + (this.teachExperience != null ? this.teachExperience.hashCode() : 0);
        result = result * 31 + (this.graduateSchool != null ? this.graduateSchool.hashCode() : 0);
        result = result * 31 + (this.schoolProvinceName != null ? this.schoolProvinceName.hashCode() : 0);
        result = result * 31 + (this.schoolCityName != null ? this.schoolCityName.hashCode() : 0);
        result = result * 31 + (this.schoolDistrictName != null ? this.schoolDistrictName.hashCode() : 0);
        // List.hashCode depends on element order, which keeps it consistent with the
        // order-sensitive equals above.
        result = result * 31 + (this.subject != null ? this.subject.hashCode() : 0);
        result = result * 31 + (this.hobby != null ? this.hobby.hashCode() : 0);
        result = result * 31 + (int)(this.decorationUsing ^ this.decorationUsing >>> 32);
        result = result * 31 + (this.decorationUri != null ? this.decorationUri.hashCode() : 0);
        result = result * 31 + (this.canRtc ? 1 : 0);
        result = result * 31 + (int)(this.stuGradeModifyTime ^ this.stuGradeModifyTime >>> 32);
        result = result * 31 + (this.district != null ? this.district.hashCode() : 0);
        result = result * 31 + (int)(this.countryId ^ this.countryId >>> 32);
        result = result * 31 + (int)(this.provinceId ^ this.provinceId >>> 32);
        result = result * 31 + (int)(this.cityId ^ this.cityId >>> 32);
        result = result * 31 + (int)(this.districtId ^ this.districtId >>> 32);
        result = result * 31 + (this.subjectV2 != null ? this.subjectV2.hashCode() : 0);
        result = result * 31 + (this.hobbyV2 != null ? this.hobbyV2.hashCode() : 0);
        result = result * 31 + (this.appLanguage != null ? this.appLanguage.hashCode() : 0);
        result = result * 31 + (this.contentLanguage != null ? this.contentLanguage.hashCode() : 0);
        result = result * 31 + this.board;
        result = result * 31 + (this.thirdBindList != null ? this.thirdBindList.hashCode() : 0);
        result = result * 31 + (this.userIcon != null ? this.userIcon.hashCode() : 0);
        result = result * 31 + (this.remarkName != null ? this.remarkName.hashCode() : 0);
        result = result * 31 + (this.schoolEmailVerified ? 1 : 0);
        // Any change to a public field, or to a shared list or nested object, changes this value.
        // An instance must not be mutated while it is a key in a hash-based collection.
        return result;
    }
}
