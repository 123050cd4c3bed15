package module.permission.ui.dialog.support

import com.renvenia.android.h.intelligence.R

/**
 * The string resources of the permission dialog: one label per permission group and the list
 * message.
 */
object StringRes {
    val permission_calendar = R.string.permission_calendar
    val permission_camera = R.string.permission_camera
    val permission_contacts = R.string.permission_contacts
    val permission_location = R.string.permission_location
    val permission_audio = R.string.permission_audio
    val permission_phone = R.string.permission_phone
    val permission_sensors = R.string.permission_sensors
    val permission_sms = R.string.permission_sms
    val permission_external_storage = R.string.permission_external_storage
    val permission_list = R.string.permission_list
}
