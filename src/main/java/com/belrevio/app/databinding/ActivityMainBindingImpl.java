package com.belrevio.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.belrevio.app.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Binding for activity_main. It declares no variables; it maps views to fields and binds the two
 * included layouts, whose bindings it observes as local fields 0 (empty) and 1 (more).
 */
public class ActivityMainBindingImpl extends ActivityMainBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The includes sit in the content FrameLayout tagged binding_1. Their names must be listed
        // in the order they appear in the layout, because mapBindings matches each included child
        // only against the names after the previous match.
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        sIncludes.setIncludes(1,
            new String[] {"main_empty", "main_more"},
            new int[] {2, 3},
            new int[] {R.layout.main_empty,
                R.layout.main_more});
        sViewsWithIds = new SparseIntArray();
        // Slots 0 to 3 are the root, the content FrameLayout and the two includes. Slots 4 to 19
        // are views found by id.
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.banner, 5);
        sViewsWithIds.put(R.id.bannerCTA1, 6);
        sViewsWithIds.put(R.id.bannerCTA2, 7);
        sViewsWithIds.put(R.id.bannerCTA3, 8);
        sViewsWithIds.put(R.id.bannerCTA4, 9);
        sViewsWithIds.put(R.id.swipeRefreshLayout, 10);
        sViewsWithIds.put(R.id.recyclerView, 11);
        sViewsWithIds.put(R.id.webView, 12);
        sViewsWithIds.put(R.id.progressBarList, 13);
        sViewsWithIds.put(R.id.iconRefresh, 14);
        sViewsWithIds.put(R.id.btnUpdate, 15);
        sViewsWithIds.put(R.id.floatingLayout, 16);
        sViewsWithIds.put(R.id.floatingCTA, 17);
        sViewsWithIds.put(R.id.btnNewTickets, 18);
        sViewsWithIds.put(R.id.navigation, 19);
    }
    // views
    @NonNull
    private final FrameLayout mboundView1;

    public ActivityMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (LinearLayout) bindings[5]
            , (Button) bindings[6]
            , (Button) bindings[7]
            , (Button) bindings[8]
            , (Button) bindings[9]
            , (Button) bindings[18]
            , (Button) bindings[15]
            , (LinearLayout) bindings[0]
            , (MainEmptyBinding) bindings[2]
            , (TextView) bindings[17]
            , (LinearLayout) bindings[16]
            , (ImageView) bindings[14]
            , (MainMoreBinding) bindings[3]
            , (BottomNavigationView) bindings[19]
            , (ProgressBar) bindings[13]
            , (RecyclerView) bindings[11]
            , (SwipeRefreshLayout) bindings[10]
            , (Toolbar) bindings[4]
            , (WebView) bindings[12]
            );
        this.container.setTag(null);
        setContainedBinding(this.empty);
        this.mboundView1 = (FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        setContainedBinding(this.more);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        empty.invalidateAll();
        more.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (empty.hasPendingBindings()) {
            return true;
        }
        if (more.hasPendingBindings()) {
            return true;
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
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        empty.setLifecycleOwner(lifecycleOwner);
        more.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeEmpty((MainEmptyBinding) object, fieldId);
            case 1 :
                return onChangeMore((MainMoreBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEmpty(MainEmptyBinding Empty, int fieldId) {
        if (fieldId == com.belrevio.app.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMore(MainMoreBinding More, int fieldId) {
        if (fieldId == com.belrevio.app.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Nothing of its own is bound; the included bindings run their passes here.
        executeBindingsOn(empty);
        executeBindingsOn(more);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): empty
        flag 1 (0x2L): more
        flag 2 (0x4L): null
    flag mapping end*/
}
