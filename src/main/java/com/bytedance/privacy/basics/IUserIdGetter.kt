/*
 * Supplies the current user ID as a non-null string.
 */
package com.bytedance.privacy.basics

interface IUserIdGetter {

  fun getUserId(): String

}
