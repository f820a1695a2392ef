/* Value of a MessageType property: the field's tag. */
package camerax.setup;

public final class HandlerStub {
    public final int tag;

    public HandlerStub(int tag) {
        this.tag = tag;
    }
}
