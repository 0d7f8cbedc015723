/*
 * Receives connectivity broadcasts and works out whether the device is offline, on Wi-Fi or on
 * mobile data. It stores that code in MainApplication before calling every handler in the static
 * listener list, so a handler that queries MainApplication sees the new value.
 */
package com.zalrara.jc.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.zalrara.jc.MainApplication;

import java.util.ArrayList;

/**
 * 网络状态变化的广播接收者，MainApplication 中注册
 */
public class NetBroadcastReceiver extends BroadcastReceiver {

    /**
     * Static and shared by all receiver instances; a handler stays registered until it is removed
     * from this list.
     */
    public static ArrayList<netEventHandler> mListeners = new ArrayList<>();

    @Override
    public void onReceive(Context context, Intent intent) {
        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            MainApplication.getInstance().setmNetWorkState(getNetWorkState(context));
            for (netEventHandler handler : mListeners) {
                handler.onNetChange();
            }
        }
    }

    /**
     * 0 无网络，1 WiFi，2 移动网络
     */
    private static int getNetWorkState(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // No active network, or one that is not yet connected, counts as 0.
        if (info == null || !info.isConnected()) {
            return 0;
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return 1;
        }
        if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
            return 2;
        }
        // A connected network of any other type, such as Ethernet, also maps to 0.
        return 0;
    }

    public interface netEventHandler {
        void onNetChange();
    }
}
