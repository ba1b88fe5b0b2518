/*
 * Downloads one file from Baidu PCS storage to a local path and reports to a Handler. The
 * constructor builds the local path under the app's download folder, creates its directory and
 * shows a titled loading dialog. doInBackground deletes any old copy and streams the file there.
 * onPostExecute dismisses the dialog and posts 201 with the local path, 401 with an error text, or
 * 777 after a cancel. The cancel button and the task share mCanceled and mErrorMsg.
 */
package com.stone.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;

import com.baidu.pcs.BaiduPCSActionInfo;
import com.baidu.pcs.BaiduPCSClient;
import com.baidu.pcs.BaiduPCSStatusListener;
import com.caltedex.lite.R;
import com.stone.app.ApplicationStone;
import com.stone.app.model.FileModel_NetworkDisk;
import com.stone.app.ui.view.CustomDialogProgressLoading;
import com.stone.tools.FileUtils;
import com.stone.tools.StringUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 下载文件
 * 
 */
public class BaiduDownloadFile extends AsyncTask<Void, Integer, Boolean> {

	/** errorMsg */
	private String mErrorMsg = "";
	/** canceled */
	private boolean mCanceled = false;
	/** open after download */
	private boolean boolDownloadAndOpen = false;
	
	/** CustomDialogProgressLoading */
	private CustomDialogProgressLoading mCustomDialogLoading;
	
	/** Baidu PCS client */
	private BaiduPCSClient mApi;
	
	/** Context */
	private Context mContext;
	/** handler */
	private Handler mHandler;
	
	/** path */
	private String mPath;
	/** local path */
	private String mLocalPath;
	/** file output stream */
	private FileOutputStream mFos;
	
	/** file  */
	private Drawable mDrawable;
	/** view  */
	private ImageView mView;
	
    /**
     * constructor
     * 
     * @param context
     * @param handler
     * @param api
     * @param model
     * @param downloadPath
     * @param down
     * @param view
     */
    public BaiduDownloadFile(Context context, Handler handler, BaiduPCSClient api, FileModel_NetworkDisk model, String downloadPath, boolean down, ImageView view) {
    	this.mContext = context;
        this.mHandler = handler;
        this.boolDownloadAndOpen = down;
        this.mApi = api;
        this.mView = view;
        this.mPath = model.getFilePath_network();
        // The local directory is the app download folder for downloadPath plus a subfolder named
        // by StringUtils.getMD5String of the full remote path. This way, files with the same name
        // from different remote folders get different local folders.
        mLocalPath = ApplicationStone.getInstance().getAppBaiduPathDownload(downloadPath) + File.separator + StringUtils.getMD5String(mPath);
        // The directory is created before the file name is appended, because from the next line on
        // mLocalPath names the file itself.
        FileUtils.createDir(mLocalPath);
        mLocalPath = mLocalPath + File.separator + FileUtils.getFileName(mPath);
    	showDataLoadingProgress();
    }

    @Override
    protected Boolean doInBackground(Void... v) {
        try {
        	// As in the other tasks, a cancel is seen here only if it came before the transfer
        	// starts. Otherwise it shows up in onPostExecute.
        	if (mCanceled) {
        		return false;
        	}
        	// Delete previously downloaded file
        	FileUtils.deleteFile(mLocalPath);
        	// Progress is turned into a percent in float so integer division does not truncate it;
        	// for example, 512 of 2048 bytes gives 25. onProgressUpdate ignores the value.
        	BaiduPCSActionInfo.PCSSimplefiedResponse response = mApi.downloadFileFromStream(mPath, mLocalPath, new BaiduPCSStatusListener() {
				@Override
				public void onProgress(long bytes, long total) {
					publishProgress(Math.round(bytes * 100f / total));
				}
			});
        	// Only errorCode 0 counts as success. Any other code makes the response message the
        	// error text.
        	if (response.errorCode == 0) {
        		return true;
        	} else {
        		mErrorMsg = response.message;
        		return false;
        	}
        } catch (Exception e) {
        	 mErrorMsg = e.getMessage();
        	 return false;
        }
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
    			msg.what = 201;
    			// arg1 tells the receiver what to do with the file: 100 means open it after
    			// download, -100 means download only.
    			if (boolDownloadAndOpen) {
    				msg.arg1 = 100;
    			} else {
    				msg.arg1 = -100;
    			}
    			msg.obj = mLocalPath;
    			mHandler.sendMessage(msg);
    			if (mView != null && mDrawable != null) {
    				mView.setImageDrawable(mDrawable);
    			}
        	} else {
        		Message msg = mHandler.obtainMessage();
    			msg.what = 401;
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
    		// Built once; later calls only show the existing dialog.
    		if (mCustomDialogLoading == null) {
    			mCustomDialogLoading = new CustomDialogProgressLoading.Builder(mContext)
    								.setTitle(mContext.getString(R.string.networkdisk_downloadfile))
    								.setCancelable(false)
    								.create();
    			// Cancel hides the dialog and sets mCanceled and mErrorMsg. onPostExecute then
    			// posts 777 instead of the result.
    			mCustomDialogLoading.getCancelButton().setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						hideDataLoadingProgress();
						mCanceled = true;
						mErrorMsg = "Canceled";
						if (mFos != null) {
							try {
								mFos.close();
							} catch(IOException e) {
								;
							}
						}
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
