package unnamed;

// A binary min-heap of nodes on timeoutAt in slots 1..size; each node's heapIndex is its slot.
public class TimeoutHeap {
    public TimeoutNode[] items = new TimeoutNode[8];
    public int size;

    /**
     * slot must be free; the node rises past each parent whose time is later, fixing heapIndex as
     * it moves.
     */
    public void insert(final int slot, final TimeoutNode node) {
        final TimeoutNode[] a = items;
        int i = slot;
        // nano times are compared by their difference, as System.nanoTime() may wrap
        while (i > 1 && node.timeoutAt - a[i / 2].timeoutAt < 0L) {
            a[i] = a[i / 2];
            a[i].heapIndex = i;
            i /= 2;
        }
        a[i] = node;
        node.heapIndex = i;
    }

    public void remove(final TimeoutNode node) {
        final TimeoutNode[] a = items;
        final TimeoutNode last = a[size];
        // The last slot is cleared first, so the loops below see only the remaining size nodes.
        a[size--] = null;
        if (last == node) {
            // Removing the last node needs no reordering.
            return;
        }
        int i = node.heapIndex;
        // the last node sinks from the freed slot, then rises from where it stops
        while (2 * i <= size) {
            int c = 2 * i;
            // Take the earlier child; c < size ensures c + 1 exists.
            if (c < size && a[c + 1].timeoutAt - a[c].timeoutAt < 0L) {
                c++;
            }
            if (a[c].timeoutAt - last.timeoutAt >= 0L) {
                break;
            }
            a[i] = a[c];
            a[i].heapIndex = i;
            i = c;
        }
        // insert lets last rise too, as a node from another branch may be earlier than the freed
        // slot's parent.
        insert(i, last);
    }
}
