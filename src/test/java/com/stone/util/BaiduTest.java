/*
 * Points the Baidu client's static root at a temp folder holding apps/cad/plans/house.dwg, then
 * runs the listing, file download and file upload tasks, each reporting to the Drives handler.
 * Success codes 200, 201 and 202 and failure codes 400, 401 and 402 arrive as messages read in
 * order by drives.next. A listing cancelled before it runs reports 777.
 */
package com.stone.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Message;

import com.baidu.pcs.BaiduPCSActionInfo;
import com.baidu.pcs.BaiduPCSClient;
import com.stone.app.ApplicationStone;
import com.stone.app.http.Replies;
import com.stone.app.model.FileModel_NetworkDisk;
import com.stone.app.ui.view.CustomDialogProgressLoading;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Listing, downloading and uploading on the Baidu cloud, here a local folder. */
@RunWith(RobolectricTestRunner.class)
public class BaiduTest {

    Drives drives;
    Activity activity;
    /**
     * One client is shared by all the tasks in a test.
     */
    BaiduPCSClient client = new BaiduPCSClient();

    @Before
    public void cloudWithADrawing() throws Exception {
        drives = new Drives();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // root is static, so it is set in every test to give each one its own folder.
        BaiduPCSClient.root = Files.createTempDirectory("baidu").toFile();
        File plans = new File(BaiduPCSClient.root, "apps/cad/plans");
        plans.mkdirs();
        Files.write(new File(plans, "house.dwg").toPath(), "AC1027 house".getBytes());
    }

    @After
    public void stop() {
        drives.stop();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aFolderIsListedAndAFileDownloadedAndUploaded() throws Exception {
        new BaiduDownloadEntry(activity, drives, client, "/apps/cad/plans").execute();
        // The listing message carries the folder's file infos, whose paths are full network paths.
        List<BaiduPCSActionInfo.PCSCommonFileInfo> list = (List<BaiduPCSActionInfo.PCSCommonFileInfo>) drives.next(200).obj;
        assertEquals("/apps/cad/plans/house.dwg", list.get(0).path);

        FileModel_NetworkDisk model = new FileModel_NetworkDisk();
        model.setFilePath_network(list.get(0).path);
        // "user1" picks the download folder under getAppBaiduPathDownload, and arg1 of the reply
        // must be 100.
        new BaiduDownloadFile(activity, drives, client, model, "user1", true, null).execute();
        Message downloaded = drives.next(201);
        assertEquals(100, downloaded.arg1);
        assertTrue(((String) downloaded.obj).startsWith(ApplicationStone.getInstance().getAppBaiduPathDownload("user1")));
        assertEquals("AC1027 house", Drives.read((String) downloaded.obj));

        File villa = Replies.file("villa.dwg", "AC1027 villa");
        new BaiduUploadFile(activity, drives, client, "/apps/cad/plans", villa).execute();
        // The upload reports the local path, and the file must then sit in the cloud folder.
        assertEquals(villa.getPath(), drives.next(202).obj);
        assertEquals("AC1027 villa", Drives.read(new File(BaiduPCSClient.root, "apps/cad/plans/villa.dwg").getPath()));
    }

    @Test
    public void failuresComeWithTheirCodesAndCancelStopsTheReport() throws Exception {
        new BaiduDownloadEntry(activity, drives, client, "/apps/cad/missing").execute();
        // The 400 reply's object text must mention the missing folder.
        assertTrue(String.valueOf(drives.next(400).obj).contains("no such folder"));
        FileModel_NetworkDisk model = new FileModel_NetworkDisk();
        model.setFilePath_network("/apps/cad/plans/gone.dwg");
        new BaiduDownloadFile(activity, drives, client, model, "user1", false, null).execute();
        // Downloading a missing file gives 401, and uploading a missing local file gives 402.
        drives.next(401);
        new BaiduUploadFile(activity, drives, client, "/apps/cad/plans", new File("/no/such.dwg")).execute();
        drives.next(402);

        // Building the task is expected to show the CustomDialogProgressLoading taken as the
        // latest dialog; pressing its cancel before execute must make the run report 777 instead
        // of the listing.
        BaiduDownloadEntry cancelled = new BaiduDownloadEntry(activity, drives, client, "/apps/cad/plans");
        ((CustomDialogProgressLoading) ShadowDialog.getLatestDialog()).getCancelButton().performClick();
        cancelled.execute();
        drives.next(777);
    }
}
