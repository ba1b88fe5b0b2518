/*
 * Drives measure commands on a drawing opened through CADFilesActivityTest under a large-screen
 * qualifier. Each test starts a command through CADJniWrap, taps points on the MyCADView and reads
 * the text views of the measure panel. Expected values come from the pixel distances between taps
 * divided by JNIMethodCall.viewScale, formatted with four decimals.
 */
package com.rensabex;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.caltedex.lite.R;
import com.stone.app.ApplicationStone;
import com.stone.app.ui.activity.CADFilesActivity;
import com.stone.app.ui.activity.CADFilesActivityTest;

import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Measure commands: the points tapped on the CAD screen, and the panel with their measure. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "large")
public class MeasurePanelsTest {

    CADFilesActivity activity;
    MyCADView view;
    CADJniWrap jni;

    @Before
    public void openDrawing() throws Exception {
        activity = CADFilesActivityTest.open(CADFilesActivityTest.drawing());
        // The CAD view is taken as the first child of mainLayout.
        view = (MyCADView) ((ViewGroup) activity.findViewById(R.id.mainLayout)).getChildAt(0);
        jni = ApplicationStone.getInstance().getJNIMethodCall();
    }

    /**
     * A down and an up at the same point and time make one tap; idling the main looper runs posted
     * work before the test reads the panels.
     */
    void tap(float x, float y) {
        long time = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(getMainLooper()).idle();
    }

    String text(int panel, int id) {
        return ((TextView) activity.findViewById(panel).findViewById(id)).getText().toString();
    }

    static String length(double drawingUnits) {
        // Locale.ENGLISH keeps the decimal separator a dot whatever the default locale.
        return String.format(Locale.ENGLISH, "%.4f", drawingUnits);
    }

    @Test
    public void circleInFullScreenTakesTheTappedPointsAtOnce() {
        view.bFullScreen = true;
        jni.OnExecuteCommand("CMD_MEASURE_CIRCLE");
        shadowOf(getMainLooper()).idle();
        assertEquals("Specify point 1:", activity.getTipsMessageValue());
        tap(100, 100);
        tap(160, 180);
        // Taps at (100,100) and (160,180) are 60 and 80 pixels apart, so the radius is 100 pixels,
        // divided by viewScale to get drawing units.
        double r = 100 / JNIMethodCall.viewScale;
        assertEquals(View.VISIBLE, activity.findViewById(R.id.viewInputPanelMeasureCircle).getVisibility());
        assertEquals(length(r), text(R.id.viewInputPanelMeasureCircle, R.id.textViewInputMeasureRadius));
        assertEquals(length(Math.PI * r * r), text(R.id.viewInputPanelMeasureCircle, R.id.textViewInputMeasureArea));
    }

    @Test
    public void angleAndArcShowTheirValues() {
        jni.OnExecuteCommand("CMD_MEASURE_ANGLE");
        tap(100, 200);
        tap(200, 200);
        // The vertex comes first at (100,200); one leg runs right to (200,200) and the other up to
        // (100,100), so they meet at 90°.
        tap(100, 100);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.viewInputPanelMeasureAngle).getVisibility());
        assertEquals("90°", text(R.id.viewInputPanelMeasureAngle, R.id.textViewInputMeasureAngle));

        jni.OnExecuteCommand("CMD_MEASURE_ARC");
        tap(100, 200);
        tap(200, 100);
        // Three points on the circle centred at (200,200) with radius 100; the ends are a diameter
        // apart, so the arc spans 180°, its length is πr and its chord is 2r.
        tap(300, 200);
        double r = 100 / JNIMethodCall.viewScale;
        // Starting the arc command hides the angle panel.
        assertEquals(View.GONE, activity.findViewById(R.id.viewInputPanelMeasureAngle).getVisibility());
        assertEquals(length(r), text(R.id.viewInputPanelMeasureArc, R.id.textViewInputMeasureRadius));
        assertEquals("180°", text(R.id.viewInputPanelMeasureArc, R.id.textViewInputMeasureAngle));
        assertEquals(length(Math.PI * r), text(R.id.viewInputPanelMeasureArc, R.id.textViewInputMeasureArc));
        assertEquals(length(2 * r), text(R.id.viewInputPanelMeasureArc, R.id.textViewInputMeasureChord));
    }

    @Test
    public void areaUndoAddAndCancelReachTheEngine() {
        jni.OnExecuteCommand("CMD_AREA");
        tap(100, 100);
        tap(200, 100);
        tap(200, 200);
        double side = 100 / JNIMethodCall.viewScale;
        // The three taps form a right triangle with 100-pixel legs, so the area is side² / 2.
        assertEquals(length(side * side / 2), text(R.id.viewInputPanelMeasureArea, R.id.textViewInputMeasureArea));
        View add = activity.findViewById(R.id.imageButtonInputPanel_Add);
        assertEquals(View.VISIBLE, add.getVisibility());

        // Undo drops the last point, leaving (100,100) and (200,100); the closed perimeter is then
        // out and back, 2 × side, and Add is hidden.
        activity.findViewById(R.id.imageButtonInputPanel_Undo).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(length(2 * side), text(R.id.viewInputPanelMeasureArea, R.id.textViewInputMeasurePerimeter));
        assertEquals(View.GONE, add.getVisibility());

        tap(200, 200);
        // Tapping (200,200) again and then (100,200) makes a square with area side².
        tap(100, 200);
        assertEquals(length(side * side), text(R.id.viewInputPanelMeasureArea, R.id.textViewInputMeasureArea));
        // Add starts a new measure, so the prompt returns to point 1.
        add.performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals("Specify point 1:", activity.getTipsMessageValue());

        // Cancel hides the panel and ends the command, leaving no current command name.
        activity.findViewById(R.id.imageButtonInputPanel_Cancel).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(View.GONE, activity.findViewById(R.id.viewInputPanelMeasureArea).getVisibility());
        assertTrue(JNIMethodCall.getCurCommandName().isEmpty());
    }
}
