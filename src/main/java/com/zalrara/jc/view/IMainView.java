/*
 * Visibility callbacks; MainTestActivity implements them by toggling its cancel label.
 */
package com.zalrara.jc.view;

public interface IMainView {
    void hide();
    void show();
}
