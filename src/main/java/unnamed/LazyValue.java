/*
 * Memoizes one computation behind a lock.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

// computes its value once, on the first getValue()
public final class LazyValue {
    private Function0 initializer;
    private Object value;

    public LazyValue(final Function0 initializer) {
        this.initializer = initializer;
    }

    /**
     * The method is synchronized, so concurrent first calls run the initializer only once.
     */
    public synchronized Object getValue() {
        if (initializer != null) {
            value = initializer.invoke();
            // Clearing the initializer marks the value as computed; if invoke throws, the
            // initializer stays set and the next call retries.
            initializer = null;
        }
        return value;
    }
}
