/* Stand-in for Flutter's BasicMessageChannel.Reply: the answer to one message. */
package replies;

public interface Reply extends X4.f_2.Reply {
}
