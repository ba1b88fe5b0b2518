/*
 * Shows a full-screen popup offering camera capture, the local album picker or cancel, and a
 * shadow view over the parent while it is open. The chosen action starts an activity for a result
 * with request code CAMERA_CAPTURE or LOCAL_ALBUM, and the host activity handles that result.
 * initImageCapturePopup must run before imageCapturePopupShow, because it creates the popup and
 * inserts the shadow into the parent. Camera capture writes to a fixed file under the
 * constructor's directory, shared through a content Uri. The album picker receives any Bundle set
 * through setParams.
 */
package com.stone.tools;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.caltedex.lite.R;
import com.stone.app.ApplicationStone;
import com.stone.app.ui.activity.ImageChooseActivity;

import java.io.File;
import java.io.IOException;

/**
 * 用于调用系统摄像机，拍照
 * 可以用于生成Image的存放路径
 */
public class ImageCaptureHelper {

    // 本地相册
    public final static int LOCAL_ALBUM 		    = 1;
    // 相机拍照
    public final static int CAMERA_CAPTURE  	    = 2;
    public final static int PREVIEW				    = 3;
    public final static int ROTATING			    = 4;
    // 取消
    private static final int CANCEL			        = 5;
    public final static int PUBLIC_CHOOSE_PHOTO     = 111;

    /**
     * Joined directly to the file name in getImagePath, so it needs its trailing separator: "dir/"
     * gives "dir/tmp_image.jpg".
     */
    private String mImageDir;
    private File file = null;

    //弹窗相关
    private Context mContext;
    private LayoutInflater mLayoutInflater;
    private Animation mShadowEnter, mShadowExit;
    private LinearLayout mShadow;
    private PopupWindow mPhotoChoosePopup;
    private View mParent;
    //跳转参数
    private Bundle intentParams;
    private ChoosePictureInterface choosePictureInterface = null;

    /**
     * The context is used both for toasts and to start activities. Starting happens only when it
     * is an Activity, so with any other context the camera and album buttons just dismiss the
     * popup.
     */
    public ImageCaptureHelper(Context context, String imageDir) {
        mImageDir = imageDir;
        mContext = context;
        mLayoutInflater = LayoutInflater.from(mContext);
        mShadowEnter = AnimationUtils.loadAnimation(context, R.anim.shadow_enter);
        mShadowExit  = AnimationUtils.loadAnimation(context, R.anim.shadow_exit);
    }

    public void initImageCapturePopup(View parent) {
        mParent = parent;
        // Call this once per helper, before imageCapturePopupShow, with a parent that is a
        // ViewGroup.
        View vPopupWindow = mLayoutInflater.inflate(R.layout.popup_choose_pic, null);
        if(mPhotoChoosePopup == null){
            mPhotoChoosePopup = new PopupWindow(vPopupWindow, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        }
        // A non-null background drawable is set so that the outside-touchable setting takes effect
        // and a touch outside dismisses the popup.
        mPhotoChoosePopup.setBackgroundDrawable(new BitmapDrawable());
        mPhotoChoosePopup.setOutsideTouchable(true);
        mPhotoChoosePopup.setAnimationStyle(R.style.popup_photo_animation);

        //弹窗外的阴影
        mShadow = (LinearLayout) mLayoutInflater.inflate(R.layout.popup_shadow, null);
        // The shadow fills the parent and is added to it right away, but stays hidden until the
        // popup shows. The cast on addView throws ClassCastException if the parent is not a
        // ViewGroup.
        RelativeLayout.LayoutParams parames = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        mShadow.setLayoutParams(parames);
        ((ViewGroup) mParent).addView(mShadow);
        mShadow.setVisibility(View.GONE);
        // The dismiss listener runs for every way of closing the popup: a button click, the back
        // key or an outside touch. This way the shadow never stays visible after the popup is
        // gone.
        mPhotoChoosePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            //在dismiss中隐藏阴影
            public void onDismiss() {
                mShadow.setVisibility(View.GONE);
                mShadow.startAnimation(mShadowExit);
            }
        });

        // These ids must exist in popup_choose_pic; a missing one gives null and a
        // NullPointerException when its listener is set below.
        Button btnPhotograph = (Button) vPopupWindow.findViewById(R.id.buttonPhotograph);
        Button btnLocalPhoto = (Button) vPopupWindow.findViewById(R.id.buttonLocalPhoto);
        Button btnCancel = (Button) vPopupWindow.findViewById(R.id.buttonCancel);

        //设置button监听
        btnPhotograph.setOnClickListener(new MyOnClickListener(CAMERA_CAPTURE));
        // Each button gets its own listener instance holding the action code that onClick switches
        // on.
        btnLocalPhoto.setOnClickListener(new MyOnClickListener(LOCAL_ALBUM));
        btnCancel.setOnClickListener(new MyOnClickListener(CANCEL));
    }

    /**
     * Calling this before initImageCapturePopup throws, because mPhotoChoosePopup is still null.
     * The isShowing guard keeps a second call from replaying the shadow animation.
     */
    public void imageCapturePopupShow(){
        if (!mPhotoChoosePopup.isShowing()) {
            // 测量高度
            mPhotoChoosePopup.getContentView().measure(0, 0);
            // measure(0, 0) passes UNSPECIFIED specs, so this is the content's natural height.
            // With content 300 px tall the offset is -299, raising the popup's top 299 px above
            // the anchor's bottom edge.
            int y_in_screen = mPhotoChoosePopup.getContentView().getMeasuredHeight() - 1;
            // 必须得有个-1，否则遮不住下面部门
            mPhotoChoosePopup.showAsDropDown(mParent, 0, -(y_in_screen));
            mPhotoChoosePopup.update();

            mShadow.setVisibility(View.VISIBLE);
            mShadow.startAnimation(mShadowEnter);
        }
    }

    /**
     * Dismisses the popup first, which also hides the shadow through the dismiss listener, then
     * runs the action for its type.
     */
    private class MyOnClickListener implements View.OnClickListener {

        private int type;
        public MyOnClickListener(int i) {
            this.type = i;
        }

        public void onClick(View v) {
            if (mPhotoChoosePopup != null) {
                mPhotoChoosePopup.dismiss();
            }

            switch (type) {
                case CAMERA_CAPTURE:
                    setCameraPhoto(mContext);
                    break;
                case LOCAL_ALBUM:
                    setLocalPhoto(mContext);
                    break;
                // Only the Cancel button notifies ChoosePictureInterface; closing by back key or
                // outside touch does not.
                case CANCEL:
                    if(choosePictureInterface!=null){
                        choosePictureInterface.cancelChoosePicture();
                    }
            }
        }

    }

    //当有值不需要传递的情况,传入null
    public void setParams(Bundle params) {
        intentParams = params;
    }

    private void setLocalPhoto(Context context) {
        //检测是否存在sdcard
        if (FileUtils.isSDExist()) {
            try {
                // A non-Activity context silently skips the launch. The catch covers a picker that
                // cannot be resolved.
                if (context instanceof Activity) {
                    Intent intent = new Intent(context, ImageChooseActivity.class);
                    if (intentParams != null) {
                        intent.putExtras(intentParams);
                    }
                    ((Activity) context).startActivityForResult(intent, LOCAL_ALBUM);
                }
            } catch (ActivityNotFoundException ex) {
                ToastUtils.toastShort(context, mContext.getResources().getString(R.string.toast_picture_not_find));
            }
        } else {
            ToastUtils.toastShort(context, mContext.getResources().getString(R.string.app_sdcard_none));
        }
    }

    private void setCameraPhoto(Context context) {
        //检测是否存在sdcard
        if (FileUtils.isSDExist()) {
            // Before launching, the output file is created and its directories are made. An
            // IOException here aborts with the no-sdcard toast.
            Intent it = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // The same path is used on every capture, so each new photo overwrites the previous
            // one.
            file = new File(getImagePath());
            try {
                if (!file.getParentFile().exists()) {
                    file.getParentFile().mkdirs();
                }
                if (!file.exists()) {
                    file.createNewFile();
                }

                // 通过FileProvider获取共享给相机的输出Uri
                it.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider7.getUriForFile(ApplicationStone.getInstance(), file));
            } catch (IOException e) {
                e.printStackTrace();
                ToastUtils.toastShort(context, mContext.getResources().getString(R.string.app_sdcard_none));
                return;
            }

            // With EXTRA_OUTPUT set, the camera writes the image to the file at getImagePath. The
            // host Activity gets the result under request code CAMERA_CAPTURE.
            try {
                if (context instanceof Activity) {
                    ((Activity) context).startActivityForResult(it, CAMERA_CAPTURE);
                }
            } catch (ActivityNotFoundException ex) {
                ToastUtils.toastShort(context, mContext.getResources().getString(R.string.toast_picture_no_camera));
            }
        } else {
            ToastUtils.toastShort(context, mContext.getResources().getString(R.string.app_sdcard_none));
        }
    }

    public String getImagePath() {
        return mImageDir + "tmp_image.jpg";
    }

    /**
     * 相机拍照后返回的临时图片的存储路径。
     */
    public static String getTempCameraPhotoPath(){
        // Unlike getImagePath, the two static paths ignore the constructor directory and use the
        // application's temp path instead.
        return ApplicationStone.getInstance().getAppTempPath() + "temp_image.jpg";
    }

    /**
     * 剪切后临时图片的存储路径。
     */
    public static String getTempCutPhotoPath(){
        return ApplicationStone.getInstance().getAppTempPath() + "cut_image.jpg";
    }

    /**
     * 设置选择图片的接口
     * @param choosePictureInterface
     */
    public void setChoosePictureInterface(ChoosePictureInterface choosePictureInterface){
        // Optional; when it is null, Cancel only dismisses the popup.
        this.choosePictureInterface = choosePictureInterface;
    }

    /**
     * 选择图片的接口
     */
    public interface ChoosePictureInterface{
        /**
         * Called only from the Cancel button, after the popup has been dismissed.
         */
        void cancelChoosePicture();
    }
}
