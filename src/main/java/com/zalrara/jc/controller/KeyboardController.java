/*
 * Provides an on-screen numeric keyboard in a Dialog anchored to the bottom of the screen that
 * types into one EditText. Key presses arrive through onKey, which edits a private StringBuilder
 * and then copies it into the EditText, so the buffer, not the field's own text, decides what is
 * shown. The confirm key dismisses the dialog, and the dismiss listener is given this controller.
 * setTopView places a view above the keys.
 */
package com.zalrara.jc.controller;

import android.app.Dialog;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.zalrara.jc.R;
import com.zalrara.jc.event.InputDismissListener;
import com.zalrara.jc.utils.KeyboardCode;

/**
 * 数字安全键盘：屏幕底部的对话框，上方为 top view，下方为数字键盘
 */
public class KeyboardController implements IController, KeyboardView.OnKeyboardActionListener {

    private EditText mEditText;
    private Dialog mDialog;
    private FrameLayout mTopLayout;
    /**
     * Within this class it shrinks only on the delete key. getBuffer hands out this same instance,
     * so callers can read or change it directly.
     */
    private StringBuilder mBuffer = new StringBuilder();

    public KeyboardController(EditText editText) {
        mEditText = editText;
        View view = LayoutInflater.from(editText.getContext()).inflate(R.layout.layout_safe_keyboard, null);
        mTopLayout = (FrameLayout) view.findViewById(R.id.safe_keyboard_top_fl);
        KeyboardView keyboardView = (KeyboardView) view.findViewById(R.id.safe_keyboard_view);
        keyboardView.setKeyboard(new Keyboard(editText.getContext(), R.xml.keyboard_num));
        keyboardView.setPreviewEnabled(false);
        keyboardView.setOnKeyboardActionListener(this);

        mDialog = new Dialog(editText.getContext(), R.style.SafeKeyboardDialog);
        mDialog.setContentView(view);
        mDialog.setOnDismissListener(new InputDismissListener(this));
        Window window = mDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // 不抢输入框的焦点，返回键仍由输入框处理；键盘外的点击交给下面的界面
        window.addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
    }

    @Override
    public boolean isShowing() {
        return mDialog.isShowing();
    }

    @Override
    public void setTopView(View view) {
        // Any earlier top view is removed first, so repeated calls replace the view instead of
        // stacking views.
        mTopLayout.removeAllViews();
        mTopLayout.addView(view);
    }

    @Override
    public void hideKeyboard() {
        mDialog.dismiss();
    }

    @Override
    public void showKeyboard() {
        mDialog.show();
    }

    @Override
    public StringBuilder getBuffer() {
        return mBuffer;
    }

    @Override
    public EditText getEditText() {
        return mEditText;
    }

    @Override
    public void onKey(int primaryCode, int[] keyCodes) {
        // Confirm only dismisses the dialog and leaves the buffer and the EditText unchanged.
        if (primaryCode == KeyboardCode.KEYBOARD_CONFIRM) {
            hideKeyboard();
            return;
        }
        if (primaryCode == KeyboardCode.KEYBOARD_DELETE) {
            // Delete on an empty buffer does nothing instead of throwing.
            if (mBuffer.length() > 0) {
                mBuffer.deleteCharAt(mBuffer.length() - 1);
            }
        } else {
            // Any other code is appended as a character; for example, a code of 49 becomes '1'.
            mBuffer.append((char) primaryCode);
        }
        // Copies the buffer into the field and moves the cursor to its end; for example, after
        // three digits the selection is 3.
        mEditText.setText(mBuffer);
        mEditText.setSelection(mBuffer.length());
    }

    @Override
    public void onPress(int primaryCode) {
    }

    @Override
    public void onRelease(int primaryCode) {
    }

    @Override
    public void onText(CharSequence text) {
    }

    @Override
    public void swipeLeft() {
    }

    @Override
    public void swipeRight() {
    }

    @Override
    public void swipeDown() {
    }

    @Override
    public void swipeUp() {
    }
}
