/* Receives pet requests, one at a time or as a list. */
package events;

import java.util.List;

public interface ResponseSink {
    void sendRequest(PetRequest request);

    void sendAll(List requests);
}
