/* Stand-in for Flutter's BinaryMessenger as the pigeon setups name it; the engine implements it. */
package messaging;

public interface BinaryMessenger extends X4.f_2 {
}
