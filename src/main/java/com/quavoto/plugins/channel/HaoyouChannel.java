package com.quavoto.plugins.channel;

import android.app.Activity;
import android.content.Context;

import com.m3839.sdk.single.UnionFcmParam;
import com.m3839.sdk.single.UnionFcmSDK;
import com.m3839.sdk.single.UnionFcmUser;
import com.m3839.sdk.single.UnionV2FcmListener;
import com.quavoto.plugins.callbacks.StringResultCB;
import com.quavoto.plugins.interfaces.ChannelBase;
import com.quavoto.plugins.utils.LogHelper;
import com.quavoto.plugins.utils.PropertyHelper;

/**
 * Login goes through the fcm SDK init. The user id, or an empty string on failure, comes back
 * through cb.
 */
public class HaoyouChannel extends ChannelBase {

    @Override
    public boolean login(Context actv, StringResultCB cb) {
        String gameId = PropertyHelper.readConfig(actv, "gameId", "");
        String isLand = PropertyHelper.readConfig(actv, "isLand", "0");

        UnionFcmParam fcmParam = new UnionFcmParam.Builder()
                .setGameId(gameId)
                .setOrientation(isLand.equals("0") ? 1 : 0)//1竖屏，0横屏
                .build();
        // actv must be an Activity, or this cast throws ClassCastException.
        UnionFcmSDK.init((Activity) actv, fcmParam, new UnionV2FcmListener() {
            @Override
            public void onSucceed(UnionFcmUser unionUser) {
                // A null user sends no result to cb at all.
                if (unionUser != null) {
                    LogHelper.printI("登录成功 " + unionUser.toString());
                    cb.OnResult(unionUser.getUserId());
                }
            }

            @Override
            public void onFailed(int code, String message) {
                LogHelper.printE("code = " + code + ",message = " + message);

                cb.OnResult("");
            }
        });

        // Returns true once init has been started. The login result arrives later, through cb.
        return true;
    }
}
