/*
 * Handles a click on a row of one of two RecyclerView adapters, and the actionType given at
 * construction picks which one. With 0, the adapter is a DrawerItemsAdaptor: the clicked position
 * is mapped to a slot, and the matching MainActivity or GameFragment action runs. Any other value
 * treats the adapter as a MultiplayerBetAmountAdapter and shows a toast saying why the row is
 * locked. Adapter and holder are cast to the types each branch expects, so a mismatched pair
 * throws ClassCastException on the first click.
 */
package com.nortalor.cyranix.views.adapters;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.nortalor.cyranix.R;
import com.nortalor.cyranix.rdb.util.CommonUtil;
import com.nortalor.cyranix.utils.FontCache;
import com.nortalor.cyranix.views.MainActivity;
import com.nortalor.cyranix.views.game.GameFragment;
import com.nortalor.cyranix.views.main.LeftDrawerFragment;
import com.nortalor.cyranix.views.main.MainFragmentCallback;

public final class AdapterClickListener implements View.OnClickListener {
    public final int actionType;
    public final RecyclerView.Adapter adapter;
    public final RecyclerView.ViewHolder viewHolder;

    public AdapterClickListener(RecyclerView.Adapter adapter, RecyclerView.ViewHolder viewHolder, int actionType){
        this.actionType = actionType;
        this.adapter = adapter;
        this.viewHolder = viewHolder;
    }
    @Override
    public void onClick(View view) {
        switch (actionType){
            case 0:{
                DrawerItemsAdaptor adaptor = (DrawerItemsAdaptor) adapter;
                DrawerItemsAdaptor.DrawerItemsViewHolder viewHolder = (DrawerItemsAdaptor.DrawerItemsViewHolder) this.viewHolder;
                MainFragmentCallback mainFragmentCallback = adaptor.listener;
                if (mainFragmentCallback != null) {
                    // The position is read at click time, so it follows rows that moved after
                    // binding. It is RecyclerView.NO_POSITION (-1) when the holder is unbound,
                    // which matches no case below, so the click only closes the drawer.
                    int index = viewHolder.getAdapterPosition();
                    // The callback's owner must be a LeftDrawerFragment. Its mainActivity may be
                    // null, so every case checks it before use.
                    LeftDrawerFragment lDrawerFragment = (LeftDrawerFragment) mainFragmentCallback.owner;
                    MainActivity mainActivity = lDrawerFragment.mainActivity;
                    if (mainActivity != null) {
                        mainActivity.closeDrawer();
                    }
                    // When the drawer is not enabled, positions from 2 up shift by one, so slot 2
                    // is skipped. Tapping position 2 gives index 3 and runs
                    // handleFourthDrawerItem, and position 4 gives 5, which only closes the
                    // drawer. Positions 0 and 1 and NO_POSITION are never shifted.
                    if (!lDrawerFragment.enabled && index != RecyclerView.NO_POSITION && index != 0 && index != 1) {
                        index += 1;
                    }
                    switch (index) {
                        case 0:
                            if (mainActivity != null) {
                                mainActivity.showTablesDialog();
                                break;
                            }
                            break;
                        case 1:
                            if (mainActivity != null) {
                                mainActivity.closeDrawer();
                                mainActivity.handleSecondDrawerItem();
                                break;
                            }
                            break;
                        case 2:
                            if (mainActivity != null) {
                                mainActivity.closeDrawer();
                                // Game info is requested only when the game fragment exists and is
                                // visible; otherwise this slot just closes the drawer.
                                GameFragment gameFragment1 = mainActivity.getGameFragment();
                                if (gameFragment1 != null && gameFragment1.isVisible()) {
                                    gameFragment1.onGameInfoRequested();
                                    break;
                                }
                            }
                            break;
                        case 3:
                            if (mainActivity != null) {
                                mainActivity.closeDrawer();
                                try {
                                    // This item is skipped while the activity is finishing. Any
                                    // exception it throws is logged through CommonUtil instead of
                                    // escaping the click handler.
                                    if (!mainActivity.isFinishing()) {
                                        mainActivity.handleFourthDrawerItem(true, false);
                                        break;
                                    }
                                } catch (Exception e) {
                                    CommonUtil.logException(e);
                                    e.printStackTrace();
                                    break;
                                }
                            }
                            break;
                        case 4:
                            if (mainActivity != null) {
                                mainActivity.closeDrawer();
                                GameFragment gameFragment = mainActivity.getGameFragment();
                                if (gameFragment != null && gameFragment.isVisible()) {
                                    gameFragment.handleExitRequest();
                                    break;
                                }
                            }
                            break;
                        case 5:
                            if (mainActivity != null) {
                                mainActivity.closeDrawer();
                                break;
                            }
                            break;
                    }
                }
                break;
            }
            default:{
                MultiplayerBetAmountAdapter adaptor = (MultiplayerBetAmountAdapter) adapter;
                MultiplayerBetAmountAdapter.MyViewHolder viewHolder = (MultiplayerBetAmountAdapter.MyViewHolder) this.viewHolder;
                Context context = adaptor.context;
                // Without a context the string resource can't be read, so the click is ignored.
                if(context==null) break;
                FontCache.CustomToast customToast = FontCache.CustomToast.getInstance();
                String reason = context.getResources().getString(R.string.bit_unlock_msg);
                // The toast text is the unlock message, a space, then the text the row's
                // playNowLock view currently shows.
                customToast.message = reason + " " + viewHolder.playNowLock.getText().toString();
                customToast.show();
                break;
            }
        }
    }
}
