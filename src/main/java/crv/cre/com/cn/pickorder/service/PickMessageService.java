/*
 * Polls the server for order counts while the service runs and announces news with a sound and
 * events. onCreate starts a timer that fires every ten seconds, registers a receiver that stops
 * the service on a "stopservice" broadcast, and prepares a media player; onDestroy undoes all
 * three. On each tick where an access token is stored, the service queries new pick orders,
 * cancelled orders and after-sale orders in turn. A positive count plays a matching asset sound
 * and posts an EventBus event. Playback is asynchronous: playVoice prepares the file, and the
 * onPrepared callback starts it.
 */
package crv.cre.com.cn.pickorder.service;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.AssetFileDescriptor;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import crv.cre.com.cn.pickorder.PickApplication;
import crv.cre.com.cn.pickorder.bean.StatusCountBean;
import crv.cre.com.cn.pickorder.net.RequestCallback;
import crv.cre.com.cn.pickorder.net.ServiceApi;
import crv.cre.com.cn.pickorder.util.LogUtil;
import crv.cre.com.cn.pickorder.util.PickOrderConstants;
import crv.cre.com.cn.pickorder.util.PreferencesUtils;
import crv.cre.com.cn.pickorder.voice.player.AbstractPlayer;
import crv.cre.com.cn.pickorder.voice.player.AndroidMediaPlayer;

import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

/**
 * 单量消息后台服务
 */

public class PickMessageService extends Service implements AbstractPlayer.PlayerEventListener {
    /**
     * Created in onCreate before anything else, which onDestroy relies on when it cancels the
     * timer.
     */
    Timer timer;
    private StopServerReceiver stopServerReceiver;
    private AndroidMediaPlayer mMediaPlayer;
    private AssetFileDescriptor mAssetFileDescriptor;
    /**
     * Tick counter that chooses which query runs; it advances only on ticks that had a token.
     */
    private int count = 0;

    @Override
    public void onCreate() {
        super.onCreate();
        startTraining();
        initBroastReceiver();// 注册停止服务广播
        initMediaPlayer();
        LogUtil.i("捡货消息服务create了");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        LogUtil.i("捡货消息服务startcommand了");
        // Not sticky: if the process is killed, the system does not recreate the service on its
        // own.
        return Service.START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        LogUtil.i("捡货消息服务destory了");
        // Stops polling first, so no further ticks fire during teardown.
        timer.cancel();
        timer.purge();
        super.onDestroy();
        if (stopServerReceiver != null) {
            unregisterReceiver(stopServerReceiver);
        }
        playerRelease();
    }

    private void initBroastReceiver() {
        stopServerReceiver = new StopServerReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("stopservice");
        registerReceiver(stopServerReceiver, filter);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent arg0) {
        // Returns null, so the service cannot be bound and is used only through start and stop.
        return null;
    }

    /**
     * 每十秒，开始循环获取新单量
     */
    public void startTraining() {
        LogUtil.i("开始消息轮训");
        // Cancels any earlier timer so that only one polling schedule runs at a time.
        if (timer != null) {
            timer.cancel();
            timer.purge();
        }
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                fetchMessage();
            }
        }, 1000 * 10, 1000 * 10);
    }

    /**
     * 获取最新的订单情况
     */
    private synchronized void fetchMessage() {
        // Without a stored token, nothing is requested and count stays put, so the rotation
        // resumes where it left off.
        if (TextUtils.isEmpty(PreferencesUtils.getInstance().getString("access_token"))) {
            return;
        }
        // Round robin over three queries: count 0 asks for new pick orders, 1 for cancellations
        // and 2 for after-sale orders, and 3 starts again with pick orders, so each kind is polled
        // every 30 seconds.
        switch (count % 3) {
            case 0:
                fetchPickMessage();
                break;
            case 1:
                fetchOrderCancelMessage();
                break;
            case 2:
                fetchWaitAfterSaleMessage();
                break;

        }
        count++;
    }

    /**
     * 获取订单消息
     */
    private void fetchPickMessage() {
        LogUtil.i("来了");
        ServiceApi.getInstace().getNewStatusCount(new RequestCallback<StatusCountBean>() {
            @Override
            public void onSuccess(StatusCountBean response) {
                if (response != null) {
                    // A positive begin0 both plays a sound and sends the "pickmessage" broadcast;
                    // the other two queries only post an event.
                    if (response.getBegin0() > 0) {
                        LogUtil.i("有新订单");
                        playVoice("voice_pick_order.m4a");
                        sendRemindBroadcast();
                        EventBus.getDefault().post(PickOrderConstants.EVENT_PICK_MESSAGE);
                    } else {
                        LogUtil.i("没有新订单");
                    }
                }
            }

            @Override
            public void onFail(String message) {

            }

            @Override
            public void finish() {

            }

            @Override
            public void onCancel() {

            }
        });
    }

    private void fetchOrderCancelMessage() {
        //获取订单取消消息
        ServiceApi.getInstace().getNewStatusCount(new RequestCallback<StatusCountBean>() {
            @Override
            public void onSuccess(StatusCountBean response) {
                if (response != null) {
                    if (response.getOneCount() > 0) {
                        LogUtil.i("有新订单");
                        playVoice("voice_order_cancel.m4a");
                        EventBus.getDefault().post(PickOrderConstants.EVENT_HAS_ORDER_CANCEL);
                    } else {
                        LogUtil.i("没有新订单");
                    }
                }
            }

            @Override
            public void onFail(String message) {
                LogUtil.i("请求失败:" + message);
            }

            @Override
            public void finish() {

            }

            @Override
            public void onCancel() {

            }
        });
    }

    private void fetchWaitAfterSaleMessage() {
        //获取售后待接单消息
        ServiceApi.getInstace().getStatusCount(new RequestCallback<StatusCountBean>() {
            @Override
            public void onSuccess(StatusCountBean response) {
                if (response != null) {
                    if (response.getTwoCount() > 0) {
                        LogUtil.i("有新订单");
                        playVoice("voice_sale_after.m4a");
                        EventBus.getDefault().post(PickOrderConstants.EVENT_HAS_AFTER_SALE);
                    } else {
                        LogUtil.i("没有新订单");
                    }
                }
            }

            @Override
            public void onFail(String message) {
                LogUtil.i("请求失败:" + message);
            }

            @Override
            public void finish() {

            }

            @Override
            public void onCancel() {

            }
        });

    }

    private void sendRemindBroadcast() {
        Intent intent = new Intent();
        intent.setAction("pickmessage");
        sendBroadcast(intent);
    }

    /**
     * 初始化MediaPlayer
     */
    private void initMediaPlayer() {
        mMediaPlayer = new AndroidMediaPlayer(PickApplication.getInstance());
        mMediaPlayer.setPlayerEventListener(this);
        mMediaPlayer.initPlayer();
    }

    /**
     * Setting the player to null makes later playVoice calls do nothing.
     */
    private void playerRelease() {
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        if (mAssetFileDescriptor != null) {
            try {
                mAssetFileDescriptor.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void playVoice(String type) {
        try {
            if (mMediaPlayer != null) {
                // Reset first so that a new source can replace the previous one.
                mMediaPlayer.reset();
                if (mAssetFileDescriptor != null) {
                    // The previous file descriptor is closed before the next one opens, so only
                    // one asset stays open.
                    mAssetFileDescriptor.close();
                }
                // Opens the named file from the app assets; a missing file throws IOException,
                // which is only logged.
                mAssetFileDescriptor = getAssets().openFd(type);
                mMediaPlayer.setDataSource(mAssetFileDescriptor);
                mMediaPlayer.prepareAsync();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError() {
        LogUtil.i("mediaplayer播放出错");
    }

    @Override
    public void onCompletion() {
        LogUtil.i("mediaplayer播放完成");
        // Pauses once the sound ends; the next playVoice resets the player anyway.
        mMediaPlayer.pause();
    }

    @Override
    public void onPrepared() {
        LogUtil.i("mediaplayer准备完成");
        // Playback starts here, after the asynchronous prepare begun in playVoice finishes.
        mMediaPlayer.start();
    }

    class StopServerReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context arg0, Intent arg1) {
            LogUtil.i("接收到停止服务广播");
            try {
                // Any exception from stopSelf is swallowed; onDestroy then unregisters this
                // receiver.
                stopSelf();
            } catch (Exception e) {
            }
        }
    }
}
