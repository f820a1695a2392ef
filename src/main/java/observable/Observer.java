/* Receives each new value of an observable. */
package observable;

public interface Observer {
    void onNewData(Object value);
}
