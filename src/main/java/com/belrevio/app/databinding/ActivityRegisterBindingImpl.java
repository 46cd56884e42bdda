/*
 * Builds the activity_register binding from its view tree and ties it to the child binding of the
 * included bottom_sheet layout. The public constructor has mapBindings fill fourteen slots, one of
 * them the child binding created for the include. The private constructor casts the slots into the
 * base fields, attaches the child, records the binding on the root and requests a first pass.
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each act on this
 * binding and then on bottomSheet, so the two invalidate, report pending work and rebind together.
 */
package com.belrevio.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.belrevio.app.BR;
import com.belrevio.app.R;

/**
 * Binding for activity_register. It declares no variables; it maps views to fields and holds the
 * binding of the included bottom_sheet layout.
 */
public class ActivityRegisterBindingImpl extends ActivityRegisterBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The include bottom_sheet is a direct child of the root (slot 0) and takes slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        // 0 is the slot whose children are searched for includes. The three arrays pair the
        // include's name with its slot and its layout, so they must stay equal in length and
        // order.
        sIncludes.setIncludes(0,
            new String[] {"bottom_sheet"},
            new int[] {1},
            new int[] {R.layout.bottom_sheet});
        sViewsWithIds = new SparseIntArray();
        // Id slots start at 2 because slot 0 is the root and slot 1 the include.
        sViewsWithIds.put(R.id.editTextEmail, 2);
        sViewsWithIds.put(R.id.txtErrorEmail, 3);
        sViewsWithIds.put(R.id.editTextPassword, 4);
        sViewsWithIds.put(R.id.imgBtnToggle, 5);
        sViewsWithIds.put(R.id.txtErrorPassword, 6);
        sViewsWithIds.put(R.id.checkBox, 7);
        sViewsWithIds.put(R.id.txtTerms, 8);
        sViewsWithIds.put(R.id.btnRegister, 9);
        sViewsWithIds.put(R.id.progressBar, 10);
        sViewsWithIds.put(R.id.btnFB, 11);
        sViewsWithIds.put(R.id.progressBarFB, 12);
        sViewsWithIds.put(R.id.btnLogin, 13);
    }

    public ActivityRegisterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the root, the include and the twelve id slots 2 to 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityRegisterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 holds the child binding that mapBindings created for the include, not a view,
        // hence the BottomSheetBinding cast.
        super(bindingComponent, root, 1
            , (BottomSheetBinding) bindings[1]
            , (Button) bindings[11]
            , (Button) bindings[13]
            , (Button) bindings[9]
            , (CheckBox) bindings[7]
            , (CoordinatorLayout) bindings[0]
            , (EditText) bindings[2]
            , (EditText) bindings[4]
            , (ImageButton) bindings[5]
            , (ProgressBar) bindings[10]
            , (ProgressBar) bindings[12]
            , (TextView) bindings[3]
            , (TextView) bindings[6]
            , (TextView) bindings[8]
            );
        // Makes the sheet route its rebind requests through this binding. It comes before
        // invalidateAll, which invalidates the sheet, so that request already goes through here.
        setContainedBinding(this.bottomSheet);
        this.containerRegister.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the invalidate-all flag; 0x1 is kept for changes reported by the
                // sheet.
                mDirtyFlags = 0x2L;
        }
        // Invalidating the child as well makes the next pass rebind the sheet's expressions too.
        bottomSheet.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (bottomSheet.hasPendingBindings()) {
            return true;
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
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Handing the same owner to the sheet keeps its lifecycle-aware observation in step with
        // this binding's.
        bottomSheet.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBottomSheet((BottomSheetBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBottomSheet(BottomSheetBinding BottomSheet, int fieldId) {
        // Only a whole-object change, BR._all, sets bit 0x1 and is reported as handled; any other
        // field id returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and resetting inside one lock means an invalidation that arrives during the
            // pass sets new bits and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Nothing of its own to bind; the included sheet runs its own pass.
        executeBindingsOn(bottomSheet);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bottomSheet
        flag 1 (0x2L): null
        flag mapping end*/
}
