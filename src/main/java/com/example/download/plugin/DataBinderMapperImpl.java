/*
 * Turns a layout resource id plus an inflated root view into the matching binding object, and
 * turns a root view's tag string back into a layout resource id. getDataBinder maps the R.layout
 * id to a compact code from 1 to 35 through INTERNAL_LAYOUT_ID_LOOKUP. It then checks that the
 * root view's tag is the expected "layout/<name>_0" string and constructs the matching BindingImpl
 * class. getLayoutId runs the opposite direction through InnerLayoutIdLookup, collectDependencies
 * adds the base adapters mapper, and convertBrIdToString reads a one-entry table. All lookup
 * tables are filled in static initializers and must be kept in step with one another and with the
 * switch.
 */
package com.example.download.plugin;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.download.plugin.databinding.ActivityAboutBindingImpl;
import com.example.download.plugin.databinding.ActivityCustomerBindingImpl;
import com.example.download.plugin.databinding.ActivityDeviceBindingImpl;
import com.example.download.plugin.databinding.ActivityHotGameBindingImpl;
import com.example.download.plugin.databinding.ActivityLinkDetailBindingImpl;
import com.example.download.plugin.databinding.ActivityLoginBindingImpl;
import com.example.download.plugin.databinding.ActivityMainBindingImpl;
import com.example.download.plugin.databinding.ActivitySearchBindingImpl;
import com.example.download.plugin.databinding.ActivityShowVideoBindingImpl;
import com.example.download.plugin.databinding.ActivitySplashBindingImpl;
import com.example.download.plugin.databinding.ActivityVipBindingImpl;
import com.example.download.plugin.databinding.ActivityWebviewBindingImpl;
import com.example.download.plugin.databinding.FragmentCloudBindingImpl;
import com.example.download.plugin.databinding.FragmentGameBindingImpl;
import com.example.download.plugin.databinding.FragmentHomeBindingImpl;
import com.example.download.plugin.databinding.FragmentMineBindingImpl;
import com.example.download.plugin.databinding.ItemBannerBindingImpl;
import com.example.download.plugin.databinding.ItemDownloadTaskBindingImpl;
import com.example.download.plugin.databinding.ItemGameBindingImpl;
import com.example.download.plugin.databinding.ItemGameGridBindingImpl;
import com.example.download.plugin.databinding.ItemGameHotBindingImpl;
import com.example.download.plugin.databinding.ItemGameSwBindingImpl;
import com.example.download.plugin.databinding.ItemRankBindingImpl;
import com.example.download.plugin.databinding.ItemSearchHtmlBindingImpl;
import com.example.download.plugin.databinding.ItemVipBindingImpl;
import com.example.download.plugin.databinding.PopBuySvipBindingImpl;
import com.example.download.plugin.databinding.PopDownBindingImpl;
import com.example.download.plugin.databinding.PopGetOrderBindingImpl;
import com.example.download.plugin.databinding.PopOpenPcBindingImpl;
import com.example.download.plugin.databinding.PopRefundBindingImpl;
import com.example.download.plugin.databinding.PopSpeedVipBindingImpl;
import com.example.download.plugin.databinding.PopSubmitSuccessBindingImpl;
import com.example.download.plugin.databinding.PopVipDownBindingImpl;
import com.example.download.plugin.databinding.PopWelcomeBindingImpl;
import com.example.download.plugin.databinding.PopWifiBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Subclass of the androidx DataBinderMapper. Every override answers only for the layouts
 * registered in this class and signals any other layout with null or 0, so another mapper can
 * handle it.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Compact layout codes, one per layout, numbered densely from 1. Zero is never used as a code,
   * because SparseIntArray.get returns 0 for a missing key and getDataBinder relies on that to
   * recognise layouts this class does not know. Each code must be unique and must have exactly one
   * case in the getDataBinder switch.
   */
  private static final int LAYOUT_ACTIVITYABOUT = 1;

  private static final int LAYOUT_ACTIVITYCUSTOMER = 2;

  private static final int LAYOUT_ACTIVITYDEVICE = 3;

  private static final int LAYOUT_ACTIVITYHOTGAME = 4;

  private static final int LAYOUT_ACTIVITYLINKDETAIL = 5;

  private static final int LAYOUT_ACTIVITYLOGIN = 6;

  private static final int LAYOUT_ACTIVITYMAIN = 7;

  private static final int LAYOUT_ACTIVITYSEARCH = 8;

  private static final int LAYOUT_ACTIVITYSHOWVIDEO = 9;

  private static final int LAYOUT_ACTIVITYSPLASH = 10;

  private static final int LAYOUT_ACTIVITYVIP = 11;

  private static final int LAYOUT_ACTIVITYWEBVIEW = 12;

  private static final int LAYOUT_FRAGMENTCLOUD = 13;

  private static final int LAYOUT_FRAGMENTGAME = 14;

  private static final int LAYOUT_FRAGMENTHOME = 15;

  private static final int LAYOUT_FRAGMENTMINE = 16;

  private static final int LAYOUT_ITEMBANNER = 17;

  private static final int LAYOUT_ITEMDOWNLOADTASK = 18;

  private static final int LAYOUT_ITEMGAME = 19;

  private static final int LAYOUT_ITEMGAMEGRID = 20;

  private static final int LAYOUT_ITEMGAMEHOT = 21;

  private static final int LAYOUT_ITEMGAMESW = 22;

  private static final int LAYOUT_ITEMRANK = 23;

  private static final int LAYOUT_ITEMSEARCHHTML = 24;

  private static final int LAYOUT_ITEMVIP = 25;

  private static final int LAYOUT_POPBUYSVIP = 26;

  private static final int LAYOUT_POPDOWN = 27;

  private static final int LAYOUT_POPGETORDER = 28;

  private static final int LAYOUT_POPOPENPC = 29;

  private static final int LAYOUT_POPREFUND = 30;

  private static final int LAYOUT_POPSPEEDVIP = 31;

  private static final int LAYOUT_POPSUBMITSUCCESS = 32;

  private static final int LAYOUT_POPVIPDOWN = 33;

  private static final int LAYOUT_POPWELCOME = 34;

  /**
   * Highest code, 35, equals the number of layouts and the capacity hint given to both lookup
   * tables below.
   */
  private static final int LAYOUT_POPWIFI = 35;

  /**
   * Keyed by the R.layout resource id and holding the compact code. The initial capacity of 35
   * matches the number of puts below, so filling the table needs no growth.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(35);

  static {
    // Runs once when the class loads, before any getDataBinder call can read the table. Adding a
    // layout needs four matching edits: a new constant, a put here, a case in the switch, and an
    // entry in InnerLayoutIdLookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.download.plugin.R.layout.activity_about, LAYOUT_ACTIVITYABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.download.plugin.R.layout.activity_customer, LAYOUT_ACTIVITYCUSTOMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.download.plugin.R.layout.activity_device, LAYOUT_ACTIVITYDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.download.plugin.R.layout.activity_hot_game, LAYOUT_ACTIVITYHOTGAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.download.plugin.R.layout.activity_link_detail, LAYOUT_ACTIVITYLINKDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.download.plugin.R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.download.plugin.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.download.plugin.R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.download.plugin.R.layout.activity_show_video, LAYOUT_ACTIVITYSHOWVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.download.plugin.R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.download.plugin.R.layout.activity_vip, LAYOUT_ACTIVITYVIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.download.plugin.R.layout.activity_webview, LAYOUT_ACTIVITYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.download.plugin.R.layout.fragment_cloud, LAYOUT_FRAGMENTCLOUD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.download.plugin.R.layout.fragment_game, LAYOUT_FRAGMENTGAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.download.plugin.R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.download.plugin.R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.download.plugin.R.layout.item_banner, LAYOUT_ITEMBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.download.plugin.R.layout.item_download_task, LAYOUT_ITEMDOWNLOADTASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.download.plugin.R.layout.item_game, LAYOUT_ITEMGAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.download.plugin.R.layout.item_game_grid, LAYOUT_ITEMGAMEGRID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.download.plugin.R.layout.item_game_hot, LAYOUT_ITEMGAMEHOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.download.plugin.R.layout.item_game_sw, LAYOUT_ITEMGAMESW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.download.plugin.R.layout.item_rank, LAYOUT_ITEMRANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.download.plugin.R.layout.item_search_html, LAYOUT_ITEMSEARCHHTML);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.download.plugin.R.layout.item_vip, LAYOUT_ITEMVIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.download.plugin.R.layout.pop_buy_svip, LAYOUT_POPBUYSVIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.download.plugin.R.layout.pop_down, LAYOUT_POPDOWN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.download.plugin.R.layout.pop_get_order, LAYOUT_POPGETORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.download.plugin.R.layout.pop_open_pc, LAYOUT_POPOPENPC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.download.plugin.R.layout.pop_refund, LAYOUT_POPREFUND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.download.plugin.R.layout.pop_speed_vip, LAYOUT_POPSPEEDVIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.download.plugin.R.layout.pop_submit_success, LAYOUT_POPSUBMITSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.download.plugin.R.layout.pop_vip_down, LAYOUT_POPVIPDOWN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.download.plugin.R.layout.pop_welcome, LAYOUT_POPWELCOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.download.plugin.R.layout.pop_wifi, LAYOUT_POPWIFI);
  }

  /**
   * Two-step dispatch: the resource id selects a case, and the root view's tag must then match
   * that layout's expected string. For example, R.layout.item_game looks up to 19, so the tag must
   * equal "layout/item_game_0", and an ItemGameBindingImpl is built around the view. An unknown id
   * returns null without touching the view at all.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Unregistered ids come back as 0, which the following test treats as "not handled here".
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to belong here, so views of other layouts
      // are never required to carry a tag.
      final Object tag = view.getTag();
      // A registered layout whose root has no tag is treated as a hard error and throws, rather
      // than returning null as an unknown layout would.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case calls equals on the string literal, so a tag that is not a String, or that has a
      // different suffix, simply fails the match instead of throwing ClassCastException. Each case
      // either returns or throws, so no case falls through to the next one.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYABOUT: {
          // Only the "_0" form of each tag is accepted here; any other value reaches the
          // IllegalArgumentException, whose message includes the tag that was actually received.
          if ("layout/activity_about_0".equals(tag)) {
            return new ActivityAboutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCUSTOMER: {
          if ("layout/activity_customer_0".equals(tag)) {
            return new ActivityCustomerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_customer is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDEVICE: {
          if ("layout/activity_device_0".equals(tag)) {
            return new ActivityDeviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_device is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOTGAME: {
          if ("layout/activity_hot_game_0".equals(tag)) {
            return new ActivityHotGameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_hot_game is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLINKDETAIL: {
          if ("layout/activity_link_detail_0".equals(tag)) {
            return new ActivityLinkDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_link_detail is invalid. Received: " + tag);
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
        case  LAYOUT_ACTIVITYSEARCH: {
          if ("layout/activity_search_0".equals(tag)) {
            return new ActivitySearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHOWVIDEO: {
          if ("layout/activity_show_video_0".equals(tag)) {
            return new ActivityShowVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_show_video is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIP: {
          if ("layout/activity_vip_0".equals(tag)) {
            return new ActivityVipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_vip is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBVIEW: {
          if ("layout/activity_webview_0".equals(tag)) {
            return new ActivityWebviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_webview is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCLOUD: {
          if ("layout/fragment_cloud_0".equals(tag)) {
            return new FragmentCloudBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_cloud is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGAME: {
          if ("layout/fragment_game_0".equals(tag)) {
            return new FragmentGameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_game is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMINE: {
          if ("layout/fragment_mine_0".equals(tag)) {
            return new FragmentMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
        }
        // The item_ layouts are dispatched the same way as the activity and fragment layouts
        // above: same tag rule, same exception for a mismatch.
        case  LAYOUT_ITEMBANNER: {
          if ("layout/item_banner_0".equals(tag)) {
            return new ItemBannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_banner is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDOWNLOADTASK: {
          if ("layout/item_download_task_0".equals(tag)) {
            return new ItemDownloadTaskBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_download_task is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGAME: {
          if ("layout/item_game_0".equals(tag)) {
            return new ItemGameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_game is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGAMEGRID: {
          if ("layout/item_game_grid_0".equals(tag)) {
            return new ItemGameGridBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_game_grid is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGAMEHOT: {
          if ("layout/item_game_hot_0".equals(tag)) {
            return new ItemGameHotBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_game_hot is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGAMESW: {
          if ("layout/item_game_sw_0".equals(tag)) {
            return new ItemGameSwBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_game_sw is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRANK: {
          if ("layout/item_rank_0".equals(tag)) {
            return new ItemRankBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_rank is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEARCHHTML: {
          if ("layout/item_search_html_0".equals(tag)) {
            return new ItemSearchHtmlBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_html is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIP: {
          if ("layout/item_vip_0".equals(tag)) {
            return new ItemVipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_vip is invalid. Received: " + tag);
        }
        // The pop_ layouts finish the table, with codes 26 to 35.
        case  LAYOUT_POPBUYSVIP: {
          if ("layout/pop_buy_svip_0".equals(tag)) {
            return new PopBuySvipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pop_buy_svip is invalid. Received: " + tag);
        }
        case  LAYOUT_POPDOWN: {
          if ("layout/pop_down_0".equals(tag)) {
            return new PopDownBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pop_down is invalid. Received: " + tag);
        }
        case  LAYOUT_POPGETORDER: {
          if ("layout/pop_get_order_0".equals(tag)) {
            return new PopGetOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pop_get_order is invalid. Received: " + tag);
        }
        case  LAYOUT_POPOPENPC: {
          if ("layout/pop_open_pc_0".equals(tag)) {
            return new PopOpenPcBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pop_open_pc is invalid. Received: " + tag);
        }
        case  LAYOUT_POPREFUND: {
          if ("layout/pop_refund_0".equals(tag)) {
            return new PopRefundBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pop_refund is invalid. Received: " + tag);
        }
        case  LAYOUT_POPSPEEDVIP: {
          if ("layout/pop_speed_vip_0".equals(tag)) {
            return new PopSpeedVipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pop_speed_vip is invalid. Received: " + tag);
        }
        case  LAYOUT_POPSUBMITSUCCESS: {
          if ("layout/pop_submit_success_0".equals(tag)) {
            return new PopSubmitSuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pop_submit_success is invalid. Received: " + tag);
        }
        case  LAYOUT_POPVIPDOWN: {
          if ("layout/pop_vip_down_0".equals(tag)) {
            return new PopVipDownBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pop_vip_down is invalid. Received: " + tag);
        }
        case  LAYOUT_POPWELCOME: {
          if ("layout/pop_welcome_0".equals(tag)) {
            return new PopWelcomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pop_welcome is invalid. Received: " + tag);
        }
        case  LAYOUT_POPWIFI: {
          if ("layout/pop_wifi_0".equals(tag)) {
            return new PopWifiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pop_wifi is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the resource id is not registered, because every registered code has a
    // case that returns or throws.
    return null;
  }

  /**
   * Variant for a layout inflated into several root views. Only views[0] supplies the tag, and the
   * lookup works the same way as the single-view version.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        // As with a single view, a registered layout whose first root lacks a tag throws instead
        // of returning null.
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so a registered layout with a tagged first view always falls
      // through to return null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Returns a new one-element list on every call. The list holds the androidx base adapters
   * mapper, so lookups can also reach the layouts and BR ids it knows about.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single mapper added next.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * SparseArray.get returns null for an absent key, so only id 0 produces a name ("_all") and
   * every other id yields null.
   */
  @Override
  public String convertBrIdToString(int id) {
    return InnerBrLookup.sKeys.get(id);
  }

  /**
   * Inverse of the tag check in getDataBinder. For example, "layout/pop_wifi_0" returns
   * R.layout.pop_wifi, while "layout/pop_wifi_1", an unrelated string, or null all return 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returns 0 for null up front, so a null tag never reaches the HashMap lookup.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check comes before unboxing, so an unknown tag returns 0 instead of throwing
    // NullPointerException when the Integer is converted to int.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Holder class whose table is built on first access to sKeys, which happens on the first
   * convertBrIdToString call, not when the outer class loads.
   */
  public static class InnerBrLookup {
    /**
     * Capacity 1 matches the single entry put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Id 0 is the only entry and maps to the name "_all".
      sKeys.put(0, "_all");
    }

    /**
     * The private constructor keeps the holder from being instantiated; only its static table is
     * used.
     */
    private InnerBrLookup() {}
  }

  /**
   * Holder class for the tag-to-layout table, built lazily on the first getLayoutId call. Its keys
   * are the same strings getDataBinder accepts, and its values are the keys of
   * INTERNAL_LAYOUT_ID_LOOKUP. As a result, a tag resolved here and passed back to getDataBinder
   * selects the matching binding class.
   */
  public static class InnerLayoutIdLookup {
    /**
     * With a requested capacity of 35, HashMap sizes its table to 64 buckets, giving a resize
     * threshold of 48 at the default 0.75 load factor. All 35 entries therefore fit without a
     * resize. A duplicate key in the puts below would silently replace the earlier value.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(35);

    static {
      // Each tag must match the string tested in the corresponding getDataBinder case exactly. A
      // mismatch here makes getLayoutId return 0 for a view that getDataBinder would accept.
      sKeys.put("layout/activity_about_0", com.example.download.plugin.R.layout.activity_about);
      sKeys.put("layout/activity_customer_0", com.example.download.plugin.R.layout.activity_customer);
      sKeys.put("layout/activity_device_0", com.example.download.plugin.R.layout.activity_device);
      sKeys.put("layout/activity_hot_game_0", com.example.download.plugin.R.layout.activity_hot_game);
      sKeys.put("layout/activity_link_detail_0", com.example.download.plugin.R.layout.activity_link_detail);
      sKeys.put("layout/activity_login_0", com.example.download.plugin.R.layout.activity_login);
      sKeys.put("layout/activity_main_0", com.example.download.plugin.R.layout.activity_main);
      sKeys.put("layout/activity_search_0", com.example.download.plugin.R.layout.activity_search);
      sKeys.put("layout/activity_show_video_0", com.example.download.plugin.R.layout.activity_show_video);
      sKeys.put("layout/activity_splash_0", com.example.download.plugin.R.layout.activity_splash);
      sKeys.put("layout/activity_vip_0", com.example.download.plugin.R.layout.activity_vip);
      sKeys.put("layout/activity_webview_0", com.example.download.plugin.R.layout.activity_webview);
      sKeys.put("layout/fragment_cloud_0", com.example.download.plugin.R.layout.fragment_cloud);
      sKeys.put("layout/fragment_game_0", com.example.download.plugin.R.layout.fragment_game);
      sKeys.put("layout/fragment_home_0", com.example.download.plugin.R.layout.fragment_home);
      sKeys.put("layout/fragment_mine_0", com.example.download.plugin.R.layout.fragment_mine);
      sKeys.put("layout/item_banner_0", com.example.download.plugin.R.layout.item_banner);
      sKeys.put("layout/item_download_task_0", com.example.download.plugin.R.layout.item_download_task);
      sKeys.put("layout/item_game_0", com.example.download.plugin.R.layout.item_game);
      sKeys.put("layout/item_game_grid_0", com.example.download.plugin.R.layout.item_game_grid);
      sKeys.put("layout/item_game_hot_0", com.example.download.plugin.R.layout.item_game_hot);
      sKeys.put("layout/item_game_sw_0", com.example.download.plugin.R.layout.item_game_sw);
      sKeys.put("layout/item_rank_0", com.example.download.plugin.R.layout.item_rank);
      sKeys.put("layout/item_search_html_0", com.example.download.plugin.R.layout.item_search_html);
      sKeys.put("layout/item_vip_0", com.example.download.plugin.R.layout.item_vip);
      sKeys.put("layout/pop_buy_svip_0", com.example.download.plugin.R.layout.pop_buy_svip);
      sKeys.put("layout/pop_down_0", com.example.download.plugin.R.layout.pop_down);
      sKeys.put("layout/pop_get_order_0", com.example.download.plugin.R.layout.pop_get_order);
      sKeys.put("layout/pop_open_pc_0", com.example.download.plugin.R.layout.pop_open_pc);
      sKeys.put("layout/pop_refund_0", com.example.download.plugin.R.layout.pop_refund);
      sKeys.put("layout/pop_speed_vip_0", com.example.download.plugin.R.layout.pop_speed_vip);
      sKeys.put("layout/pop_submit_success_0", com.example.download.plugin.R.layout.pop_submit_success);
      sKeys.put("layout/pop_vip_down_0", com.example.download.plugin.R.layout.pop_vip_down);
      sKeys.put("layout/pop_welcome_0", com.example.download.plugin.R.layout.pop_welcome);
      sKeys.put("layout/pop_wifi_0", com.example.download.plugin.R.layout.pop_wifi);
    }

    /**
     * Private constructor, as in InnerBrLookup: the class exists only to hold its static table.
     */
    private InnerLayoutIdLookup() {}
  }
}
