// Plain stand-in for the PLDroid video player (com.pili.pldroid.player): no video is decoded or shown; the controls a player hands itself to.
package com.pili.pldroid.player;

import android.view.View;

public interface IMediaController {

    /** What the controls may ask of the player. */
    interface MediaPlayerControl {
        void start();

        void pause();

        long getDuration();

        long getCurrentPosition();

        void seekTo(long position);

        boolean isPlaying();

        int getBufferPercentage();

        boolean canPause();
    }

    void setMediaPlayer(MediaPlayerControl player);

    void show();

    void show(int timeout);

    void hide();

    boolean isShowing();

    void setEnabled(boolean enabled);

    void setAnchorView(View view);
}
