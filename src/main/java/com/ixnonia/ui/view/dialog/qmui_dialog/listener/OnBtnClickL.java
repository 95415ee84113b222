/*
 * Declares one no-argument callback for reacting to a single button click.
 */
package com.ixnonia.ui.view.dialog.qmui_dialog.listener;

/**
 * 按钮点击事件(单个按钮)
 */
 public interface OnBtnClickL {
    void onBtnClick();
}
