/*
 * Saves a user profile off the main thread and reports the outcome through LiveData. Both
 * saveProfile overloads and createProfile go through the full saveProfile. That method builds a
 * UserInfo, uploads a local avatar first if one is given, and then saves through AccountManager.
 * saveResult carries the success flag, and saveStatus moves to AFTER_SAVE once a save returns.
 * createResult maps saveResult to a plain Boolean, and the offered avatars come from a separate
 * LiveData.
 */
package com.ss.android.business.account.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pribelor.common.business.utility.tosimage.TosImage
import com.welsato.h.model_user.proto.Model_User.UserInfo
import com.ss.android.infrastructure.region.RegionResolver
import com.ss.common.ehiaccount.business.AccountManager
import com.ss.common.imageupload.CompressMode
import com.ss.common.imageupload.EhiImageUploader
import com.ss.common.imageupload.UploadImageScene
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class EditProfileViewModel: ViewModel() {
    enum class SaveStatus {
        BEFORE_SAVE,
        AFTER_SAVE,
    }
    /**
     * Holds no value until a save ends. It becomes false when the avatar upload fails or the save
     * reports failure.
     */
    val saveResult: MutableLiveData<Boolean?> = MutableLiveData()
    /**
     * Stays BEFORE_SAVE after a failed upload, because that path returns before this is posted.
     */
    val saveStatus: MutableLiveData<SaveStatus> = MutableLiveData(SaveStatus.BEFORE_SAVE)

    fun saveProfile(
        userName: String? = null,
        grade: Int? = null,
        avatarLocal: String? = null,
        defaultUrl: String? = null,
        page: String,
        fromPage: String,
    ) {
        // Runs on Dispatchers.IO, so results are sent with postValue rather than by setting value.
        viewModelScope.launch(Dispatchers.IO) {
            val newUserInfo = UserInfo().apply {
                userName?.let { nickName = it }
                country = RegionResolver.getCurrentRegion().code
                // A null grade is written as 0 rather than left unset.
                stuGrade = grade ?: 0
                // A non-empty local path takes priority. defaultUrl is used only when avatarLocal
                // is null or empty, and an empty defaultUrl leaves icon unset.
                avatarLocal?.takeIf { it.isNotEmpty() }?.let { path ->
                    val uploadRes =
                        EhiImageUploader.uploadImage(
                            path,
                            CompressMode.COMPRESS_BY_SIZE,
                            UploadImageScene.AVATAR,
                            page = page,
                            fromPage = fromPage
                        )
                    // A failed upload ends the whole save: saveResult gets false and no profile
                    // save is attempted.
                    if (!uploadRes.isSuccess) {
                        saveResult.postValue(false)
                        return@launch
                    } else {
                        icon = TosImage(
                            uploadRes.tosKey,
                            uploadRes.width,
                            uploadRes.height,
                            emptyList(),
                            emptyMap(),
                        ).getFullUrl()
                    }
                } ?: run {
                    defaultUrl?.takeIf { it.isNotEmpty() }?.let {
                        icon = it
                    }
                }
            }
            saveResult.postValue(AccountManager.saveAndUpdateUser(newUserInfo))
            saveStatus.postValue(SaveStatus.AFTER_SAVE)
        }
    }

    /** The edit page's save: the changed fields, null for each unchanged one. */
    fun saveProfile(appellation: String?, grade: Int?, avatar: String?, refer: String, referAction: String) =
        saveProfile(userName = appellation, grade = grade, avatarLocal = avatar, page = referAction, fromPage = refer)

    private val avatars = MutableLiveData<List<String>>()

    /** The profile photo page's new profile: saved as [saveProfile] saves an edited one. */
    fun createProfile(userName: String, grade: Int, avatarLocal: String, defaultUrl: String) =
        saveProfile(userName, grade, avatarLocal, defaultUrl, page = "add_profile_photo", fromPage = "create_profile")

    /**
     * Both null and false read as false here.
     */
    fun createResult(): LiveData<Boolean> = saveResult.map { it == true }

    /** The avatars the profile photo page offers. */
    fun avatarList(): LiveData<List<String>> = avatars

    /** No request for the offered avatars is in the build: the page offers none and the user's own photo. */
    fun fetchAvatarList() {
        // This sets value directly, so it must be called on the main thread.
        avatars.value = emptyList()
    }

    companion object
}
