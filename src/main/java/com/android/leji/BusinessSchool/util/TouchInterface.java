/*
 * A single callback reporting an item's move from oldPosition to newPosition.
 */
package com.android.leji.BusinessSchool.util;

public interface TouchInterface {

    void onMove(int oldPosition,int newPosition);
}
