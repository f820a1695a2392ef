/* Reply to a raw channel message: the encoded answer (a ByteBuffer) or null. */
package engine;

public interface Reply extends X4.f_2.Reply {
}
