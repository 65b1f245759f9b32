// Stand-in for com.hjq.bar.OnTitleBarListener of the TitleBar library (not served): what a
// TitleBar reports when its left part, its title or its right part is clicked.
package com.hjq.bar;

public interface OnTitleBarListener {

    default void onLeftClick(TitleBar titleBar) {
    }

    default void onTitleClick(TitleBar titleBar) {
    }

    default void onRightClick(TitleBar titleBar) {
    }
}
