/*
 * Runs the OneDrive for Business helper through a full signed-in session, and separately through a
 * token refresh and a refused code. Only TOKEN_URL is static here. ROOT_URL is an instance field
 * and is set only after construction. Each helper call is matched by drives.next with the message
 * code the test expects, and the file content is checked in the home folder drives.server gives
 * for CloudDrives.BUSINESS.
 */
package com.stone.util;

import static com.stone.util.NetdiskOneDriveBusinessUtils.*;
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
public class NetdiskOneDriveBusinessUtilsTest {

    Drives drives;
    NetdiskOneDriveBusinessUtils business;

    @Before
    public void pointAtTheStandIn() throws Exception {
        drives = new Drives();
        String url = drives.server.url(CloudDrives.BUSINESS);
        // Unlike the Google and OneDrive tests, no '?' is appended to TOKEN_URL and no REVOKE_URL
        // is set.
        TOKEN_URL = url + "/token";
        business = new NetdiskOneDriveBusinessUtils(ApplicationStone.getInstance(), drives);
        business.ROOT_URL = url + "/v1.0/me";
    }

    @After
    public void stop() {
        drives.stop();
    }

    @SuppressWarnings("unchecked")
    List<OneDriveFileModel> list(String folderId) {
        business.getFileList(folderId);
        return (List<OneDriveFileModel>) drives.next(FILE_LIST_SUCCESS).obj;
    }

    @Test
    public void signInThenWorkOnFilesThenSignOut() throws Exception {
        business.getAccess_token("code-from-the-browser");
        drives.next(ACCESS_TOKEN_SUCCESS);
        assertTrue(getNetdiskOneDriveBusinessLogin());
        drives.lastEvent(8947855, true);
        assertTrue(Drives.analytics("CALL_CLOUD_ONEDRIVE_FOR_BUSINESS_LOGIN_SUCCESS"));

        business.getCreteFolder("", "plans");
        drives.next(CREATE_FOLDER_SUCCESS);
        String plans = list("").get(0).getId();
        business.getFileUpload(plans, Replies.file("house.dwg", "AC1027 house"));
        drives.next(UPLOAD_FILE_SUCCESS);
        OneDriveFileModel entry = list(plans).get(0);

        FileModel_NetworkDisk model = new FileModel_NetworkDisk();
        model.setFileId(entry.getId());
        model.setFileName(entry.getName());
        model.setParentId(plans);
        model.setFileSize(entry.getSize());
        business.getFileDownload(model, false);
        drives.next(DOWNLOAD_FILE_SUCCESS);
        assertTrue(model.getFilePath().startsWith(ApplicationStone.getInstance().getAppOneDriveBusinessPathDownload(getNetdiskOneDriveBusinessUserID())));
        assertEquals("AC1027 house", Drives.read(model.getFilePath()));
        // The listing's MD5 is not used here. The old hash is taken from the downloaded file
        // itself, so the cached model matches and state 1 is expected.
        model.setFileMD5_Old(FileUtils.getFileMD5(model.getFilePath()));
        setCacheOneDriveBusinessNetworkModelOne(entry.getId(), model);
        assertEquals(1, getOneDriveBusinessFileState(entry.getId(), entry.getSize()));

        business.getFileUpdate(model, Replies.file("house.dwg", "AC1027 house, second version"));
        drives.next(UPDATE_FILE_SUCCESS);
        business.getFileMove(model, "");
        drives.next(MOVE_FILE_SUCCESS);
        business.getFileRename(model.getFileId(), "villa.dwg");
        drives.next(RENAME_FILE_SUCCESS);
        // The content is checked only after the move to the root and the rename, at villa.dwg
        // under the home folder.
        assertEquals("AC1027 house, second version", Drives.read(new File(drives.server.home(CloudDrives.BUSINESS), "villa.dwg").getPath()));
        business.getFileDelete(model.getFileId());
        drives.next(DELETE_FILE_SUCCESS);
        // Deleting the same id a second time must report DELETE_FILE_ERROR.
        business.getFileDelete(model.getFileId());
        drives.next(DELETE_FILE_ERROR);

        // Clearing the cache data is what signs out; this test makes no revoke call.
        clearOneDriveBusinessCacheData();
        assertFalse(getNetdiskOneDriveBusinessLogin());
        drives.lastEvent(8947855, false);
    }

    @Test
    public void aRefusedTokenIsRefreshedAndARefusedCodeSignsOut() {
        business.getAccess_token("code-from-the-browser");
        drives.next(ACCESS_TOKEN_SUCCESS);
        // With the stored access token replaced by 'expired', the listing is expected to report
        // ACCESS_TOKEN_SUCCESS. The listing after it must then succeed.
        setNetdiskOneDriveBusinessAccessToken("expired");
        business.getFileList("");
        drives.next(ACCESS_TOKEN_SUCCESS);
        list("");

        // An empty code leaves the login flag false, even after the earlier successful sign-in.
        business.getAccess_token("");
        drives.next(ACCESS_TOKEN_ERROR);
        assertFalse(getNetdiskOneDriveBusinessLogin());
    }
}
