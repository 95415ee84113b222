/*
 * Plain holder pairing a public string with a public int, both set by its constructor.
 */
package com.ixnonia.ui.view.dialog.qmui_dialog.entity;

public class DialogMenuItem {
    public String mOperName;
    public int mResId;

    public DialogMenuItem(String mOperName, int mResId) {
        this.mOperName = mOperName;
        this.mResId = mResId;
    }
}
