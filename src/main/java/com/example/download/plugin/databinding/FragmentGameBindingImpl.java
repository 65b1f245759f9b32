/*
 * Concrete binding for the game tab layout. mapBindings fills a three-slot array with the root and
 * the two id-tagged views, and the private constructor passes those views to FragmentGameBinding.
 * With no variables or observed fields, executeBindings only clears the dirty flag that
 * invalidateAll sets.
 */
package com.example.download.plugin.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.download.plugin.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class FragmentGameBindingImpl extends FragmentGameBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout mboundView0;
    private long mDirtyFlags;

    static {
        sIncludes = null;
        // Slot 0 is the root, idTabSrl takes slot 1 and idTabRv takes slot 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.idTabSrl, 1);
        sViewsWithIds.put(R.id.idTabRv, 2);
    }

    public FragmentGameBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private FragmentGameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent expects the RecyclerView first, so slot 2 is passed before slot 1.
        super(bindingComponent, root, 0, (RecyclerView)bindings[2], (SmartRefreshLayout)bindings[1]);
        this.mDirtyFlags = -1L;
        this.mboundView0 = (ConstraintLayout)bindings[0];
        // The root tag is cleared, then setRootTag attaches this binding to root.
        this.mboundView0.setTag((Object)null);
        this.setRootTag(root);
        // Sets mDirtyFlags from -1 to 1 and requests the first rebind.
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate. Clearing the flag makes hasPendingBindings
            // return false.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any variable id by returning true and stores nothing.
        return true;
    }
}
