/*
 * Holds one mutable path string that starts as the class name until setPath changes it.
 */
package com.zalrara.jc.event;

public class UpdateAvatorEvent {
    private String path = "UpdateAvatorEvent";

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
