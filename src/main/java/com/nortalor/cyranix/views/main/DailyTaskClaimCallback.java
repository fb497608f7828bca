/*
 * Handles the result of a daily-task claim for DailyTaskFragment, with callbackType choosing
 * between two flows. Type 0 clears the manager's secondaryView and, on code 200, plays a
 * treasure-chest reveal whose Lottie asset depends on the fragment's claimingGroup. Any other type
 * clears primaryView and, on 200, shows the points and posts a collect animation for the selected
 * task row. In both flows codes 201, 202 and 204 show a toast and force a task refresh, and 0
 * reports no internet. The please-wait dialog is dismissed first whenever the fragment still has a
 * context.
 */
package com.nortalor.cyranix.views.main;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.nortalor.cyranix.data.prefrences.Storage;
import com.nortalor.cyranix.databinding.LayoutDailyRewardGroupClaimBinding;
import com.nortalor.cyranix.rdb.dailytask.DailyTaskManager;
import com.nortalor.cyranix.rdb.dbModel.UserStats;
import com.nortalor.cyranix.utils.Utilities;
import com.nortalor.cyranix.utils.customViews.CustomFontTextViewStroke;
import com.nortalor.cyranix.utils.listeners.OnFunction3;
import com.nortalor.cyranix.views.MainActivity;
import com.nortalor.cyranix.views.adapters.DailyTaskAdapter;

import java.util.Locale;

public final class DailyTaskClaimCallback implements OnFunction3
{
	/**
	 * 0 selects the group-reward flow, which expects Integer points; every other value selects the
	 * single-task flow, which expects Long points.
	 */
	public final int callbackType;

	public final DailyTaskFragment fragment;


	public DailyTaskClaimCallback(final DailyTaskFragment fragment, final int callbackType)
	{
		this.callbackType = callbackType;
		this.fragment = fragment;
	}


	@Override
	public final void invoke(final Object param1, final Object param2)
	{
		if(this.callbackType == 0)
		{
			// param1 is the result code and param2 the awarded points; a null or differently boxed
			// value throws on these casts.
			final int resultCode = (Integer) param1;
			final int points = (Integer) param2;

			// Cleared before the context check, so it happens even when the fragment has no
			// context.
			DailyTaskManager.getInstance().secondaryView = null;

			final Context context = this.fragment.getContext();

			if(context != null)
			{
				if(this.fragment.getActivity() instanceof MainActivity)
				{
					((MainActivity) this.fragment.getActivity()).dismissPleaseWaitDialog();
				}


				// The group being claimed picks the asset below: 3 gives Premium, 2 gives
				// Standard, and anything else, such as 1, gives Basic.
				final int group = this.fragment.claimingGroup;

				switch(resultCode)
				{
					case 200:
						Utilities.showToast(context, "Successful claimed");

						// A null context here skips the whole reveal, although the success toast
						// has already been shown.
						final Context animationContext = this.fragment.getContext();
						if(animationContext == null)
						{
							break;
						}

						// Resets the animations from any earlier claim before the new reveal's
						// views are prepared.
						this.fragment.resetTreasureAnimations();

						final LayoutDailyRewardGroupClaimBinding animationBinding = this.fragment.binding.rewardClaimedAnimationLayout;

						final LottieAnimationView treasureChestLottieView = animationBinding.treasureChestLottieView;
						final TextView pointEarnedText = animationBinding.pointEarnedText;
						final View rays = animationBinding.rays;
						final TextView txtCoinsLobby = animationBinding.txtCoinsLobby;
						final View coinP = animationBinding.coinP;
						String jsonAssetName;

						if(group == 3)
						{
							jsonAssetName = "Premium_TresureChest.json";
						}
						else if(group == 2)
						{
							jsonAssetName = "Standard_TresureChest.json";
						}
						else
						{
							jsonAssetName = "Basic_TresureChest.json";
						}

						// Prepare UI states
						rays.setVisibility(View.INVISIBLE);
						final Locale locale = Locale.ENGLISH;
						// Points and the lobby coin total go through the same getCoinCountText
						// call with the 10000 argument, so both texts use one format.
						pointEarnedText.setText("+" + Utilities.getCoinCountText(points, 10000L));
						// The points text, rays and coin start invisible; the reveal callback and
						// fade listener passed below receive these views for the later stages.
						pointEarnedText.setVisibility(View.INVISIBLE);
						coinP.setVisibility(View.INVISIBLE);
						final UserStats stats = Storage.getInstance().getUserStats();
						// The lobby coin count is only updated when stored stats and their M value
						// exist; otherwise the previous text stays.
						if(stats != null && stats.getM() != null)
						{
							txtCoinsLobby.setText(Utilities.getCoinCountText(stats.getM().getC(), 10000L));
						}

						treasureChestLottieView.addAnimatorListener(new DailyTaskFragment.ClaimOverlayFadeListener(rays, animationBinding));

						Utilities.getLottieAnimation(animationContext, jsonAssetName, new LottieRevealCallback(treasureChestLottieView, rays, pointEarnedText, group, animationContext, coinP));
						// The overlay starts fully transparent and fades to opaque over 200 ms
						// while the Lottie asset loads.
						animationBinding.getRoot().setAlpha(0f);
						animationBinding.getRoot().setVisibility(View.VISIBLE);
						animationBinding.getRoot().animate().alpha(1f).setDuration(200).start();
						break;
					case 201:
						Utilities.showToast(context, "Already claimed");
						DailyTaskManager.getInstance().requestTasks(this.fragment.getContext(), true);
						break;
					case 202:
						Utilities.showToast(context, "Task wasn't unlock yet");
						DailyTaskManager.getInstance().requestTasks(this.fragment.getContext(), true);
						break;
					case 204:
						Utilities.showToast(context, "Task is expired");
						DailyTaskManager.getInstance().requestTasks(this.fragment.getContext(), true);
						break;
					case 0:
						Utilities.showToast(context, "Failed to claim, no internet.");
						break;
					default:
						break;
				}

			}

		}
		else
		{
			final int resultCode = (Integer) param1;
			final long points = (Long) param2;

			DailyTaskManager.getInstance().primaryView = null;
			final Context context = this.fragment.getContext();

			if(context != null)
			{
				if(this.fragment.getActivity() instanceof MainActivity)
				{
					((MainActivity) this.fragment.getActivity()).dismissPleaseWaitDialog();
				}

				// Every code other than 200 sets firstLoad to true before the switch, including
				// unknown codes that fall to default.
				if(resultCode != 200)
				{
					this.fragment.firstLoad = true;
				}

				switch(resultCode)
				{
					case 200:
						Utilities.showToast(context, "Successful claimed");

						final DailyTaskAdapter.ViewHolder holder = this.fragment.selectedHolder;
						final CustomFontTextViewStroke customFontTextViewStroke = this.fragment.binding.tvTaskClaimPoint;
						final Locale locale2 = Locale.ENGLISH;
						// Here the raw Long is shown with a plus sign and no coin formatting,
						// unlike the group flow.
						customFontTextViewStroke.setText("+" + points);

						final int position = this.fragment.selectedPosition;
						// Posted to the view so it runs after this text is set; holder and
						// position are captured now because both fields are cleared at the end of
						// this method.
						customFontTextViewStroke.post(new DailyTaskFragment.CollectAnimationTask(this.fragment, holder, position, customFontTextViewStroke));

						// DailyTaskRunnable kind 1 runs 500 ms later on the fragment's main
						// handler.
						this.fragment.mainHandler.postDelayed(new DailyTaskRunnable(this.fragment, 1), 500);
						break;
					case 201:
						Utilities.showToast(context, "Already claimed");
						DailyTaskManager.getInstance().requestTasks(this.fragment.getContext(), true);
						break;
					case 202:
						Utilities.showToast(context, "Task wasn't unlock yet");
						DailyTaskManager.getInstance().requestTasks(this.fragment.getContext(), true);
						break;
					case 204:
						Utilities.showToast(context, "Task is expired");
						DailyTaskManager.getInstance().requestTasks(this.fragment.getContext(), true);
						break;
					case 0:
						Utilities.showToast(context, "Failed to claim, no internet.");
						break;
					default:
						break;
				}

				// The selection is cleared for every result code, so a further claim needs a task
				// to be selected again.
				this.fragment.selectedHolder = null;
				this.fragment.selectedPosition = -1;
			}

		}

	}
}
