/*
 * Callback taking the same arguments as an AdapterView item click, for reacting to a chosen list
 * entry.
 */
package com.ixnonia.ui.view.dialog.qmui_dialog.listener;

import android.view.View;
import android.widget.AdapterView;

/**
 * 列表项目点击事件
 */
public interface OnOperItemClickL {
    void onOperItemClick(AdapterView<?> parent, View view, int position, long id);
}
