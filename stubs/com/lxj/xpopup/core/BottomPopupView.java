// Stand-in for XPopup's com.lxj.xpopup.core.BottomPopupView (the library is not served): a popup
// whose content spans the window's width at its bottom edge.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;

public abstract class BottomPopupView extends BasePopupView {

    public BottomPopupView(Context context) {
        super(context, Gravity.BOTTOM);
    }

    @Override
    protected LayoutParams implLayoutParams(ViewGroup.LayoutParams fromLayout) {
        LayoutParams params = super.implLayoutParams(fromLayout);
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        return params;
    }
}
