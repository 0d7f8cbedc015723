/*
 * Declares visibility, top-view, keyboard, text-buffer and input-field access for a controller.
 */
package com.zalrara.jc.controller;

import android.view.View;
import android.widget.EditText;

public interface IController {

    boolean isShowing();

    void setTopView(View view);

    void hideKeyboard();

    void showKeyboard();

    StringBuilder getBuffer();

    EditText getEditText();
}
