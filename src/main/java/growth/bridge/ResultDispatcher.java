/*
 * Funnels each verification outcome through one BiConsumer. Each call casts its two arguments to
 * String and posts a VerifyResultRunnable to GrowthPlugin.mainHandler. The runnable carries the
 * plugin, the shared done flag, the pending result and both strings.
 */
package growth.bridge;

import dispatch.VerifyResultRunnable;

import io.flutter.plugin.common.MethodChannel;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BiConsumer;

// Entrega el resultado de la verificacion en el hilo principal. Lo invocan el listener
// del SDK, el timeout de seguridad y el fallo de inicializacion; el AtomicBoolean
// compartido se pasa junto con el resultado.
public final class ResultDispatcher implements BiConsumer {
  public final GrowthPlugin plugin;
  public final AtomicBoolean done;
  public final MethodChannel.IncomingCallResult result;

  public ResultDispatcher(GrowthPlugin plugin, AtomicBoolean done, MethodChannel.IncomingCallResult result) {
    this.plugin = plugin;
    this.done = done;
    this.result = result;
  }

  @Override
  public final void accept(Object token, Object reason) {
    // Both casts throw ClassCastException for a non-String argument, while null passes through
    // unchanged.
    String tokenValue = (String) token;
    String reasonValue = (String) reason;
    GrowthPlugin.mainHandler.post(new VerifyResultRunnable(plugin, done, tokenValue, result, reasonValue, 1));
  }
}
