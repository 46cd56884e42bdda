/*
 * Binds the support screen's layout: at construction it finds the ScrollView root and ten views
 * with ids in a single pass and hands them to MainSupportBinding. No variable or observable feeds
 * it, so the dirty flag is its only state. The constructor sets that flag through invalidateAll,
 * and the next executeBindings clears it with nothing to bind.
 */
package com.belrevio.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belrevio.app.R;

/**
 * Binding for main_support. It declares no variables and only maps views to fields.
 */
public class MainSupportBindingImpl extends MainSupportBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1–10 come from ids, and the root ScrollView takes slot 0, which gives the size 11
        // in mapBindings.
        sViewsWithIds.put(R.id.btnPCT, 1);
        sViewsWithIds.put(R.id.txtVersion, 2);
        sViewsWithIds.put(R.id.btnPhone1, 3);
        sViewsWithIds.put(R.id.btnPhone2, 4);
        sViewsWithIds.put(R.id.btnWhere, 5);
        sViewsWithIds.put(R.id.btnContact, 6);
        sViewsWithIds.put(R.id.btnInstagram, 7);
        sViewsWithIds.put(R.id.btnLinkedin, 8);
        sViewsWithIds.put(R.id.btnFB, 9);
        sViewsWithIds.put(R.id.btnTwitter, 10);
    }
    // views
    @NonNull
    private final ScrollView mboundView0;
    /**
     * Starts with all bits set. invalidateAll then sets it to 1, and only executeBindings returns
     * it to 0, which is what hasPendingBindings reports.
     */
    private long mDirtyFlags = -1L;

    public MainSupportBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills an 11-slot array: index 0 is the root
        // and indexes 1 to 10 are the ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private MainSupportBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast reads the slot that sViewsWithIds gave that view's id. For example,
        // bindings[1] is btnPCT, the only ImageButton, and bindings[2] is txtVersion. Changing a
        // slot number above means changing the matching index here.
        super(bindingComponent, root, 0
            , (Button) bindings[6]
            , (Button) bindings[9]
            , (Button) bindings[7]
            , (Button) bindings[8]
            , (ImageButton) bindings[1]
            , (Button) bindings[3]
            , (Button) bindings[4]
            , (Button) bindings[10]
            , (Button) bindings[5]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (ScrollView) bindings[0];
        // The root's tag is cleared before setRootTag stores this binding on the root view, so
        // later lookups from the root find this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // This layout declares no variables, so no id is accepted.
        boolean variableSet = false;
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
