/*
 * Checks the global setup already in place when a test starts: ARouter routes, the disk cache
 * directory, the XUpdate HTTP service, SmartRefreshLayout's default header creator, the privacy
 * grant made by the host hooks, and a single shared DaoSession. Library fields that have no getter
 * are read by reflection, so renaming those private fields in a library breaks these tests.
 */
package com.ixnonia.publiclib.base;

import android.app.Activity;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.CacheDiskStaticUtils;
import com.ixnonia.host.UniAppHost;
import com.ixnonia.main.activity.WebActivity;
import com.ixnonia.publiclib.bean.greendao.DaoSession;
import com.ixnonia.publiclib.constant.CommonConstant;
import com.ixnonia.publiclib.utlis.appupdate.OKHttpUpdateHttpService;
import com.mob.MobSDK;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator;
import com.xuexiang.xupdate.XUpdate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class BaseApplicationTest {

    @Test
    public void onCreateSetsUpRoutesCacheUpdateAndRefreshHeader() throws Exception {
        Postcard postcard = ARouter.getInstance().build("/main/webActivity");
        // completion resolves the path through the registered route table and fills in the
        // destination, which is only set if the routes were loaded.
        LogisticsCenter.completion(postcard);
        assertEquals(WebActivity.class, postcard.getDestination());

        CacheDiskStaticUtils.put("k", "v");
        // Exactly one entry after a single put shows that the cache writes into the directory
        // CommonConstant names and that it started empty.
        assertEquals(1, new File(CommonConstant.getCacheDiskName()).list().length);

        Field service = XUpdate.class.getDeclaredField("httpService");
        service.setAccessible(true);
        // The field is read from the XUpdate.get() instance to see which HTTP service was
        // installed.
        assertTrue(service.get(XUpdate.get()) instanceof OKHttpUpdateHttpService);

        Field header = SmartRefreshLayout.class.getDeclaredField("sHeaderCreator");
        header.setAccessible(true);
        Context app = RuntimeEnvironment.getApplication();
        // Calling the static creator shows which header type new refresh layouts receive.
        assertTrue(((DefaultRefreshHeaderCreator) header.get(null))
                .createRefreshHeader(app, new SmartRefreshLayout(app)) instanceof ClassicsHeader);
    }

    @Test
    public void hooksSubmitPrivacyGrant() throws Exception {
        // The grant is reset to false first, so the assertion passes only if runHooks grants it
        // again.
        MobSDK.submitPolicyGrantResult(false, null);
        new UniAppHost(Robolectric.buildActivity(Activity.class).setup().get()).runHooks();
        assertTrue(MobSDK.isPolicyGranted());
    }

    @Test
    public void daoSessionIsSharedOnNamedDatabase() {
        DaoSession session = BaseApplication.getComponent().getDaoSession();
        // Repeated calls must return the same session instance, not open the database again.
        assertSame(session, BaseApplication.getComponent().getDaoSession());
        String path = ((SQLiteDatabase) session.getDatabase().getRawDatabase()).getPath();
        // The session's underlying database file must carry the name from
        // CommonConstant.getDbName().
        assertEquals(CommonConstant.getDbName(), new File(path).getName());
    }
}
