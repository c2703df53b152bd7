/*
 * Tests TypeConverter.scheduleTimeout, which is called with the shared TimeoutNode.lock held. One
 * test schedules nodes in shuffled order and checks that they time out earliest first and never
 * before their timeoutAt. The other test checks how timeoutAt is picked from a timeout and a
 * deadline.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

public class WatchdogTest {
    /**
     * Holds the lock around a single schedule call and releases it even if scheduleTimeout throws.
     */
    private static void schedule(final TimeoutNode node, final long timeoutNanos, final boolean hasDeadline) {
        TimeoutNode.lock.lock();
        try {
            TypeConverter.scheduleTimeout(node, timeoutNanos, hasDeadline);
        }
        finally {
            TimeoutNode.lock.unlock();
        }
    }

    @Test
    public void nodesTimeOutEarliestFirstAndNotBefore() throws Exception {
        final int n = 12;
        final CountDownLatch done = new CountDownLatch(n);
        final List<Integer> order = Collections.synchronizedList(new ArrayList<Integer>());
        final List<Integer> expected = new ArrayList<Integer>();
        TimeoutNode.lock.lock();
        for (int k = 0; k < n; k++) {
            expected.add(k);
            // a shuffled schedule order, all under one hold of the lock: node i expires after 20 + 20 * i ms
            final int i = k * 5 % n;
            final TimeoutNode node = new TimeoutNode() {
                @Override
                public void timedOut() {
                    // Records i only if the node is in state 2 and its timeoutAt has passed, and
                    // records -1 otherwise, so a callback in the wrong state or an early callback
                    // breaks the expected order.
                    order.add(state == 2 && System.nanoTime() - timeoutAt >= 0L ? i : -1);
                    done.countDown();
                }
            };
            TypeConverter.scheduleTimeout(node, TimeUnit.MILLISECONDS.toNanos(20 + 20 * i), false);
        }
        TimeoutNode.lock.unlock();
        assertTrue(done.await(10, TimeUnit.SECONDS));
        assertEquals(expected, order);
    }

    @Test
    public void deadlineRules() {
        final TimeoutNode both = new TimeoutNode();
        both.deadline = System.nanoTime() + TimeUnit.MILLISECONDS.toNanos(30);
        // The 30 ms deadline comes before the 10 s timeout, so it becomes timeoutAt.
        schedule(both, TimeUnit.SECONDS.toNanos(10), true);
        assertEquals(both.deadline, both.timeoutAt);
        final TimeoutNode only = new TimeoutNode();
        only.deadline = System.nanoTime() + TimeUnit.MILLISECONDS.toNanos(40);
        // A zero timeout with a deadline uses the deadline alone.
        schedule(only, 0L, true);
        assertEquals(only.deadline, only.timeoutAt);
        // Scheduling with neither a timeout nor a deadline ends in an AssertionError.
        assertThrows(AssertionError.class, () -> schedule(new TimeoutNode(), 0L, false));
    }
}
