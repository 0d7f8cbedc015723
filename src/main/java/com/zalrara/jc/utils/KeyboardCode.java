/*
 * Two negative key codes for the custom keyboard's delete and confirm keys.
 */
package com.zalrara.jc.utils;

public class KeyboardCode {
    public static final int KEYBOARD_DELETE = -5;
    public static final int KEYBOARD_CONFIRM = -44;
}
