/*
 * All nodes share one lock, its condition and a timeout heap. Each node keeps its heap slot, the
 * nano time it falls due, a state and a deadline, and the 60-second idle limit is also kept in
 * nanoseconds.
 */
package unnamed;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

// A node of the timeout queue: the watchdog calls timedOut() once its time has come.
public class TimeoutNode {
    public static final long IDLE_TIMEOUT_MILLIS = 60000L;
    public static final long IDLE_TIMEOUT_NANOS = TimeUnit.MILLISECONDS.toNanos(IDLE_TIMEOUT_MILLIS);
    public static final ReentrantLock lock = new ReentrantLock();
    public static final Condition condition = lock.newCondition();
    public static final TimeoutHeap queue = new TimeoutHeap();
    public static TimeoutNode head;
    public long timeoutAt;
    public int heapIndex;
    public int state;
    public long deadline;

    public long deadlineNanoTime() {
        return deadline;
    }

    public void timedOut() {
    }
}
