/*
 * Holds one boolean flag, set in the constructor or through setDowan and read with isDown.
 */
package com.android.leji.bean;

public class EventBean {

    private boolean isDown;

    public boolean isDown() {
        return isDown;
    }

    public void setDowan(boolean down) {
        isDown = down;
    }

    public EventBean(boolean isDown) {
        this.isDown = isDown;
    }
}
