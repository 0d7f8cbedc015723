/*
 * Registration screen whose layout, views and click handlers are bound through xUtils annotations.
 * onCreate sets up the phone, code and password inputs with Constants helpers. The register button
 * only shows a toast, and tapping the agreement text opens WebViewActivity. checkPhone tests the
 * phone field's text against a digit pattern.
 */
package com.zalrara.jc.view.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.zalrara.jc.R;
import com.zalrara.jc.utils.Constants;
import com.zalrara.jc.view.WebViewActivity;
import com.zalrara.jc.view.base.BaseActivity;
import com.zalrara.jc.view.widget.InputEditText;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_register)
public class RegisterActivity extends BaseActivity {

    @ViewInject(R.id.register_agree_doc_tv)
    private TextView mAgreeDocTv;

    @ViewInject(R.id.register_input_password)
    private InputEditText mRegisterInputPassword;
    @ViewInject(R.id.register_input_code)
    private InputEditText mRegisterInputCode;
    @ViewInject(R.id.register_phone)
    private InputEditText mRegisterInputPh;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initKey();
    }

    /**
     * Reads the injected input fields, so it must run after super.onCreate. The phone and code
     * inputs get keyCodeShow and the password input gets keyCodeHide.
     */
    private void initKey() {
        Constants.keyCodeShow(mRegisterInputPh);
        Constants.keyCodeShow(mRegisterInputCode);
        Constants.keyCodeHide(mRegisterInputPassword);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Event(value = R.id.button)
    private void registerButter(View view) {
        Toast.makeText(this, "register butter", Toast.LENGTH_LONG).show();
    }

    private Boolean checkPhone() {
        String editPhone = mRegisterInputPh.getText().toString();
        // String.matches needs the whole text to match, which here means a 1 followed by exactly
        // ten digits. So "12345678901" passes, while ten digits or a leading + fails.
        String strmatch = "[1][0-9]{10}";
        return editPhone.matches(strmatch);
    }


    /**
     * 进入app用户协议activity
     */
    @Event(value = R.id.register_agree_doc_tv)
    private void agreeDocTvClick(View view) {
        // The intent carries no extras, only the target class.
        Intent it = new Intent(this, WebViewActivity.class);
        startActivity(it);
    }
}
