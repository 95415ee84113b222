/*
 * Checks BasePresenter's result handling and error routing against a MockWebServer reached through
 * the real Retrofit built by DaggerBaseComponent. The attached view is a dynamic proxy that logs
 * each IBaseView method name, plus its arguments when there are any, into calls, the same list the
 * subscribers add results to, so one list shows the order of results and view callbacks. service
 * points the api.host system property at the mock server only while the component is created, then
 * puts the old value back.
 */
package com.ixnonia.publiclib.base.mvp;

import com.ixnonia.host.UniAppHost;
import com.ixnonia.main.dagger.MainService;
import com.ixnonia.publiclib.base.dagger.DaggerBaseComponent;
import com.ixnonia.publiclib.base.mvp.BasePresenter.RequestState;
import com.st.publiclib.bean.response.main.AppVersionBean;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class BasePresenterTest {

    public static class Screen extends RxAppCompatActivity {}

    @Rule public final MockWebServer server = new MockWebServer();
    private final List<Object> calls = new ArrayList<>();
    private final BasePresenter<IBaseView> presenter = new BasePresenter<IBaseView>() {};

    {
        // Every IBaseView call is logged as "name" or "name[args]", for example
        // "onSuccessFalseForDialog[E01, no]".
        presenter.attachView((IBaseView) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[]{IBaseView.class},
                (p, m, a) -> calls.add(m.getName() + (a == null ? "" : Arrays.asList(a)))));
    }

    private MainService service() {
        String host = System.getProperty("api.host");
        // The host is only read while the Retrofit instance is built, so the property is restored
        // in finally once create returns.
        System.setProperty("api.host", "http://127.0.0.1:" + server.getPort());
        try {
            return DaggerBaseComponent.create().getRetrofit().create(MainService.class);
        } finally {
            System.setProperty("api.host", host);
        }
    }

    @Test
    public void appVersionsComeBackFromTheServer() throws Exception {
        // A FLAG of true with a DATA list is unwrapped by handleResultNoLife so the subscriber
        // receives the list itself.
        server.enqueue(new MockResponse().setBody("{\"FLAG\":true,\"DATA\":[{\"id\":7,\"parmKey\":\"android\",\"parmValue\":\"1002\"}]}"));
        service().getAppVer(Map.of("parmKey", "android")).compose(presenter.handleResultNoLife())
                .subscribe(calls::add, presenter.RxException(RequestState.PAGE));
        UniAppHost.settle(500);
        // The map passed to getAppVer becomes the query string.
        assertEquals("/jw_font/font/pubParm/pageQuery?parmKey=android", server.takeRequest().getPath());
        AppVersionBean bean = ((List<AppVersionBean>) calls.get(0)).get(0);
        assertEquals(7, bean.getId());
        assertEquals("1002", bean.getParmValue());

        calls.clear();
        // FLAG true without DATA produces no item, only completion, so calls holds just "done".
        server.enqueue(new MockResponse().setBody("{\"FLAG\":true}"));
        service().getAppVer(Map.of()).compose(presenter.handleResultNoLife())
                .subscribe(list -> calls.add(list.size()), presenter.RxException(RequestState.PAGE), () -> calls.add("done"));
        UniAppHost.settle(500);
        assertEquals(List.of("done"), calls);
    }

    @Test
    public void flagFalseAndFailuresReachTheRequestStatesCallback() throws Exception {
        // handleResult is used with a live RxAppCompatActivity attached next to the proxy view.
        presenter.attachView(presenter.view, Robolectric.buildActivity(Screen.class).setup().get());
        // The first answer is FLAG false carrying a reject code and message; the second is an HTTP
        // 500.
        server.enqueue(new MockResponse().setBody("{\"FLAG\":false,\"RST\":{\"_RejCode\":\"E01\",\"Retmsg\":\"no\"}}"));
        server.enqueue(new MockResponse().setResponseCode(500));
        for (RequestState state : new RequestState[]{RequestState.DIALOG, RequestState.REFRESH}) {
            service().getAppVer(Map.of()).compose(presenter.handleResult()).subscribe(calls::add, presenter.RxException(state));
            UniAppHost.settle(500);
        }
        // FLAG false arrives as onSuccessFalseForDialog with the _RejCode and Retmsg values, and
        // the HTTP error as onFailureForRefresh, each routed by the state passed to RxException.
        assertEquals(List.of("onSuccessFalseForDialog[E01, no]", "onFailureForRefresh"), calls);
        calls.clear();
        for (RequestState state : RequestState.values()) {
            // For each state a SuccessFalseException goes to its onSuccessFalseFor callback with
            // code and message, and any other exception goes to its onFailureFor callback, in
            // RequestState.values() order.
            presenter.RxException(state).accept(new SuccessFalseException("E02", "x"));
            presenter.RxException(state).accept(new RuntimeException());
        }
        assertEquals(List.of("onSuccessFalseForPage[E02, x]", "onFailureForPage", "onSuccessFalseForRefresh[E02, x]",
                "onFailureForRefresh", "onSuccessFalseForDialog[E02, x]", "onFailureForDialog",
                "onSuccessFalseForJingMo[E02, x]", "onFailureForJingMo"), calls);
    }
}
