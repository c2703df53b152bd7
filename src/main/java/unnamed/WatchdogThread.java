package unnamed;

// Times out each node of the queue when its time comes; ends after an idle period.
public class WatchdogThread extends Thread {
    public WatchdogThread(final String name) {
        super(name);
    }

    @Override
    public void run() {
        while (true) {
            final TimeoutNode node;
            TimeoutNode.lock.lock();
            try {
                // May wait under the lock; an interrupt just starts the loop again.
                node = TypeConverter.takeNextTimeout();
                // Getting head back ends the thread, and head is cleared while the lock is still
                // held.
                if (node == TimeoutNode.head) {
                    TimeoutNode.head = null;
                    return;
                }
            }
            catch (final InterruptedException e) {
                continue;
            }
            finally {
                TimeoutNode.lock.unlock();
            }
            // timedOut runs outside the lock, so a slow callback does not hold up the queue.
            if (node != null) {
                node.timedOut();
            }
        }
    }
}
