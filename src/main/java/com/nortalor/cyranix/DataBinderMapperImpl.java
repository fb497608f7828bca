/*
 * Tells the data binding framework which generated binding class belongs to an inflated view, and
 * translates between tags, layout ids and property names. getDataBinder turns a layout id into a
 * small case number through layoutIdMap, checks the view's tag against the single string expected
 * for that layout, and builds the matching binding. getLayoutId runs the reverse path, from tag to
 * layout id, and convertBrIdToString turns a BR id into its name. The lookups and the switch all
 * hold the same nine layouts and must be edited together.
 */
package com.nortalor.cyranix;


import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.nortalor.cyranix.databinding.DailyTaskListItemLayoutBindingImpl;
import com.nortalor.cyranix.databinding.FragmentLocalChallengeBindingImpl;
import com.nortalor.cyranix.databinding.FreeBonusDialogLayoutBindingImpl;
import com.nortalor.cyranix.databinding.ItemDailyRewardBindingImpl;
import com.nortalor.cyranix.databinding.ItemDailyRewardLargeBindingImpl;
import com.nortalor.cyranix.databinding.ItemDailyRewardMediumBindingImpl;
import com.nortalor.cyranix.databinding.LayoutDailyTaskFragmentBindingImpl;
import com.nortalor.cyranix.databinding.LayoutDoubleRewardWallBindingImpl;
import com.nortalor.cyranix.databinding.LayoutRewardWallBindingImpl;


import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Values 1–9 are case numbers for the switch in getDataBinder. SparseIntArray.get returns 0 for a missing
   * key, so 0 stays unused and the callers test for > 0.
   */
  public static final SparseIntArray layoutIdMap = new SparseIntArray(9);

  static {
    // Adding a layout needs three matching changes: a new number here, a case with that number in
    // getDataBinder, and its tag in InnerLayoutIdLookup.
    layoutIdMap.put(R.layout.daily_task_list_item_layout, 1);
    layoutIdMap.put(R.layout.fragment_local_challenge, 2);
    layoutIdMap.put(R.layout.free_bonus_dialog_layout, 3);
    layoutIdMap.put(R.layout.item_daily_reward, 4);
    layoutIdMap.put(R.layout.item_daily_reward_large, 5);
    layoutIdMap.put(R.layout.item_daily_reward_medium, 6);
    layoutIdMap.put(R.layout.layout_daily_task_fragment, 7);
    layoutIdMap.put(R.layout.layout_double_reward_wall, 8);
    layoutIdMap.put(R.layout.layout_reward_wall, 9);
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // Lists the androidx base-adapters mapper as the single dependency, so that ids this class
    // does not know can be looked up in that module.
    ArrayList<DataBinderMapper> r = new ArrayList<DataBinderMapper>(1);
    r.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return r;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id missing from layoutIdMap gives 0, which skips the whole block, and the method
    // returns null.
    int localizedLayoutId = DataBinderMapperImpl.layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      // A view of a known layout must carry a tag; a null tag throws before the switch is reached.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        // Example: the id R.layout.daily_task_list_item_layout maps to 1, and the tag
        // "layout/daily_task_list_item_layout_0" gives a DailyTaskListItemLayoutBindingImpl. Any
        // other tag throws rather than binding the view to the wrong class.
        case  1: {
          // The literal is the receiver of equals, so a non-String tag simply fails the test and
          // reaches the throw below.
          if ("layout/daily_task_list_item_layout_0".equals(tag)) {
            return new DailyTaskListItemLayoutBindingImpl(null, view);
          }
          throw new IllegalArgumentException("The tag for daily_task_list_item_layout is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/fragment_local_challenge_0".equals(tag)) {
            return new FragmentLocalChallengeBindingImpl(null, view);
          }
          throw new IllegalArgumentException("The tag for fragment_local_challenge is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/free_bonus_dialog_layout_0".equals(tag)) {
            return new FreeBonusDialogLayoutBindingImpl(null, view);
          }
          throw new IllegalArgumentException("The tag for free_bonus_dialog_layout is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/item_daily_reward_0".equals(tag)) {
            return new ItemDailyRewardBindingImpl(null, view);
          }
          throw new IllegalArgumentException("The tag for item_daily_reward is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/item_daily_reward_large_0".equals(tag)) {
            return new ItemDailyRewardLargeBindingImpl(null, view);
          }
          throw new IllegalArgumentException("The tag for item_daily_reward_large is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/item_daily_reward_medium_0".equals(tag)) {
            return new ItemDailyRewardMediumBindingImpl(null, view);
          }
          throw new IllegalArgumentException("The tag for item_daily_reward_medium is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/layout_daily_task_fragment_0".equals(tag)) {
            return new LayoutDailyTaskFragmentBindingImpl(null, view);
          }
          throw new IllegalArgumentException("The tag for layout_daily_task_fragment is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/layout_double_reward_wall_0".equals(tag)) {
            return new LayoutDoubleRewardWallBindingImpl(null, view);
          }
          throw new IllegalArgumentException("The tag for layout_double_reward_wall is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/layout_reward_wall_0".equals(tag)) {
            return new LayoutRewardWallBindingImpl(null, view);
          }
          throw new IllegalArgumentException("The tag for layout_reward_wall is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // An empty array returns before the lookup, so views[0] below can't go out of bounds.
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = DataBinderMapperImpl.layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read, and a null tag throws.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public final int getLayoutId(String tag) {
    // A null tag returns 0, the same value as an unknown tag, so 0 means "no layout" to callers.
    if (tag == null) {
      return 0;
    }
    Integer layoutId = InnerLayoutIdLookup.sKeys.get(tag);
    // HashMap.get gives null for an unknown tag, and that null is turned into 0 here rather than
    // unboxed into a NullPointerException. Example: "layout/item_daily_reward_0" gives
    // R.layout.item_daily_reward.
    return layoutId == null ? 0 : layoutId;
  }

  @Override
  public final String convertBrIdToString(int localId) {
    // Example: 15 gives "onClaim". An id outside 0–26 has no entry, and SparseArray.get returns
    // null for it.
    return InnerBrLookup.sKeys.get(localId);
  }

  public static class InnerBrLookup {
    /**
     * Capacity 27 fits ids 0 to 26, and every entry must match the constant of the same name in
     * BR.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(27);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "adLoading");
      sKeys.put(2, "animateWatchVideo");
      sKeys.put(3, "clickListener");
      sKeys.put(4, "coins");
      sKeys.put(5, "coinsValue");
      sKeys.put(6, "gameType");
      sKeys.put(7, "hasBg");
      sKeys.put(8, "item");
      sKeys.put(9, "layoutType");
      sKeys.put(10, "networkLayoutType");
      sKeys.put(11, "networkState");
      sKeys.put(12, "onActionReward1");
      sKeys.put(13, "onActionReward2");
      sKeys.put(14, "onActionReward3");
      sKeys.put(15, "onClaim");
      sKeys.put(16, "onClose");
      sKeys.put(17, "onCloseListener");
      sKeys.put(18, "onDoubleClaim");
      sKeys.put(19, "onWatchVideoListener");
      sKeys.put(20, "rewardTimeLeft");
      sKeys.put(21, "room");
      sKeys.put(22, "roomName");
      sKeys.put(23, "task");
      sKeys.put(24, "taskTimeLeft");
      sKeys.put(25, "taskTitle");
      sKeys.put(26, "watchVideoButtonEnabled");
    }
  }

  /**
   * Maps each tag accepted in getDataBinder back to its layout id.
   */
  public static class InnerLayoutIdLookup {
    /**
     * Each key must equal the string tested in getDataBinder's switch. If one changes without the
     * other, getLayoutId accepts a tag that getDataBinder rejects, or the reverse.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(9);

    static {
      sKeys.put("layout/daily_task_list_item_layout_0", R.layout.daily_task_list_item_layout);
      sKeys.put("layout/fragment_local_challenge_0", R.layout.fragment_local_challenge);
      sKeys.put("layout/free_bonus_dialog_layout_0", R.layout.free_bonus_dialog_layout);
      sKeys.put("layout/item_daily_reward_0", R.layout.item_daily_reward);
      sKeys.put("layout/item_daily_reward_large_0", R.layout.item_daily_reward_large);
      sKeys.put("layout/item_daily_reward_medium_0", R.layout.item_daily_reward_medium);
      sKeys.put("layout/layout_daily_task_fragment_0", R.layout.layout_daily_task_fragment);
      sKeys.put("layout/layout_double_reward_wall_0", R.layout.layout_double_reward_wall);
      sKeys.put("layout/layout_reward_wall_0", R.layout.layout_reward_wall);
    }
  }
}
