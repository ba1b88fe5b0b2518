/*
 * Wraps the Dropbox HTTP API for OAuth token exchange, token refresh, revoke, folder listing,
 * upload, download, overwrite, move, delete, folder creation and rename, and reports each outcome
 * asynchronously. It posts a Message to the caller's Handler with one of the result codes in what
 * and either a payload or an error string in obj. Tokens, the login flag, the user id, cached
 * folder listings and per-file models all live in one SharedPreferences file reached through
 * static getters and setters, so every instance shares that state. Each file request reads the
 * stored access token when it is called, so a token exchange must succeed first. Download paths
 * and getDropBoxDriveFileState build on the stored user id and the per-file cached model.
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
import com.stone.app.model.DropBoxDriveAccessToken;
import com.stone.app.model.DropBoxDriveFileModel;
import com.stone.app.model.DropBoxDriveFileModel_Response;
import com.stone.app.model.EventBusData;
import com.stone.app.model.FileModel_NetworkDisk;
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
 * 功能描述：DropBoxDrive网盘相关
 */
public class NetdiskDropBoxDriveUtils {

	public static final boolean boolAuthType_OOB		= false;

	/**
	 * Used to build the loading dialog; the constructor swaps a null value for the application
	 * instance, so it is non-null after construction.
	 */
	private Context mContext;
	/**
	 * Receives every result Message; a null handler is replaced in the constructor so that
	 * callbacks can post without checking.
	 */
	private Handler mHandler;

    /**
     * Success codes step by ten from 100 to 180 and failure codes run from 400 to 408, so no two
     * collide and a receiver can dispatch on msg.what alone.
     */
    public static final int ACCESS_TOKEN_ERROR 			=  400;  //获取AccessToken失败
    public static final int ACCESS_TOKEN_SUCCESS		=  100;  //获取AccessToken成功
    public static final int FILE_LIST_SUCCESS			=  110;  //获取文件列表成功
    public static final int FILE_LIST_ERROR				=  401;  //获取文件列表失败
    public static final int UPLOAD_FILE_ERROR			=  402;  //上传文件失败
    public static final int UPLOAD_FILE_SUCCESS			=  120;  //上传文件成功
    public static final int DOWNLOAD_FILE_ERROR			=  403;  //下载文件失败
    public static final int DOWNLOAD_FILE_SUCCESS		=  130;  //下载文件成功
    public static final int UPDATE_FILE_ERROR			=  404;  //修改文件失败
    public static final int UPDATE_FILE_SUCCESS			=  140;  //修改文件成功
    public static final int MOVE_FILE_ERROR				=  405;  //移动文件失败
    public static final int MOVE_FILE_SUCCESS			=  150;  //移动文件成功
    public static final int DELETE_FILE_ERROR			=  406;  //删除文件失败
    public static final int DELETE_FILE_SUCCESS			=  160;  //删除文件成功
    public static final int CREATE_FOLDER_ERROR			=  407;  //创建文件夹失败
    public static final int CREATE_FOLDER_SUCCESS		=  170;  //创建文件夹成功
    public static final int RENAME_FILE_ERROR			=  408;  //重命名失败
    public static final int RENAME_FILE_SUCCESS			=  180;  //重命名成功

    /**获取CLIENT_ID,开发者在申请appid审核通过后会收到的开发秘钥中有*/
    public static 		   String CLIENT_ID				= "YOUR_DROPBOX_CLIENT_ID";
    /**获取CLIENT_SECRET,开发者在申请appid审核通过后会收到的开发秘钥中有*/
    public static 		   String CLIENT_SECRET			= "YOUR_DROPBOX_CLIENT_SECRET";
    /**回调地址，请登录开发者中心，查看*/
    public static 		   String REDIRECT_URI			= "http://localhost:3000";
    /**获取Authorization_code的请求路径*/
    public static 		   String OAUTH_URL				= "https://www.dropbox.com/oauth2/authorize?";
    /**获取access_token的请求路径*/
    public static 		   String TOKEN_URL				= "https://api.dropboxapi.com/oauth2/token?";
	/**获取用户信息的请求路径*/
	public static 		   String USER_INFO_URL			= "https://api.dropboxapi.com/2/users/get_account?";
	/**注销access_token的请求路径*/
	public static 		   String REVOKE_URL			= "https://api.dropboxapi.com/2/auth/token/revoke?";
	/**文件接口的地址*/
	public static 		   String API_URL				= "https://api.dropboxapi.com";
	/**文件内容(上传、下载)接口的地址*/
	public static 		   String CONTENT_URL			= "https://content.dropboxapi.com";



	/**授权请求state参数的前缀*/
    public static 		   String OAUTH_SCOPE			= "";
    /**获取access_token的GrantType,当前为authorization_code请同官方文档*/
    public static 		   String GRANT_TYPE_Token		= "authorization_code";
	/**获取access_token的GrantType,当前为refresh_token请同官方文档*/
	public static 		   String GRANT_TYPE_Refresh	= "refresh_token";


	public String SHOW_FIELDS = "id,name,created_at,modified_at,size,extension,owned_by,parent,item_status,type";

	/**
	 * Null arguments are replaced so that later calls never need null checks on the context or the
	 * handler.
	 */
	public NetdiskDropBoxDriveUtils(Context context,Handler handler){
		this.mContext = context;
		if (this.mContext == null) {
			this.mContext = ApplicationStone.getInstance();
		}
		this.mHandler = handler;
		if (this.mHandler == null) {
			// The no-argument Handler binds to the Looper of the constructing thread, so passing a
			// null handler needs a thread that has one; its handleMessage only calls the base
			// class, so results sent to it are dropped.
			this.mHandler = new Handler(){
				@Override
				public void handleMessage(Message msg) {
					super.handleMessage(msg);
				}
			};
		}
	}

	/**
	 * Created lazily on the first show and reused afterwards; hideDataLoadingProgress only
	 * dismisses it.
	 */
	private CustomDialogProgressLoading mCustomDialogLoading;
	/**
	 * Builds the non-cancelable dialog once, wires its cancel button to hide it, then shows it;
	 * any exception from building or showing is printed and ignored.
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
	 * Appends query parameters directly after the trailing '?' of OAUTH_URL by plain
	 * concatenation, without URL-encoding; state is OAUTH_SCOPE followed by the current
	 * milliseconds, e.g. an empty prefix and a clock of 12345 give state=12345.
	 */
	public static String getAuthorizationURL(){
		return	OAUTH_URL+
				"response_type=code"+
				"&" +
				"redirect_uri="+REDIRECT_URI+
				"&" +
				"client_id="+CLIENT_ID+
				"&" +
				"state="+OAUTH_SCOPE+System.currentTimeMillis();
	}

	/**
	 * The null check covers a hide before any show, when no dialog has been built yet.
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

	/**获取access_token*/
    public void getAccess_token(String authorization_code){
		// Exchanges the authorization code from the redirect for tokens with a form-encoded POST;
		// on success both tokens and the login flag are stored before the Handler and the event
		// bus are told, so receivers can already read the new token.
		final RequestParams mRequestParams = xUtilsAPI.getRequestParamsCommon(TOKEN_URL);
		mRequestParams.setHeader("Content-Type", "application/x-www-form-urlencoded");
		mRequestParams.addBodyParameter("client_id", CLIENT_ID);
		mRequestParams.addBodyParameter("client_secret", CLIENT_SECRET);
		mRequestParams.addBodyParameter("grant_type", GRANT_TYPE_Token);
		mRequestParams.addBodyParameter("redirect_uri", REDIRECT_URI);
		mRequestParams.addBodyParameter("code", authorization_code);
		BaseAPI.httpPOST(TOKEN_URL, mRequestParams, new xUtilsCallBackCommon<String>() {
			@Override
			public void onSuccess(String jsonString) {
				// The else branch handles a parse that yields no object, clearing stored state
				// just like a transport error.
				DropBoxDriveAccessToken accessToken=JSON.parseObject(jsonString, DropBoxDriveAccessToken.class);
				if (accessToken != null) {
					setNetdiskDropBoxDriveLogin(true);
					// The setters skip null values, so if the response carries no refresh_token,
					// the previously stored one is kept.
					setNetdiskDropBoxDriveAccessToken(accessToken.getAccess_token());
					setNetdiskDropBoxDriveRefreshToken(accessToken.getRefresh_token());
					Message msgret 	= mHandler.obtainMessage();
					msgret.what 	= ACCESS_TOKEN_SUCCESS;
					msgret.obj 		= jsonString;
					mHandler.sendMessage(msgret);
					//发送EventBus
					EventBusUtils.sendEvent(new EventBusData<>(8947848, true));
					//友盟统计――登录DropBoxDrive网盘成功
					JNIMethodCall.setUmengDataAnalysis("CALL_CLOUD_DROPBOXLOGINSUCCESS");
				}else  {
					// On failure the tokens are blanked with "" rather than null, since the
					// setters ignore null and would leave the old values in place.
					setNetdiskDropBoxDriveLogin(false);
					setNetdiskDropBoxDriveAccessToken("");
					setNetdiskDropBoxDriveRefreshToken("");
					Message msgret 	= mHandler.obtainMessage();
					msgret.what 	= ACCESS_TOKEN_ERROR;
					msgret.obj 		= jsonString;
					mHandler.sendMessage(msgret);
					//发送EventBus
					EventBusUtils.sendEvent(new EventBusData<>(8947848, false));
				}
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				setNetdiskDropBoxDriveLogin(false);
				setNetdiskDropBoxDriveAccessToken("");
				setNetdiskDropBoxDriveRefreshToken("");
				Message msgret 	= mHandler.obtainMessage();
				msgret.what 	= ACCESS_TOKEN_ERROR;
				// Failure text is the fixed prefix plus the exception message, which may read
				// "null" when the exception has none.
				msgret.obj 		= "Failed to get access_token."+ex.getMessage();
				mHandler.sendMessage(msgret);
				//发送EventBus
				EventBusUtils.sendEvent(new EventBusData<>(8947848, false));
			}
		});
    }

	/**获取refresh_token*/
    public void getRefreshToken(){
		// With no stored refresh token the method returns without a request or a Handler message,
		// so callers get no callback in that case.
		String refresh_token = getNetdiskDropBoxDriveRefreshToken();
		if (TextUtils.isEmpty(refresh_token)) {
			return;
		}
		final RequestParams mRequestParams = xUtilsAPI.getRequestParamsCommon(TOKEN_URL);
		mRequestParams.setHeader("Content-Type", "application/x-www-form-urlencoded");
		mRequestParams.addBodyParameter("client_id", CLIENT_ID);
		mRequestParams.addBodyParameter("client_secret", CLIENT_SECRET);
		mRequestParams.addBodyParameter("grant_type", GRANT_TYPE_Refresh);
		mRequestParams.addBodyParameter("refresh_token", refresh_token);
		BaseAPI.httpPOST(TOKEN_URL, mRequestParams, new xUtilsCallBackCommon<String>() {
			@Override
			public void onSuccess(String jsonString) {
				DropBoxDriveAccessToken accessToken=JSON.parseObject(jsonString, DropBoxDriveAccessToken.class);
				if (accessToken != null) {
					setNetdiskDropBoxDriveLogin(true);
					setNetdiskDropBoxDriveAccessToken(accessToken.getAccess_token());
					// A refresh response without a new refresh_token yields null, which the setter
					// skips, keeping the old refresh token for the next refresh.
					setNetdiskDropBoxDriveRefreshToken(accessToken.getRefresh_token());
					Message msgret 	= mHandler.obtainMessage();
					msgret.what 	= ACCESS_TOKEN_SUCCESS;
					msgret.obj 		= jsonString;
					mHandler.sendMessage(msgret);
					//发送EventBus
					EventBusUtils.sendEvent(new EventBusData<>(8947848, true));
				}else  {
					// Any refresh failure logs the user out locally, so the next access must start
					// again from getAuthorizationURL.
					setNetdiskDropBoxDriveLogin(false);
					setNetdiskDropBoxDriveAccessToken("");
					setNetdiskDropBoxDriveRefreshToken("");
					Message msgret 	= mHandler.obtainMessage();
					msgret.what 	= ACCESS_TOKEN_ERROR;
					msgret.obj 		= jsonString;
					mHandler.sendMessage(msgret);
					//发送EventBus
					EventBusUtils.sendEvent(new EventBusData<>(8947848, false));
				}
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				setNetdiskDropBoxDriveLogin(false);
				setNetdiskDropBoxDriveAccessToken("");
				setNetdiskDropBoxDriveRefreshToken("");
				Message msgret 	= mHandler.obtainMessage();
				msgret.what 	= ACCESS_TOKEN_ERROR;
				msgret.obj 		= "Failed to get refresh_token."+ex.getMessage();
				mHandler.sendMessage(msgret);
				//发送EventBus
				EventBusUtils.sendEvent(new EventBusData<>(8947848, false));
			}
		});
    }

	/**用户登出*/
	public void getRevoke(){
		// The token is read before the local state is cleared at the end of this method; the order
		// matters because the clearing would otherwise blank the token sent to the server.
		String access_token = getNetdiskDropBoxDriveAccessToken();
		// The token and client credentials go both in the query string and in the form body of the
		// same POST.
		String url = REVOKE_URL+"authorization="+access_token+"&token="+access_token+"&client_id="+CLIENT_ID+"&client_secret="+CLIENT_SECRET;
		final RequestParams mRequestParams = xUtilsAPI.getRequestParamsCommon(url);
		mRequestParams.setHeader("Content-Type", "application/x-www-form-urlencoded");
		mRequestParams.addBodyParameter("client_id", CLIENT_ID);
		mRequestParams.addBodyParameter("client_secret", CLIENT_SECRET);
		mRequestParams.addBodyParameter("token", access_token);
		mRequestParams.addBodyParameter("authorization", access_token);
		BaseAPI.httpPOST(url, mRequestParams, new xUtilsCallBackCommon<String>() {
			@Override
			public void onSuccess(String jsonString) {
				// Neither callback posts a Handler message; both only repeat the local clearing.
				setNetdiskDropBoxDriveLogin(false);
				setNetdiskDropBoxDriveAccessToken("");
				setNetdiskDropBoxDriveRefreshToken("");
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				setNetdiskDropBoxDriveLogin(false);
				setNetdiskDropBoxDriveAccessToken("");
				setNetdiskDropBoxDriveRefreshToken("");
			}
		});
		// Local state is cleared right after the request is queued, without waiting for the
		// response, so the logout takes effect even when the request fails or is slow.
		setNetdiskDropBoxDriveLogin(false);
		setNetdiskDropBoxDriveAccessToken("");
		setNetdiskDropBoxDriveRefreshToken("");
	}

    /**获取文件列表*/
    public void getFileList(String parent_id){
    	// An empty path is how list_folder addresses the root, so null and "" both list the root
    	// folder.
    	if (TextUtils.isEmpty(parent_id)) {
    		parent_id = "";
		}
		String access_token = getNetdiskDropBoxDriveAccessToken();
    	String url = API_URL + "/2/files/list_folder";
    	final RequestParams mRequestParams = xUtilsAPI.getRequestParamsCommon(url);
		// Unlike the download call, this request passes the token as an "authorization" query
		// parameter instead of a header.
		mRequestParams.addQueryStringParameter("authorization", "Bearer " + access_token);
		JSONObject entity=new JSONObject();
		try {
	    	entity.put("path", parent_id);
			entity.put("recursive", false);
			entity.put("include_media_info", false);
			entity.put("include_deleted", false);
			entity.put("include_has_explicit_shared_members", false);
			entity.put("include_mounted_folders", true);
			// Asks for at most 1000 entries in this response, with deleted items and media info
			// left out.
			entity.put("limit", 1000);
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
		// The JSON arguments are sent as a body part named "data" with a JSON content type.
		mRequestParams.addBodyParameter("data", entity.toString(),"application/json");
		BaseAPI.httpPOST(url,mRequestParams, new xUtilsCallBackCommon<String>() {
			@Override
			public void onSuccess(String jsonString) {
				// The fastjson default date format is a global static, so it is switched to the
				// ISO form with milliseconds and a Z suffix only for this parse and restored in
				// the finally block; other code parsing at the same moment would see the switched
				// format.
				JSON.DEFFAULT_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'";
				DropBoxDriveFileModel_Response result;
				try {
					result=JSON.parseObject(jsonString, DropBoxDriveFileModel_Response.class);
				} finally {
					//JSON重新指回默认时间格式，解析失败时也一样
					JSON.DEFFAULT_DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";
				}
				// Only a parsed response with an entries list counts as success; obj then holds
				// that list, while on failure it holds the raw response text.
				if (result != null && result.getEntries() != null) {
					Message msgret 	= mHandler.obtainMessage();
					msgret.what 	= FILE_LIST_SUCCESS;
					msgret.obj 		= result.getEntries();
					mHandler.sendMessage(msgret);
				}else  {
					Message msgret 	= mHandler.obtainMessage();
					msgret.what 	= FILE_LIST_ERROR;
					msgret.obj 		= jsonString;
					mHandler.sendMessage(msgret);
				}
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				Message msgret 	= mHandler.obtainMessage();
				msgret.what 	= FILE_LIST_ERROR;
				msgret.obj 		= "Failed to get file list."+ex.getMessage();
				mHandler.sendMessage(msgret);
			}
		});
    }

	/**上传文件*/
    public void getFileUpload(String parent_id, final File file){
		String access_token = getNetdiskDropBoxDriveAccessToken();
		// Builds the target path from the parent and the file name: an empty parent and "a.dwg"
		// give "/a.dwg", and "/docs" with "a.dwg" gives "/docs/a.dwg".
		String fileDropBoxName = ((TextUtils.isEmpty(parent_id)?"":parent_id) + "/" +file.getName());
		String url = CONTENT_URL + "/2/files/upload";
    	final RequestParams mRequestParams = xUtilsAPI.getRequestParamsCommon(url);
		mRequestParams.addQueryStringParameter("authorization", "Bearer " + access_token);
		JSONObject entity=new JSONObject();
		try {
			entity.put("path", fileDropBoxName);
			JSONObject entity_Type=new JSONObject();
			// Mode "add" with autorename true makes the server pick a new name when the path is
			// taken, instead of replacing the existing file.
			entity_Type.put(".tag", "add");
			entity.put("mode", entity_Type);
			entity.put("autorename", true);
			entity.put("mute", false);
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
		// The upload arguments travel in the "arg" query parameter because the body carries the
		// raw file bytes.
		mRequestParams.addQueryStringParameter("arg", entity.toString());
		mRequestParams.addBodyParameter("file", file,"application/octet-stream");
		BaseAPI.httpPOST(url,mRequestParams, new xUtilsCallBackCommon<String>() {
			@Override
			public void onSuccess(String jsonString) {
				DropBoxDriveFileModel result=JSON.parseObject(jsonString, DropBoxDriveFileModel.class);
				// Stores the source path on the parsed result so the Handler can match the upload
				// to the local file.
				result.setFilePathLocal(file.getPath());
				Message msgret 	= mHandler.obtainMessage();
				msgret.what 	= UPLOAD_FILE_SUCCESS;
				msgret.obj 		= result;
				mHandler.sendMessage(msgret);
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				Message msgret 	= mHandler.obtainMessage();
				msgret.what 	= UPLOAD_FILE_ERROR;
				msgret.obj 		= "Failed to upload file."+ex.getMessage();
				mHandler.sendMessage(msgret);
			}
		});
    }

	/**传入网络文件对象，获取下载文件本地path*/
	public static String getFileDownloadLocalPath(FileModel_NetworkDisk fileModel_network) {
		String fileId = fileModel_network.getFileId();
		String path_cache = ApplicationStone.getInstance().getAppDropBoxDrivePathDownload(getNetdiskDropBoxDriveUserID()) + File.separator + StringUtils.getMD5String(fileId);
		return path_cache + File.separator + getLocalFileName(fileModel_network.getFileName());
	}

	/**取文件名中的最后一段，用于本地保存*/
	private static String getLocalFileName(String fileName) {
		if (fileName == null) {
			return null;
		}
		String name = new File(fileName).getName();
		if (".".equals(name) || "..".equals(name)) {
			name = name.replace('.', '_');
		}
		return name;
	}

	/**下载文件*/
	public void getFileDownload(final FileModel_NetworkDisk fileModel_network,final boolean boolDownloadAndOpen){
		// The name is computed before the request because the success callback renames the saved
		// file to it.
		final String fileName 	 = getLocalFileName(fileModel_network.getFileName());
		String access_token 	 = getNetdiskDropBoxDriveAccessToken();
		//下载本地目录路径
		String pathCacheDownload = getFileDownloadLocalPath(fileModel_network);
		// Removes any earlier copy at the target path, so with auto-resume on the saved file comes
		// only from this response.
		if (FileUtils.isFileExist(pathCacheDownload)) {
			FileUtils.deleteFile(pathCacheDownload);
		}
		String url=CONTENT_URL + "/2/files/download";
		final RequestParams mRequestParams = xUtilsAPI.getRequestParamsCommon(url);
		// This call sends the token in the Authorization header, while the other file calls pass
		// it as a query parameter.
		mRequestParams.addHeader("Authorization", "Bearer " + access_token);
		JSONObject entity=new JSONObject();
		try {
			// The file is addressed by its network path, not by its file id.
			entity.put("path", fileModel_network.getFilePath_network());
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
		mRequestParams.addQueryStringParameter("arg", entity.toString());
		mRequestParams.setAutoResume(true);//设定是否在下载是自动断点续传
		mRequestParams.setAutoRename(false);//设定是否根据头文件自动命名
		mRequestParams.setSaveFilePath(pathCacheDownload);//设定文件的保存的位置（路径）加文件名及后缀名称
		BaseAPI.downloadFile(url, mRequestParams, new xUtilsCallBackProgress<File>() {
			@Override
			public void onSuccess(File resultFile) {
				// The path returned by FileUtils.renameFile becomes the model's local path, and
				// the local size is read from that file on disk.
				String  downFilePath_path  = FileUtils.renameFile(resultFile, fileName);
				fileModel_network.setFilePath(downFilePath_path);
				fileModel_network.setFileSize_local(FileUtils.getFileSize(downFilePath_path, false));

				Message msgret 	= mHandler.obtainMessage();
				msgret.what 	= DOWNLOAD_FILE_SUCCESS;
				// arg1 is 100 when the receiver should open the file after downloading and -100
				// when it should only keep it.
				if (boolDownloadAndOpen) {
					msgret.arg1 = 100;
				}else{
					msgret.arg1 = -100;
				}
				msgret.obj 		= fileModel_network;
				mHandler.sendMessage(msgret);
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				Message msgret 	= mHandler.obtainMessage();
				msgret.what 	= DOWNLOAD_FILE_ERROR;
				msgret.obj 		= "Failed to download file."+ex.getMessage();
				mHandler.sendMessage(msgret);
			}
		});
    }

	/**修改文件*/
    public void getFileUpdate(final FileModel_NetworkDisk fileModel_network,final File fileUpdate){
		// Overwrites the file at its existing network path; mode "overwrite" with autorename false
		// replaces the content in place rather than creating a renamed copy.
		String fileID = fileModel_network.getFilePath_network();
		String access_token = getNetdiskDropBoxDriveAccessToken();
		String url=CONTENT_URL + "/2/files/upload";
		final RequestParams mRequestParams = xUtilsAPI.getRequestParamsCommon(url);
		mRequestParams.addQueryStringParameter("authorization","Bearer "+access_token);
		JSONObject entity=new JSONObject();
		try {
			entity.put("path", fileID);
			JSONObject entity_Type=new JSONObject();
			entity_Type.put(".tag", "overwrite");
			entity.put("mode", entity_Type);
			entity.put("autorename", false);
			entity.put("mute", false);
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
		mRequestParams.addQueryStringParameter("arg", entity.toString());
		mRequestParams.addBodyParameter("file", fileUpdate,"application/octet-stream");
		BaseAPI.httpPOST(url,mRequestParams, new xUtilsCallBackCommon<String>() {
			@Override
			public void onSuccess(String jsonString) {
				DropBoxDriveFileModel result=JSON.parseObject(jsonString, DropBoxDriveFileModel.class);
				// The model takes the id and size the server returns, keeps the uploaded file as
				// its local path, and stores that file's MD5 as the baseline
				// getDropBoxDriveFileState later compares against to detect local edits.
				fileModel_network.setFileId(result.getId());
				fileModel_network.setFileSize(result.getSize());
				fileModel_network.setFileSize_local(result.getSize());
				fileModel_network.setFilePath(fileUpdate.getPath());
				fileModel_network.setFileMD5_Old(FileUtils.getFileMD5(fileUpdate));

				Message msgret 	= mHandler.obtainMessage();
				msgret.what 	= UPDATE_FILE_SUCCESS;
				msgret.obj 		= fileModel_network;
				mHandler.sendMessage(msgret);
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				Message msgret 	= mHandler.obtainMessage();
				msgret.what 	= UPDATE_FILE_ERROR;
				msgret.obj 		= "Failed to update file."+ex.getMessage();
				mHandler.sendMessage(msgret);
			}
		});
    }

	/**移动文件*/
    public void getFileMove(FileModel_NetworkDisk fileModel_network,String toFolderID){
		String access_token = getNetdiskDropBoxDriveAccessToken();
		String url=API_URL + "/2/files/move_v2";
		final RequestParams mRequestParams = xUtilsAPI.getRequestParamsCommon(url);
		mRequestParams.addQueryStringParameter("authorization", "Bearer "+access_token);
		mRequestParams.setAsJsonContent(true);
		JSONObject entity=new JSONObject();
		try {
			entity.put("from_path", fileModel_network.getFilePath_network());
			// The destination is the folder path plus "/" plus the file name: "/archive" and
			// "a.dwg" give "/archive/a.dwg", and an empty folder gives "/a.dwg" at the root.
			entity.put("to_path", toFolderID + "/" + fileModel_network.getFileName());
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
		// setAsJsonContent sends this string as the raw JSON body, unlike the "data" body part
		// used by getFileList.
		mRequestParams.setBodyContent(entity.toString());
		BaseAPI.httpPOST(url,mRequestParams, new xUtilsCallBackCommon<String>() {
			@Override
			public void onSuccess(String jsonString) {
				Message msgret 	= mHandler.obtainMessage();
				msgret.what 	= MOVE_FILE_SUCCESS;
				msgret.obj 		= jsonString;
				mHandler.sendMessage(msgret);
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				Message msgret 	= mHandler.obtainMessage();
				msgret.what 	= MOVE_FILE_ERROR;
				msgret.obj 		= "Failed to move file."+ex.getMessage();
				mHandler.sendMessage(msgret);
			}
		});
    }

	/**删除文件*/
    public void getFileDelete(String fileID){
		String access_token = getNetdiskDropBoxDriveAccessToken();
		String url=API_URL + "/2/files/delete_v2";
		final RequestParams mRequestParams = xUtilsAPI.getRequestParamsCommon(url);
		mRequestParams.addQueryStringParameter("authorization", "Bearer "+access_token);
		mRequestParams.setAsJsonContent(true);
		JSONObject entity=new JSONObject();
		try {
			// The argument is used as a path, so callers pass the file's network path in fileID.
			entity.put("path", fileID);
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
		mRequestParams.setBodyContent(entity.toString());

		BaseAPI.httpPOST(url, mRequestParams, new xUtilsCallBackCommon<String>() {
			@Override
			public void onSuccess(String jsonString) {
				Message msgret 	= mHandler.obtainMessage();
				msgret.what 	= DELETE_FILE_SUCCESS;
				msgret.obj 		= jsonString;
				mHandler.sendMessage(msgret);
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				Message msgret 	= mHandler.obtainMessage();
				msgret.what 	= DELETE_FILE_ERROR;
				msgret.obj 		= "Failed to delete file."+ex.getMessage();
				mHandler.sendMessage(msgret);
			}
		});
    }

	/**创建文件夹*/
    public void getCreteFolder(String parent_id,final String inputNameFolder){
		String access_token = getNetdiskDropBoxDriveAccessToken();
		if (TextUtils.isEmpty(parent_id)) {
			// An empty parent makes the new folder path "/" plus the name, i.e. a folder at the
			// root.
			parent_id = "";
		}
		String url=API_URL + "/2/files/create_folder_v2";
		final RequestParams mRequestParams = xUtilsAPI.getRequestParamsCommon(url);
		mRequestParams.addQueryStringParameter("authorization", "Bearer "+access_token);
		mRequestParams.setAsJsonContent(true);
		JSONObject entity=new JSONObject();
		try {
			entity.put("path", parent_id+"/"+inputNameFolder);
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
		mRequestParams.setBodyContent(entity.toString());
		BaseAPI.httpPOST(url,mRequestParams, new xUtilsCallBackCommon<String>() {
			@Override
			public void onSuccess(String jsonString) {
				Message msgret 	= mHandler.obtainMessage();
				msgret.what 	= CREATE_FOLDER_SUCCESS;
				msgret.obj 		= jsonString;
				mHandler.sendMessage(msgret);
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				Message msgret 	= mHandler.obtainMessage();
				msgret.what 	= CREATE_FOLDER_ERROR;
				msgret.obj 		= "Failed to create folder."+ex.getMessage();
				mHandler.sendMessage(msgret);
			}
		});
    }

	/**文件重命名*/
    public void getFileRename(String fileID,String inputName){
		String access_token = getNetdiskDropBoxDriveAccessToken();
		// A rename is a move within the same folder, so it uses the move endpoint.
		String url=API_URL + "/2/files/move_v2";
		final RequestParams mRequestParams = xUtilsAPI.getRequestParamsCommon(url);
		mRequestParams.addQueryStringParameter("authorization", "Bearer "+access_token);
		mRequestParams.setAsJsonContent(true);
		JSONObject entity=new JSONObject();
		try {
			entity.put("from_path", fileID);
			// Keeps everything up to and including the last '/' and appends the new name:
			// "/docs/old.dwg" and "new.dwg" give "/docs/new.dwg"; a path without '/' gives
			// lastIndexOf -1, so only the new name remains.
			entity.put("to_path", fileID.substring(0, fileID.lastIndexOf('/') + 1) + inputName);
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
		mRequestParams.setBodyContent(entity.toString());
		BaseAPI.httpPOST(url, mRequestParams, new xUtilsCallBackCommon<String>() {
			@Override
			public void onSuccess(String jsonString) {
				Message msgret 	= mHandler.obtainMessage();
				msgret.what 	= RENAME_FILE_SUCCESS;
				msgret.obj 		= jsonString;
				mHandler.sendMessage(msgret);
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				Message msgret 	= mHandler.obtainMessage();
				msgret.what 	= RENAME_FILE_ERROR;
				msgret.obj 		= "Failed to rename file."+ex.getMessage();
				mHandler.sendMessage(msgret);
			}
		});
    }



	/** 记录本地DropBoxDrive个人网盘的SharedPreferences*/
	public static SharedPreferences getDropBoxDriveSharedPreferences(){
		// The file name is suffixed with the app's Dropbox name; tokens, the login flag, the user
		// id, folder caches under caller keys and per-file models under file ids all share this
		// one preferences file.
		return ApplicationStone.getInstance().getSharedPreferences("CacheKeyDropBoxDriveDataLocal_"+ApplicationStone.getInstance().NETDISK_DROPBOX_NAME, 32768);
	}

	/**清空DropBoxDrive账户缓存数据*/
	public static void clearDropBoxDriveCacheData(){
		// Revoke runs first because getRevoke reads the access token, and the clear below would
		// erase it; the null handler means the default handler is built, so this must run on a
		// thread with a Looper.
		NetdiskDropBoxDriveUtils mAPI = new NetdiskDropBoxDriveUtils(ApplicationStone.getInstance(), null);
		mAPI.getRevoke();

		// Clearing wipes every key at once, including cached listings and per-file models, not
		// just the tokens.
		getDropBoxDriveSharedPreferences().edit().clear().commit();
		//发送EventBus
		EventBusUtils.sendEvent(new EventBusData<>(8947848, false));
	}

	/**DropBoxDrive个人网盘用户ID*/
    public static String getNetdiskDropBoxDriveUserID(){
    	// Without a stored id the fallback "DropBoxDrive_UserID_0" is returned, so download paths
    	// still resolve before an id is set.
    	return getDropBoxDriveSharedPreferences().getString("netdisk_DropBoxDrive_UserID", "DropBoxDrive_UserID_"+0);
    }
    public static void setNetdiskDropBoxDriveUserID(String uid){
    	// commit writes synchronously, so the value is readable as soon as this returns.
    	getDropBoxDriveSharedPreferences().edit().putString("netdisk_DropBoxDrive_UserID", uid).commit();
    }

    /**DropBoxDrive个人网盘登录状态*/
    public static boolean getNetdiskDropBoxDriveLogin(){
    	return getDropBoxDriveSharedPreferences().getBoolean("netdisk_DropBoxDrive_login", false);
    }
    public static void setNetdiskDropBoxDriveLogin(boolean login){
    	getDropBoxDriveSharedPreferences().edit().putBoolean("netdisk_DropBoxDrive_login", login).commit();
    }

    /**DropBoxDrive个人网盘access_token*/
    public static String getNetdiskDropBoxDriveAccessToken(){
    	return getDropBoxDriveSharedPreferences().getString("netdisk_DropBoxDrive_access_token", "");
    }
    public static void setNetdiskDropBoxDriveAccessToken(String access_token){
		// Null is ignored and keeps the previous value; callers clear the token by passing "".
		if (access_token != null) {
			getDropBoxDriveSharedPreferences().edit().putString("netdisk_DropBoxDrive_access_token", access_token).commit();
		}
    }

    /**DropBoxDrive个人网盘refresh_token*/
    public static String getNetdiskDropBoxDriveRefreshToken(){
    	return getDropBoxDriveSharedPreferences().getString("netdisk_DropBoxDrive_refresh_token", "");
    }
    public static void setNetdiskDropBoxDriveRefreshToken(String refresh_token){
		// Same null rule as the access token: only "" erases the stored refresh token.
		if (refresh_token != null) {
			getDropBoxDriveSharedPreferences().edit().putString("netdisk_DropBoxDrive_refresh_token", refresh_token).commit();
		}
    }

	/** 获取指定的目录数据*/
	public static List<DropBoxDriveFileModel> getCacheDropBoxDriveDataToLocal(String key){
		// Returns a fresh empty list when the key is missing or the stored text lacks both braces;
		// a stored "[]" has no braces and so also returns a new empty list.
		List<DropBoxDriveFileModel> dataList = new ArrayList<DropBoxDriveFileModel>();
		String dataListToStr = getDropBoxDriveSharedPreferences().getString(key, "");
		if (!TextUtils.isEmpty(dataListToStr) && dataListToStr.contains("{") && dataListToStr.contains("}")) {
			dataList = JSON.parseObject(dataListToStr, new TypeReference<List<DropBoxDriveFileModel>>(){});
		}
		return dataList;
	}
	/** 存储指定的目录数据*/
	public static void setCacheDropBoxDriveDataToLocal(String key,List<DropBoxDriveFileModel> dataList){
		// A null list is stored as "[]", so a later read returns an empty list rather than null.
		if (dataList == null) {
			dataList = new ArrayList<DropBoxDriveFileModel>();
		}
		String dataListToStr = JSON.toJSONString(dataList);
		getDropBoxDriveSharedPreferences().edit().putString(key, dataListToStr).commit();
	}

	/** 存储DropBoxDrive网盘文件Model对象，MD5，filePath*/
	public static void setCacheDropBoxDriveNetworkModelOne(String fileId,FileModel_NetworkDisk info){
		// The model is stored under its file id in the same preferences file as the fixed keys, so
		// a file id equal to a fixed key such as the login key would overwrite it.
		if (info != null) {
			try {
				String dataListToStr = JSON.toJSONString(info);
				getDropBoxDriveSharedPreferences().edit().putString(fileId, dataListToStr).commit();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	/** 取DropBoxDrive网盘一条数据*/
	public static FileModel_NetworkDisk getCacheDropBoxDriveNetworkModelOne(String fileId){
		// Returns null when nothing is stored, when the text has no braces, or when parsing
		// throws.
		try {
			String dataString = getDropBoxDriveSharedPreferences().getString(fileId, "");
			if (!TextUtils.isEmpty(dataString) && dataString.contains("{") && dataString.contains("}")) {
				return JSON.parseObject(dataString, FileModel_NetworkDisk.class);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Returns "" rather than null when no model is cached or the lookup throws.
	 */
	public static String getCacheDropBoxDriveFilePathOne(String fileId){
		try {
			FileModel_NetworkDisk fileModel = getCacheDropBoxDriveNetworkModelOne(fileId);
			if (fileModel != null) {
				return fileModel.getFilePath();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "";
	}

	/** 判断文件状态，0未与网络对比，1已下载，2未下载,3文件己修改，可以下载,4文件己修改，不可下载*/
	public static int getDropBoxDriveFileState(String fileId,long fileSize_new){
		int state = 0;
		try {
			FileModel_NetworkDisk fileModel = getCacheDropBoxDriveNetworkModelOne(fileId);
			if (fileModel != null) {
				String filePath = fileModel.getFilePath();
				if (FileUtils.isFileExist(filePath)) {
					String md5_local = fileModel.getFileMD5_Old();
					String md5_new   = FileUtils.getFileMD5(filePath);
					long localFileSize = fileModel.getFileSize();
					long fileSize_local     = FileUtils.getFileSize(filePath, false);
					if ((!md5_local.equalsIgnoreCase(md5_new)&& localFileSize != fileSize_new)) {
						//文件己修改，不可下载
						state = 4;
					}else if ((md5_local.equalsIgnoreCase(md5_new)&& localFileSize != fileSize_new)) {
						//文件己修改，可以下载
						state = 3;
					}else if (md5_local.equalsIgnoreCase(md5_new)&& fileSize_local == fileSize_new) {
						//已下载
						state = 1;
					}else {
						//未下载
						state = 2;
					}
					// Writes the model back under the same id after the check; the path it sets is
					// the one it just read.
					fileModel.setFilePath(filePath);
					setCacheDropBoxDriveNetworkModelOne(fileId, fileModel);
				}else {
					//从缓存中移除文件对象fileModel
					getDropBoxDriveSharedPreferences().edit().remove(fileId).commit();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return state;
	}
}
