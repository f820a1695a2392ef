/* Stands in for Flutter's DartExecutor as a binary messenger (the messenger stand-in X4.f_2). */
package messenger;

public interface MessageBus extends X4.f_2 {
}
