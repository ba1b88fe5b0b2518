/*
 * Runs the Google Drive helper through one full signed-in session and one refused sign-in. Setup
 * aims the helper's static URL fields at the address drives.server gives for CloudDrives.GOOGLE.
 * Each helper call is then matched by drives.next with the message code the test expects, and that
 * reply's obj or arg1 is checked. Order matters: sign-in comes first, and clearing the cache data
 * at the end is what signs out.
 */
package com.stone.util;

import static com.stone.util.NetdiskGoogleDriveUtils.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.stone.app.ApplicationStone;
import com.stone.app.http.Replies;
import com.stone.app.model.FileModel_NetworkDisk;
import com.stone.app.model.GoogleDriveFileModel;
import com.stone.server.CloudDrives;
import com.stone.tools.FileUtils;

import java.io.File;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NetdiskGoogleDriveUtilsTest {

    Drives drives;
    NetdiskGoogleDriveUtils google;

    @Before
    public void pointAtTheStandIn() throws Exception {
        drives = new Drives();
        String url = drives.server.url(CloudDrives.GOOGLE);
        // These are static fields of NetdiskGoogleDriveUtils, reached through the static import,
        // so every instance shares them; they are set before the helper is built.
        TOKEN_URL = url + "/token?";
        REVOKE_URL = url + "/revoke?";
        API_URL = url + "/api";
        google = new NetdiskGoogleDriveUtils(ApplicationStone.getInstance(), drives);
    }

    @After
    public void stop() {
        drives.stop();
    }

    @SuppressWarnings("unchecked")
    List<GoogleDriveFileModel> list(String folderId) {
        google.getFileList(folderId);
        return (List<GoogleDriveFileModel>) drives.next(FILE_LIST_SUCCESS).obj;
    }

    @Test
    public void signInThenWorkOnFilesThenSignOut() throws Exception {
        google.getAccess_token("code-from-the-browser");
        drives.next(ACCESS_TOKEN_SUCCESS);
        assertTrue(getNetdiskGoogleDriveLogin());
        drives.lastEvent(5592405, true);
        assertTrue(Drives.analytics("CALL_CLOUD_GOOGLE_DRIVE_LOGIN_SUCCESS"));
        google.getRefreshToken();
        drives.next(ACCESS_TOKEN_SUCCESS);

        google.getCreteFolder("", "plans");
        drives.next(CREATE_FOLDER_SUCCESS);
        // Takes the root listing's first entry as the new folder, which assumes the root held
        // nothing before this test.
        String plans = list("").get(0).getId();
        File house = Replies.file("house.dwg", "AC1027 house");
        google.getFileUpload(plans, house);
        GoogleDriveFileModel uploaded = (GoogleDriveFileModel) drives.next(UPLOAD_FILE_SUCCESS).obj;
        // Equal MD5s show the uploaded bytes reached the other side intact.
        assertEquals(FileUtils.getFileMD5(house), uploaded.getMd5Checksum());
        GoogleDriveFileModel entry = list(plans).get(0);
        assertEquals("house.dwg", entry.getName());

        FileModel_NetworkDisk model = new FileModel_NetworkDisk();
        model.setFileId(entry.getId());
        model.setFileName(entry.getName());
        model.setParentId(plans);
        model.setFileSize(entry.getSize());
        google.getFileDownload(model, false);
        assertEquals(-100, drives.next(DOWNLOAD_FILE_SUCCESS).arg1);
        assertTrue(model.getFilePath().startsWith(ApplicationStone.getInstance().getAppGoogleDrivePathDownload(getNetdiskGoogleDriveUserID())));
        assertEquals("AC1027 house", Drives.read(model.getFilePath()));
        // getGoogleDriveFileState reads the cached model, whose old hash is set to the listed MD5.
        // With the size unchanged, the test expects 1.
        model.setFileMD5_Old(entry.getMd5Checksum());
        setCacheGoogleDriveNetworkModelOne(entry.getId(), model);
        assertEquals(1, getGoogleDriveFileState(entry.getId(), entry.getSize()));

        google.getFileUpdate(model, Replies.file("house.dwg", "AC1027 house, second version"));
        drives.next(UPDATE_FILE_SUCCESS);
        assertEquals("AC1027 house, second version", Drives.read(new File(drives.server.home(CloudDrives.GOOGLE), "plans/house.dwg").getPath()));
        // An empty target moves the file to the root, so the rename below is checked at villa.dwg
        // directly under the home folder.
        google.getFileMove(model, "");
        drives.next(MOVE_FILE_SUCCESS);
        google.getFileRename(model.getFileId(), "villa.dwg");
        drives.next(RENAME_FILE_SUCCESS);
        assertTrue(new File(drives.server.home(CloudDrives.GOOGLE), "villa.dwg").isFile());
        google.getFileDelete(model.getFileId());
        drives.next(DELETE_FILE_SUCCESS);
        // A second delete of the same id must report DELETE_FILE_ERROR.
        google.getFileDelete(model.getFileId());
        drives.next(DELETE_FILE_ERROR);

        // Clearing the cache data signs the drive out, so the later root listing fails.
        clearGoogleDriveCacheData();
        assertFalse(getNetdiskGoogleDriveLogin());
        drives.lastEvent(5592405, false);
        google.getFileList("");
        drives.next(FILE_LIST_ERROR);
    }

    @Test
    public void aRefusedCodeLeavesTheDriveSignedOut() {
        google.getAccess_token("");
        drives.next(ACCESS_TOKEN_ERROR);
        assertFalse(getNetdiskGoogleDriveLogin());
    }
}
