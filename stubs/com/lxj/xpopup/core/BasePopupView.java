// Stand-in for XPopup's com.lxj.xpopup.core.BasePopupView (the library is not served). A popup is
// a full-window layer added to its activity's decor view: it inflates the subclass's layout
// (getImplLayoutId()) once, calls onCreate() after that, shades the area around it and takes the
// touches there (a tap outside or the back key dismisses it unless the options say no), and
// dismiss() removes the layer.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public abstract class BasePopupView extends FrameLayout {
    /** Set by XPopup.Builder.asCustom; a popup shown without a builder takes the defaults. */
    public PopupInfo popupInfo;

    private final int implGravity;
    private View popupImplView;
    private boolean created;
    private boolean showing;

    public BasePopupView(Context context) {
        this(context, Gravity.CENTER);
    }

    /** implGravity places the content inside the window: the popup kind's choice. */
    protected BasePopupView(Context context, int implGravity) {
        super(context);
        this.implGravity = implGravity;
        setFocusableInTouchMode(true);
    }

    /** The layout of the popup's own content. */
    protected abstract int getImplLayoutId();

    /** Called once, after the content is inflated, when the popup is first shown. */
    protected void onCreate() {
    }

    /** The root view of the inflated getImplLayoutId() layout; null before the first show(). */
    public View getPopupImplView() {
        return popupImplView;
    }

    public boolean isShow() {
        return showing;
    }

    public BasePopupView show() {
        if (showing) {
            return this;
        }
        if (popupInfo == null) {
            popupInfo = new PopupInfo();
        }
        ViewGroup decor = (ViewGroup) findActivity(getContext()).getWindow().getDecorView();
        boolean first = !created;
        if (first) {
            created = true;
            popupImplView = LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, false);
            addView(popupImplView, implLayoutParams(popupImplView.getLayoutParams()));
        }
        setBackgroundColor(popupInfo.hasShadowBg ? popupInfo.shadowBgColor : 0);
        decor.addView(this, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        showing = true;
        requestFocus();
        if (first) {
            onCreate();
        }
        return this;
    }

    public void dismiss() {
        if (!showing) {
            return;
        }
        showing = false;
        ViewGroup parent = (ViewGroup) getParent();
        if (parent != null) {
            parent.removeView(this);
        }
    }

    /** The content keeps the size its layout gives it, placed by the popup kind's gravity. */
    protected LayoutParams implLayoutParams(ViewGroup.LayoutParams fromLayout) {
        LayoutParams params = new LayoutParams(fromLayout);
        params.gravity = implGravity;
        return params;
    }

    /** Touches that no view of the content takes land here, so the screen below never gets them. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP && popupInfo.isDismissOnTouchOutside
                && !isOnContent(event.getX(), event.getY())) {
            dismiss();
        }
        return true;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_UP && popupInfo.isDismissOnBackPressed) {
                dismiss();
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    private boolean isOnContent(float x, float y) {
        View content = popupImplView;
        return x >= content.getLeft() && x < content.getRight() && y >= content.getTop() && y < content.getBottom();
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        throw new IllegalStateException("A popup needs an Activity context, got " + context);
    }
}
