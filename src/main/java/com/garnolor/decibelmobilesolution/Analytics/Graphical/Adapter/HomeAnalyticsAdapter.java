/*
 * Binds one analytics module row: it shows the module's name and icon and fills a horizontal list
 * with that module's detail records, read from the local LitePal store. The Activity is kept in a
 * static field. newInstance sets it before the EasyAdapter builds holders, and it is then used for
 * the icon lookup, the inner adapter, and the loader and snackbar calls. The class also makes two
 * Retrofit calls. verifyHash checks a hash password and opens the inner menu on success, and
 * updateSideMenuOption sends a signed pipe-joined payload and refreshes the user profile on
 * success. Both show the loader before the call is queued and hide it on failure.
 */
package com.garnolor.decibelmobilesolution.Analytics.Graphical.Adapter;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.AnalyticModuleDetailDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.AnalyticsSummeryGraphNewDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.ProfileDT;
import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.HeaderGDT;
import com.garnolor.decibelmobilesolution.DataTypes.PostDTs.EditPersonalInfoDT;
import com.garnolor.decibelmobilesolution.DataTypes.SupportDTs.HeaderDT;
import com.garnolor.decibelmobilesolution.Home.Fragments.HomeFragment;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.AppConstants;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.AppHelper;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.InnerMenuListner;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.MainActivity;
import com.garnolor.decibelmobilesolution.R;
import com.garnolor.decibelmobilesolution.WebServices.RetroClient;
import com.garnolor.decibelmobilesolution.WebServices.SideMenuOptionUpdateApi;
import com.garnolor.decibelmobilesolution.WebServices.VerifyHashApi;
import com.orhanobut.logger.Logger;
import com.pixplicity.easyprefs.library.Prefs;

import java.util.List;

import org.litepal.crud.DataSupport;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import uk.co.ribot.easyadapter.ItemViewHolder;
import uk.co.ribot.easyadapter.PositionInfo;
import uk.co.ribot.easyadapter.annotations.LayoutId;
import uk.co.ribot.easyadapter.annotations.ViewId;

@LayoutId(R.layout.item_analytics_dashboard)
public class HomeAnalyticsAdapter extends ItemViewHolder<AnalyticsSummeryGraphNewDT> {
	/**
	 * Shared by every holder of this class; each newInstance call replaces it, so all rows use the
	 * Activity passed last.
	 */
	static Activity  activity;
	@ViewId(R.id.title)
	TextView item_name;
	@ViewId(R.id.main_container)
	LinearLayout main_container;
	@ViewId(R.id.right_arrow)
	ImageView right_arrow;
	@ViewId(R.id.left_arrow)
	ImageView left_arrow;
	@ViewId(R.id.recycler_view)
	RecyclerView dashboardItemsRecyclerView;
	/**
	 * Replaced with a new adapter on every bind, so it always reflects the module bound most
	 * recently.
	 */
	AnalyticsDashboardItemsAdapter dashboardItemsAdapter;
	@ViewId(R.id.item_icon)
	ImageView item_icon;
	public HomeAnalyticsAdapter(View view) {
		super(view);

	}

	/**
	 * EasyAdapter is given a holder class rather than an instance, so the Activity reaches the
	 * holders only through the static field. This must be called before any row is bound.
	 */
	public static Class<HomeAnalyticsAdapter> newInstance(Activity _activity) {
		activity = _activity;
		return HomeAnalyticsAdapter.class;
	}


	@Override
	public void onSetValues(AnalyticsSummeryGraphNewDT item, PositionInfo positionInfo) {
		item_name.setText(item.getModuleName());
		// Detail rows are matched by the module's index; a module with no stored details gets an
		// empty horizontal list.
		setDashboardItems(DataSupport.where("moduleIndex = ?", "" + item.getModuleIndex()).find(AnalyticModuleDetailDT.class));

		try {
			positionInfo.getPosition();
			// module icons are named "iconn_<module name>" in the drawables
			int image_id = activity.getResources().getIdentifier("iconn_" + item.getModuleName().trim().toLowerCase(), "drawable", getContext().getPackageName());
			item_icon.setImageResource(image_id);
		} catch (Exception e) {

		}


	}

	/**
	 * Rebuilds the adapter and layout manager on each bind, because a recycled holder can be bound
	 * to a different module.
	 */
	private void setDashboardItems(List<AnalyticModuleDetailDT> arrayList) {
		dashboardItemsAdapter = new AnalyticsDashboardItemsAdapter(arrayList, activity);
		dashboardItemsRecyclerView.setItemAnimator(new DefaultItemAnimator());
		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
		linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
		dashboardItemsRecyclerView.setLayoutManager(linearLayoutManager);
		dashboardItemsRecyclerView.setAdapter(dashboardItemsAdapter);
		dashboardItemsAdapter.notifyDataSetChanged();

		left_arrow.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Steps back one item from the first visible one: if the first visible item is 3,
				// it scrolls to 2. When the first visible position is 0, or -1 because nothing is
				// laid out, it scrolls to 0.
				if (linearLayoutManager.findFirstVisibleItemPosition() > 0) {
					dashboardItemsRecyclerView.smoothScrollToPosition(linearLayoutManager.findFirstVisibleItemPosition() - 1);
				} else {
					dashboardItemsRecyclerView.smoothScrollToPosition(0);
				}
			}
		});
		right_arrow.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Moves one item past the last visible one: if the last visible item is 4, it
				// scrolls to 5.
				dashboardItemsRecyclerView.smoothScrollToPosition(linearLayoutManager.findLastVisibleItemPosition() + 1);
			}
		});
	}

	/**
	 * Builds a state list that uses normal_color when pressed and base_color otherwise, and
	 * returns it to the caller. Separately, it sets a rounded rectangle (50 px corners) filled
	 * with base_color as the view's background.
	 */
	private StateListDrawable makeSelector(View view, int normal_color, int base_color) {
		StateListDrawable res = new StateListDrawable();
		res.addState(new int[]{android.R.attr.state_pressed}, new ColorDrawable(normal_color));
		res.addState(new int[]{}, new ColorDrawable(base_color));


		GradientDrawable shape = new GradientDrawable();
		shape.setShape(GradientDrawable.RECTANGLE);
		shape.setCornerRadius(50);
		shape.setColor(base_color);
		shape.setStroke(0, base_color);
		view.setBackground(shape);
		return res;
	}

	/**
	 * Gives the view a rounded rectangle background filled with color and a zero-width stroke in
	 * the third colour.
	 */
	private void customView(View view, int color, int white) {
		GradientDrawable shape = new GradientDrawable();
		shape.setShape(GradientDrawable.RECTANGLE);
		shape.setCornerRadius(50);
		shape.setColor(color);
		shape.setStroke(0, white);
		view.setBackground(shape);
	}

	/**
	 * Sets the title colour for six module names, matched ignoring case; any other name leaves the
	 * current colour in place.
	 */
	private void customTitleColor(TextView item_name, String text) {
		if (text.equalsIgnoreCase("Demographics")) {
			item_name.setTextColor(Color.parseColor("#018568"));
		} else if (text.equalsIgnoreCase("Performance")) {
			item_name.setTextColor(Color.parseColor("#018568"));
		} else if (text.equalsIgnoreCase("Attendance")) {
			item_name.setTextColor(Color.parseColor("#018568"));
		} else if (text.equalsIgnoreCase("Compensation")) {
			item_name.setTextColor(Color.parseColor("#018568"));
		} else if (text.equalsIgnoreCase("Recruiting")) {
			item_name.setTextColor(Color.parseColor("#018568"));
		} else if (text.equalsIgnoreCase("Workforce")) {
			item_name.setTextColor(Color.parseColor("#018568"));
		}
	}



	/**
	 * Reads the first stored profile for its index. It sends that index, the hash password, the
	 * dashboard project index and the device ID, together with a signature over those four values.
	 */
	public void verifyHash(final Activity activity, final String hashPassword, final int menuIndex, final String menuName) {
		try {
			((MainActivity) activity).initLoader();
			VerifyHashApi api = RetroClient.verifyHash();
			ProfileDT profileDT = DataSupport.findFirst(ProfileDT.class);
			// The signature is computed over this array, and the same values go to the API in the
			// same order, so both must keep this order.
			final  String[] value = { profileDT.getIndex() + "", hashPassword, AppConstants.DASHBOARD_PROJECT_INDEX, AppHelper.getDeviceID(activity)};

			Call<HeaderGDT> call = api.getData(value[0],value[1],value[2],value[3],AppHelper.getSignature(value));
			Logger.d("service_hash_verify "+call.request().url());
			call.enqueue(new Callback<HeaderGDT>() {
				@Override
				public void onResponse(Call<HeaderGDT> call, Response<HeaderGDT> response) {
					((MainActivity) activity).hideLoader();
					if (response.isSuccessful()) {
						// The body carries one header per language. Only the header matching the
						// selected language, or the default when none is saved, is acted on.
						for (int i = 0; i < (response.body().getHeaderDTs()).size(); i++) {
							if (response.body().getHeaderDTs().get(i).getLanguageIndex() == Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID)) {
								try {
									// Only the success code opens the inner menu under the
									// analytics module index; any other code only shows the
									// server's message.
									if (response.body().getHeaderDTs().get(i).getCode() == AppConstants.SUCCESS_HASH_VERIFY) {
										((MainActivity) activity).messageSnackBar(response.body().getHeaderDTs().get(i).getMessage());
										InnerMenuListner.openInnerMenu(activity, menuIndex, menuName, AppConstants.ANALYTICS_MODULE_INDEX, "");
									} else {
										((MainActivity) activity).messageSnackBar(response.body().getHeaderDTs().get(i).getMessage());

									}
								} catch (Exception e) {

								}
							}
						}
					}


				}

				@Override
				public void onFailure(Call<HeaderGDT> call, Throwable t) {
					// A network failure only logs the error and hides the loader; no message is
					// shown to the user.
					Logger.e("service_failure ", "" + t.getMessage());
					((MainActivity) activity).hideLoader();
				}
			});
		} catch (Exception e) {

		}
	}

	/**
	 * Passes six values, in this order, to updateSideMenuOption: profile index, dashboard project
	 * index, "68", profile email, the new hash and a single space.
	 */
	private void createHash(String NewHashPassword) {

		updateSideMenuOption(DataSupport.findFirst(ProfileDT.class).getIndex() + "", AppConstants.DASHBOARD_PROJECT_INDEX, "68", DataSupport.findFirst(ProfileDT.class).getEmail(), NewHashPassword, " ");

	}

	/**
	 * Unlike verifyHash, this uses the static activity for the loader and snackbar, so newInstance
	 * must already have set it.
	 */
	public void updateSideMenuOption(String... values) {
		try {
			((MainActivity) activity).initLoader();
			SideMenuOptionUpdateApi api = RetroClient.updateSideMenuOptions();

			// values are sent pipe-separated, followed by the signature
			String send = "";
			// Each value is followed by a pipe, so the values ("7", "P", "68") give "7|P|68|", and
			// the signature is then appended after the last pipe.
			for (String index : values) {
				send += index + "|";
			}

			// The signature covers only the profile index, not the joined values.
			final String hash = AppHelper.getSignature(DataSupport.findFirst(ProfileDT.class).getIndex() + "");
			send += hash;

			Call<HeaderGDT> call = api.getData(new EditPersonalInfoDT(send));
			Logger.d("service_sideMenuUpdate " + call.request().url());

			call.enqueue(new Callback<HeaderGDT>() {
				@Override
				public void onResponse(Call<HeaderGDT> call, Response<HeaderGDT> response) {
					// The loader is hidden on any HTTP response, before the headers are checked.
					if (response.isSuccessful()) {

						((MainActivity) activity).hideLoader();

						for (int i = 0; i < (response.body().getHeaderDTs()).size(); i++) {
							if (response.body().getHeaderDTs().get(i).getLanguageIndex() == Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID)) {

								if (response.body().getHeaderDTs().get(i).getCode() == (AppConstants.SUCCESS_CODE)) {
									// On success, the user profile is reloaded through the static
									// HomeFragment instance before the message is shown.
									HomeFragment.fragment.getUserProfile(true);
									try {
										((MainActivity) activity).messageSnackBar(response.body().getHeaderDTs().get(i).getMessage());
									} catch (Exception e) {

									}

								} else {
									try {
										((MainActivity) activity).messageSnackBar(response.body().getHeaderDTs().get(i).getMessage());
									} catch (Exception e) {

									}

								}

							}
						}


					} else {
						((MainActivity) activity).hideLoader();
					}

				}

				@Override
				public void onFailure(Call<HeaderGDT> call, Throwable t) {
					Logger.e("service_failure ", "" + t.getMessage());
					((MainActivity) activity).hideLoader();
				}
			});

		} catch (Exception e) {

		}
	}
}
