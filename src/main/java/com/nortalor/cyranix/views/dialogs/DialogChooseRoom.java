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
import com.nortalor.cyranix.views.main.LobbyFragment;

import java.util.ArrayList;

/**
 * Room picker dialog. isActive and isDismissing are static, so every instance reads and writes the
 * same two flags.
 */
public class DialogChooseRoom extends DialogFragment implements View.OnClickListener
{
    public LinearLayoutManager layoutManager;
    public View rootView;
    public LobbyFragment lobbyFragment;
    public MainActivityCallbackHandler betRoomHolder;
    public ProcessCallback roomHelper;
    public LobbyFragment parentLobby;
    public MultiplayerBetAmountAdapter betAdapter;
    public RecyclerView betListView;

    /**
     * The adapter gets this same list object. onSaveInstanceState stores it as a Serializable, so
     * its elements must be Serializable too.
     */
    public ArrayList betRooms = new ArrayList<>();
    public static boolean isDismissing;
    public static boolean isActive;



    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.fullscreeendialog_2);
        isActive = true;
        // Paired with lobbyFragment.close() in onDestroy.
        if(lobbyFragment != null)
            lobbyFragment.open();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        Dialog dialog = getDialog();
        if(dialog != null && dialog.getWindow() != null)
        {
            // 1 is Window.FEATURE_NO_TITLE. A window feature has to be requested before the
            // dialog's content is set, which is why this runs here and not in onStart.
            dialog.getWindow().requestFeature(1);
            dialog.getWindow().setDimAmount(.85f);
        }
        rootView = inflater.inflate(R.layout.layout_choose_room, container, false);
        isActive = true;
        // roomHelper is only set by whoever builds this dialog. An instance the framework
        // recreates has it null, and onStart sends that case to closeDialog.
        if(roomHelper == null)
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
        isActive = false;
        isDismissing = false;
        if(lobbyFragment != null)
            lobbyFragment.close();
        // Drops the activity's reference so it stops pointing at a destroyed dialog.
        if(betRoomHolder != null)
            betRoomHolder.activity.chooseRoomDialog = null;
    }

    public final void closeDialog()
    {
        // Returns when no fragment manager is attached or isStateSaved() is true. In that case the static
        // flags are left as they are.
        if(getFragmentManager() == null || getFragmentManager().isStateSaved())
            return;

        isActive = false;
        isDismissing = false;
        dismiss();
    }

    @Override
    public void onClick(View v)
    {
        ProcessDialog.showDialog(requireActivity());
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState)
    {
        super.onSaveInstanceState(outState);
        outState.putSerializable("betRooms",betRooms);
    }

    @Override
    public void onStart()
    {
        super.onStart();
        if(getActivity() != null)
        {
            if(roomHelper == null)
                closeDialog();
            if(betRooms != null && !betRooms.isEmpty() && betAdapter != null)
                betAdapter.notifyDataSetChanged();

        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        isActive = true;
        Context context = getContext();
        // Runs after onCreateView, which is where betListView was assigned.
        layoutManager = new LinearLayoutManager(context);
        layoutManager.setReverseLayout(true);
        layoutManager.setOrientation(0);
        betListView.setLayoutManager(layoutManager);
        betAdapter = new MultiplayerBetAmountAdapter(context,betRooms,new DialogResultCallback2(this),layoutManager);
        betListView.setAdapter(betAdapter);
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState)
    {
        super.onViewStateRestored(savedInstanceState);
        // Runs after onViewCreated, so the adapter already exists but still holds the old list and
        // is pointed at the restored one. If the key is absent, betRooms becomes null.
        if(savedInstanceState != null)
        {
            betRooms = (ArrayList)savedInstanceState.getSerializable("betRooms");
            if(betAdapter != null)
            {
                betAdapter.betRooms = betRooms;
                betAdapter.notifyDataSetChanged();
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
