/*
 * Lists the attachments for one document id or a comma-separated set of ids passed in the "TITLE"
 * argument. It reads matching TicketDocumentsDT rows from the local LitePal database into a
 * ListView through EasyAdapter and FileAdapter. The list is built once from onCreateView and again
 * on each FragmentUpdateMessage posted on GlobalBus between onStart and onStop. Tapping a PDF or
 * image row builds a signed download URL from the profile index, language, project and document id
 * and hands it to AppHelper. The isClicked flag allows one such tap per resume.
 */
package com.garnolor.decibelmobilesolution.HelpDesk.Fragments;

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

import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.ProfileDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.TicketDocumentsDT;
import com.garnolor.decibelmobilesolution.HelpDesk.Adapter.FileAdapter;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.AppConstants;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.AppHelper;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.Events;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.GlobalBus;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.LabelsController;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.MainActivity;
import com.garnolor.decibelmobilesolution.MainControllers.ServiceHandlers.HelpDeskServicesFragment;
import com.garnolor.decibelmobilesolution.R;
import com.orhanobut.logger.Logger;
import com.pixplicity.easyprefs.library.Prefs;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.litepal.crud.DataSupport;

import uk.co.ribot.easyadapter.EasyAdapter;

public class FileViewFragment extends HelpDeskServicesFragment {

    @BindView(R.id.listview)
    ListView listView;
    int menu_index = 0;
    String title = "";
    List mylist = new ArrayList<String>();
    /**
     * Empty means single-id mode, where title is the id. Non-empty means each element is queried
     * as an id.
     */
    String[] values ={};
    private long mLastClickTimeListViewItem = 0;
    /**
     * Set after the first handled tap and reset in onResume, so later taps are ignored until the
     * fragment resumes again.
     */
    boolean isClicked = false;

    /**
     * The title argument doubles as the document id, or as a comma-separated list of ids.
     */
    public static FileViewFragment newInstance(int menuIndex, String title) {
        Bundle args = new Bundle();
        args.putInt("com.ncapdevi.sample.argsInstance", menuIndex);
        args.putString("TITLE", title);
        FileViewFragment fragment = new FileViewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_file_view, container, false);
        ButterKnife.bind(this, view);
        Bundle args = getArguments();
        if (args != null) {
            // Without arguments, title stays empty and the menu index stays 0.
            title = args.getString("TITLE", "");
            menu_index = args.getInt("com.ncapdevi.sample.argsInstance", 0);
        }
        // a comma-separated title holds several document ids
        if(title.contains(",")) {
            // A title of "12,15" gives values {"12", "15"}. A title of "12," gives {"12"}, because
            // split drops trailing empty strings. Title is then cleared so it is not queried as an
            // id.
            values = title.split(",");
            mylist.add(Arrays.asList(values));
            for(int i=0;i<values.length;i++)
            {
                Logger.d("docids"+values[i]);
            }
            title="";
        }

        Logger.d("Documentid title:" + title);
        // Called directly with null to fill the list before any bus event arrives; the message
        // argument is never read.
        getMessage(null);
        return view;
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
        // Registering in onStart and unregistering in onStop limits event delivery to the time the
        // fragment is started.
        GlobalBus.getBus().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        GlobalBus.getBus().unregister(this);
    }

    @Subscribe
    public void getMessage(Events.FragmentUpdateMessage m) {
        // Final so the click listener can capture it; the tapped position then indexes the same
        // list the adapter shows.
        final ArrayList<TicketDocumentsDT> list = new ArrayList<>();

        list.clear();
        try{
        if (values.length>0)
        {
            for (String originalName:values)
            {
                // With no % or _ in the value, SQLite LIKE matches ids equal to it, ignoring ASCII
                // case. A % or _ inside an id would act as a wildcard.
                list.addAll(DataSupport.where("DocumentID like ?", originalName).find(TicketDocumentsDT.class));
                Logger.d("doc if"+originalName);
            }
        }
        else {
            Logger.d("doc else"+title);
            list.addAll(DataSupport.where("DocumentID like ?", title).find(TicketDocumentsDT.class));
        }}catch (Exception e){}
        // An empty result, including one caused by a swallowed query error, shows the no-data
        // message through errorHandling instead of rows.
        if (list.size() > 0) {
            listView.setAdapter(new EasyAdapter(getActivity(), FileAdapter.newInstance(getActivity()), list));
            listView.invalidate();
        } else {
            ((MainActivity) getActivity()).errorHandling(listView, new LabelsController().no_data_available, new LabelsController().something_went_wrong);
        }
        // Reattached on each refresh so the listener captures the newest list.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                if(!isClicked) {
                    try {

                        // Tap feedback: the row fades from 30% to full opacity over 4000 ms.
                        Animation fadeIn = new AlphaAnimation(0.3f, 1.0f);
                        fadeIn.setDuration(4000);

                        view.startAnimation(fadeIn);

                        // The stored extension is compared with its dot and without regard to
                        // case, so ".PDF" matches but "pdf" does not.
                        if (list.get(position).getDocExtension().equalsIgnoreCase(".pdf")) {
                            String employeeIndex, docid, sessionid, languageid, ProjectID;

                            ProjectID = "" + AppConstants.DASHBOARD_PROJECT_INDEX;
                            // The session id is always "1".
                            sessionid = "" + "1";
                            languageid = "" + Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID);
                            docid = "" + list.get(position).getDocumentID();
                            employeeIndex = "" + DataSupport.findFirst(ProfileDT.class).getIndex();
                            // Order: employee index, language, project, session, document id, then
                            // two empty strings. The same array feeds getSignature and the URL
                            // builder, so both must see the same values in the same order.
                            String[] avars = {employeeIndex, languageid, ProjectID, sessionid, docid, "", ""};
                            String signature = AppHelper.getSignature(avars);


                            // The file name is looked up again by document id with findFirst; a
                            // null result throws inside the try, and the tap then does nothing.
                            AppHelper.downloadPdf(getActivity(), "" + DataSupport.where("DocumentID like ?", list.get(position).getDocumentID()).findFirst(TicketDocumentsDT.class).getDocumentName(), AppHelper.getAttendencelogDownloadUrl(avars[0], avars[1], avars[2], avars[3], avars[4], avars[5], avars[6], signature));


                        } else if (list.get(position).getDocExtension().equalsIgnoreCase(".jpg") || list.get(position).getDocExtension().equalsIgnoreCase(".png") || list.get(position).getDocExtension().equalsIgnoreCase(".jpeg")) {
                            String employeeIndex, docid, sessionid, languageid, ProjectID;

                            ProjectID = "" + AppConstants.DASHBOARD_PROJECT_INDEX;
                            sessionid = "" + "1";
                            languageid = "" + Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID);
                            docid = "" + list.get(position).getDocumentID();
                            employeeIndex = "" + DataSupport.findFirst(ProfileDT.class).getIndex();
                            String[] avars = {employeeIndex, languageid, ProjectID, sessionid, docid, "", ""};
                            String signature = AppHelper.getSignature(avars);
                            // Same inputs as the PDF branch but handed to downloadImage. Any other
                            // extension starts no download.
                            AppHelper.downloadImage(getActivity(), "" + DataSupport.where("DocumentID like ?", list.get(position).getDocumentID()).findFirst(TicketDocumentsDT.class).getDocumentName(), AppHelper.getAttendencelogDownloadUrl(avars[0], avars[1], avars[2], avars[3], avars[4], avars[5], avars[6], signature));

                        }
                    } catch (Exception e) {
                    }
                    // Set even when the download threw or the extension matched nothing, so one
                    // tap uses up the chance until onResume.
                    isClicked = true;
                }
            }

});
    }


    }
