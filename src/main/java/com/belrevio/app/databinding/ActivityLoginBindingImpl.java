/*
 * Maps the activity_login view tree into typed fields and runs a binding pass that has nothing of
 * its own to set. The public constructor has mapBindings fill a 15-slot array, placing views by
 * the ids in sViewsWithIds. The private constructor then casts each slot to the type its
 * base-class parameter expects, clears the root tag, records the binding on the root and schedules
 * a first pass. mDirtyFlags is the only mutable state: invalidateAll sets it, hasPendingBindings
 * reads it and executeBindings clears it, each under the binding's own lock.
 */
package com.belrevio.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belrevio.app.R;

/**
 * Binding for activity_login. It declares no variables and only maps views to fields.
 */
public class ActivityLoginBindingImpl extends ActivityLoginBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Keys are view ids and values are slots in the bindings array, so each value must stay below
     * the 15 passed to mapBindings.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root ScrollView (containerLogin), found by its layout tag.
        sViewsWithIds.put(R.id.constraintLayout, 1);
        sViewsWithIds.put(R.id.imageView, 2);
        sViewsWithIds.put(R.id.textView, 3);
        sViewsWithIds.put(R.id.textView2, 4);
        sViewsWithIds.put(R.id.editTextEmail, 5);
        sViewsWithIds.put(R.id.txtErrorEmail, 6);
        sViewsWithIds.put(R.id.textView3, 7);
        sViewsWithIds.put(R.id.editTextPassword, 8);
        sViewsWithIds.put(R.id.imgBtnToggle, 9);
        sViewsWithIds.put(R.id.txtErrorPassword, 10);
        sViewsWithIds.put(R.id.btnForget, 11);
        sViewsWithIds.put(R.id.btnLogin, 12);
        sViewsWithIds.put(R.id.progressBar, 13);
        sViewsWithIds.put(R.id.btnRegister, 14);
    }
    /**
     * All bits set makes hasPendingBindings true from field initialisation until the first pass;
     * the constructor's invalidateAll then narrows it to 0x1.
     */
    private long mDirtyFlags = -1L;

    public ActivityLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the root at slot 0 plus the fourteen id slots 1 to 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count, since nothing observable is bound. Each cast must match
        // the view type in the layout or construction fails with ClassCastException; for example
        // slot 11, the btnForget id, must hold a Button.
        super(bindingComponent, root, 0
            , (Button) bindings[11]
            , (Button) bindings[12]
            , (Button) bindings[14]
            , (ConstraintLayout) bindings[1]
            , (ScrollView) bindings[0]
            , (EditText) bindings[5]
            , (EditText) bindings[8]
            , (ImageView) bindings[2]
            , (ImageButton) bindings[9]
            , (ProgressBar) bindings[13]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[7]
            , (TextView) bindings[6]
            , (TextView) bindings[10]
            );
        this.containerLogin.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules the pass instead of running it here, so several invalidations
        // before the next frame cost one pass.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass; hasPendingBindings then stays false until the
            // next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
        flag mapping end*/
}
