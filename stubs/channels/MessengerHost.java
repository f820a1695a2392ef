/* Stands in for Flutter's DartExecutor as the keyboard channel's messenger (the messenger stand-in X4.f_2). */
package channels;

public interface MessengerHost extends X4.f_2 {
}
