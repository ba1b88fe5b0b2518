/*
 * Before each test, shows the helper's photo popup over a bare activity, with external storage
 * marked mounted and the app temp path as the image folder. press reads the private popup by
 * reflection, checks it is showing, clicks one button and idles the main looper so work posted by
 * the click runs. The album test follows the started intent into ImageChooseActivity and picks the
 * only image; the camera test inspects the capture intent; the cancel test checks the callback and
 * the view added to the content root.
 */
package com.stone.tools;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.PopupWindow;

import com.caltedex.lite.R;
import com.stone.app.ApplicationStone;
import com.stone.app.ui.activity.ImageChooseActivity;

import java.io.File;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;

/** The photo popup: the camera, the album and cancel. */
@RunWith(RobolectricTestRunner.class)
public class ImageCaptureHelperTest {

    Activity activity;
    ImageCaptureHelper helper;
    boolean cancelled;

    @Before
    public void showThePopup() {
        // Set before the helper is built and shown, so any storage check it makes sees mounted
        // storage.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        helper = new ImageCaptureHelper(activity, ApplicationStone.getInstance().getAppTempPath());
        helper.setChoosePictureInterface(new ImageCaptureHelper.ChoosePictureInterface() {
            @Override
            public void cancelChoosePicture() {
                cancelled = true;
            }
        });
        // The content view of the activity is what the popup is given as its parent.
        helper.initImageCapturePopup(activity.findViewById(android.R.id.content));
        helper.imageCapturePopupShow();
    }

    void press(int button) throws Exception {
        // The field name must match the helper's private field exactly, or getDeclaredField
        // throws.
        java.lang.reflect.Field field = ImageCaptureHelper.class.getDeclaredField("mPhotoChoosePopup");
        field.setAccessible(true);
        PopupWindow popup = (PopupWindow) field.get(helper);
        assertTrue(popup.isShowing());
        popup.getContentView().findViewById(button).performClick();
        // Runs work the click posted, such as starting an activity, before the caller inspects it.
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void theAlbumReturnsThePathOfThePickedImage() throws Exception {
        File folder = Files.createTempDirectory("pictures").toFile();
        // A text file sits next to the picture; the expected grid count of 1 shows non-images are
        // left out.
        Files.write(new File(folder, "notes.txt").toPath(), "not a picture".getBytes());
        File picture = new File(folder, "site.png");
        // A 16 by 16 RGB PNG written with ImageIO, so the chooser finds a real decodable image.
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(16, 16, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", picture);
        Bundle params = new Bundle();
        // The folder goes in through the helper's params; the chooser built from the started
        // intent is expected to list it.
        params.putString(ImageChooseActivity.EXTRA_FOLDER, folder.getPath());
        helper.setParams(params);
        press(R.id.buttonLocalPhoto);

        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        // The request code tells the calling activity which result it is getting.
        assertEquals(ImageCaptureHelper.LOCAL_ALBUM, started.requestCode);
        Intent album = started.intent;
        ImageChooseActivity chooser = Robolectric.buildActivity(ImageChooseActivity.class, album).setup().get();
        GridView grid = (GridView) chooser.findViewById(R.id.gridViewPhotoFile);
        assertEquals(1, grid.getAdapter().getCount());
        // Clicking position 0 picks the only listed image.
        grid.performItemClick(null, 0, 0);
        assertEquals(Activity.RESULT_OK, shadowOf(chooser).getResultCode());
        // The result carries the picked file's plain path, not a Uri.
        assertEquals(picture.getPath(), shadowOf(chooser).getResultIntent().getStringExtra(ImageChooseActivity.EXTRA_IMAGE_PATH));
        assertTrue(chooser.isFinishing());
    }

    @Test
    public void theCameraGetsAContentUriToWriteTheShotTo() throws Exception {
        press(R.id.buttonPhotograph);
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(ImageCaptureHelper.CAMERA_CAPTURE, started.requestCode);
        Intent camera = started.intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The output is a content Uri from the app's file provider, not a file Uri.
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("content", output.getScheme());
        assertEquals("com.caltedex.lite.fileprovider", output.getAuthority());
        // The image file already exists when the camera is started.
        assertTrue(new File(helper.getImagePath()).isFile());
    }

    @Test
    public void cancelTellsTheCallerAndHidesTheShadow() throws Exception {
        ViewGroup root = (ViewGroup) activity.findViewById(android.R.id.content);
        // While the popup shows, the last child of the content root is visible; cancel must make
        // it GONE.
        assertEquals(View.VISIBLE, root.getChildAt(root.getChildCount() - 1).getVisibility());
        press(R.id.buttonCancel);
        assertTrue(cancelled);
        assertEquals(View.GONE, root.getChildAt(root.getChildCount() - 1).getVisibility());
    }
}
