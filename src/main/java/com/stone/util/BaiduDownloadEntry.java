/*
 * Lists one folder on Baidu PCS storage in the background and reports the result to a Handler. The
 * constructor shows a loading dialog at once, so it must be created where a dialog can be shown.
 * execute then runs doInBackground, which fetches the listing, and onPostExecute, which dismisses
 * the dialog and posts message 200 with the file list, 400 with an error text, or 777 when the
 * user cancelled. The dialog's cancel button and the task share mCanceled and mErrorMsg.
 */
package com.stone.util;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.baidu.pcs.BaiduPCSActionInfo;
import com.baidu.pcs.BaiduPCSClient;
import com.stone.app.ui.view.CustomDialogProgressLoading;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 获取Entry数据
 * 
 */
public class BaiduDownloadEntry extends AsyncTask<Void, Long, Boolean> {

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
	private String mPath;
	/** file output stream */
	private FileOutputStream mFos;
	
	/** list files */
	private List<BaiduPCSActionInfo.PCSCommonFileInfo> listFiles;
	
    /**
     * constructor
     * 
     * @param context
     * @param handler
     * @param api
     * @param path
     */
    public BaiduDownloadEntry(Context context, Handler handler, BaiduPCSClient api, String path) {
    	this.mContext = context;
        this.mHandler = handler;
        this.mApi = api;
        this.mPath = path;
    	showDataLoadingProgress();
    }
 
    @Override
    protected Boolean doInBackground(Void... v) {
        try {
        	// mCanceled is read only here and in onPostExecute. A cancel during the request does
        	// not stop it, but its result is then dropped in favour of message 777.
        	if (mCanceled) {
        		return false;
        	}
        	// Lists mPath sorted by name, ascending. Any exception, including one from a null
        	// client, becomes a failure carrying the exception message.
        	BaiduPCSActionInfo.PCSListInfoResponse listResponse = mApi.list(mPath, "name", "asc");
            if (listResponse != null && listResponse.status.errorCode == 0) {
            	// A successful response with no list becomes an empty list, so a 200 message
            	// always carries a non-null list.
            	if (listResponse.list != null) {
            		listFiles = listResponse.list;
            	} else {
            		listFiles = new ArrayList<BaiduPCSActionInfo.PCSCommonFileInfo>();
            	}
            	// Publishes the entry count, but onProgressUpdate does nothing with it.
            	publishProgress((long)listFiles.size());
                return true;
            } else {
                // A null response or a failed status counts as a failure, reported with the
                // status message or, without one, this fixed message.
                mErrorMsg = listResponse == null ? "It's not a directory, or there's nothing in it" : listResponse.status.message;
                return false;
            }
        } catch (Exception e) {
        	 mErrorMsg = e.getMessage();
        	 return false;
        }
    }
 
    @Override
    protected void onProgressUpdate(Long... values) {
    	
    }
 
    @Override
    protected void onPostExecute(Boolean result) {
    	hideDataLoadingProgress();
    	if (!mCanceled) {
    		if (result) {
        		// On success, obj holds the List of PCSCommonFileInfo. On failure, message 400
        		// holds the error text.
        		Message msg = mHandler.obtainMessage();
    			msg.what = 200;
    			msg.obj = listFiles;
    			mHandler.sendMessage(msg);
        	} else {
        		Message msg = mHandler.obtainMessage();
    			msg.what = 400;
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
    		// The dialog is built once and reused on later calls.
    		if (mCustomDialogLoading == null) {
    			mCustomDialogLoading = new CustomDialogProgressLoading.Builder(mContext)
    								.setTitle("")
    								.setCancelable(false)
    								.create();
    			// The dialog cannot be cancelled by back press, so this button is the only way to
    			// cancel. It hides the dialog and sets mCanceled, which takes effect later as
    			// message 777.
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
