/*
 * Abstract binding for the game tab layout, holding its RecyclerView and SmartRefreshLayout as
 * public final fields. The static bind and inflate overloads all end in the base class's bind or
 * inflateInternal with R.layout.fragment_game. The shorter overloads fill in the default
 * component.
 */
package com.example.download.plugin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.download.plugin.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentGameBinding extends ViewDataBinding {
    public final RecyclerView idTabRv;
    public final SmartRefreshLayout idTabSrl;

    @Deprecated
    public static FragmentGameBinding bind(View view, Object component) {
        // The cast assumes view is the root of an inflated fragment_game layout.
        return (FragmentGameBinding)bind(component, view, R.layout.fragment_game);
    }

    /**
     * Delegates with DataBindingUtil.getDefaultComponent() as the component.
     */
    public static FragmentGameBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and without attaching, via the two-argument overload.
     */
    public static FragmentGameBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentGameBinding inflate(LayoutInflater inflater, Object component) {
        return (FragmentGameBinding)inflateInternal(inflater, R.layout.fragment_game, (ViewGroup)null, false, component);
    }

    /**
     * root supplies layout params, and attachToRoot decides whether the new view is also added to
     * it.
     */
    public static FragmentGameBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentGameBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (FragmentGameBinding)inflateInternal(inflater, R.layout.fragment_game, root, attachToRoot, component);
    }

    /**
     * Each view is stored as given, and subclasses must pass them in this parameter order.
     */
    public FragmentGameBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView idTabRv, SmartRefreshLayout idTabSrl) {
        super(bindingComponent, root, localFieldCount);
        this.idTabRv = idTabRv;
        this.idTabSrl = idTabSrl;
    }
}
