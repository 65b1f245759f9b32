/*
 * Concrete data binding for the cloud screen layout. The public constructor has mapBindings
 * collect the root and sixteen id-tagged views into a 17-slot array. The private constructor then
 * passes those views to the parent class and marks the binding dirty. With no variables or
 * observed fields, a rebind only clears mDirtyFlags.
 */
package com.example.download.plugin.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.download.plugin.R;

public class FragmentCloudBindingImpl extends FragmentCloudBinding {
    /**
     * There are no included layouts, so mapBindings receives null for this.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so the ids
     * start at 1.
     */
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout mboundView0;
    /**
     * Nonzero means a rebind is pending. The three methods below read and write it inside
     * synchronized(this).
     */
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_cloud, 1);
        sViewsWithIds.put(R.id.cl_empty_vip, 2);
        sViewsWithIds.put(R.id.tv1, 3);
        sViewsWithIds.put(R.id.iv_gif, 4);
        sViewsWithIds.put(R.id.rv_hot, 5);
        sViewsWithIds.put(R.id.recycler, 6);
        sViewsWithIds.put(R.id.cl_null, 7);
        sViewsWithIds.put(R.id.img_null, 8);
        sViewsWithIds.put(R.id.ll_recommend, 9);
        sViewsWithIds.put(R.id.rv_recommend, 10);
        sViewsWithIds.put(R.id.iv_banner, 11);
        sViewsWithIds.put(R.id.tv_his, 12);
        sViewsWithIds.put(R.id.line_his, 13);
        sViewsWithIds.put(R.id.rv_his, 14);
        sViewsWithIds.put(R.id.cl_his_null, 15);
        sViewsWithIds.put(R.id.img_his_null, 16);
    }

    public FragmentCloudBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 17 is the array size: root slot 0 plus the sixteen ids put above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private FragmentCloudBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order: the first view is slot 2
        // (cl_empty_vip) and the last is slot 12 (tv_his).
        super(bindingComponent, root, 0, (ConstraintLayout)bindings[2], (ConstraintLayout)bindings[15], (ConstraintLayout)bindings[7], (AppCompatImageView)bindings[16], (AppCompatImageView)bindings[8], (AppCompatImageView)bindings[11], (AppCompatImageView)bindings[4], (LinearLayoutCompat)bindings[13], (LinearLayoutCompat)bindings[9], (RecyclerView)bindings[6], (RecyclerView)bindings[14], (RecyclerView)bindings[5], (RecyclerView)bindings[10], (AppCompatTextView)bindings[3], (AppCompatTextView)bindings[1], (AppCompatTextView)bindings[12]);
        // invalidateAll overwrites this with 1 at the end of this constructor.
        this.mDirtyFlags = -1L;
        this.mboundView0 = (ConstraintLayout)bindings[0];
        // Slot 0 is the root ConstraintLayout. Its tag is cleared, then setRootTag attaches this
        // binding to root.
        this.mboundView0.setTag((Object)null);
        this.setRootTag(root);
        // Marks the binding dirty and requests the first rebind.
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There is nothing to evaluate, so running the bindings only clears the pending flag,
            // after which hasPendingBindings returns false.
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
        // No observed fields exist, so a change never triggers a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id and does not store the value.
        return true;
    }
}
