/*
 * The preferences plugin (channel plugins.flutter.io/shared_preferences_android): holds the app
 * context; set* calls save through the store helpers and get* read the same store back. String
 * lists are kept as JSON behind LIST_PREFIX + "!" and read back as a StringListResult; lists in the
 * old serialized form are read through SafeObjectInputStream.
 */
package app.storage.tasks

import android.content.Context
import android.content.SharedPreferences
import android.util.Base64
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import kotlinx.coroutines.runBlocking
import org.json.JSONArray
import preferences.PreferenceKey
import preferences.StoreBlock
import java.io.ByteArrayInputStream
import androidx.datastore.preferences.core.MutablePreferences

/**
 * Serves the shared-preferences channel. Writes go through the suspend helpers, and reads go
 * straight to the SharedPreferences of the same store.
 */
class StorageHost : FlutterPlugin, MethodChannel.MethodCallHandler {
    /**
     * Set in onAttachedToEngine. Reading it before attach throws, because it is lateinit.
     */
    lateinit var context: Context
    private var channel: MethodChannel? = null

    override fun onAttachedToEngine(binding: tuples.SixParts) {
        context = binding.a as Context
        channel = MethodChannel(binding.c as BinaryMessenger, CHANNEL).also { it.setMethodCallHandler(this) }
    }

    override fun onDetachedFromEngine(binding: tuples.SixParts) {
        // Clearing the handler stops later calls from reaching this instance after detach.
        channel?.setMethodCallHandler(null)
        channel = null
    }

    /** Saves a string (or an encoded list) under key in the store. */
    suspend fun storeString(key: String, value: String) {
        // Wraps the write in a StoreBlock so that execute runs it while holding the lock on
        // Store.class and commits it at once. The value is written under a PreferenceKey made from
        // key.
        StoreFactory.storeFor(context).execute(StoreBlock({ prefs, _ -> (prefs as MutablePreferences).set(PreferenceKey(key), value); Unit }, null))
    }

    /**
     * This is a getter, so each read builds a new Store for the context and reads its
     * SharedPreferences; nothing is cached here.
     */
    private val prefs: SharedPreferences get() = StoreFactory.storeFor(context).prefs

    override fun onMethodCall(call: MethodCall, result: MethodChannel.IncomingCallResult) {
        // Null when the call has no key. The set* methods and getStringList dereference it with
        // !!, so a missing key throws there; the other lookups use it as is.
        val key = call.argument("key") as String?
        runBlocking {
            when (call.method) {
                "setBool" -> { saveBooleanSuspend(key!!, call.argument("value") as Boolean); result.success(true) }
                "setInt" -> { saveLongSuspend(key!!, (call.argument("value") as Number).toLong()); result.success(true) }
                "setDouble" -> { saveDoubleSuspend(key!!, (call.argument("value") as Number).toDouble()); result.success(true) }
                "setString" -> { updateStringSuspend(key!!, call.argument("value") as String); result.success(true) }
                "setStringList" -> {
                    // A list is stored as one string: LIST_PREFIX, then "!", then the JSON array
                    // text. For example, ["a","b"] is stored as LIST_PREFIX + "!" +
                    // "[\"a\",\"b\"]".
                    updateStringSuspend(key!!, LIST_PREFIX + "!" + JSONArray(call.argument("value") as List<*>).toString())
                    result.success(true)
                }
                "getBool" -> result.success(prefs.all[key] as? Boolean)
                "getInt" -> result.success((prefs.all[key] as? Number)?.toLong())
                "getDouble" -> result.success(readDouble(prefs.all[key]))
                "getString" -> result.success((prefs.all[key] as? String)?.takeUnless { it.startsWith(LIST_PREFIX) || it.startsWith(MutablePreferences.DOUBLE_PREFIX) })
                "getStringList" -> result.success(stringList(key!!)?.let { mapOf("jsonEncodedValue" to it.jsonEncodedValue, "type" to it.type.name) })
                "getPlatformEncodedStringList" -> result.success(platformList(prefs.getString(key, null)))
                "getAll" -> result.success(all(call.argument("allowList") as List<*>?))
                "remove" -> result.success(prefs.edit().remove(key).commit())
                "clear" -> {
                    // Without an allow list every key is removed; with one, only the keys it
                    // contains are removed.
                    val allow = call.argument("allowList") as List<*>?
                    val editor = prefs.edit()
                    // Keys come from the map returned by prefs.all, read before any removal, and
                    // all removals land in one commit.
                    prefs.all.keys.filter { allow == null || it in allow }.forEach { editor.remove(it) }
                    // Replies with commit's boolean, so a failed write reports false rather than
                    // an error.
                    result.success(editor.commit())
                }
                else -> result.notImplemented()
            }
        }
    }

    /** The list stored under key, as the plugin's Dart side expects it; null when key holds no string. */
    fun stringList(key: String): StringListResult? {
        // A missing key or a non-string value gives null.
        val s = prefs.all[key] as? String ?: return null
        // Order matters here. The "!" form also starts with LIST_PREFIX, so it must be tested
        // first, or JSON lists would be reported as PLATFORM_ENCODED.
        return when {
            // Drops LIST_PREFIX.length + 1 characters (the prefix and the "!"), leaving only the
            // JSON text.
            s.startsWith("$LIST_PREFIX!") -> StringListResult(s.substring(LIST_PREFIX.length + 1), ResultType.JSON_ENCODED)
            // Lists in the old form are not decoded here: only the type is returned, and the value
            // is left to getPlatformEncodedStringList.
            s.startsWith(LIST_PREFIX) -> StringListResult(null, ResultType.PLATFORM_ENCODED)
            else -> StringListResult(null, ResultType.UNEXPECTED_STRING)
        }
    }

    /**
     * Unlike getString and getStringList, this decodes tagged strings into values: doubles, JSON
     * lists and old-form lists. All other values pass through unchanged.
     */
    private fun all(allow: List<*>?): Map<String, Any?> = prefs.all.filterKeys { allow == null || it in allow }.mapValues { (k, v) ->
        when {
            v is String && v.startsWith(MutablePreferences.DOUBLE_PREFIX) -> readDouble(v)
            // A JSON list becomes a List of its elements, each read by index with getString.
            v is String && v.startsWith("$LIST_PREFIX!") -> JSONArray(v.substring(LIST_PREFIX.length + 1)).let { a -> List(a.length()) { a.getString(it) } }
            v is String && v.startsWith(LIST_PREFIX) -> platformList(v)
            else -> v
        }
    }

    companion object {
        const val CHANNEL = "plugins.flutter.io/shared_preferences_android"
        /**
         * Marker that tags stored list strings. It is only compared by prefix, never decoded here.
         */
        const val LIST_PREFIX = "VGhpcyBpcyB0aGUgcHJlZml4IGZvciBhIGxpc3Qu"

        fun readDouble(v: Any?): Double? = (v as? String)?.takeIf { it.startsWith(MutablePreferences.DOUBLE_PREFIX) }
            ?.substring(MutablePreferences.DOUBLE_PREFIX.length)?.toDouble()

        /** Decodes a list in the old form (prefix + base64 of a serialized list) allowing only strings. */
        fun platformList(s: String?): List<*>? {
            // Rejects null, untagged strings and the JSON "!" form, so only the old base64 form
            // reaches the decoder.
            if (s == null || !s.startsWith(LIST_PREFIX) || s.startsWith("$LIST_PREFIX!")) return null
            // Decodes everything after the prefix as base64; malformed text makes Base64.decode
            // throw IllegalArgumentException.
            val bytes = Base64.decode(s.substring(LIST_PREFIX.length), Base64.DEFAULT)
            // use closes the stream even when readObject throws. The result is cast to List, so an
            // object that is not a list throws ClassCastException.
            return SafeObjectInputStream(ByteArrayInputStream(bytes)).use { it.readObject() as List<*> }
        }
    }
}
