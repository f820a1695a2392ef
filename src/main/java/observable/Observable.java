/* A value source that observers can subscribe to, each on its own executor. */
package observable;

import java.util.concurrent.Executor;

public interface Observable {
    void addObserver(Executor executor, Observer observer);

    void removeObserver(Observer observer);
}
