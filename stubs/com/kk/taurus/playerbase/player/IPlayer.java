// Stand-in for playerbase's IPlayer: the player states.
package com.kk.taurus.playerbase.player;

public interface IPlayer {
    int STATE_IDLE = 0;
    int STATE_INITIALIZED = 1;
    int STATE_STARTED = 3;
    int STATE_PAUSED = 4;
    int STATE_STOPPED = 5;
    int STATE_PLAYBACK_COMPLETE = 6;
}
