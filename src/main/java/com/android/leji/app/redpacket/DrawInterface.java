/*
 * Declares startDraw and stopDraw for implementers to begin and end drawing.
 */
package com.android.leji.app.redpacket;

public interface DrawInterface {

    void startDraw();

    void stopDraw();
}
