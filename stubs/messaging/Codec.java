/* Stand-in for the pigeon-generated message codec type (a Flutter MessageCodec). */
package messaging;

public interface Codec extends MessageCodec {
}
