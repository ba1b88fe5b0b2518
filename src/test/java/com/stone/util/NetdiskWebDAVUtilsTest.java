/*
 * Setup finds a free port, starts rclone on it with a user name and password, and waits until
 * rclone accepts connections. Teardown destroys the process, and rclone must be on the PATH.
 * Unlike the cloud helpers, WebDAV signs in with getLogin and addresses files by path, so the
 * session test keeps the model's network path in step with each move itself.
 */
package com.stone.util;

import static com.stone.util.NetdiskWebDAVUtils.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.stone.app.ApplicationStone;
import com.stone.app.http.Replies;
import com.stone.app.model.FileModel_NetworkDisk;
import com.stone.app.model.WebDAVFileModel;
import com.stone.tools.FileUtils;

import java.io.File;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** WebDAV against a real server: rclone serving a temp folder. */
@RunWith(RobolectricTestRunner.class)
public class NetdiskWebDAVUtilsTest {

    Drives drives;
    Process rclone;
    File folder;
    String server;
    NetdiskWebDAVUtils webdav;

    @Before
    public void startRclone() throws Exception {
        drives = new Drives();
        folder = Files.createTempDirectory("webdav").toFile();
        int port;
        // Binding port 0 lets the system pick a free port. The socket is closed right away so that
        // rclone can bind the same port.
        try (ServerSocket free = new ServerSocket(0)) {
            port = free.getLocalPort();
        }
        // rclone's output and errors go together into one log beside the temp folder, named by the
        // port.
        rclone = new ProcessBuilder("rclone", "serve", "webdav", "--addr", "127.0.0.1:" + port,
                "--user", "ann", "--pass", "s3cret", folder.getPath()).redirectErrorStream(true)
                .redirectOutput(new File(folder.getParentFile(), "rclone-" + port + ".log")).start();
        // Polls every 100 ms for up to 20 seconds until a connection succeeds. After the deadline,
        // the last connection failure is thrown and setup errors.
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            try (Socket ignored = new Socket("127.0.0.1", port)) {
                break;
            } catch (Exception notYet) {
                if (System.currentTimeMillis() > end) throw notYet;
                Thread.sleep(100);
            }
        }
        server = "http://127.0.0.1:" + port + "/";
        webdav = new NetdiskWebDAVUtils(ApplicationStone.getInstance(), drives);
    }

    @After
    public void stop() {
        rclone.destroy();
        drives.stop();
    }

    @SuppressWarnings("unchecked")
    List<WebDAVFileModel> list(String path) {
        webdav.getFileList(path);
        return (List<WebDAVFileModel>) drives.next(FILE_LIST_SUCCESS).obj;
    }

    @Test
    public void aWrongPasswordIsRefusedAndClearsTheStoredCredentials() {
        webdav.getLogin(server, "ann", "wrong");
        drives.next(ACCESS_TOKEN_ERROR);
        assertFalse(getNetdiskWebDAVLogin());
        assertEquals("", getNetdiskWebDAV_UserName());
        assertEquals("", getNetdiskWebDAV_Password());
        drives.lastEvent(7829375, false);
    }

    @Test
    public void signInThenWorkOnFilesThenSignOut() throws Exception {
        webdav.getLogin(server, "ann", "s3cret");
        drives.next(ACCESS_TOKEN_SUCCESS);
        assertTrue(getNetdiskWebDAVLogin());
        assertEquals("ann", getNetdiskWebDAV_UserName());
        drives.lastEvent(7829375, true);
        assertTrue(Drives.analytics("CALL_CLOUD_WEBDAV_LOGIN_SUCCESS"));

        webdav.getCreteFolder("/", "plans");
        drives.next(CREATE_FOLDER_SUCCESS);
        File house = Replies.file("house plan.dwg", "AC1027 house");
        // WebDAV folders are paths, so the upload targets '/plans' rather than an id.
        webdav.getFileUpload("/plans", house);
        drives.next(UPLOAD_FILE_SUCCESS);
        WebDAVFileModel entry = list("/plans").get(0);
        assertEquals("house plan.dwg", entry.getName());
        // The listed content length must equal the local file's byte count.
        assertEquals(Long.valueOf(house.length()), entry.getContentLength());

        FileModel_NetworkDisk model = new FileModel_NetworkDisk();
        model.setFileId(entry.getId());
        model.setFileName(entry.getName());
        // Besides its id, the model is given the file's network path, which the download uses.
        model.setFilePath_network("/plans/house plan.dwg");
        model.setFileSize(entry.getContentLength());
        webdav.getFileDownload(model, true);
        assertEquals(100, drives.next(DOWNLOAD_FILE_SUCCESS).arg1);
        assertTrue(model.getFilePath().startsWith(ApplicationStone.getInstance().getAppWebDAVPathDownload(getNetdiskWebDAVUserID())));
        assertEquals("AC1027 house", Drives.read(model.getFilePath()));
        // The old hash is the downloaded file's MD5, so getWebDAVFileState is expected to give 1
        // for the cached model.
        model.setFileMD5_Old(FileUtils.getFileMD5(model.getFilePath()));
        setCacheWebDAVNetworkModelOne22(entry.getId(), model);
        assertEquals(1, getWebDAVFileState(entry.getId(), entry.getContentLength()));

        webdav.getFileUpdate(model, Replies.file("house plan.dwg", "AC1027 house, second version"));
        drives.next(UPDATE_FILE_SUCCESS);
        // The update is checked directly in the folder rclone serves.
        assertEquals("AC1027 house, second version", Drives.read(new File(folder, "plans/house plan.dwg").getPath()));
        webdav.getFileMove(model, "/");
        drives.next(MOVE_FILE_SUCCESS);
        // After the move to '/', the test points the model at the file's new path, since the
        // rename takes the model.
        model.setFilePath_network("/house plan.dwg");
        webdav.getFileRename(model, "villa.dwg");
        drives.next(RENAME_FILE_SUCCESS);
        assertTrue(new File(folder, "villa.dwg").isFile());
        webdav.getFileDelete("/villa.dwg");
        drives.next(DELETE_FILE_SUCCESS);
        // After villa.dwg is deleted, only the plans folder is left in the root.
        assertTrue(list("/").size() == 1);
        // Nothing exists any more at the model's path, so this download must report
        // DOWNLOAD_FILE_ERROR.
        webdav.getFileDownload(model, false);
        drives.next(DOWNLOAD_FILE_ERROR);

        clearWebDAVCacheData();
        assertFalse(getNetdiskWebDAVLogin());
        drives.lastEvent(7829375, false);
    }
}
