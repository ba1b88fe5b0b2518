/*
 * Robolectric tests drive the CAD drawing view the way a finger would. Each test opens a drawing
 * in the CAD files activity and builds raw MotionEvents that share one down time. It then checks
 * what reached the drawing engine in two ways: the messages logged under the "JNIMethodCall" tag,
 * and the static viewX, viewY and viewScale fields on JNIMethodCall. A test that starts a second
 * gesture first stamps a new downTime, so the view sees a separate sequence rather than a
 * continuation of the first one.
 */
package com.rensabex;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.caltedex.lite.R;
import com.rensabex.cmd.OCS_MSG;
import com.stone.app.ApplicationStone;
import com.stone.app.ui.activity.CADFilesActivity;
import com.stone.app.ui.activity.CADFilesActivityTest;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** Gestures and point input on the CAD screen's view, as a finger gives them. */
@RunWith(RobolectricTestRunner.class)
public class MyCADViewTest {

    CADFilesActivity activity;
    MyCADView view;
    long downTime;

    @Before
    public void openDrawing() throws Exception {
        activity = CADFilesActivityTest.open(CADFilesActivityTest.drawing());
        // The CAD view is taken as the first child of the main layout, so this cast fails if that
        // layout ever puts something else first.
        view = (MyCADView) ((ViewGroup) activity.findViewById(R.id.mainLayout)).getChildAt(0);
        downTime = SystemClock.uptimeMillis();
    }

    /** A touch event of one or more fingers: x, y pairs; the action's pointer index in its high bits. */
    static MotionEvent touch(long downTime, int action, float... xy) {
        // Values come in x, y pairs, so four values make two pointers, and an odd trailing value
        // is dropped.
        int count = xy.length / 2;
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            // Pointer ids equal their array index, so the second pair is always pointer 1, the one
            // the index bits in ACTION_POINTER_DOWN and ACTION_POINTER_UP refer to.
            properties[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        // Every event keeps the gesture's down time but takes the current uptime as its event
        // time; meta state, buttons, device, edge flags, source and flags are all zero, and both
        // precisions are 1.
        return MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, count, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    void finger(int action, float... xy) {
        // dispatchTouchEvent sends the event through the view's whole dispatch path, unlike the
        // last test, which calls onTouchEvent directly.
        view.dispatchTouchEvent(touch(downTime, action, xy));
    }

    static boolean engineLogged(String call) {
        // Only an exact match of the whole message counts, so coordinates must match to the digit.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("JNIMethodCall")) {
            if (item.msg.equals(call)) return true;
        }
        return false;
    }

    @Test
    public void oneFingerPansAndTheScreenRedraws() {
        // The offsets before the gesture are kept so the test can check the change rather than
        // absolute values.
        double x = JNIMethodCall.viewX, y = JNIMethodCall.viewY;
        finger(MotionEvent.ACTION_DOWN, 100, 100);
        finger(MotionEvent.ACTION_MOVE, 130, 120);
        finger(MotionEvent.ACTION_MOVE, 160, 140);
        finger(MotionEvent.ACTION_UP, 160, 140);
        // The pan begins at the first move, not at the down, so only later movement is applied:
        // 160 - 130 = 30 and 140 - 120 = 20, not the full 60 and 40 from the down point.
        assertTrue(engineLogged("OnGesturePanBegin 130,120"));
        assertEquals(x + 30, JNIMethodCall.viewX, 1e-9);
        assertEquals(y + 20, JNIMethodCall.viewY, 1e-9);
        assertTrue(ApplicationStone.getInstance().getJNIInstance().isUpdate());
        // The invalidated flag is cleared first, so the assertion below can only pass on a redraw
        // that the pan posted to the main looper within 100 ms.
        shadowOf(view).clearWasInvalidated();
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(shadowOf(view).wasInvalidated());
    }

    @Test
    public void twoFingersPinchScalesAboutTheirMiddle() {
        double scale = JNIMethodCall.viewScale;
        finger(MotionEvent.ACTION_DOWN, 100, 200);
        // The second finger goes down as pointer index 1, and the pinch begins with both
        // positions.
        finger(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 100, 200, 200, 200);
        // The fingers move from 100 apart to 200 apart about the same middle (150, 200), so the
        // scale doubles.
        finger(MotionEvent.ACTION_MOVE, 50, 200, 250, 200);
        assertTrue(engineLogged("OnGesturePinchBegin 100,200,200,200"));
        assertEquals(scale * 2, JNIMethodCall.viewScale, 1e-9);
        finger(MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 50, 200, 250, 200);
        assertTrue(engineLogged("OnGesturePinchEnd"));
    }

    @Test
    public void tapAndLongPressReachTheEngineWithTheirPositions() {
        finger(MotionEvent.ACTION_DOWN, 40, 60);
        finger(MotionEvent.ACTION_UP, 40, 60);
        assertTrue(engineLogged("OnGestureTap 40,60"));
        // A new down time makes the long press its own gesture, not a continuation of the tap.
        downTime = SystemClock.uptimeMillis();
        finger(MotionEvent.ACTION_DOWN, 70, 80);
        // Holding for one second passes the platform's long-press timeout before the finger lifts.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        finger(MotionEvent.ACTION_UP, 70, 80);
        assertTrue(engineLogged("OnGesturePressBegin 70,80"));
        assertTrue(engineLogged("OnGesturePressEnd 70,80"));

        downTime = SystemClock.uptimeMillis();
        finger(MotionEvent.ACTION_DOWN, 20, 30);
        // Cancelling before the timeout must drop the pending long press, so nothing fires even
        // after a second of idling.
        finger(MotionEvent.ACTION_CANCEL, 20, 30);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(engineLogged("OnGesturePressBegin 20,30"));
    }

    @Test
    public void aLiftedFingerLeavesTheOtherAsTheAnchor() {
        view.onTouchEvent(touch(downTime, MotionEvent.ACTION_DOWN, 10, 10));
        view.onTouchEvent(touch(downTime, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 10, 10, 90, 90));
        // ACTION_POINTER_UP with no index bits lifts pointer 0, the finger at 10,10. The finger
        // left down at 90,90 must become the position the engine is told about.
        view.onTouchEvent(touch(downTime, MotionEvent.ACTION_POINTER_UP, 10, 10, 90, 90));
        assertTrue(engineLogged("OnTouchMessage " + OCS_MSG.OM_TOUCH_MOVE.toInt() + ",90,90,1"));
        assertFalse(engineLogged("OnTouchMessage " + OCS_MSG.OM_TOUCH_MOVE.toInt() + ",10,10,1"));
    }
}
