/*
 * Robolectric calls onSetupApplicationState before it builds each test's application. clear then
 * resets one static field per listed class through reflection, so library singletons set
 * themselves up again against the new application. A class or field that can't be found fails
 * setup with IllegalStateException.
 */
package com.ixnonia.host;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

import java.lang.reflect.Field;

/**
 * The device starts each app launch in a fresh process; Robolectric keeps static fields from test to test.
 * Before each test's application is created, this clears the statics that hold the previous application.
 */
public class FreshProcess implements TestEnvironmentLifecyclePlugin {

    @Override
    public void onSetupApplicationState() {
        clear("com.blankj.utilcode.util.Utils", "sApp", null);
        // The public and internal ARouter classes each keep their own hasInit flag, so both are
        // set back to false.
        clear("com.alibaba.android.arouter.launcher.ARouter", "hasInit", false);
        clear("com.alibaba.android.arouter.launcher._ARouter", "hasInit", false);
        clear("com.ixnonia.publiclib.base.BaseApplication", "baseComponent", null);
        clear("com.ixnonia.publiclib.utlis.SharepreferenceUtil", "mSharedPreferences", null);
    }

    private void clear(String className, String fieldName, Object value) {
        try {
            // Passing false for initialize loads the class without running its static initialiser,
            // so clearing a field doesn't start the library.
            Field field = Class.forName(className, false, getClass().getClassLoader()).getDeclaredField(fieldName);
            // The fields may be private; setAccessible lets set write them, and the null target is
            // what makes the write go to a static field.
            field.setAccessible(true);
            field.set(null, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
