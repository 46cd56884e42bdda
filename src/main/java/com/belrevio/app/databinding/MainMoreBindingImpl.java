/*
 * Concrete binding for main_more. The constructor gathers the seven views through mapBindings,
 * passes them to the base constructor, clears the root's tag and calls invalidateAll to request a
 * rebind. The layout has no variables, so executeBindings only clears mDirtyFlags, and the views
 * are never changed by a binding pass.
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
 * Binding for main_more. It declares no variables and only maps views to fields.
 */
public class MainMoreBindingImpl extends MainMoreBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1–6 come from ids, and the root containerInnerMore takes slot 0, which gives the
        // size 7 in mapBindings.
        sViewsWithIds.put(R.id.btnMoreProfile, 1);
        sViewsWithIds.put(R.id.btnMoreSchedule, 2);
        sViewsWithIds.put(R.id.btnMoreCompany, 3);
        sViewsWithIds.put(R.id.btnMoreBudget, 4);
        sViewsWithIds.put(R.id.btnMoreContact, 5);
        sViewsWithIds.put(R.id.btnMoreFaq, 6);
    }
    /**
     * All bits start set. The constructor's invalidateAll narrows this to 0x1, and executeBindings
     * resets it to 0.
     */
    private long mDirtyFlags = -1L;

    public MainMoreBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private MainMoreBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are unpacked in the base constructor's alphabetical order, not in slot order:
        // budget is slot 4, company 3, contact 5, faq 6, profile 1 and schedule 2. If the id table
        // or this list changes without the other, buttons land in the wrong fields.
        super(bindingComponent, root, 0
            , (Button) bindings[4]
            , (Button) bindings[3]
            , (Button) bindings[5]
            , (Button) bindings[6]
            , (Button) bindings[1]
            , (Button) bindings[2]
            , (LinearLayout) bindings[0]
            );
        // Clears the marker tag that mapBindings used to find the root, then setRootTag records
        // this binding on root.
        this.containerInnerMore.setTag(null);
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
