/*
 * Connects the app's network-disk feature to a WebDAV server through the Sardine client. It covers
 * a login check, folder listing, upload, download, overwrite, move, delete, folder creation and
 * rename. Each operation runs on a worker from AppThreadManager, opens a fresh Sardine session
 * with the static credential fields, and maps a server path to a full URL with getWebDAV_URL. It
 * then reports to the Handler given at construction, with a *_SUCCESS or *_ERROR code in what and
 * a payload in obj. Server, user name, password and the login flag persist in one
 * SharedPreferences file. The constructor copies them into static fields that every instance
 * shares, so a login through one instance changes the account all others use. The same file also
 * holds JSON caches of listings and of single file records, and getWebDAVFileState compares such a
 * record with the local copy to classify its sync state.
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
import com.stone.app.AppThreadManager;
import com.stone.app.ApplicationStone;
import com.stone.app.model.EventBusData;
import com.stone.app.model.FileModel_NetworkDisk;
import com.stone.app.model.WebDAVFileModel;
import com.stone.app.ui.view.CustomDialogProgressLoading;
import com.stone.tools.EventBusUtils;
import com.stone.tools.FileUtils;
import com.stone.tools.StringUtils;

import de.aflx.sardine.DavResource;
import de.aflx.sardine.Sardine;
import de.aflx.sardine.SardineFactory;
import de.aflx.sardine.impl.io.ConsumingInputStream;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

//网络云盘WebDAV工具类
public class NetdiskWebDAVUtils
{
    //定义变量
    private Context mContext;//上下文
    
    //进度条加载Loading
    private CustomDialogProgressLoading mCustomDialogLoading;
    
    //自定义消息处理器
    private Handler mHandler;
    
    //访问令牌获取成功
    public static final int ACCESS_TOKEN_SUCCESS = 100;
    //获取列表获取成功
    public static final int FILE_LIST_SUCCESS = 110;
    //上传文件成功
    public static final int UPLOAD_FILE_SUCCESS = 120;
    //下载文件成功
    public static final int DOWNLOAD_FILE_SUCCESS = 130;
    //更新文件成功
    public static final int UPDATE_FILE_SUCCESS = 140;
    //移动文件成功
    public static final int MOVE_FILE_SUCCESS = 150;
    //删除文件成功
    public static final int DELETE_FILE_SUCCESS = 160;
    //创建文件夹成功
    public static final int CREATE_FOLDER_SUCCESS = 170;
    //重命名成功
    public static final int RENAME_FILE_SUCCESS = 180;
    
    
    //访问令牌获取失败
    public static final int ACCESS_TOKEN_ERROR = 400;
    //获取列表获取失败
    public static final int FILE_LIST_ERROR = 401;
    //上传文件失败
    public static final int UPLOAD_FILE_ERROR = 402;
    //下载文件失败
    public static final int DOWNLOAD_FILE_ERROR = 403;
    //更新文件失败
    public static final int UPDATE_FILE_ERROR = 404;
    //移动文件失败
    public static final int MOVE_FILE_ERROR = 405;
    //删除文件失败
    public static final int DELETE_FILE_ERROR = 406;
    //创建文件夹失败
    public static final int CREATE_FOLDER_ERROR = 407;
    //重命名失败
    public static final int RENAME_FILE_ERROR = 408;
    
    //WebDAV服务安装地址
    public static String WebDAV_Server = "";
    //WebDAV登录用户名
    public static String WebDAV_UserName = "";
    //WebDAV登录用户密码
    public static String WebDAV_Password = "";
    
    //WebDAV服务安装地址
    public static String WebDAV_Server_default = "";
    //WebDAV登录用户名
    public static  String WebDAV_UserName_default = "";
    //WebDAV登录用户密码
    public static  String WebDAV_Password_default = "";
    
    
    
    //网络云盘WebDAV工具类
    public NetdiskWebDAVUtils(Context mContext,Handler mHandler)
    {
        //初始化变量
        this.mContext=mContext;
        
        //上下文为空
        if(this.mContext==null)
        {
            // Falls back to the application instance when no context is given; mContext is only
            // read when building the loading dialog.
            this.mContext= ApplicationStone.getInstance();
        }
        
        //获取WebDAV服务安装地址
        WebDAV_Server = getNetdiskWebDAV_Server();
        //获取WebDAV登录用户名
        WebDAV_UserName = getNetdiskWebDAV_UserName();
        //获取WebDAV登录用户密码
        WebDAV_Password = getNetdiskWebDAV_Password();
        
        
        //自定义消息处理器
        this.mHandler=mHandler;
        
        // Without a caller handler, replies still need somewhere to go, so a handler that ignores
        // every message is created instead.
        if(this.mHandler==null)
        {
            // The no-argument Handler constructor binds to the Looper of the thread running this
            // constructor, so that thread must have one.
            this.mHandler=new Handler()
            {
                @Override
                public void handleMessage(Message msg)
                {
                    super.handleMessage(msg);
                }
            };
        }
    }
    
    
    //构造支持WebDAV路径
    private String getWebDAV_URL(String path)
    {
        // Appends a trailing slash to the shared static server address itself, so every later call
        // and every other instance sees the normalised form.
        if(!WebDAV_Server.endsWith("/"))
        {
            WebDAV_Server=WebDAV_Server+"/";
        }
    
        // Holds the first segment of the requested path; it stays empty unless the path starts
        // with "/" and has at least two segments.
        String pathAll_1="";
    
        // Only paths with a leading slash are checked against the server's last segment; a
        // relative path goes straight to encoding unchanged.
        if(!TextUtils.isEmpty(path)&&path.startsWith("/"))
        {
            //去掉开头的/
            path=path.substring(1);
    
            // A single-segment path such as "/a.txt" has no folder prefix to compare, so it skips
            // the duplicate check.
            if(path.contains("/"))
            {
                String[] pathAllPrefix = path.split("/");
                if (pathAllPrefix != null && pathAllPrefix.length > 0)
                {
                    pathAll_1 = pathAllPrefix[0];
                }
            }
        }
    
        String[] pathAllWebDAV=WebDAV_Server.split("/");
        String pathAll_2="";
        if(pathAllWebDAV != null && pathAllWebDAV.length > 0)
        {
            pathAll_2 = pathAllWebDAV[pathAllWebDAV.length - 1];
        }
    
        //特殊处理共同路径
        if(!TextUtils.isEmpty(pathAll_1)&&!TextUtils.isEmpty(pathAll_2)
                &&pathAll_1.equalsIgnoreCase(pathAll_2))
        {
            path=path.substring(path.indexOf("/")+1);
        }
    
        if(!TextUtils.isEmpty(path))
        {
            try
            {
                // URLEncoder produces form encoding, so the next lines turn "+" back into "%20"
                // and restore slashes: "docs/my file.txt" becomes "docs%2Fmy+file.txt" and then
                // "docs/my%20file.txt".
                path=URLEncoder.encode(path,"utf-8");
            }
            catch (UnsupportedEncodingException e)
            {
                // If encoding throws, the path keeps its raw form and still goes through the
                // replacements below.
                e.printStackTrace();
            }
    
            path=path.replace("+","%20");
    
            path=path.replace("%2F","/");
            path=path.replace("%2f","/");
        }
        // An empty path yields the server root itself, which getLogin relies on.
        return WebDAV_Server+path;
    }
    
    //显示数据加载进度
    private void showDataLoadingProgress()
    {
        // Builds the non-cancelable dialog once and reuses it on later calls; any failure while
        // building or showing it is swallowed.
        try
        {
            //DataLoading为空
            if(mCustomDialogLoading==null)
            {
                //Loading提示框
                mCustomDialogLoading=new CustomDialogProgressLoading.Builder(mContext)
                        .setTitle("")
                        .setCancelable(false)
                        .create();
                
                //点击取消按钮隐藏提示框
                mCustomDialogLoading.getCancelButton().setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        // The dialog's own cancel button is the way to dismiss it, through the
                        // same hide method used elsewhere.
                        hideDataLoadingProgress();
                    }
                });
            }
            
            //显示加载Loading
            mCustomDialogLoading.show();
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }
    
    //隐藏数据加载进度
    private void hideDataLoadingProgress()
    {
        // Does nothing until a dialog has been built; dismissal errors are swallowed.
        try
        {
            //提示框不为空
            if(mCustomDialogLoading!=null)
            {
                //隐藏加载Loading
                mCustomDialogLoading.dismiss();
            }
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }
    
    //获取访问令牌
    public void getLogin(String strServer,String strUserName,String strPassword)
    {
        //WebDAV服务安装地址
        WebDAV_Server = strServer;
        //WebDAV登录用户名
        WebDAV_UserName = strUserName;
        //WebDAV登录用户密码
        WebDAV_Password = strPassword;
        
        // The candidate credentials are written into the shared static fields before the check,
        // because getWebDAV_URL and the Sardine session read them from there.
        AppThreadManager.getInstance().start(new Runnable()
        {
            @Override
            public void run()
            {
                boolean getResult=false;
                
                try
                {
                    // A fresh session is created per call; nothing is cached between operations.
                    Sardine sardine = SardineFactory.begin(WebDAV_UserName,WebDAV_Password);
                    // Lists the server root as the test of reachability and credentials.
                    List<DavResource> davResourceList = sardine.list(getWebDAV_URL(""));
                    
                    // A reachable root gives back at least its own entry, so an empty or null list
                    // is treated as a failed login just like an exception.
                    if(davResourceList!=null&&davResourceList.size()>0)
                    {
                        getResult=true;
                    }
                }
                catch(IOException e)
                {
                    getResult=false;
                    e.printStackTrace();
                }
                catch(Exception e)
                {
                    getResult=false;
                    e.printStackTrace();
                }
                
                // On success the values are stored first and then read back, so the static fields
                // match exactly what the preferences now hold.
                if(getResult)
                {
                    //登录成功
                    setNetdiskWebDAVLogin(true);
                    //WebDAV服务安装地址
                    setNetdiskWebDAV_Server(strServer);
                    //WebDAV登录用户名
                    setNetdiskWebDAV_UserName(strUserName);
                    //WebDAV登录用户密码
                    setNetdiskWebDAV_Password(strPassword);
    
                    //WebDAV服务安装地址
                    WebDAV_Server = getNetdiskWebDAV_Server();
                    //WebDAV登录用户名
                    WebDAV_UserName = getNetdiskWebDAV_UserName();
                    //WebDAV登录用户密码
                    WebDAV_Password = getNetdiskWebDAV_Password();
    
                    //访问令牌获取成功
                    Message message = mHandler.obtainMessage();
                    // The Handler delivers this on its own Looper thread, not on the worker
                    // running the check.
                    message.what = ACCESS_TOKEN_SUCCESS;
                    mHandler.sendMessage(message);
    
                    //发送事件消息
                    EventBusUtils.sendEvent(new EventBusData(7829375,true));
    
                    //友盟数据点击统计
                    JNIMethodCall.setUmengDataAnalysis("CALL_CLOUD_WEBDAV_LOGIN_SUCCESS");
                }
                else
                {
                    //登录失败
                    setNetdiskWebDAVLogin(false);
                    //WebDAV服务安装地址
                    setNetdiskWebDAV_Server("");
                    //WebDAV登录用户名
                    setNetdiskWebDAV_UserName("");
                    //WebDAV登录用户密码
                    setNetdiskWebDAV_Password("");
    
                    //访问令牌获取失败
                    Message message = mHandler.obtainMessage();
                    // On failure the stored account is wiped, but the static fields keep the
                    // attempted values until the next constructor reloads them.
                    message.what = ACCESS_TOKEN_ERROR;
                    // Listeners receive the same event code as on success, with false instead of
                    // true.
                    mHandler.sendMessage(message);
    
                    //发送事件消息
                    EventBusUtils.sendEvent(new EventBusData(7829375,false));
                }
            }
        });
    }
    
    //注销登录
    public void getRevoke()
    {
        //清除登录状态
        setNetdiskWebDAVLogin(false);
        //WebDAV服务安装地址
        setNetdiskWebDAV_Server("");
        //WebDAV登录用户名
        setNetdiskWebDAV_UserName("");
        //WebDAV登录用户密码
        setNetdiskWebDAV_Password("");
    }
    
    //获取文件夹下面的文件列表
    public void getFileList(String parentPath)
    {
        // Lists one folder on a worker and posts the children as a List of WebDAVFileModel.
        AppThreadManager.getInstance().start(new Runnable()
        {
            @Override
            public void run()
            {
                // Created before the request so that every reply, including errors, carries a list
                // object.
                List<WebDAVFileModel> listFile=new ArrayList<>();
                
                try
                {
                    //获取文件列表
                    Sardine sardine = SardineFactory.begin(WebDAV_UserName,WebDAV_Password);
                    List<DavResource> davResourceList = sardine.list(getWebDAV_URL(parentPath));
                    // The first entry of a listing is the folder itself, so more than one entry is
                    // needed for any children; an empty folder still reports FILE_LIST_SUCCESS
                    // with an empty list.
                    if(davResourceList!=null&&davResourceList.size()>1)
                    {
                        WebDAVFileModel webDAVFileModel;
                        DavResource davResourceModel;
                        
                        //第一项为父文件夹本身
                        String parentPathID=davResourceList.get(0).getPath();
                        
                        // Starts at index 1 to skip the folder's own entry.
                        for(int i=1;i<davResourceList.size();i++)
                        {
                            webDAVFileModel=new WebDAVFileModel();
                            davResourceModel=davResourceList.get(i);
                            
                            webDAVFileModel.setContentLength(davResourceModel.getContentLength());
                            webDAVFileModel.setContentType(davResourceModel.getContentType());
                            webDAVFileModel.setCreation(davResourceModel.getCreation());
                            webDAVFileModel.setDirectory(davResourceModel.isDirectory());
                            webDAVFileModel.setEtag(davResourceModel.getEtag());
                            webDAVFileModel.setHref(davResourceModel.getHref().getPath());
                            // Both id and href take the path part of the resource href, so the id
                            // is unique only per server path.
                            webDAVFileModel.setId(davResourceModel.getHref().getPath());
                            webDAVFileModel.setModified(davResourceModel.getModified());
                            webDAVFileModel.setName(davResourceModel.getName());
                            webDAVFileModel.setPath(davResourceModel.getPath());
                            
                            // Every child records the listed folder's own server path as its
                            // parent, not the argument as given.
                            webDAVFileModel.setParentPath(parentPathID);
                            
                            listFile.add(webDAVFileModel);
                        }
                    }
                    
                    //获取文件列表成功
                    Message message = mHandler.obtainMessage();
                    message.what = FILE_LIST_SUCCESS;
                    message.obj=listFile;
                    mHandler.sendMessage(message);
                }
                catch (IOException e)
                {
                    e.printStackTrace();
     
                    //获取文件列表失败
                    Message message = mHandler.obtainMessage();
                    message.what = FILE_LIST_ERROR;
                    // If the failure happened midway through the loop, the list sent here holds
                    // the children converted so far.
                    message.obj=listFile;
                    mHandler.sendMessage(message);
                }
                catch (Exception e)
                {
                    e.printStackTrace();
     
                    //获取文件列表失败
                    Message message = mHandler.obtainMessage();
                    message.what = FILE_LIST_ERROR;
                    message.obj=listFile;
                    mHandler.sendMessage(message);
                }
            }
        });
    }
    
    //文件上传
    public void getFileUpload(String parentPath,File fileUpload)
    {
        AppThreadManager.getInstance().start(new Runnable()
        {
            @Override
            public void run()
            {
                try
                {
                    //上传文件
                    Sardine sardine = SardineFactory.begin(WebDAV_UserName,WebDAV_Password);
                    // Joins with File.separator, which is "/" on Android, then collapses doubled
                    // slashes: parent "/docs/" and "a.txt" give "/docs//a.txt", then
                    // "/docs/a.txt"; a root parent "/" gives "/a.txt".
                    String pathUpload=parentPath+File.separator+fileUpload.getName();
                    pathUpload=pathUpload.replace("//","/");
                    // PUT writes the local file's bytes to that URL.
                    sardine.put(getWebDAV_URL(pathUpload),fileUpload);
    
                    //WebDAV云盘文件
                    WebDAVFileModel webDAVFileCloud=new WebDAVFileModel();
                    // The success payload is built from local values, not read back from the
                    // server; its size is the local file's size.
                    webDAVFileCloud.setId(pathUpload);
                    webDAVFileCloud.setName(fileUpload.getName());
                    //文件路径
                    webDAVFileCloud.setPath(pathUpload);
                    //文件大小
                    webDAVFileCloud.setContentLength(FileUtils.getFileSize(fileUpload,false));
                    //父级文件路径
                    webDAVFileCloud.setParentPath(parentPath);
                    //本地上传文件路径
                    webDAVFileCloud.setFilePathLocal(fileUpload.getPath());
                    
                    
                    //上传文件成功
                    Message message = mHandler.obtainMessage();
                    message.what = UPLOAD_FILE_SUCCESS;
                    message.obj=webDAVFileCloud;
                    mHandler.sendMessage(message);
                }
                catch (IOException e)
                {
                    e.printStackTrace();
     
                    //上传文件失败
                    Message message = mHandler.obtainMessage();
                    message.what = UPLOAD_FILE_ERROR;
                    // Error replies carry a readable message string in obj instead of a model.
                    message.obj="Failed to upload file."+e.getMessage();
                    mHandler.sendMessage(message);
                }
                catch (Exception e)
                {
                    e.printStackTrace();
     
                    //上传文件失败
                    Message message = mHandler.obtainMessage();
                    message.what = UPLOAD_FILE_ERROR;
                    message.obj="Failed to upload file."+e.getMessage();
                    mHandler.sendMessage(message);
                }
            }
        });
    }
    
    //WebDAV网络云盘文件本地下载地址
    public static String getFileDownloadLocalPath(FileModel_NetworkDisk mFileModel)
    {
        // The local path is the user's WebDAV download folder, then the MD5 of the file id, then
        // the bare file name; for example id "/docs/a.dwg" and name "a.dwg" give
        // base/md5(id)/a.dwg, so equal names from different ids never share a folder.
        String fileID=mFileModel.getFileId();
        //返回本地路径
        return ApplicationStone.getInstance().getAppWebDAVPathDownload(
                getNetdiskWebDAVUserID())+File.separator
                +StringUtils.getMD5String(fileID)+File.separator+getLocalFileName(mFileModel.getFileName());
    }
    
    //取文件名的最后一段作为本地文件名
    private static String getLocalFileName(String fileName)
    {
        // A null name yields null, which the string concatenation above turns into the text
        // "null".
        if(fileName==null)
        {
            return null;
        }
        // Backslashes are treated as separators, and only the last segment is kept:
        // "dir\\sub/x.dwg" gives "x.dwg".
        String name=new File(fileName.replace("\\","/")).getName();
        // "." or ".." as the last segment would point at the hash folder or its parent, so it
        // becomes "_"; for example "a/.." yields "..", which becomes "_".
        if(name.equals(".")||name.equals(".."))
        {
            return "_";
        }
        return name;
    }
    
    //文件下载
    public void getFileDownload(FileModel_NetworkDisk fileModel,boolean boolDownloadAndOpen)
    {
        AppThreadManager.getInstance().start(new Runnable()
        {
            @Override
            public void run()
            {
                try
                {
                    //下载文件
                    Sardine sardine = SardineFactory.begin(WebDAV_UserName,WebDAV_Password);
                    // The model's network path is the server location to fetch.
                    String filePathNetwork=fileModel.getFilePath_network();
    
                    //文件本地存储路径
                    String filePathLocal=getFileDownloadLocalPath(fileModel);
                    // Opened once the local path is known; writeFileFromStream closes it.
                    ConsumingInputStream inputStream = sardine.get(getWebDAV_URL(filePathNetwork));
                    
                    //文件存在 先删除
                    if(FileUtils.isFileExist(filePathLocal))
                    {
                        // Any earlier copy is removed first so the new content fully replaces it.
                        FileUtils.deleteFile(filePathLocal);
                    }
                    if(!FileUtils.writeFileFromStream(filePathLocal,inputStream))
                    {
                        // A write that reports failure is raised as an IOException, so it reaches
                        // the DOWNLOAD_FILE_ERROR reply below.
                        throw new IOException("the file could not be written");
                    }
                    
                    //本地存储路径
                    fileModel.setFilePath(filePathLocal);
                    //本地下载文件大小
                    fileModel.setFileSize_local(FileUtils.getFileSize(filePathLocal,false));
                    
                    //下载文件成功
                    Message message = mHandler.obtainMessage();
                    message.what = DOWNLOAD_FILE_SUCCESS;
                    // arg1 tells the receiver what to do next: 100 means open the file after
                    // download, and -100 means only store it.
                    if(boolDownloadAndOpen)
                    {
                        message.arg1=100;
                    }
                    else
                    {
                        message.arg1=-100;
                    }
                    // The payload is the same model object that was passed in, now updated with
                    // the local path and local size.
                    message.obj=fileModel;
                    mHandler.sendMessage(message);
                }
                catch (IOException e)
                {
                    e.printStackTrace();
    
                    //下载文件失败
                    Message message = mHandler.obtainMessage();
                    message.what = DOWNLOAD_FILE_ERROR;
                    message.obj="Failed to download file."+e.getMessage();
                    mHandler.sendMessage(message);
                }
                catch (Exception e)
                {
                    e.printStackTrace();
    
                    //下载文件失败
                    Message message = mHandler.obtainMessage();
                    message.what = DOWNLOAD_FILE_ERROR;
                    message.obj="Failed to download file."+e.getMessage();
                    mHandler.sendMessage(message);
                }
            }
        });
    }
    
    //更新文件
    public void getFileUpdate(FileModel_NetworkDisk fileModel,File fileUpload)
    {
        AppThreadManager.getInstance().start(new Runnable()
        {
            @Override
            public void run()
            {
                try
                {
                    //更新文件
                    Sardine sardine = SardineFactory.begin(WebDAV_UserName,WebDAV_Password);
                    // Overwrites the file at the model's existing network path; the server path
                    // does not change.
                    String pathUpload=fileModel.getFilePath_network();
                    // The local size and MD5 below are taken after the PUT returns, from the same
                    // local file that was sent.
                    sardine.put(getWebDAV_URL(pathUpload),fileUpload);
                    
                    //WebDAV云盘文件
                    //文件大小
                    fileModel.setFileSize(FileUtils.getFileSize(fileUpload,false));
                    //本地下载文件大小
                    fileModel.setFileSize_local(FileUtils.getFileSize(fileUpload,false));
                    //本地文件路径
                    fileModel.setFilePath(fileUpload.getPath());
                    //服务端文件MD5值
                    fileModel.setFileMD5_Old(FileUtils.getFileMD5(fileUpload));
                    
                    //更新文件成功
                    Message message = mHandler.obtainMessage();
                    message.what = UPDATE_FILE_SUCCESS;
                    message.obj=fileModel;
                    mHandler.sendMessage(message);
                }
                catch (IOException e)
                {
                    e.printStackTrace();
                    
                    //更新文件失败
                    Message message = mHandler.obtainMessage();
                    message.what = UPDATE_FILE_ERROR;
                    message.obj="Failed to update file."+e.getMessage();
                    mHandler.sendMessage(message);
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                    
                    //更新文件失败
                    Message message = mHandler.obtainMessage();
                    message.what = UPDATE_FILE_ERROR;
                    message.obj="Failed to update file."+e.getMessage();
                    mHandler.sendMessage(message);
                }
            }
        });
    }
    
    //移动文件
    public void getFileMove(FileModel_NetworkDisk fileModel,String parentPath)
    {
        AppThreadManager.getInstance().start(new Runnable()
        {
            @Override
            public void run()
            {
                try
                {
                    //移动文件到新的位置
                    Sardine sardine = SardineFactory.begin(WebDAV_UserName,WebDAV_Password);
                    String pathSource=fileModel.getFilePath_network();
                    // The destination keeps the file name in the new parent, with "//" collapsed
                    // as in upload: "/" plus "a.txt" gives "/a.txt".
                    String pathDestination=parentPath+File.separator+fileModel.getFileName();
                    pathDestination=pathDestination.replace("//","/");
                    // Both ends pass through getWebDAV_URL, so both get the same mount-segment
                    // removal and encoding.
                    sardine.move(getWebDAV_URL(pathSource),getWebDAV_URL(pathDestination));

                    //移动文件成功
                    Message message = mHandler.obtainMessage();
                    message.what = MOVE_FILE_SUCCESS;
                    // Success carries an empty string; callers that need the new location rebuild
                    // it from their own arguments.
                    message.obj="";
                    mHandler.sendMessage(message);
                }
                catch (IOException e)
                {
                    e.printStackTrace();
                    
                    //移动文件失败
                    Message message = mHandler.obtainMessage();
                    message.what = MOVE_FILE_ERROR;
                    message.obj="Failed to move file."+e.getMessage();
                    mHandler.sendMessage(message);
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                    
                    //移动文件失败
                    Message message = mHandler.obtainMessage();
                    message.what = MOVE_FILE_ERROR;
                    message.obj="Failed to move file."+e.getMessage();
                    mHandler.sendMessage(message);
                }
            }
        });
    }
    
    //删除文件
    public void getFileDelete(String filePath_network)
    {
        AppThreadManager.getInstance().start(new Runnable()
        {
            @Override
            public void run()
            {
                try
                {
                    //删除文件
                    Sardine sardine = SardineFactory.begin(WebDAV_UserName,WebDAV_Password);
                    // The same DELETE is issued whether the path names a file or a folder.
                    sardine.delete(getWebDAV_URL(filePath_network));

                    //删除文件成功
                    Message message = mHandler.obtainMessage();
                    message.what = DELETE_FILE_SUCCESS;
                    // The deleted network path is echoed back so the receiver can tell which entry
                    // to remove.
                    message.obj=filePath_network;
                    mHandler.sendMessage(message);
                }
                catch (IOException e)
                {
                    e.printStackTrace();
                    
                    //删除文件失败
                    Message message = mHandler.obtainMessage();
                    message.what = DELETE_FILE_ERROR;
                    message.obj="Failed to delete file."+e.getMessage();
                    mHandler.sendMessage(message);
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                    
                    //删除文件失败
                    Message message = mHandler.obtainMessage();
                    message.what = DELETE_FILE_ERROR;
                    message.obj="Failed to delete file."+e.getMessage();
                    mHandler.sendMessage(message);
                }
            }
        });
    }
    
    //创建文件夹
    public void getCreteFolder(String parentPath,String strFolderName)
    {
        AppThreadManager.getInstance().start(new Runnable()
        {
            @Override
            public void run()
            {
                try
                {
                    //创建文件夹
                    Sardine sardine = SardineFactory.begin(WebDAV_UserName,WebDAV_Password);
                    // Joins parent and folder name with "/" and collapses "//", so a root parent
                    // "/" gives "/name".
                    String pathCreated=parentPath+File.separator+strFolderName;
                    pathCreated=pathCreated.replace("//","/");
                    sardine.createDirectory(getWebDAV_URL(pathCreated));
    
                    //创建文件夹成功
                    Message message = mHandler.obtainMessage();
                    message.what = CREATE_FOLDER_SUCCESS;
                    // Replies with just the folder name, not its full path.
                    message.obj=strFolderName;
                    mHandler.sendMessage(message);
                }
                catch (IOException e)
                {
                    e.printStackTrace();
                    
                    //创建文件夹失败
                    Message message = mHandler.obtainMessage();
                    message.what = CREATE_FOLDER_ERROR;
                    message.obj="Failed to create folder."+e.getMessage();
                    mHandler.sendMessage(message);
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                    
                    //创建文件夹失败
                    Message message = mHandler.obtainMessage();
                    message.what = CREATE_FOLDER_ERROR;
                    message.obj="Failed to create folder."+e.getMessage();
                    mHandler.sendMessage(message);
                }
            }
        });
    }
    
    //重命名文件
    public void getFileRename(FileModel_NetworkDisk fileModel,String newName)
    {
        AppThreadManager.getInstance().start(new Runnable()
        {
            @Override
            public void run()
            {
                try
                {
                    //重命名文件
                    Sardine sardine = SardineFactory.begin(WebDAV_UserName,WebDAV_Password);
                    String pathSource=fileModel.getFilePath_network();
                    // The destination is the new name in the folder of the source path, with "//"
                    // collapsed.
                    String pathDestination=pathSource.substring(0,pathSource.lastIndexOf("/"))+File.separator+newName;
                    // For "/docs/a.txt" renamed to "b.txt" the result is "/docs/b.txt"; a root
                    // file "/a.txt" gives "" plus "/b.txt". A source with no slash makes
                    // lastIndexOf return -1, so substring throws and the rename is reported as
                    // RENAME_FILE_ERROR.
                    pathDestination=pathDestination.replace("//","/");
                    // A rename is a WebDAV MOVE within the same folder.
                    sardine.move(getWebDAV_URL(pathSource),getWebDAV_URL(pathDestination));
                    
                    //重命名成功
                    Message message = mHandler.obtainMessage();
                    message.what = RENAME_FILE_SUCCESS;
                    message.obj="";
                    mHandler.sendMessage(message);
                }
                catch (IOException e)
                {
                    e.printStackTrace();
                    
                    //重命名失败
                    Message message = mHandler.obtainMessage();
                    message.what = RENAME_FILE_ERROR;
                    message.obj="Failed to rename file."+e.getMessage();
                    mHandler.sendMessage(message);
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                    
                    //重命名失败
                    Message message = mHandler.obtainMessage();
                    message.what = RENAME_FILE_ERROR;
                    message.obj="Failed to rename file."+e.getMessage();
                    mHandler.sendMessage(message);
                }
            }
        });
    }
    
    //****************************************************************************
    
    //获取SharedPreferences
    public static SharedPreferences getWebDAVSharedPreferences()
    {
        //放入到全局数据
        return ApplicationStone.getInstance().getSharedPreferences("CacheKeyWebDAVDataLocal_Netdisk_WebDAV_Name",
                Context.MODE_APPEND);
    }
    
    //清除WebDAV缓存数据
    public static void clearWebDAVCacheData()
    {
        // A throwaway instance is used only to wipe the stored account; creating it also reloads
        // the static fields from preferences.
        new NetdiskWebDAVUtils(ApplicationStone.getInstance(),null).getRevoke();
        
        //获取全局数据缓存
        SharedPreferences sharedPreferences=getWebDAVSharedPreferences();
        // Clearing the whole file removes the account, the login flag and every cached listing and
        // file record; commit writes synchronously before the event goes out.
        sharedPreferences.edit().clear().commit();
    
        //发送事件消息
        EventBusUtils.sendEvent(new EventBusData(7829375,false));
    }
    
    //获取网络云盘WebDAV用户ID
    public static String getNetdiskWebDAVUserID()
    {
        // The user id is simply the stored user name, so the download folder changes whenever the
        // user name changes.
        return getNetdiskWebDAV_UserName();
    }
    
    //设置网络云盘WebDAV用户ID
    public static void setNetdiskWebDAVUserID(String employeeUserID)
    {
        setNetdiskWebDAV_UserName(employeeUserID);
    }
    
    //网络云盘WebDAV登录状态
    public static boolean getNetdiskWebDAVLogin()
    {
        // Reports false until a login has succeeded and been stored.
        return getWebDAVSharedPreferences().getBoolean("netdisk_WebDAV_login",false);
    }
    
    //设置网络云盘WebDAV登录状态
    public static void setNetdiskWebDAVLogin(boolean value)
    {
        getWebDAVSharedPreferences().edit().putBoolean("netdisk_WebDAV_login",value).commit();
    }
    
    //WebDAV服务安装地址
    public static String getNetdiskWebDAV_Server()
    {
        // When nothing is stored, returns the static default, which callers may set before first
        // use.
        return getWebDAVSharedPreferences().getString("netdisk_WebDAV_Server",WebDAV_Server_default);
    }
    
    //WebDAV服务安装地址
    public static void setNetdiskWebDAV_Server(String value)
    {
        // Both branches store a string, so null and empty values are both saved as "".
        if(!TextUtils.isEmpty(value))
        {
            getWebDAVSharedPreferences().edit().putString("netdisk_WebDAV_Server",value).commit();
        }
        else
        {
            getWebDAVSharedPreferences().edit().putString("netdisk_WebDAV_Server","").commit();
        }
    }
    
    //WebDAV登录用户名
    public static String getNetdiskWebDAV_UserName()
    {
        return getWebDAVSharedPreferences().getString("netdisk_WebDAV_UserName",WebDAV_UserName_default);
    }
    
    //WebDAV登录用户名
    public static void setNetdiskWebDAV_UserName(String value)
    {
        if(!TextUtils.isEmpty(value))
        {
            getWebDAVSharedPreferences().edit().putString("netdisk_WebDAV_UserName",value).commit();
        }
        else
        {
            getWebDAVSharedPreferences().edit().putString("netdisk_WebDAV_UserName","").commit();
        }
    }
    
    //WebDAV登录用户密码
    public static String getNetdiskWebDAV_Password()
    {
        return getWebDAVSharedPreferences().getString("netdisk_WebDAV_Password",WebDAV_Password_default);
    }
    
    //WebDAV登录用户密码
    public static void setNetdiskWebDAV_Password(String value)
    {
        if(!TextUtils.isEmpty(value))
        {
            getWebDAVSharedPreferences().edit().putString("netdisk_WebDAV_Password",value).commit();
        }
        else
        {
            getWebDAVSharedPreferences().edit().putString("netdisk_WebDAV_Password","").commit();
        }
    }
    
    //获取云盘WebDAV本地数据缓存
    public static List<WebDAVFileModel> getCacheWebDAVDataToLocal(String key)
    {
        //缓存数据
        String cacheDataString = getWebDAVSharedPreferences().getString(key,"");
    
        // The text is parsed only if it looks like JSON objects; an empty list is stored as "[]",
        // which has no braces, so it comes back here as a new empty list.
        if(!TextUtils.isEmpty(cacheDataString)
                &&cacheDataString.contains("{")&&cacheDataString.contains("}"))
        {
            // Parse errors are not caught here and propagate to the caller.
            List<WebDAVFileModel> cacheDataList=JSON.parseObject(cacheDataString, new TypeReference<List<WebDAVFileModel>>(){});
            return cacheDataList;
        }
        else
        {
            return new ArrayList<>();
        }
    }
    
    //设置云盘WebDAV本地数据缓存
    public static void setCacheWebDAVDataToLocal(String key,List<WebDAVFileModel> cacheDataList)
    {
        if(cacheDataList==null)
        {
            // A null list is stored as "[]", which the getter above reads back as an empty list.
            cacheDataList=new ArrayList<>();
        }
        String cacheDataString=JSON.toJSONString(cacheDataList);
        getWebDAVSharedPreferences().edit().putString(key,cacheDataString).commit();
    }
    
    //设置云盘WebDAV单个文件本地数据缓存
    public static void setCacheWebDAVNetworkModelOne22(String key,FileModel_NetworkDisk fileModel_networkDisk)
    {
        //避免空指针异常
        try
        {
            // Passing null removes the entry.
            if(fileModel_networkDisk==null)
            {
                // Removing the key makes the getter below return null for it again.
                getWebDAVSharedPreferences().edit().remove(key).commit();
            }
            else
            {
                //缓存数据
                String cacheDataString = JSON.toJSONString(fileModel_networkDisk);
                getWebDAVSharedPreferences()
                        .edit().putString(key, cacheDataString).commit();
            }
        }
        catch(Exception e)
        {
            // Serialization or storage errors are swallowed, leaving the previous value in place.
            e.printStackTrace();
        }
    }
    
    //获取云盘WebDAV单个文件本地数据缓存
    public static FileModel_NetworkDisk getCacheWebDAVNetworkModelOne(String key)
    {
        //避免空指针异常
        try
        {
            //缓存数据
            String cacheDataString = getWebDAVSharedPreferences().getString(key, "");
        
            // Returns null when the key is missing, lacks braces, or fails to parse, because the
            // catch below also ends at the null return.
            if(!TextUtils.isEmpty(cacheDataString)
                    &&cacheDataString.contains("{")&&cacheDataString.contains("}"))
            {
                FileModel_NetworkDisk mModelCacheData=JSON.parseObject(cacheDataString,FileModel_NetworkDisk.class);
                return mModelCacheData;
            }
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        
       return null;
    }
    
    //获取云盘WebDAV单个文件本地存储路径
    public static String getCacheWebDAVFilePathOne(String key)
    {
        //避免空指针异常
        try
        {
            //缓存数据
            FileModel_NetworkDisk fileModel_networkDisk = getCacheWebDAVNetworkModelOne(key);
            // Returns an empty string when no record exists; if a record exists, its stored path
            // is returned even when that is null.
            if(fileModel_networkDisk!=null)
            {
                return fileModel_networkDisk.getFilePath();
            }
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        
        return "";
    }
    
    //获取云盘WebDAV单个文件状态
    public static int getWebDAVFileState(String key,long fileSizeKey)
    {
        //0 未下载完成
        //1 本地和服务器一样
        //2 本地和服务器不一样
        //3 文件变了
        //4 文件和大小变了
       int result=0;
        
       // Any exception, for example a null stored MD5 reaching equalsIgnoreCase, leaves the result
       // at 0.
       try
       {
           //缓存数据
           FileModel_NetworkDisk fileModel_networkDisk = getCacheWebDAVNetworkModelOne(key);
           // fileSizeKey is the current server size supplied by the caller, compared with the size
           // recorded in the cached record.
           if(fileModel_networkDisk!=null)
           {
               //本地文件路径
               String filePathLocal=fileModel_networkDisk.getFilePath();
    
               // The branch order matters: MD5 changed and network size changed gives 4; same MD5
               // and network size changed gives 3; same MD5 and local size equal to fileSizeKey
               // gives 1; anything else gives 2. For example, cached size 1000, fileSizeKey 1200
               // and equal MD5 gives 3, while MD5 changed with sizes unchanged gives 2.
               if(FileUtils.isFileExist(filePathLocal))
               {
                   //服务端文件MD5值
                   String keyFileMD5_Old=fileModel_networkDisk.getFileMD5_Old();
                   //本地文件MD5值
                   String keyFileMD5_New=FileUtils.getFileMD5(filePathLocal);
    
                   //服务端文件大小
                   long keyFileSize_network=fileModel_networkDisk.getFileSize();
                   //本地存储文件大小
                   long keyFileSize_local=FileUtils.getFileSize(filePathLocal,false);
        
                   //MD5值不一样 服务端和本地都发生了变化
                   if(!keyFileMD5_Old.equalsIgnoreCase(keyFileMD5_New)&&keyFileSize_network!=fileSizeKey)
                   {
                       //4 文件和大小变了
                       result=4;
                   }
                   //MD5值一样  文件大小不一样 服务端发生了变化
                   else if(keyFileMD5_Old.equalsIgnoreCase(keyFileMD5_New)&&keyFileSize_network!=fileSizeKey)
                   {
                       //3 文件变了
                       result=3;
                   }
                   //MD5值一样  文件大小一样 本地为最新文件
                   else if(keyFileMD5_Old.equalsIgnoreCase(keyFileMD5_New)&&keyFileSize_local==fileSizeKey)
                   {
                       //1 本地和服务器一样
                       result=1;
                   }
                   else
                   {
                       //2 本地和服务器不一样
                       result=2;
                   }
                   
                   //本地下载文件
                   fileModel_networkDisk.setFilePath(filePathLocal);
                   //保存文件信息
                   setCacheWebDAVNetworkModelOne22(key,fileModel_networkDisk);
               }
               else
               {
                   //本地文件不存在
                   setCacheWebDAVNetworkModelOne22(key, null);
               }
           }
       }
       catch(Exception e)
       {
           // After a missing local file, the cached record is deleted and the state stays 0, so
           // the next call also returns 0 until the file is downloaded again.
           e.printStackTrace();
       }
        
        // 0 also covers the case where no cached record exists for the key.
        return result;
    }
}
