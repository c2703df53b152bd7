/*
 * Robolectric tests of TypeConverter's Android helpers. They cover bitmap capture of a laid-out
 * view, viewport and visible-rect sizes with a navigation bar, view matching and filtering over
 * touch targets, and dispatch of one pointer event per target.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDisplay;

@RunWith(RobolectricTestRunner.class)
public class AndroidJobsTest {
    /**
     * Shared by targets() and is(); each targets() call replaces all four views, so matchers refer
     * to the latest list.
     */
    private static final View[] VIEWS = new View[4];

    private static List<TouchTarget> targets() {
        final List<TouchTarget> list = new ArrayList<>();
        for (int i = 0; i < VIEWS.length; i++) {
            VIEWS[i] = new View(RuntimeEnvironment.getApplication());
            // Tags run from 10 to 13, so dispatchEvents can check each event's tag against its
            // index.
            list.add(new TouchTarget(VIEWS[i], 10 + i));
        }
        return list;
    }

    private static ViewMatcher is(final int i) {
        // Reads VIEWS[i] when called and compares by identity.
        return v -> v == VIEWS[i];
    }

    @Test
    public void captureBitmap() {
        final View v = new View(RuntimeEnvironment.getApplication());
        v.setBackgroundColor(Color.RED);
        // Before measure and layout the view has no size, and the capture yields null.
        assertNull(TypeConverter.captureBitmap(v));
        // An exact 8-pixel spec on both axes, with layout at the origin, gives an 8 by 8 view
        // whose pixel (4, 4) must be the red background.
        final int spec = View.MeasureSpec.makeMeasureSpec(8, View.MeasureSpec.EXACTLY);
        v.measure(spec, spec);
        v.layout(0, 0, 8, 8);
        assertEquals(Color.RED, TypeConverter.captureBitmap(v).getPixel(4, 4));
    }

    @Test
    public void visibleRect() {
        final Activity act = Robolectric.buildActivity(Activity.class).setup().get();
        final int bar = act.getResources().getDimensionPixelSize(act.getResources().getIdentifier("navigation_bar_height", "dimen", "android"));
        final ShadowDisplay d = Shadows.shadowOf(act.getWindowManager().getDefaultDisplay());
        d.setRealWidth(400);
        d.setRealHeight(600);
        d.setWidth(400);
        // The app-area height is the real height minus the bar; if the bar were 48 pixels, the
        // area would be 400 by 552, yet the bounds must stay 400 by 600.
        d.setHeight(600 - bar);
        // The density lambda ignores the activity and returns 2.5, which must come back unchanged.
        final ViewportInfo info = TypeConverter.getInstance().createViewportInfo(act, a -> 2.5f);
        assertEquals(new Rect(0, 0, 400, 600), info.bounds.rect);
        assertEquals(2.5f, info.density, 0f);
        // This time the bar is taken from the width, and getVisibleRect must still return the full
        // real size.
        d.setWidth(400 - bar);
        d.setHeight(600);
        assertEquals(new Rect(0, 0, 400, 600), TypeConverter.getInstance().getVisibleRect(act));
    }

    @Test
    public void matchAndFilterTargets() {
        final List<TouchTarget> list = targets();
        final ViewMatcher none = v -> false;
        // True is expected when either matcher finds view 2, and false when neither matches
        // anything.
        assertTrue(TypeConverter.anyViewMatches(list, is(2), none));
        assertTrue(TypeConverter.anyViewMatches(list, none, is(2)));
        assertFalse(TypeConverter.anyViewMatches(list, none, none));
        // from the end: 3 dropped, 2 kept (target), 1 the root, so 0 kept
        assertEquals(Arrays.asList(list.get(0), list.get(1), list.get(2)), TypeConverter.filterViews(list, is(2), is(1), false));
        // With the flag set, no target is dropped and the whole list comes back.
        assertEquals(list, TypeConverter.filterViews(list, is(2), is(1), true));
    }

    @Test
    public void dispatchEvents() {
        final List<Object> sent = new ArrayList<>();
        final GestureState g = new GestureState();
        final MotionEvent m = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 3f, 4f, 0);
        // The targets are copied into a fresh ArrayList, and sent::add collects each dispatched
        // object in order.
        TypeConverter.dispatchEvents("down", g, m, new ArrayList<>(targets()), sent::add);
        // One event is expected per target, in target order, as the tag check by index shows.
        assertEquals(VIEWS.length, sent.size());
        for (int i = 0; i < VIEWS.length; i++) {
            final PointerEventFactory e = (PointerEventFactory) sent.get(i);
            assertEquals("down", e.name);
            assertEquals(10 + i, e.viewTag);
            assertSame(g, e.state);
            // Each event has its own copy of the motion event but shares the gesture state object,
            // and the copy keeps the x of 3.
            assertNotSame(m, e.motionEvent);
            assertEquals(3f, e.motionEvent.getX(), 0f);
        }
    }
}
