/*
 * Bundles many unrelated handlers into one class. Its behaviour is chosen by the integer role and
 * by which constructor built it, and the three untyped slots first, second and third hold
 * role-specific state that is cast back at each use. The roles include a Flutter event-stream
 * channel, an audio-player method channel, a device-info method channel, key-event dispatch with
 * redispatch to the host view, a config store with an HTTPS request step and result handling,
 * view-model lookup, event-transport and log encoding setup, and observer and completer glue. Each
 * method assumes the slot layout written by its matching constructor or factory, so calling it on
 * an instance of another role reads the wrong object or fails on a cast. The companion lazily
 * creates three shared instances: a config handler, an injector with an engine loader and thread
 * pool, and a holder of RSA public keys.
 */
package app.bridge

import android.app.Activity
import android.app.ActivityManager
import android.content.ContentResolver
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Environment
import android.os.StatFs
import android.os.SystemClock
import android.provider.Settings
import android.text.Selection
import android.text.TextUtils
import android.util.Base64
import android.util.Log
import android.view.KeyEvent
import android.view.Surface

import base.InstanceProvider
import base.MultiRoleHolder

import cache.EntryCache
import cache.RefCountedEntry

import callbacks.FutureUtils
import callbacks.ResultCallback

import calls.CallInfo

import camera.OperationCancelledException

import channels.CallCodec
import channels.CallHandler
import channels.DefaultCallCodec
import channels.DefaultMessageCodec
import channels.EventStreamHandler
import channels.Messenger
import channels.RawMessageHandler
import channels.StreamEventEmitter

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.Preconditions

import completer.Completer
import completer.CompleterResolver

import concurrent.FutureAdapter

import deferred.DeferredTask

import di.LazyProvider

import dispatch.EventScheduler

import encoders.EncodeFailedException
import encoders.Encoder
import encoders.ValueEncoder

import engine.EngineMessenger
import engine.Reply

import entries.MultiRoleEntry

import errors.ComponentCache
import errors.SdkError

import events.EventEncoding
import events.EventPriority
import events.EventTransformer

import extras.EmptyExtras
import extras.Extras
import extras.ExtrasMap

import factory.InstanceFactory

import input.EventResponseTracker
import input.HostView
import input.KeyEmbedderResponder
import input.KeyResponder

import inject.ValueProvider

import io.flutter.embedding.engine.FlutterJNI

import java.io.ByteArrayOutputStream
import java.io.EOFException
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.io.Serializable
import java.net.URL
import java.net.URLConnection
import java.net.UnknownHostException
import java.nio.ByteBuffer
import java.security.KeyFactory
import java.security.spec.X509EncodedKeySpec
import java.util.Arrays
import java.util.WeakHashMap
import java.util.concurrent.Callable
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicReference
import java.util.concurrent.locks.ReentrantLock
import java.util.regex.Matcher

import javax.net.ssl.HttpsURLConnection

import json.JsonWriterContext

import keyboard.KeyResultCallback
import keyboard.KeyboardChannel

import keys.EntryKey

import layout.WindowLayout

import listenable.ListenableResult

import loader.EngineLoader

import logs.LogBatch

import net.HttpResult
import net.TaskRunnable

import observable.Observable
import observable.Observer
import observable.ObserverTask

import org.json.JSONException
import org.json.JSONObject

import persistence.EventStore

import player.AudioPlayer
import player.KeyChannel

import results.CallResult

import scheduler.ScheduledCallableFuture

import scope.DefaultState
import scope.ScopeHolder

import setup.ComponentHolder

import state.StateHolder
import state.SyncLock

import storage.EditorHolder

import targets.ResourceTarget

import tasks.CompleterTask

import text.MatchGroups

import threads.CountingThreadFactory

import transport.EventContext
import transport.EventRuntime
import transport.EventTransport

import upload.EventUploader
import upload.SchedulerConfig
import upload.UploadScheduler
import upload.WorkInitializer

import util.ExecutorProvider
import util.ResultJson

import window.LayoutListener
import window.LayoutListenerRegistry

@Suppress(
    "UNCHECKED_CAST", "SwapForLoop",
    "JoinDeclarationAndAssignment", "SameParameterValue",
)
/**
 * Implements eight callback interfaces so one instance can be passed wherever any of them is
 * expected. get, onCall and toString switch on role explicitly, while every other method simply
 * assumes the slot layout of the role it was built for.
 */
class MultiRoleHandler : CallHandler, ResultCallback, Observable, ResponseCallback, RequestStep,
    CompleterResolver, InstanceFactory, RawMessageHandler {

    /**
     * Selects the branch in the methods that switch on it. Constructors without a role parameter
     * fix it themselves, for example 1 for the audio-player channel, 9 for key dispatch and 24 for
     * the stream wrapper.
     */
    @JvmField
    var role: Int = 0

    /**
     * Role-dependent slot: the player map in role 1, the ConfigStore in the default config role,
     * the HostView in role 9 and the wrapped channel in role 24.
     */
    @JvmField
    var third: Any? = null

    /**
     * Role-dependent slot: the Context in role 1, the responder array in role 9, the backend name
     * read by build(), and the messenger in role 25.
     */
    @JvmField
    var first: Any? = null

    /**
     * Role-dependent slot: the Messenger in role 1, the set of events being redispatched in role
     * 9, the active-sink reference in role 24, and the channel name in role 25.
     */
    @JvmField
    var second: Any? = null

    /**
     * Builds state only for roles 10, 11 and 23. Every other role, including 0 used by
     * getInstance, loads the config from ConfigStore and registers this object as the store's
     * listener.
     */
    constructor(role: Int) {
        this.role = role
        when (role) {
            10 -> {
                first = androidx.lifecycle.MutableLiveData<Any?>()
                second = HashMap<Any?, Any?>()
            }

            11 -> {
                third = ComponentCache(2)
            }

            23 -> {
                first = ConcurrentLinkedQueue<Any?>()
            }

            else -> {
                // The saved version string decides which config first receives: only an exact
                // match with the constant below keeps the store's cached config.
                val version = SdkPrefs.getString("sdk_config_version")
                if (!TextUtils.isEmpty(version) && "quick_login_android_5.9.17" == version) {
                    // On a match, the store is fetched with false and first takes its cached
                    // config.
                    val store = ConfigStore.getInstance(false)
                    third = store
                    first = store.cachedConfig
                } else {
                    // Otherwise, including when no version was saved, the store is fetched with
                    // true and first takes its default config.
                    val store = ConfigStore.getInstance(true)
                    third = store
                    first = store.defaultConfig
                    // The preferences are cleared only when some version was saved; if nothing was
                    // saved, they are left untouched.
                    if (!TextUtils.isEmpty(version)) {
                        // The stored config belongs to another SDK version, so it is discarded.
                        SdkHelper.logD("UmcConfigManager", "delete localConfig")
                        // commit() writes synchronously, so the cleared preferences are on disk
                        // before the constructor continues.
                        val editor = SdkPrefs.context.getSharedPreferences("sso_config_xf", 0).edit()
                        editor.clear()
                        editor.commit()
                    }
                }
                // Both branches leave the store in third, so the listener is set the same way
                // either way. second always holds the default config, even when first holds the
                // cached one.
                val store = third as ConfigStore
                store.listener = this
                second = store.defaultConfig
            }
        }
    }

    /**
     * Only sets role; all three slots stay null until the caller fills them, as getKeyHolder and
     * getInjector do for roles 14 and 8.
     */
    constructor(role: Int, marker: Boolean) {
        this.role = role
    }

    /**
     * Generic slot constructor. The argument order is first, second, third, whereas the overload
     * below takes third first.
     */
    constructor(first: Any?, second: Any?, third: Any?, role: Int) {
        this.role = role
        this.first = first
        this.second = second
        this.third = third
    }

    /**
     * Same as the constructor above, but with third as the first argument; the marker only tells
     * the two overloads apart.
     */
    constructor(third: Any?, first: Any?, second: Any?, role: Int, marker: Boolean) {
        this.role = role
        this.third = third
        this.first = first
        this.second = second
    }

    /**
     * Role 13 keeps only the JSON object, in first; buildRequestJson later extends and serializes
     * it.
     */
    constructor(label: String?, detail: String?, values: HashMap<*, *>?, json: JSONObject?) {
        role = 13
        first = json
    }

    /**
     * Role 1 audio-player channel. third maps each player id to its AudioPlayer; onCall fills it
     * and disposePlayer or disposeAllPlayers empties it.
     */
    constructor(context: Context, messenger: Messenger) {
        role = 1
        third = HashMap<Any?, Any?>()
        first = context
        second = messenger
    }

    /**
     * Role 4 keeps a scope, a SyncLock and a StateHolder whose initial state is
     * DefaultState.INSTANCE.
     */
    constructor(scope: ScopeHolder) {
        role = 4
        val initial = DefaultState.INSTANCE
        first = scope
        second = SyncLock(1)
        third = StateHolder(initial)
    }

    /**
     * Role 27 view-model provider. first is the store of models keyed by string, second the
     * factory, and third the default extras that getViewModel copies for each creation.
     */
    constructor(
        store: androidx.lifecycle.ViewModelStore,
        factory: androidx.lifecycle.ViewModelProvider.Factory,
        defaultExtras: Extras
    ) {
        role = 27
        first = store
        second = factory
        third = defaultExtras
    }

    /**
     * Role 25 event channel. first is the messenger, second the channel name used as the handler
     * key and log tag, and third the call codec used to decode and encode stream-control messages.
     */
    constructor(messenger: Messenger, name: String) {
        role = 25
        val codec = DefaultCallCodec.INSTANCE
        first = messenger
        second = name
        third = codec
    }

    /**
     * Delegates with EmptyExtras.INSTANCE, so the only extra a model created this way receives is
     * the key that getViewModel adds.
     */
    constructor(store: androidx.lifecycle.ViewModelStore, factory: androidx.lifecycle.ViewModelProvider.Factory) :
        this(store, factory, EmptyExtras.INSTANCE)

    /**
     * Role 22 accessibility channel. It creates a message channel named flutter/accessibility with
     * the default message codec, installs an adapter tagged 21 as its handler, and keeps the
     * FlutterJNI in second for the semantics-action methods.
     */
    constructor(messenger: EngineMessenger, jni: FlutterJNI) {
        role = 22
        val handler = MessageHandlerAdapter(this, 21)
        val channel = MultiRoleHolder(messenger, "flutter/accessibility", DefaultMessageCodec.INSTANCE, null, 11, false)
        first = channel
        channel.setMessageHandler(handler)
        second = jni
    }

    /**
     * Role 9 key dispatch. Each KeyEvent is offered to the two responders in first, and second
     * records events this object is redispatching so handleEvent can let them pass untouched.
     */
    constructor(view: HostView) {
        role = 9
        second = HashSet<Any?>()
        third = view
        first = arrayOf<KeyResponder>(
            KeyEmbedderResponder(view.binaryMessenger),
            MultiRoleEntry(KeyChannel(view.binaryMessenger))
        )
        // Registered last, after all three slots are set, so the keyboard channel can only call
        // back into a fully built object.
        KeyboardChannel(view.binaryMessenger).handler = this
    }

    /**
     * Builds a toString helper. first is the name, and second and third both start at the same
     * head node; toString walks the list from the node after the head, so the head's own value is
     * never printed.
     */
    constructor(name: String?, role: Int) {
        this.role = role
        when (role) {
            28 -> {
                val head = com.google.android.gms.internal.play_billing.m_2()
                second = head
                third = head
                first = name
            }

            else -> {
                val head = MultiRoleEntry(8, false)
                second = head
                third = head
                first = name
            }
        }
    }

    /**
     * Role 24 wraps a role 25 channel together with the stream handler. second holds the currently
     * open event sink and is null while no stream is open.
     */
    constructor(channel: MultiRoleHandler, handler: EventStreamHandler) {
        role = 24
        third = channel
        second = AtomicReference<Any?>(null)
        first = handler
    }

    /**
     * Role 7 keeps the matcher in first and a MatchGroups view built on this object in second.
     */
    constructor(matcher: Matcher, input: CharSequence) {
        role = 7
        first = matcher
        second = MatchGroups(this)
    }

    /**
     * Role 2 layout tracker. The lock in second guards the per-activity map in third; that map is
     * a WeakHashMap, so activities are only weakly held as keys.
     */
    constructor(holder: EditorHolder) {
        role = 2
        first = holder
        second = ReentrantLock()
        third = WeakHashMap<Any?, Any?>()
    }

    /**
     * Role 29. first maps each ResourceTarget to the EntryKey it holds in the cache in third, and
     * release() consumes those mappings.
     */
    constructor(cache: EntryCache, key: EntryKey) {
        role = 29
        third = cache
        first = HashMap<Any?, Any?>()
        second = key
    }

    companion object {

        /**
         * Role 0 config handler, created on the first call to getInstance.
         */
        @JvmField
        @Volatile
        var sharedInstance: MultiRoleHandler? = null

        /**
         * Role 8 injector, created on the first call to getInjector.
         */
        @JvmField
        var sharedInjector: MultiRoleHandler? = null

        /**
         * Role 14 key holder, created on the first call to getKeyHolder.
         */
        @JvmField
        var sharedKeyHolder: MultiRoleHandler? = null

        /**
         * Returns the process-wide role 0 handler, whose constructor loads the config. The second
         * null check inside the class lock stops a thread that waited for the lock from building a
         * second instance.
         */
        @JvmStatic
        fun getInstance(): MultiRoleHandler {
            if (sharedInstance == null) {
                synchronized(MultiRoleHandler::class.java) {
                    if (sharedInstance == null) {
                        sharedInstance = MultiRoleHandler(0)
                    }
                }
            }
            return sharedInstance!!
        }

        /**
         * Builds a role 14 holder once, parsing three RSA public keys from Base64 X.509 text into
         * first, second and third. A NullPointerException while parsing the first or third key is
         * only logged. Any other exception reaches the outer catch and skips the remaining keys.
         * Either way the holder is stored, so later calls return whatever keys were parsed.
         */
        @JvmStatic
        fun getKeyHolder(): MultiRoleHandler {
            if (sharedKeyHolder == null) {
                val holder = MultiRoleHandler(14, false)
                // The slots are cleared explicitly, so the null checks below find second and third
                // empty and parse them.
                holder.first = null
                holder.second = null
                holder.third = null
                try {
                    try {
                        val bytes = Base64.decode(
                            "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDNFGdEpQ1d8cPqekvvEDQyBGnI\nKwvjX9o3OmnnqWMGbIiFYIpc21QeG7aqizuWdXlgS5M9rstDfHQfG/AaPElJ7Yix\nBCau4hdVwFpRmb9NIuqavDeHKP9BKPZ01Ra5/666NGKBqmkRRer3lBCe6EKNUc2U\n/DZg6U/Q3CTPiORt/wIDAQAB",
                            0
                        )
                        // Base64 flag 0 is DEFAULT, which tolerates the embedded newlines.
                        // X509EncodedKeySpec expects DER-encoded SubjectPublicKeyInfo bytes.
                        holder.first = KeyFactory.getInstance("RSA").generatePublic(X509EncodedKeySpec(bytes))
                    } catch (e: NullPointerException) {
                        e.printStackTrace()
                    }
                    if (holder.second == null) {
                        try {
                            val bytes = Base64.decode(
                                "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAuyqBGJVxu+5Z2ZwItIhl\noxI53CVpYUR3OWAQyAQNcMhDDf3nGsxLLHP8kGWqrpLn1uAIgI+EIAl0sM+i1leD\nFD+sYU2rkUVZgpwO7ly+THBFw/YcZNwS094NBdhzxmCCFbCKHVNzDLirlV9T2q4k\nJhjaEmyCOtSU6+mdjcHhbcbF6lKYx8tfQlpPmyM5suFY138qtEoB4b+q/j8q22MI\naUotg1Av257RuMh97hAwoi5D7HS5LH0piLIN/au/X08rxbXnWNdgQtFtUeCNy3vw\nkO0ykg5qH942X8poQ+a9GgBUeDBpY4GSIv6/qq+zJxiJxpoL0SGKAP3FlcuLr07f\nxwIDAQAB",
                                0
                            )
                            holder.second = KeyFactory.getInstance("RSA").generatePublic(X509EncodedKeySpec(bytes))
                        } catch (e: NullPointerException) {
                            // A NullPointerException for the second key is turned into a plain
                            // Exception with a fixed message; the outer catch logs it, and the
                            // third key is then skipped.
                            throw Exception("\u516c\u94a5\u8f93\u5165\u6d41\u4e3a\u7a7a")
                        }
                    }
                    if (holder.third == null) {
                        try {
                            val bytes = Base64.decode(
                                "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAkzi87lcyX1t/OSjlmjmj\nUFTAb0Y0wPZ79j10sjVrDtV+lMZXz/hOalITFyXRpmS8g8I1H3AlhihQQsierIFa\nQj5omUsXhzvNO+4DorkMJ14n1o1sfL0iOLTrzydghuUpyspj0M8v5bJTBbLv8DGM\nreKtJ8sbIYC5aj8pAdxn+YTnZ4Rhp/pNRbmIAlxs4Btu3whJt/RTfEASgsDRaTgO\nr9Rlj2YDiyEM4T3d0LsLjNed7B0Ogulzj6OzvHj+foIyb+YEEn6C5F9r+uNY2l2i\nYlHfaizd1HKfISrcAseJu6lGKRP0I3mv538Twqg1u0DFV6waQ9gwgOhq4ORCiNpd\nIQIDAQAB",
                                0
                            )
                            holder.third = KeyFactory.getInstance("RSA").generatePublic(X509EncodedKeySpec(bytes))
                        } catch (e: NullPointerException) {
                            e.printStackTrace()
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // Stored even when some keys failed, so a failed parse is never retried within the
                // process.
                sharedKeyHolder = holder
            }
            return sharedKeyHolder!!
        }

        /**
         * Builds a role 8 injector once, under the companion's lock. first is an EngineLoader bound to a new FlutterJNI and a
         * cached thread pool, second is a ComponentHolder, and third is the same pool, so loader
         * and injector share its threads.
         */
        @JvmStatic
        @Synchronized
        fun getInjector(): MultiRoleHandler {
            if (sharedInjector == null) {
                val components = ComponentHolder(4, false)
                // The counting factory starts at 0 and names or counts the pool's threads; the
                // cached pool creates threads on demand and reuses idle ones.
                val threadFactory = CountingThreadFactory()
                threadFactory.count = 0
                val service = Executors.newCachedThreadPool(threadFactory)
                val jni = FlutterJNI()
                val loader = EngineLoader()
                // Both loader flags start false, and the loader receives its JNI and executor
                // before the injector is published.
                loader.initialized = false
                loader.ready = false
                loader.jni = jni
                loader.executor = service
                val injector = MultiRoleHandler(8, false)
                injector.first = loader
                injector.second = components
                injector.third = service
                sharedInjector = injector
            }
            return sharedInjector!!
        }
    }

    /**
     * Removes the target's key mapping, then lowers the reference count of the cache's active
     * entry for that key. If no active entry exists, only the mapping is removed.
     */
    fun release(target: ResourceTarget) {
        val key = (first as HashMap<Any?, Any?>).remove(target) as EntryKey
        val entry = (third as EntryCache).activeEntries.get(key) as RefCountedEntry?
        if (entry != null) {
            // Decrementing inside the entry's own monitor keeps the count consistent with other
            // code that locks the same entry.
            synchronized(entry) {
                entry.refCount--
            }
            return
        }
    }

    /**
     * Builder step used before build(). Rejecting null here means build() reports backendName as
     * missing only when it was never set.
     */
    fun setBackendName(backendName: String?) {
        if (backendName == null) {
            throw NullPointerException("Null backendName")
        }
        this.first = backendName
    }

    /**
     * Registers, under the channel name, a role 24 wrapper that pairs this channel with the
     * handler; a null handler passes null to the messenger instead of a wrapper.
     */
    fun setStreamHandler(handler: EventStreamHandler?) {
        val name = second as String
        (first as Messenger).setHandler(name, if (handler == null) null else MultiRoleHandler(this, handler))
    }

    /**
     * Decodes every raw message as a method call and handles the two stream-control methods.
     * listen opens a new sink, first cancelling any sink already open; cancel closes the open
     * sink. Any other method gets a null reply. Exceptions from the handler are logged under
     * EventChannel#name and answered with an error envelope whose code is error.
     */
    override fun onRawMessage(buffer: ByteBuffer, reply: Reply) {
        val activeSink = second as AtomicReference<Any?>
        val handler = first as EventStreamHandler
        val channel = third as MultiRoleHandler
        val name = channel.second as String
        val codec = channel.third as CallCodec
        val method = codec.decodeCall(buffer).method as String
        if (method == "listen") {
            val sink = StreamEventEmitter(this)
            // getAndSet installs the new sink atomically. A non-null previous value means a stream
            // was already open, so the handler is cancelled before listening again.
            if (activeSink.getAndSet(sink) != null) {
                try {
                    handler.onCancel()
                } catch (e: RuntimeException) {
                    // A failure while closing the old stream is only logged; the new listen still
                    // goes ahead.
                    Log.e("EventChannel#$name", "Failed to close existing event stream", e)
                }
            }
            try {
                handler.onListen(sink)
                reply.reply(codec.encodeSuccess(null))
            } catch (e: RuntimeException) {
                // Clearing the sink means a later cancel reports no active stream, instead of
                // cancelling one that never opened.
                activeSink.set(null)
                Log.e("EventChannel#$name", "Failed to open event stream", e)
                reply.reply(codec.encodeError("error", e.message, null))
            }
        } else {
            if (method != "cancel") {
                // Methods other than listen and cancel get a raw null reply rather than an encoded
                // envelope.
                reply.reply(null)
                return
            }
            // Only an open sink is cancelled. The reference is cleared before onCancel runs, so
            // even a failing onCancel leaves no sink recorded.
            if (activeSink.getAndSet(null) != null) {
                try {
                    handler.onCancel()
                    reply.reply(codec.encodeSuccess(null))
                } catch (e: RuntimeException) {
                    Log.e("EventChannel#$name", "Failed to close event stream", e)
                    reply.reply(codec.encodeError("error", e.message, null))
                }
            } else {
                // A cancel with no open stream is answered with an error rather than success.
                reply.reply(codec.encodeError("error", "No active stream to cancel", null))
            }
        }
    }

    /**
     * Appends apppackage and appsign entries to the expandParams field of the JSON in first,
     * joining with a bar when the field already has text. For example, existing text a=1 with
     * package P and signature S becomes a=1|apppackage=P|appsign=S. Errors are only logged, and a
     * null object yields an empty string.
     */
    fun buildRequestJson(): String {
        val json = first as JSONObject?
        try {
            val existing = json!!.optString("expandParams")
            val appInfo = "apppackage=" + (second as String?) + "|appsign=" + (third as String?)
            json.put("expandParams", if (!TextUtils.isEmpty(existing)) "$existing|$appInfo" else appInfo)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return json?.toString() ?: ""
    }

    /**
     * Starts a background SdkTask for the store when the current time has reached the client_valid
     * timestamp in the sso_config_xf preferences. A missing timestamp reads as 0, so the task
     * always starts in that case.
     */
    fun refreshConfigIfExpired(params: ParamBundle) {
        val store = third as ConfigStore
        if (System.currentTimeMillis()
            >= SdkPrefs.context.getSharedPreferences("sso_config_xf", 0).getLong(SdkPrefs.key("client_valid"), 0L)
        ) {
            TaskRunner.execute(SdkTask(store, params, 1))
        }
    }

    /**
     * Failure callback for a future. A cancellation puts an OperationCancelledException on the
     * completer, carrying the name from third and the original cause. Any other failure completes
     * the completer with null instead of an error.
     */
    override fun onFailure(e: Throwable) {
        val completer = second as Completer
        if (e is CancellationException) {
            Preconditions.checkState(null, completer.setException(OperationCancelledException("${third as String?} cancelled.", e)))
            return
        }
        completer.set(null)
    }

    /**
     * Removes the observer under the map's monitor. When the last one leaves, an ObserverTask
     * tagged 0 is posted to the main thread; it is the counterpart of the tag 1 task that
     * addObserver posts for the first observer.
     */
    override fun removeObserver(observer: Observer) {
        val observers = second as HashMap<Any?, Any?>
        synchronized(observers) {
            observers.remove(observer)
            if (observers.isEmpty()) {
                ExecutorProvider.mainThread().execute(ObserverTask(this, 0))
            }
            return
        }
    }

    /**
     * Result step for a login request. For code 103000 it reads or decrypts the result data,
     * copies the phone scrip and related fields into params and preferences, caches the scrip, and
     * then delivers the result, retries after a risk check, or reports a parse error. Any other
     * code is passed through to the callback, rewritten for login type 3.
     */
    override fun onResult(code: String?, desc: String?, json: JSONObject?) {
        val owner = third as MultiRoleEntry
        val params = first as ParamBundle
        val callback = second as MultiRoleEntry
        val context = owner.extra as Context
        // 103000 is the only code treated as success; every other value takes the pass-through
        // branch at the end.
        if ("103000" == code) {
            val resultData = json!!.optString("resultdata")
            // resultdata is decrypted with the aes_key and aes_iv kept raw in params; when it is
            // empty, the whole response JSON is parsed as is.
            val decoded = if (TextUtils.isEmpty(resultData)) json.toString()
            else SdkHelper.decryptAes(params.getRaw("aes_key"), resultData, params.getRaw("aes_iv"))
            var phoneScrip: String? = null
            var securityPhone: String? = null
            var operatorType: String? = null
            var result: JSONObject? = null
            var openId: String? = null
            // A JSON error leaves result null, which routes to the 102223 delivery below. Fields
            // read before the error keep their values and are still copied into params.
            try {
                result = JSONObject(decoded)
                phoneScrip = result.optString("phonescrip")
                securityPhone = result.optString("securityphone")
                operatorType = result.optString("operatortype")
                openId = result.optString("openId")
                // Logo fields are handled only for responses without a token. When imageUrl or
                // displayLogo is missing, both stored values are removed, so the stored pair
                // always matches the latest such response.
                if (!result.has("token")) {
                    val editor: EditorHolder
                    if (result.has("imageUrl") && result.has("displayLogo")) {
                        editor = SdkPrefs.editor()
                        editor.putValue("imageUrl", result.optString("imageUrl"))
                        editor.putValue("displayLogo", result.optString("displayLogo"))
                    } else {
                        editor = SdkPrefs.editor()
                        editor.removeValue("imageUrl")
                        editor.removeValue("displayLogo")
                    }
                    editor.commitValues()
                }
                // pcid is used as openId when openId is missing or empty.
                if (TextUtils.isEmpty(openId)) {
                    openId = result.optString("pcid")
                }
                SdkPrefs.flush()
                SdkHelper.updatePhoneInfo(securityPhone, operatorType)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            SdkHelper.logD("AuthnBusiness", "securityPhone  = $securityPhone")
            params.putString("openId", openId)
            params.putString("phonescrip", phoneScrip)
            params.putString("securityphone", securityPhone)
            if (!TextUtils.isEmpty(operatorType)) {
                params.putString("operatortype", operatorType)
            }
            if (result != null) {
                // The scrip is cached only outside the risk flow, and only with a non-empty scrip
                // and simKey and a lifetime above zero.
                if (!params.getBoolean("isRisk")) {
                    // scripExpiresIn is in seconds: 7200 gives lifeTimeMillis 7200000 and an
                    // expiry two hours from now.
                    val lifeTime = result.optString("scripExpiresIn", "0").toLong()
                    val simKey = params.getString("scripKey", "")
                    val scripType = params.getString("scripType", "")
                    if (!TextUtils.isEmpty(phoneScrip) && !TextUtils.isEmpty(simKey) && lifeTime > 0L) {
                        SdkHelper.logD("PhoneScripUtils", "save phone scrip simKey = $simKey")
                        SdkHelper.phoneScrip = phoneScrip
                        val now = System.currentTimeMillis()
                        val lifeTimeMillis = lifeTime * 1000L
                        SdkHelper.scripExpireTime = now + lifeTimeMillis
                        SdkHelper.logD("sLifeTime", "" + SdkHelper.scripExpireTime)
                        SdkHelper.simKey = simKey
                        SdkHelper.scripState = 1
                        // Scrips whose type is not operator keep their full lifetime and also
                        // start a background SdkTask with the context, scrip, phone and simKey.
                        // Operator scrips skip that task and are capped below.
                        if ("operator" != scripType) {
                            TaskRunner.execute(SdkTask(context, phoneScrip, securityPhone, simKey))
                        } else if (lifeTimeMillis > 3600000L) {
                            // Operator-issued scrips are cached for at most one hour.
                            SdkHelper.scripExpireTime = System.currentTimeMillis() + 3600000L
                        } else {
                            // Lifetimes up to 3600000 ms keep their own length; for example, 1800
                            // s expires 30 minutes from now.
                            SdkHelper.scripExpireTime = System.currentTimeMillis() + lifeTimeMillis
                        }
                    }
                }
                // Login type 3 reports success with the description true and an empty JSON object
                // instead of the result fields.
                if (params.getInt("logintype", 0) == 3) {
                    callback.deliver(code, "true", params, ResultJson.empty())
                } else if (params.getBoolean("isRisk")) {
                    params.putBoolean("isRisk", false)
                    params.putBoolean("isGotScrip", true)
                    owner.retry(params, callback)
                } else {
                    callback.deliver(code, desc, params, result)
                }
            } else {
                // A success code whose body could not be parsed is delivered as code 102223 with a
                // fixed description and a matching JSON.
                SdkHelper.logE("AuthnBusiness", "\u8fd4\u56de103000\uff0c\u4f46\u662f\u6570\u636e\u89e3\u6790\u51fa\u9519")
                val errorJson = ResultJson.withCode(102223.toString(), "\u6570\u636e\u89e3\u6790\u5f02\u5e38")
                callback.deliver(102223.toString(), "\u6570\u636e\u89e3\u6790\u5f02\u5e38", params, errorJson)
            }
        } else {
            // Non-success codes keep the server's JSON. Login type 3 instead gets a new object
            // holding only resultCode and desc, with the description true.
            if (params.getInt("logintype", 0) != 3) {
                callback.deliver(code, desc, params, json)
                return
            }
            val response = JSONObject()
            try {
                response.put("resultCode", code)
                response.put("desc", desc)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            callback.deliver(code, "true", params, response)
        }
    }

    /**
     * Provider method. Role 21 assembles an EventRuntime from new wall and uptime clocks plus the
     * scheduler, uploader and work initializer pulled from the three slot providers. Every other
     * role builds an UploadScheduler from a context, event store and scheduler config. Each call
     * builds new objects; nothing is cached.
     */
    override fun get(): Any {
        when (role) {
            21 -> {
                val wallClock = WallClock()
                val uptimeClock = UptimeClock()
                val scheduler = (first as InstanceProvider).get() as EventScheduler
                val uploader = (second as LazyProvider).get() as EventUploader
                val initializer = (third as MultiRoleHolder).get() as WorkInitializer
                return EventRuntime(wallClock, uptimeClock, scheduler, uploader, initializer)
            }

            else -> {
                val context = (first as ValueProvider).get() as Context
                val store = (second as ValueProvider).get() as EventStore
                val config = (third as ConnectionHelper).get() as SchedulerConfig
                return UploadScheduler(context, store, config)
            }
        }
    }

    /**
     * Role 1 serves the audio-player methods init, disposePlayer and disposeAllPlayers. Every
     * other role answers only getDeviceInfo, using first as the PackageManager, second as the
     * ActivityManager and third as the ContentResolver.
     */
    override fun onCall(call: CallInfo, result: CallResult) {
        when (role) {
            1 -> {
                val players = third as HashMap<Any?, Any?>
                when (call.method as String) {
                    "init" -> {
                        val id = call.argument("id") as String?
                        if (players.containsKey(id)) {
                            result.error("Platform player $id already exists", null, null)
                            return
                        }
                        // Optional arguments such as the effect list and configuration maps arrive
                        // as null when the caller omits them and are passed to the player
                        // unchanged.
                        val effects = call.argument("androidAudioEffects") as List<*>?
                        players[id] = AudioPlayer(
                            first as Context, second as Messenger, id,
                            call.argument("audioLoadConfiguration") as Map<*, *>?, effects,
                            call.argument("androidAudioOffloadPreferences") as Map<*, *>?,
                            call.argument("androidOffloadSchedulingEnabled") as Boolean?,
                            call.argument("useLazyPreparation") as Boolean?
                        )
                        result.success(null)
                    }

                    "disposePlayer" -> {
                        // An unknown id still succeeds with an empty map, so disposing the same
                        // player twice is answered the same way both times.
                        val id = call.argument("id") as String?
                        val player = players[id] as AudioPlayer?
                        if (player != null) {
                            player.dispose()
                            players.remove(id)
                        }
                        result.success(HashMap<Any?, Any?>())
                    }

                    "disposeAllPlayers" -> {
                        disposeAllPlayers()
                        result.success(HashMap<Any?, Any?>())
                    }

                    else -> result.notImplemented()
                }
                return
            }

            else -> {
                if ((call.method as String) == "getDeviceInfo") {
                    val map = HashMap<String, Any?>()
                    map["board"] = Build.BOARD
                    map["bootloader"] = Build.BOOTLOADER
                    val brand = Build.BRAND
                    map["brand"] = brand
                    val device = Build.DEVICE
                    map["device"] = device
                    map["display"] = Build.DISPLAY
                    val fingerprint = Build.FINGERPRINT
                    map["fingerprint"] = fingerprint
                    val hardware = Build.HARDWARE
                    map["hardware"] = hardware
                    map["host"] = Build.HOST
                    map["id"] = Build.ID
                    val manufacturer = Build.MANUFACTURER
                    map["manufacturer"] = manufacturer
                    val model = Build.MODEL
                    map["model"] = model
                    val product = Build.PRODUCT
                    map["product"] = product
                    // The device_name setting may be absent, in which case the name is reported as
                    // an empty string.
                    val deviceName = Settings.Global.getString(third as ContentResolver, "device_name")
                    map["name"] = deviceName ?: ""
                    map["supported32BitAbis"] = listOf(*Build.SUPPORTED_32_BIT_ABIS)
                    map["supported64BitAbis"] = listOf(*Build.SUPPORTED_64_BIT_ABIS)
                    map["supportedAbis"] = listOf(*Build.SUPPORTED_ABIS)
                    map["tags"] = Build.TAGS
                    map["type"] = Build.TYPE
                    // Build-property check: brand and device both starting with generic, or any
                    // one of the other markers, marks the device as not physical.
                    val isEmulator = (brand.startsWith("generic") && device.startsWith("generic")) ||
                        fingerprint.startsWith("generic") ||
                        fingerprint.startsWith("unknown") ||
                        hardware.contains("goldfish") ||
                        hardware.contains("ranchu") ||
                        model.contains("google_sdk") ||
                        model.contains("Emulator") ||
                        model.contains("Android SDK built for x86") ||
                        manufacturer.contains("Genymotion") ||
                        product.contains("sdk") || product.contains("vbox86p") ||
                        product.contains("emulator") || product.contains("simulator")
                    map["isPhysicalDevice"] = !isEmulator
                    val systemAvailableFeatures = (first as PackageManager).systemAvailableFeatures
                    // Features with a null name are dropped, so the list holds only strings.
                    map["systemFeatures"] = systemAvailableFeatures.filter { it.name != null }.map { it.name }
                    // StatFs on the data directory reports free and total space of that partition
                    // in bytes.
                    val stat = StatFs(Environment.getDataDirectory().path)
                    map["freeDiskSize"] = stat.freeBytes
                    map["totalDiskSize"] = stat.totalBytes
                    val version = HashMap<String, Any?>()
                    val sdkInt = Build.VERSION.SDK_INT
                    version["baseOS"] = Build.VERSION.BASE_OS
                    version["previewSdkInt"] = Build.VERSION.PREVIEW_SDK_INT
                    version["securityPatch"] = Build.VERSION.SECURITY_PATCH
                    version["codename"] = Build.VERSION.CODENAME
                    version["incremental"] = Build.VERSION.INCREMENTAL
                    version["release"] = Build.VERSION.RELEASE
                    version["sdkInt"] = sdkInt
                    map["version"] = version
                    val memoryInfo = ActivityManager.MemoryInfo()
                    (second as ActivityManager).getMemoryInfo(memoryInfo)
                    map["isLowRamDevice"] = memoryInfo.lowMemory
                    // Memory is converted from bytes to MiB by dividing by 1048576; for example,
                    // 4294967296 bytes becomes 4096.
                    map["physicalRamSize"] = memoryInfo.totalMem / 1048576L
                    map["availableRamSize"] = memoryInfo.availMem / 1048576L
                    result.success(map)
                } else {
                    result.notImplemented()
                }
                return
            }
        }
    }

    /**
     * Chained response callback created by intercept. When the request may proceed, it parses the
     * body as JSON, takes resultcode or else resultCode, records it, and passes code, desc and the
     * JSON to the next step in third. When the request may not proceed, the response is ignored.
     */
    override fun onResponse(response: HttpResult?) {
        if ((first as LoginRequest).shouldProceed()) {
            try {
                // A null response or body, or a body without either code field, throws inside the
                // try, so each ends as error 102223 through onError.
                val body = response!!.body as String?
                val json = JSONObject(body ?: "")
                val resultCode: String
                if (json.has("resultcode")) {
                    resultCode = json.getString("resultcode")
                } else {
                    resultCode = json.getString("resultCode")
                }
                SdkPrefs.trackResultCode(second as ParamBundle, resultCode)
                (third as RequestStep).onResult(resultCode, json.optString("desc"), json)
                return
            } catch (e: Exception) {
                e.printStackTrace()
                onError(SdkError.fromCode(102223))
                return
            }
        }
    }

    /**
     * Returns the adapted future of a CompleterTask tagged 8 that wraps this object.
     */
    override fun fetchData(): ListenableResult {
        return FutureAdapter.getFuture(CompleterTask(this, 8))
    }

    /**
     * Performs the HTTPS exchange for a request. It creates a role 6 holder that chains this step,
     * the request, params and callback, opens the connection (optionally routed to a cached IP),
     * sends the body for POST, reads the whole response, and hands either the response or an error
     * code to that holder. Nothing happens when first holds no ConnectionHelper, and a request
     * that may not proceed fails with 200025.
     */
    override fun intercept(request: LoginRequest, callback: ResponseCallback, params: ParamBundle) {
        if ((first as ConnectionHelper?) != null) {
            second = MultiRoleHolder(this, request, params, callback, 6)
            if (request.shouldProceed()) {
                val helper = first as ConnectionHelper
                val chained: ResponseCallback = second as MultiRoleHolder
                val headers = request.headers
                val address = request.url
                val type = request.type
                SdkHelper.logD("ConnectionInterceptor", "\u8bf7\u6c42\u5730\u5740: " + address)
                request.startTime = SystemClock.elapsedRealtime()
                // Collects the response text; it is logged after cleanup whether or not the
                // exchange succeeded.
                val builder = StringBuilder()
                // Stays -1 only if a Throwable that is not an Exception escapes; that Throwable is
                // rethrown after the error callback.
                var code = -1
                var connection: HttpsURLConnection? = null
                var input: InputStream? = null
                var output: OutputStream? = null
                var response: HttpResult? = null
                var fatal: Throwable? = null
                try {
                    try {
                        var url = URL(address)
                        val host = url.host
                        var routedByIp = false
                        // A cached remote IP replaces the host; the original host is then kept for SNI.
                        if (type is RemoteIpRequest || type is RemoteIpRetryRequest) {
                            val remoteIp = params.getString("remote_ip", "")
                            if (!TextUtils.isEmpty(remoteIp)) {
                                url = URL(address.replaceFirst(host.toRegex(), remoteIp))
                                headers.put("dnsParseResult", "0")
                                routedByIp = true
                            }
                        }
                        val opened: URLConnection
                        // When the request carries a network, the connection is opened on it;
                        // otherwise the process's current default network is used.
                        if (request.network != null) {
                            SdkHelper.logD("ConnectionInterceptor", "\u5f00\u59cbwifi\u4e0b\u53d6\u53f7" + url)
                            opened = request.network.openConnection(url)
                        } else {
                            SdkHelper.logD(
                                "ConnectionInterceptor",
                                "\u4f7f\u7528\u5f53\u524d\u7f51\u7edc\u73af\u5883\u53d1\u9001\u8bf7\u6c42" + url
                            )
                            opened = url.openConnection()
                        }
                        // The cast requires an https URL; a plain http address throws
                        // ClassCastException, which the catch below records as code 102102.
                        val https = opened as HttpsURLConnection
                        connection = https
                        if (headers != null) {
                            for (key in headers.keys as Set<String>) {
                                https.addRequestProperty(key, headers[key] as String?)
                            }
                        }
                        if (connection != null) {
                            if (type is RemoteIpRequest || type is RemoteIpRetryRequest) {
                                // When the URL holds an IP, the Host header is set back to the
                                // original name, a SniSocketFactory built from the connection,
                                // network and params is installed, and the hostname verifier is
                                // built with the original host.
                                if (routedByIp) {
                                    SdkHelper.logD("ConnectionInterceptor", "host = $host")
                                    https.setRequestProperty("Host", host)
                                    SdkHelper.logD("ConnectionInterceptor", "need sni handle")
                                    val network = request.network
                                    https.sslSocketFactory = SniSocketFactory(https, network, params)
                                    https.hostnameVerifier = HostVerifier(host)
                                } else {
                                    // Without IP routing, the helper supplies the socket factory
                                    // for the request type.
                                    https.sslSocketFactory = helper.createSocketFactory(type, params)
                                }
                            }
                        }
                        https.doInput = true
                        // Redirects are not followed, so 301 and 302 reach the status check below
                        // and are treated as responses.
                        https.instanceFollowRedirects = false
                        // Connect and read timeouts are 5000 ms each; a timeout surfaces as an
                        // exception and becomes code 102102.
                        https.connectTimeout = 5000
                        https.readTimeout = 5000
                        https.defaultUseCaches = false
                        val method = request.method
                        https.requestMethod = method
                        https.doOutput = true
                        // A ConnectedRequest connects before the body is written and gets
                        // onConnected with the params right after connecting.
                        if (request is ConnectedRequest) {
                            https.connect()
                            request.onConnected(params)
                        }
                        // Any method name ending in POST sends the request body encoded as UTF-8.
                        if (method.endsWith("POST")) {
                            val out = https.outputStream
                            output = out
                            out.write(request.body.toByteArray(charset("utf-8")))
                            out.flush()
                        }
                        // For a status of 400 or above, inputStream throws an IOException, so the
                        // catch replaces the status just read with 102102.
                        code = https.responseCode
                        val stream = https.inputStream
                        input = stream
                        val bytes = ByteArrayOutputStream()
                        val buffer = ByteArray(2048)
                        // Reads in 2048-byte chunks until read reports end of stream, then decodes
                        // everything at once as UTF-8, so multi-byte characters split across
                        // chunks stay intact.
                        while (true) {
                            val read = stream.read(buffer)
                            if (read <= 0) {
                                break
                            }
                            bytes.write(buffer, 0, read)
                        }
                        builder.append(bytes.toString("utf-8"))
                        val headerFields = https.headerFields
                        val body = builder.toString()
                        val result = HttpResult(0.toByte(), 5)
                        result.code = code
                        result.headers = headerFields
                        result.body = body
                        response = result
                    } catch (e: Exception) {
                        e.printStackTrace()
                        SdkHelper.logE("ConnectionInterceptor", "\u8bf7\u6c42\u5931\u8d25: " + address)
                        params.getTrace().errors.add(e)
                        // EOFException maps to 200050 and every other exception to 102102; the
                        // exception is also added to the trace's error list in params.
                        if (e is EOFException) {
                            code = 200050
                        } else {
                            code = 102102
                        }
                        // An unknown host on an IP-routed request stores the next IP from
                        // ConnectionHelper in remote_ip for the following attempt.
                        if (e is UnknownHostException && (type is RemoteIpRequest || type is RemoteIpRetryRequest)) {
                            params.putString("remote_ip", ConnectionHelper.nextIp())
                        }
                    }
                } catch (t: Throwable) {
                    // A non-Exception Throwable is held so that cleanup and the callback still run
                    // before it is rethrown.
                    fatal = t
                }
                // Streams and the connection are closed before the callback, on success and
                // failure alike.
                ConnectionHelper.closeQuietly(output)
                ConnectionHelper.closeQuietly(input)
                if (connection != null) {
                    connection.disconnect()
                }
                SdkHelper.logD("ConnectionInterceptor", "responseCode: $code")
                SdkHelper.logD(
                    "ConnectionInterceptor",
                    StringBuilder("responseResult: ")
                        .append(if (TextUtils.isEmpty(builder)) "" else builder.toString()).toString()
                )
                // Only 200, 301 and 302 count as responses; every other code, including the
                // exception codes above, goes to onError. Timing is recorded on both paths.
                if (code != 200 && code != 301 && code != 302) {
                    ConnectionHelper.recordTiming(request, params)
                    chained.onError(SdkError.fromCode(code))
                } else {
                    ConnectionHelper.recordTiming(request, params)
                    chained.onResponse(response)
                }
                if (fatal != null) {
                    throw fatal
                }
                return
            }
            // 200025 is reported when the request's shouldProceed check fails.
            callback.onError(SdkError.fromCode(200025))
        }
    }

    /**
     * Registers a DeferredTask tagged 9 to run on the direct executor when the completer's future
     * completes, publishes the completer through the scheduled future's reference, and returns a
     * label built from the callable. A completer without a future gets no listener.
     */
    override fun attach(completer: Completer): Any {
        val task = DeferredTask(this, 9)
        val executor = ExecutorProvider.direct()
        val future = completer.future
        if (future != null) {
            future.addListener(task, executor)
        }
        (third as ScheduledCallableFuture).completerRef.set(completer)
        return "HandlerScheduledFuture-" + (second as Callable<*>).toString()
    }

    /**
     * Adds the observer, or replaces its executor, under the map's monitor. The first observer
     * posts an ObserverTask tagged 1 to the main thread; any later one gets a TaskRunnable tagged
     * 21 run at once on its own executor.
     */
    override fun addObserver(executor: Executor, observer: Observer) {
        val observers = second as HashMap<Any?, Any?>
        synchronized(observers) {
            val empty = observers.isEmpty()
            observers[observer] = executor
            if (empty) {
                ExecutorProvider.mainThread().execute(ObserverTask(this, 1))
            } else {
                executor.execute(TaskRunnable(21, this, observer))
            }
            return
        }
    }

    /**
     * Error counterpart of onResponse. When the request may proceed, it records the error code and
     * forwards code, description and a JSON built from them to the next step; otherwise the error
     * is dropped.
     */
    override fun onError(error: SdkError) {
        if ((first as LoginRequest).shouldProceed()) {
            val params = second as ParamBundle
            val code = error.code
            val description = error.description
            SdkPrefs.trackResultCode(params, code.toString())
            val json = ResultJson.withCode(code.toString(), description)
            (third as RequestStep).onResult(code.toString(), description, json)
        }
    }

    /**
     * Builder finish: backendName and priority are required, while the extras in second may be
     * null. Missing names are appended in order; with neither set, the message is "Missing
     * required properties: backendName priority".
     */
    fun build(): EventContext {
        var missing: String
        if ((first as String?) == null) {
            missing = " backendName"
        } else {
            missing = ""
        }
        if ((third as EventPriority?) == null) {
            missing = missing + " priority"
        }
        if (!missing.isEmpty()) {
            throw IllegalStateException("Missing required properties:" + missing)
        }
        return EventContext(first as String, second as ByteArray?, third as EventPriority)
    }

    /**
     * The cast only checks that the result is a Surface or null. The future in first is then
     * propagated into the completer in second on the direct executor.
     */
    override fun onSuccess(result: Any?) {
        result as Surface?
        FutureUtils.propagate(true, first as ListenableResult, second as Completer, ExecutorProvider.direct())
    }

    /**
     * Forwards to the FlutterJNI in second, so only the role 22 accessibility instance can call
     * this.
     */
    fun dispatchSemanticsAction(virtualViewId: Int, action: io.flutter.view.AccessibilityBridge.Action) {
        (second as FlutterJNI).dispatchSemanticsAction(virtualViewId, action)
    }

    /**
     * Same as dispatchSemanticsAction, but also passes the serializable arguments to the JNI call.
     */
    fun dispatchSemanticsActionWithArgs(virtualViewId: Int, action: io.flutter.view.AccessibilityBridge.Action, args: Serializable?) {
        (second as FlutterJNI).dispatchSemanticsAction(virtualViewId, action, args)
    }

    /**
     * Disposes every player by iterating a copied list, so a dispose that edits the map does not
     * break the loop; the map is then cleared.
     */
    fun disposeAllPlayers() {
        val players = third as HashMap<Any?, Any?>
        val list = ArrayList(players.values)
        for (player in list) {
            (player as AudioPlayer).dispose()
        }
        players.clear()
    }

    /**
     * Writes the batch to the stream through a JsonWriterContext built from the encoder map in
     * first, the map in second and the ValueEncoder in third. The batch itself must have an
     * encoder registered under LogBatch's class.
     */
    @Throws(IOException::class)
    fun encode(batch: LogBatch, stream: ByteArrayOutputStream) {
        val encoders = first as HashMap<Any?, Any?>
        val context = JsonWriterContext(stream, encoders, second as HashMap<Any?, Any?>, third as ValueEncoder)
        // The lookup is by exact class, so an encoder registered only for a supertype is not found
        // and EncodeFailedException is thrown.
        val encoder: Encoder? = encoders[LogBatch::class.java] as ValueEncoder?
        if (encoder == null) {
            throw EncodeFailedException("No encoder for " + LogBatch::class.java.toString())
        }
        encoder.encode(batch, context)
    }

    /**
     * Roles 3 and 28 render name{v1, v2} from their linked list of values, starting after the head
     * node, with array values shown through deepToString. Other roles fall back to
     * Object.toString.
     */
    override fun toString(): String {
        when (role) {
            3 -> {
                val builder = StringBuilder(32)
                builder.append(first as String?)
                builder.append('{')
                var node = (second as MultiRoleEntry).extra as MultiRoleEntry?
                var separator = ""
                while (node != null) {
                    val value = node.value
                    builder.append(separator)
                    if (value != null && value.javaClass.isArray) {
                        // Wrapping the value in a one-element array and trimming the outer
                        // brackets prints array contents: an int array of 1 and 2 gives [[1, 2]],
                        // which is trimmed to [1, 2].
                        val text = Arrays.deepToString(arrayOf<Any?>(value))
                        builder.append(text, 1, text.length - 1)
                    } else {
                        builder.append(value)
                    }
                    node = node.extra as MultiRoleEntry?
                    separator = ", "
                }
                return builder.append('}').toString()
            }

            // Same rendering as role 3, walking the other list type through its a value field and
            // b next field.
            28 -> {
                val builder = StringBuilder(32)
                builder.append(first as String?)
                builder.append('{')
                var node = (second as com.google.android.gms.internal.play_billing.m_2).b
                var separator = ""
                while (node != null) {
                    val value = node.a
                    builder.append(separator)
                    if (value != null && value.javaClass.isArray) {
                        val text = Arrays.deepToString(arrayOf<Any?>(value))
                        builder.append(text, 1, text.length - 1)
                    } else {
                        builder.append(value)
                    }
                    node = node.b
                    separator = ", "
                }
                return builder.append('}').toString()
            }

            else -> return super.toString()
        }
    }

    /**
     * Returns the model stored under the key when it is an instance of the requested class.
     * Otherwise it creates one with the factory, stores it under the key, and calls clear() on any
     * model it displaces.
     */
    fun getViewModel(modelClass: Class<*>, key: String): androidx.lifecycle.ViewModel {
        val factory = second as androidx.lifecycle.ViewModelProvider.Factory
        val store = first as androidx.lifecycle.ViewModelStore
        val models = store.map
        val existing = models.get(key) as androidx.lifecycle.ViewModel?
        if (modelClass.isInstance(existing)) {
            // When the factory is a SavedStateViewModelFactory with a non-null lifecycle, the
            // existing model is passed to LegacySavedStateHandleController.attachHandleIfNeeded
            // together with that factory's savedStateRegistry and lifecycle before it is returned.
            val requeryFactory = if (factory is androidx.lifecycle.SavedStateViewModelFactory) factory else null
            if (requeryFactory != null) {
                val lifecycle = requeryFactory.lifecycle
                if (lifecycle != null) {
                    val registry = requeryFactory.savedStateRegistry
                    androidx.lifecycle.LegacySavedStateHandleController.attachHandleIfNeeded(existing, registry, lifecycle)
                }
            }
            return existing as androidx.lifecycle.ViewModel
        }
        // The key is added to a copy of the default extras, so each creation sees its own key
        // without changing the shared extras.
        val extras = ExtrasMap(third as Extras)
        extras.map.put(androidx.lifecycle.ViewModelProvider.NewInstanceFactory.VIEW_MODEL_KEY, key)
        var model: androidx.lifecycle.ViewModel
        // A factory that lacks the two-argument creation method throws AbstractMethodError, in
        // which case the one-argument method is used instead.
        try {
            model = factory.create(modelClass as Class<androidx.lifecycle.ViewModel>, extras)
        } catch (e: AbstractMethodError) {
            model = factory.create(modelClass as Class<androidx.lifecycle.ViewModel>)
        }
        val previous = models.put(key, model) as androidx.lifecycle.ViewModel?
        if (previous != null) {
            previous.clear()
        }
        return model
    }

    /**
     * Rejects an encoding outside the supported set in first, listing that set in the message.
     * Otherwise it builds a transport from the context in second, the given name, encoding and
     * transformer, and the runtime in third.
     */
    fun getTransport(name: String, encoding: EventEncoding, transformer: EventTransformer): EventTransport {
        val supported = first as Set<*>
        if (!supported.contains(encoding)) {
            throw IllegalArgumentException(
                String.format(
                    "%s is not supported byt this factory. Supported encodings are: %s.",
                    encoding, supported
                )
            )
        }
        return EventTransport(second as EventContext, name, encoding, transformer, third as EventRuntime)
    }

    /**
     * Entry point for key events. An event found in the redispatch set was sent back to the view
     * by this object, so it is removed and reported unhandled, letting the platform process it.
     * Otherwise every responder receives it with its own reply callback, all sharing one tracker,
     * and the event counts as handled for now. With no responders it is redispatched at once.
     */
    fun handleEvent(event: KeyEvent): Boolean {
        val responders = first as Array<KeyResponder>
        val redispatched = (second as HashSet<Any?>).remove(event)
        if (redispatched) {
            return false
        }
        if (responders.size > 0) {
            val tracker = EventResponseTracker(this, event)
            for (responder in responders) {
                // Each responder gets a new callback starting with handled false; all of them
                // point at the same tracker that collects the answers.
                val reply = KeyResultCallback(0)
                reply.tracker = tracker
                reply.handled = false
                responder.handleEvent(event, reply)
            }
            return true
        }
        redispatch(event)
        return true
    }

    /**
     * Gives an event no responder claimed first to text input, then to the view tree. When text
     * input is accepting text, an InputConnectionAdaptor gets the arrow-key, Enter and printable-character
     * handling below; any other connection just gets sendKeyEvent.
     */
    fun redispatch(event: KeyEvent) {
        val redispatched = second as HashSet<Any?>
        val view = third as HostView?
        if (view != null) {
            val textInput = view.textInput
            val acceptingText = textInput.mImm.isAcceptingText
            var handled = false
            if (acceptingText) {
                val inputConnection = textInput.lastInputConnection
                if (inputConnection != null) {
                    if (inputConnection is io.flutter.plugin.editing.InputConnectionAdaptor) {
                        val editable = inputConnection.mEditable
                        // Only key-down events (action 0) are handled here; key-up events stay
                        // unhandled and go to the view tree.
                        if (event.action == 0) {
                            // Key codes 21 and 22 are KeyEvent's DPAD left and right, and 19 and
                            // 20 are DPAD up and down; the shift state is passed along with each.
                            if (event.keyCode == 21) {
                                handled = inputConnection.handleHorizontalMovement(true, event.isShiftPressed)
                            } else if (event.keyCode == 22) {
                                handled = inputConnection.handleHorizontalMovement(false, event.isShiftPressed)
                            } else if (event.keyCode == 19) {
                                handled = inputConnection.handleVerticalMovement(true, event.isShiftPressed)
                            } else if (event.keyCode == 20) {
                                handled = inputConnection.handleVerticalMovement(false, event.isShiftPressed)
                            } else if ((event.keyCode == 66 || event.keyCode == 160)
                                && (inputConnection.mEditorInfo.inputType and 0x20000) == 0
                            ) {
                                // Enter on a single-line field runs the editor action instead of inserting text.
                                inputConnection.performEditorAction(inputConnection.mEditorInfo.imeOptions and 0xff)
                                handled = true
                            } else {
                                // A printable key replaces the selection with its character and
                                // puts the cursor after it. For example, selection 2 to 5 with key
                                // x deletes 2..5, inserts x at 2 and sets the cursor to 3. A
                                // unicodeChar of 0 or a missing selection leaves the event
                                // unhandled.
                                val selectionStart = Selection.getSelectionStart(editable)
                                val selectionEnd = Selection.getSelectionEnd(editable)
                                val unicodeChar = event.unicodeChar
                                if (selectionStart >= 0 && selectionEnd >= 0 && unicodeChar != 0) {
                                    val min = Math.min(selectionStart, selectionEnd)
                                    val max = Math.max(selectionStart, selectionEnd)
                                    // The batch edit groups the delete, insert and selection
                                    // change into one update for the connection.
                                    inputConnection.beginBatchEdit()
                                    if (min != max) {
                                        editable.delete(min, max)
                                    }
                                    editable.insert(min, unicodeChar.toChar().toString())
                                    val cursor = min + 1
                                    inputConnection.setSelection(cursor, cursor)
                                    inputConnection.endBatchEdit()
                                    handled = true
                                }
                            }
                        }
                    } else {
                        handled = inputConnection.sendKeyEvent(event)
                    }
                }
            }
            // Unhandled events are marked in the set before dispatch to the root view, so when
            // they come back through handleEvent they are removed there and passed on. If the mark
            // is still present afterwards, the event never got back to handleEvent, which is
            // logged as a warning.
            if (!handled) {
                redispatched.add(event)
                view.rootView.dispatchKeyEvent(event)
                if (redispatched.remove(event)) {
                    Log.w("KeyboardManager", "A redispatched key event was consumed before reaching KeyboardManager")
                }
            }
        }
    }

    /**
     * Records the activity's new window layout under the lock and notifies only the listeners
     * registered for that activity; an unchanged layout returns without notifying. Listeners run
     * after the lock is released, and iterating the CopyOnWriteArrayList walks a snapshot, so
     * listeners added or removed meanwhile do not disturb the loop.
     */
    fun onLayoutChanged(activity: Activity, layout: WindowLayout) {
        val layouts = third as WeakHashMap<Any?, Any?>
        val lock = second as ReentrantLock
        lock.lock()
        try {
            // The comparison uses equals, so an equal but distinct layout object also counts as
            // unchanged.
            if (layout == (layouts[activity] as WindowLayout?)) {
                return
            }
            layouts.put(activity, layout)
        } finally {
            lock.unlock()
        }
        val registry = (first as EditorHolder).target as LayoutListenerRegistry
        for (listener in registry.listeners as CopyOnWriteArrayList<LayoutListener>) {
            if (listener.activity != activity) {
                continue
            }
            // lastInfo keeps the layout most recently delivered to this listener, and it is set
            // before the callback runs.
            listener.lastInfo = layout
            listener.callback.accept(layout)
        }
    }
}
