/*
 * Runs the personal OneDrive helper through a full signed-in session and a refused sign-in. The
 * static TOKEN_URL and REVOKE_URL, and the instance field ROOT_URL, are all aimed at the address
 * drives.server gives for CloudDrives.ONEDRIVE; ROOT_URL is set only after the helper is built.
 * Each helper call is matched by drives.next with the message code the test expects. The session
 * ends by revoking, then clearing the cache data.
 */
package com.stone.util;

import static com.stone.util.NetdiskOneDriveUtils.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.stone.app.ApplicationStone;
import com.stone.app.http.Replies;
import com.stone.app.model.FileModel_NetworkDisk;
import com.stone.app.model.OneDriveFileModel;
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
public class NetdiskOneDriveUtilsTest {

    Drives drives;
    NetdiskOneDriveUtils onedrive;

    @Before
    public void pointAtTheStandIn() throws Exception {
        drives = new Drives();
        String url = drives.server.url(CloudDrives.ONEDRIVE);
        TOKEN_URL = url + "/token?";
        REVOKE_URL = url + "/revoke?";
        onedrive = new NetdiskOneDriveUtils(ApplicationStone.getInstance(), drives);
        onedrive.ROOT_URL = url + "/v1.0";
    }

    @After
    public void stop() {
        drives.stop();
    }

    @SuppressWarnings("unchecked")
    List<OneDriveFileModel> list(String folderId) {
        onedrive.getFileList(folderId);
        return (List<OneDriveFileModel>) drives.next(FILE_LIST_SUCCESS).obj;
    }

    @Test
    public void signInThenWorkOnFilesThenSignOut() throws Exception {
        onedrive.getAccess_token("code-from-the-browser");
        drives.next(ACCESS_TOKEN_SUCCESS);
        assertTrue(getNetdiskOneDriveLogin());
        drives.lastEvent(6710886, true);
        assertTrue(Drives.analytics("CALL_CLOUD_ONEDRIVE_LOGIN_SUCCESS"));
        // A refresh right after sign-in is expected to report ACCESS_TOKEN_SUCCESS too.
        onedrive.getRefreshToken();
        drives.next(ACCESS_TOKEN_SUCCESS);

        onedrive.getCreteFolder("", "plans");
        drives.next(CREATE_FOLDER_SUCCESS);
        String plans = list("").get(0).getId();
        // The space in the name checks that such names survive upload, listing and the path under
        // the home folder.
        File house = Replies.file("house plan.dwg", "AC1027 house");
        onedrive.getFileUpload(plans, house);
        // The upload reply's model records the local path of the file that was sent.
        assertEquals(house.getPath(), ((OneDriveFileModel) drives.next(UPLOAD_FILE_SUCCESS).obj).getFilePathLocal());
        OneDriveFileModel entry = list(plans).get(0);
        assertEquals("house plan.dwg", entry.getName());

        FileModel_NetworkDisk model = new FileModel_NetworkDisk();
        model.setFileId(entry.getId());
        model.setFileName(entry.getName());
        model.setParentId(plans);
        model.setFileSize(entry.getSize());
        onedrive.getFileDownload(model, true);
        drives.next(DOWNLOAD_FILE_SUCCESS);
        assertTrue(model.getFilePath().startsWith(ApplicationStone.getInstance().getAppOneDrivePathDownload(getNetdiskOneDriveUserID())));
        assertEquals("AC1027 house", Drives.read(model.getFilePath()));
        // The old hash is the downloaded file's own MD5, so the cached model matches and state 1
        // is expected.
        model.setFileMD5_Old(FileUtils.getFileMD5(model.getFilePath()));
        setCacheOneDriveNetworkModelOne(entry.getId(), model);
        assertEquals(1, getOneDriveFileState(entry.getId(), entry.getSize()));

        onedrive.getFileUpdate(model, Replies.file("house plan.dwg", "AC1027 house, second version"));
        drives.next(UPDATE_FILE_SUCCESS);
        // The update is checked before the move, so the file is still at plans/house plan.dwg.
        assertEquals("AC1027 house, second version", Drives.read(new File(drives.server.home(CloudDrives.ONEDRIVE), "plans/house plan.dwg").getPath()));
        onedrive.getFileMove(model, "");
        drives.next(MOVE_FILE_SUCCESS);
        onedrive.getFileRename(model.getFileId(), "villa.dwg");
        drives.next(RENAME_FILE_SUCCESS);
        assertTrue(new File(drives.server.home(CloudDrives.ONEDRIVE), "villa.dwg").isFile());
        onedrive.getFileDelete(model.getFileId());
        drives.next(DELETE_FILE_SUCCESS);
        // Downloading the id that was just deleted must report DOWNLOAD_FILE_ERROR.
        onedrive.getFileDownload(model, true);
        drives.next(DOWNLOAD_FILE_ERROR);

        // Revoking empties both stored tokens. The login flag is tested only after the cache data
        // is cleared.
        onedrive.getRevoke();
        assertEquals("", getNetdiskOneDriveAccessToken());
        assertEquals("", getNetdiskOneDriveRefreshToken());
        clearOneDriveCacheData();
        assertFalse(getNetdiskOneDriveLogin());
        drives.lastEvent(6710886, false);
        // With the drive signed out, a root listing must report FILE_LIST_ERROR.
        onedrive.getFileList("");
        drives.next(FILE_LIST_ERROR);
    }

    @Test
    public void aRefusedCodeLeavesTheDriveSignedOut() {
        // An empty code must not sign the drive in.
        onedrive.getAccess_token("");
        drives.next(ACCESS_TOKEN_ERROR);
        assertFalse(getNetdiskOneDriveLogin());
    }
}
