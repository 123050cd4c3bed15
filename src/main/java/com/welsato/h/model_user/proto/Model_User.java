package com.welsato.h.model_user.proto;

import app.binding3.NameAlias;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import java.io.Serializable;
import java.util.List;
import java.util.Map;

public final class Model_User {
    private Model_User() {}

    @RpcKeep
    public static final class UserDevice implements Serializable, Cloneable {
        /**
         * Because the serialVersionUID is fixed, Java serialization never reports a version mismatch
         * for this class, so adding or removing fields is not caught by a UID check.
         */
        private static final long serialVersionUID = 0;
        /**
         * Tag ids are unique within this class but do not follow declaration order. Moving a
         * declaration leaves its id unchanged.
         */
        @RpcFieldTag(
                id = 12
        )
        public String modelType;
        @RpcFieldTag(
                id = 13
        )
        public String modelTypeDisplayStr;
        @RpcFieldTag(
                id = 9
        )
        public int appId;
        @RpcFieldTag(
                id = 11
        )
        public long deviceId;
        @RpcFieldTag(
                id = 10
        )
        public String deviceType;
        @RpcFieldTag(
                id = 8
        )
        public String icon;
        @RpcFieldTag(
                id = 4
        )
        public long deviceUserId;
        @RpcFieldTag(
                id = 3
        )
        public boolean homeworkPermission;
        @RpcFieldTag(
                id = 2
        )
        public String deviceNickName;
        @RpcFieldTag(
                id = 1
        )
        public String deviceUniqCode;

        public UserDevice() {
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (!(o instanceof Model_User.UserDevice)) {
                // Object.equals compares identity, which the first check already ruled out. A null
                // argument or any other type therefore returns false.
                return super.equals(o);
            } else {
                Model_User.UserDevice other = (Model_User.UserDevice)o;
                // A null field equals only another null. Null and "" are unequal, and the comparison
                // is case-sensitive.
                if (this.deviceUniqCode != null) {
                    if (!this.deviceUniqCode.equals(other.deviceUniqCode)) {
                        return false;
                    }
                } else if (other.deviceUniqCode != null) {
                    return false;
                }

                if (this.deviceNickName != null) {
                    if (!this.deviceNickName.equals(other.deviceNickName)) {
                        return false;
                    }
                } else if (other.deviceNickName != null) {
                    return false;
                }

                if (this.homeworkPermission != other.homeworkPermission) {
                    return false;
                } else if (this.deviceUserId != other.deviceUserId) {
                    return false;
                } else {
                    if (this.icon != null) {
                        if (!this.icon.equals(other.icon)) {
                            return false;
                        }
                    } else if (other.icon != null) {
                        return false;
                    }

                    if (this.appId != other.appId) {
                        return false;
                    } else {
                        if (this.deviceType != null) {
                            if (!this.deviceType.equals(other.deviceType)) {
                                return false;
                            }
                        } else if (other.deviceType != null) {
                            return false;
                        }

                        if (this.deviceId != other.deviceId) {
                            return false;
                        } else {
                            if (this.modelType != null) {
                                if (!this.modelType.equals(other.modelType)) {
                                    return false;
                                }
                            } else if (other.modelType != null) {
                                return false;
                            }

                            if (this.modelTypeDisplayStr != null) {
                                if (!this.modelTypeDisplayStr.equals(other.modelTypeDisplayStr)) {
                                    return false;
                                }
                            } else if (other.modelTypeDisplayStr != null) {
                                return false;
                            }

                            return true;
                        }
                    }
                }
            }
        }

        @Override
        public int hashCode() {
            // Folds the fields in the same order that equals checks them. A field added to one method
            // must be added to the other.
            int seed = 0;
            int result = seed * 31 + (this.deviceUniqCode != null ? this.deviceUniqCode.hashCode() : 0);
            result = result * 31 + (this.deviceNickName != null ? this.deviceNickName.hashCode() : 0);
            result = result * 31 + (this.homeworkPermission ? 1 : 0);
            // Each long folds to an int as low word XOR high word. For example, deviceUserId
            // 0x100000002 gives 2 ^ 1 = 3.
            result = result * 31 + (int)(this.deviceUserId ^ this.deviceUserId >>> 32);
            result = result * 31 + (this.icon != null ? this.icon.hashCode() : 0);
            result = result * 31 + this.appId;
            result = result * 31 + (this.deviceType != null ? this.deviceType.hashCode() : 0);
            result = result * 31 + (int)(this.deviceId ^ this.deviceId >>> 32);
            result = result * 31 + (this.modelType != null ? this.modelType.hashCode() : 0);
            result = result * 31 + (this.modelTypeDisplayStr != null ? this.modelTypeDisplayStr.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class UserIcon implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(
                id = 2
        )
        public String middleIconUrl;
        @RpcFieldTag(
                id = 1
        )
        public String smallIconUrl;
        @RpcFieldTag(
                id = 3
        )
        public String bigIconUrl;

        public UserIcon() {
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            // Makes a shallow copy. All three fields are immutable Strings, so nothing mutable is
            // shared.
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (!(o instanceof Model_User.UserIcon)) {
                // Object.equals compares identity, already ruled out above, so null or another type
                // gives false.
                return super.equals(o);
            } else {
                Model_User.UserIcon other = (Model_User.UserIcon)o;
                if (this.smallIconUrl != null) {
                    if (!this.smallIconUrl.equals(other.smallIconUrl)) {
                        return false;
                    }
                } else if (other.smallIconUrl != null) {
                    return false;
                }

                if (this.middleIconUrl != null) {
                    if (!this.middleIconUrl.equals(other.middleIconUrl)) {
                        return false;
                    }
                } else if (other.middleIconUrl != null) {
                    return false;
                }

                if (this.bigIconUrl != null) {
                    if (!this.bigIconUrl.equals(other.bigIconUrl)) {
                        return false;
                    }
                } else if (other.bigIconUrl != null) {
                    return false;
                }

                return true;
            }
        }

        @Override
        public int hashCode() {
            int seed = 0;
            // The seed of 0 leaves the first term unchanged, and each later field multiplies the
            // running value by 31. With only smallIconUrl set to "a", the result is 97 * 31 * 31 =
            // 93217.
            int result = seed * 31 + (this.smallIconUrl != null ? this.smallIconUrl.hashCode() : 0);
            result = result * 31 + (this.middleIconUrl != null ? this.middleIconUrl.hashCode() : 0);
            result = result * 31 + (this.bigIconUrl != null ? this.bigIconUrl.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class UserInfo implements Serializable, Cloneable {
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
         * Element equality for this list depends on Model_User.ThirdBind's own equals and hashCode.
         */
        @RpcFieldTag(
                id = 103,
                tag = RpcFieldTag.Tag.REPEATED
        )
        public List<Model_User.ThirdBind> thirdBindList;
        @RpcFieldTag(
                id = 13
        )
        public long updateTime;
        @RpcFieldTag(
                id = 22
        )
        public Model_User.UserCounter userCounter;
        @RpcFieldTag(
                id = 104
        )
        public Model_User.UserIcon userIcon;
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
        public UserInfo() {
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (!(o instanceof Model_User.UserInfo)) {
                // Object.equals compares identity, which the first check already ruled out. Null or
                // any other type therefore returns false.
                return super.equals(o);
            } else {
                Model_User.UserInfo other = (Model_User.UserInfo)o;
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
                                // Equality of this field depends on Model_User.UserCounter.equals. A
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
                                                    // Model_User.ThirdBind.equals for each pair.
                                                    if (this.thirdBindList != null) {
                                                        if (!this.thirdBindList.equals(other.thirdBindList)) {
                                                            return false;
                                                        }
                                                    } else if (other.thirdBindList != null) {
                                                        return false;
                                                    }

                                                    // Equality of this field depends on
                                                    // Model_User.UserIcon.equals, which compares its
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

    @RpcKeep
    public static final class UserWeeklyReport implements Serializable, Cloneable {
    	/**
    	 * Changing this value stops Java deserialization of instances that were serialized under the
    	 * current value.
    	 */
    	private static final long serialVersionUID = 0L;

    	@RpcFieldTag(id = 1)
    	public long userId;

    	@RpcFieldTag(id = 2)
    	public long reportId;

    	@RpcFieldTag(id = 3)
    	public String dateStr;

    	@RpcFieldTag(id = 4)
    	public int level;

    	@RpcFieldTag(id = 5)
    	public Model_User.WeeklyCounter weeklyCounter;

    	/**
    	 * 表扬了哪些知识点
    	 */
    	@RpcFieldTag(id = 6)
    	public Map<String, String> commends;

    	/**
    	 * 哪学的不太好
    	 */
    	@RpcFieldTag(id = 7)
    	public Map<String, String> improves;

    	/**
    	 * 错题知识点
    	 */
    	@RpcFieldTag(id = 8, tag = RpcFieldTag.Tag.REPEATED)
    	public List<Model_User.WrongItemPointCounter> wrongItemPoitCounters;

    	@RpcFieldTag(id = 9)
    	public String remake;

    	/**
    	 * 建议
    	 */
    	@RpcFieldTag(id = 10, tag = RpcFieldTag.Tag.REPEATED)
    	public List<String> suggests;

    	@RpcFieldTag(id = 11)
    	public String reportDate;

    	/**
    	 * 错题的总知识点数
    	 */
    	@RpcFieldTag(id = 12)
    	public int sumOfWrongItemPoints;

    	/**
    	 * 周报id
    	 */
    	@RpcFieldTag(id = 13)
    	public long weeklyId;

    	/**
    	 * Enable generating practice
    	 */
    	@RpcFieldTag(id = 14)
    	public boolean enableGenPractice;

    	@Override
    	public Object clone() throws CloneNotSupportedException {
    		// This is a shallow copy. The clone shares weeklyCounter, both maps and both lists with
    		// the original, so changing one through the clone changes the original too.
    		return super.clone();
    	}

    	public boolean equals(Object o) {
    		if (o == this) {
    			return true;
    		}
    		if (!(o instanceof Model_User.UserWeeklyReport)) {
    			// Object.equals compares identity, which was already ruled out above, so any other
    			// type, null included, compares unequal.
    			return super.equals(o);
    		}
    		Model_User.UserWeeklyReport other = (Model_User.UserWeeklyReport) o;
    		if (this.userId != other.userId) {
    			return false;
    		}

    		if (this.reportId != other.reportId) {
    			return false;
    		}

    		if (this.dateStr == null ? other.dateStr != null : !this.dateStr.equals(other.dateStr)) {
    			return false;
    		}

    		if (this.level != other.level) {
    			return false;
    		}

    		if (this.weeklyCounter == null ? other.weeklyCounter != null : !this.weeklyCounter.equals(other.weeklyCounter)) {
    			return false;
    		}

    		if (this.commends == null ? other.commends != null : !this.commends.equals(other.commends)) {
    			return false;
    		}

    		if (this.improves == null ? other.improves != null : !this.improves.equals(other.improves)) {
    			return false;
    		}

    		// List equality depends on order, so the same counters in a different order make two
    		// reports unequal. The maps above ignore entry order.
    		if (this.wrongItemPoitCounters == null ? other.wrongItemPoitCounters != null : !this.wrongItemPoitCounters.equals(other.wrongItemPoitCounters)) {
    			return false;
    		}

    		if (this.remake == null ? other.remake != null : !this.remake.equals(other.remake)) {
    			return false;
    		}

    		if (this.suggests == null ? other.suggests != null : !this.suggests.equals(other.suggests)) {
    			return false;
    		}

    		if (this.reportDate == null ? other.reportDate != null : !this.reportDate.equals(other.reportDate)) {
    			return false;
    		}

    		if (this.sumOfWrongItemPoints != other.sumOfWrongItemPoints) {
    			return false;
    		}

    		if (this.weeklyId != other.weeklyId) {
    			return false;
    		}

    		if (this.enableGenPractice != other.enableGenPractice) {
    			return false;
    		}

    		return true;
    	}

    	public int hashCode() {
    		// This must hash exactly the fields that equals compares, with null as 0, so equal reports
    		// get equal codes. Add any new field to both methods.
    		int code = 0;
    		// This folds the long into an int by XOR of its two halves. A userId of 0x100000001 gives
    		// 0x100000001 ^ 0x1 = 0x100000000, which truncates to 0.
    		code = code * 31 + (int) (this.userId ^ (this.userId >>> 32));
    		code = code * 31 + (int) (this.reportId ^ (this.reportId >>> 32));
    		code = code * 31 + (this.dateStr == null ? 0 : this.dateStr.hashCode());
    		code = code * 31 + this.level;
    		code = code * 31 + (this.weeklyCounter == null ? 0 : this.weeklyCounter.hashCode());
    		code = code * 31 + (this.commends == null ? 0 : this.commends.hashCode());
    		code = code * 31 + (this.improves == null ? 0 : this.improves.hashCode());
    		code = code * 31 + (this.wrongItemPoitCounters == null ? 0 : this.wrongItemPoitCounters.hashCode());
    		code = code * 31 + (this.remake == null ? 0 : this.remake.hashCode());
    		code = code * 31 + (this.suggests == null ? 0 : this.suggests.hashCode());
    		code = code * 31 + (this.reportDate == null ? 0 : this.reportDate.hashCode());
    		code = code * 31 + this.sumOfWrongItemPoints;
    		code = code * 31 + (int) (this.weeklyId ^ (this.weeklyId >>> 32));
    		code = code * 31 + (this.enableGenPractice ? 1 : 0);

    		return code;
    	}

    }

    @RpcKeep
    public static final class WeeklyCounter implements Serializable, Cloneable {
    	private static final long serialVersionUID = 0L;

    	@RpcFieldTag(id = 1)
    	public int allRight;

    	@RpcFieldTag(id = 2)
    	public int wrongItem;

    	@RpcFieldTag(id = 3)
    	public int wrongItemPoint;

    	@Override
    	public Object clone() throws CloneNotSupportedException {
    		// A shallow copy is a full copy here, because every field is an int.
    		Model_User.WeeklyCounter cloneObj = (Model_User.WeeklyCounter) super.clone();
    		return cloneObj;
    	}

    	public boolean equals(Object o) {
    		if (o == this) {
    			return true;
    		}
    		if (!(o instanceof Model_User.WeeklyCounter)) {
    			return super.equals(o);
    		}
    		Model_User.WeeklyCounter other = (Model_User.WeeklyCounter) o;
    		if (this.allRight != other.allRight) {
    			return false;
    		}

    		if (this.wrongItem != other.wrongItem) {
    			return false;
    		}

    		if (this.wrongItemPoint != other.wrongItemPoint) {
    			return false;
    		}

    		return true;
    	}

    	public int hashCode() {
    		// This hashes the same three fields that equals compares, in a fixed order, so swapping
    		// unequal allRight and wrongItem values gives a different code.
    		int code = 0;
    		code = code * 31 + this.allRight;
    		code = code * 31 + this.wrongItem;
    		code = code * 31 + this.wrongItemPoint;

    		return code;
    	}

    }

    @RpcKeep
    public static final class WrongItemPointCounter implements Serializable, Cloneable {
    	private static final long serialVersionUID = 0L;

    	@RpcFieldTag(id = 1)
    	public String pointName;

    	@RpcFieldTag(id = 2)
    	public int pointNumber;

    	@RpcFieldTag(id = 3)
    	public long pointId;

    	@Override
    	public Object clone() throws CloneNotSupportedException {
    		// This is a shallow copy. The clone shares pointName, which is a String and cannot be
    		// mutated.
    		Model_User.WrongItemPointCounter cloneObj = (Model_User.WrongItemPointCounter) super.clone();
    		return cloneObj;
    	}

    	public boolean equals(Object o) {
    		if (o == this) {
    			return true;
    		}
    		if (!(o instanceof Model_User.WrongItemPointCounter)) {
    			// Identity was already checked, so any other type, null included, compares unequal.
    			return super.equals(o);
    		}
    		Model_User.WrongItemPointCounter other = (Model_User.WrongItemPointCounter) o;
    		if (this.pointName == null ? other.pointName != null : !this.pointName.equals(other.pointName)) {
    			return false;
    		}

    		if (this.pointNumber != other.pointNumber) {
    			return false;
    		}

    		if (this.pointId != other.pointId) {
    			return false;
    		}

    		return true;
    	}

    	public int hashCode() {
    		int code = 0;
    		// A null pointName hashes as 0 and equals only another null pointName, which keeps
    		// hashCode consistent with equals.
    		code = code * 31 + (this.pointName == null ? 0 : this.pointName.hashCode());
    		code = code * 31 + this.pointNumber;
    		code = code * 31 + (int) (this.pointId ^ (this.pointId >>> 32));

    		return code;
    	}

    }

    // Written from the callers' use: the first commit held no file for these.
    @RpcKeep
    public static final class DeviceVersionInfo implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof Model_User.DeviceVersionInfo)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            return result;
        }
    }

    @RpcKeep
    public static final class QingbeiAccountInfo implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof Model_User.QingbeiAccountInfo)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            return result;
        }
    }

    @RpcKeep
    public static final class ThirdBind implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof Model_User.ThirdBind)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            return result;
        }
    }

    @RpcKeep
    public static final class TutorBasicInfo implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof Model_User.TutorBasicInfo)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            return result;
        }
    }

    @RpcKeep
    public static final class TutorExtInfo implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof Model_User.TutorExtInfo)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            return result;
        }
    }

    @RpcKeep
    public static final class UserCounter implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof Model_User.UserCounter)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            return result;
        }
    }
}
