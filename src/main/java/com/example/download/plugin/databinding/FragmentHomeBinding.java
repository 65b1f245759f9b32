/*
 * Abstract binding for the home screen layout, exposing 25 views as public final fields. Among
 * them are a Banner, a SlidingTabLayout with a ViewPager, a RecyclerView, a CardView, and text,
 * image and container views. The static bind and inflate overloads resolve to the base class with
 * R.layout.fragment_home, and the shorter ones supply DataBindingUtil.getDefaultComponent(). A
 * concrete subclass looks up the views and passes them to the constructor, which only stores them.
 */
package com.example.download.plugin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.example.download.plugin.R;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.youth.banner.Banner;

public abstract class FragmentHomeBinding extends ViewDataBinding {
    public final CollapsingToolbarLayout appBarCollaps;
    public final AppBarLayout appBarLayout;
    public final Banner banner;
    public final ConstraintLayout clTransfer;
    public final ConstraintLayout clZhuan;
    public final AppCompatTextView edtSearch;
    public final ViewPager idTabVp;
    public final CardView ivCard;
    public final AppCompatImageView ivIcon;
    public final AppCompatImageView ivSearch;
    public final LinearLayoutCompat llRecommend;
    public final LinearLayoutCompat llSearch;
    public final LinearLayoutCompat llType;
    public final RecyclerView rvRecommend;
    /**
     * SlidingTabLayout comes from the com.flyco tablayout library and Banner from
     * com.youth.banner, not from AndroidX.
     */
    public final SlidingTabLayout tabs;
    public final AppCompatTextView tvDown;
    public final AppCompatTextView tvGame;
    public final AppCompatTextView tvMlq;
    public final AppCompatTextView tvName;
    public final AppCompatTextView tvSize;
    public final AppCompatTextView tvTime;
    public final AppCompatTextView tvWechatGame;
    public final AppCompatTextView tvZhuan;
    public final AppCompatTextView tvZhuanMore;
    /**
     * Typed as a plain View, so only View methods are available on it without a cast.
     */
    public final View viewZhuan;

    @Deprecated
    public static FragmentHomeBinding bind(View view, Object component) {
        // The result is cast, so the view must be the root of an inflated fragment_home. The
        // overload below passes DataBindingUtil.getDefaultComponent() as the component.
        return (FragmentHomeBinding)bind(component, view, R.layout.fragment_home);
    }

    /**
     * Binds an already inflated view using the default component.
     */
    public static FragmentHomeBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates fragment_home with no parent, so the root gets no layout params from a container.
     */
    public static FragmentHomeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentHomeBinding inflate(LayoutInflater inflater, Object component) {
        // Uses a null parent and false for attach, matching the one-argument overload above.
        return (FragmentHomeBinding)inflateInternal(inflater, R.layout.fragment_home, (ViewGroup)null, false, component);
    }

    /**
     * root supplies layout params, and with attachToRoot true the new view is also added to it.
     */
    public static FragmentHomeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentHomeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // Every inflate path ends either here or at the two-argument overload, both with
        // R.layout.fragment_home.
        return (FragmentHomeBinding)inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, component);
    }

    /**
     * Parameters run in alphabetical field order, not layout order, and each one is stored
     * unchanged.
     */
    public FragmentHomeBinding(Object bindingComponent, View root, int localFieldCount, CollapsingToolbarLayout appBarCollaps, AppBarLayout appBarLayout, Banner banner, ConstraintLayout clTransfer, ConstraintLayout clZhuan, AppCompatTextView edtSearch, ViewPager idTabVp, CardView ivCard, AppCompatImageView ivIcon, AppCompatImageView ivSearch, LinearLayoutCompat llRecommend, LinearLayoutCompat llSearch, LinearLayoutCompat llType, RecyclerView rvRecommend, SlidingTabLayout tabs, AppCompatTextView tvDown, AppCompatTextView tvGame, AppCompatTextView tvMlq, AppCompatTextView tvName, AppCompatTextView tvSize, AppCompatTextView tvTime, AppCompatTextView tvWechatGame, AppCompatTextView tvZhuan, AppCompatTextView tvZhuanMore, View viewZhuan) {
        // localFieldCount tells the base class how many observable fields to track.
        // FragmentHomeBindingImpl passes 0.
        super(bindingComponent, root, localFieldCount);
        this.appBarCollaps = appBarCollaps;
        this.appBarLayout = appBarLayout;
        this.banner = banner;
        this.clTransfer = clTransfer;
        this.clZhuan = clZhuan;
        this.edtSearch = edtSearch;
        this.idTabVp = idTabVp;
        this.ivCard = ivCard;
        this.ivIcon = ivIcon;
        this.ivSearch = ivSearch;
        this.llRecommend = llRecommend;
        this.llSearch = llSearch;
        this.llType = llType;
        this.rvRecommend = rvRecommend;
        this.tabs = tabs;
        this.tvDown = tvDown;
        this.tvGame = tvGame;
        this.tvMlq = tvMlq;
        this.tvName = tvName;
        this.tvSize = tvSize;
        this.tvTime = tvTime;
        this.tvWechatGame = tvWechatGame;
        this.tvZhuan = tvZhuan;
        this.tvZhuanMore = tvZhuanMore;
        this.viewZhuan = viewZhuan;
    }
}
