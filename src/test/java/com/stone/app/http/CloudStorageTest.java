/*
 * Robolectric tests cover folders and drawings on the app's cloud server, a local AppServer found
 * through discovery. Before each test the user signs in, and the customer token from
 * getCustomerInfo is stored for the cloud calls, which read it from AppSharedPreferences. Ids are
 * paths from the top level, such as "projects/archive", and "0" is passed for the top level
 * itself. Uploads and downloads go through Replies.upload and Replies.download, which return the
 * reply or a Throwable as an Object.
 */
package com.stone.app.http;

import static com.stone.app.http.Replies.await;
import static com.stone.app.http.Replies.data;
import static com.stone.app.http.Replies.signIn;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSON;
import com.stone.app.ApplicationStone;
import com.stone.app.model.MyCloudFile;
import com.stone.app.model.MyCloudFileRS;
import com.stone.app.sharedpreferences.AppSharedPreferences;
import com.stone.server.AppServer;
import com.stone.server.CloudStorage;
import com.stone.tools.FileUtils;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Folders and drawings on the app's cloud server. */
@RunWith(RobolectricTestRunner.class)
public class CloudStorageTest {

    AppServer server;
    File house;

    @Before
    public void signInAsCustomer() throws Exception {
        server = Replies.startAndDiscover();
        signIn("heidi", "pw");
        // The customer token is what the cloud calls authenticate with; it appears, for example,
        // as the ctoken parameter of the thumbnail URL.
        String ctoken = data(AppServer.OK, await(cb -> BaseAPI.getCustomerInfo(ApplicationStone.getInstance(), cb))).getJSONObject("data").getString("ctoken");
        AppSharedPreferences.getInstance().setCustomerToken(ctoken);
        // house.dwg is a small local file whose MD5 and bytes are compared with what the server
        // keeps.
        house = Replies.file("house.dwg", "AC1027 house");
    }

    @After
    public void stop() {
        server.stop();
    }

    /**
     * Both helpers expect an OK reply and map its "data" member to a single entry or to a listing.
     */
    static MyCloudFile file(String reply) {
        return data(AppServer.OK, reply).getObject("data", MyCloudFile.class);
    }

    static MyCloudFileRS list(String reply) {
        return data(AppServer.OK, reply).getObject("data", MyCloudFileRS.class);
    }

    @Test
    public void foldersAreMadeRenamedMovedAndDeleted() {
        MyCloudFile plans = file(await(cb -> BaseAPI.getFolderNew("0", "plans", "", cb)));
        MyCloudFile archive = file(await(cb -> BaseAPI.getFolderNew("0", "archive", "", cb)));
        // A second "plans" under the same parent is refused because the name is taken.
        data(AppServer.NAME_TAKEN, await(cb -> BaseAPI.getFolderNew("0", "plans", "", cb)));
        MyCloudFile projects = file(await(cb -> BaseAPI.getFolderEdit(plans.getId(), "projects", "", cb)));
        // Moving archive into the renamed folder changes its id to "projects/archive".
        MyCloudFile moved = file(await(cb -> BaseAPI.getFolderMove(archive.getId(), projects.getId(), cb)));
        assertEquals("projects/archive", moved.getId());
        assertEquals("projects", file(await(cb -> BaseAPI.getFolderInfo("projects", cb))).getName());
        assertEquals("archive", list(await(cb -> BaseAPI.getFolderList("projects", cb))).getSubFolders().get(0).getName());
        // Deleting projects also removes archive inside it, so the top level is left empty.
        data(AppServer.OK, await(cb -> BaseAPI.getFolderDelete("projects", cb)));
        assertEquals(0, list(await(cb -> BaseAPI.getFolderList("0", cb))).getCount());
    }

    @Test
    public void aDrawingIsUploadedListedMovedDownloadedEqualAndDeleted() throws Exception {
        file(await(cb -> BaseAPI.getFolderNew("0", "plans", "", cb)));
        Object uploaded = Replies.upload(cb -> BaseAPI.getDrawingNew("plans", "house.dwg", house.getPath(), cb));
        MyCloudFile drawing = file((String) uploaded);
        // The server's MD5 for the upload matches the local file, so the bytes arrived intact.
        assertEquals(FileUtils.getFileMD5(house), drawing.getFileMD5());
        assertEquals("plans/house.dwg", list(await(cb -> BaseAPI.getDrawingList("plans", cb))).getFiles().get(0).getId());

        file(await(cb -> BaseAPI.getFolderNew("0", "archive", "", cb)));
        assertEquals("archive/house.dwg", file(await(cb -> BaseAPI.getDrawingCopy("plans/house.dwg", "archive", cb))).getId());
        assertEquals("house.dwg", file(await(cb -> BaseAPI.getDrawingMove("plans/house.dwg", "0", cb))).getId());
        // The copy in archive cannot move to the top level, because house.dwg was just moved
        // there.
        data(AppServer.NAME_TAKEN, await(cb -> BaseAPI.getDrawingMove("archive/house.dwg", "0", cb)));
        File changed = Replies.file("villa.dwg", "AC1027 villa, second version");
        // Editing renames the drawing and replaces its content, so its size becomes the new file's
        // length.
        MyCloudFile renamed = file((String) Replies.upload(cb -> BaseAPI.getDrawingEdit("house.dwg", "villa.dwg", changed.getPath(), cb)));
        assertEquals(changed.length(), renamed.getSize());
        assertEquals("villa.dwg", file(await(cb -> BaseAPI.getDrawingInfo("villa.dwg", cb))).getName());

        // The download goes to a "download" folder beside the local test files.
        File local = new File(house.getParentFile(), "download/villa.dwg");
        Object downloaded = Replies.download(cb -> BaseAPI.getDrawingDownload("villa.dwg", local.getPath(), cb));
        assertArrayEquals(Files.readAllBytes(changed.toPath()), Files.readAllBytes(((File) downloaded).toPath()));
        assertTrue(BaseAPI.getDrawingThumbUrl("villa.dwg").endsWith("/getthumb.do?ctoken=" + AppSharedPreferences.getInstance().getCustomerToken() + "&fileId=villa.dwg"));

        data(AppServer.OK, await(cb -> BaseAPI.getDrawingDelete("villa.dwg", cb)));
        data(AppServer.NOT_FOUND, await(cb -> BaseAPI.getDrawingInfo("villa.dwg", cb)));
        // Once the drawing is deleted, a download gives back a Throwable instead of a file.
        assertTrue(Replies.download(cb -> BaseAPI.getDrawingDownload("villa.dwg", local.getPath() + "2", cb)) instanceof Throwable);
    }

    @Test
    public void theTwoStepUploadIsCheckedAgainstTheRoomLeft() throws Exception {
        data(AppServer.OK, await(cb -> BaseAPI.getDrawingUploadCheck(house.getPath(), "", cb)));
        // Upload1 sends the bytes and returns a file mark; upload2 then places the marked file
        // under a parent and name.
        String mark = data(AppServer.OK, (String) Replies.upload(cb -> BaseAPI.getDrawingUpload1("", house.getPath(), cb)))
                .getJSONObject("data").getString("fileMark");
        MyCloudFile drawing = file(await(cb -> BaseAPI.getDrawingUpload2("0", "house.dwg", mark, cb)));
        assertEquals(FileUtils.getFileMD5(house), drawing.getFileMD5());

        File big = new File(house.getParentFile(), "big.dwg");
        // The new file is exactly as long as the whole quota, which is more than the room left
        // once house.dwg is stored.
        try (java.io.RandomAccessFile out = new java.io.RandomAccessFile(big, "rw")) {
            out.setLength(CloudStorage.QUOTA);
        }
        data(CloudStorage.NO_ROOM, await(cb -> BaseAPI.getDrawingUploadCheck(big.getPath(), "", cb)));
        // An unknown file mark cannot be placed, so the reply is NOT_FOUND.
        data(AppServer.NOT_FOUND, await(cb -> BaseAPI.getDrawingUpload2("0", "x.dwg", "missing", cb)));
    }
}
