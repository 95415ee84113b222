/* Stand-in for Mob's one-tap sign-in SDK (SecVerify, not served): the caller's own views and loading
   overlay for the authorization page. */
package com.mob.secverify;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class CustomUIRegister {

    static List<View> views = new ArrayList<>();
    static View loadingView;
    static boolean loadingHidden;

    /** Replaces the views of earlier calls; a tap on one calls the listener with that view. */
    public static void addCustomizedUi(List<View> customViews, View.OnClickListener listener) {
        views = new ArrayList<>(customViews);
        for (View v : views) {
            v.setOnClickListener(listener);
        }
    }

    public static void setLoadingViewHidden(boolean hidden) {
        loadingHidden = hidden;
    }

    public static void setCustomizeLoadingView(View view) {
        loadingView = view;
    }
}
