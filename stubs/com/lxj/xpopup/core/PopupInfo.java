// Stand-in for XPopup's com.lxj.xpopup.core.PopupInfo (the library is not served): the options a
// popup is shown with.
package com.lxj.xpopup.core;

public class PopupInfo {
    /** Whether the area around the popup is shaded with shadowBgColor. */
    public boolean hasShadowBg = true;
    public int shadowBgColor = 0x80000000;
    public boolean isDismissOnBackPressed = true;
    public boolean isDismissOnTouchOutside = true;
}
