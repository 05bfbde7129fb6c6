// Plain stand-in for the PLDroid video player (com.pili.pldroid.player): no video is decoded or shown; the player options are only kept.
package com.pili.pldroid.player;

import java.util.HashMap;
import java.util.Map;

public class AVOptions {

    private final Map<String, Integer> mIntegers = new HashMap<>();

    public void setInteger(String key, int value) {
        mIntegers.put(key, value);
    }
}
