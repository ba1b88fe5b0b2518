/*
 * Plugs fastjson into xUtils response handling: checkResponse accepts every response unchanged,
 * and parse turns the body text into an instance of resultClass with JSON.parseObject, leaving
 * resultType unused.
 */
package com.stone.app.http;

import com.alibaba.fastjson.JSON;

import java.lang.reflect.Type;

import org.xutils.http.app.ResponseParser;
import org.xutils.http.request.UriRequest;

public class xUtilsJsonResponseParser implements ResponseParser{

    @Override
    public void checkResponse(UriRequest request) throws Throwable {
        //不对响应做校验
    }

    @Override
    public Object parse(Type resultType, Class<?> resultClass, String result)
            throws Throwable {
        //将返回的result字符串解析为resultClass对象
        Object object = JSON.parseObject(result, resultClass);
        return object;
    }
    
}
