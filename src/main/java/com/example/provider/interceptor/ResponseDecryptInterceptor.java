/*
 * OkHttp interceptor that replaces the body of each successful response with its decrypted plain
 * text. The body is split as the comments below describe and passed to AESUtil.decrypt. The
 * trimmed result is wrapped in a new body with the original content type. Unsuccessful responses,
 * and any whose decoding throws, are returned unchanged.
 */
package com.example.provider.interceptor;

import android.annotation.SuppressLint;
import android.util.Log;

import com.blankj.utilcode.util.LogUtils;
import com.example.util.AESUtil;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class ResponseDecryptInterceptor implements Interceptor {

    private static final String TAG = "ResponseDecryptInterceptor";

    @SuppressLint("LongLogTag")
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Response response = chain.proceed(request);
        if (response.isSuccessful()) {
            String plainText = "";
            // 获取响应体
            ResponseBody responseBody = response.peekBody(Long.MAX_VALUE);
            try {
                MediaType contentType = responseBody.contentType();
                // A body shorter than 32 characters makes substring throw, and the catch then
                // returns the response as it was received.
                String encryptedData = responseBody.string();
                // 前16位为 key
                String key = encryptedData.substring(0, 16);
                // 中间16位为 IV
                String iv = encryptedData.substring(16, 32);
                // 其余为密文
                String encryptedText = encryptedData.substring(32);
                // 解密
                plainText = AESUtil.decrypt(encryptedText, key, iv).trim();

                ResponseBody newBody = ResponseBody.create(contentType, plainText);
                response.close();
                response = response.newBuilder().body(newBody).build();
                LogUtils.e("response--->>", response);
            } catch (Exception e) {
                e.printStackTrace();
                Log.i(TAG, "响应体为空Exception");
            }
        }
        return response;
    }
}
