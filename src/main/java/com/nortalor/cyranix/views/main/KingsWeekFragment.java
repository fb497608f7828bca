/*
 * Shows a weekly board of a winner and up to three runners-up, each with a name, a coin count and
 * an avatar, taken from `winners` and `showCoinImages`. Both must be set on the public fields
 * before the view is built, because `onViewCreated` reads them only once. `onCreateView` inflates
 * the layout and asks `mainActivity` to hide its banner, and `onDestroy` asks it to show the
 * banner ad again. `onStart` spins the rays image and `onStop` clears that animation.
 * `onViewCreated` binds every view, hides the runner-up rows, then reveals and fills each row only
 * when the list holds a non-null entry at that index.
 */
package com.nortalor.cyranix.views.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.nortalor.cyranix.R;
import com.nortalor.cyranix.models.WeeklyWinner;
import com.nortalor.cyranix.rdb.util.CommonUtil;
import com.nortalor.cyranix.utils.AnimationUtil;
import com.nortalor.cyranix.utils.Utilities;
import com.nortalor.cyranix.views.MainActivity;

import java.util.List;

public class KingsWeekFragment extends Fragment {

    //views
    public View rootView;
    /**
     * Assigned in `onViewCreated`, which runs before `onStart`, so the spin in `onStart` finds it
     * set.
     */
    public ImageView raysImage;
    public TextView winnerName, firstRunnerUpName, secondRunnerUpName, thirdRunnerUpName, winnerCoins, firstRunnerUpCoins, secondRunnerUpCoins, thirdRunnerUpCoins
            ;
    public ImageView winnerAvatar, firstRunnerUpAvatar, secondRunnerUpAvatar, thirdRunnerUpAvatar;
    /**
     * Coin images are never set to GONE here; they keep their layout visibility unless
     * `showCoinImages` turns them visible.
     */
    public ImageView winnerCoinsImage, firstRunnerUpCoinsImage, secondRunnerUpCoinsImage, thirdRunnerUpCoinsImage;

    //variables
    public List<WeeklyWinner> winners;
    public boolean showCoinImages;
    /**
     * May be null; both uses check for null first, so the banner calls are simply skipped without
     * it.
     */
    public MainActivity mainActivity;


    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.fragment_kings_week, container, false);

        // The banner stays hidden for the fragment's whole life and comes back only in
        // `onDestroy`, not when the view is destroyed.
        if (mainActivity != null) {
            mainActivity.hideBanner();
        }
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mainActivity != null) {
            mainActivity.showBannerAd();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Restarted on every `onStart`, so returning to the screen spins the rays again from 0 to
        // 360 degrees.
        AnimationUtil.spinView(raysImage, 0.0F, 360.0F);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Cancels the spin while the fragment is not visible; the next `onStart` begins a new one.
        raysImage.clearAnimation();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        //get the id of views
        raysImage = view.findViewById(R.id.kings_week_rays);
        winnerName = view.findViewById(R.id.winner_name);
        firstRunnerUpName = view.findViewById(R.id.first_runner_up);
        secondRunnerUpName = view.findViewById(R.id.second_runner_up);
        thirdRunnerUpName = view.findViewById(R.id.third_runner_up);


        winnerCoins = view.findViewById(R.id.winner_coins);
        firstRunnerUpCoins = view.findViewById(R.id.first_runner_up_coins);
        secondRunnerUpCoins = view.findViewById(R.id.second_runner_up_coins);
        thirdRunnerUpCoins = view.findViewById(R.id.third_runner_up_coins);

        winnerAvatar = view.findViewById(R.id.winner_img);
        firstRunnerUpAvatar = view.findViewById(R.id.first_runner_up_img);
        secondRunnerUpAvatar = view.findViewById(R.id.second_runner_up_img);
        thirdRunnerUpAvatar = view.findViewById(R.id.third_runner_up_img);


        winnerCoinsImage = view.findViewById(R.id.winner_coins_image);
        firstRunnerUpCoinsImage = view.findViewById(R.id.first_runner_up_coins_image);
        secondRunnerUpCoinsImage = view.findViewById(R.id.second_runner_up_coins_image);
        thirdRunnerUpCoinsImage = view.findViewById(R.id.third_runner_up_coins_image);

        // The close button gets the same listener class that the drawer uses with code 2; here the
        // action code is 1.
        view.findViewById(R.id.cross_kings_week).setOnClickListener(new MultiActionClickListener(this, 1));

        //hide the runner up views

        firstRunnerUpName.setVisibility(View.GONE);
        // Runner-up rows start gone, so a list with fewer than four entries shows only the places
        // it has.
        firstRunnerUpCoins.setVisibility(View.GONE);
        firstRunnerUpAvatar.setVisibility(View.GONE);

        secondRunnerUpName.setVisibility(View.GONE);
        secondRunnerUpCoins.setVisibility(View.GONE);
        secondRunnerUpAvatar.setVisibility(View.GONE);


        thirdRunnerUpName.setVisibility(View.GONE);
        thirdRunnerUpCoins.setVisibility(View.GONE);
        thirdRunnerUpAvatar.setVisibility(View.GONE);


        //populate the fragment
        if (winners != null && winners.size() > 0) {
            //winner
            //set the name
            if (winners.get(0) != null && winners.get(0).getName() != null) {
                // A null name leaves the layout's text in place.
                winnerName.setText(winners.get(0).getName());
            }
            //set the coins
            if (winners.get(0) != null && winners.get(0).getCoins() != 0) {
                // A count of 0 skips this block, so the winner's coin text keeps its layout value
                // and its coin image is not shown.
                try {
                    // The raw digits are the fallback if formatting below throws.
                    String coins = String.valueOf(winners.get(0).getCoins());
                    try {
                        // Spaces are stripped from the formatted count so it shows as one token.
                        coins = Utilities.getCoinCountText(winners.get(0).getCoins(), 10000L).replace(" ", "");
                    } catch (Exception e) {
                        try {
                            // A formatting failure is only logged, and `coins` keeps the raw
                            // digits.
                            CommonUtil.logException(e);
                        } catch (NumberFormatException n) {
                            CommonUtil.logException(n);
                        }
                    }
                    winnerCoins.setText(coins);
                    // For the winner, the coin image needs both a non-zero count and the flag; for
                    // runners-up it needs only the flag.
                    if (showCoinImages) {
                        winnerCoinsImage.setVisibility(View.VISIBLE);
                    }
                } catch (NumberFormatException n) {
                    CommonUtil.logException(n);
                }
            }
            //set the avatar
            if (winners.get(0) != null && winners.get(0).getAvatarUrl() != null) {
                // The image is loaded with `getActivity()`, the host the fragment is attached to
                // during `onViewCreated`.
                Utilities.showCircularUserAvatar(getActivity(), winnerAvatar, winners.get(0).getAvatarUrl());
            }


            //first runner up
            if (winners.size() > 1 && winners.get(1) != null) {
                firstRunnerUpName.setVisibility(View.VISIBLE);
                firstRunnerUpCoins.setVisibility(View.VISIBLE);
                firstRunnerUpAvatar.setVisibility(View.VISIBLE);

                // Shown even when this runner-up's coin count is 0, which leaves the coin text at
                // its layout value.
                if (showCoinImages) {
                    firstRunnerUpCoinsImage.setVisibility(View.VISIBLE);
                }

                //set the name
                if (winners.get(1).getName() != null) {
                    firstRunnerUpName.setText(winners.get(1).getName());
                }
                //set the coins
                if (winners.get(1).getCoins() != 0) {
                    try {
                        String coins = String.valueOf(winners.get(1).getCoins());
                        try {
                            // Formatting errors are swallowed without logging here, and the raw
                            // digits are shown instead.
                            coins = Utilities.getCoinCountText(winners.get(1).getCoins(), 10000L).replace(" ", "");
                        } catch (Exception ignored) {
                        }

                        firstRunnerUpCoins.setText(coins);
                    } catch (NumberFormatException n) {
                        CommonUtil.logException(n);
                        n.printStackTrace();
                    }
                }
                //set the avatar
                if (winners.get(1).getAvatarUrl() != null) {
                    Utilities.showCircularUserAvatar(getActivity(), firstRunnerUpAvatar, winners.get(1).getAvatarUrl());
                }
            }

            //second runner up
            if (winners.size() > 2 && winners.get(2) != null) {
                // Same reveal-and-fill steps as the first runner-up, for index 2.
                secondRunnerUpName.setVisibility(View.VISIBLE);
                secondRunnerUpCoins.setVisibility(View.VISIBLE);
                secondRunnerUpAvatar.setVisibility(View.VISIBLE);

                if (showCoinImages) {
                    secondRunnerUpCoinsImage.setVisibility(View.VISIBLE);
                }


                //set the name
                if (winners.get(2).getName() != null) {
                    secondRunnerUpName.setText(winners.get(2).getName());
                }
                //set the coins
                if (winners.get(2).getCoins() != 0) {
                    try {
                        String coins = String.valueOf(winners.get(2).getCoins());
                        try {
                            coins = Utilities.getCoinCountText(winners.get(2).getCoins(), 10000L).replace(" ", "");
                        } catch (Exception ignored) {
                        }
                        secondRunnerUpCoins.setText(coins);
                    } catch (NumberFormatException n) {
                        CommonUtil.logException(n);
                        n.printStackTrace();
                    }
                }
                //set the avatar
                if (winners.get(2).getAvatarUrl() != null) {
                    Utilities.showCircularUserAvatar(getActivity(), secondRunnerUpAvatar, winners.get(2).getAvatarUrl());
                }
            }

            //third runner up
            if (winners.size() > 3 && winners.get(3) != null) {
                // Same steps for index 3, the last place this screen shows.
                thirdRunnerUpName.setVisibility(View.VISIBLE);
                thirdRunnerUpCoins.setVisibility(View.VISIBLE);
                thirdRunnerUpAvatar.setVisibility(View.VISIBLE);

                if (showCoinImages) {
                    thirdRunnerUpCoinsImage.setVisibility(View.VISIBLE);
                }

                //set the name
                if (winners.get(3).getName() != null) {
                    thirdRunnerUpName.setText(winners.get(3).getName());
                }
                //set the coins
                if (winners.get(3).getCoins() != 0) {
                    try {
                        String coins = String.valueOf(winners.get(3).getCoins());
                        try {
                            coins = Utilities.getCoinCountText(winners.get(3).getCoins(), 10000L).replace(" ", "");
                        } catch (Exception ignored) {
                        }

                        thirdRunnerUpCoins.setText(coins);
                    } catch (NumberFormatException n) {
                        CommonUtil.logException(n);
                        n.printStackTrace();
                    }
                }
                //set the avatar
                if (winners.get(3).getAvatarUrl() != null) {
                    Utilities.showCircularUserAvatar(getActivity(), thirdRunnerUpAvatar, winners.get(3).getAvatarUrl());
                }
            }
        }
    }
}
