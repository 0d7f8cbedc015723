/*
 * Test screen annotated for xUtils layout, view and click injection. onCreate builds a
 * MainPresenterCompl bound to this activity, registers with the default EventBus and joins the
 * network receiver's static listener list; onDestroy undoes both registrations. The login label
 * asks the presenter to log in, then opens MainActivity. The cancel label asks the presenter to
 * hide or show, chosen from whether the label is currently on screen. The activity's own hide and
 * show only set that label's visibility. TestEvent posts are toasted, and network changes toast a
 * message picked from the application's stored network state.
 */
package com.zalrara.jc.view;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.zalrara.jc.MainApplication;
import com.zalrara.jc.R;
import com.zalrara.jc.event.TestEvent;
import com.zalrara.jc.presenter.MainPresenterCompl;
import com.zalrara.jc.receiver.NetBroadcastReceiver;
import com.zalrara.jc.view.base.BaseActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_main_test)
public class MainTestActivity extends BaseActivity implements IMainView,
        NetBroadcastReceiver.netEventHandler {

    @ViewInject(R.id.main_login_tv)
    private TextView mLoginTv;

    @ViewInject(R.id.main_cancel_tv)
    private TextView mCancelTv;

    private MainPresenterCompl mMainPresenterCompl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mMainPresenterCompl = new MainPresenterCompl(this);
        // Must stay paired with the unregister in onDestroy, or the bus keeps a reference to this
        // activity after it is destroyed.
        EventBus.getDefault().register(this);
        // Adds this screen to the receiver's static listener list, so network changes call
        // onNetChange; onDestroy takes it off again.
        NetBroadcastReceiver.mListeners.add(this);
    }

    @Event(R.id.main_login_tv)
    private void loginClicked(View view) {
        mMainPresenterCompl.login();
        Intent it = new Intent(this, MainActivity.class);
        startActivity(it);
    }

    @Event(R.id.main_cancel_tv)
    private void cancelClicked(View view) {
        // isShown is also false when an ancestor view is hidden, so the branch follows what is
        // actually on screen, not only this label's own visibility flag.
        Log.i("Main", "mCancelTv is show ? " + mCancelTv.isShown());
        if (mCancelTv.isShown()) {
            mMainPresenterCompl.hide();
        } else {
            mMainPresenterCompl.show();
        }
    }

    @Override
    public void hide() {
        Log.i("Main", "mCancelTv is hide");
        mCancelTv.setVisibility(View.GONE);
    }

    @Override
    public void show() {
        Log.i("Main", "mCancelTv is show");
        mCancelTv.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        // Both registrations are removed before super.onDestroy, so no bus event or network
        // callback reaches this activity once teardown has begun.
        EventBus.getDefault().unregister(this);
        NetBroadcastReceiver.mListeners.remove(this);
        super.onDestroy();
    }

    /**
     * With no threadMode given, EventBus calls this on whichever thread posted the event; the
     * method's name does not change that.
     */
    @Subscribe
    public void onEventMainThread(TestEvent event) {
        String msg = "onEventMainThread收到了消息：" + event.getMsg();
        Log.d("MainTestActivity", msg);
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * 网络状态发生变化
     */
    @Override
    public void onNetChange() {
        Log.e("jdoe", "WifiStatus: " + MainApplication.getInstance().getmNetWorkState());

        // 0 means no network, 1 WiFi and 2 mobile; other values show no toast.
        if (MainApplication.getInstance().getmNetWorkState() == 0) {    //当网络不可用时！
            Toast.makeText(this, "网络不可用！.", Toast.LENGTH_SHORT).show();
        } else if (MainApplication.getInstance().getmNetWorkState() == 1) {  //WIFI网络
            Toast.makeText(this, "已连接WiFi！.", Toast.LENGTH_SHORT).show();
        } else if (MainApplication.getInstance().getmNetWorkState() == 2) {  //移动网络
            Toast.makeText(this, "已连接Mobile！.", Toast.LENGTH_SHORT).show();
        }
    }
}
