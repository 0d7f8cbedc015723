/*
 * Presenter contract with a single login action, implemented by MainPresenterCompl.
 */
package com.zalrara.jc.presenter;

public interface IMainPresenter {
    void login();
}
