package com.zalrara.jc.view.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.os.Looper;
import android.os.SystemClock;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.zalrara.jc.AppTestBase;
import com.zalrara.jc.R;
import com.zalrara.jc.utils.KeyboardCode;
import com.zalrara.jc.view.WebViewActivity;
import com.zalrara.jc.view.widget.InputEditText;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class RegisterActivityTest extends AppTestBase {

    private RegisterActivity mActivity;

    @Before
    public void open() {
        mActivity = Robolectric.setupActivity(RegisterActivity.class);
    }

    private static void touch(View view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private InputEditText tapField(int id) {
        InputEditText field = (InputEditText) mActivity.findViewById(id);
        touch(field, 10, 10);
        return field;
    }

    private static void press(KeyboardView keyboard, int code) {
        for (Keyboard.Key key : keyboard.getKeyboard().getKeys()) {
            if (key.codes[0] == code) {
                touch(keyboard, key.x + key.width / 2f, key.y + key.height / 2f);
                return;
            }
        }
        throw new AssertionError("no key " + code);
    }

    @Test
    public void numericKeyboardTypesDeletesAndConfirms() {
        InputEditText phone = tapField(R.id.register_phone);

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(phone.getKeyboardController().isShowing());
        InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        assertFalse(shadowOf(imm).isSoftInputVisible());
        View top = dialog.findViewById(R.id.safe_keyboard_top_fl);
        assertEquals("安全键盘", ((TextView) ((android.view.ViewGroup) top).getChildAt(0)).getText().toString());

        KeyboardView keyboard = (KeyboardView) dialog.findViewById(R.id.safe_keyboard_view);
        press(keyboard, KeyboardCode.KEYBOARD_DELETE);
        assertEquals("", phone.getText().toString());
        for (char digit : "1390".toCharArray()) {
            press(keyboard, digit);
        }
        assertEquals("1390", phone.getText().toString());
        assertEquals("1390", phone.getKeyboardController().getBuffer().toString());
        press(keyboard, KeyboardCode.KEYBOARD_DELETE);
        assertEquals("139", phone.getText().toString());

        press(keyboard, KeyboardCode.KEYBOARD_CONFIRM);
        assertFalse(phone.getKeyboardController().isShowing());
    }

    @Test
    public void backHidesTheShownKeyboardOnly() {
        InputEditText code = tapField(R.id.register_input_code);
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);

        assertTrue(code.dispatchKeyEvent(back));
        assertFalse(code.getKeyboardController().isShowing());
        assertFalse(code.dispatchKeyEvent(back));
    }

    @Test
    public void onlyThePasswordIsMasked() {
        assertTrue(((InputEditText) mActivity.findViewById(R.id.register_input_password)).getTransformationMethod()
                instanceof PasswordTransformationMethod);
        assertNull(((InputEditText) mActivity.findViewById(R.id.register_phone)).getTransformationMethod());
        assertNull(((InputEditText) mActivity.findViewById(R.id.register_input_code)).getTransformationMethod());
    }

    @Test
    public void registerToastsAndAgreementOpensWebView() throws Exception {
        click(mActivity.findViewById(R.id.button));
        assertEquals("register butter", ShadowToast.getTextOfLatestToast());

        click(mActivity.findViewById(R.id.register_agree_doc_tv));
        Intent agreement = shadowOf(mActivity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), agreement.getComponent().getClassName());

        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, agreement).setup().get();
        web.findViewById(R.id.id_header_back).performClick();
        assertTrue(web.isFinishing());
    }
}
