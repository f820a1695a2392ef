/*
 * Routes calls from several callback interfaces to a single class, where the int kind picks the
 * behaviour and the target object is what each method casts and works on. accept, onFrame,
 * onMethodCall and release branch on kind, while the other methods assume one fixed target type. A
 * bridge-call handler sits here too: one branch turns tap and swipe requests into timed touch
 * steps on the visible input view, and the other checks town commands and passes them to the game
 * engine, to the embedded town activity, or to the main activity's player listener. Each branch
 * answers through the MessageSink it was given.
 */
package app.velrinix.bridge;

import android.app.Activity;
import android.os.SystemClock;
import android.view.View;

import app.valtaza.callbacks.CallbackAdapter;
import app.valtaza.callbacks.Gesture;
import app.valtaza.callbacks.GestureAnimator;
import app.valtaza.callbacks.TownInputController;

import app.shim.PendingResult;
import app.shim.ResultForwarder;

import audio.AudioClip;

import billing.BillingResult;
import billing.Product;

import calls.CallInfo;

import camerax.setup.BillingConverter;
import camerax.setup.ExecutorProvider;

import channels.ReplyBuffer;
import channels.TouchTracker;

import choice.PurchaseData;

import closeables.Closeable2;

import kotlin.collections.CollectionsKt;



import com.google.android.gms.tasks.Task;
import com.gungua.english.ValtaZaActivity;
import com.gungua.english.MainActivity;
import com.unity3d.player.UnityPlayer;

import events.PetRequest;
import events.ResponseSink;
import events.SceneState;

import executors.CallbackExecutor;

import frames.FrameInfo;
import frames.ValueSink;

import futures.Dispatchable;
import futures.Releasable;
import futures.Token;

import game.Config;
import game.GameState;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.regex.Pattern;

import jobs.Job;

import kotlin.jvm.internal.Intrinsics;

import lifecycle.LifecycleCallback;

import listeners.Attachable;
import listeners.FrameListener;

import mapping.IdMapper;

import media.PlayerHolder;
import media.StreamListener;

import messaging.CallHandler;
import messaging.Codec;

import org.json.JSONObject;

import purchases.BillingChannel;
import purchases.CancelResult;
import purchases.ErrorResult;
import purchases.ForwardCallback;
import purchases.ProductInfo;
import purchases.ProductType;
import purchases.ProductsResult;
import purchases.PurchaseUpdate;
import purchases.ResultSender;

import replies.MessageSink;

import resources.Resource;

import results.ResultCallback;

import runnables.ReleaseTask;

import scheduling.Scheduler;

import session.Callback;
import session.Registry;

import sources.Source;

import state.StateSink;
import state.Subscription;

import strings.StringFormat;

import kotlin.text.StringsKt;

import views.InputView;

import workers.Worker;

/**
 * Shared implementation of several small callbacks; {@code kind} selects which one a given instance performs.
 */
public final class MultiCallback implements ValueSink, StateSink, Releasable, Attachable, FrameListener, CallHandler, LifecycleCallback, ResultCallback {
   /**
    * Selects which behaviour the switch-based methods run. Values with no case fall through to a
    * no-op in accept, to the repeating schedule in onFrame, to the town command handler in
    * onMethodCall and to the worker release in release.
    */
   public final int kind;
   /**
    * The object every method casts and acts on. Its expected type depends on kind and on which
    * method is called, so a mismatched pairing fails with a ClassCastException.
    */
   public final Object target;

   /**
    * The general constructor. Only kind and target are kept.
    */
   public MultiCallback(int kind, Object owner, Object target) {
      this.kind = kind;
      this.target = target;
   }

   /**
    * Applies target to the incoming object. Kinds 0 and 1 send the target to a ResponseSink, and
    * kinds 5 to 7 write into a GameState.
    */
   @Override
   public void accept(Object obj) {
      Object value = this.target;
      switch (this.kind) {
         case 0:
            ((ResponseSink) obj).sendRequest((PetRequest) value);
            return;
         case 1:
            ((ResponseSink) obj).sendAll((List) value);
            return;
         case 5: {
            GameState gameState = (GameState) obj;
            SceneState sceneState = (SceneState) value;
            gameState.scene = sceneState;
            return;
         }
         // Adds the delta to the current offsets rather than replacing them. For example, offsetX
         // 10 with dx -3 becomes 7.
         case 6: {
            GameState gameState = (GameState) obj;
            Delta delta = (Delta) value;
            gameState.offsetX += delta.dx;
            gameState.offsetY += delta.dy;
            return;
         }
         case 7: {
            GameState gameState = (GameState) obj;
            AudioClip audioClip = (AudioClip) value;
            gameState.audioClip = audioClip.path;
            return;
         }
         // Any other kind leaves obj untouched.
         default:
            return;
      }
   }

   /**
    * Converts the incoming value to Long before the lookup, so the argument must be a Long, or
    * null if lookup accepts it.
    */
   @Override
   public Object apply(Object id) {
      return ((IdMapper) this.target).lookup((Long) id);
   }

   /**
    * Stores the subscription on the player holder and replaces any earlier one.
    */
   @Override
   public void attach(Subscription subscription) {
      ((PlayerHolder) this.target).subscription = subscription;
   }

   /**
    * Both branches pass the frame time, the frame info and the job's handle. Kind 24 uses
    * Scheduler.schedule, and every other kind uses scheduleRepeat.
    */
   @Override
   public void onFrame(long frameTimeNanos, FrameInfo info) {
      switch (this.kind) {
         case 24:
            Scheduler.schedule(frameTimeNanos, info, ((Job) this.target).handle);
            break;
         default:
            Scheduler.scheduleRepeat(frameTimeNanos, info, ((Job) this.target).handle);
      }
   }

   /**
    * Converts the billing result and sends it to the pending result held in target.
    */
   public void replyResult(BillingResult output) {
      ResultSender.send(BillingConverter.toResult(output), (PendingResult) this.target);
   }

   /**
    * Wraps the converted result in an ErrorResult with an empty message before sending.
    */
   public void replyWithFailure(BillingResult e) {
      ErrorResult result = new ErrorResult(BillingConverter.toResult(e), "");
      ResultSender.send(result, (PendingResult) this.target);
   }

   /**
    * Same as the failure reply, but wrapped in a CancelResult.
    */
   public void replyWithCancel(BillingResult e) {
      CancelResult result = new CancelResult(BillingConverter.toResult(e), "");
      ResultSender.send(result, (PendingResult) this.target);
   }

   /**
    * Converts both the status and the product list, and sends them together in one ProductsResult.
    */
   public void replyWithProducts(BillingResult billingResult, List products) {
      ProductsResult result = new ProductsResult(BillingConverter.toResult(billingResult), BillingConverter.toProducts(products));
      ResultSender.send(result, (PendingResult) this.target);
   }

   /**
    * Handles a bridge call and must answer through result on every path. Kind 21 drives simulated
    * touches, and every other kind handles town commands.
    */
   @Override
   public void onMethodCall(CallInfo call, MessageSink result) throws IOException {
      switch (this.kind) {
         case 21: {
            ui.TouchTracker touchTracker = (ui.TouchTracker) this.target;
            Intrinsics.checkNotNullParameter(call, "call");
            String method = call.method;
            // Only "cancel" and "input" are recognised. Any other method gets notImplemented.
            if (Intrinsics.areEqual(method, "cancel")) {
               touchTracker.cancel();
               result.success(null);
            } else if (Intrinsics.areEqual(method, "input")) {
               // Arguments are read leniently. A missing map, a wrong type or a missing key gives
               // null, and the checks below turn that into an error.
               Object arg = call.arguments;
               Map args = arg instanceof Map ? (Map) arg : null;
               Object kindValue = args != null ? args.get("kind") : null;
               String kind = kindValue instanceof String ? (String) kindValue : null;
               Object value = args != null ? args.get("x") : null;
               Number n = value instanceof Number ? (Number) value : null;
               Float startX = n != null ? Float.valueOf(n.floatValue()) : null;
               value = args != null ? args.get("y") : null;
               n = value instanceof Number ? (Number) value : null;
               Float startY = n != null ? Float.valueOf(n.floatValue()) : null;
               // The end point falls back to the start point when it is not given.
               value = args != null ? args.get("endX") : null;
               n = value instanceof Number ? (Number) value : null;
               Float endX = n != null ? Float.valueOf(n.floatValue()) : startX;
               value = args != null ? args.get("endY") : null;
               n = value instanceof Number ? (Number) value : null;
               Float endY = n != null ? Float.valueOf(n.floatValue()) : startY;
               // The input view is searched for in the activity's decor view on each call, so it
               // reflects the current layout.
               Activity activity = touchTracker.activity;
               View decorView = activity.getWindow().getDecorView();
               Intrinsics.checkNotNullExpressionValue(decorView, "getDecorView(...)");
               InputView inputView = ui.TouchTracker.findInputView(decorView);
               // Only one gesture may run at a time. A second input while currentGesture is set
               // fails with "busy", even if the window checks would also fail.
               if (touchTracker.currentGesture != null) {
                  result.error("busy", "A touch is already in progress", null);
               } else if (inputView != null && inputView.isAttachedToWindow() && activity.hasWindowFocus() && !activity.isFinishing()) {
                  // The kind must be tap or swipe, all four coordinates must be present, and both
                  // start and end must lie inside the input view. Because of the fallback above, a
                  // tap that gives only x and y is checked at a single point.
                  if (CollectionsKt.contains((Iterable) CollectionsKt.listOf(new String[]{"tap", "swipe"}), kind) && startX != null && startY != null && endX != null && endY != null && ui.TouchTracker.isInside(inputView, startX, startY) && ui.TouchTracker.isInside(inputView, endX, endY)) {
                     // Recording the gesture before scheduling any step is what lets the busy
                     // check reject overlapping requests. TouchTracker.start then begins it at
                     // step 0.
                     Gesture gesture = new Gesture(inputView, result, SystemClock.uptimeMillis(), startX, startY);
                     touchTracker.currentGesture = gesture;
                     ui.TouchTracker.start(gesture, 0);
                     // A swipe is played back in 22 steps over 350 ms, a tap in a single step after 70 ms.
                     int steps = Intrinsics.areEqual(kind, "swipe") ? 22 : 1;
                     long totalMs = Intrinsics.areEqual(kind, "swipe") ? 350L : 70L;

                     // Step i is posted at i*totalMs/steps milliseconds with integer division. For
                     // a swipe, step 1 fires at 350/22 = 15 ms and step 22 at 350 ms. For a tap,
                     // the single step fires at 70 ms.
                     if (1 <= steps) {
                        int i = 1;
                        while (true) {
                           touchTracker.handler.postDelayed(new GestureAnimator(touchTracker, gesture, inputView, i, steps, startX, endX, startY, endY, result), (long) i * totalMs / (long) steps);
                           if (i == steps) {
                              break;
                           }
                           i++;
                        }
                     }
                  } else {
                     // Reached when the kind is unknown, a coordinate is missing, or either point
                     // is outside the view.
                     result.error("coordinates", "触摸位置不在当前界面内", null);
                  }
               } else {
                  // Reached when the view is missing or detached, or the activity has no focus or
                  // is finishing.
                  result.error("inactive", "讲读页面不在前台", null);
               }
            } else {
               result.notImplemented();
            }
            break;
         }
         // Town command handler. Most commands first require controller.visible, and several
         // forward strings to the same engine object with a different method name.
         default: {
            TownInputController controller = (TownInputController) this.target;
            Intrinsics.checkNotNullParameter(call, "call");
            Object arguments = call.arguments;
            String method = call.method;
            // A null method name gets notImplemented, because a switch on a null String would
            // throw.
            if (method == null) {
               result.notImplemented();
               break;
            }
            switch (method) {
               // Enables the keyboard and replies with stateJson before updateLayout runs, so the
               // reply holds the state as it was on arrival.
               case "ready":
                  controller.keyboardEnabled = true;
                  result.success(controller.stateJson);
                  controller.updateLayout();
                  break;
               // When the town is not visible the message is skipped, but the caller still gets a
               // null success.
               case "home":
                  if (controller.visible) {
                     UnityPlayer.UnitySendMessage("Town pet English input V414", "Home", "");
                  }

                  result.success(null);
                  break;
               case "command":
                  String commandName = arguments instanceof String ? (String) arguments : null;
                  // A command must be 1 to 30 characters long. An empty or longer string fails
                  // like an invisible town does.
                  if (!controller.visible || commandName == null || commandName.length() == 0 || commandName.length() > 30) {
                     result.error("inactive", "请重新打开我的狗", null);
                     break;
                  }

                  UnityPlayer.UnitySendMessage("Town pet English input V414", "Command", commandName);
                  result.success(Boolean.TRUE);
                  break;
               // Rejections here answer success false, not an error. The id may be empty and may
               // be up to 1024 characters long.
               case "menuAction":
                  String commandId = arguments instanceof String ? (String) arguments : null;
                  if (!controller.visible || commandId == null || commandId.length() > 1024) {
                     result.success(Boolean.FALSE);
                     break;
                  }

                  UnityPlayer.UnitySendMessage("Town pet English input V414", "MenuAction466", commandId);
                  result.success(Boolean.TRUE);
                  break;
               case "storyEpisode":
                  String episode = arguments instanceof String ? (String) arguments : null;
                  // The regex accepts S1 to S26 followed by an episode 01 to 25, or PT-01 to
                  // PT-04. For example, S3-07 and PT-02 pass, while S27-01 and S3-7 fail.
                  if (!controller.visible
                     || !(controller.activity instanceof ValtaZaActivity)
                     || episode == null
                     || Pattern.compile("^(S([1-9]|1[0-9]|2[0-6])-(0[1-9]|1[0-9]|2[0-5])|PT-0[1-4])$").matcher(episode).matches()
                        != true) {
                     result.error("invalid_episode", "请重新选择剧情", null);
                     break;
                  }

                  controller.activity.openTownStoryEpisode(episode);
                  result.success(Boolean.TRUE);
                  break;
               // Story listing goes through the main activity's player listener, and the original
               // argument and result are forwarded to it, so the listener gives the reply.
               case "storyList":
                  if (!controller.visible) {
                     result.error("inactive", "请重新打开小镇菜单", null);
                     break;
                  }

                  MainActivity activity = (MainActivity) MainActivity.instance.get();
                  TouchTracker tracker = activity != null ? activity.playerListener : null;
                  if (tracker == null) {
                     result.error("inactive", "请重新打开小镇", null);
                     break;
                  }

                  tracker.dispatch("townStoryList", arguments, result);
                  break;
               case "storyPilot":
                  if (!controller.visible || !(controller.activity instanceof ValtaZaActivity)) {
                     result.error("inactive", "请重新打开小镇菜单", null);
                     break;
                  }

                  // A null argument is allowed and passes a null season. A non-number is rejected,
                  // and a number is truncated by intValue, so 2.9 becomes season 2 and 0.5 becomes
                  // 0, which is rejected.
                  Number seasonNumber = arguments instanceof Number ? (Number) arguments : null;
                  Integer seasonId = seasonNumber != null ? seasonNumber.intValue() : null;
                  if (arguments != null && (seasonId == null || seasonId < 1)) {
                     result.error("invalid_season", "请从目录重新选择季数", null);
                     break;
                  }

                  controller.activity.openTownStoryPilot(seasonId);
                  result.success(Boolean.TRUE);
                  break;
               case "storyLearn":
                  if (!controller.visible || !(controller.activity instanceof ValtaZaActivity)) {
                     result.error("inactive", "请重新打开小镇菜单", null);
                     break;
                  }

                  controller.activity.openTownLearning();
                  result.success(Boolean.TRUE);
                  break;
               // Unlike most commands, the word lookup does not check controller.visible. It only
               // needs a player listener.
               case "wordLookup":
                  MainActivity wordLookupActivity = (MainActivity) MainActivity.instance.get();
                  TouchTracker wordLookupTracker = wordLookupActivity != null ? wordLookupActivity.playerListener : null;
                  if (wordLookupTracker == null) {
                     result.error("inactive", "Please reopen town", null);
                     break;
                  }

                  wordLookupTracker.dispatch("townWordLookup", arguments, result);
                  break;
               // The quiz is marked open only if the town is visible and the argument is exactly
               // true. Insets are then requested again so the layout change is applied.
               case "quizDialog":
                  controller.quizOpen = controller.visible && Intrinsics.areEqual(arguments, true);
                  controller.updateLayout();
                  View rootView = controller.inputView;
                  if (rootView != null) {
                     rootView.requestApplyInsets();
                  }

                  result.success(null);
                  break;
               case "quizControl":
                  String action = arguments instanceof String ? (String) arguments : null;
                  if (!controller.visible || action == null || action.length() > 512) {
                     result.success(Boolean.FALSE);
                     break;
                  }

                  UnityPlayer.UnitySendMessage("Town pet English input V414", "QuizControl", action);
                  result.success(Boolean.TRUE);
                  break;
               // The deck flag follows the argument without a visibility check. Any value other
               // than true closes it.
               case "deck":
                  controller.deckOpen = Intrinsics.areEqual(arguments, true);
                  controller.updateLayout();
                  result.success(null);
                  break;
               case "feed":
                  if (controller.visible) {
                     UnityPlayer.UnitySendMessage("Town pet English input V414", "Feed", "");
                  }

                  result.success(null);
                  break;
               // The purchase flow receives result, so the embedded activity gives the reply.
               case "purchase":
                  if (!controller.visible || !(controller.activity instanceof ValtaZaActivity)) {
                     result.error("inactive", "请重新打开我的狗", null);
                     break;
                  }

                  ((ValtaZaActivity) controller.activity).openPetPurchase(arguments, result);
                  break;
               // With no player listener the profile answers an empty string instead of an error.
               case "profile":
                  MainActivity profileActivity = (MainActivity) MainActivity.instance.get();
                  TouchTracker profileTracker = profileActivity != null ? profileActivity.playerListener : null;
                  if (profileTracker == null) {
                     result.success("");
                     break;
                  }

                  profileTracker.dispatch("velriNixProfile", null, result);
                  break;
               // The player name may be up to 512 characters long.
               case "petOffer":
                  String playerName = arguments instanceof String ? (String) arguments : null;
                  if (!controller.visible || playerName == null || playerName.length() > 512) {
                     result.error("inactive", "Please reopen My Dog.", null);
                     break;
                  }

                  MainActivity playerActivity = (MainActivity) MainActivity.instance.get();
                  TouchTracker playerTracker = playerActivity != null ? playerActivity.playerListener : null;
                  if (playerTracker == null) {
                     result.error("unavailable", "Please reopen My Dog.", null);
                     break;
                  }

                  playerTracker.dispatch("velriNixOffer", playerName, result);
                  break;
               // Sends "1" only when visible and the argument is true, so a hidden town always
               // sends "0".
               case "recording":
                  String recordingState = controller.visible && Intrinsics.areEqual(arguments, true) ? "1" : "0";
                  UnityPlayer.UnitySendMessage("Town pet English input V414", "Recording", recordingState);
                  result.success(null);
                  break;
               case "transcribe":
                  String transcribedPath = arguments instanceof String ? (String) arguments : null;
                  // getCanonicalFile resolves "." and ".." segments and symbolic links before the
                  // prefix check. It can throw IOException, which leaves onMethodCall.
                  File rawPath = transcribedPath != null ? new File(transcribedPath).getCanonicalFile() : null;
                  // Only recordings named dog_asr_* inside the app's cache directory are accepted.
                  if (!controller.visible || rawPath == null || !StringsKt.startsWith(rawPath.getPath(), controller.activity.getCacheDir().getCanonicalPath() + "/", false) || !StringsKt.startsWith(rawPath.getName(), "dog_asr_", false)) {
                     result.error("recording", "录音已结束，请重试", null);
                     break;
                  }

                  MainActivity transcribeActivity = (MainActivity) MainActivity.instance.get();
                  TouchTracker transcribeTracker = transcribeActivity != null ? transcribeActivity.playerListener : null;
                  if (transcribeTracker == null) {
                     result.error("unavailable", "语音服务暂时不可用，请重新进入小镇", null);
                     break;
                  }

                  // The canonical path is forwarded, not the raw string.
                  transcribeTracker.dispatch("velriNixTranscribe", rawPath.getPath(), result);
                  break;
               // The argument is forwarded as-is with no type check.
               case "liveRequest":
                  if (!controller.visible) {
                     result.error("inactive", "请重新打开我的狗", null);
                     break;
                  }

                  MainActivity peerActivity = (MainActivity) MainActivity.instance.get();
                  TouchTracker peerTracker = peerActivity != null ? peerActivity.playerListener : null;
                  if (peerTracker == null) {
                     result.error("unavailable", "请重新打开我的狗", null);
                     break;
                  }

                  peerTracker.dispatch("velriNixLiveRequest", arguments, result);
                  break;
               case "reaction":
                  String reactionName = arguments instanceof String ? (String) arguments : null;
                  // Reaction ids must be 8 to 120 characters drawn from letters, digits, colon,
                  // underscore and hyphen. The pattern is compiled on each call.
                  Pattern reactionIdPattern = Pattern.compile("^[a-zA-Z0-9:_-]{8,120}$");
                  Intrinsics.checkNotNullExpressionValue(reactionIdPattern, "compile(...)");
                  if (controller.visible && reactionName != null && reactionIdPattern.matcher(reactionName).matches()) {
                     UnityPlayer.UnitySendMessage("Town pet English input V414", "Reaction", reactionName);
                     result.success(Boolean.TRUE);
                     break;
                  }

                  result.error("inactive", "Please try again.", null);
                  break;
               case "throwFrisbee":
                  if (controller.visible) {
                     UnityPlayer.UnitySendMessage("Town pet English input V414", "ThrowFrisbee", "");
                  }

                  // Replies with whether the throw was actually sent, so a hidden town answers
                  // false.
                  result.success(controller.visible);
                  break;
               case "interpret":
                  String interpretText = arguments instanceof String ? (String) arguments : null;
                  // Text up to 4096 characters is accepted, and an empty string passes.
                  if (!controller.visible || interpretText == null || interpretText.length() > 4096) {
                     result.error("inactive", "Please reopen My Dog.", null);
                     break;
                  }

                  MainActivity interpreterActivity = (MainActivity) MainActivity.instance.get();
                  TouchTracker interpreterTracker = interpreterActivity != null ? interpreterActivity.playerListener : null;
                  if (interpreterTracker == null) {
                     result.error("unavailable", "Please reopen My Dog.", null);
                     break;
                  }

                  interpreterTracker.dispatch("velriNixInterpret", interpretText, result);
                  break;
               // Unknown town methods get notImplemented.
               default:
                  result.notImplemented();
            }
            break;
         }
      }

   }

   /**
    * Builds a purchase update from the user's alternative-billing choice and sends it to the Dart
    * side over a pigeon channel on the billing channel's messenger.
    */
   public void reportAlternativeBillingChoice(PurchaseData purchaseData) {
      BillingChannel billingChannel = (BillingChannel) this.target;
      JSONObject json = (JSONObject) purchaseData.json;
      // optString returns an empty string for a missing key, so a missing or empty original id is
      // sent as null.
      String originalTransactionId = json.optString("originalExternalTransactionId");
      if (originalTransactionId.isEmpty()) {
         originalTransactionId = null;
      }

      // The token is not turned into null, so a missing token is sent as an empty string.
      String transactionToken = json.optString("externalTransactionToken");
      ArrayList products = (ArrayList) purchaseData.products;
      // The size helper supplies only an initial capacity, and the loop below adds one ProductInfo
      // per purchased product, in order.
      ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(products, 10));
      int size = products.size();
      int index = 0;
      while (index < size) {
         Object item = products.get(index);
         index++;
         Product product = (Product) item;
         String id = product.id;
         String token = product.token;
         String type = product.type;
         // Unknown product types are reported as in-app products.
         ProductType productType = type.equals("inapp") ? ProductType.INAPP : type.equals("subs") ? ProductType.SUBS : ProductType.INAPP;
         list.add(new ProductInfo(id, token, productType));
      }

      // The update carries the original transaction id, the token and the converted products.
      PurchaseUpdate update = new PurchaseUpdate(originalTransactionId, transactionToken, list);
      ReplyBuffer replyBuffer = new ReplyBuffer(13);
      ResultForwarder forwarder = new ResultForwarder(1, replyBuffer);
      // The formatted suffix is empty, so the channel name is the base name unchanged.
      String channelName = StringFormat.format("dev.flutter.pigeon.in_app_purchase_android.InAppPurchaseCallbackApi.userSelectedalternativeBilling", "");
      TouchTracker channel = new TouchTracker(billingChannel.messenger, channelName, (Codec) BillingChannel.codec.getValue(), null, 11, false);
      // The update is wrapped in a one-element list as the message arguments. The forwarder built
      // above handles the channel's reply.
      channel.send(CollectionsKt.listOf(update), new ForwardCallback(forwarder, channelName, 2));
   }

   /**
    * Releases the resource tied to token and returns a label for it.
    */
   @Override
   public Object release(Token token) {
      switch (this.kind) {
         case 4: {
            Registry registry = (Registry) this.target;
            // The token's hash code is stored in the owner's metadata under the stream-update key,
            // and the same hash is used in the returned label.
            Integer tokenHash = token.hashCode();
            registry.owner.tags.values.put("androidx.camera.video.VideoCapture.streamUpdate", tokenHash);
            // The flag is shared by the listener and the callback.
            AtomicBoolean done = new AtomicBoolean(false);
            StreamListener listener = new StreamListener(done, token, registry);
            Callback callback = new Callback(done, registry, listener, 14);
            CallbackExecutor executor = ExecutorProvider.get();
            Dispatchable dispatchable = token.dispatchable;
            // The callback is only dispatched on the shared executor when the token has a
            // dispatchable. Otherwise nothing is dispatched.
            if (dispatchable != null) {
               dispatchable.dispatch(callback, executor);
            }

            // The listener is registered with the owner on every path, whether or not a dispatch
            // happened.
            registry.owner.register(listener);
            // Returns the key followed by the hash in hex. For example, a hash of 255 gives the
            // key followed by "[0xff]".
            return String.format("%s[0x%x]", "androidx.camera.video.VideoCapture.streamUpdate", Integer.valueOf(token.hashCode()));
         }
         // Other kinds hand the release to the worker's executor as a ReleaseTask and return a
         // fixed label right away, without waiting for the release to finish.
         default: {
            Worker worker = (Worker) this.target;
            worker.executor.execute(new ReleaseTask(29, worker, token));
            return "AudioSource-release";
         }
      }
   }

   /**
    * Closes the resource when the task completes, whatever the task's outcome.
    */
   @Override
   public void onComplete(Task it) {
      Closeable2 server = (Resource) this.target;
      Intrinsics.checkNotNullParameter(it, "it");
      server.close();
   }

   /**
    * Passes the success value to the adapter unchanged.
    */
   @Override
   public void onSuccess(Object it) {
      CallbackAdapter adapter = (CallbackAdapter) this.target;
      adapter.invoke(it);
   }

   /**
    * Always builds a kind-7 instance whose target is the audio clip, so accept copies the clip's
    * path into a GameState. The other arguments are not stored.
    */
   public MultiCallback(Config config, Source source, AudioClip audioClip, IOException error, boolean wasCanceled) {
      this.kind = 7;
      this.target = audioClip;
   }

   /**
    * Always builds a kind-8 instance. accept has no case for kind 8, so accept does nothing.
    */
   public MultiCallback(Config config, Object target, long interval) {
      this.kind = 8;
      this.target = target;
   }

   /**
    * The same as the general constructor, with the arguments in reverse order and no owner.
    */
   public MultiCallback(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }
}
