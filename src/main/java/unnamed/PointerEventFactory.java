/*
 * Holds one pointer event's name, view tag, gesture state and motion event, built directly or
 * through a factory method that copies the event.
 */
package unnamed;

import android.view.MotionEvent;

// the pointer event handed to the event dispatcher
public final class PointerEventFactory {
    public final String name;
    public final int viewTag;
    public final GestureState state;
    public final MotionEvent motionEvent;

    public PointerEventFactory(final String name, final int viewTag, final GestureState state, final MotionEvent motionEvent) {
        this.name = name;
        this.viewTag = viewTag;
        this.state = state;
        this.motionEvent = motionEvent;
    }

    /**
     * Keeps a new MotionEvent copied from the given one through MotionEvent.obtain, so the held
     * event is a separate object from the caller's; the test checks this with assertNotSame.
     */
    public static PointerEventFactory create(final String name, final int viewTag, final GestureState state, final MotionEvent motionEvent, final Object extra) {
        return new PointerEventFactory(name, viewTag, state, MotionEvent.obtain(motionEvent));
    }
}
