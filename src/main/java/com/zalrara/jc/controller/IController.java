package com.zalrara.jc.controller;

import android.view.View;
import android.widget.EditText;

public interface IController {

    boolean isShowing();

    void setTopView(View view);

    void hideKeyborad();

    void showKeyborad();

    StringBuilder getBuffer();

    EditText getEditText();
}
