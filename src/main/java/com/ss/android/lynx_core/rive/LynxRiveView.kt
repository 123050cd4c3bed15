/*
 * Hosts a Rive animation as a UI element, loading its file from a URL, a local path or a gecko
 * bundle and driving the state machine's boolean, number and trigger inputs. The source, src and
 * state-machine props only store their value and set pendingUpdate, and onPropsUpdated then calls
 * reloadResource once per batch. reloadResource picks a ResourceSource, reads the bytes and
 * chooses a state machine on the IO dispatcher, then binds them on the main thread. Every input
 * set through props or UI methods is kept in inputs and replayed after each successful bind. Until
 * a bind succeeds, inputs are only stored.
 */
package com.ss.android.lynx_core.rive

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.FrameLayout
import app.rive.runtime.kotlin.RiveAnimationView
import app.rive.runtime.kotlin.core.Alignment
import app.rive.runtime.kotlin.core.Direction
import app.rive.runtime.kotlin.core.Fit
import app.rive.runtime.kotlin.core.Loop
import app.rive.runtime.kotlin.core.Rive
import com.zenlafen.base.log.LynxLog
import com.zenlafen.react.bridge.Callback
import com.zenlafen.react.bridge.ReadableMap
import com.zenlafen.react.bridge.ReadableType
import com.zenlafen.tasm.behavior.LynxContext
import com.zenlafen.tasm.behavior.LynxProp
import com.zenlafen.tasm.behavior.f0_2
import com.zenlafen.tasm.behavior.LynxUIMethod
import com.zenlafen.tasm.behavior.ui.LynxUI
import com.ss.android.components_api.gecko_api.GeckoDelegate
import java.io.File
import java.net.URL
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger
import com.zenlafen.react.bridge.Dynamic
import app.rive.runtime.kotlin.core.File as RiveFile

@f0_2
class LynxRiveView(context: LynxContext) : LynxUI<View>(context) {
	/**
	 * Assigned in createView. Every method that touches it, including resetPlayback, assumes
	 * createView has already run.
	 */
	private lateinit var riveView: RiveAnimationView

	/**
	 * The main immediate dispatcher makes the code after withContext in reloadResource run on the
	 * main thread. SupervisorJob keeps one failed child from cancelling the whole scope.
	 */
	private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
	/**
	 * Holds only the latest load. reloadResource cancels the previous job before it starts a new
	 * one.
	 */
	private var loadJob: Job? = null

	/**
	 * Keeps the last value for each normalized input name. A TriggerValue stays stored, so it
	 * fires again after every later bind. The map keeps insertion order, and inputs are replayed
	 * in that order.
	 */
	private val inputs = mutableMapOf<String, InputValue>()
	private var source: ReadableMap? = null
	private var src: String? = null
	private var stateMachine: String? = null

	/**
	 * True only from a successful bind until the next resetPlayback. While it is false, setInput,
	 * triggerInput and applyInputMap only store values.
	 */
	private var ready = false
	/**
	 * The state machine that applyInput targets. It is null before a bind, after resetPlayback,
	 * and when no state machine could be resolved.
	 */
	private var activeStateMachine: String? = null
	/**
	 * Set by any of the three source-related props. Several changes in one props batch therefore
	 * lead to a single reload.
	 */
	private var pendingUpdate: Boolean = false

	/**
	 * Built by toInputValue. A boolean becomes BooleanValue, any numeric type becomes NumberValue
	 * as a Float, and the string "trigger" becomes TriggerValue.
	 */
	private sealed class InputValue {
		data class BooleanValue(val value: Boolean) : InputValue()
		data class NumberValue(val value: Float) : InputValue()
		object TriggerValue : InputValue()
	}

	/**
	 * description is used only in log messages.
	 */
	private sealed class ResourceSource(val description: String) {
		data class Url(val url: String) : ResourceSource("url=$url")
		data class LocalFile(val path: String) : ResourceSource("path=$path")
	}

	/**
	 * Carries the bytes and the resolved state machine name from the IO block back to the
	 * main-thread bind.
	 */
	private data class LoadedRiveFile(
		val bytes: ByteArray,
		val resolvedStateMachine: String?,
		val description: String,
	)

	/**
	 * Cancelling the job and the scope stops a load that finishes later from touching the view
	 * after destroy.
	 */
	override fun destroy() {
		loadJob?.cancel()
		scope.cancel()
		super.destroy()
	}

	/**
	 * pause, play and stop share one pattern. Each invokes the callback with 1 and a message when
	 * the view is not ready or when the Rive call throws, and with 0 otherwise.
	 */
	@LynxUIMethod
	fun pause(params: ReadableMap, callback: Callback) {
		if (!ready) {
			callback.invoke(1, "rive view is not ready")
			return
		}
		runCatching {
			riveView.pause()
		}.onSuccess {
			callback.invoke(0)
		}.onFailure {
			Logger.w(TAG, "pause failed", it)
			callback.invoke(1, it.message ?: "pause failed")
		}
	}

	@LynxUIMethod
	fun play(params: ReadableMap, callback: Callback) {
		if (!ready) {
			callback.invoke(1, "rive view is not ready")
			return
		}
		runCatching {
			riveView.play(Loop.AUTO, Direction.AUTO, false)
		}.onSuccess {
			callback.invoke(0)
		}.onFailure {
			Logger.w(TAG, "play failed", it)
			callback.invoke(1, it.message ?: "play failed")
		}
	}

	@LynxUIMethod
	fun stop(params: ReadableMap, callback: Callback) {
		if (!ready) {
			callback.invoke(1, "rive view is not ready")
			return
		}
		runCatching {
			riveView.stop()
		}.onSuccess {
			callback.invoke(0)
		}.onFailure {
			Logger.w(TAG, "stop failed", it)
			callback.invoke(1, it.message ?: "stop failed")
		}
	}

	@LynxUIMethod
	fun reset(params: ReadableMap, callback: Callback) {
		// A map with entries, or a src that is still non-empty after normalizeText, counts as a
		// source. For example, a src of " , " normalizes to null and does not count.
		val hasSource = (source?.size() ?: 0) > 0 || !normalizeText(src).isNullOrEmpty()
		if (!hasSource) {
			callback.invoke(1, "rive resource is not configured")
			return
		}
		// The callback reports 0 as soon as the reload is scheduled. It does not wait for the
		// bytes to load or bind.
		reloadResource()
		callback.invoke(0)
	}

	@LynxUIMethod
	fun setInput(params: ReadableMap, callback: Callback) {
		// Code 4 is used when the name is missing, when the value is absent or null, or when the
		// value has an unsupported type such as the string "open".
		val name = normalizeText(params.getString("name", null))
		if (name.isNullOrEmpty() || !params.hasKey("value") || params.isNull("value")) {
			callback.invoke(4, "name/value is invalid")
			return
		}

		val value = toInputValue(params.getDynamic("value"))
		if (value == null) {
			callback.invoke(4, "value type is invalid")
			return
		}

		// The value is stored even when the view is not ready, so the next bind applies it.
		inputs[name] = value
		if (ready) {
			applyInput(name, value)
		}
		callback.invoke(0)
	}

	@LynxUIMethod
	fun triggerInput(params: ReadableMap, callback: Callback) {
		val name = normalizeText(params.getString("name", null))
		if (name.isNullOrEmpty()) {
			callback.invoke(4, "name is invalid")
			return
		}

		val value = InputValue.TriggerValue
		inputs[name] = value
		if (ready) {
			applyInput(name, value)
		}
		callback.invoke(0)
	}

	@LynxUIMethod
	fun batchSetInputs(params: ReadableMap, callback: Callback) {
		// Always reports 0, even if some entries were skipped as unsupported.
		applyInputMap(params)
		callback.invoke(0)
	}

	override fun createView(context: Context?): View {
		requireNotNull(context) { "LynxRiveView requires a valid context." }

		// Rive is initialised before the RiveAnimationView is constructed.
		Rive.init(context.applicationContext)

		return FrameLayout(context).apply {
			clipChildren = true
			setBackgroundColor(Color.TRANSPARENT)

			riveView = RiveAnimationView(context, null).apply {
				// Stays hidden until a bind succeeds. resetPlayback hides it again.
				visibility = View.INVISIBLE
			}
			addView(
				riveView,
				FrameLayout.LayoutParams(
					FrameLayout.LayoutParams.MATCH_PARENT,
					FrameLayout.LayoutParams.MATCH_PARENT,
				),
			)
		}
	}

	override fun onPropsUpdated() {
		super.onPropsUpdated()
		if (pendingUpdate) {
			pendingUpdate = false
			// pendingUpdate is cleared first, so each batch of source-related props triggers at
			// most one reload.
			reloadResource()
		}
	}

	@LynxProp(name = "source")
	fun setSource(value: ReadableMap?) {
		source = value
		pendingUpdate = true
	}

	@LynxProp(name = "src")
	fun setSrc(value: String?) {
		src = value
		pendingUpdate = true
	}

	@LynxProp(name = "state-machine")
	fun setStateMachine(value: String?) {
		stateMachine = value
		pendingUpdate = true
	}

	/**
	 * Unlike the other props, this applies inputs at once and does not set pendingUpdate. A null
	 * map leaves stored inputs unchanged.
	 */
	@LynxProp(name = "rive-input")
	fun setRiveInput(value: ReadableMap?) {
		value?.let { applyInputMap(it) }
	}

	private fun applyInputMap(map: ReadableMap) {
		val iterator = map.keySetIterator()
		while (iterator.hasNextKey()) {
			val rawKey = iterator.nextKey()
			// The key is normalized, but the value is read with the raw key. Two raw keys that
			// normalize to the same text overwrite each other, and the one iterated last wins.
			val key = normalizeText(rawKey) ?: continue
			val value = toInputValue(map.getDynamic(rawKey))

			if (value != null) {
				inputs[key] = value
				if (ready) {
					applyInput(key, value)
				}
			} else {
				Logger.w(TAG, "skip unsupported rive input: $key")
			}
		}
	}

	private fun reloadResource() {
		// Cancelling first keeps a slower earlier load from binding over the new one.
		loadJob?.cancel()

		val sourceObject = source
		// A non-empty source map always wins over src, even when the map resolves to nothing. For
		// example, source {type: "foo"} together with a valid src loads nothing.
		val sourceFile = if (sourceObject != null && sourceObject.size() > 0) {
			// Lowercased with Locale.US, so "URL" and "Gecko" match as well.
			when (val type = normalizeText(sourceObject.getString("type", null))?.lowercase(Locale.US)) {
				"url" -> {
					val url = normalizeText(sourceObject.getString("uri", null))
					if (url.isNullOrEmpty()) {
						Logger.w(TAG, "source url is empty")
						null
					} else {
						ResourceSource.Url(url)
					}
				}

				"gecko" -> {
					val channel = normalizeText(sourceObject.getString("channel", null))
					val bundle = normalizeText(sourceObject.getString("bundle", null))
					// path falls back to uri. If both are empty, the bundle location itself is
					// read as the file.
					val relativePath = normalizeText(sourceObject.getString("path", null))
						?: normalizeText(sourceObject.getString("uri", null))
					if (channel.isNullOrEmpty() || bundle.isNullOrEmpty()) {
						Logger.w(TAG, "source gecko is invalid: channel=$channel, bundle=$bundle")
						null
					} else {
						val bundleDir = GeckoDelegate.getBundleFile(channel, bundle)
						if (bundleDir == null) {
							Logger.w(TAG, "gecko bundle file is missing: channel=$channel, bundle=$bundle")
							null
						} else {
							val resourceFile = if (relativePath.isNullOrEmpty()) {
								bundleDir
							} else {
								File(bundleDir, relativePath)
							}
							ResourceSource.LocalFile(resourceFile.absolutePath)
						}
					}
				}

				else -> {
					Logger.w(TAG, "unsupported rive source type: $type")
					null
				}
			}
		} else {
			val normalizedSrc = normalizeText(src)
			when {
				normalizedSrc.isNullOrEmpty() -> null
				normalizedSrc.startsWith("http://") || normalizedSrc.startsWith("https://") -> {
					ResourceSource.Url(normalizedSrc)
				}

				normalizedSrc.startsWith("file://") -> {
					ResourceSource.LocalFile(normalizedSrc.removePrefix("file://"))
				}

				else -> {
					ResourceSource.LocalFile(normalizedSrc)
				}
			}
		}

		if (sourceFile == null) {
			// With no usable source the previous animation is stopped and hidden, and ready is
			// cleared.
			resetPlayback()
			return
		}

		Logger.d(TAG, "start loading rive resource: ${sourceFile.description}")
		// Resetting before the launch means inputs that arrive during the download are only
		// stored, not applied to the old file.
		resetPlayback()
		loadJob = scope.launch {
			// Reading and parsing run on IO. Any exception is logged and turned into null rather
			// than propagated.
			val loadedFile = withContext(Dispatchers.IO) {
				runCatching {
					val bytes = when (sourceFile) {
						is ResourceSource.Url -> {
							downloadBytes(sourceFile.url)
						}

						is ResourceSource.LocalFile -> {
							File(sourceFile.path).readBytes()
						}
					}
					val resolvedStateMachine = resolveStateMachine(bytes)
					LoadedRiveFile(bytes, resolvedStateMachine, sourceFile.description)
				}.onFailure {
					Logger.e(TAG, "loadRiveFile failed: ${sourceFile.description}", it)
				}.getOrNull()
			}
			// A failed load leaves the view hidden with ready false, because resetPlayback already
			// ran.
			if (loadedFile == null) {
				Logger.w(TAG, "load rive resource failed: ${sourceFile.description}")
				return@launch
			}

			runCatching {
				riveView.setRiveBytes(
					bytes = loadedFile.bytes,
					stateMachineName = loadedFile.resolvedStateMachine,
					autoplay = true,
					fit = Fit.CONTAIN,
					alignment = Alignment.CENTER,
					loop = Loop.AUTO,
				)
				riveView.visibility = View.VISIBLE
				// activeStateMachine must be set before the replay below, because applyInput skips
				// every input while it is empty.
				activeStateMachine = loadedFile.resolvedStateMachine
				ready = true

				inputs.forEach { (key, value) ->
					applyInput(key, value)
				}

				Logger.d(
					TAG,
					"rive resource bound successfully: ${loadedFile.description}, stateMachine=${loadedFile.resolvedStateMachine}",
				)
			}.onFailure {
				// Any failure while binding or replaying resets the view to its hidden, not-ready
				// state.
				resetPlayback()
				Logger.e(TAG, "bind rive resource failed: ${loadedFile.description}", it)
			}
		}
	}

	/**
	 * Sends one stored value to activeStateMachine. Errors are only logged, so callers that
	 * already reported 0 are unaffected.
	 */
	private fun applyInput(name: String, value: InputValue) {
		val stateMachineName = activeStateMachine
		if (stateMachineName.isNullOrEmpty()) {
			Logger.w(TAG, "skip input because state machine is unavailable: $name")
			return
		}

		runCatching {
			when (value) {
				is InputValue.BooleanValue -> {
					riveView.setBooleanState(stateMachineName, name, value.value)
				}

				is InputValue.NumberValue -> {
					riveView.setNumberState(stateMachineName, name, value.value)
				}

				is InputValue.TriggerValue -> {
					riveView.fireState(stateMachineName, name)
				}
			}
		}.onFailure {
			Logger.w(TAG, "apply input failed: name=$name", it)
		}
	}

	private fun resetPlayback() {
		ready = false
		activeStateMachine = null
		// stop is wrapped so that a view with nothing loaded can still be reset.
		runCatching {
			riveView.stop()
		}
		riveView.visibility = View.INVISIBLE
	}

	/**
	 * A non-empty state-machine prop wins. Otherwise the bytes are parsed and the first artboard's
	 * first state machine is used. Any failure yields null, which binds the file without a state
	 * machine and makes applyInput skip every input.
	 */
	private fun resolveStateMachine(bytes: ByteArray): String? {
		val explicitStateMachine = normalizeText(stateMachine)
		if (!explicitStateMachine.isNullOrEmpty()) {
			return explicitStateMachine
		}

		return runCatching {
			RiveFile(bytes).firstArtboard.firstStateMachine.name
		}.getOrElse {
			LynxLog.c(3, TAG, "No default state machine found in rive resource.")
			null
		}
	}

	companion object {
		private const val TAG = "LynxRiveView"

		// Trims the text, strips surrounding backticks and a trailing comma; empty results become null.
		private fun normalizeText(value: String?): String? {
			var text = value?.trim() ?: return null
			// Backticks are checked before the comma. So "`idle`," becomes "`idle`", while
			// "`idle,`" becomes "idle".
			if (text.length >= 2 && text.startsWith("`") && text.endsWith("`")) {
				text = text.substring(1, text.length - 1)
			}
			if (text.endsWith(",")) {
				text = text.dropLast(1)
			}
			return text.ifEmpty { null }
		}

		private fun downloadBytes(url: String): ByteArray {
			// Connecting and reading each time out after 10 seconds. Exceptions reach the
			// runCatching in reloadResource.
			val connection = URL(url).openConnection().apply {
				connectTimeout = 10_000
				readTimeout = 10_000
			}
			// The whole body is read into memory.
			return connection.getInputStream().use { inputStream ->
				inputStream.readBytes()
			}
		}

		private fun toInputValue(value: Dynamic?): InputValue? {
			if (value == null || value.isNull) {
				return null
			}

			return when (value.type) {
				ReadableType.Boolean -> {
					InputValue.BooleanValue(value.asBoolean())
				}

				ReadableType.Int, ReadableType.Long, ReadableType.Number -> {
					// Values pass through Double to Float, so large integers lose precision. For
					// example, 16777217 becomes 16777216.0.
					InputValue.NumberValue(value.asDouble().toFloat())
				}

				ReadableType.String -> {
					val text = normalizeText(value.asString())
					// Only the text "trigger", in any case and after normalizeText, is accepted.
					// Every other string yields null.
					if (text.equals("trigger", ignoreCase = true)) {
						InputValue.TriggerValue
					} else {
						null
					}
				}

				else -> {
					null
				}
			}
		}
	}
}
