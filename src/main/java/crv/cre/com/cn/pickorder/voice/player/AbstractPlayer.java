/*
 * Base type of the voice players. A subclass creates its engine in initPlayer, takes an asset file
 * descriptor, prepares asynchronously and starts once onPrepared arrives, then resets before a new
 * source and releases at the end. Events go to the one PlayerEventListener, which
 * setPlayerEventListener replaces.
 */
package crv.cre.com.cn.pickorder.voice.player;

import android.content.res.AssetFileDescriptor;

/**
 * 语音播放器抽象
 */
public abstract class AbstractPlayer {

    /**
     * 播放事件回调
     */
    protected PlayerEventListener mPlayerEventListener;

    public void setPlayerEventListener(PlayerEventListener playerEventListener) {
        this.mPlayerEventListener = playerEventListener;
    }

    /**
     * 创建播放器
     */
    public abstract void initPlayer();

    /**
     * 设置播放源（assets 中的文件）
     */
    public abstract void setDataSource(AssetFileDescriptor fd);

    /**
     * 异步准备，完成后回调 onPrepared
     */
    public abstract void prepareAsync();

    public abstract void start();

    public abstract void pause();

    /**
     * 重置，之后可设置新的播放源
     */
    public abstract void reset();

    /**
     * 释放播放器
     */
    public abstract void release();

    /**
     * 播放事件
     */
    public interface PlayerEventListener {

        void onError();

        void onCompletion();

        void onPrepared();
    }
}
