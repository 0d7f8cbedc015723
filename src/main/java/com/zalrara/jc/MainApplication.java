/*
 * Holds the process-wide Application object and the current network state. onCreate stores itself
 * in a static field, initialises xUtils and registers NetBroadcastReceiver, which later writes the
 * state through setmNetWorkState.
 */
package com.zalrara.jc;

import android.app.Application;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.zalrara.jc.receiver.NetBroadcastReceiver;

import org.xutils.x;

public class MainApplication extends Application {

    /**
     * Set only in onCreate, so getInstance returns null until the application has been created.
     */
    private static MainApplication mInstance;

    /**
     * 网络状态：0 无网络，1 WiFi，2 移动网络；由 NetBroadcastReceiver 更新
     */
    private int mNetWorkState;

    public static MainApplication getInstance() {
        return mInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
        x.Ext.init(this);
        // CONNECTIVITY_ACTION 只能动态注册才能收到
        registerReceiver(new NetBroadcastReceiver(),
                new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    public int getmNetWorkState() {
        return mNetWorkState;
    }

    public void setmNetWorkState(int mNetWorkState) {
        this.mNetWorkState = mNetWorkState;
    }
}
