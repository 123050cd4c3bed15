/*
 * Read-only user profile, in which mobile and email may be absent.
 */
package com.ss.android.service.flutter

interface UserInfo {
    val userId:Long
    val userName:String
    val avatar:String
    val mobile:String?
    val email:String?
    val isNewUser:Boolean
}
