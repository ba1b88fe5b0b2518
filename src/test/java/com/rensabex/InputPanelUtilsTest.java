/*
 * Tests InputPanelUtils against the engine reached through the application's CADJniWrap. It covers
 * keypad edits on a plain EditText, architectural and engineering feet-inch parsing and
 * formatting, and drafting settings. The last test changes snap, tracking, panel and
 * system-variable settings, then sets the font path again as a restart would and checks that they
 * come back.
 */
package com.rensabex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.rensabex.cmd.OCS_CMD_MASK;
import com.stone.app.ApplicationStone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Numeric input, feet-inch units and the drafting settings, through the engine. */
@RunWith(RobolectricTestRunner.class)
public class InputPanelUtilsTest {

    /**
     * The application's engine wrapper, used to set system variables and to turn feet-inch parts
     * into numbers.
     */
    CADJniWrap jni = ApplicationStone.getInstance().getJNIMethodCall();

    /**
     * Feeds each key to checkInsertValue in turn and returns the text; the field keeps its text
     * across calls.
     */
    static String type(EditText field, String... keys) {
        for (String key : keys) InputPanelUtils.checkInsertValue(field, key);
        return field.getText().toString();
    }

    @Test
    public void keypadEditsTheFieldByItsRules() {
        EditText field = new EditText(ApplicationStone.getInstance());
        // On an empty field, "/", " " and "0" leave no trace, so only "3" remains.
        assertEquals("3", type(field, "/", " ", "0", "3"));
        // Continuing from "3": the first "." and "5" give "3.5", the second "." is refused, and
        // "-" puts the sign at the front.
        assertEquals("-3.5", type(field, ".", "5", ".", "-"));
        InputPanelUtils.deleteEditTextValue(field);
        assertEquals("-3.", field.getText().toString());
        // A trailing point is not accepted as a complete number, while "-3.25" is.
        assertFalse(InputPanelUtils.checkEditTextDataValue("-3."));
        assertTrue(InputPanelUtils.checkEditTextDataValue("-3.25"));
        // Rounding to 3 places gives 2.500, and the trailing zeros are dropped.
        assertEquals("2.5", InputPanelUtils.formatDouble2String(2.50004, 3));
        assertEquals(0D, InputPanelUtils.formatString2Double("abc"), 0);
    }

    @Test
    public void feetAndInchesAreParsedAndFormattedThroughTheEngine() {
        // Sets the PANEL_LUPREC system variable to 4 before the feet-inch parsing and formatting
        // below.
        jni.SetSysVarInt(InputPanelUtils.PANEL_LUPREC, 4);
        ArchData arch = new ArchData();
        assertTrue(InputPanelUtils.formatString2ArchDataPart1("3", arch));
        assertTrue(InputPanelUtils.formatString2ArchDataPart2("6 1/2", arch));
        // 3 feet and 6 1/2 inches is 3 × 12 + 6.5 = 42.5 inches.
        assertEquals(42.5, jni.ArchToDouble(arch.mrFeet, arch.mrInch, arch.mrNume, arch.mnDeno), 1e-9);
        // Part 2 replaces only the inch part and keeps the 3 feet: 36 + 7 = 43, then 36 + 0.25 =
        // 36.25.
        assertTrue(InputPanelUtils.formatString2ArchDataPart2("7", arch));
        assertEquals(43, jni.ArchToDouble(arch.mrFeet, arch.mrInch, arch.mrNume, arch.mnDeno), 1e-9);
        assertTrue(InputPanelUtils.formatString2ArchDataPart2("1/4", arch));
        assertEquals(36.25, jni.ArchToDouble(arch.mrFeet, arch.mrInch, arch.mrNume, arch.mnDeno), 1e-9);
        assertEquals("3'-6 1/2\"", InputPanelUtils.formatInchStringPartAll(jni.DoubleToArch(42.5)));
        // 15 inches formats as 1 foot 3 inches, with no fraction shown.
        assertEquals("1'-3\"", InputPanelUtils.formatInchStringPartAll(jni.DoubleToArch(15)));
        // A fraction before the whole inches, a doubled space or decimal feet is refused.
        assertFalse(InputPanelUtils.formatString2ArchDataPart2("1/2 6", arch));
        assertFalse(InputPanelUtils.formatString2ArchDataPart2("6  1/2", arch));
        assertFalse(InputPanelUtils.formatString2ArchDataPart1("3.5", arch));

        EngineerData eng = new EngineerData();
        assertTrue(InputPanelUtils.formatString2EngineerDataPart1("2", eng));
        assertTrue(InputPanelUtils.formatString2EngineerDataPart2("3.25", eng));
        assertFalse(InputPanelUtils.formatString2EngineerDataPart2("-3", eng));
        // 2 feet and 3.25 inches give 24 + 3.25 = 27.25; the refused "-3" left the 3.25 in place.
        assertEquals(27.25, jni.EngineerToDouble(eng.mrFeet, eng.mrInch), 1e-9);
        assertEquals("2'-3.25\"", InputPanelUtils.formatEngineerStringPartAll(jni.DoubleToEngineer(27.25), 4));
    }

    @Test
    public void draftingSettingsKeepTheirBitsAndPersist() {
        // The snap-mode bits are kept apart from the snap on/off switch: turning snap off and on
        // again leaves the Mid bit set and End clear.
        InputPanelUtils.setObjectSnapMode(OCS_CMD_MASK.kOsMaskMid, true);
        InputPanelUtils.setObjectSnapMode(OCS_CMD_MASK.kOsMaskEnd, false);
        InputPanelUtils.setObjectSnap(false);
        assertFalse(InputPanelUtils.getObjectSnap());
        assertTrue(InputPanelUtils.getObjectSnapMode(OCS_CMD_MASK.kOsMaskMid));
        assertFalse(InputPanelUtils.getObjectSnapMode(OCS_CMD_MASK.kOsMaskEnd));
        InputPanelUtils.setObjectSnap(true);
        assertTrue(InputPanelUtils.getObjectSnap());
        assertTrue(InputPanelUtils.getObjectSnapMode(OCS_CMD_MASK.kOsMaskMid));

        InputPanelUtils.setObjectSnapTracking(false);
        InputPanelUtils.setPolarAxisTracking(true);
        assertFalse(InputPanelUtils.getObjectSnapTracking());
        assertTrue(InputPanelUtils.getPolarAxisTracking());
        InputPanelUtils.setPanelShowStatus(false);
        InputPanelUtils.setSimulationMouse(true);
        InputPanelUtils.setDrawingSystemValue(InputPanelUtils.PANEL_LUPREC, 2);
        InputPanelUtils.setDrawingSystemValueDouble(InputPanelUtils.PANEL_ANGBASE, Math.PI / 2);
        // LUPREC 2 makes drawing numbers format with two decimals: 1.2351 becomes "1.24".
        assertEquals("1.24", InputPanelUtils.formatDouble2StringDrawing(1.2351));
        // With ANGBASE at π/2, an angle of π/2 shows as 0°, since it lies on the base direction.
        assertEquals("0°", InputPanelUtils.showRadianToAngleString(Math.PI / 2, 0, 0));

        // the app starts again: the engine reads the state OnSaveState kept in its folder
        jni.SetMcFontPath(ApplicationStone.getInstance().getFilesDir() + "/fonts/");
        // Each value set above must read back after the reload, including the Mid snap bit.
        assertEquals(2, InputPanelUtils.getDrawingSystemValue(InputPanelUtils.PANEL_LUPREC));
        assertEquals(Math.PI / 2, InputPanelUtils.getDrawingSystemValueDouble(InputPanelUtils.PANEL_ANGBASE), 1e-12);
        assertFalse(InputPanelUtils.getObjectSnapTracking());
        assertFalse(InputPanelUtils.getPanelShowStatus());
        assertTrue(InputPanelUtils.getSimulationMouse());
        assertTrue(InputPanelUtils.getObjectSnapMode(OCS_CMD_MASK.kOsMaskMid));
    }
}
