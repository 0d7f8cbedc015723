/*
 * Non-instantiable holder of the numeric keyboard mode value that InputKeyListener compares
 * against.
 */
package com.zalrara.jc.utils;

public class KeyboardType {
    public static final int NUM_KEYBOARD = 2;

    private KeyboardType() {

    }
}
