/*
 * Base for presenters that hold a view and a lifecycle provider and turn BaseResponse streams into
 * plain data. handleResult or handleResultNoLife unwraps each response, emitting its data or
 * failing with SuccessFalseException when FLAG is false. Both run the request on an IO thread and
 * deliver results on the main thread. RxException then routes any error to one of the view's eight
 * callbacks by RequestState and error kind. attachView must run before these, since they read the
 * fields when they run.
 */
package com.ixnonia.publiclib.base.mvp;

import com.blankj.utilcode.util.LogUtils;
import com.ixnonia.publiclib.bean.mvp.BaseResponse;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

public abstract class BasePresenter<T extends IBaseView> {

    /**
     * Read by RxException's consumer when an error arrives, not when the consumer is created.
     */
    public T view;
    /**
     * Only the two-argument attachView sets this, and handleResult uses it to tie the stream to a
     * destroy event.
     */
    public LifecycleProvider lifecycleProvider;

    /**
     * 绑定界面
     *
     * @param view
     */
    public void attachView(T view) {
        // Leaves lifecycleProvider as it was, so use the two-argument form when lifecycle binding
        // is wanted, or use handleResultNoLife.
        this.view = view;
    }

    /**
     * 绑定界面与生命周期
     *
     * @param view
     */
    public void attachView(T view, LifecycleProvider lifecycleProvider) {
        this.view = view;
        this.lifecycleProvider = lifecycleProvider;
    }

    /**
     * 获取 view 接口
     */
    public T getView() {
        return view;
    }

    public LifecycleProvider getLifecycleProvider() {
        return lifecycleProvider;
    }

    /**
     * 出错
     */
    public Consumer<? super Throwable> RxException(RequestState requestState) {
        // Example: a SuccessFalseException with code E1 and message bad under DIALOG calls
        // view.onSuccessFalseForDialog("E1", "bad"). A null requestState matches no branch, so the
        // error is only printed.
        return e -> {
            // 打印错误内容
            e.printStackTrace();
            // 解析错误类型
            if (e instanceof SuccessFalseException) {
                // 服务器错误
                if (requestState == RequestState.PAGE) {
                    // 页面加载的时候出错
                    view.onSuccessFalseForPage(((SuccessFalseException) e).getCode(), ((SuccessFalseException) e).getMsg());
                } else if (requestState == RequestState.REFRESH) {
                    // 刷新的时候处理
                    view.onSuccessFalseForRefresh(((SuccessFalseException) e).getCode(), ((SuccessFalseException) e).getMsg());
                } else if (requestState == RequestState.DIALOG) {
                    // 对话框
                    view.onSuccessFalseForDialog(((SuccessFalseException) e).getCode(), ((SuccessFalseException) e).getMsg());
                } else if (requestState == RequestState.JINGMO) {
                    // 静默请求
                    view.onSuccessFalseForJingMo(((SuccessFalseException) e).getCode(), ((SuccessFalseException) e).getMsg());
                }

            } else {
                // 服务器异常或本地代码异常
                LogUtils.i("服务器异常或本地代码异常:" + e.toString());
                // Any other Throwable, such as an IOException, calls the argument-free failure
                // callback for the same state.
                if (requestState == RequestState.PAGE) {
                    // 页面加载的时候出错
                    view.onFailureForPage();
                } else if (requestState == RequestState.REFRESH) {
                    // 刷新的时候处理
                    view.onFailureForRefresh();
                } else if (requestState == RequestState.DIALOG) {
                    // 对话框
                    view.onFailureForDialog();
                } else if (requestState == RequestState.JINGMO) {
                    // 静默请求
                    view.onFailureForJingMo();
                }
            }
        };
    }

    /**
     * 统一处理Http请求结果
     *
     * @param <T>
     * @return transformer
     */
    public <T> ObservableTransformer<BaseResponse<T>, T> handleResult() {
        // Maps responses the same way as handleResultNoLife, and adds a lifecycle binding chosen
        // from lifecycleProvider at the moment compose applies this transformer.
        return observable -> {
            // RxJava 2 cannot emit null, so null data completes with no value: T is not known here,
            // and no stand-in value would fit every T. If getRst() throws on a false FLAG, that
            // exception takes the failure branch, not the SuccessFalseException one.
            Observable<T> observable1 = observable.flatMap((Function<BaseResponse<T>, Observable<T>>)
                    tBaseResponse -> {
                        // 解析请求是否成功
                        if (tBaseResponse.getFLAG()) {
                            // 成功
                            return tBaseResponse.getData() == null ? Observable.<T>empty() : createData(tBaseResponse.getData());
                        } else {
                            // 服务器错误
                            return Observable.error(new SuccessFalseException(tBaseResponse.getRst().get_RejCode(), tBaseResponse.getRst().getRetmsg()));
                        }
                    });

            // Only an RxAppCompatActivity is bound to ActivityEvent.DESTROY. Any other provider is
            // treated as a fragment and bound to FragmentEvent.DESTROY, after which the stream
            // completes without further items.
            if (lifecycleProvider instanceof RxAppCompatActivity) {
                // 绑定Activity的生命周期
                return observable1.compose(lifecycleProvider.bindUntilEvent(ActivityEvent.DESTROY)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            } else {
                // 绑定fragment的生命周期
                return observable1.compose(lifecycleProvider.bindUntilEvent(FragmentEvent.DESTROY)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

    /**
     * 统一处理Http请求结果
     * 不绑定当前生命周期
     * @param <T>
     * @return noLife_transformer
     */
    public <T> ObservableTransformer<BaseResponse<T>, T> handleResultNoLife() {
        // Unwraps responses like handleResult but with no lifecycle binding, so results still
        // reach the view after it is destroyed unless the caller disposes.
        return observable -> {
            Observable<T> observable1 = observable.flatMap((Function<BaseResponse<T>, Observable<T>>)
                    tBaseResponse -> {
                        // 解析请求是否成功
                        if (tBaseResponse.getFLAG()) {
                            // 成功
                            return tBaseResponse.getData() == null ? Observable.<T>empty() : createData(tBaseResponse.getData());
                        } else {
                            // 服务器错误
                            return Observable.error(new SuccessFalseException(tBaseResponse.getRst().get_RejCode(), tBaseResponse.getRst().getRetmsg()));
                        }
                    });

            // subscribeOn(io) runs the upstream request off the main thread, while observeOn
            // delivers each item, error and completion on the main thread for view updates.
            return observable1.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        };
    }

    /**
     * 请求类型
     */
    public enum RequestState {
        /**
         * 页面加载的时候
         */
        PAGE,
        /**
         * 刷新和加载更多
         */
        REFRESH,
        /**
         * 对话框警告
         */
        DIALOG,
        /**
         * 静默请求
         */
        JINGMO
    }

    /**
     * 创建成功的数据
     *
     * @param data
     * @param <T>
     */
    private static <T> Observable<T> createData(final T data) {
        // Emits the data once and completes; if a downstream onNext throws, the error is sent to
        // onError instead of escaping create.
        return Observable.create(emitter -> {
            try {
                emitter.onNext(data);
                emitter.onComplete();
            } catch (Exception e) {
                emitter.onError(e);
            }
        });
    }
}
