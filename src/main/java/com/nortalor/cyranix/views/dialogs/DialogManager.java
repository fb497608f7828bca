/*
 * Queues named dialogs and shows them one at a time through MainActivity. addDialog drops names
 * already queued, sorts the queue with MultiComparator(11) and starts showing if nothing is up.
 * showNextDialog takes the head, asks showPendingDialog to display it and passes dismissListener,
 * whose onDismiss clears isDialogShowing and shows the next entry. A single shared instance is
 * kept in a static field, and the activity is held weakly so the queue stops advancing once it is
 * gone.
 */
package com.nortalor.cyranix.views.dialogs;

import android.app.Activity;

import com.nortalor.cyranix.rdb.util.CommonUtil;
import com.nortalor.cyranix.views.MainActivity;
import com.google.gson.Gson;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;

import app.sort.MultiComparator;

public class DialogManager
{
    public static DialogManager instance;
    public final ArrayList pendingDialogs;
    public WeakReference activityRef;
    public boolean isDialogShowing;
    public final OnDismissListener dismissListener;

    public DialogManager(Activity activity)
    {
        pendingDialogs = new ArrayList<>();
        activityRef = null;
        dismissListener = new OnDismissListener() {
            @Override
            public final void onDismiss()
            {
                DialogManager.this.isDialogShowing = false;
                DialogManager.this.showNextDialog();
            }
        };
        activityRef = new WeakReference(activity);
        isDialogShowing = false;
    }

    /**
     * Only the first call's activity is stored; later calls return the existing manager and ignore
     * their argument.
     */
    public static DialogManager getInstance(Activity activity)
    {
        if(instance == null)
            instance = new DialogManager(activity);
        return instance;
    }

    public final void addDialog(int priority, String dialogName)
    {
        ArrayList arrayList = pendingDialogs;
        if(arrayList != null)
        {
            DialogData data = new DialogData();
            data.dialogName = dialogName;
            data.priority = priority;
            data.source = "LobbyFragment";
            // a dialog that is already queued is not queued again
            int i = 0;
            int len = arrayList.size();
            while(i < len)
            {
                if(((DialogData)arrayList.get(i)).dialogName.equals(dialogName))
                    return;
                i++;
            }
            arrayList.add(data);
        }
        Collections.sort(arrayList,new MultiComparator(11));
        String json = new Gson().toJson(arrayList);
        if(!isDialogShowing)
            showNextDialog();
    }

    public final void showNextDialog()
    {
        Reference ref = activityRef;
        // Nothing happens while a dialog is up, or once the activity has been collected or is not
        // a MainActivity; queued entries then wait for the next call.
        if(ref != null && ref.get() != null && ref.get() instanceof MainActivity && !isDialogShowing)
        {
            ArrayList arrayList = pendingDialogs;
            if(arrayList != null && arrayList.size() > 0)
            {
                for(int i = 0; i < arrayList.size(); i++)
                {
                    String queuedName = ((DialogData)arrayList.get(i)).dialogName;
                }
                try
                {
                    // Set before the show call so that a nested showNextDialog during it returns
                    // at once.
                    isDialogShowing = true;
                    DialogData data = (DialogData)arrayList.remove(0);
                    String dialogName = data.dialogName;
                    isDialogShowing = ((MainActivity)ref.get()).showPendingDialog(data,dismissListener);
                    // showPendingDialog returns false when it did not show the entry, which is
                    // already removed, so the next one is tried right away. For example, with
                    // three queued and the first refused, the second is shown in the same call.
                    if(!isDialogShowing)
                    {
                        showNextDialog();
                    }
                    else
                    {
                        ((MainActivity)ref.get()).dismissSettingsDialog();
                    }
                }
                catch(Exception ex)
                {
                    isDialogShowing = false;
                    CommonUtil.logException(ex);
                }
            }
        }
    }

    public interface OnDismissListener
    {
        void onDismiss();
    }

    public class DialogData
    {
        public String dialogName;
        public int priority;
        public String source;
    }

}
