/*
 * Declares the Retrofit API for the version check.
 */
package com.ixnonia.main.dagger;

import com.ixnonia.publiclib.bean.mvp.BaseResponse;
import com.st.publiclib.bean.response.main.AppVersionBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

/**
 * getAppVer sends every map entry as a query parameter on the GET path and emits the wrapped
 * version list as an Observable.
 */
public interface MainService {

    /**
     * 检查更新
     */
    @GET("/jw_font/font/pubParm/pageQuery")
    Observable<BaseResponse<List<AppVersionBean>>> getAppVer(@QueryMap Map<String, Object> data);

}
