/*
 * Lists attachment records stored locally as HistoryDocumentsDT and downloads the one tapped,
 * either as a PDF or as an image, through AppHelper. onCreateView reads the title argument,
 * collects any comma-separated ids after the first part into documentIds, then calls getMessage
 * directly to load the list. getMessage also runs for each FragmentUpdateMessage posted on
 * GlobalBus while the fragment is between onStart and onStop. The isClicked flag blocks further
 * taps once a download has started and is reset in onResume.
 */
package com.garnolor.decibelmobilesolution.Travel.Fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.HistoryDocumentsDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.ProfileDT;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.AppConstants;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.AppHelper;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.Events;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.GlobalBus;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.LabelsController;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.MainActivity;
import com.garnolor.decibelmobilesolution.MainControllers.ServiceHandlers.HelpDeskServicesFragment;
import com.garnolor.decibelmobilesolution.R;
import com.garnolor.decibelmobilesolution.Travel.Adapters.HistoryFileAdapter;
import com.orhanobut.logger.Logger;
import com.pixplicity.easyprefs.library.Prefs;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.litepal.crud.DataSupport;

import uk.co.ribot.easyadapter.EasyAdapter;

public class HistoryFileViewFragment extends HelpDeskServicesFragment {
    int menu_index = 0;
    String title = "";
    ArrayList<String> documentIds = new ArrayList<>();
    @BindView(R.id.listview)
    ListView listView;
    String[] titleParts = {};
    private long mLastClickTimeListViewItem = 0;
    boolean isClicked = false;

    /**
     * Stores the instance number and title under the same keys that onCreateView reads back,
     * defaulting to 0 and "".
     */
    public static HistoryFileViewFragment newInstance(int instance, String title) {
        Bundle args = new Bundle();
        args.putInt("com.ncapdevi.sample.argsInstance", instance);
        args.putString("TITLE", title);
        HistoryFileViewFragment fragment = new HistoryFileViewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View rootView = inflater.inflate(R.layout.fragment_file_view, container, false);
        // Must run before getMessage, which uses listView.
        ButterKnife.bind(this, rootView);
        Bundle extras = getArguments();
        if (extras != null) {
            title = extras.getString("TITLE", "");
            menu_index = extras.getInt("com.ncapdevi.sample.argsInstance", 0);
        }
        // Cleared so a recreated view does not append the same ids twice.
        documentIds.clear();
        // Example: "Docs,12,,34" splits into "Docs", "12", "", "34", and documentIds becomes "12",
        // "34". Empty parts are skipped, and title is then blanked.
        if (title.contains(",")) {
            titleParts = title.split(",");
            for (int i = 1; i < titleParts.length; i++) {
                if (!titleParts[i].isEmpty())
                    documentIds.add(titleParts[i]);
                Logger.d("docids" + titleParts[i]);
            }
            title = "";
        }

        Logger.d("Documentid title:" + title);
        // Passes null; the method never reads its argument.
        getMessage(null);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        ((MainActivity) getActivity()).setTitleBar("View Attachment", true, false, this, true);
        isClicked = false;
    }

    @Override
    public void onStart() {
        super.onStart();
        GlobalBus.getBus().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        GlobalBus.getBus().unregister(this);
    }

    @Subscribe
    public void getMessage(Events.FragmentUpdateMessage activityFragmentMessage) {
        // A new list on every call; the click listener set below captures this list, so taps index
        // into the latest load.
        final ArrayList<HistoryDocumentsDT> list = new ArrayList<>();
        list.clear();
        // Loads every stored row, with no filter by the parsed document ids.
        list.addAll(DataSupport.findAll(HistoryDocumentsDT.class));
        Logger.d("docvalue_" + list.size());
        if (list.size() > 0) {
            Logger.d("doclist:" + list.size());
            EasyAdapter adapter =
                    new EasyAdapter<>(getActivity(), HistoryFileAdapter.class,
                            list);
            listView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            listView.invalidate();
        } else
            ((MainActivity) getActivity()).errorHandling(listView, new LabelsController().no_data_available, new LabelsController().something_went_wrong);
        // Set on every call, replacing the previous listener along with the list it captured.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, final View view, final int i, long l) {
                if (!isClicked) {
                    try {
                        // Fades the row from 30% to full opacity over four seconds as tap
                        // feedback.
                        Animation animation = new AlphaAnimation(0.3f, 1.0f);
                        animation.setDuration(4000); // animation duration
                        view.startAnimation(animation);
                        // Extensions are matched with the leading dot and ignoring case, so ".PDF"
                        // also counts.
                        if (list.get(i).getDocExtension().equalsIgnoreCase(".pdf")) {
                            // The values array holds, in order, the profile index, the selected
                            // language id (or the default), the project index, "1", the document
                            // id and two empty strings. The same array is passed both element by
                            // element to the URL builder and whole to getSignature.
                            String[] values = new String[]{"" + DataSupport.findFirst(ProfileDT.class).getIndex(),
                                    "" + Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID), AppConstants.DASHBOARD_PROJECT_INDEX,
                                    "1", list.get(i).getDocumentID() + "", "", ""};
                            AppHelper.downloadPdf(getActivity(), "" + list.get(i).getDocumentName(), AppHelper.getAttendencelogDownloadUrl(values[0], values[1], values[2], values[3], values[4], values[5], values[6],
                                    AppHelper.getSignature(values)));
                        } else if (list.get(i).getDocExtension().equalsIgnoreCase(".jpg") || list.get(i).getDocExtension().equalsIgnoreCase(".png") || list.get(i).getDocExtension().equalsIgnoreCase(".jpeg")) {
                            // Same values as the PDF branch; only the download helper differs.
                            String[] values = new String[]{"" + DataSupport.findFirst(ProfileDT.class).getIndex(),
                                    "" + Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID), AppConstants.DASHBOARD_PROJECT_INDEX,
                                    "1", list.get(i).getDocumentID() + "", "", ""};
                            AppHelper.downloadImage(getActivity(), "" + list.get(i).getDocumentName(), AppHelper.getAttendencelogDownloadUrl(values[0], values[1], values[2], values[3], values[4], values[5], values[6],
                                    AppHelper.getSignature(values)));
                        } else {
                            // Unknown extensions return before isClicked is set, so the list stays
                            // tappable.
                            Logger.d("No download for extension: " + list.get(i).getDocExtension());
                            return;
                        }
                    } catch (Exception ex) {
                        // Any failure, for example from a missing profile row, is logged and also
                        // leaves isClicked false.
                        Logger.e(ex, "Attachment download failed");
                        return;
                    }
                    // Set only after a download was started, which blocks further taps until
                    // resume.
                    isClicked = true;
                }

            }
        });
    }
}
