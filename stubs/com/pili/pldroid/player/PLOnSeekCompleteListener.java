// Plain stand-in for the PLDroid video player (com.pili.pldroid.player): no video is decoded or shown; a player event.
package com.pili.pldroid.player;

public interface PLOnSeekCompleteListener {
    void onSeekComplete();
}
