/*
 * Turns an EditText into a field that, in KeyboardType.NUM_KEYBOARD mode, never opens the system
 * soft keyboard and instead shows a keyboard driven by an IController built on the first tap.
 * onTouchEvent reads the mode on every event, so setKeyboardMode decides touch handling from then
 * on. setTopResLayout only takes effect if called before the first showKeyboard, because the top
 * view is inflated and passed to the listener only when the controller is first built.
 * hideKeyboard does nothing until showKeyboard has created the controller.
 */
package com.zalrara.jc.view.widget;

import android.content.Context;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.zalrara.jc.controller.IController;
import com.zalrara.jc.controller.KeyboardController;
import com.zalrara.jc.event.InputKeyListener;
import com.zalrara.jc.utils.KeyboardType;

/**
 * 输入框：NUM_KEYBOARD 模式下点击弹出 app 自己的数字安全键盘，不弹系统键盘
 */
public class InputEditText extends EditText {

    /**
     * Compared with NUM_KEYBOARD on every touch; until setKeyboardMode is called it holds 0.
     */
    private int mKeyboardMode;
    /**
     * A layout resource id; 0 means no view above the keyboard.
     */
    private int mTopResLayout;
    private KeyboardTopContentListener mTopContentListener;
    private IController mKeyboardController;

    public InputEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 键盘显示时按返回键先收起键盘
        setOnKeyListener(new InputKeyListener(this));
    }

    public void setKeyboardMode(int keyboardMode) {
        mKeyboardMode = keyboardMode;
        // Turning off show-on-focus keeps the system keyboard closed when onTouchEvent calls
        // requestFocus; any other mode restores it.
        setShowSoftInputOnFocus(keyboardMode != KeyboardType.NUM_KEYBOARD);
    }

    public int getKeyboardMode() {
        return mKeyboardMode;
    }

    /**
     * false 时输入内容显示为密码
     */
    public void setKeyboardPwdShow(boolean show) {
        // A null transformation shows the text as typed.
        setTransformationMethod(show ? null : PasswordTransformationMethod.getInstance());
    }

    /**
     * 键盘上方显示的布局，显示时交给 listener
     */
    public void setTopResLayout(int layout, KeyboardTopContentListener listener) {
        mTopResLayout = layout;
        mTopContentListener = listener;
    }

    public IController getKeyboardController() {
        return mKeyboardController;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Other modes keep the normal EditText handling: cursor placement, selection and the
        // system keyboard.
        if (mKeyboardMode != KeyboardType.NUM_KEYBOARD) {
            return super.onTouchEvent(event);
        }
        // Only ACTION_UP acts, but every event returns true, so super never sees the gesture and
        // no cursor or system keyboard appears.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            requestFocus();
            showKeyboard();
        }
        return true;
    }

    public void showKeyboard() {
        // The controller is built once and reused, so the top view is inflated once and later
        // setTopResLayout calls are ignored.
        if (mKeyboardController == null) {
            mKeyboardController = new KeyboardController(this);
            if (mTopResLayout != 0) {
                // Inflating with a null parent means the layout params on the layout's root
                // element are not applied.
                View topContentView = LayoutInflater.from(getContext()).inflate(mTopResLayout, null);
                mKeyboardController.setTopView(topContentView);
                if (mTopContentListener != null) {
                    mTopContentListener.showTopContent(topContentView);
                }
            }
        }
        mKeyboardController.showKeyboard();
    }

    public void hideKeyboard() {
        if (mKeyboardController != null) {
            mKeyboardController.hideKeyboard();
        }
    }

    public interface KeyboardTopContentListener {
        void showTopContent(View topContentView);
    }
}
