/* Message type 075 of the encoder table (see camerax.setup.MessageCodecRegistry). */
package model;

public final class Message075 {
}
