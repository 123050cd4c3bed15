/*
 * Hosts the camera page with edge-to-edge, transparent dark system bars. When the crop page
 * returns a successful result for request code 123456, it copies all extras to its own caller and
 * finishes. It also keeps page tracking info and an integer page mode that starts at 2.
 */
package com.pribelor.business.ppl.photo

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle


import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer
import com.renvenia.android.h.intelligence.R
import com.welsato.common.track.PageInfo
import com.ss.android.common.utility.edgetoedge.SystemBarStyle
import com.ss.android.common.utility.edgetoedge.enableEdgeToEdge
import com.ss.commonbusiness.context.BaseActivity

class PPLTakePhotoActivity : BaseActivity() {

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    window.enableEdgeToEdge(SystemBarStyle.dark(Color.TRANSPARENT), SystemBarStyle.dark(Color.TRANSPARENT))
  }

  override fun getLayoutResId(): Int = R.layout.activity_ppl_take_photo

  fun initViews() {
  }

  override fun onStop() {
    super.onStop()
    // Same guarded pre-draw on stop as the crop page; any throwable is ignored.
    if(EnterTransitionCrashOptimizer.getContext() != null){
      try {
        window.decorView.viewTreeObserver.dispatchOnPreDraw()
      } catch (t: Throwable) {
        // ignore
      }
    }
  }

  override fun getCurrentPageInfo(): PageInfo? = pageInfo

  override fun setCurrentPageInfo(pageInfo: PageInfo?) {
    this.pageInfo = pageInfo
  }

  private var pageInfo: PageInfo? = PageInfo.create("thread_photo_take_page")

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    // Results without data are dropped; other request codes or a non-OK result leave this page
    // open.
    if (data == null) return
    if (requestCode == 123456 && resultCode == Activity.RESULT_OK) {
      setResult(Activity.RESULT_OK, Intent().apply {
        // Copying every extra passes the crop page's bundle_cache_key through unchanged.
        putExtras(data)
      })
      finish()
    }
  }

  fun setPageMode(from: Int) {
    pageMode = from
  }

  fun getPageMode(): Int {
    return pageMode
  }

  /**
   * Default mode until setPageMode changes it.
   */
  private var pageMode: Int = 2
}
