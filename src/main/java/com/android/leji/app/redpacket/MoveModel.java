package com.android.leji.app.redpacket;

public class MoveModel {
    // Random factor of controlling in x coordinates
    public float randomX;

    // Random factor of controlling in y coordinates
    public float randomY;

    public int moveId; // Leaf moving trajectory ID

    public float x; // Controlling the change in the leaf x coordinates
    public float y; // controlling the change in the leaf y coordinates

}
