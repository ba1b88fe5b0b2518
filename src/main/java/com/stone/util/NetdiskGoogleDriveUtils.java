/*
 * Connects an Android app to Google Drive: it runs the OAuth2 token exchange and the Drive v3 REST
 * calls to list, upload, download, replace, move, delete, create and rename files, and keeps the
 * login flag, tokens and cached file metadata in one SharedPreferences store. Each instance method
 * builds xUtils RequestParams, sends them through BaseAPI, and reports back asynchronously to the
 * Handler given at construction as a Message whose what is one of the *_SUCCESS or *_ERROR codes
 * and whose obj holds a parsed model, the raw reply body or an error text. Every Drive call reads
 * the access token from preferences when it runs, so getAccess_token or getRefreshToken must have
 * stored one first. The static helpers map Drive files to local download paths and compare cached
 * local copies with the server's size and MD5.
 */
package com.stone.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.rensabex.JNIMethodCall;
import com.stone.app.ApplicationStone;
import com.stone.app.http.BaseAPI;
import com.stone.app.http.xUtilsAPI;
import com.stone.app.http.xUtilsCallBackCommon;
import com.stone.app.http.xUtilsCallBackProgress;
import com.stone.app.model.EventBusData;
import com.stone.app.model.FileModel_NetworkDisk;
import com.stone.app.model.GoogleDriveAccessToken;
import com.stone.app.model.GoogleDriveFileModel;
import com.stone.app.model.GoogleDriveFileModel_Response;
import com.stone.app.ui.view.CustomDialogProgressLoading;
import com.stone.tools.EventBusUtils;
import com.stone.tools.FileUtils;
import com.stone.tools.StringUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.http.RequestParams;

/**
 * An instance holds only the Handler that receives results and a Context; tokens and caches live
 * in the static preference helpers, so several instances share one login state.
 */
public class NetdiskGoogleDriveUtils {
    /**
     * Never null after construction, so every callback posts to it without a check.
     */
    private Handler mHandler;
    private Context mContext;
    private CustomDialogProgressLoading mCustomDialogLoading;


    /**
     * Sent as client_id in the authorization URL and in the token, refresh and revoke requests, so
     * all four must use the same value.
     */
    public static String CLIENT_ID = "YOUR_CLIENT_ID.apps.googleusercontent.com";
    /**
     * Value of grant_type when getAccess_token trades an authorization code for tokens.
     */
    public static String GRANT_TYPE_Token = "authorization_code";
    /**
     * Value of grant_type when getRefreshToken trades the stored refresh token for a new access
     * token.
     */
    public static String GRANT_TYPE_Refresh = "refresh_token";
    /**
     * The two scopes are joined by '+', which query-string decoding turns into the space that
     * separates OAuth scopes.
     */
    public static String OAUTH_SCOPE = "https://www.googleapis.com/auth/drive+https://www.googleapis.com/auth/userinfo.profile";
    public static String OAUTH_URL = "https://accounts.google.com/o/oauth2/auth?";
    public static String TOKEN_URL = "https://accounts.google.com/o/oauth2/token?";
    public static String REVOKE_URL = "https://accounts.google.com/o/oauth2/revoke?";
    public static String REDIRECT_URI_GOOGLE = "http://127.0.0.1:9004";
    public static String REDIRECT_URI_OTHER = "urn:ietf:wg:oauth:2.0:oob";
    /**
     * Because boolAuthType_OOB is a final false, this returns REDIRECT_URI_GOOGLE; the auth URL
     * and the code exchange both call it, and the OAuth server requires the redirect_uri in both
     * to match.
     */
    public static String getRedirect_URI() {
        return (boolAuthType_OOB ? REDIRECT_URI_OTHER : REDIRECT_URI_GOOGLE);
    }

    /**
     * Success codes run 100 to 180 in steps of 10 and error codes 400 to 408, one pair per
     * operation; the Handler tells the operation and outcome apart by Message.what alone.
     */
    public static final int ACCESS_TOKEN_SUCCESS = 100;
    public static final int FILE_LIST_SUCCESS = 110;
    public static final int UPLOAD_FILE_SUCCESS = 120;
    public static final int DOWNLOAD_FILE_SUCCESS = 130;
    public static final int UPDATE_FILE_SUCCESS = 140;
    public static final int MOVE_FILE_SUCCESS = 150;
    public static final int DELETE_FILE_SUCCESS = 160;
    public static final int CREATE_FOLDER_SUCCESS = 170;
    public static final int RENAME_FILE_SUCCESS = 180;

    public static final int ACCESS_TOKEN_ERROR = 400;
    public static final int FILE_LIST_ERROR = 401;
    public static final int UPLOAD_FILE_ERROR = 402;
    public static final int DOWNLOAD_FILE_ERROR = 403;
    public static final int UPDATE_FILE_ERROR = 404;
    public static final int MOVE_FILE_ERROR = 405;
    public static final int DELETE_FILE_ERROR = 406;
    public static final int CREATE_FOLDER_ERROR = 407;
    public static final int RENAME_FILE_ERROR = 408;

    /**
     * Chooses the redirect URI in getRedirect_URI; as a compile-time false it selects the loopback
     * address.
     */
    public static final boolean boolAuthType_OOB = false;
    /**
     * Drive's alias for the top-level folder; getFileMove falls back to it when no target folder
     * is given.
     */
    public static String RootID = "root";
    /** Drive 接口的地址 */
    public static String API_URL = "https://www.googleapis.com";

    private void showDataLoadingProgress() {
        try {
            if (mCustomDialogLoading == null) {
                mCustomDialogLoading = new CustomDialogProgressLoading.Builder(mContext)
                        .setTitle("").setCancelable(false).create();
                mCustomDialogLoading.getCancelButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        hideDataLoadingProgress();
                    }
                });
            }
            mCustomDialogLoading.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void hideDataLoadingProgress() {
        try {
            if (mCustomDialogLoading != null) {
                mCustomDialogLoading.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A null context falls back to the application singleton, and a null handler is replaced by
     * one that ignores messages, so callers such as clearGoogleDriveCacheData can fire requests
     * and drop the results.
     */
    public NetdiskGoogleDriveUtils(Context context, Handler handler) {
        this.mContext = context;
        if (this.mContext == null) {
            this.mContext = ApplicationStone.getInstance();
        }
        this.mHandler = handler;
        if (this.mHandler == null) {
            // The no-argument Handler binds to the calling thread's Looper, so this fallback needs
            // a thread that has one, such as the main thread.
            this.mHandler = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                }
            };
        }
    }

    public static String getAuthorizationURL() {
        String tmpURL = OAUTH_URL;
        tmpURL += ("response_type=code");
        tmpURL += ("&redirect_uri=" + getRedirect_URI());
        tmpURL += ("&client_id=" + CLIENT_ID);
        tmpURL += ("&scope=" + OAUTH_SCOPE);
        tmpURL += ("&suppress_webview_warning=true");
        return tmpURL;
    }

    /**
     * Exchanges a one-time authorization code for tokens with a form POST; on success the tokens
     * and login flag are stored before the Handler and EventBus listeners hear of it.
     */
    public void getAccess_token(String code) {
        RequestParams params = xUtilsAPI.getRequestParamsCommon(TOKEN_URL);
        // Matches the form-encoded body parameters added below.
        params.setHeader("Content-Type", "application/x-www-form-urlencoded");

        params.addBodyParameter("client_id", CLIENT_ID);
        params.addBodyParameter("grant_type", GRANT_TYPE_Token);
        params.addBodyParameter("redirect_uri", getRedirect_URI());
        params.addBodyParameter("code", code);

        BaseAPI.httpPOST(TOKEN_URL, params, new xUtilsCallBackCommon<String>() {
            @Override
            public void onSuccess(String result) {
                // Only a null parse result counts as failure; a non-null model has its tokens
                // stored through setters that skip null values.
                GoogleDriveAccessToken accessToken = JSON.parseObject(result, GoogleDriveAccessToken.class);
                if (accessToken != null) {
                    // Preferences are written before the message is posted, so the Handler's
                    // receiver can start Drive calls that read the new access token.
                    setNetdiskGoogleDriveLogin(true);
                    setNetdiskGoogleDriveAccessToken(accessToken.getAccess_token());
                    setNetdiskGoogleDriveRefreshToken(accessToken.getRefresh_token());

                    Message msg = mHandler.obtainMessage();
                    msg.what = ACCESS_TOKEN_SUCCESS;
                    msg.obj = result;
                    mHandler.sendMessage(msg);
                    // Posts the login state as an EventBusData flag, true here and false on every
                    // failure path, so other screens can update without holding this instance.
                    EventBusUtils.sendEvent(new EventBusData(5592405, true));
                    // The analytics event is sent only for the first login here, not when
                    // getRefreshToken renews the token.
                    JNIMethodCall.setUmengDataAnalysis("CALL_CLOUD_GOOGLE_DRIVE_LOGIN_SUCCESS");
                } else {
                    // Failure writes "" to both tokens, which the setters accept, unlike null, so
                    // the stored credentials are wiped and the user must authorize again.
                    setNetdiskGoogleDriveLogin(false);
                    setNetdiskGoogleDriveAccessToken("");
                    setNetdiskGoogleDriveRefreshToken("");
                    Message msg = mHandler.obtainMessage();
                    msg.what = ACCESS_TOKEN_ERROR;
                    msg.obj = result;
                    mHandler.sendMessage(msg);
                    EventBusUtils.sendEvent(new EventBusData(5592405, false));
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                setNetdiskGoogleDriveLogin(false);
                setNetdiskGoogleDriveAccessToken("");
                setNetdiskGoogleDriveRefreshToken("");

                Message msg = mHandler.obtainMessage();
                msg.what = ACCESS_TOKEN_ERROR;
                // The error text is a fixed prefix joined directly to the exception message, with
                // no separator.
                msg.obj = "Failed to get access_token." + ex.getMessage();
                mHandler.sendMessage(msg);
                EventBusUtils.sendEvent(new EventBusData(5592405, false));
            }
        });
    }

    /**
     * Gets a new access token from the stored refresh token. If the response has no refresh_token,
     * the stored one is kept, because a null value is not written.
     */
    public void getRefreshToken() {
        // An empty stored refresh token is still sent; the server then rejects it and the failure
        // path wipes both tokens and the login flag.
        String refresh_token = getNetdiskGoogleDriveRefreshToken();

        RequestParams params = xUtilsAPI.getRequestParamsCommon(TOKEN_URL);
        params.setHeader("Content-Type", "application/x-www-form-urlencoded");

        params.addBodyParameter("client_id", CLIENT_ID);
        params.addBodyParameter("grant_type", GRANT_TYPE_Refresh);
        params.addBodyParameter("refresh_token", refresh_token);

        BaseAPI.httpPOST(TOKEN_URL, params, new xUtilsCallBackCommon<String>() {
            @Override
            public void onSuccess(String result) {
                GoogleDriveAccessToken accessToken = JSON.parseObject(result, GoogleDriveAccessToken.class);
                if (accessToken != null) {
                    setNetdiskGoogleDriveLogin(true);
                    setNetdiskGoogleDriveAccessToken(accessToken.getAccess_token());
                    setNetdiskGoogleDriveRefreshToken(accessToken.getRefresh_token());

                    Message msg = mHandler.obtainMessage();
                    msg.what = ACCESS_TOKEN_SUCCESS;
                    msg.obj = result;
                    mHandler.sendMessage(msg);
                    // No analytics event is sent on refresh, unlike the first login.
                    EventBusUtils.sendEvent(new EventBusData(5592405, true));
                } else {
                    setNetdiskGoogleDriveLogin(false);
                    setNetdiskGoogleDriveAccessToken("");
                    setNetdiskGoogleDriveRefreshToken("");
                    Message msg = mHandler.obtainMessage();
                    msg.what = ACCESS_TOKEN_ERROR;
                    msg.obj = result;
                    mHandler.sendMessage(msg);
                    EventBusUtils.sendEvent(new EventBusData(5592405, false));
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                setNetdiskGoogleDriveLogin(false);
                setNetdiskGoogleDriveAccessToken("");
                setNetdiskGoogleDriveRefreshToken("");

                Message msg = mHandler.obtainMessage();
                msg.what = ACCESS_TOKEN_ERROR;
                msg.obj = "Failed to get refresh_token." + ex.getMessage();
                mHandler.sendMessage(msg);
                EventBusUtils.sendEvent(new EventBusData(5592405, false));
            }
        });
    }

    /**
     * Revokes the current access token and logs out locally; no Handler message or EventBus event
     * is posted here, so callers learn of it only through the cleared preferences.
     */
    public void getRevoke() {
        String accessToken = getNetdiskGoogleDriveAccessToken();
        String URL = REVOKE_URL;
        // The token goes both into the query string and the form body, giving for example
        // .../revoke?authorization=<token>&token=<token>&client_id=....
        URL += ("authorization=" + accessToken + "&token=" + accessToken);
        URL += ("&client_id=" + CLIENT_ID);
        RequestParams params = xUtilsAPI.getRequestParamsCommon(URL);
        params.setHeader("Content-Type", "application/x-www-form-urlencoded");

        params.addBodyParameter("client_id", CLIENT_ID);
        params.addBodyParameter("token", accessToken);
        params.addBodyParameter("authorization", accessToken);



        BaseAPI.httpPOST(URL, params, new xUtilsCallBackCommon<String>() {
            @Override
            public void onSuccess(String result) {
                // Both callbacks clear the same state as the lines after the request, so the
                // stored state ends logged out whatever the server answers.
                setNetdiskGoogleDriveLogin(false);
                setNetdiskGoogleDriveAccessToken("");
                setNetdiskGoogleDriveRefreshToken("");
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                setNetdiskGoogleDriveLogin(false);
                setNetdiskGoogleDriveAccessToken("");
                setNetdiskGoogleDriveRefreshToken("");
            }
        });

        // httpPOST only queues the request, so these run at once and callers see a logged-out
        // state before the revoke reply arrives.
        setNetdiskGoogleDriveLogin(false);
        setNetdiskGoogleDriveAccessToken("");
        setNetdiskGoogleDriveRefreshToken("");
    }



    /**
     * Drive v3 field list; getFileList wraps it as files(...) because a list reply nests file
     * resources under "files", while uploads pass it bare since their reply is a single file.
     */
    public String SHOW_FIELDS = "id,name,iconLink,mimeType,trashed,explicitlyTrashed,parents,version,createdTime,modifiedTime,owners,originalFilename,fileExtension,md5Checksum,size";

    /**
     * An empty or null FolderID lists the root; otherwise the id is quoted into the query, for
     * example "abc" gives q = trashed=false and explicitlyTrashed=false and 'abc' in parents, so
     * trashed items are left out.
     */
    public void getFileList(String FolderID) {
        String strQuery;
        if (TextUtils.isEmpty(FolderID)) {
            strQuery = "trashed=false and explicitlyTrashed=false";
            strQuery += " and 'root' in parents";
        } else {
            strQuery = "trashed=false and explicitlyTrashed=false";
            strQuery += " and '" + FolderID + "' in parents";
        }

        String access_token = getNetdiskGoogleDriveAccessToken();
        String URL = API_URL + "/drive/v3/files";
        RequestParams params = xUtilsAPI.getRequestParamsCommon(URL);
        // The token travels in the query string here, as in most calls in this class;
        // getFileDownload and getFileUpdate002 use a Bearer header instead.
        params.addQueryStringParameter("access_token", access_token);
        params.addQueryStringParameter("fields", String.format("files(%s)", SHOW_FIELDS));
        params.addQueryStringParameter("q", strQuery);

        BaseAPI.httpGET(URL, params, new xUtilsCallBackCommon<String>() {
            @Override
            public void onSuccess(String result) {
                // A reply that parses but has no files array is reported as FILE_LIST_ERROR with
                // the raw body, so the receiver never gets a null list.
                GoogleDriveFileModel_Response responseModel = JSON.parseObject(result, GoogleDriveFileModel_Response.class);
                if(responseModel != null && responseModel.getFiles() != null) {
                    Message msg = mHandler.obtainMessage();
                    msg.what = FILE_LIST_SUCCESS;
                    msg.obj = responseModel.getFiles();
                    mHandler.sendMessage(msg);
                } else {
                    Message msg = mHandler.obtainMessage();
                    msg.what = FILE_LIST_ERROR;
                    msg.obj = result;
                    mHandler.sendMessage(msg);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Message msg = mHandler.obtainMessage();
                msg.what = FILE_LIST_ERROR;
                msg.obj = "Failed to get file list." + ex.getMessage();
                mHandler.sendMessage(msg);
            }
        });
    }

    /**
     * Uploads a new file in one multipart request: a JSON metadata part with the name and, when
     * FolderID is not empty, a one-element parents array, followed by the file bytes; with no
     * parents Drive puts the file in the root.
     */
    public void getFileUpload(String FolderID, final File file) {
        String access_token = getNetdiskGoogleDriveAccessToken();
        String URL = API_URL + "/upload/drive/v3/files";
        RequestParams params = xUtilsAPI.getRequestParamsCommon(URL);
        params.addQueryStringParameter("uploadType", "multipart");
        params.addQueryStringParameter("access_token", access_token);
        // Not wrapped in files(...), since this reply is a single file resource.
        params.addQueryStringParameter("fields", SHOW_FIELDS);
        JSONObject jsonObjectMeta = new JSONObject();
        try {
            jsonObjectMeta.put("name", file.getName());
            if (!TextUtils.isEmpty(FolderID)) {
                jsonObjectMeta.put("parents", new JSONArray(Arrays.asList(new String[] { FolderID })));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // 以Body方式提交 multipart/related	申请上传网络磁盘地址，文件开始由字节流形式发过去，
        params.addBodyParameter("attributes", jsonObjectMeta.toString(), "application/json");
        // The file part carries the MIME type FileUtils derives from the file, which Drive uses as
        // the stored file's type.
        params.addBodyParameter("file", file, FileUtils.getFileMimeTypeFromFile(file));
        try {
            // Turns the multipart body into multipart/related, which the Drive upload endpoint
            // expects for uploadType=multipart. The body is kept, as xUtils builds a new one on
            // each getRequestBody() otherwise.
            params.setRequestBody(params.getRequestBody());
            // If building the body throws IOException, the error is only printed and the request
            // is still sent with the body xUtils builds itself.
            params.getRequestBody().setContentType("related");
        } catch (IOException e) {
            e.printStackTrace();
        }

        BaseAPI.httpPOST(URL, params, new xUtilsCallBackCommon<String>() {
            @Override
            public void onSuccess(String result) {
                // The local path is attached to the parsed reply so the receiver can pair the new
                // Drive id with the file it came from.
                GoogleDriveFileModel responseModel = JSON.parseObject(result, GoogleDriveFileModel.class);
                responseModel.setFilePathLocal(file.getPath());

                Message msg = mHandler.obtainMessage();
                msg.what = UPLOAD_FILE_SUCCESS;
                msg.obj = responseModel;
                mHandler.sendMessage(msg);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Message msg = mHandler.obtainMessage();
                msg.what = UPLOAD_FILE_ERROR;
                msg.obj = "Failed to upload file." + ex.getMessage();
                mHandler.sendMessage(msg);
            }
        });
    }

    /**
     * The folder is the per-user download root plus the MD5 of the parent id, so files with the
     * same name under different Drive folders do not collide. The Drive name is kept unless its
     * canonical path leaves that folder, in which case the MD5 of the name is used. Example:
     * parent "p1", name "a.pdf" gives <root>/<md5 of p1>/a.pdf; a name like "../../x" gives
     * <root>/<md5 of p1>/<md5 of the name>. The whole parent string is hashed, so a
     * comma-separated list of parents gets its own folder.
     */
    public static String getFileDownloadLocalPath(FileModel_NetworkDisk fileModel) {
        String FolderID = fileModel.getParentId();
        String tmpFolderPath = ApplicationStone.getInstance()
                .getAppGoogleDrivePathDownload(getNetdiskGoogleDriveUserID())
                + File.separator
                + StringUtils.getMD5String(FolderID);
        String tmpFileName = tmpFolderPath + File.separator + fileModel.getFileName();
        if (!isPathInsideFolder(tmpFolderPath, tmpFileName)) {
            tmpFileName = tmpFolderPath + File.separator + StringUtils.getMD5String(fileModel.getFileName());
        }
        return tmpFileName;
    }

    /**
     * Canonical paths resolve ".." and links before comparing. Appending the separator makes
     * "/d/ab" fail against "/d/a" and rejects a target equal to the folder itself; an IOException
     * returns false, so the caller falls back to the hashed name.
     */
    private static boolean isPathInsideFolder(String folderPath, String filePath) {
        try {
            String basePath = new File(folderPath).getCanonicalPath();
            String targetPath = new File(filePath).getCanonicalPath();
            return targetPath.startsWith(basePath + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Downloads the file body into the path from getFileDownloadLocalPath, replacing any earlier
     * copy, and reports the updated model; arg1 tells the receiver whether to open the file
     * afterwards.
     */
    public void getFileDownload(final FileModel_NetworkDisk fileModel, final boolean boolDownloadAndOpen) {
        String file_id = fileModel.getFileId();
        String access_token = getNetdiskGoogleDriveAccessToken();
        String URL = String.format(API_URL + "/drive/v3/files/%s?alt=media", file_id);
        final String tmpFileName = getFileDownloadLocalPath(fileModel);

        // 检查文件是否存在，是否需要删除
        if (FileUtils.isFileExist(tmpFileName)) {
            // Removing the old copy means the saved file reflects only the server version fetched
            // now.
            FileUtils.deleteFile(tmpFileName);
        }

        RequestParams params = xUtilsAPI.getRequestParamsCommon(URL);
        params.addHeader("Authorization", "Bearer " + access_token);
        params.setAutoResume(true);
        // Renaming is off so the file lands exactly at tmpFileName, the same path
        // getFileDownloadLocalPath gives later lookups.
        params.setAutoRename(false);
        params.setSaveFilePath(tmpFileName);

        BaseAPI.downloadFile(URL, params, new xUtilsCallBackProgress<File>() {
            @Override
            public void onSuccess(File result) {
                String tmpPath = result.getPath();
                // The caller's model is updated in place with the saved path and the byte count on
                // disk, and that same object goes to the Handler.
                fileModel.setFilePath(tmpPath);
                fileModel.setFileSize_local(result.length());

                Message msg = mHandler.obtainMessage();
                msg.what = DOWNLOAD_FILE_SUCCESS;

                if (boolDownloadAndOpen) {
                    // 100 asks the receiver to open the file after download, -100 only to keep it.
                    msg.arg1 = 100;
                } else {
                    msg.arg1 = -100;
                }
                msg.obj = fileModel;
                mHandler.sendMessage(msg);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Message msg = mHandler.obtainMessage();
                msg.what = DOWNLOAD_FILE_ERROR;
                msg.obj = "Failed to download file." + ex.getMessage();
                mHandler.sendMessage(msg);
            }
        });
    }

    // 更新文件 002 脚本
    public void getFileUpdate002(FileModel_NetworkDisk fileModel, File uploadFile) {
        // Sends a PATCH to the upload endpoint for this file id with uploadType=multipart and
        // addParents set to the model's parent id, authenticated by a Bearer header; the raw reply
        // goes to the Handler as UPDATE_FILE_SUCCESS.
        String FolderID = fileModel.getParentId();
        String file_id = fileModel.getFileId();

        String access_token = getNetdiskGoogleDriveAccessToken();
        String URL = API_URL + "/upload/drive/v3/files/" + file_id;
        RequestParams params = xUtilsAPI.getRequestParamsCommon(URL);
        params.addHeader("Authorization", "Bearer " + access_token);
        params.addQueryStringParameter("uploadType", "multipart");
        params.addQueryStringParameter("addParents", FolderID);

        BaseAPI.httpPATCH(URL, params, new xUtilsCallBackCommon<String>() {
            @Override
            public void onSuccess(String result) {
                Message msg = mHandler.obtainMessage();
                msg.what = UPDATE_FILE_SUCCESS;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Message msg = mHandler.obtainMessage();
                msg.what = UPDATE_FILE_ERROR;
                msg.obj = "Failed to update file." + ex.getMessage();
                mHandler.sendMessage(msg);
            }
        });
    }

    /**
     * Replaces a Drive file in two chained requests: Step1 deletes the existing file and, only if
     * that succeeds, Step2 uploads the local file as a new one, so the file gets a new Drive id.
     */
    public void getFileUpdate(FileModel_NetworkDisk fileModel, File uploadFile) {
        getFileUpdateStep1(fileModel, uploadFile);
    }

    public void getFileUpdateStep1(final FileModel_NetworkDisk fileModel, final File uploadFile) {
        String file_id = fileModel.getFileId();
        String access_token = getNetdiskGoogleDriveAccessToken();
        String URL = API_URL + "/drive/v3/files/" + file_id;
        RequestParams params = xUtilsAPI.getRequestParamsCommon(URL);
        params.addQueryStringParameter("access_token", access_token);

        BaseAPI.httpDELETE(URL, params, new xUtilsCallBackCommon<String>() {
            @Override
            public void onSuccess(String result) {
                // Chaining from this callback keeps the order: the upload never starts unless the
                // delete succeeded, and a failed delete reports UPDATE_FILE_ERROR with the remote
                // file left in place.
                getFileUpdateStep2(fileModel, uploadFile);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Message msg = mHandler.obtainMessage();
                msg.what = UPDATE_FILE_ERROR;
                msg.obj = "Failed to update file." + ex.getMessage();
                mHandler.sendMessage(msg);
            }
        });
    }

    public void getFileUpdateStep2(final FileModel_NetworkDisk fileModel, final File uploadFile) {
        String FolderID = fileModel.getParentId();
        // The parent id may list several ids separated by commas and only the first is used, for
        // example "p1,p2" gives "p1". It must not be null; an empty string gives one empty
        // element, so no parents are set and the file goes to the root.
        String []sourceStrArray = FolderID.split(",");
        FolderID = sourceStrArray[0];
        String access_token = getNetdiskGoogleDriveAccessToken();
        String URL = API_URL + "/upload/drive/v3/files";
        RequestParams params = xUtilsAPI.getRequestParamsCommon(URL);
        params.addQueryStringParameter("uploadType", "multipart");
        params.addQueryStringParameter("access_token", access_token);
        params.addQueryStringParameter("fields", SHOW_FIELDS);
        JSONObject jsonObjectMeta = new JSONObject();
        try {
            jsonObjectMeta.put("name", uploadFile.getName());
            if (!TextUtils.isEmpty(FolderID)) {
                jsonObjectMeta.put("parents", new JSONArray(Arrays.asList(new String[] { FolderID })));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // 以Body方式提交 multipart/related	申请上传网络磁盘地址，文件开始由字节流形式发过去，
        params.addBodyParameter("attributes", jsonObjectMeta.toString(), "application/json");
        params.addBodyParameter("file", uploadFile, FileUtils.getFileMimeTypeFromFile(uploadFile));
        try {
            params.setRequestBody(params.getRequestBody());
            params.getRequestBody().setContentType("related");
        } catch (IOException e) {
            e.printStackTrace();
        }

        BaseAPI.httpPOST(URL, params, new xUtilsCallBackCommon<String>() {
            @Override
            public void onSuccess(String result) {

                // The reply's id, size and MD5 are copied into the caller's model, with the size
                // used for both the remote and local size, so later calls address the new id and
                // getGoogleDriveFileState compares against the new MD5.
                GoogleDriveFileModel googleDriveFileModel = JSON.parseObject(result, GoogleDriveFileModel.class);
                fileModel.setFilePath(uploadFile.getPath());
                fileModel.setFileSize(googleDriveFileModel.getSize());
                fileModel.setFileSize_local(googleDriveFileModel.getSize());
                fileModel.setFileId(googleDriveFileModel.getId());
                fileModel.setFileMD5_Old(googleDriveFileModel.getMd5Checksum());

                Message msg = mHandler.obtainMessage();
                msg.what = UPDATE_FILE_SUCCESS;
                msg.obj = fileModel;
                mHandler.sendMessage(msg);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Message msg = mHandler.obtainMessage();
                msg.what = UPDATE_FILE_ERROR;
                msg.obj = "Failed to update file." + ex.getMessage();
                mHandler.sendMessage(msg);
            }
        });
    }

    /**
     * Moves a file with a bodiless PATCH that drops its current parents and adds the target; an
     * empty target means the root.
     */
    public void getFileMove(FileModel_NetworkDisk fileModel, String FolderID) {
        String access_token = getNetdiskGoogleDriveAccessToken();
        String file_id = fileModel.getFileId();
        String URL = API_URL + "/drive/v3/files/" + file_id;
        if (TextUtils.isEmpty(FolderID)) {
            FolderID = RootID;
        }
        RequestParams params = xUtilsAPI.getRequestParamsCommon(URL);
        params.addQueryStringParameter("access_token", access_token);
        // getParentId is passed unchanged; Drive reads removeParents as a comma-separated list, so
        // every listed parent is removed.
        params.addQueryStringParameter("removeParents", fileModel.getParentId());
        params.addQueryStringParameter("addParents", FolderID);

        BaseAPI.httpPATCH(URL, params, new xUtilsCallBackCommon<String>() {
            @Override
            public void onSuccess(String result) {

                Message msg = mHandler.obtainMessage();
                msg.what = MOVE_FILE_SUCCESS;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Message msg = mHandler.obtainMessage();
                msg.what = MOVE_FILE_ERROR;
                msg.obj = "Failed to move file." + ex.getMessage();
                mHandler.sendMessage(msg);
            }
        });
    }

    /**
     * Deletes by id with DELETE; in Drive v3 this removes the file for good instead of moving it
     * to the trash. The reply body is passed on as is.
     */
    public void getFileDelete(String file_id) {
        String access_token = getNetdiskGoogleDriveAccessToken();
        String URL = API_URL + "/drive/v3/files/" + file_id;
        RequestParams params = xUtilsAPI.getRequestParamsCommon(URL);
        params.addQueryStringParameter("access_token", access_token);

        BaseAPI.httpDELETE(URL, params, new xUtilsCallBackCommon<String>() {
            @Override
            public void onSuccess(String result) {
                Message msg = mHandler.obtainMessage();
                msg.what = DELETE_FILE_SUCCESS;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Message msg = mHandler.obtainMessage();
                msg.what = DELETE_FILE_ERROR;
                msg.obj = "Failed to delete file." + ex.getMessage();
                mHandler.sendMessage(msg);
            }
        });
    }

    /**
     * Creates a folder by posting JSON metadata whose MIME type marks it as a Drive folder; an
     * empty FolderID leaves out parents, so the folder is created in the root.
     */
    public void getCreteFolder(String FolderID, String folderName) {
        String access_token = getNetdiskGoogleDriveAccessToken();
        String URL = API_URL + "/drive/v3/files";
        RequestParams params = xUtilsAPI.getRequestParamsCommon(URL);
        params.addQueryStringParameter("access_token", access_token);
        params.setAsJsonContent(true);
        JSONObject jsonObjectMeta = new JSONObject();
        try {
            jsonObjectMeta.put("name", folderName);
            jsonObjectMeta.put("mimeType", "application/vnd.google-apps.folder");
            if (!TextUtils.isEmpty(FolderID)) {
                jsonObjectMeta.put("parents", new JSONArray(Arrays.asList(new String[] { FolderID })));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The JSON text replaces the request body, and setAsJsonContent above makes xUtils send it
        // as JSON.
        params.setBodyContent(jsonObjectMeta.toString());

        BaseAPI.httpPOST(URL, params, new xUtilsCallBackCommon<String>() {
            @Override
            public void onSuccess(String result) {
                Message msg = mHandler.obtainMessage();
                msg.what = CREATE_FOLDER_SUCCESS;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Message msg = mHandler.obtainMessage();
                msg.what = CREATE_FOLDER_ERROR;
                msg.obj = "Failed to create folder." + ex.getMessage();
                mHandler.sendMessage(msg);
            }
        });
    }

    /**
     * The PATCH body carries only the name, so other metadata such as parents stays as it is.
     */
    public void getFileRename(String file_id, String newName) {
        String access_token = getNetdiskGoogleDriveAccessToken();
        String URL = API_URL + "/drive/v3/files/" + file_id;
        RequestParams params = xUtilsAPI.getRequestParamsCommon(URL);
        params.addQueryStringParameter("access_token", access_token);
        params.setAsJsonContent(true);
        JSONObject jsonObjectMeta = new JSONObject();
        try {
            jsonObjectMeta.put("name", newName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        params.setBodyContent(jsonObjectMeta.toString());

        BaseAPI.httpPATCH(URL, params, new xUtilsCallBackCommon<String>() {
            @Override
            public void onSuccess(String result) {
                Message msg = mHandler.obtainMessage();
                msg.what = RENAME_FILE_SUCCESS;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Message msg = mHandler.obtainMessage();
                msg.what = RENAME_FILE_ERROR;
                msg.obj = "Failed to rename file." + ex.getMessage();
                mHandler.sendMessage(msg);
            }
        });
    }

    /**
     * Every login value, token and cache entry of this class lives in this single file, named per
     * brand, so clearGoogleDriveCacheData can wipe them all with one clear().
     */
    public static SharedPreferences getGoogleDriveSharedPreferences() {
        String cloudBrand = ApplicationStone.getInstance().NETDISK_GOOGLEDRIVE_NAME;
        String cloudStoreName = "CacheKeyGoogleDriveDataLocal_" + cloudBrand;

        SharedPreferences sharedPreferences = ApplicationStone.getInstance()
                .getSharedPreferences(cloudStoreName, Context.MODE_APPEND);
        return sharedPreferences;
    }

    /**
     * Logs out fully: getRevoke clears the tokens at once, then the whole store, including user id
     * and cached listings, is cleared and a logged-out event is posted. The null handler means
     * revoke results are ignored.
     */
    public static void clearGoogleDriveCacheData() {
        Context tmpContext = ApplicationStone.getInstance();
        NetdiskGoogleDriveUtils tmpNetdiskGoogleDrive = new NetdiskGoogleDriveUtils(tmpContext, null);
        tmpNetdiskGoogleDrive.getRevoke();

        SharedPreferences sharedPreferences = getGoogleDriveSharedPreferences();
        sharedPreferences.edit().clear().commit();
        EventBusUtils.sendEvent(new EventBusData(5592405, false));
    }

    public static String getNetdiskGoogleDriveUserID() {
        SharedPreferences sharedPreferences = getGoogleDriveSharedPreferences();
        // When no user id is set, the fixed default is returned, so download paths still resolve
        // before setNetdiskGoogleDriveUserID is called.
        return sharedPreferences.getString("netdisk_GoogleDrive_UserID", "GoogleDrive_UserID_0");
    }

    public static void setNetdiskGoogleDriveUserID(String newValue) {
        SharedPreferences sharedPreferences = getGoogleDriveSharedPreferences();
        // commit() writes synchronously, so a read right after sees the new value; its boolean
        // result is not checked.
        sharedPreferences.edit().putString("netdisk_GoogleDrive_UserID", newValue).commit();
    }

    public static boolean getNetdiskGoogleDriveLogin() {
        SharedPreferences sharedPreferences = getGoogleDriveSharedPreferences();
        return sharedPreferences.getBoolean("netdisk_GoogleDrive_login", false);
    }

    public static void setNetdiskGoogleDriveLogin(boolean newValue) {
        SharedPreferences sharedPreferences = getGoogleDriveSharedPreferences();
        sharedPreferences.edit().putBoolean("netdisk_GoogleDrive_login", newValue).commit();
    }

    public static String getNetdiskGoogleDriveAccessToken() {
        SharedPreferences sharedPreferences = getGoogleDriveSharedPreferences();
        // Returns "" when no token is stored; requests built from it still go out and fail on the
        // server.
        return sharedPreferences.getString("netdisk_GoogleDrive_access_token", "");
    }

    /**
     * A null value, a reply without the token, is ignored; "" blanks the token.
     */
    public static void setNetdiskGoogleDriveAccessToken(String newValue) {
        if (newValue == null) {
            return;
        }

        SharedPreferences sharedPreferences = getGoogleDriveSharedPreferences();
        sharedPreferences.edit().putString("netdisk_GoogleDrive_access_token", newValue).commit();
    }

    public static String getNetdiskGoogleDriveRefreshToken() {
        SharedPreferences sharedPreferences = getGoogleDriveSharedPreferences();
        return sharedPreferences.getString("netdisk_GoogleDrive_refresh_token", "");
    }

    /**
     * Follows the same rule as the access token setter: null leaves the stored value alone, and ""
     * blanks it.
     */
    public static void setNetdiskGoogleDriveRefreshToken(String newValue) {
        if (newValue == null) {
            return;
        }

        SharedPreferences sharedPreferences = getGoogleDriveSharedPreferences();
        sharedPreferences.edit().putString("netdisk_GoogleDrive_refresh_token", newValue).commit();
    }

    /**
     * Returns an empty list, never null from these checks, when the key is missing, blank, or its
     * text has no braces; an empty cached list stored as "[]" thus comes back empty without
     * parsing.
     */
    public static List<GoogleDriveFileModel> getCacheGoogleDriveDataToLocal(String cacheDataKey) {
        List<GoogleDriveFileModel> arrayList = new ArrayList<GoogleDriveFileModel>();

        SharedPreferences sharedPreferences = getGoogleDriveSharedPreferences();
        String tmpString = sharedPreferences.getString(cacheDataKey, "");
        if (TextUtils.isEmpty(tmpString)) {
            return arrayList;
        }
        if ((!tmpString.contains("{")) || (!tmpString.contains("}"))) {
            return arrayList;
        }

        arrayList = JSON.parseObject(tmpString, new TypeReference<List<GoogleDriveFileModel>>() {});
        return arrayList;
    }

    public static void setCacheGoogleDriveDataToLocal(String cacheDataKey, List<GoogleDriveFileModel> arrayList) {
        if(arrayList == null) {
            arrayList = new ArrayList<GoogleDriveFileModel>();
        }
        // A null list is stored as "[]", which the getter reads back as an empty list.
        String tmpString = JSON.toJSONString(arrayList);
        SharedPreferences sharedPreferences = getGoogleDriveSharedPreferences();
        sharedPreferences.edit().putString(cacheDataKey, tmpString).commit();
    }

    /**
     * A null model removes the entry.
     */
    public static void setCacheGoogleDriveNetworkModelOne(String cacheDataKey, FileModel_NetworkDisk model) {
        try {
            if (model == null) {
                getGoogleDriveSharedPreferences().edit().remove(cacheDataKey).commit();
                return;
            }

            String tmpString = JSON.toJSONString(model);
            SharedPreferences sharedPreferences = getGoogleDriveSharedPreferences();
            sharedPreferences.edit().putString(cacheDataKey, tmpString).commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns null when the key is missing, blank, lacks braces or fails to parse, since the catch
     * turns parse errors into null.
     */
    public static FileModel_NetworkDisk getCacheGoogleDriveNetworkModelOne(String cacheDataKey) {
        try {
            SharedPreferences sharedPreferences = getGoogleDriveSharedPreferences();
            String tmpString = sharedPreferences.getString(cacheDataKey, "");
            if (TextUtils.isEmpty(tmpString)) {
                return null;
            }
            if ((!tmpString.contains("{")) || (!tmpString.contains("}"))) {
                return null;
            }

            FileModel_NetworkDisk model = JSON.parseObject(tmpString, FileModel_NetworkDisk.class);
            return model;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns the cached model's path as stored, or "" when no model is cached.
     */
    public static String getCacheGoogleDriveFilePathOne(String cacheDataKey) {
        try {
            FileModel_NetworkDisk model = getCacheGoogleDriveNetworkModelOne(cacheDataKey);
            if (model != null) {
                return model.getFilePath();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Compares a cached local copy with the server file. It returns 0 when there is no record or
     * an exception occurs; when the local file is gone, the record is removed and 0 is returned.
     * Otherwise the cached MD5 is checked against the file's current MD5 and the sizes against
     * netDiskFileSize, giving 4, 3, 1 or 2.
     */
    public static int getGoogleDriveFileState(String cacheDataKey, long netDiskFileSize) {
        int state = 0;
        try {
            FileModel_NetworkDisk model = getCacheGoogleDriveNetworkModelOne(cacheDataKey);
            if (model != null) {
                String filePath = model.getFilePath();
                // 保存时，检查文档是否存在,不存在，则移除原有记录信息
                if (!FileUtils.isFileExist(filePath)) {
                    setCacheGoogleDriveNetworkModelOne(cacheDataKey, null);
                } else {
                    String netDiskFileMD5 = model.getFileMD5_Old();
                    String localFileMD5 = FileUtils.getFileMD5(filePath);

                    long model_fileSize = model.getFileSize();
                    long localFileSize = FileUtils.getFileSize(filePath, false);

                    // Branches are tried in order: different MD5 and cached size different from
                    // the server gives 4; same MD5 with cached size different gives 3; same MD5
                    // with local size equal to the server gives 1; anything else gives 2. Example:
                    // MD5 match, cached size 10, server size 12 gives 3; MD5 mismatch with cached
                    // size 12 and server 12 gives 2.
                    if ((!netDiskFileMD5.equalsIgnoreCase(localFileMD5))
                            && (model_fileSize != netDiskFileSize)) {
                        state = 4;
                    } else if ((netDiskFileMD5.equalsIgnoreCase(localFileMD5))
                            && (model_fileSize != netDiskFileSize)) {
                        state = 3;
                    } else if ((netDiskFileMD5.equalsIgnoreCase(localFileMD5))
                            && (localFileSize == netDiskFileSize)) {
                        // 如果 文件大小和服务器一致，文件MD5一致，则认为本地已经存在，打开即可，不需要提醒了
                        state = 1;
                    } else {
                        state = 2;
                    }

                    model.setFilePath(filePath);
                    setCacheGoogleDriveNetworkModelOne(cacheDataKey, model);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return state;
    }
}
