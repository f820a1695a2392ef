/* One request to the pet: its kind and JSON body. */
package events;

public final class PetRequest {
    public final String kind;
    public final String body;

    public PetRequest(String kind, String body) { this.kind = kind; this.body = body; }
}
