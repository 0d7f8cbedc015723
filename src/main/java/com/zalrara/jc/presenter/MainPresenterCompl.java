/*
 * Presenter that forwards show and hide straight to its IMainView, while login only writes a log
 * line.
 */
package com.zalrara.jc.presenter;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.zalrara.jc.view.IMainView;

public class MainPresenterCompl implements IMainPresenter {
    private IMainView iMainView;
    private Handler handler;

    public MainPresenterCompl(IMainView mainView) {
        this.iMainView = mainView;
        // The Handler is bound to the main looper, so anything posted through it runs on the UI
        // thread.
        this.handler = new Handler(Looper.getMainLooper());
    }

    @Override
    public void login() {
        Log.i("MainPresenterCompl", "Compl login ... ");
    }

    public void hide() {
        iMainView.hide();
    }

    public void show() {
        iMainView.show();
    }
}
