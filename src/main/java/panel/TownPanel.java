/* The town's input panel: its lifecycle dispatcher drives the panel's LifecycleRegistry. */
package panel;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;

public final class TownPanel {
    public final Dispatcher dispatcher;

    public TownPanel(LifecycleRegistry registry) {
        this.dispatcher = new Dispatcher(registry);
    }

    public static final class Dispatcher {
        public final LifecycleRegistry target;

        public Dispatcher(LifecycleRegistry target) {
            this.target = target;
        }

        /** Moves the lifecycle by event ordinal: 0 create, 1 start, 2 resume, 3 pause, 4 stop, 5 destroy. */
        public void dispatch(int event, Object target) {
            ((LifecycleRegistry) target).handleLifecycleEvent(Lifecycle.Event.values()[event]);
        }
    }
}
