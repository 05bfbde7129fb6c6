package com.android.leji.BusinessSchool.util;

import java.util.List;

/**
 * List shifts for drag reordering. After a dragged item is swapped with its target, the items
 * between them are one place off; shifting that range by one puts them back in order.
 */
public class DataUtils {
    private DataUtils() {
    }

    /** Moves the last item of list to index, shifting the items from index on one place right. */
    public static <T> void rightStepList(int index, List<T> list) {
        if (list == null || list.size() <= index + 1) {
            return;
        }
        T last = list.remove(list.size() - 1);
        list.add(index, last);
    }

    /** Moves the item at index to the end of list, shifting the items after it one place left. */
    public static <T> void leftStepList(int index, List<T> list) {
        if (list == null || list.size() <= index + 1) {
            return;
        }
        T item = list.remove(index);
        list.add(item);
    }
}
