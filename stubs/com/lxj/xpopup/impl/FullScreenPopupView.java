// Stand-in for XPopup's com.lxj.xpopup.impl.FullScreenPopupView (the library is not served): a
// popup whose content fills the whole window.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;

import com.lxj.xpopup.core.BasePopupView;

public abstract class FullScreenPopupView extends BasePopupView {

    public FullScreenPopupView(Context context) {
        super(context, Gravity.FILL);
    }

    @Override
    protected LayoutParams implLayoutParams(ViewGroup.LayoutParams fromLayout) {
        LayoutParams params = super.implLayoutParams(fromLayout);
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        return params;
    }
}
