/* The engine's binary messenger as the engine-side channels see it. */
package engine;

public interface EngineMessenger extends X4.f_2 {
}
