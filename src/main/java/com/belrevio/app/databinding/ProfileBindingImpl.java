/*
 * Concrete binding for the profile layout: it walks the inflated tree once, collects each view
 * listed in a static id-to-slot table into an array, and passes the array entries to the parent
 * constructor in the order that constructor expects. It keeps no variables or observed fields. As
 * a result, setVariable stores nothing, field changes never trigger work, and executeBindings only
 * clears the dirty flag that invalidateAll sets.
 */
package com.belrevio.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belrevio.app.R;

public class ProfileBindingImpl extends ProfileBinding  {

    /**
     * Passed to mapBindings as null, so no included layouts are resolved.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is left for the root, so ids
        // take slots 1 to 28, and the array size of 29 passed to mapBindings is that count plus
        // one.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.containerInnerProfile, 2);
        sViewsWithIds.put(R.id.constraintLayout, 3);
        sViewsWithIds.put(R.id.btnSave, 4);
        sViewsWithIds.put(R.id.progressBar, 5);
        sViewsWithIds.put(R.id.editTextName, 6);
        sViewsWithIds.put(R.id.editTextEmail, 7);
        sViewsWithIds.put(R.id.editTextLastName, 8);
        sViewsWithIds.put(R.id.editTextPassport, 9);
        sViewsWithIds.put(R.id.editTextBirthday, 10);
        sViewsWithIds.put(R.id.textView8, 11);
        sViewsWithIds.put(R.id.textView7, 12);
        sViewsWithIds.put(R.id.textView2, 13);
        sViewsWithIds.put(R.id.txtEmail, 14);
        sViewsWithIds.put(R.id.textView6, 15);
        sViewsWithIds.put(R.id.textView9, 16);
        sViewsWithIds.put(R.id.editTextPhone, 17);
        sViewsWithIds.put(R.id.spinner, 18);
        sViewsWithIds.put(R.id.txtErrorName, 19);
        sViewsWithIds.put(R.id.txtErrorLastname, 20);
        sViewsWithIds.put(R.id.txtErrorPassport, 21);
        sViewsWithIds.put(R.id.txtErrorBirthday, 22);
        sViewsWithIds.put(R.id.txtErrorPhone, 23);
        sViewsWithIds.put(R.id.txtErrorGender, 24);
        sViewsWithIds.put(R.id.checkBoxMale, 25);
        sViewsWithIds.put(R.id.checkBoxFemale, 26);
        sViewsWithIds.put(R.id.btnChangePassword, 27);
        sViewsWithIds.put(R.id.btnDelete, 28);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns an Object array of 29 in which each slot holds the view whose id
        // maps to that index; for example, R.id.btnSave lands in slot 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private ProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the local field count, matching onFieldChange, which reacts to nothing. Each
        // index must agree with the table above: btnChangePassword is the parent's first view
        // parameter and is read from slot 27, where R.id.btnChangePassword was placed.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[27]
            , (android.widget.Button) bindings[28]
            , (android.widget.Button) bindings[4]
            , (android.widget.CheckBox) bindings[26]
            , (android.widget.CheckBox) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.ScrollView) bindings[2]
            , (android.widget.EditText) bindings[10]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[17]
            , (android.widget.ProgressBar) bindings[5]
            , (android.widget.Spinner) bindings[18]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[16]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[23]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag; setRootTag then registers this binding on root so a later lookup
        // through DataBindingUtil can return it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // By this point mDirtyFlags already holds all ones from its initializer; invalidateAll
        // replaces it with 0x1 and schedules a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Written under the same lock that hasPendingBindings and executeBindings use, so a reader
        // never sees a partly written long.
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
        // Stores nothing and returns true for any id and value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so there is never a
        // change to act on.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the flags; with no expressions to apply, its one effect is that
        // hasPendingBindings returns false afterwards.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
