/*
 * Screen where the user picks a profile picture, either from a server-loaded avatar grid or from a
 * camera or gallery photo that goes through the crop page, and then creates the profile. Camera
 * results come back with request code 200 and crop results with 100; onActivityResult passes the
 * image path to updateAvatar. The shared state is pickedImagePath (local photo) and avatarUrl
 * (grid choice). The grid click worker clears pickedImagePath, and updateAvatar first calls
 * avatarListClickWork with null. The Next control sends the name, grade and both values to the
 * view model. Its result either starts the intent saved in "target_intent" or shows a network
 * error toast.
 */
package com.ss.android.business.account.page

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.view.SimpleDraweeView
import router.SchemeRouter as RouteBuilder
import com.ss.android.common.utility.utils.ScreenUtils as ScreenUtils2
import com.renvenia.android.h.intelligence.R
import com.ss.android.business.account.decoration.GridSpaceItemDecoration
import com.ss.android.business.account.utils.ViewUtils
import com.ss.android.business.account.viewmodel.EditProfileViewModel
import com.ss.android.business.account.widget.AvatarSelectItem
import com.ss.android.common.utility.context.BaseApplication
import app.toast.ToastManager
import com.ss.android.ui_standard.bottomsheet.BottomOptionFragment
import com.ss.android.ui_standard.loading.GlobalLoadingHelper
import com.ss.android.ui_standard.textview.FlatButton
import com.ss.android.ui_standard.textview.LottieLoadingLayout
import com.ss.common.imagepicker.ImagePickerPlugin
import com.ss.common.imagepicker.ImageSource
import com.ss.commonbusiness.context.BaseActivity
import java.io.File
import kotlinx.coroutines.launch
import feed.list.FeedAdapter

class ProfilePhotoAddActivity : BaseActivity() {
    companion object {
        /**
         * The caller's intent is nested as "target_intent". onCreate reads the profile name and
         * grade from its extras, and startTargetIntent opens it after a successful create.
         */
        fun launch(context: BaseActivity, intent: Intent?) {
            Intent().apply {
                intent?.let {
                    putExtra("target_intent", it)
                }
                setClass(context, ProfilePhotoAddActivity::class.java)
            }.apply {
                context.startActivity(this)
            }
        }
    }

    /**
     * Screen width and height in pixels cap the size of images returned by the gallery picker.
     */
    private val maxPickWidth by lazy {
        ScreenUtils2.getScreenWidth(this)
    }

    private val maxPickHeight by lazy {
        ScreenUtils2.getScreenHeight(this)
    }

    /**
     * Held so the option callback can dismiss the sheet; the dismiss callback resets it to null.
     */
    private var optionFragment: BottomOptionFragment? = null

    /**
     * Public because the avatar click worker writes to avatarView and nextButton directly.
     */
    val avatarView: SimpleDraweeView by lazy {
        findViewById<SimpleDraweeView>(R.id.profile_avatar)
    }

    private val lottieContainer: LottieLoadingLayout by lazy {
        findViewById<LottieLoadingLayout>(R.id.lott_container)
    }

    val nextButton: FlatButton by lazy {
        findViewById<FlatButton>(R.id.btn_next)
    }

    private val profileAddIcon: ImageView by lazy {
        findViewById<ImageView>(R.id.profile_add)
    }
    private val avatarListView: RecyclerView by lazy {
        findViewById<RecyclerView>(R.id.avatar_list)
    }

    private var profileName = ""

    private var profileGrade = 0

    private val viewModel: EditProfileViewModel by viewModels()

    val avatarAdapter = FeedAdapter()
    private val takePhotoItem by lazy {
        BottomOptionFragment.OptionItem(
            R.drawable.camera_option,
            R.string.web_take_photo
        )
    }

    private val galleryItem by lazy {
        BottomOptionFragment.OptionItem(
            R.drawable.gallery_option,
            R.string.account_choose_from_library
        )
    }

    /**
     * Local file path of the cropped photo, or empty when a grid avatar is in use.
     */
    var pickedImagePath = ""
    var avatarUrl = ""
    /**
     * Starts as a no-op lambda, so updateAvatar's clear-selection call does nothing until a
     * handler is assigned.
     */
    var avatarListClickWork: (AvatarSelectItem?) -> Unit = {}
    /**
     * If camera permission is denied, nothing happens. Otherwise the camera page gets the crop
     * page as its target and returns under request code 200.
     */
    fun pickPhotoFromCamera() = lifecycleScope.launch {
        val needPermission = listOf(Manifest.permission.CAMERA)
        val permissionResult = ViewUtils.requestPermissions(
            this@ProfilePhotoAddActivity,
            needPermission, R.string.utility_permission_camera_rationale, false
        )
        if (permissionResult.isGranted) {
            val target = RouteBuilder.build(this@ProfilePhotoAddActivity, "exampleapp://avatarCropPage").build()
            val route = RouteBuilder.build(this@ProfilePhotoAddActivity, "exampleapp://cameraPage")
            route.intent.putExtras(
                bundleOf(
                    "facingFront" to true,
                    "target_intent" to target
                )
            )
            route.startForResult(200)
        }
    }

    fun pickPhotoFromGallery() = lifecycleScope.launch {
        val path = ImagePickerPlugin.pickImage(
            this@ProfilePhotoAddActivity, ImageSource.gm_gallery,
            maxWidth = maxPickWidth.toDouble(),
            maxHeight = maxPickHeight.toDouble()
        )
        // A null or empty path (for example, a cancelled pick) ends here; otherwise the image goes
        // to the crop page, which returns under code 100.
        if (!path.isNullOrEmpty()) {
            val route = RouteBuilder.build(this@ProfilePhotoAddActivity, "exampleapp://avatarCropPage")
            route.intent.putExtras(
                bundleOf(
                    "image_url" to path
                )
            )
            route.startForResult(100)
        }
    }

    fun showProfileDialog() {
        val fragment = BottomOptionFragment.newInstance(
            arrayOf(takePhotoItem, galleryItem)
        ) {
            // Dismisses through the stored reference before starting the chosen picker; an item
            // matching neither option is ignored.
            val dialog = optionFragment
            dialog?.dismiss()
            when (it) {
                takePhotoItem -> pickPhotoFromCamera()
                galleryItem -> pickPhotoFromGallery()
            }
        }
        fragment.setDismissCallback { optionFragment = null }
        fragment.show(supportFragmentManager, "pick_pic")
        optionFragment = fragment
    }

    private fun startTargetIntent() {
        val target = intent.getParcelableExtra<Intent>("target_intent")
        // If the screen was launched without "target_intent", it falls back to the take-photo
        // route.
        startActivity(target ?: RouteBuilder.build(this, "exampleapp://takePhoto").build())
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are ignored. In both handled cases, an empty "image" extra
        // leaves the current avatar as it is.
        if (resultCode == Activity.RESULT_OK) {
            // 100: result of the crop page, 200: result of the camera page
            when (requestCode) {
                100 -> updateAvatar(data?.getStringExtra("image"))
                200 -> {
                    val url = data?.getStringExtra("image")
                    if (!url.isNullOrEmpty()) updateAvatar(url)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val target = intent.getParcelableExtra<Intent>("target_intent")
        profileName = target?.getStringExtra("create_profile_name") ?: ""
        // The grade defaults to 99 when there is no target intent or it has no grade extra.
        profileGrade = target?.getIntExtra("create_profile_grade", 99) ?: 99
        ViewUtils.setClickListener(avatarView, View.OnClickListener {
            showProfileDialog()
        })
        ViewUtils.setClickListener(profileAddIcon, View.OnClickListener {
            showProfileDialog()
        })
        lottieContainer.setClickLottieListener {
            // Sends both sources; normally only the one chosen last is non-empty.
            viewModel.createProfile(
                profileName,
                profileGrade,
                pickedImagePath,
                avatarUrl
            )
        }

        viewModel.createResult().observe(this, Observer<Boolean> {
            // The loading indicator is cancelled on either outcome. On failure the lottie
            // animation is stopped so the user can retry.
            GlobalLoadingHelper.cancelLoading()
            if (it) {
                startTargetIntent()
            } else {
                ToastManager.show(ToastManager.Config(this), getString(R.string.ui_standard_network_exception))
                lottieContainer.stopLoading()
            }
        })

        // The avatar grid has four columns.
        avatarListView.layoutManager = GridLayoutManager(this, 4)

        // Screen width in dp wider than 720
        var isTablet = ((ScreenUtils2.getScreenWidth(this) /
                BaseApplication.instance.resources.displayMetrics.density) + 0.5f).toInt() > 720
        // Example: a 1440 px wide screen at density 2.0 gives 720 + 0.5, which truncates to 720;
        // that is not above 720, so compact spacing is used. At 1600 px it gives 800, so normal
        // spacing is used.
        avatarListView.addItemDecoration(
            GridSpaceItemDecoration(
                4, 0, 0, 0, 0,
                GridSpaceItemDecoration.normalSpacing(),
                if (isTablet) {
                    GridSpaceItemDecoration.normalSpacing()
                } else {
                    GridSpaceItemDecoration.compactSpacing()
                }
            )
        )
        avatarListView.adapter = avatarAdapter

        // The observer is registered before the fetch so the loaded list is delivered to it.
        viewModel.avatarList().observe(this, AvatarListObserver(this))
        viewModel.fetchAvatarList()
    }

    fun updateAvatar(url: String?) {
        if (url.isNullOrEmpty()) return
        // Clears any grid selection before showing the local photo, so the photo takes the place
        // of the grid choice.
        avatarListClickWork.invoke(null)
        pickedImagePath = url
        // The URL is treated as a local file path, not a remote address.
        avatarView.setImageURI(Uri.fromFile(File(url)))
        nextButton.isEnabled = url.isNullOrEmpty().not()
    }

    /**
     * Layout resource for this screen, supplied to BaseActivity.
     */
    override fun getLayoutResId() = R.layout.account_add_profile_photo

    /**
     * These lifecycle overrides only delegate to super.
     */
    override fun onStart() {
        super.onStart()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
    }

    override fun onResume() {
        super.onResume()
    }

}
