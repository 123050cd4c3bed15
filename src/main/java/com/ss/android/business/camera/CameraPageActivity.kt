package com.ss.android.business.camera

import android.content.Intent
import android.os.Bundle
import com.ss.commonbusiness.context.BaseActivity
import com.welsato.common.camera.sdk.PictureResult

/**
 * The camera page (route cameraPage): shows the camera fragment, with this page's extras as its
 * arguments ("facingFront" opens the front camera). Its picture goes back as the "image" result;
 * with a "target_intent" the picture first goes to that page as its "image_url", and that page's
 * result goes back instead.
 */
class CameraPageActivity : BaseActivity() {

    override fun getLayoutResId(): Int? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(android.R.id.content, PageFragment().apply { arguments = intent.extras })
                .commitNow()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_TARGET) {
            setResult(resultCode, data)
            finish()
        }
    }

    class PageFragment : BaseCameraFragment() {
        override fun setResultAndFinish(path: String, result: PictureResult) {
            val target = activity?.intent?.getParcelableExtra<Intent>("target_intent")
            if (target == null || path.isEmpty()) {
                super.setResultAndFinish(path, result)
            } else {
                requireActivity().startActivityForResult(Intent(target).putExtra("image_url", path), REQUEST_TARGET)
            }
        }
    }

    private companion object {
        const val REQUEST_TARGET = 1
    }
}
