/*
 * Abstract binding for the mine screen layout, exposing 23 views as public final fields. These
 * include a CircleImageView from the basemodel module, a ProgressBar and many AppCompatTextViews.
 * The static bind and inflate overloads all reach the base class with R.layout.fragment_mine, and
 * the shorter ones supply DataBindingUtil.getDefaultComponent(). The constructor stores each view
 * exactly as given.
 */
package com.example.download.plugin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.basemodel.weiget.CircleImageView;
import com.example.download.plugin.R;

public abstract class FragmentMineBinding extends ViewDataBinding {
    public final ConstraintLayout clCustom;
    public final ConstraintLayout clInfo;
    /**
     * CircleImageView is the project's own widget from com.example.basemodel.weiget, not an
     * AndroidX class.
     */
    public final CircleImageView ivHead;
    public final AppCompatImageView ivVipBg;
    public final AppCompatImageView ivVipState;
    public final AppCompatImageView ivWechat;
    public final LinearLayoutCompat llCun;
    /**
     * A plain android.widget.ProgressBar rather than an AppCompat view.
     */
    public final ProgressBar progressbar;
    public final AppCompatTextView tvAbout;
    public final AppCompatTextView tvCustom;
    public final AppCompatTextView tvId;
    public final AppCompatTextView tvLogOut;
    public final AppCompatTextView tvLogin;
    public final AppCompatTextView tvMb;
    public final AppCompatTextView tvMz;
    public final AppCompatTextView tvNick;
    public final AppCompatTextView tvPrivacy;
    public final AppCompatTextView tvSet;
    public final AppCompatTextView tvUsed;
    public final AppCompatTextView tvUser;
    public final AppCompatTextView tvVipState;
    public final AppCompatTextView tvVipTime;
    public final AppCompatTextView tvZong;

    @Deprecated
    public static FragmentMineBinding bind(View view, Object component) {
        // The result is cast, so the view must be the root of an inflated fragment_mine. The
        // overload below passes DataBindingUtil.getDefaultComponent() as the component.
        return (FragmentMineBinding)bind(component, view, R.layout.fragment_mine);
    }

    /**
     * Binds an already inflated fragment_mine root using the default component.
     */
    public static FragmentMineBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and without attaching, so the layout root's layout params are
     * ignored.
     */
    public static FragmentMineBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentMineBinding inflate(LayoutInflater inflater, Object component) {
        // Uses the same layout id and flags as the one-argument overload; only the component
        // differs.
        return (FragmentMineBinding)inflateInternal(inflater, R.layout.fragment_mine, (ViewGroup)null, false, component);
    }

    /**
     * root supplies layout params, and with attachToRoot true the view is also added to it.
     */
    public static FragmentMineBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentMineBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // Every inflate path ends either here or at the overload above, both with
        // R.layout.fragment_mine.
        return (FragmentMineBinding)inflateInternal(inflater, R.layout.fragment_mine, root, attachToRoot, component);
    }

    /**
     * Parameters run in alphabetical field order, and each view is stored unchanged with no null
     * check.
     */
    public FragmentMineBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout clCustom, ConstraintLayout clInfo, CircleImageView ivHead, AppCompatImageView ivVipBg, AppCompatImageView ivVipState, AppCompatImageView ivWechat, LinearLayoutCompat llCun, ProgressBar progressbar, AppCompatTextView tvAbout, AppCompatTextView tvCustom, AppCompatTextView tvId, AppCompatTextView tvLogOut, AppCompatTextView tvLogin, AppCompatTextView tvMb, AppCompatTextView tvMz, AppCompatTextView tvNick, AppCompatTextView tvPrivacy, AppCompatTextView tvSet, AppCompatTextView tvUsed, AppCompatTextView tvUser, AppCompatTextView tvVipState, AppCompatTextView tvVipTime, AppCompatTextView tvZong) {
        // localFieldCount is the number of observable fields the base class tracks.
        super(bindingComponent, root, localFieldCount);
        this.clCustom = clCustom;
        this.clInfo = clInfo;
        this.ivHead = ivHead;
        this.ivVipBg = ivVipBg;
        this.ivVipState = ivVipState;
        this.ivWechat = ivWechat;
        this.llCun = llCun;
        this.progressbar = progressbar;
        this.tvAbout = tvAbout;
        this.tvCustom = tvCustom;
        this.tvId = tvId;
        this.tvLogOut = tvLogOut;
        this.tvLogin = tvLogin;
        this.tvMb = tvMb;
        this.tvMz = tvMz;
        this.tvNick = tvNick;
        this.tvPrivacy = tvPrivacy;
        this.tvSet = tvSet;
        this.tvUsed = tvUsed;
        this.tvUser = tvUser;
        this.tvVipState = tvVipState;
        this.tvVipTime = tvVipTime;
        this.tvZong = tvZong;
    }
}
