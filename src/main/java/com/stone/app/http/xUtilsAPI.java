/*
 * Thin static wrappers over the xUtils x.http() client. Each one builds RequestParams for a URL,
 * copies a map of parameters into it and starts the request. It returns the Cancelable so callers
 * can abort the request. Post, upload and download take their 30-second timeouts from
 * getRequestParamsCommon.
 */
package com.stone.app.http;

import java.io.File;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/********************************************************
 * 【网络请求基类】_xUtils3_请求封装
 * ********************************************************
 */
public class xUtilsAPI {

	/**
	 * get请求
	 * @param url
	 * @param params 查询参数
	 * @param callback 请求回调
	 */
	public static <T> Callback.Cancelable Get(String url, Map<String,String> params, Callback.CommonCallback<T> callback){
		// Get builds a plain RequestParams, so it uses the xUtils default timeouts rather than the
		// 30-second ones.
		RequestParams requestParams = new RequestParams(url);
		if(params != null){
			Set<String> key = params.keySet();
			for(Iterator it = key.iterator();it.hasNext();){
				String keyTmp = it.next().toString();
				String valueTmp = params.get(keyTmp);
				// Each map entry becomes a query string parameter; with a null map the URL is sent
				// unchanged.
				requestParams.addQueryStringParameter(keyTmp,valueTmp);
			}
		}
		return x.http().get(requestParams, callback);
	}
	
	/**
	 * post请求
	 * @param url
	 * @param params 参数
	 * @param callback 请求回调
	 */
	public static <T> Callback.Cancelable Post(String url, Map<String,Object> params, Callback.CommonCallback<T> callback){
		RequestParams requestParams = getRequestParamsCommon(url);
		if(params != null){
			Set<String> key = params.keySet();
			for(Iterator it = key.iterator();it.hasNext();){
				String keyTmp = it.next().toString();
				Object valueTmp = params.get(keyTmp);
				requestParams.addParameter(keyTmp, valueTmp);
			}
		}
		return x.http().post(requestParams, callback);
	}
	
	/**
	 * 上传文件请求
	 * @param url
	 * @param params
	 * @param file 文件
	 * @param callback 请求回调
	 */
	public static <T> Callback.Cancelable UpLoadFile(String url, Map<String,Object> params,File file, Callback.CommonCallback<T> callback){
		RequestParams requestParams = getRequestParamsCommon(url);
        // The file is sent as the body part named filedata, added before the other parameters.
        requestParams.addBodyParameter("filedata", file);

		if(params != null){
			Set<String> key = params.keySet();
			for(Iterator it = key.iterator();it.hasNext();){
				String keyTmp = it.next().toString();
				Object valueTmp = params.get(keyTmp);
				requestParams.addParameter(keyTmp, valueTmp);
			}
		}
		return x.http().post(requestParams, callback);
	}

	/**
	 * 【下载文件方法】
	 * @param url
	 * @param filePath 保存路径
	 * @param callback
	 */
	public static <T> Callback.Cancelable DownLoadFile(String url, String filePath, Callback.CommonCallback<T> callback){
		RequestParams requestParams = getRequestParamsCommon(url);
		// The response is written to filePath rather than returned in memory.
		requestParams.setSaveFilePath(filePath);
		return x.http().get(requestParams, callback);
	}

	public static RequestParams getRequestParamsCommon(String url){
		RequestParams requestParams = new RequestParams(url);
		// 30000 ms, that is 30 seconds, for both connecting and reading.
		requestParams.setConnectTimeout(30000);
		requestParams.setReadTimeout(30000);
		return requestParams;
	}
}
