/*
 * Gathers unrelated static helpers in one Kotlin object: safe-parcel field readers and writers,
 * argument and thread checks, cached device-feature queries, JSON builders for ad view and click
 * signals, rules that classify question solutions and answers, image loading, a share request
 * flow, and native-library and file utilities. Parcel fields are framed by a header int whose low
 * 16 bits hold the field id and whose upper bits hold the size. Writers call beginWriteHeader,
 * write the payload, then call finishWriteHeader to back-fill the size. Readers start with
 * readObjectHeader, read each field through its header, and end with checkParcelEnd. Shared state
 * is a set of lazily filled caches, a native loader delegate guarded by a class lock, and a flag
 * that keeps share requests from overlapping.
 */
package com.facebook.soloader

import a.h.s0.e_2
import a.h.s0.m_2
import a.l.b.e.a.v.b.f1
import a.l.b.e.a.v.b.s1
import a.l.b.e.a.v.b.v0
import a.l.b.e.d.i_2
import a.l.b.e.d.p.c
import a.l.b.e.g.a.br2
import a.l.b.e.g.a.bu
import a.l.b.e.g.a.cd2
import a.l.b.e.g.a.f90
import a.l.b.e.g.a.i0
import a.l.b.e.g.a.im2
import a.l.b.e.g.a.iu2
import a.l.b.e.g.a.ls2
import a.l.b.e.g.a.mc2
import a.l.b.e.g.a.mu2
import a.l.b.e.g.a.nr2
import a.l.b.e.g.a.tp
import a.l.b.e.g.a.up
import a.l.b.e.g.a.xc2
import a.l.b.e.g.a.xm2
import a.l.b.e.g.a.y9
import a.l.b.e.g.a.ye0
import android.annotation.TargetApi
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Point
import android.graphics.Rect
import android.media.MediaFormat
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.Parcel
import android.os.Parcelable
import android.os.StrictMode
import android.system.ErrnoException
import android.system.Os
import android.system.OsConstants
import android.text.TextUtils
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.ScrollView
import android.widget.TextView
import app.base.push.PushSupport
import app.base.push.TokenService
import app.base.settings.core.manager.SettingsManager
import app.base.ui.util.DimensUtil
import app.common.code.outline.Outlines
import app.kit.ext.CommonExt
import app.modules.common.framework.image.PreImage
import app.modules.common.framework.result.RpcResult
import app.modules.common.image.loader.ImageLoadListener
import app.modules.common.image.loader.ImageLoader
import app.modules.common.infra.env.system.ScreenUtils
import app.modules.common.infra.env.system.ServerClock
import logging.Logger
import app.solving.business.ui.image.tos.EmptyLoadListener
import app.solving.business.ui.image.tos.ResizeLoadListener
import app.solving.business.ui.image.tos.TosImage
import app.solving.business.ui.refund.RefundData
import app.solving.common.model.UpdatableRecord
import com.renvenia.android.h.intelligence.R
import com.facebook.drawee.view.SimpleDraweeView
import com.fcm.FcmPushAdapter
import com.pribelor.business.solving.data.FakeDataKt
import com.pribelor.business.solving.machine.answers.blockFragment.AnswerBlockType
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.common.api.Status
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader
import com.welsato.common.track.EventLogger
import com.welsato.common.track.LogParams
import com.welsato.h.comm_base.proto.PB_Base
import com.welsato.h.ei.community.proto.PB_H_EI_COMMUNITY
import com.welsato.h.invitation.proto.PB_Invitation
import com.welsato.h.model_comm.proto.Model_Common
import com.welsato.h.model_question.proto.MODEL_QUESTION
import com.welsato.h.question.proto.PB_QUESTION
import com.welsato.h.rpc.Pb_Service
import com.welsato.h.share.proto.PB_Share
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.infrastructure.settings.IAppSettings
import com.ss.android.share.ShareManger
import dalvik.system.BaseDexClassLoader
import java.io.File
import java.io.FileDescriptor
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.io.RandomAccessFile
import java.lang.ref.WeakReference
import java.lang.reflect.InvocationTargetException
import java.net.UnknownHostException
import java.nio.ByteBuffer
import java.security.GeneralSecurityException
import java.security.cert.Certificate
import java.security.cert.CertificateEncodingException
import java.util.Arrays
import java.util.Calendar
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import java.util.TreeSet
import java.util.concurrent.Callable
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor
import java.util.zip.ZipFile
import k.p.k_2
import kotlin.reflect.KProperty1
import org.json.JSONException
import org.json.JSONObject

object SysUtil {
    /**
     * Holds the native loader delegate. It is read and written only while the lock on the
     * a.h.s0.r.a_2 class is held, and once it is non-null, setNativeLoaderDelegate refuses to
     * replace it.
     */
    var nativeLoaderDelegate: m_2? = null
    /**
     * createShare sets this while a share runs, so a second call returns false at once. The same
     * method clears it in its finally block.
     */
    var shareInProgress = false
    /**
     * Each Boolean? cache here stays null until its method first queries the package manager. It
     * then keeps that answer for the life of the process. Apart from the instant-app pair, these
     * caches are filled without any lock.
     */
    var watchFeatureCache: Boolean? = null
    var cnGoogleFeatureCache: Boolean? = null
    var servicesUpdaterCache: Boolean? = null
    var featureFlagCache: Boolean? = null
    var unusedFlagCache: Boolean? = null
    /**
     * Paired with instantAppCache. isInstantApp reuses the cached answer only while the
     * application context passed in equals this one, and it checks this under its lock.
     */
    var cachedAppContext: Context? = null
    var instantAppCache: Boolean? = null
    /**
     * isGmsSignatureValid sets this once it has built it. After that, every call to that method
     * returns true without redoing the work.
     */
    var cachedAeadPrimitive: nr2? = null

    /**
     * The choice rests only on whether the status's d field is non-null. A non-null d yields
     * ResolvableApiException; otherwise a plain ApiException wraps the same status.
     */
    fun toApiException(status: Status): ApiException {
        return if (status.d != null) ResolvableApiException(status) else ApiException(status)
    }

    /**
     * TextUtils.isEmpty treats null and "" alike, so both throw. Any non-empty string, even one of
     * only spaces, is returned as is.
     */
    fun requireNonEmpty(str: String?): String {
        if (TextUtils.isEmpty(str)) {
            throw IllegalArgumentException("Given String is empty or null")
        }
        return str!!
    }

    /**
     * Throws with the caller's message when the current thread's looper is the main looper. A
     * worker thread with no looper passes, since myLooper then returns null.
     */
    fun checkNotOnMainThread(str: String?) {
        if (Looper.getMainLooper() == Looper.myLooper()) {
            throw IllegalStateException(str)
        }
    }

    /**
     * Reads one length-framed safe-parcel field. readHeaderSize runs first, so with an extended
     * header the start position is taken after the extra size int. A size of 0 means the field was
     * written as absent and yields null without moving the position. Otherwise the position is
     * forced to start plus size after reading, so padding or extra bytes inside the field are
     * skipped.
     */
    fun readString(parcel: Parcel, i: Int): String? {
        val readHeaderSize = readHeaderSize(parcel, i)
        val dataPosition = parcel.dataPosition()
        if (readHeaderSize == 0) return null
        val readString = parcel.readString()
        parcel.setDataPosition(readHeaderSize + dataPosition)
        return readString
    }

    /**
     * Uses the same framing as readString: size 0 gives null, and the read position ends at start
     * plus the declared size, whatever createStringArray consumed.
     */
    fun readStringArray(parcel: Parcel, i: Int): Array<String>? {
        val readHeaderSize = readHeaderSize(parcel, i)
        val dataPosition = parcel.dataPosition()
        if (readHeaderSize == 0) return null
        val createStringArray = parcel.createStringArray()
        parcel.setDataPosition(readHeaderSize + dataPosition)
        return createStringArray
    }

    /**
     * Same framing: size 0 returns null; otherwise the position is set to start plus size after
     * the list is built.
     */
    fun readStringArrayList(parcel: Parcel, i: Int): ArrayList<String>? {
        val readHeaderSize = readHeaderSize(parcel, i)
        val dataPosition = parcel.dataPosition()
        if (readHeaderSize == 0) return null
        val createStringArrayList = parcel.createStringArrayList()
        parcel.setDataPosition(readHeaderSize + dataPosition)
        return createStringArrayList
    }

    /**
     * i is the end offset that readObjectHeader returned. After all fields of an object are read,
     * the position must sit exactly on it; both a shortfall and an overrun throw a ParseException.
     */
    fun checkParcelEnd(parcel: Parcel, i: Int) {
        if (parcel.dataPosition() != i) {
            val appendable = StringBuilder()
            appendable.append("Overread allowed size end=")
            appendable.append(i)
            throw SafeParcelReader.ParseException(appendable.toString(), parcel)
        }
    }

    /**
     * The field must declare exactly 4 bytes. The int is then read, and any non-zero value counts
     * as true.
     */
    fun readBoolean(parcel: Parcel, i: Int): Boolean {
        checkIntSize(parcel, i, 4)
        return parcel.readInt() != 0
    }

    /**
     * Requires a declared size of 4 bytes before reading the float.
     */
    fun readFloat(parcel: Parcel, i: Int): Float {
        checkIntSize(parcel, i, 4)
        return parcel.readFloat()
    }

    /**
     * Framed like the other nullable readers: size 0 gives null; otherwise the binder is read and
     * the position jumps to start plus size.
     */
    fun readStrongBinder(parcel: Parcel, i: Int): IBinder? {
        val readHeaderSize = readHeaderSize(parcel, i)
        val dataPosition = parcel.dataPosition()
        if (readHeaderSize == 0) return null
        val readStrongBinder = parcel.readStrongBinder()
        parcel.setDataPosition(readHeaderSize + dataPosition)
        return readStrongBinder
    }

    /**
     * Requires a declared size of 4 bytes; on a mismatch, checkIntSize throws before anything is
     * read.
     */
    fun readInt(parcel: Parcel, i: Int): Int {
        checkIntSize(parcel, i, 4)
        return parcel.readInt()
    }

    /**
     * Requires a declared size of 8 bytes before reading the long.
     */
    fun readLong(parcel: Parcel, i: Int): Long {
        checkIntSize(parcel, i, 8)
        return parcel.readLong()
    }

    // The field size sits in the upper 16 bits of the header, or in the next int when those bits are all set.
    fun readHeaderSize(parcel: Parcel, i: Int): Int {
        // Example: header 0x00040003 has upper bits 0x0004, so the size is 4 and nothing more is
        // read. Header 0xFFFF0003 has all upper bits set, so the next int in the parcel is
        // consumed and returned as the size. toChar().code keeps the shifted value within 0 to
        // 65535.
        return if ((-65536 and i) != -65536) {
            (i shr 16).toChar().code
        } else {
            parcel.readInt()
        }
    }

    /**
     * Moves past a field without decoding it, using the same size rule, so a reader can ignore
     * field ids it does not handle.
     */
    fun skipField(parcel: Parcel, i: Int) {
        parcel.setDataPosition(parcel.dataPosition() + readHeaderSize(parcel, i))
    }

    /**
     * Writes the field id with all upper 16 bits set, which forces the extended form, then a 0
     * placeholder for the size. The returned position is where the payload starts; pass it to
     * finishWriteHeader once the payload is written.
     */
    fun beginWriteHeader(parcel: Parcel, i: Int): Int {
        val i2 = i or -65536
        parcel.writeInt(i2)
        parcel.writeInt(0)
        return parcel.dataPosition()
    }

    /**
     * i is the value beginWriteHeader returned, so the placeholder sits 4 bytes before it.
     * Example: the payload starts at 8 and ends at 20, so 12 is written at offset 4 and the
     * position returns to 20 for the next field.
     */
    fun finishWriteHeader(parcel: Parcel, i: Int) {
        val dataPosition = parcel.dataPosition()
        parcel.setDataPosition(i - 4)
        parcel.writeInt(dataPosition - i)
        parcel.setDataPosition(dataPosition)
    }

    /**
     * Throws NullPointerException with the fixed text "null reference"; otherwise returns the
     * value unchanged.
     */
    fun <T> requireNonNullRef(t: T?): T {
        if (t != null) {
            return t
        }
        throw NullPointerException("null reference")
    }

    /**
     * Only type 6 is checked here; hasAnswer and getSolutionTypeLabel use the same number.
     */
    fun isGauthAISolution(solution: PB_QUESTION.Solution): Boolean {
        return solution.solutionType == 6
    }

    /**
     * Types 1 and 2 count; forEachMachineSolution filters with this test.
     */
    fun isMachineSolution(solution: PB_QUESTION.Solution): Boolean {
        return solution.solutionType == 1 || solution.solutionType == 2
    }

    /**
     * First builds and logs a debug line with the three conditions, then computes them again for
     * the result. The result is true only when the history element picked by k_2.d has event 9,
     * refundInfo is null or empty, and the server clock has reached statusEndTime. A missing
     * statusFormat counts as end time 0, so that condition then holds. Example: event 9, no
     * refund, now 1000 and end 900 gives true; end 1100 gives false.
     */
    fun isTutorAnswerNeedRefund(solution: PB_QUESTION.Solution): Boolean {
        val logger = Logger.instance
        val builder = StringBuilder("isTutorAnswerNeedRefund, event: ")
        val lastEvent = solution.eventHistoryList?.let { k_2.d(it) }
        builder.append(lastEvent != null && lastEvent.event == 9).append(", hasRefund: ")
        builder.append(!solution.refundInfo.isNullOrEmpty()).append(", timeout: ")
        Outlines.appendAndLog(
            builder,
            ServerClock.instance.currentTimeMillis() >= (solution.statusFormat?.statusEndTime ?: 0L),
            logger,
            "debug"
        )
        val history = solution.eventHistoryList?.let { k_2.d(it) }
        return history != null && history.event == 9 && solution.refundInfo.isNullOrEmpty() &&
            ServerClock.instance.currentTimeMillis() >= (solution.statusFormat?.statusEndTime ?: 0L)
    }

    /**
     * Like toTosImage, but the caller's width and height replace the image's own. A null uri
     * returns null, and a null templates map becomes empty.
     */
    fun toSizedTosImage(image: Model_Common.Image, width: Int, height: Int, templateKey: String = "ScaleV1"): TosImage? {
        val uri = image.uri ?: return null
        return TosImage(uri, width, height, image.urlList, image.templates ?: emptyMap(), templateKey)
    }

    /**
     * Throws IllegalStateException with no message when z is false.
     */
    fun checkState(z: Boolean) {
        if (!z) {
            throw IllegalStateException()
        }
    }

    /**
     * Framed like readString: size 0 returns null, and the position ends at start plus size.
     */
    fun readIntArray(parcel: Parcel, i: Int): IntArray? {
        val readHeaderSize = readHeaderSize(parcel, i)
        val dataPosition = parcel.dataPosition()
        if (readHeaderSize == 0) return null
        val createIntArray = parcel.createIntArray()
        parcel.setDataPosition(readHeaderSize + dataPosition)
        return createIntArray
    }

    /**
     * Same framing for a byte array; size 0 returns null rather than an empty array.
     */
    fun readByteArray(parcel: Parcel, i: Int): ByteArray? {
        val readHeaderSize = readHeaderSize(parcel, i)
        val dataPosition = parcel.dataPosition()
        if (readHeaderSize == 0) return null
        val createByteArray = parcel.createByteArray()
        parcel.setDataPosition(readHeaderSize + dataPosition)
        return createByteArray
    }

    /**
     * The first call's answer is cached in watchFeatureCache and returned on every later call,
     * whatever context is passed.
     */
    @TargetApi(20)
    fun isWatch(context: Context): Boolean {
        val packageManager = context.packageManager
        if (watchFeatureCache == null) {
            watchFeatureCache = packageManager.hasSystemFeature("android.hardware.type.watch")
        }
        return watchFeatureCache!!
    }

    @TargetApi(26)
    fun isWatchWithCnGoogle(context: Context): Boolean {
        if (isWatch(context)) {
            if (hasCnGoogleFeature(context)) {
                return false
            }
        }
        return false
    }

    /**
     * Does nothing when ye0.a(context) is false. When ye0.b() is false, it logs a line through
     * f1.d, gets a future from v0(context).b(), and hands it to y9.a with a label.
     */
    fun updateAdDebugLogging(context: Context) {
        if (!ye0.a(context)) {
            return
        }
        if (!ye0.b()) {
            val updateFuture = v0(context).b()
            f1.d("Updating ad debug logging enablement.")
            y9.a(updateFuture, "AdDebugLogUpdater.updateEnablement")
        }
    }

    /**
     * Writes the object header: field id 20293 in the extended form. readObjectHeader checks for
     * the same id, since 20293 is 0x4F45, the character it compares against.
     */
    fun beginObjectHeader(parcel: Parcel): Int = beginWriteHeader(parcel, 20293)

    /**
     * Throws IllegalArgumentException with no message when z is false.
     */
    fun checkArgument(z: Boolean) {
        if (!z) {
            throw IllegalArgumentException()
        }
    }

    /**
     * Same nullable framing as the other readers; the creator builds each element.
     */
    fun <T> readTypedArrayList(parcel: Parcel, i: Int, creator: Parcelable.Creator<T>): ArrayList<T>? {
        val readHeaderSize = readHeaderSize(parcel, i)
        val dataPosition = parcel.dataPosition()
        if (readHeaderSize == 0) return null
        val createTypedArrayList = parcel.createTypedArrayList(creator)
        parcel.setDataPosition(readHeaderSize + dataPosition)
        return createTypedArrayList
    }

    /**
     * Compares the calling thread's looper with the handler's. The message names both threads, or
     * says "null current looper" when the caller has no looper.
     */
    fun checkOnHandlerThread(handler: Handler) {
        val looper = Looper.myLooper()
        if (looper != handler.looper) {
            val name = if (looper != null) looper.thread.name else "null current looper"
            throw IllegalStateException(
                "Must be called on " + handler.looper.thread.name + " thread, but got " + name + "."
            )
        }
    }

    /**
     * Same nullable framing; the creator builds each array element.
     */
    fun <T> readTypedArray(parcel: Parcel, i: Int, creator: Parcelable.Creator<T>): Array<T>? {
        val readHeaderSize = readHeaderSize(parcel, i)
        val dataPosition = parcel.dataPosition()
        if (readHeaderSize == 0) return null
        val createTypedArray = parcel.createTypedArray(creator)
        parcel.setDataPosition(readHeaderSize + dataPosition)
        return createTypedArray
    }

    // Maps a zero-based index to its one-based value among six, defaulting to 1.
    fun oneBasedValueOf6(index: Int): Int {
        // Example: index 3 returns 4. Index 6 or -1 matches nothing and returns the default 1, the
        // same as index 0.
        val values = intArrayOf(1, 2, 3, 4, 5, 6)
        for (i in 0 until 6) {
            val value = values[i]
            if (value - 1 == index) {
                return value
            }
        }
        return 1
    }

    // Maps a zero-based index to its one-based value among three, defaulting to 1.
    fun oneBasedValueOf3(index: Int): Int {
        // Example: index 2 returns 3; any index outside 0 to 2 returns 1.
        val values = intArrayOf(1, 2, 3)
        for (i in 0 until 3) {
            val value = values[i]
            if (value - 1 == index) {
                return value
            }
        }
        return 1
    }

    /**
     * Cached on the first call, like isWatch; checkCnGoogleFeature returns this same cached value.
     */
    @TargetApi(21)
    fun hasCnGoogleFeature(context: Context): Boolean {
        if (cnGoogleFeatureCache == null) {
            cnGoogleFeatureCache = context.packageManager.hasSystemFeature("cn.google")
        }
        return cnGoogleFeatureCache!!
    }

    /**
     * A null question does not count as style 1.
     */
    fun isQuestionStyleOne(question: PB_QUESTION.Question?): Boolean {
        return question != null && question.questionStyle == 1
    }

    @TargetApi(21)
    fun checkCnGoogleFeature(context: Context): Boolean {
        return hasCnGoogleFeature(context)
    }

    /**
     * Behaves exactly like checkState.
     */
    fun checkStateNoMessage(z: Boolean) {
        if (!z) {
            throw IllegalStateException()
        }
    }

    /**
     * Type 3 is tested here; isTutorSolution tests the same number but also accepts null and
     * returns false for it.
     */
    fun isCrowdSolution(solution: PB_QUESTION.Solution): Boolean {
        return solution.solutionType == 3
    }

    /**
     * Throws with the caller's message from any thread whose looper is not the main looper,
     * including threads with no looper.
     */
    fun checkOnMainThread(str: String?) {
        if (Looper.getMainLooper() != Looper.myLooper()) {
            throw IllegalStateException(str)
        }
    }

    /**
     * Identity is checked first, so two nulls count as equal. Otherwise equals is called on the
     * first value, and only when it is non-null.
     */
    fun objectsEqual(obj: Any?, obj2: Any?): Boolean {
        return obj === obj2 || (obj != null && obj == obj2)
    }

    fun checkArgumentNoMessage(z: Boolean) {
        if (!z) {
            throw IllegalArgumentException()
        }
    }

    fun <T> requireNonNullState(t: T?): T {
        if (t == null) {
            throw IllegalStateException()
        }
        return t
    }

    /**
     * Maps status codes to names. Codes not listed, such as 1, 9, 11 or 12, produce "unknown
     * status code: " followed by the number.
     */
    fun statusCodeString(i: Int): String {
        return when (i) {
            -1 -> "SUCCESS_CACHE"
            0 -> "SUCCESS"
            2 -> "SERVICE_VERSION_UPDATE_REQUIRED"
            3 -> "SERVICE_DISABLED"
            4 -> "SIGN_IN_REQUIRED"
            5 -> "INVALID_ACCOUNT"
            6 -> "RESOLUTION_REQUIRED"
            7 -> "NETWORK_ERROR"
            8 -> "INTERNAL_ERROR"
            10 -> "DEVELOPER_ERROR"
            13 -> "ERROR"
            14 -> "INTERRUPTED"
            15 -> "TIMEOUT"
            16 -> "CANCELED"
            17 -> "API_NOT_CONNECTED"
            18 -> "DEAD_CLIENT"
            19 -> "REMOTE_EXCEPTION"
            20 -> "CONNECTION_SUSPENDED_DURING_CALL"
            21 -> "RECONNECTION_TIMED_OUT_DURING_UPDATE"
            22 -> "RECONNECTION_TIMED_OUT"
            else -> "unknown status code: $i"
        }
    }

    /**
     * A version is refused only when up.d.c.a(bu.O1) is true, up.d.c.a(bu.P1) is false, and i is
     * above 15299999. Example: in that state, 15300000 gives false and 15299999 gives true. Any
     * other combination gives true.
     */
    fun isVersionAllowed(i: Int): Boolean {
        if (up.d.c.a(bu.O1)) {
            if (!up.d.c.a(bu.P1) && i > 15299999) {
                return false
            }
        }
        return true
    }

    /**
     * Starts from the five-int constructor, then replaces flags with the value up.d.c.a(bu.c5)
     * returns and sets fixed values for type and gravity.
     */
    fun createOverlayLayoutParams(): WindowManager.LayoutParams {
        val layoutParams = WindowManager.LayoutParams(-2, -2, 0, 0, -2)
        layoutParams.flags = up.d.c.a(bu.c5)
        layoutParams.type = 2
        layoutParams.gravity = 8388659
        return layoutParams
    }

    /**
     * Both system features must be present; the combined answer is cached in servicesUpdaterCache
     * on the first call.
     */
    fun isServicesUpdaterAvailable(context: Context): Boolean {
        if (servicesUpdaterCache == null) {
            val packageManager = context.packageManager
            servicesUpdaterCache =
                packageManager.hasSystemFeature("com.google.android.feature.services_updater") && packageManager.hasSystemFeature(
                    "cn.google.services")
        }
        return servicesUpdaterCache!!
    }

    /**
     * Only type 7 is checked here; hasAnswer and getSolutionTypeLabel use it as well.
     */
    fun isGauthAIProSolution(solution: PB_QUESTION.Solution): Boolean {
        return solution.solutionType == 7
    }

    /**
     * A null array contains nothing; otherwise a linear scan stops at the first match.
     */
    fun containsInt(iArr: IntArray?, i: Int): Boolean {
        if (iArr == null) return false
        for (i2 in iArr) {
            if (i2 == i) {
                return true
            }
        }
        return false
    }

    /**
     * Nullable framing as in readString; size 0 returns null.
     */
    fun readBundle(parcel: Parcel, i: Int): Bundle? {
        val readHeaderSize = readHeaderSize(parcel, i)
        val dataPosition = parcel.dataPosition()
        if (readHeaderSize == 0) return null
        val bundle = parcel.readBundle()
        parcel.setDataPosition(readHeaderSize + dataPosition)
        return bundle
    }

    /**
     * Reads the header int, resolves its size, and requires the low 16 bits to equal 0x4F45, the
     * id that beginObjectHeader writes. The end offset is start plus size. It must not fall before
     * start, which rejects a negative size or int overflow, and must not pass dataSize. Example:
     * start 8, size 40 and dataSize 60 give end 48; a size of 100 would throw. The caller reads
     * fields up to that end, then passes it to checkParcelEnd.
     */
    fun readObjectHeader(parcel: Parcel): Int {
        val readInt = parcel.readInt()
        val readHeaderSize = readHeaderSize(parcel, readInt)
        val dataPosition = parcel.dataPosition()
        if (readInt.toChar() == '\u4f45') {
            val i = readHeaderSize + dataPosition
            if (i >= dataPosition && i <= parcel.dataSize()) {
                return i
            }
            val appendable = StringBuilder()
            appendable.append("Size read is invalid start=")
            appendable.append(dataPosition)
            appendable.append(" end=")
            appendable.append(i)
            throw SafeParcelReader.ParseException(appendable.toString(), parcel)
        }
        val appendable2 = StringBuilder()
        appendable2.append("Expected object header. Got 0x")
        appendable2.append(Integer.toHexString(readInt))
        throw SafeParcelReader.ParseException(appendable2.toString(), parcel)
    }

    /**
     * Uses the given creator directly. Size 0 returns null, and the position ends at start plus
     * size.
     */
    fun <T : Parcelable> readParcelable(parcel: Parcel, i: Int, creator: Parcelable.Creator<T>): T? {
        val readHeaderSize = readHeaderSize(parcel, i)
        val dataPosition = parcel.dataPosition()
        if (readHeaderSize == 0) return null
        val parcelable = creator.createFromParcel(parcel)
        parcel.setDataPosition(readHeaderSize + dataPosition)
        return parcelable
    }

    fun logError(str: String?, str2: String?, th: Throwable?) {
        appendStackTrace(str2, th)
    }

    /**
     * Prefixes the given tag with "TRuntime."; a null tag becomes "TRuntime.null" through Kotlin
     * string templating.
     */
    fun runtimeTag(str: String?): String {
        return "TRuntime.$str"
    }

    /**
     * The message comes from obj.toString(); a null obj gives "null" through Kotlin's nullable
     * toString.
     */
    fun checkArgumentWithMessage(z: Boolean, obj: Any?) {
        if (!z) {
            throw IllegalArgumentException(obj.toString())
        }
    }

    /**
     * Returns "unspecified" for a null request or a missing bundle, and also when query_info_type
     * is null or empty. A value "requester_type_N", with N from 0 to 6, becomes "N"; any other
     * non-empty value is returned unchanged. Example: "requester_type_4" gives "4", and "custom"
     * gives "custom".
     */
    fun getRequesterType(adRequest: xc2?): String? {
        var requesterType: String? = "unspecified"
        if (!hasRequestInfo(adRequest)) return "unspecified"
        val bundle = adRequest!!.a.a.d.c
        val queryInfoType: String? = if (bundle == null) "unspecified" else bundle.getString("query_info_type")
        if (!TextUtils.isEmpty(queryInfoType)) {
            requesterType = when (queryInfoType) {
                "requester_type_0" -> "0"
                "requester_type_1" -> "1"
                "requester_type_2" -> "2"
                "requester_type_3" -> "3"
                "requester_type_4" -> "4"
                "requester_type_5" -> "5"
                "requester_type_6" -> "6"
                else -> queryInfoType
            }
        }
        return requesterType
    }

    /**
     * Same type-3 test as isCrowdSolution, but a null solution gives false.
     */
    fun isTutorSolution(solution: PB_QUESTION.Solution?): Boolean {
        return solution != null && solution.solutionType == 3
    }

    /**
     * A null solutions list, or one with no type-3 entries, gives false. Otherwise the result is
     * true as soon as any type-3 solution passes isTutorAnswerNeedRefund.
     */
    fun hasTutorAnswerNeedRefund(question: PB_QUESTION.Question): Boolean {
        val crowdSolutions = question.solutions?.filter { isCrowdSolution(it) } ?: return false
        if (crowdSolutions.isEmpty()) {
            return false
        }
        for (solution in crowdSolutions) {
            if (isTutorAnswerNeedRefund(solution)) {
                return true
            }
        }
        return false
    }

    /**
     * Two checks must both pass: first c.b(context).a with the uid and package name, then
     * i_2.a(context).a on that package's info, fetched with flag 64. If the package lookup throws
     * NameNotFoundException, the result is false.
     */
    fun isGooglePlayServicesUid(context: Context, i: Int): Boolean {
        if (!c.b(context).a(i, "com.google.android.gms")) {
            return false
        }
        val packageManager = context.packageManager
        val packageInfo = try {
            packageManager.getPackageInfo("com.google.android.gms", 64)
        } catch (e: PackageManager.NameNotFoundException) {
            Log.isLoggable("UidVerifier", 3)
            return false
        }
        return i_2.a(context).a(packageInfo)
    }

    /**
     * For a null list with z true, only a bare header is written; its upper bits are 0, so a
     * reader sees size 0 and returns null. With z false, nothing at all is written. Otherwise it
     * writes the count, then for each element either 0 for null or a length slot plus the
     * parcelable, and finally back-fills the field size.
     */
    fun <T : Parcelable> writeTypedList(parcel: Parcel, i: Int, list: List<T?>?, z: Boolean) {
        if (list == null) {
            if (z) {
                parcel.writeInt(i or 0)
            }
            return
        }
        val beginWriteHeader = beginWriteHeader(parcel, i)
        val size = list.size
        parcel.writeInt(size)
        for (i2 in 0 until size) {
            val parcelable = list[i2]
            if (parcelable == null) {
                parcel.writeInt(0)
            } else {
                writeParcelableWithLength(parcel, parcelable, 0)
            }
        }
        finishWriteHeader(parcel, beginWriteHeader)
    }

    /**
     * Delegates to Collections.singletonList, which yields an immutable one-element list.
     */
    @Deprecated("")
    fun <T> singletonList(t: T): List<T> {
        return Collections.singletonList(t)
    }

    /**
     * Takes the same class lock as setNativeLoaderDelegate, so the read sees the latest write.
     */
    fun isNativeLoaderInitialized(): Boolean {
        var z: Boolean
        synchronized(a.h.s0.r.a_2::class.java) {
            z = nativeLoaderDelegate != null
        }
        return z
    }

    /**
     * Types 6 and 1 count; isAgentTypeSolution applies the same test.
     */
    fun isAgentSolution(solution: PB_QUESTION.Solution): Boolean {
        return solution.solutionType == 6 || solution.solutionType == 1
    }

    /**
     * True when any type-3 solution has a status other than 10000, 600 or 610. A null list, or one
     * with no type-3 entries, gives false.
     */
    fun hasTutorAnswerInSolving(question: PB_QUESTION.Question): Boolean {
        val crowdSolutions = question.solutions?.filter { isCrowdSolution(it) } ?: return false
        if (crowdSolutions.isEmpty()) {
            return false
        }
        for (solution in crowdSolutions) {
            val solutionStatus = solution.solutionStatus
            if (solutionStatus != 10000 && solutionStatus != 600 && solutionStatus != 610) {
                return true
            }
        }
        return false
    }

    /**
     * The cache is valid only for the same application context. A different context clears the
     * cached answer and recomputes it, then stores the new context, all under the lock on the
     * a.l.b.e.d.p.a_2 class. PackageManager.isInstantApp is an API 26 call.
     */
    fun isInstantApp(context: Context): Boolean {
        synchronized(a.l.b.e.d.p.a_2::class.java) {
            val applicationContext = context.applicationContext
            val appContext = cachedAppContext
            if (appContext != null) {
                val cached = instantAppCache
                if (cached != null && appContext == applicationContext) {
                    return cached
                }
            }
            instantAppCache = null
            instantAppCache = applicationContext.packageManager.isInstantApp
            cachedAppContext = applicationContext
            return instantAppCache!!
        }
    }

    /**
     * Answer types 1 and 2 need the shareable flag and an unlocked answer. Types 9 and 11 also
     * need shareEnabled in the solving settings. Any other type uses the shareable flag alone.
     */
    fun isShareable(ext: PB_QUESTION.AnswerExt): Boolean {
        return when (ext.answerType) {
            1, 2 -> ext.shareable && isAnswerUnlocked(ext)
            9, 11 -> ext.shareable && SettingsManager.obtain(IAppSettings::class.java).solvingSettings().shareEnabled &&
                isAnswerUnlocked(ext)
            else -> ext.shareable
        }
    }

    fun logWarning(str: String?, str2: String?, th: Throwable?) {
        appendStackTrace(str2, th)
    }

    /**
     * Returns "" for a null request; otherwise returns the p field four levels down, read without
     * further null checks.
     */
    fun getAdRequestString(adRequest: xc2?): String {
        if (!hasRequestInfo(adRequest)) return ""
        return adRequest!!.a.a.d.p
    }

    /**
     * Same write pattern as writeTypedList. A null bundle writes a bare size-0 header only when z
     * is true; otherwise the header, the bundle and the back-filled size are written.
     */
    fun writeBundleField(parcel: Parcel, i: Int, bundle: Bundle?, z: Boolean) {
        if (bundle == null) {
            if (z) {
                parcel.writeInt(i or 0)
            }
            return
        }
        val beginWriteHeader = beginWriteHeader(parcel, i)
        parcel.writeBundle(bundle)
        finishWriteHeader(parcel, beginWriteHeader)
    }

    /**
     * z sets both the threshold and the load factor: true uses 128 and 0.75, false uses 256 and
     * 1.0. Counts up to the threshold go to e.f.c; larger ones get a HashSet. Example: i of 200
     * with z true gives HashSet(200, 0.75f); with z false it gives e.f.c(200).
     */
    fun createSetWithCapacity(i: Int, z: Boolean): MutableSet<Any?> {
        val f = if (z) 0.75f else 1.0f
        val i2 = if (z) 128 else 256
        return if (i <= i2) {
            e.f.c<Any?>(i)
        } else {
            HashSet(i, f)
        }
    }

    /**
     * Speed-up types 0, 1, 2, 11, 12 and 13 count as unlocked. getAnswerBlockType checks this
     * first, so these types never reach its other branches.
     */
    fun isAnswerUnlocked(ext: PB_QUESTION.AnswerExt): Boolean {
        val speedUpType = ext.speedUpType
        return speedUpType == 0 || speedUpType == 2 || speedUpType == 1 || speedUpType == 12 || speedUpType == 13 ||
            speedUpType == 11
    }

    /**
     * A null view gives an empty object. is_keyguard_locked is false when context is null or when
     * s1.h returns null. A JSONException is logged, and the partly filled object is returned.
     */
    fun lockScreenJson(context: Context?, view: View?): JSONObject {
        val jSONObject = JSONObject()
        if (view == null) {
            return jSONObject
        }
        try {
            jSONObject.put("can_show_on_lock_screen", s1.b(view))
            var isLocked = false
            if (context != null) {
                val keyguardManager = s1.h(context)
                if (keyguardManager != null && keyguardManager.isKeyguardLocked) {
                    isLocked = true
                }
            }
            jSONObject.put("is_keyguard_locked", isLocked)
        } catch (e: JSONException) {
            f1.e("Unable to get lock screen information")
        }
        return jSONObject
    }

    /**
     * Same write pattern: with z true, a null array writes a bare size-0 header, which a reader
     * turns back into null.
     */
    fun writeByteArrayField(parcel: Parcel, i: Int, bArr: ByteArray?, z: Boolean) {
        if (bArr == null) {
            if (z) {
                parcel.writeInt(i or 0)
            }
            return
        }
        val beginWriteHeader = beginWriteHeader(parcel, i)
        parcel.writeByteArray(bArr)
        finishWriteHeader(parcel, beginWriteHeader)
    }

    /**
     * Same write pattern, for a binder.
     */
    fun writeBinderField(parcel: Parcel, i: Int, iBinder: IBinder?, z: Boolean) {
        if (iBinder == null) {
            if (z) {
                parcel.writeInt(i or 0)
            }
            return
        }
        val beginWriteHeader = beginWriteHeader(parcel, i)
        parcel.writeStrongBinder(iBinder)
        finishWriteHeader(parcel, beginWriteHeader)
    }

    /**
     * i2 is passed on as the write flags for the parcelable. Null handling is the same as in the
     * other writers.
     */
    fun writeParcelableField(parcel: Parcel, i: Int, parcelable: Parcelable?, i2: Int, z: Boolean) {
        if (parcelable == null) {
            if (z) {
                parcel.writeInt(i or 0)
            }
            return
        }
        val beginWriteHeader = beginWriteHeader(parcel, i)
        parcelable.writeToParcel(parcel, i2)
        finishWriteHeader(parcel, beginWriteHeader)
    }

    /**
     * A null view yields [0, 0], so callers that subtract this location keep the raw values
     * unchanged.
     */
    fun getScreenLocation(view: View?): IntArray {
        val iArr = IntArray(2)
        if (view != null) {
            view.getLocationOnScreen(iArr)
        }
        return iArr
    }

    /**
     * Throws IllegalStateException carrying obj.toString() when z is false.
     */
    fun checkArgumentWithValue(z: Boolean, obj: Any?) {
        if (!z) {
            throw IllegalStateException(obj.toString())
        }
    }

    /**
     * Same test as isAgentSolution: types 6 and 1.
     */
    fun isAgentTypeSolution(solution: PB_QUESTION.Solution): Boolean {
        return solution.solutionType == 6 || solution.solutionType == 1
    }

    /**
     * A null question, missing extra info or a null list gives false; only a non-empty list gives
     * true.
     */
    fun hasKnowledgeSparkVideo(question: PB_QUESTION.Question?): Boolean {
        val videoInfos = question?.questionExtraInfo?.knowledgeSparkVideoInfos
        return videoInfos != null && !videoInfos.isEmpty()
    }

    /**
     * Same write pattern, for a string.
     */
    fun writeStringField(parcel: Parcel, i: Int, str: String?, z: Boolean) {
        if (str == null) {
            if (z) {
                parcel.writeInt(i or 0)
            }
            return
        }
        val beginWriteHeader = beginWriteHeader(parcel, i)
        parcel.writeString(str)
        finishWriteHeader(parcel, beginWriteHeader)
    }

    fun logInfoFormat(str: String?, str2: String, obj: Any?) {
        if (Log.isLoggable(runtimeTag(str), 4)) {
            String.format(str2, obj)
        }
    }

    /**
     * Sets the delegate only if none is set yet, so a second call is silently ignored, unlike
     * setNativeLoaderDelegate. The nested calls take the same class lock again, which Java
     * monitors allow.
     */
    fun nativeLoaderDelegateInit(delegate: m_2) {
        synchronized(a.h.s0.r.a_2::class.java) {
            if (!isNativeLoaderInitialized()) {
                setNativeLoaderDelegate(delegate)
            }
        }
    }

    /**
     * Same write pattern, for a string array.
     */
    fun writeStringArrayField(parcel: Parcel, i: Int, arr: Array<String>?, z: Boolean) {
        if (arr == null) {
            if (z) {
                parcel.writeInt(i or 0)
            }
            return
        }
        val beginWriteHeader = beginWriteHeader(parcel, i)
        parcel.writeStringArray(arr)
        finishWriteHeader(parcel, beginWriteHeader)
    }

    /**
     * True for every type that getAnswerBlockType maps to something other than UNKNOWN, unlocked
     * answers included.
     */
    fun isAnswerBlockSupported(ext: PB_QUESTION.AnswerExt): Boolean = getAnswerBlockType(ext) != AnswerBlockType.UNKNOWN

    /**
     * Recurses into directories and syncs each regular file's descriptor to disk, skipping files
     * whose path ends with "_lock". A directory that cannot be listed throws IOException and stops
     * the walk. Each file is opened read-only only to get a descriptor for the sync.
     */
    @Throws(IOException::class)
    fun syncFileTree(file: File) {
        if (file.isDirectory) {
            val listFiles = file.listFiles() ?: throw IOException("cannot list directory $file")
            for (file2 in listFiles) {
                syncFileTree(file2)
            }
        } else if (!file.path.endsWith("_lock")) {
            RandomAccessFile(file, "r").use { it.fd.sync() }
        }
    }

    /**
     * Same write pattern, for a string list.
     */
    fun writeStringListField(parcel: Parcel, i: Int, list: List<String?>?, z: Boolean) {
        if (list == null) {
            if (z) {
                parcel.writeInt(i or 0)
            }
            return
        }
        val beginWriteHeader = beginWriteHeader(parcel, i)
        parcel.writeStringList(list)
        finishWriteHeader(parcel, beginWriteHeader)
    }

    /**
     * Like writeTypedList, but for an array; i2 is the flags value passed to each element's
     * writeToParcel.
     */
    fun <T : Parcelable> writeParcelableArrayField(parcel: Parcel, i: Int, arr: Array<T?>?, i2: Int, z: Boolean) {
        if (arr == null) {
            if (z) {
                parcel.writeInt(i or 0)
            }
            return
        }
        val beginWriteHeader = beginWriteHeader(parcel, i)
        val length = arr.size
        parcel.writeInt(length)
        for (i3 in 0 until length) {
            val t = arr[i3]
            if (t == null) {
                parcel.writeInt(0)
            } else {
                writeParcelableWithLength(parcel, t, i2)
            }
        }
        finishWriteHeader(parcel, beginWriteHeader)
    }

    /**
     * Types 1, 2 and 3 map straight to labels. For 6 and 7, display style 1 gives "matching"
     * unless z forces the type's own label. Other types are compared with the loading
     * placeholder's type from FakeDataKt to give "loadAnswer". That check sits in the else branch,
     * so types 1, 2, 3 and 6 never reach it, while type 7 meets it before its own label.
     */
    fun getSolutionTypeLabel(solution: PB_QUESTION.Solution?, z: Boolean = false): String {
        if (solution == null) return "empty"
        return when (val solutionType = solution.solutionType) {
            1 -> "calculator"
            2 -> "matching"
            3 -> "tutor"
            6 -> if (z || solution.solutionDisplayStyle != 1) "gauthAI" else "matching"
            else -> if (solutionType == FakeDataKt.getLoadingSolution().solutionType) {
                "loadAnswer"
            } else if (solutionType != 7) {
                "UNKNOWN"
            } else if (z || solution.solutionDisplayStyle != 1) {
                "gauthgenius"
            } else {
                "matching"
            }
        }
    }

    /**
     * Copies the current thread policy, permits disk reads and writes while callable runs, and
     * restores the old policy in finally, even on failure. Any Throwable, errors included, is
     * logged, reported through f90.a(context), and turned into null.
     */
    @Deprecated("")
    fun <T> runWithLaxStrictMode(context: Context, callable: Callable<T>): T? {
        return try {
            val threadPolicy = StrictMode.getThreadPolicy()
            try {
                StrictMode.setThreadPolicy(
                    StrictMode.ThreadPolicy.Builder(threadPolicy)
                        .permitDiskReads()
                        .permitDiskWrites()
                        .build()
                )
                callable.call()
            } finally {
                StrictMode.setThreadPolicy(threadPolicy)
            }
        } catch (e: Throwable) {
            f1.c("Unexpected exception.", e)
            f90.a(context).a(e, "StrictModeUtil.runWithLaxStrictMode")
            null
        }
    }

    // For mode 2 the first native library entry in the APK decides: stored uncompressed means true.
    @Throws(IOException::class)
    fun hasStoredNativeLibs(context: Context?, i: Int): Boolean {
        // In mode 2, an APK with no entry that ends in ".so" and contains "/lib" gives false, and
        // the context must be non-null. In other modes the answer is true unless context is null
        // or bit 0x10000000 is set in applicationInfo.flags.
        var z = true
        if (i == 2) {
            val file = File(context!!.applicationInfo.sourceDir)
            ZipFile(file).use { zipFile ->
                val entries = zipFile.entries()
                z = false
                while (entries.hasMoreElements()) {
                    val entry = entries.nextElement()
                    if (entry == null || !entry.name.endsWith(".so") || !entry.name.contains("/lib")) {
                        continue
                    }
                    z = entry.method == 0
                    break
                }
            }
        } else if (context == null || (context.applicationInfo.flags and 0x10000000) != 0) {
            z = false
        }
        return z
    }

    @Throws(
        CertificateEncodingException::class,
        PackageManager.NameNotFoundException::class,
        InterruptedException::class,
        ExecutionException::class
    )
    /**
     * Returns null on SDK 30 and below unless the codename is "S". Otherwise it asks the package
     * manager for checksums of packageName with the given certificates, then blocks the calling
     * thread on future.get until a value arrives.
     */
    fun getApkChecksum(context: Context, packageName: String, list: List<Certificate>, executor: Executor?): String? {
        if (Build.VERSION.SDK_INT <= 30 && Build.VERSION.CODENAME != "S") {
            return null
        }
        val future = br2<Any?>()
        context.packageManager.requestChecksums(packageName, false, 8, list, a.l.b.e.g.a.s1(future))
        return future.get() as String?
    }

    /**
     * Up to 256 entries use e.f.a_2; larger counts get a HashMap with load factor 1.0.
     */
    fun createMapWithCapacity(i: Int, z: Boolean): MutableMap<Any?, Any?> {
        return if (i <= 256) {
            e.f.a_2<Any?, Any?>(i)
        } else {
            HashMap(i, 1.0f)
        }
    }

    /**
     * Keys follow list order: element 0 becomes "csd-0", element 1 "csd-1", and so on.
     * ByteBuffer.wrap shares each array rather than copying it.
     */
    fun setCsdBuffers(mediaFormat: MediaFormat, list: List<ByteArray>) {
        for (i in list.indices) {
            mediaFormat.setByteBuffer("csd-$i", ByteBuffer.wrap(list[i]))
        }
    }

    /**
     * The message reports the expected size i3 and the actual size i2, the latter in both decimal
     * and hex.
     */
    fun checkSizeEquals(parcel: Parcel, i: Int, i2: Int, i3: Int) {
        if (i2 != i3) {
            val hex = Integer.toHexString(i2)
            throw SafeParcelReader.ParseException("Expected size $i3 got $i2 (0x$hex)", parcel)
        }
    }

    /**
     * Returns true at once when cachedAeadPrimitive is already set. The key string comes from
     * up.d.c.a(bu.H1). When that is null or empty, the string is fetched by reflection through i0,
     * and with no i0, no method or a null value the result is false. The string then goes to
     * y9.a(obj, true); an IllegalArgumentException there gives false.
     */
    fun isGmsSignatureValid(i0: i0?): Boolean {
        if (cachedAeadPrimitive != null) {
            return true
        }
        var obj: String? = up.d.c.a(bu.H1)
        if (obj == null || obj.isEmpty()) {
            obj = null
            if (i0 != null) {
                val method = i0.a(
                    "wC9I8kYd+RKAHfQkBEAJYQw7avQUH+U9s6BQ/SJiEcKjDl2sT+FDEb6J3VYVY+ui",
                    "FSkZmgTbP/gL1jHU7M+TcfgVpePk57vWMdHk6knGCa4="
                )
                if (method != null) {
                    obj = method.invoke(null) as String?
                }
            }
            if (obj == null) {
                return false
            }
        }
        val bArr = try {
            y9.a(obj, true)
        } catch (unused: IllegalArgumentException) {
            return false
        }
        // Each entry of iu2.a_5.zze must have non-empty zze, zzb and zzh; otherwise a
        // GeneralSecurityException ends the method with false. Entries whose zzh is not one of the
        // eight listed names are passed to ls2 together with zzg. cachedAeadPrimitive is then
        // taken from keysetHandle for nr2, and the result reports whether it is non-null.
        try {
            val keysetHandle = y9.a(bArr)
            for (keyTypeEntry in iu2.a_5.zze) {
                if (keyTypeEntry.zze.isEmpty()) {
                    throw GeneralSecurityException("Missing type_url.")
                } else if (keyTypeEntry.zzb.isEmpty()) {
                    throw GeneralSecurityException("Missing primitive_name.")
                } else if (keyTypeEntry.zzh.isEmpty()) {
                    throw GeneralSecurityException("Missing catalogue_name.")
                } else {
                    if (!(keyTypeEntry.zzh == "TinkAead" || keyTypeEntry.zzh == "TinkMac" || keyTypeEntry.zzh == "TinkHybridDecrypt" || keyTypeEntry.zzh == "TinkHybridEncrypt" || keyTypeEntry.zzh == "TinkPublicKeySign" || keyTypeEntry.zzh == "TinkPublicKeyVerify" || keyTypeEntry.zzh == "TinkStreamingAead" || keyTypeEntry.zzh == "TinkDeterministicAead")) {
                        val catalogue = ls2.a(keyTypeEntry.zzh)
                        ls2.a(catalogue.zza())
                        val typeUrl = keyTypeEntry.zze
                        val primitiveName = keyTypeEntry.zzb
                        val keyManagerVersion = keyTypeEntry.zzf
                        ls2.a(catalogue.s(), keyTypeEntry.zzg)
                    }
                }
            }
            ls2.a(mu2())
            cachedAeadPrimitive = keysetHandle.a(nr2::class.java)
        } catch (unused: GeneralSecurityException) {
            return false
        }
        return cachedAeadPrimitive != null
    }

    /**
     * True when the request is non-null and either the s or the x field of its inner d object is
     * set.
     */
    fun isContainerCheck(adRequest: xc2?): Boolean {
        if (!hasRequestInfo(adRequest)) return false
        val d = adRequest!!.a.a.d
        return d.s != null || d.x != null
    }

    /**
     * Records the view's measured size, its screen position and a maximum visible size, each
     * passed through tp.f.a.a with the context. The whole block sits in one catch, so any failure
     * leaves a partly filled object.
     */
    fun assetViewsJson(context: Context?, view: View?): JSONObject {
        val jSONObject = JSONObject()
        if (view == null) {
            return jSONObject
        }
        try {
            val screenLocation = getScreenLocation(view)
            val arr = intArrayOf(view.measuredWidth, view.measuredHeight)
            // The visible limit shrinks to the smallest measured width and height among all
            // ViewGroup ancestors. Example: a 300x500 view inside a 400x200 parent gives 300x200.
            var parent = view.parent
            while (parent is ViewGroup) {
                val viewGroup = parent
                arr[0] = Math.min(viewGroup.measuredWidth, arr[0])
                arr[1] = Math.min(viewGroup.measuredHeight, arr[1])
                parent = parent.parent
            }
            val jSONObject2 = JSONObject()
            jSONObject2.put("width", tp.f.a.a(context, view.measuredWidth))
            jSONObject2.put("height", tp.f.a.a(context, view.measuredHeight))
            jSONObject2.put("x", tp.f.a.a(context, screenLocation[0]))
            jSONObject2.put("y", tp.f.a.a(context, screenLocation[1]))
            jSONObject2.put("maximum_visible_width", tp.f.a.a(context, arr[0]))
            jSONObject2.put("maximum_visible_height", tp.f.a.a(context, arr[1]))
            jSONObject2.put("relative_to", "window")
            jSONObject.put("frame", jSONObject2)
            val rect = Rect()
            val visibleBounds: JSONObject
            // When no part of the view is visible, bounds of size 0 at its screen location are
            // reported instead of a rect.
            if (view.getGlobalVisibleRect(rect)) {
                visibleBounds = rectToJson(context, rect)
            } else {
                visibleBounds = JSONObject()
                visibleBounds.put("width", 0)
                visibleBounds.put("height", 0)
                visibleBounds.put("x", tp.f.a.a(context, screenLocation[0]))
                visibleBounds.put("y", tp.f.a.a(context, screenLocation[1]))
                visibleBounds.put("relative_to", "window")
            }
            jSONObject.put("visible_bounds", visibleBounds)
        } catch (e: Exception) {
            f1.e("Unable to get native ad view bounding box")
        }
        // Runs only when up.d.c.a(bu.W3) is true. The parent's getTemplateTypeName is called by
        // reflection; a missing method or access failure gives "", which maps to 0.
        // "small_template" gives 1 and "medium_template" gives 2.
        if (up.d.c.a(bu.W3)) {
            val parent = view.parent
            var templateName: String
            if (parent != null) {
                try {
                    templateName = parent.javaClass.getMethod("getTemplateTypeName").invoke(parent) as String
                } catch (e: NoSuchMethodException) {
                    templateName = ""
                } catch (e: SecurityException) {
                    f1.c("Cannot access method getTemplateTypeName: ", e)
                    templateName = ""
                } catch (e: IllegalAccessException) {
                    f1.c("Cannot access method getTemplateTypeName: ", e)
                    templateName = ""
                } catch (e: InvocationTargetException) {
                    f1.c("Cannot access method getTemplateTypeName: ", e)
                    templateName = ""
                }
            } else {
                templateName = ""
            }
            try {
                when (templateName) {
                    "small_template" -> jSONObject.put("native_template_type", 1)
                    "medium_template" -> jSONObject.put("native_template_type", 2)
                    else -> jSONObject.put("native_template_type", 0)
                }
            } catch (e: JSONException) {
                f1.c("Could not log native template signal to JSON", e)
            }
        }
        return jSONObject
    }

    /**
     * -1 means absent, so the key is left unset; any other value, 0 included, is stored.
     */
    fun setIntegerIfPresent(mediaFormat: MediaFormat, str: String, i: Int) {
        if (i != -1) {
            mediaFormat.setInteger(str, i)
        }
    }

    /**
     * Compares the declared field size with the expected one. Example: compact header 0x00080005
     * declares size 8, so readLong accepts it and readInt rejects it.
     */
    fun checkIntSize(parcel: Parcel, i: Int, size: Int) {
        val readHeaderSize = readHeaderSize(parcel, i)
        if (readHeaderSize != size) {
            val hex = Integer.toHexString(readHeaderSize)
            throw SafeParcelReader.ParseException("Expected size $size got $readHeaderSize (0x$hex)", parcel)
        }
    }

    /**
     * The valid range runs from 0 up to but not including i2. The index is returned so the call
     * can wrap an expression.
     */
    fun checkIndex(i: Int, i2: Int): Int {
        if (i < 0 || i >= i2) {
            throw IndexOutOfBoundsException()
        }
        return i
    }

    /**
     * Walks the cause chain; if any link is an UnknownHostException, a short fixed text replaces
     * the trace. Otherwise the full trace is trimmed, and tabs become four spaces. Each line is
     * then indented by two spaces. Example: str "fail" with trace "a\nb" gives "fail\n  a\n  b\n".
     * A null throwable returns str unchanged.
     */
    fun appendStackTrace(str: String?, th: Throwable?): String? {
        var result = str
        val trace: String? = if (th != null) {
            var cause: Throwable? = th
            var found: String? = null
            while (cause != null) {
                if (cause is UnknownHostException) {
                    found = "UnknownHostException (no network)"
                    break
                }
                cause = cause.cause
            }
            found ?: Log.getStackTraceString(th).trim { it <= ' ' }.replace("\t", "    ")
        } else {
            null
        }
        if (!TextUtils.isEmpty(trace)) {
            val indented = trace!!.replace("\n", "\n  ")
            result = "$str\n  $indented\n"
        }
        return result
    }

    /**
     * A null view gives an empty object. When up.d.c.a(bu.Z4) is true, the value is true if any
     * ancestor is a ScrollView. Otherwise it needs an AdapterView ancestor that reports a position
     * other than -1 for the view. Any exception is swallowed, and the object may then lack the
     * key.
     */
    fun containedInScrollView(view: View?): JSONObject {
        val jSONObject = JSONObject()
        if (view == null) {
            return jSONObject
        }
        try {
            if (up.d.c.a(bu.Z4)) {
                var parent = view.parent
                while (parent != null && parent !is ScrollView) {
                    parent = parent.parent
                }
                jSONObject.put("contained_in_scroll_view", parent != null)
            } else {
                var parent = view.parent
                while (parent != null && parent !is AdapterView<*>) {
                    parent = parent.parent
                }
                val position = if (parent == null) -1 else (parent as AdapterView<*>).getPositionForView(view)
                jSONObject.put("contained_in_scroll_view", position != -1)
            }
        } catch (unused: Exception) {
        }
        return jSONObject
    }

    /**
     * Unlike getRequesterType, this returns the raw value, and it can return null when the bundle
     * lacks the key.
     */
    fun getQueryInfoType(adRequest: cd2): String? {
        val bundle = adRequest.d.c ?: return "unspecified"
        return bundle.getString("query_info_type")
    }

    // Writes a non-null marker, then back-fills the length of the written parcelable.
    fun writeParcelableWithLength(parcel: Parcel, parcelable: Parcelable, i: Int) {
        // The placeholder 1 written first is overwritten, so the slot ends up holding the payload
        // length in bytes. Example: slot at 12 and payload from 16 to 40, so 24 goes at 12 and the
        // position returns to 40.
        val dataPosition = parcel.dataPosition()
        parcel.writeInt(1)
        val dataPosition2 = parcel.dataPosition()
        parcelable.writeToParcel(parcel, i)
        val dataPosition3 = parcel.dataPosition()
        parcel.setDataPosition(dataPosition)
        parcel.writeInt(dataPosition3 - dataPosition2)
        parcel.setDataPosition(dataPosition3)
    }

    fun forEachAssetView(
        context: Context?,
        map: Map<String, WeakReference<View>>?,
        map2: Map<String, WeakReference<View>>?,
        view: View?
    ): JSONObject {
        // Returns an empty object unless both map and view are given. Each asset whose weak
        // reference still holds a view gets a frame relative to the ad view. Example: ad view at
        // (100, 200) and asset at (130, 260) give x 30 and y 60 before tp.f.a.a. TextViews add
        // color, size and text. is_clickable needs the same key in map2 and a clickable view. A
        // JSONException skips only that asset.
        val jSONObject = JSONObject()
        if (map != null && view != null) {
            val screenLocation = getScreenLocation(view)
            for ((key, weakReference) in map) {
                val assetView = weakReference.get()
                if (assetView != null) {
                    val screenLocation2 = getScreenLocation(assetView)
                    val jSONObject2 = JSONObject()
                    val jSONObject3 = JSONObject()
                    try {
                        jSONObject3.put("width", tp.f.a.a(context, assetView.measuredWidth))
                        jSONObject3.put("height", tp.f.a.a(context, assetView.measuredHeight))
                        jSONObject3.put("x", tp.f.a.a(context, screenLocation2[0] - screenLocation[0]))
                        jSONObject3.put("y", tp.f.a.a(context, screenLocation2[1] - screenLocation[1]))
                        jSONObject3.put("relative_to", "ad_view")
                        jSONObject2.put("frame", jSONObject3)
                        val rect = Rect()
                        val visibleBounds: JSONObject
                        // getLocalVisibleRect gives the rect in the asset's own coordinates, which
                        // matches the "self" label that rectToJson writes. When nothing is
                        // visible, a zero-size box at the asset's offset is used instead.
                        if (assetView.getLocalVisibleRect(rect)) {
                            visibleBounds = rectToJson(context, rect)
                        } else {
                            visibleBounds = JSONObject()
                            visibleBounds.put("width", 0)
                            visibleBounds.put("height", 0)
                            visibleBounds.put("x", tp.f.a.a(context, screenLocation2[0] - screenLocation[0]))
                            visibleBounds.put("y", tp.f.a.a(context, screenLocation2[1] - screenLocation[1]))
                            visibleBounds.put("relative_to", "ad_view")
                        }
                        jSONObject2.put("visible_bounds", visibleBounds)
                        if (assetView is TextView) {
                            jSONObject2.put("text_color", assetView.currentTextColor)
                            jSONObject2.put("font_size", assetView.textSize.toDouble())
                            jSONObject2.put("text", assetView.text)
                        }
                        jSONObject2.put(
                            "is_clickable",
                            map2 != null && map2.containsKey(key) && assetView.isClickable
                        )
                        jSONObject.put(key, jSONObject2)
                    } catch (e: JSONException) {
                        f1.e("Unable to get asset views information")
                    }
                }
            }
            return jSONObject
        }
        return jSONObject
    }

    /**
     * The inner try isolates the point: if putting a coordinate fails, click_point is put as null,
     * which JSONObject treats as removing the key, and asset_id is still added. x and y come from
     * endPoint, start_x and start_y from startPoint. An outer failure returns whatever was built
     * so far.
     */
    fun clickSignalsJson(assetName: String?, context: Context?, startPoint: Point, endPoint: Point): JSONObject? {
        var clickPoint: JSONObject? = null
        var jSONObject2: JSONObject? = null
        try {
            jSONObject2 = JSONObject()
            val jSONObject3 = JSONObject()
            try {
                jSONObject3.put("x", tp.f.a.a(context, endPoint.x))
                jSONObject3.put("y", tp.f.a.a(context, endPoint.y))
                jSONObject3.put("start_x", tp.f.a.a(context, startPoint.x))
                jSONObject3.put("start_y", tp.f.a.a(context, startPoint.y))
                clickPoint = jSONObject3
            } catch (e: JSONException) {
                f1.c("Error occurred while putting signals into JSON object.", e)
            }
            jSONObject2.put("click_point", clickPoint)
            jSONObject2.put("asset_id", assetName)
        } catch (e2: Exception) {
            f1.c("Error occurred while grabbing click signals.", e2)
        }
        return jSONObject2
    }

    /**
     * Subtracts the view's screen location from the event's raw coordinates, truncated to int.
     * Example: raw (250.7, 400.2) over a view at (100, 300) gives (150, 100). A null view leaves
     * the raw coordinates.
     */
    fun eventRelativeToView(motionEvent: MotionEvent, view: View?): Point {
        val screenLocation = getScreenLocation(view)
        return Point(motionEvent.rawX.toInt() - screenLocation[0], motionEvent.rawY.toInt() - screenLocation[1])
    }

    /**
     * adConfig.I must be true first. If up.d.c.a(bu.a5) is true, the result is up.d.c.a(bu.d5) and
     * the list is never read. Otherwise the result is true only when an entry that xm2 yields from
     * the bu.b5 string with ';' equals the package name exactly. An empty string or a null context
     * gives false.
     */
    fun isPackageAllowedForAd(context: Context?, adConfig: mc2): Boolean {
        if (!adConfig.I) {
            return false
        }
        if (up.d.c.a(bu.a5)) {
            return up.d.c.a(bu.d5)
        }
        val str = up.d.c.a(bu.b5)
        if (!str.isEmpty() && context != null) {
            val packageName = context.packageName
            for (str2 in xm2.a(im2(';')).a(str)) {
                if (str2 == packageName) {
                    return true
                }
            }
        }
        return false
    }

    @Throws(JSONException::class)
    fun rectToJson(context: Context?, rect: Rect): JSONObject {
        val jSONObject = JSONObject()
        jSONObject.put("width", tp.f.a.a(context, rect.right - rect.left))
        jSONObject.put("height", tp.f.a.a(context, rect.bottom - rect.top))
        jSONObject.put("x", tp.f.a.a(context, rect.left))
        jSONObject.put("y", tp.f.a.a(context, rect.top))
        jSONObject.put("relative_to", "self")
        return jSONObject
    }

    /**
     * Behaves exactly like checkArgumentWithMessage.
     */
    fun checkArgumentWithMessageAny(z: Boolean, obj: Any?) {
        if (!z) {
            throw IllegalArgumentException(obj.toString())
        }
    }

    /**
     * The message comes from obj2.toString(), so a null obj2 yields the text "null".
     */
    fun <T> requireNonNullWithValue(obj: T?, obj2: Any?): T {
        if (obj != null) {
            return obj
        }
        throw NullPointerException(obj2.toString())
    }

    /**
     * A null array is treated as empty. Elements are compared with objectsEqual, so a null element
     * matches a null o.
     */
    fun <T> containsElement(os: Array<T>?, o: T): Boolean {
        val length = os?.size ?: 0
        var i = 0
        while (i < length) {
            if (objectsEqual(os!![i], o)) {
                return true
            }
            i++
        }
        return false
    }

    @Deprecated("")
    @Throws(IOException::class)
    fun copyStream(inputStream: InputStream?, outputStream: OutputStream?, z: Boolean, i: Int): Long {
        val bArr = ByteArray(i)
        var j: Long = 0
        try {
            while (true) {
                val read = inputStream!!.read(bArr, 0, bArr.size)
                if (read == -1) {
                    break
                }
                j += read.toLong()
                outputStream!!.write(bArr, 0, read)
            }
        } catch (th: Throwable) {
            if (z) {
                try {
                    inputStream?.close()
                } catch (e3: IOException) {
                }
                try {
                    outputStream?.close()
                } catch (e4: IOException) {
                }
            }
            throw th
        }
        if (z) {
            try {
                inputStream!!.close()
            } catch (e: IOException) {
            }
            try {
                outputStream?.close()
            } catch (e2: IOException) {
            }
        }
        return j
    }

    /**
     * Rejects a null options object with NullPointerException before building the client.
     */
    fun getGoogleSignInClient(context: Context, googleSignInOptions: GoogleSignInOptions): a.l.b.e.c.a.d.b {
        requireNonNullRef(googleSignInOptions)
        return a.l.b.e.c.a.d.b(context, googleSignInOptions)
    }

    /**
     * A non-empty string passes through; null or "" throws with obj.toString() as the message.
     */
    fun requireNonEmptyWithValue(str: String?, obj: Any?): String {
        if (!TextUtils.isEmpty(str)) {
            return str!!
        }
        throw IllegalArgumentException(obj.toString())
    }

    /**
     * Same looper comparison as checkOnHandlerThread, but the exception carries the caller's
     * message.
     */
    fun checkLooperWithMessage(handler: Handler, str: String?) {
        if (Looper.myLooper() != handler.looper) {
            throw IllegalStateException(str)
        }
    }

    /**
     * Requires the strict order minimum < medium < maximum, so equal values are rejected too.
     * Example: 1, 2, 2 fails the second check.
     */
    fun checkZoomLevels(f: Float, f2: Float, f3: Float) {
        if (f >= f2) {
            throw IllegalArgumentException("Minimum zoom has to be less than Medium zoom. Call setMinimumZoom() with a more appropriate value")
        } else if (f2 >= f3) {
            throw IllegalArgumentException("Medium zoom has to be less than Maximum zoom. Call setMaximumZoom() with a more appropriate value")
        }
    }

    /**
     * Only askTutorType 0 counts; a null question or askConf gives false.
     */
    fun isAskTutor(question: PB_QUESTION.Question?): Boolean {
        val askConf = question?.askConf
        return askConf != null && askConf.askTutorType == 0
    }

    /**
     * str must be the same length as str2 or exactly one longer; anything else throws. Characters
     * alternate, starting with str. Example: "ace" and "bd" give "abcde".
     */
    fun interleave(str: String, str2: String): String {
        val length = str.length - str2.length
        var i = 0
        if (length < 0 || length > 1) {
            throw IllegalArgumentException("Invalid input received")
        } else {
            val appendable = StringBuilder(str.length + str2.length)
            while (i < str.length) {
                appendable.append(str[i])
                if (str2.length > i) {
                    appendable.append(str2[i])
                }
                i++
            }
            return appendable.toString()
        }
    }

    /**
     * Non-positive input gives 0; otherwise the value is scaled by scaledDensity. Example: 12 at
     * scaledDensity 2.5 gives 30.
     */
    fun spToPx(context: Context, px: Float): Float {
        if (px <= 0.0f) {
            return 0f
        }
        return px * context.resources.displayMetrics.scaledDensity
    }

    /**
     * Values below 10 gain a leading zero: 7 becomes "07", while 12 stays "12".
     */
    fun formatTwoDigits(i: Int): String {
        if (i < 10) {
            return "0$i"
        }
        return i.toString()
    }

    /**
     * Sums refundNum by price unit type: 1 into pointNum, 0 into ticketNum and 4 into otherNum;
     * other types are left out. The point icon is used when any type-1 entry has a positive
     * amount. Example: type 1 with 5 and type 0 with 2 give 5, 2, 0 and the point icon.
     */
    fun toRefundData(refundInfos: List<MODEL_QUESTION.RefundInfo>): RefundData {
        val pointNum = refundInfos.filter { it.priceUnitType == 1 }.sumOf { it.refundNum }
        val ticketNum = refundInfos.filter { it.priceUnitType == 0 }.sumOf { it.refundNum }
        val otherNum = refundInfos.filter { it.priceUnitType == 4 }.sumOf { it.refundNum }
        val hasPointRefund = refundInfos.any { it.priceUnitType == 1 && it.refundNum > 0L }
        val icon = if (hasPointRefund) R.drawable.refund_point_grey else R.drawable.refund_ticket_grey
        return RefundData(pointNum, ticketNum, otherNum, icon)
    }

    fun <T> requireNonNullNoMessage(t: T?): T {
        if (t != null) {
            return t
        }
        throw NullPointerException()
    }

    fun loadImage(
        view: SimpleDraweeView,
        image: Any,
        listener: ImageLoadListener? = null,
        bool: Boolean? = false,
        bool2: Boolean? = false,
        i: Int = -1,
        num: Int? = null,
        scene: String = "",
        page: String = "",
        fromPage: String = "",
        templateKey: String = "ScaleV1"
    ): String? {
        // Dispatches on the image's runtime type to build a TosImage, then hands it to
        // renderTosImage. Any other type returns null without touching the view. A CommentImage or
        // PostImage with a null webUri passes null, so renderTosImage calls onLoadFailed. The
        // result is the URL that was requested.
        var url: String? = null
        if (image is Model_Common.Image) {
            url = renderTosImage(toTosImage(image, templateKey), view, listener, bool, bool2, num, i, scene, page, fromPage)
        } else if (image is PB_H_EI_COMMUNITY.CommentImage) {
            val webUri = image.webUri
            val tosImage = if (webUri != null) {
                TosImage(webUri, image.width, image.height, templateKey = templateKey)
            } else {
                null
            }
            url = renderTosImage(tosImage, view, listener, bool, bool2, num, i, scene, page, fromPage)
        } else if (image is PB_H_EI_COMMUNITY.PostImage) {
            val webUri = image.webUri
            val tosImage = if (webUri != null) {
                TosImage(webUri, image.width, image.height, templateKey = templateKey)
            } else {
                null
            }
            url = renderTosImage(tosImage, view, listener, bool, bool2, num, i, page, fromPage, "")
        }
        return url
    }

    /**
     * A non-empty token is sent through the token service with the FCM push adapter. A null or
     * empty token is instead reported to the monitor with code 102.
     */
    fun sendFcmToken(context: Context?, token: String?) {
        if (!TextUtils.isEmpty(token)) {
            val tokenService = PushSupport.getTokenService()
            val fcmPush = FcmPushAdapter.getFcmPush()
            (tokenService as TokenService).sendToken(context, fcmPush, token)
        } else {
            PushSupport.getMonitor().reportTokenResult(FcmPushAdapter.getFcmPush(), 102, "0", "token is empty")
        }
    }

    /**
     * Returns the first answer whose answerID matches, or null when none matches or the list is
     * null.
     */
    fun getAnswerById(solution: PB_QUESTION.Solution, answerId: Long): PB_QUESTION.AnswerExt? {
        return solution.answerExts?.firstOrNull { it.answerID == answerId }
    }

    fun <T> requireNonNullWithMessage(obj: T?, str: String?): T {
        if (obj != null) {
            return obj
        }
        throw NullPointerException(str)
    }

    fun logDebugFormat(str: String?, str2: String, obj: Any?) {
        if (Log.isLoggable(runtimeTag(str), 3)) {
            String.format(str2, obj)
        }
    }

    /**
     * Same labels as getSolutionTypeLabel without the loading-placeholder check, so any type other
     * than 1, 2, 3, 6 and 7 gives "UNKNOWN".
     */
    fun getSolutionTypeName(solution: PB_QUESTION.Solution?, z: Boolean = false): String {
        if (solution == null) return "empty"
        return when (solution.solutionType) {
            1 -> "calculator"
            2 -> "matching"
            3 -> "tutor"
            6 -> if (z || solution.solutionDisplayStyle != 1) "gauthAI" else "matching"
            7 -> if (z || solution.solutionDisplayStyle != 1) "gauthgenius" else "matching"
            else -> "UNKNOWN"
        }
    }

    // Shares are guarded so that only one runs at a time; the flag is cleared on every exit after it is set.
    suspend fun createShare(
        sourceId: Long,
        extraId: Long,
        logParams: LogParams? = null,
        shareType: Int = 1003,
        z: Boolean = true,
        callback: ShareManger.ShareCallback? = null
    ): Boolean {
        // A call made while the flag is set returns false without sending any request.
        if (shareInProgress) {
            return false
        }
        try {
            shareInProgress = true
            val summaryResult: Any? = try {
                // withCanBindCode is set before the summary call. A thrown exception, including a
                // failed cast of the response, is replaced by an RpcResult failure value built
                // from the default error and the share_submission_exception string.
                val summaryReq = PB_Invitation.GetInviteCycleSummaryReq()
                summaryReq.withCanBindCode = true
                CommonExt.request(
                    { request: PB_Invitation.GetInviteCycleSummaryReq ->
                        Pb_Service.getInstance().getInviteCycleSummary(request)
                    },
                    summaryReq
                ) as PB_Invitation.GetInviteCycleSummaryResp
            } catch (e: Exception) {
                RpcResult.Companion.failure(
                    RpcResult.Errors.copyOf(RpcResult.DEFAULT_ERROR, null, null, 3),
                    CommonExt.getString(R.string.share_submission_exception), null, 2
                )
            }
            // The baseResp field is looked up by reflection so that error fallbacks are checked the same way.
            val summaryProperty = PB_Invitation.GetInviteCycleSummaryResp::class.members
                .firstOrNull { it.name == "baseResp" } as KProperty1<Any?, *>
            val summaryBaseResp = summaryProperty.get(summaryResult) as? PB_Base.BaseResp
            if (summaryBaseResp == null || summaryBaseResp.error == null || summaryBaseResp.error.code != 0) {
                RpcResult.Companion.failure(
                    RpcResult.Errors.copyOf(RpcResult.DEFAULT_ERROR, null, null, 3),
                    CommonExt.getString(R.string.share_submission_exception), null, 2
                )
            }
            // Only a real summary response with a non-null invitationCode leads to the share
            // request. Otherwise shareResp stays null, and the method ends with false.
            val invitationCode = (summaryResult as? PB_Invitation.GetInviteCycleSummaryResp)?.invitationCode
            val shareResp: PB_Share.ShareCommResp?
            if (invitationCode == null) {
                shareResp = null
            } else {
                val shareResult: Any? = try {
                    // The invitation code is sent as shareId, along with the share type and both
                    // ids.
                    val shareCommReq = PB_Share.ShareCommReq()
                    shareCommReq.shareType = shareType
                    shareCommReq.sourceID = sourceId
                    shareCommReq.extraID = extraId
                    shareCommReq.shareId = invitationCode
                    CommonExt.request(
                        { request: PB_Share.ShareCommReq -> Pb_Service.getInstance().shareComm(request) },
                        shareCommReq
                    ) as PB_Share.ShareCommResp
                } catch (e: Exception) {
                    RpcResult.Companion.failure(
                        RpcResult.Errors.copyOf(RpcResult.DEFAULT_ERROR, null, null, 3),
                        CommonExt.getString(R.string.share_submission_exception), null, 2
                    )
                }
                val shareProperty = PB_Share.ShareCommResp::class.members
                    .firstOrNull { it.name == "baseResp" } as KProperty1<Any?, *>
                val shareBaseResp = shareProperty.get(shareResult) as? PB_Base.BaseResp
                if (shareBaseResp == null || shareBaseResp.error == null || shareBaseResp.error.code != 0) {
                    RpcResult.Companion.failure(
                        RpcResult.Errors.copyOf(RpcResult.DEFAULT_ERROR, null, null, 3),
                        CommonExt.getString(R.string.share_submission_exception), null, 2
                    )
                }
                shareResp = shareResult as? PB_Share.ShareCommResp
            }
            // Share type 1000 selects the invite title style; every other type uses the normal
            // one.
            val shareTitleType = if (shareType == 1000) {
                ShareManger.ShareTitleType.invite_ticket_new
            } else {
                ShareManger.ShareTitleType.nomal
            }
            // Opens the share only for a non-null response whose baseResp passes
            // CommonExt.isSuccess, using its text, description, image and URL, with z as
            // showPanel. A share_click event with the log params is then recorded.
            if (CommonExt.isSuccess(shareResp?.baseResp) && shareResp != null) {
                ShareManger.instance.share(
                    shareTitleType, shareResp.text, shareResp.desc, shareResp.imageURL, shareResp.url,
                    logParams, null, showPanel = z, callback = callback
                )
                EventLogger.onEvent("share_click", logParams?.toJson())
                return true
            }
            return false
        } catch (e: Exception) {
            // Any exception that the inner handlers do not catch ends the flow with false.
            return false
        } finally {
            shareInProgress = false
        }
    }

    fun logDebugVarargs(str: String?, str2: String, vararg objArr: Any?) {
        if (Log.isLoggable(runtimeTag(str), 3)) {
            String.format(str2, *objArr)
        }
    }

    /**
     * Uses the image's own width and height. A null uri gives null, and null templates become an
     * empty map.
     */
    fun toTosImage(image: Model_Common.Image, templateKey: String = "ScaleV1"): TosImage? {
        val uri = image.uri ?: return null
        return TosImage(uri, image.width, image.height, image.urlList, image.templates ?: emptyMap(), templateKey)
    }

    fun logThrowable(str: String?, str2: String?, th: Throwable?) {
        Log.isLoggable(runtimeTag(str), 6)
    }

    fun formatUpdateTime(record: UpdatableRecord): String {
        // An updateTime of 0 gives "". Otherwise it is divided by 1,000,000 to get milliseconds in
        // the default time zone. The text joins Calendar.MONTH, which counts from 0, and
        // DAY_OF_MONTH with no separator, then adds a comma and the year.
        if (record.updateTime == 0L) {
            return ""
        }
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = record.updateTime / 1000000
        val year = calendar.get(1)
        return calendar.get(2).toString() + calendar.get(5).toString() + "," + year
    }

    fun getSupportedAbiList(): Array<String> {
        // Delegates to MarshmallowSysdeps, which takes the process bitness from android.os.Process
        // rather than from /proc.
        return MarshmallowSysdeps.getSupportedAbis()
    }

    fun setNativeLoaderDelegate(delegate: m_2?) {
        // The first non-null delegate wins, and any later call while one is set throws. Setting
        // null while none is set leaves it unset, so a later call can still set one.
        synchronized(a.h.s0.r.a_2::class.java) {
            if (nativeLoaderDelegate != null) {
                throw IllegalStateException("Cannot re-initialize NativeLoader.")
            }
            nativeLoaderDelegate = delegate
        }
    }

    fun hasAnswer(solution: PB_QUESTION.Solution): Boolean {
        // Types 3, 6 and 7 always count as having an answer. Other types need statusType 6 and at
        // least one answerExt.
        if (isCrowdSolution(solution) || isGauthAISolution(solution) || isGauthAIProSolution(solution)) {
            return true
        }
        val statusFormat = solution.statusFormat
        return statusFormat != null && statusFormat.statusType == 6 && (solution.answerExts?.size ?: 0) > 0
    }

    fun renderTosImage(
        tosImage: TosImage?,
        view: SimpleDraweeView,
        listener: ImageLoadListener?,
        bool: Boolean?,
        bool2: Boolean?,
        num: Int?,
        i: Int,
        scene: String,
        page: String,
        fromPage: String
    ): String? {
        // Width comes from num, or else from getAvailableImageWidth. With bool2 true, the URL is
        // sized to that width and the listener is wrapped in ResizeLoadListener, with
        // EmptyLoadListener standing in for a null one. Otherwise the view's layout params are
        // rewritten first, and the URL is sized to the new layout width. bool true routes through
        // loadPreImage, otherwise load; both pass the display size. A null tosImage calls
        // onLoadFailed and returns null.
        val application = BaseApplication.Companion.getInstance()
        val intValue = num ?: getAvailableImageWidth(application)
        val url: String?
        if (tosImage != null) {
            val loadListener: ImageLoadListener?
            if (bool2 == true) {
                url = tosImage.getImageUrl(intValue)
                loadListener = ResizeLoadListener(listener ?: EmptyLoadListener.INSTANCE, view, i)
            } else {
                val layoutParams = view.layoutParams
                val width = tosImage.width
                // A positive image width keeps the aspect ratio with integer division: a 1000x500
                // image at width 600 gives 600x300. A width of 0 or less copies the image's own
                // width and height into the layout, which avoids dividing by zero.
                if (width > 0) {
                    layoutParams.width = intValue
                    layoutParams.height = intValue * tosImage.height / tosImage.width
                    view.layoutParams = layoutParams
                } else {
                    layoutParams.width = width
                    layoutParams.height = tosImage.height
                    view.layoutParams = layoutParams
                }
                url = tosImage.getImageUrl(Pair(layoutParams.width, layoutParams.height).first)
                loadListener = listener
            }
            if (bool == true) {
                ImageLoader.instance.loadPreImage(
                    view, PreImage(tosImage.getImageKey(), url, tosImage.getOriginUrl()), scene, page, fromPage,
                    loadListener, tosImage.displayWidth, tosImage.displayHeight
                )
            } else {
                ImageLoader.instance.load(
                    view, url, scene, page, fromPage,
                    listener = loadListener, width = tosImage.displayWidth, height = tosImage.displayHeight
                )
            }
        } else {
            listener?.onLoadFailed()
            url = null
        }
        return url
    }

    @Throws(IOException::class)
    fun deleteRecursively(file: File) {
        // Children are deleted before their directory. If a directory cannot be listed, the method
        // returns without deleting it or its contents. Before each delete it tries to make the
        // parent writable, and it still attempts the delete if that fails. It throws only when a
        // file remains after the delete.
        if (file.isDirectory) {
            val listFiles = file.listFiles() ?: return
            for (file2 in listFiles) {
                deleteRecursively(file2)
            }
        }
        val parentFile = file.parentFile
        if (parentFile != null && !parentFile.canWrite() && !parentFile.setWritable(true)) {
            val message = "Enable write permission failed: $parentFile"
        }
        if (!file.delete() && file.exists()) {
            throw IOException("Could not delete file $file")
        }
    }

    fun getAvailableImageWidth(context: BaseApplication): Int {
        // Screen width minus two standard paddings and 40 dp. Example: a 1080 px screen with 48 px
        // padding and 40 dp equal to 120 px gives 1080 - 96 - 120 = 864.
        return ScreenUtils.getScreenWidth(context) -
            context.resources.getDimension(R.dimen.ui_standard_common_padding).toInt() * 2 -
            DimensUtil.dpToPx(BaseApplication.Companion.getInstance(), 40).toInt()
    }

    fun getAnswerBlockType(ext: PB_QUESTION.AnswerExt): AnswerBlockType {
        // Checks run in a fixed order, so earlier rules win. Unlocked types come first, then types
        // 8 and 10 regardless of style. Style 1 maps 3 to ONLY_AD and 5 to PLUS_AD; style 2 maps 3
        // and 4 to PLUS_AD and 6 to ONLY_PLUS. Example: type 3 gives ONLY_AD with style 1, PLUS_AD
        // with style 2 and UNKNOWN with style 0.
        if (isAnswerUnlocked(ext)) {
            return AnswerBlockType.UNLOCK
        }
        val speedUpType = ext.speedUpType
        if (speedUpType == 8) {
            return AnswerBlockType.PLUS_EXCLUSIVE_QUESTION
        }
        if (speedUpType == 10) {
            return AnswerBlockType.ONLY_POINTS
        }
        if (ext.speedUpStyle == 1) {
            if (speedUpType == 3) {
                return AnswerBlockType.ONLY_AD
            }
            if (speedUpType == 5) {
                return AnswerBlockType.PLUS_AD
            }
        }
        if (ext.speedUpStyle == 2) {
            val speedUpType2 = ext.speedUpType
            if (speedUpType2 == 3 || speedUpType2 == 4) {
                return AnswerBlockType.PLUS_AD
            }
            if (speedUpType2 == 6) {
                return AnswerBlockType.ONLY_PLUS
            }
        }
        return AnswerBlockType.UNKNOWN
    }

    fun hasSpeedUpState(tutorSpeedUpInfo: PB_QUESTION.TutorSpeedUpInfo): Boolean {
        // Only states 2 and 3 count.
        val state = tutorSpeedUpInfo.state
        return state == 2 || state == 3
    }

    fun toPreImage(tosImage: TosImage): PreImage {
        // Uses the URL form with no width argument, unlike toPreImageForView.
        return PreImage(tosImage.getImageKey(), tosImage.getImageUrl(), tosImage.getOriginUrl())
    }

    fun toPreImageForView(image: Model_Common.Image, viewWidth: Int, view: SimpleDraweeView?, templateKey: String): PreImage? {
        // A null uri gives null. When the view already has an image URI, that URI is used as the
        // URL; otherwise the URL is sized to viewWidth.
        val uri = image.uri ?: return null
        val tosImage = TosImage(uri, image.width, image.height, image.urlList, image.templates ?: emptyMap(), templateKey)
        val url = view?.imageUri?.toString() ?: tosImage.getImageUrl(viewWidth)
        return PreImage(tosImage.getImageKey(), url, tosImage.getOriginUrl())
    }

    fun forEachMachineSolution(list: List<PB_QUESTION.Solution>, action: (PB_QUESTION.Solution) -> Unit) {
        // Calls action for each type-1 or type-2 solution, in list order.
        for (solution in list) {
            if (isMachineSolution(solution)) {
                action(solution)
            }
        }
    }

    fun isAndroidROrLater(): Boolean {
        return Build.VERSION.SDK_INT >= 30
    }

    /**
     * Checks only that the request is non-null; callers then dereference its nested fields
     * directly.
     */
    fun hasRequestInfo(adRequest: xc2?): Boolean = adRequest != null

    @e_2
    @TargetApi(14)
    object Api14Utils {
        @JvmStatic
        fun getLdLibraryPath(): String {
            // The class loader of SoLoader must be a BaseDexClassLoader; any other type throws
            // IllegalStateException naming its class. getLdLibraryPath is then invoked by
            // reflection, and any failure, including one from a null loader, is rethrown as
            // RuntimeException.
            val classLoader = SoLoader::class.java.classLoader
            if (classLoader != null && classLoader !is BaseDexClassLoader) {
                val appendable = StringBuilder()
                appendable.append("ClassLoader ")
                appendable.append(classLoader.javaClass.name)
                appendable.append(" should be of type BaseDexClassLoader")
                throw IllegalStateException(appendable.toString())
            }
            try {
                return BaseDexClassLoader::class.java.getMethod("getLdLibraryPath")
                    .invoke(classLoader as BaseDexClassLoader?) as String
            } catch (e: Exception) {
                throw RuntimeException("Cannot call getLdLibraryPath", e)
            }
        }
    }

    @e_2
    @TargetApi(23)
    object MarshmallowSysdeps {
        @e_2
        @JvmStatic
        fun getSupportedAbis(): Array<String> {
            // Keeps a device ABI from Build.SUPPORTED_ABIS only if it matches one of the two ISA
            // names for the process bitness, preserving the device's order. The TreeSet serves
            // only for membership tests.
            val strArr = Build.SUPPORTED_ABIS
            val treeSet = TreeSet<String>()
            if (is64Bit()) {
                treeSet.add(MinElf.ISA.AARCH64.toString())
                treeSet.add(MinElf.ISA.X86_64.toString())
            } else {
                treeSet.add(MinElf.ISA.ARM.toString())
                treeSet.add(MinElf.ISA.X86.toString())
            }
            val arrayList = ArrayList<String>()
            for (str in strArr) {
                if (treeSet.contains(str)) {
                    arrayList.add(str)
                }
            }
            return arrayList.toTypedArray()
        }

        @e_2
        @JvmStatic
        fun is64Bit(): Boolean {
            return android.os.Process.is64Bit()
        }
    }

    @e_2
    @TargetApi(21)
    object LollipopSysdeps {
        @e_2
        @JvmStatic
        @Throws(IOException::class)
        fun fallocateIfSupported(fileDescriptor: FileDescriptor, j: Long) {
            // Reserves j bytes starting at offset 0. EOPNOTSUPP, ENOSYS and EINVAL are ignored;
            // any other errno becomes an IOException that wraps the original.
            try {
                Os.posix_fallocate(fileDescriptor, 0, j)
            } catch (e: ErrnoException) {
                val errno = e.errno
                if (errno != OsConstants.EOPNOTSUPP && errno != OsConstants.ENOSYS && errno != OsConstants.EINVAL) {
                    throw IOException(e.toString(), e)
                }
            }
        }

        @e_2
        @JvmStatic
        fun getSupportedAbis(): Array<String> {
            // Filters the same way as MarshmallowSysdeps, but reads bitness from /proc/self/exe.
            // If that readlink fails, the unfiltered SUPPORTED_ABIS list is returned.
            val strArr = Build.SUPPORTED_ABIS
            val treeSet = TreeSet<String>()
            try {
                if (is64Bit()) {
                    treeSet.add(MinElf.ISA.AARCH64.toString())
                    treeSet.add(MinElf.ISA.X86_64.toString())
                } else {
                    treeSet.add(MinElf.ISA.ARM.toString())
                    treeSet.add(MinElf.ISA.X86.toString())
                }
            } catch (e: ErrnoException) {
                String.format(
                    "Could not read /proc/self/exe. Falling back to default ABI list: %s. errno: %d Err msg: %s",
                    Arrays.toString(strArr), Integer.valueOf(e.errno), e.message
                )
                return Build.SUPPORTED_ABIS
            }
            val arrayList = ArrayList<String>()
            for (str in strArr) {
                if (treeSet.contains(str)) {
                    arrayList.add(str)
                }
            }
            return arrayList.toTypedArray()
        }

        @e_2
        @JvmStatic
        @Throws(ErrnoException::class)
        fun is64Bit(): Boolean {
            // Treats the process as 64-bit when the path behind /proc/self/exe contains "64". A
            // readlink failure propagates as ErrnoException.
            return Os.readlink("/proc/self/exe").contains("64")
        }
    }
}
