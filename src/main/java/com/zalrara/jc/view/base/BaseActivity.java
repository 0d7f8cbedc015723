/*
 * Base activity that runs xUtils view injection right after AppCompatActivity.onCreate.
 */
package com.zalrara.jc.view.base;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import org.xutils.x;

/**
 * xUtils 注入 @ContentView/@ViewInject/@Event，子类在 super.onCreate 之后即可使用注入的字段
 */
public class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection sets the content view from the subclass's @ContentView and fills its
        // @ViewInject fields.
        x.view().inject(this);
    }
}
