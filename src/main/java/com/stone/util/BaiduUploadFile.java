/*
 * Uploads one local file into a folder on Baidu PCS storage and reports to a Handler. The
 * constructor derives the remote and local paths from the folder and the File, then shows a titled
 * loading dialog. doInBackground deletes the remote file at that path, then uploads. onPostExecute
 * dismisses the dialog and posts 202 with the local path, 402 with an error text, or 777 after a
 * cancel.
 */
package com.stone.util;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.baidu.pcs.BaiduPCSActionInfo;
import com.baidu.pcs.BaiduPCSClient;
import com.baidu.pcs.BaiduPCSStatusListener;
import com.caltedex.lite.R;
import com.stone.app.ui.view.CustomDialogProgressLoading;

import java.io.File;

/**
 * 上传文件，先删除服务器上的同名文件
 * 
 */
public class BaiduUploadFile extends AsyncTask<Void, Integer, Boolean> {

	/** errorMsg */
	private String mErrorMsg = "";
	/** canceled */
	private boolean mCanceled = false;
	
	/** CustomDialogProgressLoading */
	private CustomDialogProgressLoading mCustomDialogLoading;
	
	/** Baidu PCS client */
	private BaiduPCSClient mApi;
	
	/** Context */
	private Context mContext;
	/** handler */
	private Handler mHandler;
	
	/** path */
	private String mUploadFilePath;
	/** local path */
	private String mLocalPath;
	
    /**
     * constructor
     * 
     * @param context
     * @param handler
     * @param api
     * @param rootPath
     * @param file
     */
    public BaiduUploadFile(Context context, Handler handler, BaiduPCSClient api, String rootPath, File file) {
    	this.mContext = context;
        this.mHandler = handler;
        this.mApi = api;
        // The remote path is rootPath, a separator and the local file name. For example, "/apps/x"
        // with local "/sdcard/a.dwg" gives "/apps/x/a.dwg"; File.separator is "/" on Android.
        this.mUploadFilePath = rootPath + File.separator + file.getName();
        mLocalPath = file.getPath();
    	showDataLoadingProgress();
    }

    @Override
    protected Boolean doInBackground(Void... v) {
        try {
        	if (mCanceled) {
        		return false;
        	}
        	// The delete's response is not examined, so a failed delete, such as when nothing
        	// exists there yet, does not stop the upload. Only an exception does.
        	mApi.deleteFile(mUploadFilePath);
        	BaiduPCSActionInfo.PCSFileInfoResponse response = mApi.uploadFile(mLocalPath, mUploadFilePath, new BaiduPCSStatusListener() {
				@Override
				public void onProgress(long bytes, long total) {
					// Percent in float, for example 1 of 4 MB gives 25. onProgressUpdate ignores
					// the value.
					publishProgress(Math.round(bytes * 100f / total));
				}
			});
        	// A non-zero errorCode and an exception both fall through to the return false below,
        	// with mErrorMsg set.
        	if (response.status.errorCode == 0) {
        		return true;
        	} else {
        		mErrorMsg = response.status.message;
        	}
        } catch (Exception e) {
        	 mErrorMsg = e.getMessage();
        }
    	return false;
    }
 
    @Override
    protected void onProgressUpdate(Integer... values) {
        
    }
 
    @Override
    protected void onPostExecute(Boolean result) {
    	hideDataLoadingProgress();
    	if (!mCanceled) {
    		if (result) {
        		Message msg = mHandler.obtainMessage();
    			msg.what = 202;
    			// On success, obj holds the local path, not the remote one.
    			msg.obj = mLocalPath;
    			mHandler.sendMessage(msg);
        	} else {
        		Message msg = mHandler.obtainMessage();
    			msg.what = 402;
    			msg.obj = mErrorMsg;
    			mHandler.sendMessage(msg);
        	}
    	} else {
    		mHandler.sendEmptyMessage(777);
    	}
    }

    /**
     * 显示数据加载进度
     */
    private void showDataLoadingProgress() {
    	try {
    		if (mCustomDialogLoading == null) {
    			mCustomDialogLoading = new CustomDialogProgressLoading.Builder(mContext)
    								.setTitle(mContext.getString(R.string.networkdisk_uploadfile))
    								.setCancelable(false)
    								.create();
    			// The only cancel path, since the dialog cannot be cancelled by back press. It
    			// hides the dialog and sets mCanceled, so onPostExecute posts 777 even if the
    			// upload finished.
    			mCustomDialogLoading.getCancelButton().setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						hideDataLoadingProgress();
						mCanceled = true;
						mErrorMsg = "Canceled";
					}
				});
    			
    		}
    		mCustomDialogLoading.show();
    	} catch(Exception e) {
    		e.printStackTrace(); 
    	}
    }
    
    /**
     * 隐藏数据加载进度
     */
    private void hideDataLoadingProgress() {
    	try {
    		if (mCustomDialogLoading != null) {
    			mCustomDialogLoading.dismiss();
    		}
    	} catch(Exception e) {
    		e.printStackTrace(); 
    	}
    }
}
