/*
 * Declares the typed view fields of activity_main and the static methods that create or attach a
 * binding for it. Each inflate overload without a component passes DataBindingUtil's default
 * component to the overload that takes one. That overload calls inflateInternal with
 * R.layout.activity_main, which inflates the layout and returns the concrete binding the mapper
 * picks for it. bind follows the same route for a tree that is already inflated. The fields are
 * set once, in the constructor, from views the subclass found.
 */
package com.belrevio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.belrevio.app.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Base type for the activity_main layout. It holds one final field per view with an id, and the
 * bindings of the two included layouts: more (main_more) and empty (main_empty).
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout banner;

  @NonNull
  public final Button bannerCTA1;

  @NonNull
  public final Button bannerCTA2;

  @NonNull
  public final Button bannerCTA3;

  @NonNull
  public final Button bannerCTA4;

  @NonNull
  public final Button btnNewTickets;

  @NonNull
  public final Button btnUpdate;

  @NonNull
  public final LinearLayout container;

  /**
   * A binding, not a view: the views of the included main_empty layout are reached through its own
   * fields.
   */
  @NonNull
  public final MainEmptyBinding empty;

  @NonNull
  public final TextView floatingCTA;

  @NonNull
  public final LinearLayout floatingLayout;

  @NonNull
  public final ImageView iconRefresh;

  /**
   * Binding of the included main_more layout; as with empty, its views sit behind its own fields.
   */
  @NonNull
  public final MainMoreBinding more;

  @NonNull
  public final BottomNavigationView navigation;

  @NonNull
  public final ProgressBar progressBarList;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final WebView webView;

  /**
   * _localFieldCount counts the included bindings, which the subclass observes as fields 0 and 1.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout banner, Button bannerCTA1, Button bannerCTA2, Button bannerCTA3,
      Button bannerCTA4, Button btnNewTickets, Button btnUpdate, LinearLayout container,
      MainEmptyBinding empty, TextView floatingCTA, LinearLayout floatingLayout,
      ImageView iconRefresh, MainMoreBinding more, BottomNavigationView navigation,
      ProgressBar progressBarList, RecyclerView recyclerView,
      SwipeRefreshLayout swipeRefreshLayout, Toolbar toolbar, WebView webView) {
    // The base constructor sizes its array of local field listeners from _localFieldCount, so the
    // count must cover every local field id the subclass observes.
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.bannerCTA1 = bannerCTA1;
    this.bannerCTA2 = bannerCTA2;
    this.bannerCTA3 = bannerCTA3;
    this.bannerCTA4 = bannerCTA4;
    this.btnNewTickets = btnNewTickets;
    this.btnUpdate = btnUpdate;
    this.container = container;
    this.empty = empty;
    this.floatingCTA = floatingCTA;
    this.floatingLayout = floatingLayout;
    this.iconRefresh = iconRefresh;
    this.more = more;
    this.navigation = navigation;
    this.progressBarList = progressBarList;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
    this.webView = webView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component may be null when none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters and, when attachToRoot is true, becomes the parent of the
    // inflated tree.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false gives a detached tree whose root has no parent layout
    // parameters.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the mapper returns an ActivityMainBinding for the view's activity_main
    // layout tag.
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
