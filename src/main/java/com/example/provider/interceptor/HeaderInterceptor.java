/*
 * OkHttp interceptor that adds app and device identification headers to every outgoing request:
 * version, a fixed product id, channel, device ids, model and package name. It also adds a Bearer
 * Authorization header when a logged-in user's token is stored, then passes the rebuilt request
 * down the chain.
 */
package com.example.provider.interceptor;

import android.text.TextUtils;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.AppUtils;
import com.example.data.UserInfoBean;
import com.example.util.ChannelUtils;
import com.example.util.TelephoneUtil;
import com.tencent.mmkv.MMKV;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class HeaderInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        // 获取当前渠道
        String channel = ChannelUtils.getChannel();
        Request request = chain.request();

        // 设置header
        Request.Builder requestBuilder = request.newBuilder()
                .addHeader("version-name", AppUtils.getAppVersionName() + "")
                .addHeader("version-no", AppUtils.getAppVersionCode() + "")
                .addHeader("product-id", "0001")
                .addHeader("channel", channel)
                .addHeader("oaid", TelephoneUtil.getOaid())
                .addHeader("uuid", TelephoneUtil.getAppUuid())
                .addHeader("X-Request-Phone-Model", TelephoneUtil.getModel())
                .addHeader("X-Request-Package-Name", AppUtils.getAppPackageName());

        String token = getToken();
        if (token != null && !token.trim().isEmpty()) {
            // header() replaces any existing Authorization value, whereas the addHeader calls
            // above append to existing values.
            requestBuilder.header("Authorization", "Bearer " + token);
        }

        Request newRequest = requestBuilder.build();
        return chain.proceed(newRequest);
    }

    /**
     * Parses the USER_INFO JSON from the default MMKV store and returns its token only when the
     * user id is positive; otherwise it returns "", which intercept treats as no token.
     */
    public String getToken() {
        String userInfo = MMKV.defaultMMKV().decodeString("USER_INFO", "");
        if (!TextUtils.isEmpty(userInfo)) {
            UserInfoBean userInfoBean = GsonUtils.fromJson(userInfo, UserInfoBean.class);
            if (userInfoBean != null && userInfoBean.getId() > 0) {
                return userInfoBean.getToken();
            }
        }
        return "";
    }
}
