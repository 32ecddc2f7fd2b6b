package com.quavoto.plugins.interfaces;

import android.content.Context;

import com.quavoto.plugins.callbacks.PayCallback;
import com.quavoto.plugins.callbacks.StringResultCB;
import com.quavoto.plugins.utils.LogHelper;

import java.lang.reflect.Constructor;

/**
 * 渠道
 */
public class ChannelBase {
    /**
     * Builds the class name from the channel name, so "haoyou" becomes
     * com.quavoto.plugins.channel.HaoyouChannel. An empty name, a missing class or a failed
     * construction returns null.
     */
    public static ChannelBase getChannel(Context actv, String name) {
        LogHelper.printI("channelName=" + name);
        if ("".equals(name))
            return null;
        StringBuilder sb = new StringBuilder();
        // name must be non-empty here, because charAt(0) is outside the try.
        sb.append(Character.toUpperCase(name.charAt(0))); // 转换首字母（例子：将spr转换为Spr）
        sb.append(name.substring(1)); // 第一个后的所有字母
        sb.insert(0, "com.quavoto.plugins.channel."); // 包名路径
        sb.append("Channel"); // 后缀
        Constructor constructor = null;
        try {
            constructor = Class.forName(sb.toString()).getDeclaredConstructor();
            // Lets a non-public no-arg constructor be used.
            constructor.setAccessible(true);
            return (ChannelBase) constructor.newInstance();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Base methods do nothing and return false. Subclasses override only the actions their channel
     * supports.
     */
    public boolean login(Context actv, StringResultCB cb) {
        return false;
    }

    public boolean bind(String account, StringResultCB cb) {
        return false;
    }

    /**
     * 退出应用
     */
    public boolean exit() {
        return false;
    }

    public void logout(StringResultCB cb) {
    }

    public boolean pay(int productId, PayCallback callback) {
        return false;
    }

    /**
     * 更多游戏
     */
    public void moreGame() {

    }

    /**
     * 显示成就
     */
    public void showAchievement() {

    }

    /**
     * 游戏更新
     */
    public void updateGame() {

    }

    public void setAchievement(String key, int progress) {

    }

    public void checkAllPay(PayCallback callback) {

    }

    public boolean getPaymentInfos(StringResultCB cb) {
        return false;
    }

    /**
     * 发送事件
     *
     * @param eventid 事件ID
     * @param json    事件数据
     */
    public void sendEvent(Context actv, String eventid, Object json) {

    }
}
