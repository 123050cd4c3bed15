/*
 * Shows a demo web page that ships as a zip asset, unpacking it into a cache folder and loading
 * its index.html in a WebView. Both onCreate and onNewIntent run initViews and then initData.
 * initViews builds the WebView once through WebviewWrapper, passing the companion's launch params.
 * initData unpacks on an IO pool thread and then posts the page load to the main thread under the
 * token "unzipFromAssets". The page can call handleJsExit to return a map as the activity result.
 * onDestroy tears the view down, clears the shared params only when finishing, and cancels any
 * pending load.
 */
package com.ss.android.business.tryademo

import com.renvenia.android.h.intelligence.R
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Environment
import android.view.View
import android.webkit.WebView
import android.widget.FrameLayout
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.utils.JsonConverUtils
import com.ss.android.common.utility.utils.MainThreadHandler
import com.ss.android.common.utility.utils.ThreadManager
import com.ss.commonbusiness.context.BaseActivity
import org.json.JSONObject
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.lang.ref.WeakReference
import java.util.zip.ZipInputStream

open class TryADemoActivity : BaseActivity() {
    private var webView : WebView? = null
    /**
     * Lazily created id-to-view cache used only by findCachedView; it stays null until the first
     * lookup.
     */
    private var viewCache : HashMap<Int, View?>? = null


    fun initViews(){

        if( webView == null ){
            webView = WebviewWrapper.createWebView(this, launchParams)
            //移除要插入
            (findCachedView(R.id.rootview) as FrameLayout).removeAllViews()
            (findCachedView(R.id.rootview) as FrameLayout?)?.addView(webView, 0)
        }

    }

    fun initData() {
        // The WebView is held weakly so the background task and the posted load do not keep it
        // alive; if it has been collected, the load is skipped.
        var webViewRef: WeakReference<WebView?>? = WeakReference(webView)

        ThreadManager.ioHandlerThreadPoolExecutor.submit(Runnable {
            val mContext = BaseApplication.instance;
            var unzipPath: String? = mContext.cacheDir?.path
            // The external cache is used only when the internal cache path is null or empty and
            // external storage is mounted or not removable.
            if (unzipPath.isNullOrEmpty() &&
                (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState() || !Environment.isExternalStorageRemovable())) {
                unzipPath = mContext.externalCacheDir?.path
            }
            // Everything unpacks under a "tryademo" subfolder, for example "/data/.../cache"
            // becomes "/data/.../cache/tryademo".
            unzipPath = File("$unzipPath${File.separator}tryademo").absolutePath
            val unzipInDir = File(unzipPath)
            // The page loaded afterwards is build/index.html under that folder.
            val indexFile = unzipInDir.absolutePath + "${File.separator}build/index.html";


            //资源解压
            try {
                val indexFileObj = File(indexFile)
                indexFileObj.exists()
                val newFile = File(unzipPath)

                if (!newFile.exists()) {
                    newFile.mkdirs()
                }
                val assentFile = "tryademo.zip"
                val assetManager = mContext.assets
                val assetIn = assetManager.open(assentFile)
                // use closes the zip stream and the asset stream beneath it, also when an
                // exception is thrown.
                ZipInputStream(assetIn).use { pisZip ->
                var zipEnt = pisZip.nextEntry;
                //一次读取1M大小的字节
                val cBuffer = ByteArray(1024 * 1024)
                var readCount = 0;
                while (zipEnt != null) {
                    if (!zipEnt.isDirectory) {
                        val filePath = unzipInDir.absolutePath + "${File.separator}${zipEnt.name}"
                        val oFile = File(filePath);
                        // createNewFile does nothing if the file exists, and FileOutputStream then
                        // truncates it, so each run overwrites the earlier extraction.
                        oFile.createNewFile()
                        FileOutputStream(oFile).use { oStream ->
                        while (true) {
                            // On a ZipInputStream, read returns -1 at the end of the current
                            // entry, so this loop copies exactly one entry in chunks of up to 1
                            // MiB.
                            readCount = pisZip.read(cBuffer)
                            if (readCount <= 0) {
                                break
                            }
                            oStream.write(cBuffer, 0, readCount)
                        }
                        }
                    } else {
                        val filePath = unzipInDir.absolutePath + "${File.separator}${zipEnt.name}"
                        val oFile = File(filePath);
                        // mkdir creates only the last path level, so the parent folder must
                        // already exist.
                        oFile.mkdir();
                    }
                    zipEnt = pisZip.nextEntry
                }
                }
            } catch (e: FileNotFoundException) {
                e.printStackTrace()
            } catch (e: IOException) {
                e.printStackTrace()
            }
            var openUrl: String? = "file://$indexFile"
            // A delay of 0 queues the load on the main thread, and the token lets onDestroy cancel
            // it if it has not run yet.
            MainThreadHandler.postDelayedWithToken("unzipFromAssets", 0L) {
                val url = openUrl
                if (url != null) {
                    webViewRef?.get()?.loadUrl(url)
                }
            }
        })

    }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // initViews must run first, because initData captures the WebView it creates.
        initViews()
        initData()
    }



    override fun onDestroy() {
        WebviewWrapper.destroyWebView(webView)
        // The shared params survive a recreation and are dropped only when the activity is really
        // finishing.
        if (isFinishing) {
            launchParams = null
        }
        MainThreadHandler.removeCallbacks("unzipFromAssets")
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        initViews()
        // On a reused instance, initViews keeps the existing WebView, while initData unpacks again
        // and reloads the page.
        initData()
    }

    override fun getLayoutResId(): Int? {
        return R.layout.web_browser_activity
    }

    /**
     * A null or empty string finishes with no result. Otherwise the JSON object is turned into a
     * map and returned as RESULT_OK; JSONObject throws JSONException if the text is not a JSON
     * object.
     */
    fun handleJsExit(jsonStr: String?) {
        if (jsonStr == null || jsonStr.isEmpty()) {
            this.finish()
            return
        }

        val jsonObj = JSONObject(jsonStr)
        var data = JsonConverUtils.jsonToMap(jsonObj)

        // Posting to the main thread makes the result and finish run there, whatever thread calls
        // this.
        MainThreadHandler.postToMainThread {
            finishWithResult(data as HashMap<String, Any>)
            this.finish()
        }
    }

    private fun finishWithResult(data :HashMap<String, Any>) {
        val intent = Intent();
        intent.putExtra(EXTRA_DATA, data)
        setResult(Activity.RESULT_OK, intent)
        finish();
    }



    /**
     * Only non-null lookups are cached, so an id that finds no view is looked up again on every
     * call.
     */
    open fun findCachedView(id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap<Int, View?>()
        }
        var result = viewCache?.get(id)
        if (result == null) {
            result = findViewById(id)
            viewCache?.set(id, result)
        }
        return result
    }

    companion object{
        private const val EXTRA_DATA = "EXTRA_DATA"
        /**
         * A static value shared by every instance; it is set through setLaunchParams before launch
         * and read in initViews.
         */
        private var launchParams : Map<String, Any>? = null

        fun setLaunchParams(params :Map<String,Any>?){
            launchParams = params
        }
    }

}
