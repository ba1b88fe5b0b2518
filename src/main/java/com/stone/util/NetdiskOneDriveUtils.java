/*
 * Talks to the OneDrive REST service for one signed-in user. It covers the OAuth code and
 * refresh-token exchanges, sign-out, and listing, uploading, downloading, updating, moving,
 * deleting, creating and renaming items. It also keeps the login flag, both tokens, the user ID
 * and cached listings and file models in one SharedPreferences file. Each instance method builds
 * RequestParams, sends them through BaseAPI without blocking, and later posts a Message to the
 * handler. The Message's what is one of the code constants, and obj holds a parsed model, the raw
 * reply or an error string. File calls read the access token from preferences, so a token exchange
 * or refresh must have stored one first.
 */
package com.stone.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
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
 * 云盘-微软OneDrive的操作工具
 * 
 * */
public class NetdiskOneDriveUtils {
	
	/**
	 * Used only to build the loading dialog; the constructor puts the application instance here
	 * when null is passed.
	 */
	private Context mContext;
	/**
	 * Receives every result Message. The constructor replaces null with a handler that ignores
	 * messages, so the callbacks never need a null check.
	 */
	private Handler mHandler;
	
	/** 登录成功 */
	public static final int ACCESS_TOKEN_SUCCESS = 100;
	/** 登录失败 */
	public static final int ACCESS_TOKEN_ERROR = 400;
	/** 获取文件列表成功 */
	public static final int FILE_LIST_SUCCESS = 110;
	/** 获取文件列表失败 */
	public static final int FILE_LIST_ERROR = 401;
	/** 文件上传成功 */
	public static final int UPLOAD_FILE_SUCCESS = 120;
	/** 文件上传失败 */
	public static final int UPLOAD_FILE_ERROR = 402;
	/** 文件下载成功 */
	public static final int DOWNLOAD_FILE_SUCCESS = 130;
	/** 文件下载失败 */
	public static final int DOWNLOAD_FILE_ERROR = 403;
	/** 文件更新成功 */
	public static final int UPDATE_FILE_SUCCESS = 140;
	/** 文件更新失败 */
	public static final int UPDATE_FILE_ERROR = 404;
	/** 文件移动成功 */
	public static final int MOVE_FILE_SUCCESS = 150;
	/** 文件移动失败 */
	public static final int MOVE_FILE_ERROR = 405;
	/** 文件删除成功 */
	public static final int DELETE_FILE_SUCCESS = 160;
	/** 文件删除失败 */
	public static final int DELETE_FILE_ERROR = 406;
	/** 文件夹创建成功 */
	public static final int CREATE_FOLDER_SUCCESS = 170;
	/** 文件夹创建失败 */
	public static final int CREATE_FOLDER_ERROR = 407;
	/** 文件重命名成功 */
	public static final int RENAME_FILE_SUCCESS = 180;
	/** 文件重命名失败 */
	public static final int RENAME_FILE_ERROR = 408;
	
	/**
	 * The fallback Handler is created with the no-argument constructor, so it binds to the Looper
	 * of the constructing thread; Android throws when that thread has none, which matters only
	 * when null is passed.
	 */
	public NetdiskOneDriveUtils(Context mContext, Handler mHandler) {
		this.mContext = mContext;
		if(this.mContext == null){
			this.mContext = ApplicationStone.getInstance();
		}
		this.mHandler = mHandler;
		if(this.mHandler == null){
			this.mHandler = new Handler() {

				@Override
				public void handleMessage(Message msg) {
					super.handleMessage(msg);
				}
				
			};
		}
	}
	
	/**
	 * Built lazily on the first show and then reused, so repeated show/hide pairs act on one
	 * dialog.
	 */
	private CustomDialogProgressLoading mCustomDialogLoading;
	
	/** 显示加载进度 */
	private void showDataLoadingProgress() {
		// The dialog is created non-cancelable, so its own cancel button is the only way the user
		// can close it. Any failure while building or showing it, for example with a context that
		// cannot host a window, is printed and ignored.
		try {
			if(mCustomDialogLoading == null){
				mCustomDialogLoading = new CustomDialogProgressLoading.Builder(mContext).setTitle("")
						.setCancelable(false).create();
				mCustomDialogLoading.getCancelButton().setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						//点击取消
						hideDataLoadingProgress();
					}
				});
			}
			mCustomDialogLoading.show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/** 隐藏加载进度 */
	private void hideDataLoadingProgress() {
		// Does nothing before the first show, because the dialog field is still null then.
		try {
			if(mCustomDialogLoading != null){
				mCustomDialogLoading.dismiss();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/****************************************/
	
	/** OneDrive Token URL */
	public static String TOKEN_URL = "https://login.live.com/oauth20_token.srf?";
	/** OneDrive Revoke URL */
	public static String REVOKE_URL = "https://login.live.com/oauth20_logout.srf?";
	/** OneDrive OAUTH URL */
	public static String OAUTH_URL = "https://login.live.com/oauth20_authorize.srf?";
	/** OneDrive CLIENT ID（APP Id） */
	public static String CLIENT_ID = "YOUR_CLIENT_ID";
	/** OneDrive CLIENT SECRET */
	public static String CLIENT_SECRET = "YOUR_CLIENT_SECRET";
	/** OneDrive REDIRECT URI */
	public static String REDIRECT_URI = "https://login.live.com/oauth20_desktop.srf";
	/** OneDrive GRANT TYPE */
	public static String GRANT_TYPE_Token = "authorization_code";
	/** OneDrive GRANT TYPE */
	public static String GRANT_TYPE_Refresh = "refresh_token";
	/** OneDrive SCOPE */
	public static String OAUTH_SCOPE = "wl.basic,wl.offline_access,onedrive.readwrite";
	/** OneDrive SHOW FIELDS */
	public String SHOW_FIELDS = "id,name,size,createdDateTime,lastModifiedDateTime,parentReference,file,folder";
	/** OneDrive Root URL */
	public String ROOT_URL = "https://api.onedrive.com/v1.0";
	
	
	/** 获取OAuth2认证URL */
	public static String getAuthorizationURL() {

		// OAUTH_URL already ends with '?', so the first parameter is appended without a separator.
		// The values go in as they stand, for example
		// ...authorize.srf?response_type=code&redirect_uri=<REDIRECT_URI>&client_id=<CLIENT_ID>&scope=wl.basic,wl.offline_access,onedrive.readwrite.
		// The code sent back to REDIRECT_URI is what getAccess_token expects.
		final StringBuffer url = new StringBuffer(OAUTH_URL).append("response_type=code&redirect_uri=")
				.append(REDIRECT_URI).append("&client_id=").append(CLIENT_ID).append("&scope=").append(OAUTH_SCOPE);

		return url.toString();
	}
	
	/**
	 * 微软OneDrive授权
	 * 
	 * */
	public void getAccess_token(String code){
		// Swaps the authorization code for an access and refresh token with a form-encoded POST
		// that carries the client ID, secret and redirect URI.
		RequestParams mRequestParams = xUtilsAPI.getRequestParamsCommon(TOKEN_URL);
		mRequestParams.setHeader("Content-Type", "application/x-www-form-urlencoded");
		mRequestParams.addBodyParameter("client_id", CLIENT_ID);
		mRequestParams.addBodyParameter("client_secret", CLIENT_SECRET);
		mRequestParams.addBodyParameter("grant_type", GRANT_TYPE_Token);
		mRequestParams.addBodyParameter("redirect_uri", REDIRECT_URI);
		mRequestParams.addBodyParameter("code", code);
		BaseAPI.httpPOST(TOKEN_URL, mRequestParams, new xUtilsCallBackCommon<String>() {

			@Override
			public void onSuccess(String result) {
				// fastjson yields null for a reply that holds no object, which sends control to
				// the failure branch. A parsed object with missing fields still counts as success.
				OneDriveAccessToken mAccessToken = JSON.parseObject(result, OneDriveAccessToken.class);
				if(mAccessToken != null){
					// Preferences are written before the handler and the event bus are told, so
					// any receiver that reads the login flag or token already sees the new values.
					setNetdiskOneDriveLogin(true);
					setNetdiskOneDriveAccessToken(mAccessToken.getAccess_token());
					setNetdiskOneDriveRefreshToken(mAccessToken.getRefresh_token());
					Message msg = mHandler.obtainMessage();
					msg.what = ACCESS_TOKEN_SUCCESS;
					msg.obj = result;
					mHandler.sendMessage(msg);
					// The same event ID carries true here and false on every token failure and in
					// clearOneDriveCacheData, so a listener can follow the login state from this
					// one event.
					EventBusUtils.sendEvent(new EventBusData<Boolean>(6710886, Boolean.valueOf(true)));
					// The analytics event is sent only here, on the first sign-in, and not when a
					// token is refreshed.
					JNIMethodCall.setUmengDataAnalysis("CALL_CLOUD_ONEDRIVE_LOGIN_SUCCESS");
				}else{
					// Any failed exchange logs the user out locally: the flag becomes false and
					// both tokens become "".
					setNetdiskOneDriveLogin(false);
					setNetdiskOneDriveAccessToken("");
					setNetdiskOneDriveRefreshToken("");
					Message msg = mHandler.obtainMessage();
					msg.what = ACCESS_TOKEN_ERROR;
					msg.obj = result;
					mHandler.sendMessage(msg);
					EventBusUtils.sendEvent(new EventBusData<Boolean>(6710886, Boolean.valueOf(false)));
				}
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				setNetdiskOneDriveLogin(false);
				setNetdiskOneDriveAccessToken("");
				setNetdiskOneDriveRefreshToken("");
				Message msg = mHandler.obtainMessage();
				msg.what = ACCESS_TOKEN_ERROR;
				msg.obj = "Failed to get access_token." + ex.getMessage();
				mHandler.sendMessage(msg);
				EventBusUtils.sendEvent(new EventBusData<Boolean>(6710886, Boolean.valueOf(false)));
			}
			
		});
	}
	
	/**
	 * 微软OneDrive刷新
	 * 
	 * */
	public void getRefreshToken(){
		// Reads the stored refresh token. When none has been stored it is "", and the service's
		// rejection then runs the error path.
		String mRefreshToken = getNetdiskOneDriveRefreshToken();
		RequestParams mRequestParams = xUtilsAPI.getRequestParamsCommon(TOKEN_URL);
		mRequestParams.setHeader("Content-Type", "application/x-www-form-urlencoded");
		mRequestParams.addBodyParameter("client_id", CLIENT_ID);
		mRequestParams.addBodyParameter("client_secret", CLIENT_SECRET);
		mRequestParams.addBodyParameter("grant_type", GRANT_TYPE_Refresh);
		mRequestParams.addBodyParameter("refresh_token", mRefreshToken);
		BaseAPI.httpPOST(TOKEN_URL, mRequestParams, new xUtilsCallBackCommon<String>() {

			@Override
			public void onSuccess(String result) {
				OneDriveAccessToken mAccessToken = JSON.parseObject(result, OneDriveAccessToken.class);
				if(mAccessToken != null){
					setNetdiskOneDriveLogin(true);
					setNetdiskOneDriveAccessToken(mAccessToken.getAccess_token());
					setNetdiskOneDriveRefreshToken(mAccessToken.getRefresh_token());
					Message msg = mHandler.obtainMessage();
					msg.what = ACCESS_TOKEN_SUCCESS;
					msg.obj = result;
					mHandler.sendMessage(msg);
					EventBusUtils.sendEvent(new EventBusData<Boolean>(6710886, Boolean.valueOf(true)));
				}else{
					// A failed refresh clears both tokens. After that, only a new authorization
					// through getAuthorizationURL and getAccess_token can sign the user back in.
					setNetdiskOneDriveLogin(false);
					setNetdiskOneDriveAccessToken("");
					setNetdiskOneDriveRefreshToken("");
					Message msg = mHandler.obtainMessage();
					msg.what = ACCESS_TOKEN_ERROR;
					msg.obj = result;
					mHandler.sendMessage(msg);
					EventBusUtils.sendEvent(new EventBusData<Boolean>(6710886, Boolean.valueOf(false)));
				}
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				setNetdiskOneDriveLogin(false);
				setNetdiskOneDriveAccessToken("");
				setNetdiskOneDriveRefreshToken("");
				Message msg = mHandler.obtainMessage();
				msg.what = ACCESS_TOKEN_ERROR;
				msg.obj = "Failed to get refresh_token." + ex.getMessage();
				mHandler.sendMessage(msg);
				EventBusUtils.sendEvent(new EventBusData<Boolean>(6710886, Boolean.valueOf(false)));
			}
			
		});
	}
	
	/**
	 * 微软OneDrive取消授权
	 * */
	public void getRevoke(){
		// The access token is sent both in the query string and in the form body, under the names
		// token and authorization.
		String mAccessToken = getNetdiskOneDriveAccessToken();
		String REVOKE_URL_API = REVOKE_URL + "authorization=" + mAccessToken 
				+ "&token=" + mAccessToken 
				+ "&client_id=" + CLIENT_ID 
				+ "&client_secret=" + CLIENT_SECRET;
		RequestParams mRequestParams = xUtilsAPI.getRequestParamsCommon(REVOKE_URL_API);
		mRequestParams.setHeader("Content-Type", "application/x-www-form-urlencoded");
		mRequestParams.addBodyParameter("client_id", CLIENT_ID);
		mRequestParams.addBodyParameter("client_secret", CLIENT_SECRET);
		mRequestParams.addBodyParameter("token", mAccessToken);
		mRequestParams.addBodyParameter("authorization", mAccessToken);
		
		// Both callbacks clear the same three values that are cleared again right after the call.
		// No handler message or event is sent for sign-out from here.
		BaseAPI.httpPOST(REVOKE_URL_API, mRequestParams, new xUtilsCallBackCommon<String>() {

			@Override
			public void onSuccess(String result) {
				setNetdiskOneDriveLogin(false);
				setNetdiskOneDriveAccessToken("");
				setNetdiskOneDriveRefreshToken("");
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				setNetdiskOneDriveLogin(false);
				setNetdiskOneDriveAccessToken("");
				setNetdiskOneDriveRefreshToken("");
			}
			
		});
		// Local state is cleared at once, without waiting for the server, so callers see a
		// logged-out state as soon as this returns, whatever the revoke reply turns out to be.
		setNetdiskOneDriveLogin(false);
		setNetdiskOneDriveAccessToken("");
		setNetdiskOneDriveRefreshToken("");
	}
	
	/**
	 * 微软OneDrive获取文件列表
	 * parentID：父节点ID，为空时则获取根目录文件列表
	 * 
	 * */
	public void getFileList(String parentID){
		// An empty or null parentID lists the drive root; otherwise the children of that item ID
		// are listed. Both URLs end with '?' for the parameters.
		String mFilesApi;
		if(TextUtils.isEmpty(parentID)){
			mFilesApi = ROOT_URL + "/drive/root/children?";
		}else{
			mFilesApi = ROOT_URL + "/drive/items/" + parentID + "/children?";
		}
		String mAccessToken = getNetdiskOneDriveAccessToken();
		RequestParams mRequestParams = xUtilsAPI.getRequestParamsCommon(mFilesApi);
		// The token goes in the access_token parameter and SHOW_FIELDS in select, which limits
		// each item to the fields the file model reads.
		mRequestParams.addBodyParameter("access_token", mAccessToken);
		mRequestParams.addBodyParameter("select", SHOW_FIELDS);
		// No cookies and a cache max age of 0 make every listing come from the server, so a folder
		// changed elsewhere shows up at once.
		mRequestParams.setUseCookie(false);
		mRequestParams.setCacheMaxAge(0);
		BaseAPI.httpGET(mFilesApi, mRequestParams, new xUtilsCallBackCommon<String>() {

			@Override
			public void onSuccess(String result) {
				// The date format is a global fastjson setting. It is switched to the ISO form
				// with milliseconds and a trailing Z only for this parse, then set back, also when
				// the parse fails. Any other parse running in between sees the ISO format.
				JSON.DEFFAULT_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'";
				OneDriveFileModel_Response mOneDriveFileModel;
				try {
					mOneDriveFileModel = JSON.parseObject(result, OneDriveFileModel_Response.class);
				} finally {
					JSON.DEFFAULT_DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";
				}
				// Success needs a value array in the reply. An empty folder gives an empty list
				// and is still reported as FILE_LIST_SUCCESS, with the List as obj; a reply
				// without value reports the raw text as an error.
				if(mOneDriveFileModel != null && mOneDriveFileModel.getValue() != null){
					Message msg = mHandler.obtainMessage();
					msg.what = FILE_LIST_SUCCESS;
					msg.obj = mOneDriveFileModel.getValue();
					mHandler.sendMessage(msg);
				}else{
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
	 * 微软OneDrive上传文件
	 * 
	 * */
	public void getFileUpload(final String parentID, final File file){
		// Uses the path-based upload address. With parentID "X1" and the encoded name "n", the
		// address becomes ROOT_URL + "/drive/items/X1:/n:/content", and with an empty parentID it
		// becomes ROOT_URL + "/drive/root:/n:/content".
		String mAccessToken = getNetdiskOneDriveAccessToken();
		String fileName = file.getName();
		String mFilesApi = ROOT_URL;
		// The name is encoded before it is put into the path, because it sits between the ':/'
		// markers of the item address.
		fileName = FileUtils.getUrlEncodeFileName(fileName);
		if(TextUtils.isEmpty(parentID)){
			mFilesApi += String.format("/drive/root:/%s:/content", fileName);
		}else{
			mFilesApi += String.format("/drive/items/%s:/%s:/content", parentID, fileName);
		}
		RequestParams mRequestParams = xUtilsAPI.getRequestParamsCommon(mFilesApi);
		// The token travels as a query parameter, because the body carries the file content.
		mRequestParams.addQueryStringParameter("access_token", mAccessToken);
		mRequestParams.addBodyParameter("file", file, FileUtils.getFileMimeTypeFromFile(file));
		BaseAPI.httpPUT(mFilesApi, mRequestParams, new xUtilsCallBackCommon<String>() {

			@Override
			public void onSuccess(String result) {
				OneDriveFileModel model = JSON.parseObject(result, OneDriveFileModel.class);
				// The local path is attached to the parsed reply, so the handler can tie the new
				// cloud item to the file it came from.
				model.setFilePathLocal(file.getPath());
				Message msg = mHandler.obtainMessage();
				msg.what = UPLOAD_FILE_SUCCESS;
				msg.obj = model;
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
	
	/** 获取网盘文件下载在手机中存储的路径 */
	public static String getFileDownloadLocalPath(FileModel_NetworkDisk fileModel){
		// Builds a path with three levels: the per-user download folder from
		// getNetdiskOneDriveUserID, the MD5 of the cloud file ID, and the file name. For example,
		// two items both named plan.dwg with different IDs land in <downloads>/md5(id1)/plan.dwg
		// and <downloads>/md5(id2)/plan.dwg.
		String netDisk_FileId = fileModel.getFileId();
		return ApplicationStone.getInstance().getAppOneDrivePathDownload(getNetdiskOneDriveUserID()) + File.separator + StringUtils.getMD5String(netDisk_FileId) + File.separator + fileModel.getFileName();
	}
	
	/**
	 * 微软OneDrive下载文件
	 * 
	 * */
	public void getFileDownload(final FileModel_NetworkDisk fileModel, final boolean boolDownloadAndOpen){
		// Downloads the item's content to the path from getFileDownloadLocalPath, with progress
		// reported through the progress callback type.
		final String mFileID = fileModel.getFileId();
		String mAccessToken = getNetdiskOneDriveAccessToken();
		String mFilesApi = ROOT_URL + "/drive/items/" + mFileID + "/content";
		
		String fileDownloadLocalPath = getFileDownloadLocalPath(fileModel);
		// Any earlier copy at the target path is removed first, so the saved file comes only from
		// this download and never from an older finished one.
		if(FileUtils.isFileExist(fileDownloadLocalPath)){
			FileUtils.deleteFile(fileDownloadLocalPath);
		}
		RequestParams mRequestParams = xUtilsAPI.getRequestParamsCommon(mFilesApi);
		// This request sends the token as a Bearer Authorization header, unlike the other file
		// calls, which add an access_token query parameter.
		mRequestParams.addHeader("Authorization", "Bearer " + mAccessToken);
		mRequestParams.setAutoResume(true);
		// With auto-rename off the file keeps the exact computed path, which
		// getFileDownloadLocalPath and the cached model later rely on to find it.
		mRequestParams.setAutoRename(false);
		mRequestParams.setSaveFilePath(fileDownloadLocalPath);
		BaseAPI.downloadFile(mFilesApi, mRequestParams, new xUtilsCallBackProgress<File>() {

			@Override
			public void onSuccess(File result) {
				// The caller's model is changed in place and then passed back as obj, so it now
				// holds the local path and the real on-disk size.
				fileModel.setFilePath(result.getPath());
				fileModel.setFileSize_local(result.length());
				Message msg = mHandler.obtainMessage();
				msg.what = DOWNLOAD_FILE_SUCCESS;
				// arg1 tells the handler what to do next: 100 means open the file after the
				// download, and -100 means the file was only downloaded.
				if(boolDownloadAndOpen){
					msg.arg1 = 100;
				}else{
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
	
	/**
	 * 微软OneDrive更新文件
	 * 
	 * */
	public void getFileUpdate(final FileModel_NetworkDisk fileModel, final File file){
		// Uploads the local file again into the parent folder stored in the model. The target is
		// addressed by the parent and the local file's name, not by the stored file ID, so the
		// name decides which cloud item is written.
		String mAccessToken = getNetdiskOneDriveAccessToken();
		String parentID = fileModel.getParentId();
		String fileName = file.getName();
		fileName = FileUtils.getUrlEncodeFileName(fileName);
		
		String mFilesApi = ROOT_URL;
		if(TextUtils.isEmpty(parentID)){
			mFilesApi += String.format("/drive/root:/%s:/content", fileName);
		}else{
			mFilesApi += String.format("/drive/items/%s:/%s:/content", parentID, fileName);
		}
		RequestParams mRequestParams = xUtilsAPI.getRequestParamsCommon(mFilesApi);
		mRequestParams.addQueryStringParameter("access_token", mAccessToken);
		mRequestParams.addBodyParameter("file", file, FileUtils.getFileMimeTypeFromFile(file));
		BaseAPI.httpPUT(mFilesApi, mRequestParams, new xUtilsCallBackCommon<String>() {

			@Override
			public void onSuccess(String result) {
				OneDriveFileModel model = JSON.parseObject(result, OneDriveFileModel.class);
				// The model takes the ID and size from the server reply. The local size is set to
				// the server size and the MD5 of the uploaded file becomes the new baseline that
				// getOneDriveFileState compares against.
				fileModel.setFileId(model.getId());
				fileModel.setFileSize(model.getSize());
				fileModel.setFileSize_local(model.getSize());
				fileModel.setFilePath(file.getPath());
				fileModel.setFileMD5_Old(FileUtils.getFileMD5(file));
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
	 * 微软OneDrive移动文件、其实是文件夹
	 * 
	 * */
	public void getFileMove(FileModel_NetworkDisk fileModel, final String parentID){
		// Moves an item by PATCHing its parentReference. An empty target maps to "root", giving
		// the body {"parentReference":{"id":"root"}}.
		final String mFileID = fileModel.getFileId();
		String mAccessToken = getNetdiskOneDriveAccessToken();
		String mFilesApi = ROOT_URL + "/drive/items/" + mFileID;
		String mNewParentID = parentID;
		if(TextUtils.isEmpty(mNewParentID)){
			mNewParentID = "root";
		}
		RequestParams mRequestParams = xUtilsAPI.getRequestParamsCommon(mFilesApi);
		mRequestParams.addQueryStringParameter("access_token", mAccessToken);
		// JSON content mode makes the body string below go out as JSON, not as form fields.
		mRequestParams.setAsJsonContent(true);
		JSONObject mContent = new JSONObject();
		try {
			JSONObject mJsonParent = new JSONObject();
			mJsonParent.put("id", mNewParentID);
			mContent.put("parentReference", mJsonParent);
		} catch (JSONException e) {
			// A JSONException only prints. The request is still sent, with whatever had been put
			// into the body so far.
			e.printStackTrace();
		}
		mRequestParams.setBodyContent(mContent.toString());
		BaseAPI.httpPATCH(mFilesApi, mRequestParams, new xUtilsCallBackCommon<String>() {

			@Override
			public void onSuccess(String result) {
				Message msg = mHandler.obtainMessage();
				msg.what = MOVE_FILE_SUCCESS;
				// On success the raw reply text is passed as obj, not a parsed model. Delete,
				// create-folder and rename do the same.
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
	 * 微软OneDrive删除文件
	 * 
	 * */
	public void getFileDelete(String fileID){
		String mAccessToken = getNetdiskOneDriveAccessToken();
		// Deletes by item ID through an HTTP DELETE. The token is sent in the query string, since
		// this request has no body.
		String mFilesApi = ROOT_URL + "/drive/items/" + fileID;
		RequestParams mRequestParams = xUtilsAPI.getRequestParamsCommon(mFilesApi);
		mRequestParams.addQueryStringParameter("access_token", mAccessToken);
		BaseAPI.httpDELETE(mFilesApi, mRequestParams, new xUtilsCallBackCommon<String>() {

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
	 * 微软OneDrive创建文件夹
	 * parentID：父节点ID，为空时则在根目录下创建
	 * folderName：新创建的文件夹名称
	 * 
	 * */
	public void getCreteFolder(String parentID, String folderName){
		// An empty parentID creates the folder under the drive root. The body is, for example,
		// {"name":"New","folder":{"childCount":0},"@microsoft.graph.conflictBehavior":"rename"},
		// and the rename behavior makes the service choose another name when one already exists,
		// rather than failing.
		String mAccessToken = getNetdiskOneDriveAccessToken();
		String mFilesApi = ROOT_URL;
		if(TextUtils.isEmpty(parentID)){
			mFilesApi += String.format("/drive/root/children");
		}else{
			mFilesApi += String.format("/drive/items/%s/children", parentID);
		}
		RequestParams mRequestParams = xUtilsAPI.getRequestParamsCommon(mFilesApi);
		mRequestParams.addQueryStringParameter("access_token", mAccessToken);
		// The JSON content type is set both as an explicit header and through setAsJsonContent
		// below.
		mRequestParams.addHeader("Content-type", "application/json");
		JSONObject mContent = new JSONObject();
		try {
			mContent.put("name", folderName);
			JSONObject mFolder = new JSONObject();
			mFolder.put("childCount", 0);
			mContent.put("folder", mFolder);
			mContent.put("@microsoft.graph.conflictBehavior", "rename");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		mRequestParams.setAsJsonContent(true);
		mRequestParams.setBodyContent(mContent.toString());
		BaseAPI.httpPOST(mFilesApi, mRequestParams, new xUtilsCallBackCommon<String>() {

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
	 * 微软OneDrive重命名文件、文件夹
	 * 
	 * */
	public void getFileRename(String fileID, String newName){
		String mAccessToken = getNetdiskOneDriveAccessToken();
		// Renames through a PATCH whose body holds only the new name, so the item stays in its
		// current parent folder.
		String mFilesApi = ROOT_URL + "/drive/items/" + fileID;
		RequestParams mRequestParams = xUtilsAPI.getRequestParamsCommon(mFilesApi);
		mRequestParams.addQueryStringParameter("access_token", mAccessToken);
		mRequestParams.setAsJsonContent(true);
		
		JSONObject mContent = new JSONObject();
		try {
			mContent.put("name", newName);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		mRequestParams.setBodyContent(mContent.toString());
		BaseAPI.httpPATCH(mFilesApi, mRequestParams, new xUtilsCallBackCommon<String>() {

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
	
	/** 获取用户本地存储的SharedPreferences */
	public static SharedPreferences getOneDriveSharedPreferences(){
		// Every static getter and setter uses this one preference file. Its name is the fixed
		// prefix plus the application's NETDISK_ONEDRIVE_NAME.
		String mOneDriveShared = "CacheKeyOneDriveDataLocal_" + ApplicationStone.getInstance().NETDISK_ONEDRIVE_NAME;
		return ApplicationStone.getInstance().getSharedPreferences(mOneDriveShared, Context.MODE_APPEND);
	}
	/** 清除用户OneDrive登录信息、清空SharedPreferences本地缓存数据 */
	public static void clearOneDriveCacheData(){
		//取消令牌
		new NetdiskOneDriveUtils(ApplicationStone.getInstance(), null).getRevoke();
		//清除本地数据缓存
		SharedPreferences mShared = getOneDriveSharedPreferences();
		// This runs after getRevoke, which has already read the access token to send it. Clearing
		// the file also removes the user ID, every cached listing and every file model, so later
		// calls fall back to their defaults.
		Editor mEditor = mShared.edit();
		mEditor.clear();
		mEditor.commit();
		//发送消息
		EventBusUtils.sendEvent(new EventBusData<Boolean>(6710886, Boolean.valueOf(false)));
	}
	
	/** 获取用户ID */
	public static String getNetdiskOneDriveUserID(){
		// Returns "OneDrive_UserID_0" when no ID has been stored, so download paths then fall
		// under that default user's folder.
		return getOneDriveSharedPreferences().getString("netdisk_OneDrive_UserID", "OneDrive_UserID_0");
	}
	/** 保存、设置用户ID */
	public static void setNetdiskOneDriveUserID(String userID){
		SharedPreferences mShared = getOneDriveSharedPreferences();
		Editor mEditor = mShared.edit();
		mEditor.putString("netdisk_OneDrive_UserID", userID);
		// commit writes to disk synchronously, so a read that follows at once sees the new value.
		mEditor.commit();
	}
	
	/** OneDrive是否登录 */
	public static boolean getNetdiskOneDriveLogin() {
		return getOneDriveSharedPreferences().getBoolean("netdisk_OneDrive_login", false);
	}
	/** 保存、设置是否登录 */
	public static void setNetdiskOneDriveLogin(boolean login) {
		SharedPreferences mShared = getOneDriveSharedPreferences();
		Editor mEditor = mShared.edit();
		mEditor.putBoolean("netdisk_OneDrive_login", login);
		mEditor.commit();
	}
	
	/** 获取Access Token */
	public static String getNetdiskOneDriveAccessToken() {
		// Returns "" when no token is stored. File calls then send an empty token, and the
		// service's rejection runs their error paths.
		return getOneDriveSharedPreferences().getString("netdisk_OneDrive_access_token", "");
	}
	/** 保存、设置Access Token */
	public static void setNetdiskOneDriveAccessToken(String accessToken) {
		// A null value, a reply without the token, is not written, so the stored token stays in
		// place. Calls that pass "" after a failure or at sign-out erase it.
		if(accessToken != null){
			SharedPreferences mShared = getOneDriveSharedPreferences();
			Editor mEditor = mShared.edit();
			mEditor.putString("netdisk_OneDrive_access_token", accessToken);
			mEditor.commit();
		}
	}
	
	/** 获取Refresh Token */
	public static String getNetdiskOneDriveRefreshToken() {
		return getOneDriveSharedPreferences().getString("netdisk_OneDrive_refresh_token", "");
	}
	/** 保存、设置Refresh Token */
	public static void setNetdiskOneDriveRefreshToken(String refreshToken) {
		// Same rule as the access token: a null value leaves the stored refresh token unchanged.
		if(refreshToken != null){
			SharedPreferences mShared = getOneDriveSharedPreferences();
			Editor mEditor = mShared.edit();
			mEditor.putString("netdisk_OneDrive_refresh_token", refreshToken);
			mEditor.commit();
		}
	}
	
	/** 获取缓存到本地的OneDrive列表数据 */
	public static List<OneDriveFileModel> getCacheOneDriveDataToLocal(String key){
		// The key is chosen by the caller. Text with no braces returns a new empty list; this
		// includes "[]", which setCacheOneDriveDataToLocal stores for an empty or null list.
		String strOneDrive = getOneDriveSharedPreferences().getString(key, "");
		if(!TextUtils.isEmpty(strOneDrive) && strOneDrive.contains("{") && strOneDrive.contains("}")){
			return JSON.parseObject(strOneDrive, new TypeReference<List<OneDriveFileModel>>() {});
		}else{
			return new ArrayList<OneDriveFileModel>();
		}
	}
	/** 设置缓存到本地的OneDrive列表数据 */
	public static void setCacheOneDriveDataToLocal(String key, List<OneDriveFileModel> oneDriveList){
		// A null list is stored as an empty JSON array rather than removing the key.
		if(oneDriveList == null){
			oneDriveList = new ArrayList<OneDriveFileModel>();
		}
		String mListJSON = JSON.toJSONString(oneDriveList);
		SharedPreferences mShared = getOneDriveSharedPreferences();
		Editor mEditor = mShared.edit();
		mEditor.putString(key, mListJSON);
		mEditor.commit();
	}
	/** 设置缓存到本地的网盘Model数据 */
	public static void setCacheOneDriveNetworkModelOne(String key, FileModel_NetworkDisk fileModel){
		if(fileModel == null){
			// A null model removes the key, so getCacheOneDriveNetworkModelOne then returns null
			// for it.
			getOneDriveSharedPreferences().edit().remove(key).commit();
		}else{
			try {
				String mJSON = JSON.toJSONString(fileModel);
				SharedPreferences mShared = getOneDriveSharedPreferences();
				Editor mEditor = mShared.edit();
				mEditor.putString(key, mJSON);
				mEditor.commit();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	/** 获取缓存到本地的网盘Model数据 */
	public static FileModel_NetworkDisk getCacheOneDriveNetworkModelOne(String key){
		try {
			String mJSON = getOneDriveSharedPreferences().getString(key, "");
			// Text without braces returns null, and so does any parse failure, which is caught and
			// printed.
			if(!TextUtils.isEmpty(mJSON) && mJSON.contains("{") && mJSON.contains("}")){
				return JSON.parseObject(mJSON, FileModel_NetworkDisk.class);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	/** 获取缓存到本地的网盘Model文件路径 */
	public static String getCacheOneDriveFilePathOne(String key){
		try {
			// Returns "" both when no model is cached and when the cached model cannot be read.
			FileModel_NetworkDisk model = getCacheOneDriveNetworkModelOne(key);
			if(model != null){
				return model.getFilePath();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "";
	}
	/** 获取OneDrive文件的状态 */
	public static int getOneDriveFileState(String key, long fileSize){
		// fileSize is the current size on the server. With a cached size of 1000 and a local MD5
		// equal to the cached one, a server size of 1000 and a local size of 1000 give 1, and a
		// server size of 1200 gives 3. With a changed local MD5, a server size of 1200 gives 4,
		// while a server size of 1000 falls through to 2.
		int fileState = 0;//未下载
		try {
			FileModel_NetworkDisk model = getCacheOneDriveNetworkModelOne(key);
			if(model != null){
				String filePath = model.getFilePath();
				if(FileUtils.isFileExist(filePath)){
					String fileMD5Old = model.getFileMD5_Old();
					String fileMD5 = FileUtils.getFileMD5(filePath);
					long fileSizeOld = model.getFileSize();
					long fileSizeLocal = FileUtils.getFileSize(filePath, false);
					if(!fileMD5Old.equalsIgnoreCase(fileMD5) && fileSizeOld != fileSize){
						fileState = 4;//被更改过了
					}else if(fileMD5Old.equalsIgnoreCase(fileMD5) && fileSizeOld != fileSize){
						fileState = 3;//有更新
					}else if(fileMD5Old.equalsIgnoreCase(fileMD5) && fileSizeLocal == fileSize){
						fileState = 1;//已下载完成
					}else{
						fileState = 2;//未下载完成
					}
					// The model is written back under the same key. When the file is missing, the
					// entry is removed instead, so the next call returns 0 at once.
					model.setFilePath(filePath);
					setCacheOneDriveNetworkModelOne(key, model);
				}else{
					setCacheOneDriveNetworkModelOne(key, null);
				}
			}
		} catch (Exception e) {
			// An exception leaves fileState at 0, because every assignment to it comes after the
			// checks that can throw.
			e.printStackTrace();
		}
		return fileState;
	}
	
}
