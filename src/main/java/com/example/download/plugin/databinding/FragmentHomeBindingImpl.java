/*
 * Concrete binding for the home screen layout. The public constructor has mapBindings fill a
 * 26-slot array with the root and 25 id-tagged views. The private constructor casts each slot to
 * its view type and passes it to FragmentHomeBinding in that class's alphabetical parameter order.
 * With no variables or observed fields, the binding's only state is a dirty flag that
 * invalidateAll sets and executeBindings clears.
 */
package com.example.download.plugin.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.example.download.plugin.R;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.youth.banner.Banner;

public class FragmentHomeBindingImpl extends FragmentHomeBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slots follow the order of the puts below, starting at 1 with ll_search and ending at 25 with
     * idTabVp.
     */
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout mboundView0;
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_search, 1);
        sViewsWithIds.put(R.id.iv_search, 2);
        sViewsWithIds.put(R.id.edt_search, 3);
        sViewsWithIds.put(R.id.appBarLayout, 4);
        sViewsWithIds.put(R.id.app_bar_collaps, 5);
        sViewsWithIds.put(R.id.banner, 6);
        sViewsWithIds.put(R.id.ll_type, 7);
        sViewsWithIds.put(R.id.tv_game, 8);
        sViewsWithIds.put(R.id.tv_wechat_game, 9);
        sViewsWithIds.put(R.id.tv_mlq, 10);
        sViewsWithIds.put(R.id.cl_transfer, 11);
        sViewsWithIds.put(R.id.tv_zhuan, 12);
        sViewsWithIds.put(R.id.tv_zhuan_more, 13);
        sViewsWithIds.put(R.id.cl_zhuan, 14);
        sViewsWithIds.put(R.id.iv_card, 15);
        sViewsWithIds.put(R.id.iv_icon, 16);
        sViewsWithIds.put(R.id.tv_name, 17);
        sViewsWithIds.put(R.id.tv_size, 18);
        sViewsWithIds.put(R.id.tv_time, 19);
        sViewsWithIds.put(R.id.tv_down, 20);
        sViewsWithIds.put(R.id.view_zhuan, 21);
        sViewsWithIds.put(R.id.ll_recommend, 22);
        sViewsWithIds.put(R.id.rv_recommend, 23);
        sViewsWithIds.put(R.id.tabs, 24);
        sViewsWithIds.put(R.id.idTabVp, 25);
    }

    public FragmentHomeBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 26 is root slot 0 plus the 25 ids put above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }

    private FragmentHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to fit the parent: appBarCollaps is slot 5 and appBarLayout is slot
        // 4, so the first two arguments come in descending order. The last argument, viewZhuan, is
        // slot 21 cast to a plain View.
        super(bindingComponent, root, 0, (CollapsingToolbarLayout)bindings[5], (AppBarLayout)bindings[4], (Banner)bindings[6], (ConstraintLayout)bindings[11], (ConstraintLayout)bindings[14], (AppCompatTextView)bindings[3], (ViewPager)bindings[25], (CardView)bindings[15], (AppCompatImageView)bindings[16], (AppCompatImageView)bindings[2], (LinearLayoutCompat)bindings[22], (LinearLayoutCompat)bindings[1], (LinearLayoutCompat)bindings[7], (RecyclerView)bindings[23], (SlidingTabLayout)bindings[24], (AppCompatTextView)bindings[20], (AppCompatTextView)bindings[8], (AppCompatTextView)bindings[10], (AppCompatTextView)bindings[17], (AppCompatTextView)bindings[18], (AppCompatTextView)bindings[19], (AppCompatTextView)bindings[9], (AppCompatTextView)bindings[12], (AppCompatTextView)bindings[13], (View)bindings[21]);
        // This value is temporary, because invalidateAll below replaces it with 1.
        this.mDirtyFlags = -1L;
        this.mboundView0 = (ConstraintLayout)bindings[0];
        // Slot 0 is the root ConstraintLayout itself. Its tag is cleared before setRootTag
        // attaches this binding to root.
        this.mboundView0.setTag((Object)null);
        this.setRootTag(root);
        // Sets the dirty flag and asks the base class to schedule a rebind.
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There are no expressions, so a rebind only resets the flag to 0.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until the first executeBindings runs.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The lock guards only the flag write, and requestRebind is called outside it.
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so this never asks for a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any variable id and keeps nothing.
        return true;
    }
}
