/*
 * Opens CADFilesActivity with a file Uri as its intent data and checks the load flag, the title
 * and the path handed to the native call layer; a missing path must leave the flag false and show
 * the open-error toast. open and drawing are static so another screen can reuse them.
 */
package com.stone.app.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.caltedex.lite.R;
import com.stone.app.ApplicationStone;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CADFilesActivityTest {

    public static CADFilesActivity open(File drawing) {
        Intent intent = new Intent(ApplicationStone.getInstance(), CADFilesActivity.class).setData(Uri.fromFile(drawing));
        // setup drives the activity through create, start and resume, so loading has run by the
        // time it is returned.
        return Robolectric.buildActivity(CADFilesActivity.class, intent).setup().get();
    }

    public static File drawing() throws Exception {
        File file = File.createTempFile("plan", ".dwg");
        // A few bytes are written so the file exists and is not empty.
        Files.write(file.toPath(), "AC1027 drawing".getBytes());
        return file;
    }

    @Test
    public void opensTheDrawingItIsGiven() throws Exception {
        File file = drawing();
        CADFilesActivity activity = open(file);
        assertTrue(activity.isloadOk);
        assertEquals(file.getName(), ((TextView) activity.findViewById(R.id.textViewTitle)).getText().toString());
        // The full path, not only the name, must reach the native layer.
        assertEquals(file.getPath(), ApplicationStone.getInstance().getJNIMethodCall().GetFileName());
    }

    @Test
    public void refusesAMissingFileWithAMessage() {
        CADFilesActivity activity = open(new File("/no/such/plan.dwg"));
        assertFalse(activity.isloadOk);
        // The expected text comes from the string resource, so it matches in any locale the test
        // runs with.
        assertEquals(activity.getString(R.string.cad_openfile_error), ShadowToast.getTextOfLatestToast());
    }
}
