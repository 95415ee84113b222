/*
 * Keeps the Context it is given for the object that page scripts reach.
 */
package com.ixnonia.publiclib.widget.webview;

import android.content.Context;

/**
 * The object a page reaches as window.obj.
 */
public class AndroidInterfaceWeb {

    private final Context context;

    public AndroidInterfaceWeb(Context context) {
        this.context = context;
    }
}
