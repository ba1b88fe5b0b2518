/*
 * Checks the server for a newer app version and, depending on whether the check was automatic or
 * started by the user, shows an update dialog or a toast. getUpdateInfo22 records the auto flag,
 * tests the network and asks BaseAPI for upgrade data. Its success callback hands the JSON to
 * checkUpdateInfo, which parses it into mAppUpdateInfo and opens the dialog that sends the user to
 * the app market. mAppUpdateInfo and boolAutoCheck are shared instance state, so later download
 * methods read what the last check stored. Two download routes exist: the system DownloadManager,
 * and an xUtils download into the public Downloads directory that opens the file when done.
 */
package com.stone.app;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.caltedex.lite.R;
import com.stone.app.http.BaseAPI;
import com.stone.app.http.xUtilsCallBackCommon;
import com.stone.app.model.AppUpdateInfo;
import com.stone.app.sharedpreferences.AppSharedPreferences;
import com.stone.app.ui.view.CustomDialogAppUpdate;
import com.stone.tools.DeviceUtils;
import com.stone.tools.FileUtils;
import com.stone.tools.LogUtils;
import com.stone.tools.NetworkUtils;
import com.stone.tools.ToastUtils;

import java.io.File;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * App升级管理类
 */
public class AppUpdateManager {
	private static final String TAG = "UpdateManager";
	private static final String UPDATE_Tag = "all";
	private static final boolean UPDATE_Debug = false;

	/**
	 * Dialogs are built from this context, so it must be one that can show windows, such as an
	 * Activity.
	 */
	private Context mContext;
	/**
	 * Set by checkUpdateInfo from the last server reply and null until then; both download methods
	 * read it.
	 */
	private AppUpdateInfo mAppUpdateInfo = null;
	/**
	 * Set at the start of each getUpdateInfo22 call and read again later by the dialogs. An
	 * automatic check stays quiet when there is no network or no update, and it only prompts for
	 * forced updates.
	 */
	private boolean boolAutoCheck = false;// 是否自动检查更新

	/* 下载弹出框 */
	private Dialog noticeDialog;
	private Dialog downloadDialog;
	private ProgressBar progressBarShow;
	private TextView textViewProgressShow;
	/**
	 * Handle returned by the xUtils download in downloadUpdate; the cancel button of the progress
	 * dialog calls cancel on it.
	 */
	private Callback.Cancelable mCancelable = null;//用于中断下载

	public AppUpdateManager(Context context) {
		this.mContext = context;
	}

	/**
	 * Starts an update check. autoCheck true means a silent background check; false means the user
	 * asked, so the outcome is reported by toast.
	 */
	public void getUpdateInfo22(boolean autoCheck) {
		try {
			boolAutoCheck = autoCheck;

			// Without a network, a manual check shows a toast and an automatic one returns
			// silently; in both cases no request is made.
			if(!NetworkUtils.isNetworkAvailable(mContext)){
				if(boolAutoCheck){
					return ;
				}
				ToastUtils.showToastPublic(mContext.getString(R.string.toast_network));
				return ;
			}

			// Only onSuccess is overridden, and xUtilsCallBackCommon leaves onError empty, so a
			// failed request ends without any message.
			BaseAPI.getAppUpgradeCheck(mContext, new xUtilsCallBackCommon<String>() {
				@Override
				public void onSuccess(String result) {
					checkUpdateInfo(result);
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

    /**
     * Parses the reply into mAppUpdateInfo and decides whether to prompt. Example: update_status
     * true, test_status false and forced 0 shows the dialog only for a manual check, while forced
     * 1 or 2 shows it for both kinds of check. A parse failure is caught and printed, so nothing
     * is shown.
     */
    private void checkUpdateInfo(String data){
        try {
            mAppUpdateInfo = JSON.parseObject(data, new TypeReference<AppUpdateInfo>() {});
            if(mAppUpdateInfo == null){
                return ;
            }

            boolean update_status = mAppUpdateInfo.isUpdate_status();
            boolean test_status = mAppUpdateInfo.isTest_status();
            if (update_status && !test_status) {//正常更新中，非测试状态
                if(boolAutoCheck){
                    // 自动检查时只提示强制更新
                    if(mAppUpdateInfo.getForced() > 0){
                        showVersionUpdateDialog(mAppUpdateInfo);
                    }
                }else{
                    showVersionUpdateDialog(mAppUpdateInfo);
                }
            } else {
                // No update is available, or the release is a test one; only a manual check tells
                // the user the app is current.
                if(boolAutoCheck){
                    return ;
                }
                ToastUtils.showToastPublic(mContext.getResources().getString(R.string.app_update_latest));
            }

        }catch (NumberFormatException e){
            e.printStackTrace();
        } catch (Exception e) {
			e.printStackTrace();
		}
    }

    /**
     * Builds the update dialog. OK opens this package's page in the app market. Cancel dismisses
     * the dialog and, when forced equals 2, exits the app through AppManager.
     */
    private void showVersionUpdateDialog(final AppUpdateInfo appUpdateInfo){
        try{
            CustomDialogAppUpdate dialog = new CustomDialogAppUpdate.Builder(mContext,appUpdateInfo).setPositiveButton(
                    mContext.getResources().getString(R.string.ok),
                    new DialogInterface.OnClickListener(){
                        public void onClick(DialogInterface dialog, int i){
                            dialog.dismiss();
                            DeviceUtils.gotoAppMarketDetail(mContext, DeviceUtils.getAppPackageName(mContext));
                        }
                    }).setNegativeButton(mContext.getResources().getString(R.string.cancel),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int i) {
                            dialog.dismiss();
                            if(appUpdateInfo.getForced()==2){
                                // 强制更新
                                AppManager.getInstance().AppExit();
                            }
                        }
                    }).create();
            // Not cancelable, so back or an outside touch cannot close it. The user must press one
            // of the two buttons, which keeps the forced-exit path reachable.
            dialog.setCancelable(false);
            dialog.show();
        }catch (Exception e){
            e.printStackTrace();
        }
    }


	/**
	 * AlertDialog variant of the prompt that takes the log text and version code directly. For
	 * automatic checks a skip checkbox is added; pressing skip with it ticked stores version_code
	 * under the UpdateVersionCode key.
	 */
	private void showVersionUpdateDialog002(String update_log,final String version_code){
		try{
			AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
			builder.setTitle(mContext.getString(R.string.app_update_title));
			builder.setMessage(update_log);

			final CheckBox checkBoxShow = new CheckBox(mContext);
			checkBoxShow.setText(mContext.getString(R.string.app_update_skip));
			if(boolAutoCheck){
				builder.setView(checkBoxShow);
			}
			// 立刻更新
			builder.setPositiveButton(mContext.getString(R.string.app_update_now),
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
							DeviceUtils.gotoAppMarketDetail(mContext, DeviceUtils.getAppPackageName(mContext));
						}
					});
			// 跳过更新
			builder.setNegativeButton(mContext.getString(R.string.app_update_skip),
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							// boolAutoCheck is read at click time, not when the dialog was built,
							// so a later call to getUpdateInfo22 changes what this button does.
							if(boolAutoCheck && checkBoxShow.isChecked()){
								mContext.getSharedPreferences("UpdateVersionCode",Context.MODE_APPEND)
								.edit().putString("UpdateVersionCode", version_code)
								.commit();
							}
							dialog.dismiss();
						}
					});
			noticeDialog = builder.create();
			noticeDialog.show();
		}catch (Exception e){
			e.printStackTrace();
		}
	}

	/**
	 * Starts a DownloadManager download of the update path from the last check; it does nothing if
	 * no check has stored data yet.
	 */
	protected void showDownloadDialog() {
		if(mAppUpdateInfo != null){
			String apk_url = mAppUpdateInfo.getUpdate_path();
			downloadManagerApk(mContext,apk_url);
		}
	}

	/**
	 * Shows a progress dialog and starts an in-app xUtils download. It reads mAppUpdateInfo
	 * without a null check, so checkUpdateInfo must have stored data first.
	 */
	protected void showDownloadDialog222() {
		LogUtils.i("UpdateManager","showDownloadDialog");
		AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
		builder.setTitle(mContext.getString(R.string.download));
		final LayoutInflater inflater = LayoutInflater.from(mContext);
		View view = inflater.inflate(R.layout.dialog_update_progress, null);
		progressBarShow = (ProgressBar) view.findViewById(R.id.progressBarShow);
		textViewProgressShow = (TextView) view.findViewById(R.id.textViewProgressShow);
		builder.setView(view);

		// Cancel dismisses the dialog and, if a download was started, aborts it through
		// mCancelable.
		builder.setNegativeButton(mContext.getString(R.string.cancel), new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				LogUtils.i("UpdateManager","showDownloadDialog1");
				dialog.dismiss();
				if(mCancelable != null){
					mCancelable.cancel();
				}
			}
		});
		// The dialog is created and stored before downloadUpdate runs, because that method's
		// success callback dismisses downloadDialog.
		downloadDialog = builder.create();
		downloadDialog.show();

		//下载app
		String data = mAppUpdateInfo.getTarget_size();
		// Prefixing 0 keeps an empty size parseable: an empty string becomes 0, and 1234 becomes
		// 01234, which still parses to 1234.
		data = "0"+data;
		long apkSize = Long.parseLong(data);
		downloadUpdate(mAppUpdateInfo.getUpdate_path(),apkSize);
		LogUtils.i("UpdateManager","showDownloadDialog2");
	}

	/**
	 * savePath carries the remote URL; the local file takes that URL's file name under the public
	 * Downloads directory. sdkFileLen is the expected length, compared with the size of any
	 * existing local file.
	 */
	private void downloadUpdate(String savePath,long sdkFileLen) {
		try {
			String saveFileName = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/"+FileUtils.getFileName(savePath);
			boolean _isFileExist = FileUtils.isFileExist(saveFileName);

			// A local file whose size equals the expected length is opened at once, with no
			// network request.
			if(_isFileExist){
				long localFileLen = FileUtils.getFileSize(saveFileName, false);
				if(localFileLen == sdkFileLen){
					FileUtils.openFileBySystemApp(mContext,saveFileName);
					return;
				}
			}

			// A file at that path whose size differs is deleted before the new download starts.
			FileUtils.deleteFile(saveFileName);

			RequestParams requestParams = new RequestParams(savePath);
			requestParams.setAutoResume(true);// 断点续传
			requestParams.setSaveFilePath(saveFileName);
			mCancelable = x.http().get(requestParams, new Callback.ProgressCallback<File>() {

				@Override
				public void onCancelled(Callback.CancelledException cex) {

				}

				@Override
				public void onError(Throwable ex, boolean isOnCallback) {
					// On failure the error is logged and a toast is shown; the progress dialog
					// stays open.
					LogUtils.e(TAG, ex.getMessage());
					ToastUtils.showToastPublic(mContext.getResources().getString(R.string.toast_downloadfailed));
				}

				@Override
				public void onFinished() {

				}

				@Override
				public void onLoading(long total, long current, boolean isDownloading) {

				}

				@Override
				public void onSuccess(File file) {
					// On success the dialog closes and the saved file is handed to the system to
					// open.
					downloadDialog.dismiss();
					ToastUtils.showToastPublic(mContext.getResources().getString(R.string.toast_downloadsuccess));
					FileUtils.openFileBySystemApp(mContext,file.getPath());
				}

				@Override
				public void onStarted() {

				}

				@Override
				public void onWaiting() {

				}

			});

		} catch (Exception e) {
			e.printStackTrace();
		}
	}


	/**
	   * 调用 DownloadManager
	   */
	  public static void downloadManagerApk(Context context, String downloadUrl)
		  {
			 // Queues the URL with the system DownloadManager over mobile data or Wi-Fi, with
			 // roaming allowed, a completion notification and the APK MIME type. The target in
			 // public Downloads is set only when external storage exists; otherwise
			 // DownloadManager uses its default location.
			 try {
				 DownloadManager dowloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
			      Uri uri = Uri.parse(downloadUrl);
			      DownloadManager.Request request  = new DownloadManager.Request(uri);
			      request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI);
			      request.setAllowedOverRoaming(true);
			      request.setTitle(context.getString(R.string.app_name));
			      request.setDescription("下载最新升级包");
			      if(FileUtils.isSDExist()){
					  request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "GstarCAD.apk");
			      }
			      request.allowScanningByMediaScanner();
			      request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
			      request.setVisibleInDownloadsUi(true);
			      request.setMimeType("application/vnd.android.package-archive");
					// The ID returned by enqueue identifies this download and is saved under
					// download_id in AppSharedPreferences.
					long requestId = dowloadManager.enqueue(request);
					AppSharedPreferences.getInstance().setLongValue("download_id",requestId);

				}catch (Exception e)
		    		{
		    			e.printStackTrace();
		    		}
		   }


}
