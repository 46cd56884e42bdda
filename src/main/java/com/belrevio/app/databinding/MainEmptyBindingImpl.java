/*
 * Concrete binding for main_empty. The constructor collects the two views through mapBindings,
 * clears the root's tag, records itself on the root and calls invalidateAll to request a rebind.
 * The layout has no variables or expressions, so executeBindings only clears mDirtyFlags.
 * hasPendingBindings therefore reports true only between an invalidation and the next pass.
 */
package com.belrevio.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belrevio.app.R;

/**
 * Binding for main_empty. It declares no variables and only maps views to fields.
 */
public class MainEmptyBindingImpl extends MainEmptyBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The root containerInnerEmpty takes slot 0 through its layout tag, which gives the size
        // 2 in mapBindings.
        sViewsWithIds.put(R.id.textView5, 1);
    }
    /**
     * All bits start set. invalidateAll in the constructor narrows this to 0x1, and
     * executeBindings resets it to 0, which is the value hasPendingBindings tests.
     */
    private long mDirtyFlags = -1L;

    public MainEmptyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    /**
     * bindings[0] is the root LinearLayout and bindings[1] is the TextView, in the order the base
     * constructor expects.
     */
    private MainEmptyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (TextView) bindings[1]
            );
        // Clears the marker tag that mapBindings used to find the root, then setRootTag records
        // this binding on root.
        this.containerInnerEmpty.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One flag is enough, because the only work to request is a full pass.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view depends on data, so the pass only marks the pending work as done.
            mDirtyFlags = 0;
        }
    }
}
