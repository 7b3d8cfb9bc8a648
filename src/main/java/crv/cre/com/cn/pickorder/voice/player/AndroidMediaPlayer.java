/*
 * Voice player built on android.media.MediaPlayer. initPlayer creates the player and registers
 * this object for its prepared, completion and error events, which are forwarded to the listener.
 * setDataSource, prepareAsync, start and pause turn exceptions into the same onError callback. All
 * control methods except initPlayer check mMediaPlayer first, so calls made before initPlayer or
 * after release do nothing.
 */
package crv.cre.com.cn.pickorder.voice.player;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioAttributes;
import android.media.MediaPlayer;

import crv.cre.com.cn.pickorder.util.LogUtil;

/**
 * 基于系统 MediaPlayer 的播放器。出错时不抛异常，只回调 onError。
 */
public class AndroidMediaPlayer extends AbstractPlayer implements MediaPlayer.OnPreparedListener,
        MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener {

    private MediaPlayer mMediaPlayer;

    /**
     * @param context 应用上下文（MediaPlayer 播放 assets 文件描述符，不需要保存）
     */
    public AndroidMediaPlayer(Context context) {
    }

    @Override
    public void initPlayer() {
        mMediaPlayer = new MediaPlayer();
        // Marked as spoken notification audio; setAudioAttributes needs API 21 and is applied
        // before any data source is set.
        mMediaPlayer.setAudioAttributes(new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                .build());
        mMediaPlayer.setOnPreparedListener(this);
        mMediaPlayer.setOnCompletionListener(this);
        mMediaPlayer.setOnErrorListener(this);
    }

    @Override
    public void setDataSource(AssetFileDescriptor fd) {
        // With no player or a null descriptor the call returns without calling onError, so the
        // listener hears nothing.
        if (mMediaPlayer == null || fd == null) {
            return;
        }
        try {
            // Offset and length are passed because an asset descriptor can point into a larger
            // file; the descriptor alone would read from that file's start.
            mMediaPlayer.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
        } catch (Exception e) {
            // IOException for an unreadable file, IllegalStateException when called in a wrong
            // state, IllegalArgumentException for an unknown source: all end as onError.
            LogUtil.i("设置播放源失败：" + e.getMessage());
            notifyError();
        }
    }

    @Override
    public void prepareAsync() {
        if (mMediaPlayer == null) {
            return;
        }
        try {
            // Returns at once; the outcome arrives later through onPrepared or onError.
            mMediaPlayer.prepareAsync();
        } catch (Exception e) {
            LogUtil.i("准备播放失败：" + e.getMessage());
            notifyError();
        }
    }

    @Override
    public void start() {
        if (mMediaPlayer == null) {
            return;
        }
        try {
            mMediaPlayer.start();
        } catch (IllegalStateException e) {
            notifyError();
        }
    }

    @Override
    public void pause() {
        if (mMediaPlayer == null) {
            return;
        }
        try {
            mMediaPlayer.pause();
        } catch (IllegalStateException e) {
            notifyError();
        }
    }

    @Override
    public void reset() {
        if (mMediaPlayer != null) {
            // Not wrapped in try. The listeners stay registered, so the same player can take
            // setDataSource again.
            mMediaPlayer.reset();
        }
    }

    @Override
    public void release() {
        if (mMediaPlayer != null) {
            // Listeners are cleared before release so no late event reaches this object, and the
            // field is nulled so a second release or any later call is a no-op.
            mMediaPlayer.setOnPreparedListener(null);
            mMediaPlayer.setOnCompletionListener(null);
            mMediaPlayer.setOnErrorListener(null);
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        if (mPlayerEventListener != null) {
            mPlayerEventListener.onPrepared();
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        if (mPlayerEventListener != null) {
            mPlayerEventListener.onCompletion();
        }
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        LogUtil.i("mediaplayer error what=" + what + " extra=" + extra);
        notifyError();
        // true: the error is handled here, so onCompletion is not called after it.
        return true;
    }

    private void notifyError() {
        if (mPlayerEventListener != null) {
            mPlayerEventListener.onError();
        }
    }
}
