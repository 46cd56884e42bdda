/*
 * Builds the bottom_sheet binding from an inflated tree. mapBindings fills a four-slot array with
 * the root and the three buttons found by id, and the private constructor passes them to the base
 * fields, with the root as the sheet. A single dirty flag is the only state: invalidateAll sets it
 * and asks for a rebind, hasPendingBindings reads it, and executeBindings clears it, since the
 * layout binds no expressions.
 */
package com.belrevio.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belrevio.app.R;

/**
 * Binding for bottom_sheet. It declares no variables and only maps views to fields.
 */
public class BottomSheetBindingImpl extends BottomSheetBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root, the sheet itself, found by its layout tag.
        sViewsWithIds.put(R.id.btnConditions, 1);
        sViewsWithIds.put(R.id.btnLegal, 2);
        sViewsWithIds.put(R.id.btnPrivacy, 3);
    }
    /**
     * All bits are set at first; invalidateAll in the constructor narrows the flag to 0x1L.
     */
    private long mDirtyFlags = -1L;

    public BottomSheetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root at 0 and the ids 1 to 3 from the table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private BottomSheetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[1]
            , (Button) bindings[2]
            , (Button) bindings[3]
            , (LinearLayout) bindings[0]
            );
        // The sheet is the root, so its mapping tag is cleared here; setRootTag then stores this
        // binding on it.
        this.sheet.setTag(null);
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
        // The layout declares no variables, so no id is accepted.
        boolean variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed, so no change is ever reported here.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting the flag is the whole pass, as nothing is bound to the views.
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
        flag mapping end*/
}
