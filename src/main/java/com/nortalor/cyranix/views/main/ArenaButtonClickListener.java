/*
 * Handles three kinds of tap on the arena battle screen, picked by the action code. 0 goes back
 * through the host activity, 1 shows the arena intro dialog, and any other value shows a dialog
 * listing every mission badge. Both dialogs are created lazily and kept in fields on the fragment,
 * so later taps reuse the same instance. Each branch does nothing when the fragment has no
 * activity, and exceptions from the dialog branches are printed and logged instead of being
 * thrown.
 */
package com.nortalor.cyranix.views.main;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.nortalor.cyranix.models.AllGemsData;
import com.nortalor.cyranix.models.ArenaData;
import com.nortalor.cyranix.rdb.util.CommonUtil;
import com.nortalor.cyranix.views.dialogs.ArenaAllGemsDialog;
import com.nortalor.cyranix.views.dialogs.ArenaInroDialog;

import java.util.ArrayList;

public final class ArenaButtonClickListener implements View.OnClickListener {
    public final ArenaBattleFragment fragment;
    /**
     * Chooses the branch in onClick: 0 goes back, 1 opens the intro dialog, and anything else
     * opens the badges dialog.
     */
    public final int action;

    public ArenaButtonClickListener(ArenaBattleFragment arenaBattleFragment, int i) {
        this.action = i;
        this.fragment = arenaBattleFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                Fragment fragment = this.fragment;
                if (fragment.getActivity() != null) {
                    fragment.getActivity().onBackPressed();
                    break;
                } else {
                    return;
                }
            case 1:
                ArenaBattleFragment arenaBattleFragment = this.fragment;
                if (arenaBattleFragment.getActivity() != null) {
                    try {
                        if (arenaBattleFragment.inroDialog == null) {
                            arenaBattleFragment.inroDialog = new ArenaInroDialog();
                        }
                        // The visible and added checks stop the same dialog instance from being
                        // shown again while it is already on screen.
                        if (!arenaBattleFragment.inroDialog.isVisible() && !arenaBattleFragment.inroDialog.isAdded()) {
                            arenaBattleFragment.inroDialog.show(arenaBattleFragment.getFragmentManager(), ArenaInroDialog.class.getName());
                            return;
                        }
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        CommonUtil.logException(e);
                        return;
                    }
                } else {
                    return;
                }
            default:
                ArenaBattleFragment arenaBattleFragment2 = this.fragment;
                if (arenaBattleFragment2.getActivity() != null) {
                    try {
                        if (arenaBattleFragment2.allGemsDialog == null) {
                            // The badges dialog takes the activity as its context, so it is built
                            // only after the activity null check.
                            arenaBattleFragment2.allGemsDialog = new ArenaAllGemsDialog(arenaBattleFragment2.getActivity());
                        }
                        ArenaData[] instance = ArenaData.getInstance();
                        // With no arena data, the dialog keeps whatever gem list it already had
                        // and is still shown.
                        if (instance != null && instance.length > 0) {
                            ArenaData[] arenaData = instance;
                            ArrayList arrayList = new ArrayList();
                            // Missions before the current one are complete; the current one shows task progress.
                            for (int i2 = 0; i2 < arenaData.length; i2++) {
                                AllGemsData badgeData = new AllGemsData();
                                badgeData.setName(instance[i2].getName());
                                badgeData.setImage(instance[i2].getBadge());
                                int currentMission = arenaBattleFragment2.currentMissionNo;
                                if (i2 < currentMission) {
                                    badgeData.setCompleted(true);
                                } else if (i2 == currentMission) {
                                    // At the current position only the last mission can count as
                                    // complete, and only once the task number reaches its task
                                    // count. For example, with 3 missions, currentMissionNo 2 and
                                    // a last mission of 4 tasks, currentTaskNo 4 marks it
                                    // complete, while 3 shows progress 3.
                                    if (i2 >= arenaData.length - 1 && arenaBattleFragment2.currentTaskNo >= instance[i2].getTasks().length) {
                                        badgeData.setCompleted(true);
                                    } else {
                                        badgeData.setProgress(arenaBattleFragment2.currentTaskNo);
                                        badgeData.setCompleted(false);
                                    }
                                } else {
                                    // Missions after the current one are always shown as not
                                    // completed, and no progress is set on them.
                                    badgeData.setCompleted(false);
                                }
                                arrayList.add(badgeData);
                            }
                            // The list is rebuilt on every tap, so badge states follow the
                            // fragment's current mission and task numbers.
                            arenaBattleFragment2.allGemsDialog.gems = arrayList;
                        }
                        // The isShowing check keeps a repeated tap from showing the already open
                        // dialog a second time.
                        if (!arenaBattleFragment2.allGemsDialog.isShowing()) {
                            arenaBattleFragment2.allGemsDialog.show();
                            return;
                        }
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        CommonUtil.logException(e);
                        return;
                    }
                } else {
                    return;
                }
        }
    }
}
