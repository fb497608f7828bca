/*
 * Shows a full-screen room picker whose rooms list is rendered by a MultiplayerBetAmountAdapter in
 * a horizontal, reversed RecyclerView. The builder sets the callback fields before showing it. The
 * lifecycle runs in this order: onCreate raises the static isOpen flag and tells openCloseListener
 * it opened; onCreateView inflates the layout and finds the list; onViewCreated attaches the
 * layout manager and adapter; onViewStateRestored swaps in the saved rooms; and onStart refreshes
 * the list or closes an instance that lost its callbacks. The rooms list is kept in the
 * instance-state bundle under "betRooms". onDestroy lowers both static flags and clears the host
 * activity's chooseRoomDialog reference.
 */
package com.nortalor.cyranix.views.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nortalor.cyranix.R;
import com.nortalor.cyranix.utils.tables.ProcessDialog;
import com.nortalor.cyranix.views.MainActivityCallbackHandler;
import com.nortalor.cyranix.views.ProcessCallback;
import com.nortalor.cyranix.views.adapters.MultiplayerBetAmountAdapter;

import java.util.ArrayList;

/**
 * Room picker dialog. isOpen and skipInterstitial are static, so every instance reads and writes the
 * same two flags.
 */
public class DialogChooseRoom extends DialogFragment implements View.OnClickListener
{
    public LinearLayoutManager layoutManager;
    public View rootView;
    public DialogOpenClose openCloseListener;
    public MainActivityCallbackHandler onDismissAction;
    public ProcessCallback onRoomSelected;
    public LowCoinsListener lowCoinsListener;
    public MultiplayerBetAmountAdapter adapter;
    public RecyclerView betListView;

    /**
     * The adapter also holds this list by reference, so items added to this same list show up
     * after notifyDataSetChanged. Replacing the list object also needs adapter.betRooms updated,
     * as onViewStateRestored does.
     */
    public ArrayList rooms = new ArrayList<>();
    public static boolean skipInterstitial;
    public static boolean isOpen;



    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.fullscreeendialog_2);
        isOpen = true;
        // Paired with openCloseListener.close() in onDestroy.
        if(openCloseListener != null)
            openCloseListener.open();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        Dialog dialog = getDialog();
        if(dialog != null && dialog.getWindow() != null)
        {
            // Window features must be requested before content is set on the window, which is why
            // this runs ahead of the inflate.
            dialog.getWindow().requestFeature(1);
            dialog.getWindow().setDimAmount(.85f);
        }
        rootView = inflater.inflate(R.layout.layout_choose_room, container, false);
        isOpen = true;
        // onRoomSelected is only set by whoever builds this dialog. An instance the framework
        // recreates has it null, and onStart sends that case to closeDialog.
        if(onRoomSelected == null)
            dismiss();
        ImageView close_room = rootView.findViewById(R.id.btn_close_room);
        close_room.setOnClickListener(new DialogClickListener(this,6));

        betListView = rootView.findViewById(R.id.rv_bet_list);

        return rootView;
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        isOpen = false;
        skipInterstitial = false;
        if(openCloseListener != null)
            openCloseListener.close();
        // Drops the host activity's handle to this dialog so that it does not keep pointing at a
        // destroyed fragment.
        if(onDismissAction != null)
            onDismissAction.activity.chooseRoomDialog = null;
    }

    public final void closeDialog()
    {
        // Returns when no fragment manager is attached or isStateSaved() is true. In that case the static
        // flags are left as they are.
        if(getFragmentManager() == null || getFragmentManager().isStateSaved())
            return;

        isOpen = false;
        skipInterstitial = false;
        // dismiss() commits a fragment transaction, which throws after state is saved; the guard
        // above avoids that.
        dismiss();
    }

    @Override
    public void onClick(View v)
    {
        // requireActivity throws IllegalStateException if the fragment is not attached when the
        // click arrives.
        ProcessDialog.showDialog(requireActivity());
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState)
    {
        super.onSaveInstanceState(outState);
        // Every element of rooms must be Serializable, or writing the bundle fails when it is
        // parceled.
        outState.putSerializable("betRooms",rooms);
    }

    @Override
    public void onStart()
    {
        super.onStart();
        if(getActivity() != null)
        {
            if(onRoomSelected == null)
                closeDialog();
            // A null or empty rooms list skips the refresh, and adapter stays null until
            // onViewCreated has run.
            if(rooms != null && !rooms.isEmpty() && adapter != null)
                adapter.notifyDataSetChanged();

        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        isOpen = true;
        Context context = getContext();
        layoutManager = new LinearLayoutManager(context);
        // Reverse layout on a horizontal list places the first room at the end edge and fills
        // toward the start, so in a left-to-right layout rooms[0] sits at the right.
        layoutManager.setReverseLayout(true);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        betListView.setLayoutManager(layoutManager);
        adapter = new MultiplayerBetAmountAdapter(context,rooms,new SharedDialogCallback(this),layoutManager);
        betListView.setAdapter(adapter);
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState)
    {
        super.onViewStateRestored(savedInstanceState);
        // Runs after onViewCreated, so the adapter already exists but still holds the old list and
        // is pointed at the restored one. If the key is absent, rooms becomes null.
        if(savedInstanceState != null)
        {
            rooms = (ArrayList)savedInstanceState.getSerializable("betRooms");
            if(adapter != null)
            {
                adapter.betRooms = rooms;
                adapter.notifyDataSetChanged();
            }
        }
    }

    public interface DialogOpenClose
    {
        void close();
        void open();
    }

    public interface LowCoinsListener
    {

    }

}
