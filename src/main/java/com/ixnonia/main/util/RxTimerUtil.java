/*
 * Wraps RxJava timers for one-shot delays and repeating ticks, delivering each value on the
 * Android main thread to an IRxNext callback. Both kinds store their subscription in the single
 * static mDisposable, so only the most recently started one can be cancelled through cancel. An
 * earlier one keeps running unless something else disposes it.
 */
package com.ixnonia.main.util;

import com.blankj.utilcode.util.LogUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class RxTimerUtil {

    /**
     * Overwritten by every new subscription, so cancel acts only on the latest.
     */
    private static Disposable mDisposable;

    //延时操作
    public static void timer(long milliseconds, final IRxNext next) {
        // Emits one value, 0, after the delay and then completes.
        Observable.timer(milliseconds, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Long>() {
            private Disposable disposable;

            @Override
            public void onSubscribe(Disposable d) {
                mDisposable = disposable = d;
            }

            @Override
            public void onNext(Long value) {
                if (null != next) {
                    next.doNext(value);
                }
            }

            // The timer's end cancels only its own handle, not an interval started after it.
            @Override
            public void onError(Throwable e) {
                if (mDisposable == disposable) cancel();
            }

            @Override
            public void onComplete() {
                if (mDisposable == disposable) cancel();
            }
        });
    }

    //循环执行操作
    public static void interval(long seconds, final IRxNext next) {
        // The initial delay is 0: with seconds 10 the values 0, 1, 2 arrive at 0 s, 10 s and 20 s,
        // and ticks continue until disposed.
        Observable.interval(0, seconds, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Long>() {
            @Override
            public void onSubscribe(Disposable d) {
                mDisposable = d;
            }

            @Override
            public void onNext(Long aLong) {
                if (null != next) {
                    next.doNext(aLong);
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });

    }

    //取消订阅
    public static void cancel() {
        // Repeated calls, or a call before any subscription, do nothing.
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
            LogUtils.e("http_log", "===取消定时器====");
        }
    }

    public interface IRxNext {
        void doNext(long number);
    }
}
