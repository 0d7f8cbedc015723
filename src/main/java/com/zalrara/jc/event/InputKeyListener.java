/*
 * Intercepts the Back key for an InputEditText so that an open numeric keyboard closes first. It
 * consumes the event only in that case. For any other key or state it returns false, so the
 * default Back handling proceeds.
 */
package com.zalrara.jc.event;

import android.view.KeyEvent;
import android.view.View;

import com.zalrara.jc.utils.KeyboardType;
import com.zalrara.jc.view.widget.InputEditText;

public class InputKeyListener implements View.OnKeyListener {

    private InputEditText mInputEditText;

    public InputKeyListener (InputEditText inputEditText) {
        mInputEditText = inputEditText;
    }

    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        boolean result = false;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mInputEditText.getKeyboardMode() == KeyboardType.NUM_KEYBOARD) {
                // The null check keeps a field that has no keyboard controller from throwing here.
                if (mInputEditText.getKeyboardController() != null && mInputEditText.getKeyboardController().isShowing()) {
                    mInputEditText.hideKeyboard();
                    result = true;
                }
            }
        }

        return result;
    }

}
