/*
 * Concrete binding for activity_access that finds every view once and tracks whether a rebind is
 * pending. mapBindings fills an array with the root at slot 0 and each view listed in
 * sViewsWithIds at its slot, and the private constructor casts each slot into its field. The
 * layout declares no variables, so setVariable ignores its input, onFieldChange never reports a
 * change, and executeBindings only clears the dirty flag that invalidateAll sets.
 */
package com.belrevio.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belrevio.app.R;

public class ActivityAccessBindingImpl extends ActivityAccessBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The slots 1 to 9 given here must match the indices the private constructor reads, or a
        // view would be cast to the wrong field.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageView, 1);
        sViewsWithIds.put(R.id.constraintLayout, 2);
        sViewsWithIds.put(R.id.btnFB, 3);
        sViewsWithIds.put(R.id.imageView2, 4);
        sViewsWithIds.put(R.id.btnLogin, 5);
        sViewsWithIds.put(R.id.textView, 6);
        sViewsWithIds.put(R.id.btnRegister, 7);
        sViewsWithIds.put(R.id.txtVersion, 8);
        sViewsWithIds.put(R.id.progressBar, 9);
    }

    public ActivityAccessBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 10 covers the root at slot 0 plus the nine views mapped in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityAccessBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[3]
            , (Button) bindings[5]
            , (Button) bindings[7]
            , (ConstraintLayout) bindings[2]
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[1]
            , (ImageView) bindings[4]
            , (ProgressBar) bindings[9]
            , (TextView) bindings[6]
            , (TextView) bindings[8]
            );
        this.containerAccess.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR, so the all-ones starting value shrinks to flag 0
                // alone.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero means invalidateAll ran since the last pass, or no pass has cleared the
            // starting value yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The field count passed to ViewDataBinding is 0, so no field is observed and there is
        // never a change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view receives a value here; clearing the flag is the whole pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
        flag mapping end*/
}
