/*
 * Runs the local Wi-Fi multiplayer lobby screen. It takes the activity's LocalMultiplayer when
 * created, lists discovered rooms in a RecyclerView, shows the room's player slots and the
 * Wi-Fi/location status, and hands off to the game screen when a match begins. The discovery
 * listener and room callback are attached in onViewCreated and onResume and detached in onStop, so
 * updates reach the view only while it is visible. onDestroy closes the connections unless a match
 * is being created, has been created or has started.
 */
package com.nortalor.cyranix.views.dialogs;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.nortalor.cyranix.R;
import com.nortalor.cyranix.data.GameData;
import com.nortalor.cyranix.databinding.FragmentLocalChallengeBinding;
import com.nortalor.cyranix.discovery.GameRoomAdapter;
import com.nortalor.cyranix.discovery.ServerDiscovery;
import com.nortalor.cyranix.gameserver.GameClient;
import com.nortalor.cyranix.rdb.multiplayer.LocalMultiplayer;
import com.nortalor.cyranix.rdb.multiplayer.misc.LocalRoom;
import com.nortalor.cyranix.rdb.util.CommonUtil;
import com.nortalor.cyranix.views.MainActivity;
import com.google.gson.Gson;

import java.util.ArrayList;

public class LocalChallengeFragment extends Fragment {

  public FragmentLocalChallengeBinding binding;
  public LocalMultiplayer multiplayer;

  /**
   * Compared with each slot's id in updatePlayerSlots to label the user's own slot "you". When it
   * equals "1", the remove buttons for slots 2 to 4 are shown.
   */
  public String playerId = "";
  /**
   * Reset to zero on every updatePlayerSlots call and incremented once per filled slot, so it
   * stays between 0 and 4.
   */
  public int playerCount = 0;

  public GameRoomAdapter roomAdapter;
  /**
   * A raw list shared with roomAdapter. It is final and refilled in place by onRoomsUpdated so
   * that the adapter keeps pointing at the same list.
   */
  public final ArrayList rooms = new ArrayList<>();
  /**
   * Non-null while the enable-location prompt is open. checkLocationEnabled uses it to avoid
   * stacking a second prompt, and the dismiss listener clears it.
   */
  public TwoButtonDialog twoButtonDialog = null;

  @Nullable
  public CustomWebUrlDialog customWebUrlDialog = null;

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The shared instance is released first, then the activity is asked for one, and the fragment
    // reads it from the static field. Outside MainActivity multiplayer stays null, and the later
    // lifecycle methods skip their work on null.
    if (getActivity() instanceof MainActivity) {
      MainActivity.releaseLocalMultiplayer();
      ((MainActivity) getActivity()).getLocalMultiplayer();
      this.multiplayer = MainActivity.localMultiplayer;
    }
  }

  @Nullable
  @Override
  public View onCreateView(
    @NonNull LayoutInflater inflater,
    @Nullable ViewGroup container,
    @Nullable Bundle savedInstanceState) {
    binding = FragmentLocalChallengeBinding.inflate(inflater, container, false);

    // Each view gets its own LocalChallengeClickListener with this fragment and a distinct code;
    // that class decides the action for each code.
    binding.tvCreateRoom.setOnClickListener(new LocalChallengeClickListener(this, 4));
    binding.tvJoinRoom.setOnClickListener(new LocalChallengeClickListener(this, 5));
    binding.checkCyranix.setOnClickListener(new LocalChallengeClickListener(this, 6));
    binding.ivBack.setOnClickListener(new LocalChallengeClickListener(this, 7));

    return binding.getRoot();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    if (multiplayer != null) {
      // In CREATING_MATCH, MATCH_CREATED or MATCH_STARTED the connections are left open for the
      // match. In any other state they are closed, listening restarts, and the game client is
      // disconnected and cleared.
      if (multiplayer.state != LocalMultiplayer.State.CREATING_MATCH
        && multiplayer.state != LocalMultiplayer.State.MATCH_CREATED
        && multiplayer.state != LocalMultiplayer.State.MATCH_STARTED
      ) {
        multiplayer.closeConnections();
        multiplayer.startListening();
        final GameClient client = multiplayer.gameClient;
        if (client != null) {
          client.disconnect();
          multiplayer.gameClient = null;
        }
      }
      // Runs in both branches whenever multiplayer is non-null.
      multiplayer.startListeningThread();
    }
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // The adapter receives the shared rooms list plus a RewardedAdCallback built with code 4 for
    // row actions.
    roomAdapter = new GameRoomAdapter(rooms, new RewardedAdCallback(this, 4));
    binding.rvGameRoom.setLayoutManager(new LinearLayoutManager(binding.rvGameRoom.getContext()));
    binding.rvGameRoom.setAdapter(roomAdapter);

    if (multiplayer != null) {
      // The listener is set before the scan starts so that the first room updates reach this
      // fragment.
      multiplayer.discovery.listener = discoveryListener;
      multiplayer.startServerScan();
    }

    binding.btnCreate.setOnClickListener(new LocalChallengeClickListener(this, 1));
    binding.btnStartMatch.setOnClickListener(new LocalChallengeClickListener(this, 2));
    updateNetworkState();
    binding.btnShowNetwork.setOnClickListener(new LocalChallengeClickListener(this, 0));
    binding.etRoomName.setOnEditorActionListener(new LocalChallengeEditorActionListener(this));
    binding.modeInfoButton.setOnClickListener(new LocalChallengeClickListener(this, 3));
  }

  @Override
  public void onResume() {
    super.onResume();
    if (multiplayer != null) {
      // matchStarted is set while the fragment is away. It is cleared first so a later resume
      // cannot start the game a second time. State is set to MATCH_CREATED before popping, so that
      // onDestroy keeps the connections open.
      if (getActivity() != null && multiplayer.matchStarted) {
        multiplayer.matchStarted = false;
        if (getActivity() instanceof MainActivity) {
          multiplayer.state = LocalMultiplayer.State.MATCH_CREATED;
          final MainActivity activity = (MainActivity) getActivity();
          activity.popBackStack();
          activity.startGameFragment(
            null, GameData.MatchType.MATCH_WIFI_CYRANIX, null, -1, 0, 5
          );
        }
      } else {
        // Reattached on every resume because onStop cleared both.
        multiplayer.discovery.listener = discoveryListener;
        multiplayer.setLocalRoomCallback(roomCallback);
      }
    }
  }

  @Override
  public void onStop() {
    super.onStop();
    if (multiplayer != null) {
      // Detaching here keeps discovery and room events from touching the views while the fragment
      // is stopped.
      multiplayer.discovery.listener = null;
      multiplayer.roomCallback = null;
    }
  }

  /**
   * Redraws the four slots and the joined count. For example, with playerId "1", P1 "1" and only
   * P3 also set: slot 1 shows "you", slot 3 shows its decoded name plus a remove button, slots 2
   * and 4 show the waiting text, and the count is 2.
   */
  public final void updatePlayerSlots(@Nullable LocalRoom room) {
    final Gson gson = new Gson();
    gson.toJson(room);
    // getString needs an attached context, so nothing is redrawn while detached.
    if (getContext() == null) return;
    playerCount = 0;
    if (room != null) {
      // Empty slots show the waiting text at 0.7 alpha. Filled slots show full alpha and add to
      // playerCount.
      if (room.getP1() == null) {
        binding.player1.setText(getString(R.string.waiting));
        binding.player1.setAlpha(0.7f);
      } else {
        binding.player1.setText(playerId.equals(room.getP1())
          ? getString(R.string.you)
          : CommonUtil.decodeName(room.getP1n()));
        binding.player1.setAlpha(1f);
        playerCount++;
      }

      if (room.getP2() == null) {
        binding.player2.setText(getString(R.string.waiting));
        binding.player2.setAlpha(0.7f);
        // Slots 2 to 4 clear their click listener when empty, so a hidden button keeps no handler
        // from an earlier room. Slot 1 has no remove button.
        binding.ivRemovePlayer2.setVisibility(View.GONE);
        binding.ivRemovePlayer2.setOnClickListener(null);
      } else {
        binding.player2.setText(playerId.equals(room.getP2())
          ? getString(R.string.you)
          : CommonUtil.decodeName(room.getP2n()));
        binding.player2.setAlpha(1f);
        // The remove button appears only when playerId is "1". Tapping it calls disconnectClient
        // with this slot's number (2, 3 or 4 below).
        if ("1".equals(playerId)) {
          binding.ivRemovePlayer2.setVisibility(View.VISIBLE);
          binding.ivRemovePlayer2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              if (multiplayer != null) {
                multiplayer.disconnectClient(2);
              }
            }
          });
        } else {
          binding.ivRemovePlayer2.setVisibility(View.GONE);
          binding.ivRemovePlayer2.setOnClickListener(null);
        }
        playerCount++;
      }

      if (room.getP3() == null) {
        binding.player3.setText(getString(R.string.waiting));
        binding.player3.setAlpha(0.7f);
        binding.ivRemovePlayer3.setVisibility(View.GONE);
        binding.ivRemovePlayer3.setOnClickListener(null);
      } else {
        binding.player3.setText(playerId.equals(room.getP3())
          ? getString(R.string.you)
          : CommonUtil.decodeName(room.getP3n()));
        binding.player3.setAlpha(1f);
        if ("1".equals(playerId)) {
          binding.ivRemovePlayer3.setVisibility(View.VISIBLE);
          binding.ivRemovePlayer3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              if (multiplayer != null) {
                multiplayer.disconnectClient(3);
              }
            }
          });
        } else {
          binding.ivRemovePlayer3.setVisibility(View.GONE);
          binding.ivRemovePlayer3.setOnClickListener(null);
        }
        playerCount++;
      }

      if (room.getP4() == null) {
        binding.player4.setText(R.string.waiting);
        binding.player4.setAlpha(0.7f);
        binding.ivRemovePlayer4.setVisibility(View.GONE);
        binding.ivRemovePlayer4.setOnClickListener(null);
      } else {
        binding.player4.setText(playerId.equals(room.getP4())
          ? getString(R.string.you)
          : CommonUtil.decodeName(room.getP4n()));
        binding.player4.setAlpha(1f);
        if ("1".equals(playerId)) {
          binding.ivRemovePlayer4.setVisibility(View.VISIBLE);
          binding.ivRemovePlayer4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              if (multiplayer != null) {
                multiplayer.disconnectClient(4);
              }
            }
          });
        } else {
          binding.ivRemovePlayer4.setVisibility(View.GONE);
          binding.ivRemovePlayer4.setOnClickListener(null);
        }
        playerCount++;
      }
    }

    // Also runs when room is null, showing zero players joined.
    binding.tvPlayers.setText(getString(R.string.n_player_joined, playerCount));
  }

  /**
   * Reads the system location mode and treats a missing setting as off. When location is on, it
   * refreshes the network row; otherwise it opens a yes/no prompt leading to the location settings
   * screen.
   */
  public final void checkLocationEnabled() {
    if (getActivity() == null) return;
    boolean isEnabled;
    try {
      final Context context = getContext();
      isEnabled =
        Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.LOCATION_MODE)
          != Settings.Secure.LOCATION_MODE_OFF;
    } catch (Settings.SettingNotFoundException e) {
      e.printStackTrace();
      isEnabled = false;
    }

    if (isEnabled) {
      // already enabled
      updateNetworkState();
    } else {
      // The null check keeps repeated calls from opening more than one prompt at a time.
      if (twoButtonDialog == null && getActivity() != null) {
        //new alert
        twoButtonDialog = new TwoButtonDialog(getActivity(), getString(R.string.alert),
          getString(R.string.enable_location_message), getString(R.string.yes), getString(R.string.no),
          true, new TwoButtonDialog.TwoButtonDialogListener() {
          @Override
          public void onPositiveClick() {
            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            startActivity(intent);
          }

          @Override
          public void onNegativeClick() {
            //do nothing
          }
        });
        twoButtonDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
          @Override
          public void onDismiss(DialogInterface dialogInterface) {
            // Clearing the field lets a later check open the prompt again.
            twoButtonDialog = null;
          }
        });
        twoButtonDialog.show();
      }
    }
  }

  /**
   * On API 26 and below, neither the location permission nor location mode is checked. Above 26
   * the row needs fine-location permission and a location mode other than off. Layout type 1 shows
   * the network details; state 1 is set only when an SSID was read.
   */
  public final void updateNetworkState() {
    if (getActivity() instanceof MainActivity) {
      if (getActivity() != null
        && (Build.VERSION.SDK_INT <= 26
        || androidx.core.content.ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION)
        == PackageManager.PERMISSION_GRANTED)) {
        // location services only need to be on above API 26
        boolean isEnabled = Build.VERSION.SDK_INT <= 26;
        // Starts false above API 26, so a missing setting leaves location treated as off.
        if (Build.VERSION.SDK_INT > 26) {
          final Context context = getActivity();
          try {
            isEnabled =
              Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.LOCATION_MODE)
                != Settings.Secure.LOCATION_MODE_OFF;
          } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
          }
        }
        if (isEnabled) {
          binding.setNetworkLayoutType(1);
          final ConnectivityManager cm =
            (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);

          final NetworkInfo networkInfo = cm.getActiveNetworkInfo();
          // The SSID is read only when the active network is a connected Wi-Fi network.
          if (networkInfo != null && networkInfo.isConnected()
            && networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
            final Context context =
              getContext().getApplicationContext();
            String ssid = null;
            try {
              // The SSID has quotes and angle brackets stripped. Any exception is logged and
              // leaves ssid null, which is shown as not connected.
              ssid = ((WifiManager) context.getSystemService(Context.WIFI_SERVICE))
                .getConnectionInfo().getSSID()
                .replace("\"", "")
                .replace("<", "")
                .replace(">", "");
            } catch (Exception e) {
              CommonUtil.logException(e);
            }
            binding.setNetworkState(ssid != null ? 1 : 0);
            binding.txtNetworkName.setText(ssid != null ? ssid : getString(R.string.not_connected));
          } else {
            binding.setNetworkState(0);
            binding.txtNetworkName.setText(getString(R.string.not_connected));
          }
        } else {
          // Location is off: the compact layout is shown with a disconnected state.
          binding.setNetworkLayoutType(0);
          binding.setNetworkState(0);
        }
      } else {
        // Reached when the activity is missing or the permission is not granted; shows the same
        // view as location off.
        binding.setNetworkLayoutType(0);
        binding.setNetworkState(0);
      }
    }
  }

  //callbacks

  public final ServerDiscovery.Listener discoveryListener = new ServerDiscovery.Listener() {
    @Override
    public void onDiscoveryStarted() {
      // A restarted discovery returns the screen to layout 0 and restarts listening and scanning.
      binding.setLayoutType(0);
      if (multiplayer != null) {
        multiplayer.startListening();
        multiplayer.startServerScan();
      }
    }

    @Override
    public void onRoomsUpdated(ArrayList rooms) {
      final Gson gson = new Gson();
      gson.toJson(multiplayer.room);
      // Replaces the whole shared list and notifies a full refresh, so rows that disappeared from
      // the scan are removed.
      LocalChallengeFragment.this.rooms.clear();
      LocalChallengeFragment.this.rooms.addAll(rooms);
      roomAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDiscoveryStopped() {
      // When discovery stops, this screen leaves the back stack, unless the activity is gone or
      // already finishing.
      final FragmentActivity activity = getActivity();
      if (activity == null || activity.isFinishing()) return;
      activity.getSupportFragmentManager().popBackStack();
    }
  };

  public final LocalMultiplayer.LocalRoomCallback roomCallback
    = new LocalMultiplayer.LocalRoomCallback() {
    @Override
    public void onRoomJoined(LocalRoom room) {
      // Joining switches to layout 2. The start-match button is hidden in this view.
      binding.setRoom(room);
      binding.setLayoutType(2);
      binding.btnStartMatch.setVisibility(View.GONE);
    }

    @Override
    public void onRoomClosed() {
      // Layout 3 is shown and scanning resumes so the list can refill.
      binding.setLayoutType(3);
      if (multiplayer != null) multiplayer.startServerScan();
    }

    @Override
    public void onRoomUpdated(LocalRoom room) {
      if (getContext() == null) return;
      // Posted to the root view so the work runs on the UI thread, whatever thread delivered the
      // update; DialogActionTask with code 0 does the work.
      binding.getRoot().post(new DialogActionTask(0, LocalChallengeFragment.this, room));
    }

    @Override
    public void onMatchStarting() {
      if (getActivity() == null || multiplayer == null) return;
      final FragmentActivity activity = getActivity();
      if(activity instanceof MainActivity) {
        // Same hand-off as in onResume: MATCH_CREATED is set before the pop so onDestroy keeps the
        // connections open.
        multiplayer.state = LocalMultiplayer.State.MATCH_CREATED;

        final MainActivity mainActivity = (MainActivity) activity;
        mainActivity.popBackStack();
        mainActivity.startGameFragment(
          null, GameData.MatchType.MATCH_WIFI_CYRANIX, null, -1, 0, 5
        );
      }
    }
  };

}
