package com.stone.util;

import static com.stone.util.NetdiskDropBoxDriveUtils.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.stone.app.ApplicationStone;
import com.stone.app.http.Replies;
import com.stone.app.model.DropBoxDriveFileModel;
import com.stone.app.model.FileModel_NetworkDisk;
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
public class NetdiskDropBoxDriveUtilsTest {

    Drives drives;
    NetdiskDropBoxDriveUtils dropbox;

    @Before
    public void pointAtTheStandIn() throws Exception {
        drives = new Drives();
        String url = drives.server.url(CloudDrives.DROPBOX);
        TOKEN_URL = url + "/token?";
        REVOKE_URL = url + "/revoke?";
        API_URL = url + "/api";
        CONTENT_URL = url + "/content";
        dropbox = new NetdiskDropBoxDriveUtils(ApplicationStone.getInstance(), drives);
    }

    @After
    public void stop() {
        drives.stop();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void signInThenWorkOnFilesThenSignOut() throws Exception {
        // A successful exchange stores the login, posts a login event of true and records an
        // analytics call.
        dropbox.getAccess_token("code-from-the-browser");
        drives.next(ACCESS_TOKEN_SUCCESS);
        assertTrue(getNetdiskDropBoxDriveLogin());
        drives.lastEvent(8947848, true);
        assertTrue(Drives.analytics("CALL_CLOUD_DROPBOXLOGINSUCCESS"));
        String first = getNetdiskDropBoxDriveAccessToken();
        // A refresh must store a token different from the first.
        dropbox.getRefreshToken();
        drives.next(ACCESS_TOKEN_SUCCESS);
        assertFalse(first.equals(getNetdiskDropBoxDriveAccessToken()));

        // An empty parent puts the new folder at the root, as /plans.
        dropbox.getCreteFolder("", "plans");
        drives.next(CREATE_FOLDER_SUCCESS);
        File house = Replies.file("house.dwg", "AC1027 house");
        dropbox.getFileUpload("/plans", house);
        // The upload reply's model keeps the local file path it was given.
        assertEquals(house.getPath(), ((DropBoxDriveFileModel) drives.next(UPLOAD_FILE_SUCCESS).obj).getFilePathLocal());
        dropbox.getFileList("/plans");
        DropBoxDriveFileModel entry = ((List<DropBoxDriveFileModel>) drives.next(FILE_LIST_SUCCESS).obj).get(0);
        assertEquals("/plans/house.dwg", entry.getPath_display());

        FileModel_NetworkDisk model = new FileModel_NetworkDisk();
        // The model is filled from the listed entry, as a file picked from the list would be.
        model.setFileId(entry.getId());
        model.setFileName(entry.getName());
        model.setFilePath_network(entry.getPath_display());
        model.setFileSize(entry.getSize());
        dropbox.getFileDownload(model, true);
        assertEquals(100, drives.next(DOWNLOAD_FILE_SUCCESS).arg1);
        // The download lands under the signed-in user's Dropbox download folder.
        assertTrue(model.getFilePath().startsWith(ApplicationStone.getInstance().getAppDropBoxDrivePathDownload(getNetdiskDropBoxDriveUserID())));
        assertEquals("AC1027 house", Drives.read(model.getFilePath()));
        // With the downloaded file's MD5 and the entry cached, the state for the same id and size
        // is expected to be 1.
        model.setFileMD5_Old(FileUtils.getFileMD5(model.getFilePath()));
        setCacheDropBoxDriveNetworkModelOne(entry.getId(), model);
        assertEquals(1, getDropBoxDriveFileState(entry.getId(), entry.getSize()));

        // The update must replace the file's content on the drive.
        dropbox.getFileUpdate(model, Replies.file("house.dwg", "AC1027 house, second version"));
        drives.next(UPDATE_FILE_SUCCESS);
        File onDrive = new File(drives.server.home(CloudDrives.DROPBOX), "plans/house.dwg");
        assertEquals("AC1027 house, second version", Drives.read(onDrive.getPath()));
        // Moving to an empty folder puts the file at the root, so the rename below uses
        // "/house.dwg".
        dropbox.getFileMove(model, "");
        drives.next(MOVE_FILE_SUCCESS);
        dropbox.getFileRename("/house.dwg", "villa.dwg");
        drives.next(RENAME_FILE_SUCCESS);
        assertTrue(new File(drives.server.home(CloudDrives.DROPBOX), "villa.dwg").isFile());
        dropbox.getFileDelete("/villa.dwg");
        drives.next(DELETE_FILE_SUCCESS);
        // The second delete of the same path must fail, since the file is gone.
        dropbox.getFileDelete("/villa.dwg");
        drives.next(DELETE_FILE_ERROR);
        // Downloading after the delete must fail too.
        dropbox.getFileDownload(model, false);
        drives.next(DOWNLOAD_FILE_ERROR);

        // Clearing the cache signs out and posts a login event of false.
        clearDropBoxDriveCacheData();
        assertFalse(getNetdiskDropBoxDriveLogin());
        drives.lastEvent(8947848, false);
        dropbox.getFileList("");
        // Listing while signed out must fail with the server's Unauthorized text.
        String refused = String.valueOf(drives.next(FILE_LIST_ERROR).obj); assertTrue(refused, refused.contains("Unauthorized"));
    }

    @Test
    public void aRefusedCodeLeavesTheDriveSignedOut() {
        // An empty code is refused and leaves no login behind.
        dropbox.getAccess_token("");
        drives.next(ACCESS_TOKEN_ERROR);
        assertFalse(getNetdiskDropBoxDriveLogin());
        drives.lastEvent(8947848, false);
    }
}
