/*
 * Picks the binding class for a layout, and resolves tag strings and bindable ids, for 25 layouts
 * of this module. A static table maps each R.layout id to a local code from 1 to 25. getDataBinder
 * reads that code, checks the root view's tag against the expected "layout/<name>_0" string and
 * builds the matching binding. getLayoutId runs the other way, from a tag string to an R.layout
 * id, using a separate table whose keys must equal the tag literals in the switch.
 * convertBrIdToString turns BR ids 0 to 2 into names.
 */
package com.belrevio.app;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belrevio.app.databinding.ActivityAccessBindingImpl;
import com.belrevio.app.databinding.ActivityAlertBindingImpl;
import com.belrevio.app.databinding.ActivityDateBindingImpl;
import com.belrevio.app.databinding.ActivityDetailBindingImpl;
import com.belrevio.app.databinding.ActivityForgetBindingImpl;
import com.belrevio.app.databinding.ActivityLoginBindingImpl;
import com.belrevio.app.databinding.ActivityMainBindingImpl;
import com.belrevio.app.databinding.ActivityMapBindingImpl;
import com.belrevio.app.databinding.ActivityNotificationDetailBindingImpl;
import com.belrevio.app.databinding.ActivityQrreaderBindingImpl;
import com.belrevio.app.databinding.ActivityRateBindingImpl;
import com.belrevio.app.databinding.ActivityRegisterBindingImpl;
import com.belrevio.app.databinding.ActivityRegisterProfileBindingImpl;
import com.belrevio.app.databinding.ActivityTimeBindingImpl;
import com.belrevio.app.databinding.ActivityTravelPassBindingImpl;
import com.belrevio.app.databinding.ActivityWebBindingImpl;
import com.belrevio.app.databinding.BottomSheetBindingImpl;
import com.belrevio.app.databinding.ListSeasonticketBindingImpl;
import com.belrevio.app.databinding.ListTicketBindingImpl;
import com.belrevio.app.databinding.ListTicketUpdateBindingImpl;
import com.belrevio.app.databinding.ListTimeBindingImpl;
import com.belrevio.app.databinding.MainEmptyBindingImpl;
import com.belrevio.app.databinding.MainMoreBindingImpl;
import com.belrevio.app.databinding.MainSupportBindingImpl;
import com.belrevio.app.databinding.ProfileBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes run from 1 to 25 with none at 0, because SparseIntArray.get returns 0 for an
   * absent key and both getDataBinder overloads treat any code not above 0 as a layout this mapper
   * does not handle.
   */
  private static final int LAYOUT_ACTIVITYACCESS = 1;

  private static final int LAYOUT_ACTIVITYALERT = 2;

  private static final int LAYOUT_ACTIVITYDATE = 3;

  private static final int LAYOUT_ACTIVITYDETAIL = 4;

  private static final int LAYOUT_ACTIVITYFORGET = 5;

  private static final int LAYOUT_ACTIVITYLOGIN = 6;

  private static final int LAYOUT_ACTIVITYMAIN = 7;

  private static final int LAYOUT_ACTIVITYMAP = 8;

  private static final int LAYOUT_ACTIVITYNOTIFICATIONDETAIL = 9;

  private static final int LAYOUT_ACTIVITYQRREADER = 10;

  private static final int LAYOUT_ACTIVITYRATE = 11;

  private static final int LAYOUT_ACTIVITYREGISTER = 12;

  private static final int LAYOUT_ACTIVITYREGISTERPROFILE = 13;

  private static final int LAYOUT_ACTIVITYTIME = 14;

  private static final int LAYOUT_ACTIVITYTRAVELPASS = 15;

  private static final int LAYOUT_ACTIVITYWEB = 16;

  private static final int LAYOUT_BOTTOMSHEET = 17;

  private static final int LAYOUT_LISTSEASONTICKET = 18;

  private static final int LAYOUT_LISTTICKET = 19;

  private static final int LAYOUT_LISTTICKETUPDATE = 20;

  private static final int LAYOUT_LISTTIME = 21;

  private static final int LAYOUT_MAINEMPTY = 22;

  private static final int LAYOUT_MAINMORE = 23;

  private static final int LAYOUT_MAINSUPPORT = 24;

  private static final int LAYOUT_PROFILE = 25;

  /**
   * Keyed by R.layout id and valued by the local code, sized for its 25 entries. A new layout
   * needs a code constant, a put in the block below, a case in the switch and a tag entry in
   * InnerLayoutIdLookup, or lookups will skip it or reject it.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(25);

  static {
    // Filled once when the class is initialised, so the table is complete before any getDataBinder
    // call reads it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_access, LAYOUT_ACTIVITYACCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_alert, LAYOUT_ACTIVITYALERT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_date, LAYOUT_ACTIVITYDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_detail, LAYOUT_ACTIVITYDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_forget, LAYOUT_ACTIVITYFORGET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_map, LAYOUT_ACTIVITYMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_notification_detail, LAYOUT_ACTIVITYNOTIFICATIONDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_qrreader, LAYOUT_ACTIVITYQRREADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_rate, LAYOUT_ACTIVITYRATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_register, LAYOUT_ACTIVITYREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_register_profile, LAYOUT_ACTIVITYREGISTERPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_time, LAYOUT_ACTIVITYTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_travel_pass, LAYOUT_ACTIVITYTRAVELPASS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web, LAYOUT_ACTIVITYWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet, LAYOUT_BOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_seasonticket, LAYOUT_LISTSEASONTICKET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_ticket, LAYOUT_LISTTICKET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_ticket_update, LAYOUT_LISTTICKETUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_time, LAYOUT_LISTTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_empty, LAYOUT_MAINEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_more, LAYOUT_MAINMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_support, LAYOUT_MAINSUPPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.profile, LAYOUT_PROFILE);
  }

  /**
   * Resolves a single root view in three steps: the layout id goes through the table to a local
   * code, the switch picks the case, and the view's tag must match that layout's tag string. For
   * example, R.layout.activity_login gives code 6, and a tag of "layout/activity_login_0" yields a
   * new ActivityLoginBindingImpl built from the component and view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // An id absent from the table gives 0, so the view and its tag are never touched and the
    // method falls through to return null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // Every layout in the table needs a tag; a null tag fails here before the switch, with a
      // RuntimeException rather than the per-layout IllegalArgumentException.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares with equals on a String literal, so a tag that is not a String, or one
      // with a suffix other than _0, fails the check and the case throws IllegalArgumentException
      // naming the layout and the tag received.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYACCESS: {
          // The _0 suffix is the only accepted form: "layout/activity_access_1", or a tag naming
          // another layout, reaches the throw below.
          if ("layout/activity_access_0".equals(tag)) {
            return new ActivityAccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_access is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYALERT: {
          if ("layout/activity_alert_0".equals(tag)) {
            return new ActivityAlertBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_alert is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDATE: {
          if ("layout/activity_date_0".equals(tag)) {
            return new ActivityDateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_date is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDETAIL: {
          if ("layout/activity_detail_0".equals(tag)) {
            return new ActivityDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFORGET: {
          if ("layout/activity_forget_0".equals(tag)) {
            return new ActivityForgetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_forget is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAP: {
          if ("layout/activity_map_0".equals(tag)) {
            return new ActivityMapBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_map is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNOTIFICATIONDETAIL: {
          if ("layout/activity_notification_detail_0".equals(tag)) {
            return new ActivityNotificationDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_notification_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYQRREADER: {
          if ("layout/activity_qrreader_0".equals(tag)) {
            return new ActivityQrreaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_qrreader is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRATE: {
          if ("layout/activity_rate_0".equals(tag)) {
            return new ActivityRateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_rate is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREGISTER: {
          if ("layout/activity_register_0".equals(tag)) {
            return new ActivityRegisterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREGISTERPROFILE: {
          if ("layout/activity_register_profile_0".equals(tag)) {
            return new ActivityRegisterProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_register_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTIME: {
          if ("layout/activity_time_0".equals(tag)) {
            return new ActivityTimeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_time is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTRAVELPASS: {
          if ("layout/activity_travel_pass_0".equals(tag)) {
            return new ActivityTravelPassBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_travel_pass is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEB: {
          if ("layout/activity_web_0".equals(tag)) {
            return new ActivityWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEET: {
          if ("layout/bottom_sheet_0".equals(tag)) {
            return new BottomSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTSEASONTICKET: {
          if ("layout/list_seasonticket_0".equals(tag)) {
            return new ListSeasonticketBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_seasonticket is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTTICKET: {
          if ("layout/list_ticket_0".equals(tag)) {
            return new ListTicketBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_ticket is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTTICKETUPDATE: {
          if ("layout/list_ticket_update_0".equals(tag)) {
            return new ListTicketUpdateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_ticket_update is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTTIME: {
          if ("layout/list_time_0".equals(tag)) {
            return new ListTimeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_time is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINEMPTY: {
          if ("layout/main_empty_0".equals(tag)) {
            return new MainEmptyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_empty is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINMORE: {
          if ("layout/main_more_0".equals(tag)) {
            return new MainMoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_more is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINSUPPORT: {
          if ("layout/main_support_0".equals(tag)) {
            return new MainSupportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_support is invalid. Received: " + tag);
        }
        // This is the last of the 25 cases. The switch has no default, but the table only holds
        // codes 1 to 25, so each positive code lands in a case that either returns or throws.
        case  LAYOUT_PROFILE: {
          if ("layout/profile_0".equals(tag)) {
            return new ProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for profile is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in the table, meaning this mapper has no binding for
    // it.
    return null;
  }

  /**
   * Multi-root overload: a null or empty array returns null at once. For a known layout it still
   * demands a non-null tag, but no case builds a binding, so every path that does not throw
   * returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root view's tag is checked; the other views in the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Maps a tag string back to its R.layout id through InnerLayoutIdLookup. Null and unknown tags
   * both give 0; for example "layout/profile_0" gives R.layout.profile, while "layout/profile_1"
   * gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check keeps an unknown tag from unboxing a null Integer, which would throw
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks the BR id up in InnerBrLookup. SparseArray.get returns null for an absent key, so any id
   * other than 0, 1 or 2 yields null: 3 gives null and 2 gives "trip".
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new list holding one mapper, the data binding library's base adapters
   * DataBinderMapperImpl, with the list sized 1 to match.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Held in a nested class so its table is built on first use by convertBrIdToString, since Java
   * initialises a nested class only when it is first accessed.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      // These ids and names must stay in step with the constants in BR, where _all is 0, ticket is
      // 1 and trip is 2.
      sKeys.put(0, "_all");
      sKeys.put(1, "ticket");
      sKeys.put(2, "trip");
    }
  }

  /**
   * Inverse of the tag checks in getDataBinder, also initialised lazily on the first getLayoutId
   * call. Each key must be spelled exactly as the matching case literal, or a tag that
   * getDataBinder accepts would map to layout 0 here.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(25);

    static {
      // Values are the same R.layout ids used as keys in INTERNAL_LAYOUT_ID_LOOKUP, so a tag
      // mapped to an id here leads back to the case that checks that same tag.
      sKeys.put("layout/activity_access_0", com.belrevio.app.R.layout.activity_access);
      sKeys.put("layout/activity_alert_0", com.belrevio.app.R.layout.activity_alert);
      sKeys.put("layout/activity_date_0", com.belrevio.app.R.layout.activity_date);
      sKeys.put("layout/activity_detail_0", com.belrevio.app.R.layout.activity_detail);
      sKeys.put("layout/activity_forget_0", com.belrevio.app.R.layout.activity_forget);
      sKeys.put("layout/activity_login_0", com.belrevio.app.R.layout.activity_login);
      sKeys.put("layout/activity_main_0", com.belrevio.app.R.layout.activity_main);
      sKeys.put("layout/activity_map_0", com.belrevio.app.R.layout.activity_map);
      sKeys.put("layout/activity_notification_detail_0", com.belrevio.app.R.layout.activity_notification_detail);
      sKeys.put("layout/activity_qrreader_0", com.belrevio.app.R.layout.activity_qrreader);
      sKeys.put("layout/activity_rate_0", com.belrevio.app.R.layout.activity_rate);
      sKeys.put("layout/activity_register_0", com.belrevio.app.R.layout.activity_register);
      sKeys.put("layout/activity_register_profile_0", com.belrevio.app.R.layout.activity_register_profile);
      sKeys.put("layout/activity_time_0", com.belrevio.app.R.layout.activity_time);
      sKeys.put("layout/activity_travel_pass_0", com.belrevio.app.R.layout.activity_travel_pass);
      sKeys.put("layout/activity_web_0", com.belrevio.app.R.layout.activity_web);
      sKeys.put("layout/bottom_sheet_0", com.belrevio.app.R.layout.bottom_sheet);
      sKeys.put("layout/list_seasonticket_0", com.belrevio.app.R.layout.list_seasonticket);
      sKeys.put("layout/list_ticket_0", com.belrevio.app.R.layout.list_ticket);
      sKeys.put("layout/list_ticket_update_0", com.belrevio.app.R.layout.list_ticket_update);
      sKeys.put("layout/list_time_0", com.belrevio.app.R.layout.list_time);
      sKeys.put("layout/main_empty_0", com.belrevio.app.R.layout.main_empty);
      sKeys.put("layout/main_more_0", com.belrevio.app.R.layout.main_more);
      sKeys.put("layout/main_support_0", com.belrevio.app.R.layout.main_support);
      sKeys.put("layout/profile_0", com.belrevio.app.R.layout.profile);
    }
  }
}
