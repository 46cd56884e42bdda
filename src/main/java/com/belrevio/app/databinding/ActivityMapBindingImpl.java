/*
 * Builds the activity_map binding from its view tree and runs a pass that only clears its dirty
 * state. The public constructor has mapBindings fill nine slots. The private constructor casts
 * them into the base fields, frees the root's tag, records the binding on the root and requests a
 * first pass. mDirtyFlags, guarded by the binding's lock, is set by invalidateAll, tested by
 * hasPendingBindings and zeroed by executeBindings.
 */
package com.belrevio.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belrevio.app.R;
import com.google.android.gms.maps.MapView;

/**
 * Binding for activity_map. It declares no variables and only maps views to fields.
 */
public class ActivityMapBindingImpl extends ActivityMapBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null means the layout has no include tags to resolve.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1–8 come from ids, and the root container takes slot 0, which gives the size 9 in
        // mapBindings.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.mapView, 2);
        sViewsWithIds.put(R.id.txtDuration, 3);
        sViewsWithIds.put(R.id.progressBar, 4);
        sViewsWithIds.put(R.id.btnUpdate, 5);
        sViewsWithIds.put(R.id.debugContainer, 6);
        sViewsWithIds.put(R.id.txtDebug, 7);
        sViewsWithIds.put(R.id.txtDebugCopy, 8);
    }
    /**
     * Every bit stays set until the constructor's invalidateAll replaces it with 0x1, so the
     * binding counts as pending from the start.
     */
    private long mDirtyFlags = -1L;

    public ActivityMapBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityMapBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields, since nothing is observed. Casts follow the base parameters, not slot
        // order: slot 5, the btnUpdate id, goes first and must hold a Button.
        super(bindingComponent, root, 0
            , (Button) bindings[5]
            , (LinearLayout) bindings[0]
            , (LinearLayout) bindings[6]
            , (MapView) bindings[2]
            , (ProgressBar) bindings[4]
            , (Toolbar) bindings[1]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[3]
            );
        this.container.setTag(null);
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
        // No observable objects are registered, so field changes never dirty this binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions, clearing the flags completes the pass.
            mDirtyFlags = 0;
        }
    }
}
