/*
 * Handles sign-in and file operations for a OneDrive for Business account through Microsoft Graph,
 * and keeps the login flag, both OAuth tokens and cached file models in one SharedPreferences
 * file. Each network method reads the stored access token and builds an xUtils RequestParams with
 * a Bearer header. It sends the request through BaseAPI and reports back later by posting a
 * Message to mHandler. The message's what field is one of the *_SUCCESS or *_ERROR codes, and its
 * obj holds a parsed model, the raw reply or an error text. The two token calls write the login
 * flag and tokens and also broadcast a login event through EventBusUtils. A code from the page
 * opened by getAuthorizationURL must be exchanged with getAccess_token before the file calls carry
 * a usable token.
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
import com.stone.app.model.OneDriveAccessToken;
import com.stone.app.model.OneDriveFileModel;
import com.stone.app.model.OneDriveFileModel_Response;
import com.stone.app.ui.view.CustomDialogProgressLoading;
import com.stone.tools.EventBusUtils;
import com.stone.tools.FileUtils;
import com.stone.tools.StringUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.http.RequestParams;

/**
 * Instances hold only the Context for the loading dialog and the Handler that receives results.
 * Tokens, the login flag and caches live in the static preference helpers, so every instance sees
 * the same account state.
 */
public class NetdiskOneDriveBusinessUtils {

	private Context mContext;
	private Handler mHandler;
	private CustomDialogProgressLoading mCustomDialogLoading;

	/**
	 * Both arguments may be null. A null context falls back to the application instance, and a
	 * null handler is replaced by one that ignores every message, so the network methods can post
	 * results without checking for a handler.
	 */
	public NetdiskOneDriveBusinessUtils(Context context, Handler handler) {
		mContext = context;
		if (mContext == null) {
			mContext = ApplicationStone.getInstance();
		}

		mHandler = handler;
		if (mHandler == null) {
			mHandler = new Handler() {
				@Override
				public void handleMessage(Message msg) {
					super.handleMessage(msg);
				}
			};
		}
	}

	/**
	 * Builds the non-cancelable dialog on first use and reuses it on later calls. Its cancel
	 * button only dismisses the dialog and does not stop a running request. Any exception while
	 * building or showing it is printed and swallowed.
	 */
	private void showDataLoadingProgress() {
		try {
			if (mCustomDialogLoading == null) {
				mCustomDialogLoading = new CustomDialogProgressLoading.Builder(mContext)
						.setTitle("")
						.setCancelable(false)
						.create();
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

	/**
	 * Does nothing when the dialog was never built. Errors from dismiss are printed and swallowed.
	 */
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
	 * Values for Message.what on success: one code per operation, from 100 to 180 in steps of ten.
	 */
	public final static int ACCESS_TOKEN_SUCCESS = 100;
	public final static int FILE_LIST_SUCCESS = 110;
	public final static int UPLOAD_FILE_SUCCESS = 120;
	public final static int DOWNLOAD_FILE_SUCCESS = 130;
	public final static int UPDATE_FILE_SUCCESS = 140;
	public final static int MOVE_FILE_SUCCESS = 150;
	public final static int DELETE_FILE_SUCCESS = 160;
	public final static int CREATE_FOLDER_SUCCESS = 170;
	public final static int RENAME_FILE_SUCCESS = 180;

	/**
	 * Failure codes 400 to 408 follow the same operation order as the success codes. Every failure
	 * is 400 or more and every success 180 or less, so what alone tells the outcome.
	 */
	public final static int ACCESS_TOKEN_ERROR = 400;
	public final static int FILE_LIST_ERROR = 401;
	public final static int UPLOAD_FILE_ERROR = 402;
	public final static int DOWNLOAD_FILE_ERROR = 403;
	public final static int UPDATE_FILE_ERROR = 404;
	public final static int MOVE_FILE_ERROR = 405;
	public final static int DELETE_FILE_ERROR = 406;
	public final static int CREATE_FOLDER_ERROR = 407;
	public final static int RENAME_FILE_ERROR = 408;

	/**
	 * OAuth settings read by getAuthorizationURL and both token requests. They are public and not
	 * final, so they can be reassigned before the first call.
	 */
	public static String CLIENT_ID = "YOUR_ONEDRIVE_CLIENT_ID";
	public static String RESOURCE = "https://graph.microsoft.com";
	public static String REDIRECT_URI = "https://redirect.example/oneDrive/";
	public static String OAUTH_URL = "https://login.microsoftonline.com/common/oauth2/authorize?";
	public static String OAUTH_SCOPE = "wl.basic,wl.offline_access,onedrive.readwrite";
	public static String TOKEN_URL = "https://login.microsoftonline.com/common/oauth2/token";
	public static String REVOKE_URL = "https://login.live.com/oauth20_logout.srf?";
	/**
	 * Grant types that pick between the code exchange in getAccess_token and the refresh in
	 * getRefreshToken.
	 */
	public static String GRANT_TYPE_Token = "authorization_code";
	public static String GRANT_TYPE_Refresh = "refresh_token";

	/**
	 * Builds the authorize address from OAUTH_URL, response_type=code, the client id and the
	 * redirect URI. After sign-in the service redirects to REDIRECT_URI with a code parameter, and
	 * that code is the input getAccess_token expects.
	 */
	public static String getAuthorizationURL() {
		String authorizationURL;
		authorizationURL = OAUTH_URL + "response_type=code&client_id=" + CLIENT_ID + "&redirect_uri=" + REDIRECT_URI;
		return authorizationURL;
	}

	/**
	 * Exchanges an authorization code for tokens with a form-encoded POST to TOKEN_URL. A parsed
	 * reply marks the account logged in, stores both tokens, posts ACCESS_TOKEN_SUCCESS and
	 * broadcasts a logged-in event. A null parse or a failed request clears the flag, blanks both
	 * tokens, posts ACCESS_TOKEN_ERROR and broadcasts a logged-out event.
	 */
	public void getAccess_token(String code) {
		RequestParams params = xUtilsAPI.getRequestParamsCommon(TOKEN_URL);
		params.setHeader("Content-Type", "application/x-www-form-urlencoded");
		params.addBodyParameter("client_id", CLIENT_ID);
		params.addBodyParameter("resource", RESOURCE);
		params.addBodyParameter("grant_type", GRANT_TYPE_Token);
		params.addBodyParameter("redirect_uri", REDIRECT_URI);
		params.addBodyParameter("code", code);
		BaseAPI.httpPOST(TOKEN_URL, params, new xUtilsCallBackCommon<String>() {
			@Override
			public void onSuccess(String result) {
				// Any JSON object parses to a non-null model, even one without token fields, so it
				// takes this branch. The token setters then skip the null values and keep whatever
				// was stored.
				OneDriveAccessToken accessToken = JSON.parseObject(result, OneDriveAccessToken.class);
				if (accessToken != null) {
					setNetdiskOneDriveBusinessLogin(true);
					setNetdiskOneDriveBusinessAccessToken(accessToken.getAccess_token());
					setNetdiskOneDriveBusinessRefreshToken(accessToken.getRefresh_token());

					Message msg = mHandler.obtainMessage();
					msg.what = ACCESS_TOKEN_SUCCESS;
					// obj is the raw response text, not the parsed token model.
					msg.obj = result;
					mHandler.sendMessage(msg);

					//授权成功发送一条登录成功通知
					EventBusUtils.sendEvent(new EventBusData(8947855, true));
					JNIMethodCall.setUmengDataAnalysis("CALL_CLOUD_ONEDRIVE_FOR_BUSINESS_LOGIN_SUCCESS");
				} else {
					setNetdiskOneDriveBusinessLogin(false);
					setNetdiskOneDriveBusinessAccessToken("");
					setNetdiskOneDriveBusinessRefreshToken("");

					Message msg = mHandler.obtainMessage();
					msg.what = ACCESS_TOKEN_ERROR;
					msg.obj = result;
					mHandler.sendMessage(msg);

					//授权失败发送一条登录失败通知
					EventBusUtils.sendEvent(new EventBusData(8947855, false));
				}
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				setNetdiskOneDriveBusinessLogin(false);
				setNetdiskOneDriveBusinessAccessToken("");
				setNetdiskOneDriveBusinessRefreshToken("");

				// The exception message is appended directly after the fixed prefix, and it reads
				// "null" when the exception carries none.
				String messageError = "Failed to get access_token." + ex.getMessage();

				Message msg = mHandler.obtainMessage();
				msg.what = ACCESS_TOKEN_ERROR;
				msg.obj = messageError;
				mHandler.sendMessage(msg);

				//授权失败发送一条登录失败通知
				EventBusUtils.sendEvent(new EventBusData(8947855, false));
			}
		});

	}

	/**
	 * Follows the same flow as getAccess_token but trades the stored refresh token for new tokens.
	 * It posts the same ACCESS_TOKEN codes, so a handler cannot tell a refresh from a first
	 * sign-in by what. Any failure blanks both tokens and logs the account out, so a failed
	 * refresh requires a new authorization.
	 */
	public void getRefreshToken() {
		String refreshToken = getNetdiskOneDriveBusinessRefreshToken();
		RequestParams params = xUtilsAPI.getRequestParamsCommon(TOKEN_URL);
		params.setHeader("Content-Type", "application/x-www-form-urlencoded");
		params.addBodyParameter("client_id", CLIENT_ID);
		params.addBodyParameter("resource", RESOURCE);
		params.addBodyParameter("grant_type", GRANT_TYPE_Refresh);
		params.addBodyParameter("refresh_token", refreshToken);
		BaseAPI.httpPOST(TOKEN_URL, params, new xUtilsCallBackCommon<String>() {
			@Override
			public void onSuccess(String result) {
				OneDriveAccessToken accessToken = JSON.parseObject(result, OneDriveAccessToken.class);
				if (accessToken != null) {
					setNetdiskOneDriveBusinessLogin(true);
					setNetdiskOneDriveBusinessAccessToken(accessToken.getAccess_token());
					// When the reply omits refresh_token, the null is skipped and the earlier
					// refresh token stays stored for the next refresh.
					setNetdiskOneDriveBusinessRefreshToken(accessToken.getRefresh_token());

					Message msg = mHandler.obtainMessage();
					msg.what = ACCESS_TOKEN_SUCCESS;
					msg.obj = result;
					mHandler.sendMessage(msg);

					//授权成功发送一条登录成功通知
					EventBusUtils.sendEvent(new EventBusData(8947855, true));
				} else {
					setNetdiskOneDriveBusinessLogin(false);
					setNetdiskOneDriveBusinessAccessToken("");
					setNetdiskOneDriveBusinessRefreshToken("");

					Message msg = mHandler.obtainMessage();
					msg.what = ACCESS_TOKEN_ERROR;
					msg.obj = result;
					mHandler.sendMessage(msg);

					//授权失败发送一条登录失败通知
					EventBusUtils.sendEvent(new EventBusData(8947855, false));
				}
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				setNetdiskOneDriveBusinessLogin(false);
				setNetdiskOneDriveBusinessAccessToken("");
				setNetdiskOneDriveBusinessRefreshToken("");

				String messageError = "Failed to get refresh_token." + ex.getMessage();

				Message msg = mHandler.obtainMessage();
				msg.what = ACCESS_TOKEN_ERROR;
				msg.obj = messageError;
				mHandler.sendMessage(msg);

				//授权失败发送一条登录失败通知
				EventBusUtils.sendEvent(new EventBusData(8947855, false));
			}
		});
	}

	/**
	 * Clears only local state: the login flag becomes false and both tokens become empty. No
	 * request is sent, no message is posted, and the user id and cached entries stay.
	 */
	public void getRevoke() {
		setNetdiskOneDriveBusinessLogin(false);
		setNetdiskOneDriveBusinessAccessToken("");
		setNetdiskOneDriveBusinessRefreshToken("");
	}

	/**
	 * Comma-separated item properties sent with the list request as the select parameter.
	 */
	public String SHOW_FIELDS = "id,name,size,createdDateTime,lastModifiedDateTime,parentReference,file,folder";
	/**
	 * Base of every drive call. Paths under /drive address the signed-in user's default drive.
	 */
	public String ROOT_URL = "https://graph.microsoft.com/v1.0/me";

	/**
	 * Lists the children of a folder, or of the drive root when folder_id is null or empty. On
	 * success it posts FILE_LIST_SUCCESS with the parsed list of items as obj.
	 */
	public void getFileList(String folder_id) {
		String url = ROOT_URL;

		if (TextUtils.isEmpty(folder_id)) {
			//根目录
			url += "/drive/root/children?";
		} else {
			url += "/drive/items/" + folder_id + "/children?";
		}

		// The same token goes both into the query string and into the Bearer header.
		final String access_token = getNetdiskOneDriveBusinessAccessToken();

		url += "access_token=" + access_token;
		RequestParams params = xUtilsAPI.getRequestParamsCommon(url);
		params.addHeader("Authorization", "Bearer " + access_token);
		params.addBodyParameter("select", SHOW_FIELDS);

		// Cookies are off and the cache age is zero, so each listing comes from the server instead
		// of an xUtils cache.
		params.setUseCookie(false);
		params.setCacheMaxAge(0);

		BaseAPI.httpGET(url, params, new xUtilsCallBackCommon<String>() {
			@Override
			public void onSuccess(String result) {
				//设置时间格式到毫秒
				com.alibaba.fastjson.JSON.DEFFAULT_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'";

				OneDriveFileModel_Response modelOneDrive_Response;
				// fastjson's default date format is a static setting. For this parse it is set to
				// a T-separated pattern with milliseconds and a trailing Z, so fields such as
				// createdDateTime can parse into dates. It is restored in finally.
				try {
					modelOneDrive_Response = JSON.parseObject(result, OneDriveFileModel_Response.class);
				} finally {
					// The default format is restored also when the parse fails.
					com.alibaba.fastjson.JSON.DEFFAULT_DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";
				}
				// A reply without a value array, such as an error body, is posted as
				// FILE_LIST_ERROR with the raw text.
				if (modelOneDrive_Response != null && modelOneDrive_Response.getValue() != null) {
					Message msg = mHandler.obtainMessage();
					msg.what = FILE_LIST_SUCCESS;
					msg.obj = modelOneDrive_Response.getValue();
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
				// An expired token is recognised by the text 401 and Unauthorized in the
				// exception. It starts getRefreshToken instead of posting FILE_LIST_ERROR, so the
				// handler receives an ACCESS_TOKEN code instead. The list is not requested again
				// here.
				if (ex.toString().contains("401") && ex.toString().contains("Unauthorized")) {
					//更新ACCESS_TOKEN
					getRefreshToken();
				} else {
					String messageError = "Failed to get file list." + ex.getMessage();

					Message msg = mHandler.obtainMessage();
					msg.what = FILE_LIST_ERROR;
					msg.obj = messageError;
					mHandler.sendMessage(msg);
				}
			}
		});
	}

	/**
	 * Uploads a local file with one PUT to a content path addressed by name, then posts
	 * UPLOAD_FILE_SUCCESS with the returned item. For example, folder abc and file plan.txt give
	 * ROOT_URL + /drive/items/abc:/plan.txt:/content, and no folder gives ROOT_URL +
	 * /drive/root:/plan.txt:/content.
	 */
	public void getFileUpload(String folder_id, final File file) {
		final String access_token = getNetdiskOneDriveBusinessAccessToken();
		String url = ROOT_URL;
		// The name is URL-encoded so that it can sit between the colons of the path.
		String file_name = FileUtils.getUrlEncodeFileName(file.getName());

		if (TextUtils.isEmpty(folder_id)) {
			url += String.format("/drive/root:/%s:/content", file_name);
		} else {
			url += String.format("/drive/items/%s:/%s:/content", folder_id, file_name);
		}

		RequestParams params = xUtilsAPI.getRequestParamsCommon(url);
		params.addHeader("Authorization", "Bearer " + access_token);
		params.addBodyParameter("file", file, FileUtils.getFileMimeTypeFromFile(file));

		BaseAPI.httpPUT(url, params, new xUtilsCallBackCommon<String>() {
			@Override
			public void onSuccess(String result) {
				OneDriveFileModel model = JSON.parseObject(result, OneDriveFileModel.class);
				// The local source path is attached to the returned item, so the handler can pair
				// the uploaded item with its file.
				model.setFilePathLocal(file.getPath());

				Message msg = mHandler.obtainMessage();
				msg.what = UPLOAD_FILE_SUCCESS;
				msg.obj = model;
				mHandler.sendMessage(msg);
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				String messageError = "Failed to upload file." + ex.getMessage();

				Message msg = mHandler.obtainMessage();
				msg.what = UPLOAD_FILE_ERROR;
				msg.obj = messageError;
				mHandler.sendMessage(msg);
			}
		});
	}

	/*
		onedrive下载文件的本地保存路径
	 */
	public static String getFileDownloadLocalPath(FileModel_NetworkDisk fileModel) {
		String fileId = fileModel.getFileId();

		// The path is built from three parts: the per-user download folder, a directory named by
		// the MD5 of the item id, and the item name. For example, id X and name a.dwg give
		// <download folder>/<MD5 of X>/a.dwg, so same-named items with different ids never share a
		// path.
		String filePathLocal = ApplicationStone.getInstance().getAppOneDriveBusinessPathDownload(getNetdiskOneDriveBusinessUserID()) + File.separator + StringUtils.getMD5String(fileId) + File.separator + fileModel.getFileName();
		return filePathLocal;
	}

	/**
	 * Downloads an item's content to the path from getFileDownloadLocalPath and posts
	 * DOWNLOAD_FILE_SUCCESS with the caller's model, updated in place. arg1 is 100 when
	 * boolDownloadAndOpen is true and -100 otherwise, so the handler can tell the two kinds of
	 * request apart.
	 */
	public void getFileDownload(final FileModel_NetworkDisk fileModel, final boolean boolDownloadAndOpen) {
		String fileId = fileModel.getFileId();
		final String access_token = getNetdiskOneDriveBusinessAccessToken();
		String url = ROOT_URL + "/drive/items/" + fileId + "/content" ;

		final String filePathLocal = getFileDownloadLocalPath(fileModel);

		// An earlier copy at the same path is deleted first, so the saved file comes only from
		// this download.
		if(FileUtils.isFileExist(filePathLocal)) {
			FileUtils.deleteFile(filePathLocal);
		}

		RequestParams params = xUtilsAPI.getRequestParamsCommon(url);
		params.addHeader("Authorization", "Bearer " + access_token);
		params.setAutoResume(true);
		// With auto-rename off, the file is saved at exactly filePathLocal, the same path
		// getFileDownloadLocalPath computes again later.
		params.setAutoRename(false);
		params.setSaveFilePath(filePathLocal);

		BaseAPI.downloadFile(url, params, new xUtilsCallBackProgress<File>() {
			@Override
			public void onSuccess(File file) {
				// The path and size come from the file actually written, not from the server's
				// metadata.
				fileModel.setFilePath(file.getPath());
				fileModel.setFileSize_local(file.length());

				Message msg = mHandler.obtainMessage();
				msg.what = DOWNLOAD_FILE_SUCCESS;
				if (boolDownloadAndOpen) {
					msg.arg1 = 100;
				} else {
					msg.arg1 = -100;
				}
				msg.obj = fileModel;
				mHandler.sendMessage(msg);
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				String messageError = "Failed to download file." + ex.getMessage();

				Message msg = mHandler.obtainMessage();
				msg.what = DOWNLOAD_FILE_ERROR;
				msg.obj = messageError;
				mHandler.sendMessage(msg);
			}
		});
	}

	/**
	 * Replaces an item's content by a PUT to its parent folder under the local file's name. On
	 * success it copies the server's id and size into the caller's model, along with the local
	 * path and the local file's MD5. It then posts UPDATE_FILE_SUCCESS with that model.
	 */
	public void getFileUpdate(final FileModel_NetworkDisk fileModel, final File file) {
		final String access_token = getNetdiskOneDriveBusinessAccessToken();
		// The target is found by parent id and file name, not by item id, so a local file with a
		// different name lands as a separate item.
		String folder_id = fileModel.getParentId();
		String url;
		String file_name = FileUtils.getUrlEncodeFileName(file.getName());

		if (TextUtils.isEmpty(folder_id)) {
			url = ROOT_URL + String.format("/drive/root:/%s:/content", file_name);
		} else {
			url = ROOT_URL + String.format("/drive/items/%s:/%s:/content", folder_id, file_name);
		}

		RequestParams params = xUtilsAPI.getRequestParamsCommon(url);
		params.addHeader("Authorization", "Bearer " + access_token);
		params.addBodyParameter("file", file, FileUtils.getFileMimeTypeFromFile(file));

		BaseAPI.httpPUT(url, params, new xUtilsCallBackCommon<String>() {
			@Override
			public void onSuccess(String result) {
				OneDriveFileModel oneDriveFileModel = JSON.parseObject(result, OneDriveFileModel.class);

				//更新数据
				fileModel.setFileId(oneDriveFileModel.getId());
				// The server's size goes into both size fields, making it the baseline that
				// getOneDriveBusinessFileState compares with the network size.
				fileModel.setFileSize(oneDriveFileModel.getSize());
				fileModel.setFileSize_local(oneDriveFileModel.getSize());
				fileModel.setFilePath(file.getPath());
				// This MD5 becomes the baseline for detecting later local edits in
				// getOneDriveBusinessFileState.
				fileModel.setFileMD5_Old(FileUtils.getFileMD5(file));

				Message msg = mHandler.obtainMessage();
				msg.what = UPDATE_FILE_SUCCESS;
				msg.obj = fileModel;
				mHandler.sendMessage(msg);
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				String messageError = "Failed to update file." + ex.getMessage();

				Message msg = mHandler.obtainMessage();
				msg.what = UPDATE_FILE_ERROR;
				msg.obj = messageError;
				mHandler.sendMessage(msg);
			}
		});
	}

	/*
	移动文件，把fileModel文件移动到toFolderID文件夹下
 */
	public void getFileMove(FileModel_NetworkDisk fileModel, String toFolderID) {
		final String itemID = fileModel.getFileId();
		final String access_token = getNetdiskOneDriveBusinessAccessToken();
		String url = ROOT_URL + "/drive/items/" + itemID;


		// An empty target id is sent as the literal root.
		if (TextUtils.isEmpty(toFolderID)) {
			//根目录
			toFolderID = "root";
		}

		RequestParams params = xUtilsAPI.getRequestParamsCommon(url);
		params.addHeader("Authorization", "Bearer " + access_token);

		params.setAsJsonContent(true);

		// The body holds only parentReference. For example, moving to folder abc PATCHes
		// {"parentReference":{"id":"abc"}}, which changes the parent and leaves the name as it
		// was.
		JSONObject jsonObject = new JSONObject();
		try {
			JSONObject bodydata = new JSONObject();
			bodydata.put("id", toFolderID);
			jsonObject.put("parentReference", bodydata);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		params.setBodyContent(jsonObject.toString());

		BaseAPI.httpPATCH(url, params, new xUtilsCallBackCommon<String>() {
			@Override
			public void onSuccess(String result) {
				Message msg = mHandler.obtainMessage();
				msg.what = MOVE_FILE_SUCCESS;
				msg.obj = result;
				mHandler.sendMessage(msg);
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				String messageError = "Failed to move file." + ex.getMessage();

				Message msg = mHandler.obtainMessage();
				msg.what = MOVE_FILE_ERROR;
				msg.obj = messageError;
				mHandler.sendMessage(msg);
			}
		});
	}

	/*
	删除文件ID
*/
	public void getFileDelete(String itemId) {
		final String access_token = getNetdiskOneDriveBusinessAccessToken();
		// Sends a DELETE for the item. Nothing is parsed, so the success obj is the reply text as
		// received, which may be empty.
		String url = ROOT_URL + "/drive/items/" + itemId;

		RequestParams params = xUtilsAPI.getRequestParamsCommon(url);
		params.addHeader("Authorization", "Bearer " + access_token);

		BaseAPI.httpDELETE(url, params, new xUtilsCallBackCommon<String>() {
			@Override
			public void onSuccess(String result) {
				Message msg = mHandler.obtainMessage();
				msg.what = DELETE_FILE_SUCCESS;
				msg.obj = result;
				mHandler.sendMessage(msg);
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				String messageError = "Failed to delete file." + ex.getMessage();

				Message msg = mHandler.obtainMessage();
				msg.what = DELETE_FILE_ERROR;
				msg.obj = messageError;
				mHandler.sendMessage(msg);
			}
		});
	}

	/*
		如果是根目录下新建，则把folderID设置成空。
	 */
	public void getCreteFolder(String folderID, String newFolderName) {
		// Creates a folder under folderID, or under the drive root when folderID is null or empty.
		// It posts CREATE_FOLDER_SUCCESS with the raw reply describing the new folder.
		final String access_token = getNetdiskOneDriveBusinessAccessToken();
		String url = ROOT_URL;

		if (TextUtils.isEmpty(folderID)) {
			//根目录
			url += String.format("/drive/root/children");
		} else {
			url += String.format("/drive/items/%s/children", folderID);
		}

		RequestParams params = xUtilsAPI.getRequestParamsCommon(url);
		params.addHeader("Authorization", "Bearer " + access_token);//这边是添加header
		params.addHeader("Content-type", "application/json");//这边是添加header

		// The body names a folder item. The conflict behaviour rename makes the service choose
		// another name when newFolderName is already taken, instead of failing, so the created
		// name should be read from the reply.
		JSONObject jsonObject = new JSONObject();
		{
			try {
				jsonObject.put("name", newFolderName);

				JSONObject folder = new JSONObject();
				folder.put("childCount", 0);

				jsonObject.put("folder", folder);
				jsonObject.put("@microsoft.graph.conflictBehavior", "rename");
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

		// Content-Type is already set as a header above, and this also marks the request body as
		// JSON for xUtils.
		params.setAsJsonContent(true);
		params.setBodyContent(jsonObject.toString());

		BaseAPI.httpPOST(url, params, new xUtilsCallBackCommon<String>() {
			@Override
			public void onSuccess(String result) {
				Message msg = mHandler.obtainMessage();
				msg.what = CREATE_FOLDER_SUCCESS;
				msg.obj = result;
				mHandler.sendMessage(msg);
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				String messageError = "Failed to create folder." + ex.getMessage();

				Message msg = mHandler.obtainMessage();
				msg.what = CREATE_FOLDER_ERROR;
				msg.obj = messageError;
				mHandler.sendMessage(msg);
			}
		});
	}

	/*
	文件重命名
 */
	public void getFileRename(String itemId, String newFileName) {
		final String access_token = getNetdiskOneDriveBusinessAccessToken();
		String url = ROOT_URL + "/drive/items/" + itemId;

		RequestParams params = xUtilsAPI.getRequestParamsCommon(url);
		params.addHeader("Authorization", "Bearer " + access_token);

		params.setAsJsonContent(true);

		// A PATCH holding only name renames the item in place and keeps its parent. The success
		// obj is the raw reply.
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("name", newFileName);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		params.setBodyContent(jsonObject.toString());

		BaseAPI.httpPATCH(url, params, new xUtilsCallBackCommon<String>() {
			@Override
			public void onSuccess(String result) {
				Message msg = mHandler.obtainMessage();
				msg.what = RENAME_FILE_SUCCESS;
				msg.obj = result;
				mHandler.sendMessage(msg);
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				String messageError = "Failed to rename file." + ex.getMessage();

				Message msg = mHandler.obtainMessage();
				msg.what = RENAME_FILE_ERROR;
				msg.obj = messageError;
				mHandler.sendMessage(msg);
			}
		});
	}

	//===============================================================================缓存数据========================================================================================================
	public static SharedPreferences getOneDriveBusinessSharedPreferences() {
		// All of this class's persistent data lives in one preference file whose name includes the
		// application's NETDISK_ONEDRIVE_NAME. That covers the flag, both tokens, the user id and
		// every cached list or model, so clearing it removes all of them.
		SharedPreferences sharedPreferences = ApplicationStone.getInstance().getSharedPreferences(
				"CacheKeyOneDriveBusinessDataLocal_" + ApplicationStone.getInstance().NETDISK_ONEDRIVE_NAME, Context.MODE_APPEND);
		return sharedPreferences;
	}

	public static void clearOneDriveBusinessCacheData() {
		// getRevoke blanks the flag and tokens, and clear then removes every key, including the
		// user id. After that, getNetdiskOneDriveBusinessUserID returns its default, and a
		// logged-out event is broadcast.
		new NetdiskOneDriveBusinessUtils(ApplicationStone.getInstance(), null).getRevoke();
		SharedPreferences sharedPreferences = getOneDriveBusinessSharedPreferences();
		sharedPreferences.edit().clear().commit();
		//发送一条登陆通知
		EventBusUtils.sendEvent(new EventBusData(8947855, false));
	}

	/**
	 * Preference keys for the account values. The cache helpers below use caller-supplied keys in
	 * the same file.
	 */
	private static String NETDISK_USER_ID = "netdisk_OneDriveBusiness_UserID";
	private static String NETDISK_LOGIN = "netdisk_OneDriveBusiness_login";
	private static String NETDISK_ACCESS_TOKEN = "netdisk_OneDriveBusiness_access_token";
	private static String NETDISK_REFRESH_TOKEN = "netdisk_OneDriveBusiness_refresh_token";

	public static String getNetdiskOneDriveBusinessUserID() {
		SharedPreferences sharedPreferences = getOneDriveBusinessSharedPreferences();
		// Without a stored id the fixed default is returned, so download paths are still built,
		// all under one default folder.
		return sharedPreferences.getString(NETDISK_USER_ID, "OneDriveBusiness_UserID_0");
	}

	public static void setNetdiskOneDriveBusinessUserID(String userID) {
		SharedPreferences sharedPreferences = getOneDriveBusinessSharedPreferences();
		sharedPreferences.edit().putString(NETDISK_USER_ID, userID).commit();
	}

	public static boolean getNetdiskOneDriveBusinessLogin() {
		SharedPreferences sharedPreferences = getOneDriveBusinessSharedPreferences();
		return sharedPreferences.getBoolean(NETDISK_LOGIN, false);
	}

	public static void setNetdiskOneDriveBusinessLogin(boolean isLogin) {
		SharedPreferences sharedPreferences = getOneDriveBusinessSharedPreferences();
		sharedPreferences.edit().putBoolean(NETDISK_LOGIN, isLogin).commit();
	}

	/**
	 * Returns an empty string when no token is stored, and the file calls then send a Bearer
	 * header with nothing after it.
	 */
	public static String getNetdiskOneDriveBusinessAccessToken() {
		SharedPreferences sharedPreferences = getOneDriveBusinessSharedPreferences();
		return sharedPreferences.getString(NETDISK_ACCESS_TOKEN, "");
	}

	/**
	 * A null value, a reply without the token, is ignored; the revoke and error paths pass "" to
	 * blank the token.
	 */
	public static void setNetdiskOneDriveBusinessAccessToken(String accessToken) {
		if (accessToken == null) {
			return;
		}
		SharedPreferences sharedPreferences = getOneDriveBusinessSharedPreferences();
		sharedPreferences.edit().putString(NETDISK_ACCESS_TOKEN, accessToken).commit();
	}

	public static String getNetdiskOneDriveBusinessRefreshToken() {
		SharedPreferences sharedPreferences = getOneDriveBusinessSharedPreferences();
		return sharedPreferences.getString(NETDISK_REFRESH_TOKEN, "");
	}

	/**
	 * This follows the same rule as the access token: a null refresh token never overwrites a
	 * stored one.
	 */
	public static void setNetdiskOneDriveBusinessRefreshToken(String refreshToken) {
		if (refreshToken == null) {
			return;
		}
		SharedPreferences sharedPreferences = getOneDriveBusinessSharedPreferences();
		sharedPreferences.edit().putString(NETDISK_REFRESH_TOKEN, refreshToken).commit();
	}

	//==================================================================================================================

	public static List<OneDriveFileModel> getCacheOneDriveBusinessDataToLocal(String key) {
		// Returns an empty list when the key is absent or the stored text lacks braces. Otherwise
		// it parses the text as a list of OneDriveFileModel, and a malformed value makes fastjson
		// throw to the caller, since nothing here catches it.
		SharedPreferences sharedPreferences = getOneDriveBusinessSharedPreferences();
		String jsonData = sharedPreferences.getString(key, "");
		// A stored empty list is the text [], which has no braces, so it comes back through the
		// else branch as a new empty list.
		if (!TextUtils.isEmpty(jsonData) && jsonData.contains("{") && jsonData.contains("}")) {
			//只解析看起来像JSON的数据
			TypeReference<List<OneDriveFileModel>> type = new TypeReference<List<OneDriveFileModel>>() {
			};
			return JSON.parseObject(jsonData, type);
		} else {
			return new ArrayList<>();
		}
	}

	/**
	 * A null list is stored as an empty one, so later reads return an empty list instead of null.
	 */
	public static void setCacheOneDriveBusinessDataToLocal(String key, List<OneDriveFileModel> list) {
		if (list == null) {
			list = new ArrayList<>();
		}
		String jsonData = JSON.toJSONString(list);
		SharedPreferences sharedPreferences = getOneDriveBusinessSharedPreferences();
		sharedPreferences.edit().putString(key, jsonData).commit();
	}

	public static void setCacheOneDriveBusinessNetworkModelOne(String key, FileModel_NetworkDisk fileModel) {
		// A null model removes the entry.
		if (fileModel == null) {
			getOneDriveBusinessSharedPreferences().edit().remove(key).commit();
			return;
		}
		// If serialization throws, the error is printed and the earlier value under key stays
		// unchanged.
		try {
			String jsonData = JSON.toJSONString(fileModel);
			SharedPreferences sharedPreferences = getOneDriveBusinessSharedPreferences();
			sharedPreferences.edit().putString(key, jsonData).commit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Returns null when the key is absent, when the stored text lacks braces, or when parsing
	 * throws.
	 */
	public static FileModel_NetworkDisk getCacheOneDriveBusinessNetworkModelOne(String key) {
		try {
			SharedPreferences sharedPreferences = getOneDriveBusinessSharedPreferences();
			String jsonData = sharedPreferences.getString(key, "");

			if (!TextUtils.isEmpty(jsonData) && jsonData.contains("{") && jsonData.contains("}")) {
				//只解析看起来像JSON的数据
				FileModel_NetworkDisk fileModel = JSON.parseObject(jsonData, FileModel_NetworkDisk.class);
				return fileModel;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Returns an empty string when no model is cached under key, and the model's path otherwise.
	 */
	public static String getCacheOneDriveBusinessFilePathOne(String key) {
		try {
			String filePathLocal = "";
			FileModel_NetworkDisk fileModel = getCacheOneDriveBusinessNetworkModelOne(key);
			if (fileModel != null) {
				filePathLocal = fileModel.getFilePath();
			}
			return filePathLocal;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "";
	}

	/**
	 * Classifies a cached download against the server's current size. It returns 0 when there is
	 * no entry or the local file is gone (the entry is then removed), and also on any exception.
	 * Otherwise it returns 1 when neither side changed, 2 for a local edit only, 3 for a newer
	 * server copy only, and 4 when both changed.
	 */
	public static int getOneDriveBusinessFileState(String key, long fileSizeNetwork) {
		try {
			int fileState = 0;
			FileModel_NetworkDisk fileModel = getCacheOneDriveBusinessNetworkModelOne(key);
			if (fileModel != null) {
				String fileLocalPath = fileModel.getFilePath();
				if (FileUtils.isFileExist(fileLocalPath)) {
					//md5相同，文件大小相同，云上没有新版本，客户没有编辑
					//md5相同，文件大小不相同，云上有新版本，客户没有编辑
					//md5不相同，文件大小相同，云上没有新版本，客户编辑过
					//md5不相同，文件大小不相同，云上有新版本，客户编辑过

					String fileMD5_Old = fileModel.getFileMD5_Old();
					String fileMD5_new = FileUtils.getFileMD5(fileLocalPath);
					long fileSizeCache = fileModel.getFileSize();
					long fileSizeLocal = FileUtils.getFileSize(fileLocalPath, false);

					// For example, a changed MD5 with cached size 10 and network size 12 gives 4.
					// An unchanged MD5 with 10 and 12 gives 3. An unchanged MD5 with cached size,
					// local length and network size all equal gives 1. A changed MD5 with equal
					// sizes, or an unchanged MD5 where the local length differs from the network
					// size, gives 2.
					if (!fileMD5_Old.equalsIgnoreCase(fileMD5_new) && fileSizeCache != fileSizeNetwork) {
						// md5不相同，文件大小不相同，云上有新版本，客户编辑过
						fileState = 4;
					} else if (fileMD5_Old.equalsIgnoreCase(fileMD5_new) && fileSizeCache != fileSizeNetwork) {
						// md5相同，文件大小不相同，云上有新版本，客户没有编辑
						fileState = 3;
					} else if (fileMD5_Old.equalsIgnoreCase(fileMD5_new) && fileSizeLocal == fileSizeNetwork) {
						// md5相同，本地文件大小与云上相同，云上没有新版本，客户没有编辑
						fileState = 1;
					} else {
						// 其余情况，云上没有新版本，客户编辑过
						fileState = 2;
					}


					// The checked model is written back under the same key, so the entry survives
					// each check with its baseline MD5 and cached size unchanged.
					fileModel.setFilePath(fileLocalPath);
					setCacheOneDriveBusinessNetworkModelOne(key, fileModel);
				} else {
					// The local file is gone: its cache entry is removed.
					setCacheOneDriveBusinessNetworkModelOne(key, null);
				}
			}
			return fileState;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return 0;
	}


}
