/*
 * Serves the growth channel's method calls for three opt-in features: analytics through Umeng,
 * push through JPush, and verification login through JVerification. All flags are static, so every
 * instance shares them, and h reads them to decide whether a call touches an SDK or only replies.
 * Analytics and push each initialize their SDK once behind a guard flag, and disabling analytics
 * cannot be undone within the process. recordPushOpen stores push opens in the growth_push_opens
 * preferences, keyed by message id with a millisecond timestamp, and push.pending and push.ack
 * drain them. Verification gives a single ResultDispatcher to a watchdog, the init callback and
 * the failure path.
 */
package growth.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import app.shim.TaskRunnable;

import cn.jiguang.api.utils.JCollectionAuth;
import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.JVerifyCollectControl;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.data.JPushCollectControl;

import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.activity.ActivityAware;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import sorting.EntryComparator;

public class GrowthPlugin implements FlutterPlugin, MethodChannel.MethodCallHandler, ActivityAware {
  // Eventos permitidos via analytics.event; el resto se descarta.
  public static final HashSet<String> allowedEvents = new HashSet<>(Arrays.asList("learning_complete", "engagement", "session_start", "push_open"));

  /**
   * Holds the page opened by the last accepted analytics.page. Each path that ends a page resets
   * this to null, so onPageEnd is sent at most once per page.
   */
  public static String currentPage;
  public static boolean analyticsEnabled = false;
  /**
   * Set when analytics.disable runs while analytics is on. From then on analytics.enable answers
   * "restart_required", and this class never clears the flag.
   */
  public static boolean analyticsRestartRequired = false;
  public static boolean umengInitialized = false;
  public static boolean pushEnabled = false;
  public static boolean pushInitialized = false;
  /**
   * Set by startVerification and never reset in this class. Later verify.login calls are therefore
   * refused, and push.disable keeps the collection auth granted.
   */
  public static boolean verifyStarted = false;

  // Handler del hilo principal para entregar los resultados de verificacion.
  public static final Handler mainHandler = new Handler(Looper.getMainLooper());
  /**
   * Holds the channel of the instance that last ran push.enable. f clears it only when that same
   * instance detaches, so a newer instance's channel is kept.
   */
  public static MethodChannel pushClient;

  public MethodChannel channel;
  public Context context;
  public Activity activity;

  @Override
  public final void onAttachedToEngine(tuples.SixParts binding) {
    // Keeps the context used by every SDK call and builds the channel named com.gungua/growth;
    // onDetachedFromEngine later passes null to this same channel's setMethodCallHandler.
    context = (Context) binding.a;
    channel = new MethodChannel((BinaryMessenger) binding.c, "com.gungua/growth");
    channel.setMethodCallHandler(this);
  }

  @Override
  public final void onAttachedToActivity(ActivityPluginBinding binding) { activity = binding.getActivity(); }
  @Override
  public final void onDetachedFromActivityForConfigChanges() { activity = null; }
  @Override
  public final void onReattachedToActivityForConfigChanges(ActivityPluginBinding binding) { activity = binding.getActivity(); }
  @Override
  public final void onDetachedFromActivity() { activity = null; }

  @Override
  public final void onDetachedFromEngine(tuples.SixParts binding) {
    channel.setMethodCallHandler(null);
    if (pushClient == channel) pushClient = null;
  }

  @Override
  public final void onMethodCall(MethodCall call, MethodChannel.IncomingCallResult result) {
    try {
      // A null method name makes this switch throw. The catch below turns that into the
      // sdk_unavailable error, as it does for failed argument casts.
      switch (call.method) {
      case "analytics.enable":
        // This is checked before the init guard, so after a disable even an already-initialized
        // SDK is not switched back on.
        if (analyticsRestartRequired) { result.success("restart_required"); return; }
        // La guarda umengInitialized evita repetir el preInit/init del SDK.
        if (!umengInitialized) {
          UMConfigure.setLogEnabled(false);
          UMConfigure.enableImeiCollection(false);
          UMConfigure.enableImsiCollection(false);
          UMConfigure.enableIccidCollection(false);
          UMConfigure.enableWiFiMacCollection(false);
          UMConfigure.enableAplCollection(false);
          UMConfigure.enableInstallReferrerCollection(false);
          UMConfigure.enablePi(false);
          UMConfigure.enablePo(false);
          MobclickAgent.setCatchUncaughtExceptions(false);
          MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.MANUAL);
          // Every collection switch above is applied before preInit runs; the same key and channel
          // values feed both preInit and init.
          String k = (String) call.argument("app_key");
          String c = (String) call.argument("channel");
          UMConfigure.preInit(context, k, c);
          UMConfigure.submitPolicyGrantResult(context, true);
          UMConfigure.init(context, k, c, 1, null);
          umengInitialized = true;
        }
        analyticsEnabled = true;
        result.success("enabled");
        break;
      case "analytics.disable":
        // Cierra la pagina y el perfil abiertos y desactiva la analitica; volver a
        // activarla requiere reiniciar.
        if (analyticsEnabled) {
          if (currentPage != null) { MobclickAgent.onPageEnd(currentPage); currentPage = null; }
          MobclickAgent.onProfileSignOff();
          MobclickAgent.disable();
          UMConfigure.submitPolicyGrantResult(context, false);
          analyticsRestartRequired = true;
        }
        // Cleared even when analytics was already off, so repeated disables just reply null.
        analyticsEnabled = false;
        result.success(null);
        break;
      case "analytics.identity":
        if (analyticsEnabled) {
          // The profile is signed off before the id is checked, so a missing or invalid id leaves
          // no one signed in. A valid id is u_ plus 40 lowercase hex digits, 42 characters in all.
          if (currentPage != null) { MobclickAgent.onPageEnd(currentPage); currentPage = null; }
          MobclickAgent.onProfileSignOff();
          String id = (String) call.argument("id");
          if (id != null && id.matches("u_[a-f0-9]{40}")) {
            MobclickAgent.onProfileSignIn(id);
          }
        }
        result.success(null);
        break;
      case "analytics.page":
        if (analyticsEnabled) {
          // The open page ends before the new name is checked, so a name like "Home" closes the
          // page without opening another. Valid names are 1 to 64 characters from a-z, 0-9 and
          // underscore.
          if (currentPage != null) { MobclickAgent.onPageEnd(currentPage); currentPage = null; }
          String page = (String) call.argument("name");
          if (page != null && page.matches("[a-z0-9_]{1,64}")) {
            currentPage = page;
            MobclickAgent.onPageStart(page);
          }
        }
        result.success(null);
        break;
      case "analytics.event":
        {
          String eventId = (String) call.argument("name");
          // A null or unlisted name fails contains and the event is dropped, but the call is still
          // answered.
          if (analyticsEnabled && allowedEvents.contains(eventId)) {
            Map<String, Object> acts = (Map<String, Object>) call.argument("attributes");
            // Missing attributes become an empty map, so an allowed event is still recorded.
            if (acts == null) { acts = new HashMap<>(); }
            MobclickAgent.onEventObject(context, eventId, acts);
          }
          result.success(null);
          break;
        }
      case "verify.login":
        startVerification(result);
        break;
      case "verify.cancel":
        JVerificationInterface.dismissLoginAuthActivity();
        result.success(null);
        break;
      case "push.enable":
        {
          // Taken on every enable, so the most recent enabling instance owns pushClient.
          pushClient = channel;
          JPushInterface.setDebugMode(false);
          JPushCollectControl jpushCollect = new JPushCollectControl.Builder().imsi(false).imei(false).mac(false).wifi(false).bssid(false).ssid(false).cell(false).build();
          JPushInterface.setCollectControl(context, jpushCollect);
          JPushInterface.setSmartPushEnable(context, false);
          JPushInterface.setDataInsightsEnable(context, false);
          JPushInterface.setGeofenceEnable(context, false);
          JPushInterface.setLinkMergeEnable(context, false);
          JCollectionAuth.setAuth(context, true);
          // init runs once per process, but resumePush runs on every enable, so a later enable
          // restarts push after push.disable stopped it.
          if (!pushInitialized) {
            JPushInterface.init(context);
            pushInitialized = true;
          }
          JPushInterface.resumePush(context);
          pushEnabled = true;
          result.success(JPushInterface.getRegistrationID(context));
          break;
        }
      case "push.registration":
        // While push is off, an empty string is returned instead of the registration id.
        result.success(pushEnabled ? JPushInterface.getRegistrationID(context) : "");
        break;
      case "push.pending":
        {
          SharedPreferences prefs = context.getSharedPreferences("growth_push_opens", Context.MODE_PRIVATE);
          ArrayList<String> pending = new ArrayList<>();
          for (Map.Entry<String, ?> entry : prefs.getAll().entrySet()) {
            // 604800000 ms is 7 * 24 * 3600 * 1000, seven days. Fresh Long entries are kept until
            // ten are collected. With twelve fresh entries, the two reached last in getAll order
            // are deleted, along with stale and non-Long ones.
            if (entry.getValue() instanceof Long && (long) entry.getValue() > System.currentTimeMillis() - 604800000L && pending.size() < 10) {
              pending.add(entry.getKey());
            } else {
              // Pruning runs even while push is off, though the list is then not returned.
              prefs.edit().remove(entry.getKey()).apply();
            }
          }
          result.success(pushEnabled ? pending : new ArrayList<String>());
          break;
        }
      case "push.ack":
        {
          String id = (String) call.argument("id");
          // A null id is skipped, and an unknown id makes remove a no-op.
          if (id != null) context.getSharedPreferences("growth_push_opens", Context.MODE_PRIVATE).edit().remove(id).apply();
          result.success(null);
          break;
        }
      case "push.disable":
        // stopPush and clearAllNotifications are skipped when init never ran.
        if (pushInitialized) {
          JPushInterface.stopPush(context);
          JPushInterface.clearAllNotifications(context);
        }
        pushEnabled = false;
        // La autorizacion solo se retira si no se ha iniciado una verificacion.
        if (pushInitialized && !verifyStarted) {
          JCollectionAuth.setAuth(context, false);
        }
        result.success(null);
        break;
      default:
        result.notImplemented();
      }
    } catch (Exception err) {
      // Any failure in the switch, whatever its cause, reaches the caller as code sdk_unavailable
      // with one fixed message.
      result.error("sdk_unavailable", "\u670d\u52a1\u6682\u4e0d\u53ef\u7528", null);
    }
  }


  // Registra la apertura de una notificacion push cuyo id tiene formato UUID (36
  // caracteres). Antes de anadirla borra las entradas que no son Long, las de mas de 7
  // dias y todas salvo las 9 ultimas segun el orden del comparador.
  public static void recordPushOpen(Context ctx, String msgId) {
    // Any 36 characters drawn from hex digits and hyphens pass this check. A null or other id
    // returns without touching storage.
    if (msgId == null || !msgId.matches("[0-9a-fA-F-]{36}")) return;
    SharedPreferences prefs = ctx.getSharedPreferences("growth_push_opens", Context.MODE_PRIVATE);
    final long retentionMs = 604800000L;
    ArrayList<Map.Entry<String, ?>> valid = new ArrayList<>(prefs.getAll().entrySet());
    valid.sort(new EntryComparator(6));
    SharedPreferences.Editor edit = prefs.edit();
    for (int i = 0; i < valid.size(); i++) {
      Map.Entry<String, ?> entry = valid.get(i);
      // Each sorted index is removed if its value is not a Long, is older than seven days, or
      // falls below size - 9. With 12 entries, indices 0 to 2 go, leaving at most 9, so the new
      // entry makes 10.
      if (!(entry.getValue() instanceof Long) || (Long) entry.getValue() < System.currentTimeMillis() - retentionMs || i < valid.size() - 9) {
        edit.remove(entry.getKey());
      }
    }
    // The removals and the new timestamp are written together in one synchronous commit.
    edit.putLong(msgId, System.currentTimeMillis()).commit();
  }

  /**
   * Starts at most one verification. A refused attempt gets the unavailable error at once and
   * schedules nothing.
   */
  public final void startVerification(MethodChannel.IncomingCallResult result) {
    if (verifyStarted || activity == null) {
      result.error("unavailable", "\u8bf7\u7a0d\u540e\u91cd\u8bd5", null);
      return;
    }
    // Set before the watchdog and init, so a second verify.login arriving meanwhile is refused.
    verifyStarted = true;
    // One flag is shared by the watchdog, the init callback and the catch path, all of which
    // report through this same dispatcher.
    AtomicBoolean done = new AtomicBoolean(false);
    ResultDispatcher dispatcher = new ResultDispatcher(this, done, result);

    // El timeout de 120s es una red de seguridad: si el callback del SDK nunca llega,
    // el dispatcher responde por si solo.
    TaskRunnable watchdog = new TaskRunnable(dispatcher, 17);
    // 120000 ms is 120 seconds. The watchdog is posted before any SDK call, so it is still pending
    // even when setup throws.
    mainHandler.postDelayed(watchdog, 120000L);

    try {
      JVerificationInterface.setDebugMode(false);
      JVerificationInterface.setSecureControl(context, false);
      JVerifyCollectControl verifyCollect = new JVerifyCollectControl.Builder().cell(false).imei(false).imsi(false).mac(false).build();
      JVerificationInterface.setCollectControl(context, verifyCollect);
      JCollectionAuth.setAuth(context, true);
      // 10000 is the init timeout argument in milliseconds; the callback receives this plugin, the
      // done flag and the dispatcher.
      JVerificationInterface.init(context, 10000, new callbacks.VerifyInitCallback(this, done, dispatcher, 6));
    } catch (Exception err) {
      // A setup failure reports sdk_unavailable with no token through the same dispatcher as an
      // SDK result.
      dispatcher.accept(null, "sdk_unavailable");
    }
  }

}
