/*
 * Shows an assistant chat as a RecyclerView list in which each entry's message_from string picks a
 * layout: a reply, the user's own message, or one of several HR data cards such as payslip,
 * attendance, leave, roster, gratuity, loans, provident fund, tax summary, PF register and job
 * details. Card contents are not carried in the chat entry. At bind time they are read from
 * LitePal AssistantDetailsDT rows whose moduleName matches message_from, then either grouped by
 * their index column into row models for nested horizontal adapters or laid out as key/value
 * TextViews. Some cards start a PDF download through AppHelper, using the profile index and a
 * signature. Spoken feedback goes through a single TextToSpeech engine held in mTTS. It is gated
 * by the fragment's static MUB_REQ_CODE_SPEECH_INPUT flag and by this adapter's check_count and
 * formal_Check_count; the engine that speaks clears the flag, so later binds stay silent until it
 * is set again.
 */
package com.garnolor.decibelmobilesolution.DecibelAssistant.Adapters;

import android.graphics.Typeface;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.barteksc.pdfviewer.PDFView;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.AssistantDetailsDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.EmployeeDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.ProfileDT;
import com.garnolor.decibelmobilesolution.DataTypes.SupportDTs.AssistantChatDT;
import com.garnolor.decibelmobilesolution.DecibelAssistant.DecibelAssistantAttendanceLogDT;
import com.garnolor.decibelmobilesolution.DecibelAssistant.Fregments.DecibelAssistantFragment;
import com.garnolor.decibelmobilesolution.DecibelAssistant.Modal_Classes.Emp_Gratuity_modal_class;
import com.garnolor.decibelmobilesolution.DecibelAssistant.Modal_Classes.company_loan_modal_class;
import com.garnolor.decibelmobilesolution.DecibelAssistant.Modal_Classes.emp_roster_modal_class;
import com.garnolor.decibelmobilesolution.DecibelAssistant.Modal_Classes.leave_balance_modal_class;
import com.garnolor.decibelmobilesolution.DecibelAssistant.Modal_Classes.pf_fund_modal_class;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.AppConstants;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.AppHelper;
import com.garnolor.decibelmobilesolution.R;
import com.orhanobut.logger.Logger;
import com.pixplicity.easyprefs.library.Prefs;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.litepal.LitePalApplication;
import org.litepal.crud.DataSupport;

public class DecibelAssistantAdapter extends RecyclerView.Adapter<DecibelAssistantAdapter.MyViewHolder> {
    /**
     * View-type ids returned by getItemViewType and compared in onCreateViewHolder and
     * onBindViewHolder. They only need to be distinct, because RecyclerView uses them to keep
     * holders of different layouts apart when it recycles.
     */
    private static final int My_Message = 0;
    private static final int OTHER_Message = 1;
    private static final int PAYSLIP = 2;
    private static final int ATTENDANCE_LOG = 3;
    private static final int PF_BALANCE = 4;
    private static final int LEAVE_BALANCE = 5;
    private static final int LOAN_BALANCE = 6;
    private static final int TAX_SUMMARY = 7;
    private static final int Job_Detail = 8;
    private static final int company_loan = 9;
    private static final int Employee_Gratuity = 10;
    private static final int Employee_Roster = 11;
    private static final int Pf_Member_Register = 12;
    private static final int Reset_Forgot_hash = 13;

    /**
     * The most recently inflated row view, written by onCreateViewHolder just before it is wrapped
     * in a holder. It is shared adapter state, not per-row state, so only its value at that moment
     * matters.
     */
    View itemView;
    /**
     * The caller's list is stored as given, so getItemCount and every bind read its current
     * contents. The caller must notify the adapter after changing it, or positions and view types
     * go out of step.
     */
    private List<AssistantChatDT> chatlist;
    private ChatHorizontalAdapter horizontalAdapter;
    /**
     * The one speech engine in use at a time. Formal_speak and Casual_speak shut down whatever it
     * holds before replacing it, and onDetachedFromRecyclerView shuts down the last one.
     */
    private TextToSpeech mTTS;
    /**
     * Becomes 1 inside Casual_speak's callback once a reply has been read aloud. The reply branch
     * of onBindViewHolder tests it for 0, so after that this adapter reads no further replies.
     */
    public int check_count = 0;
    /**
     * Becomes 1 once a card announcement has been spoken. Every card branch and createKeyValueList
     * test it for 0 before calling Formal_speak, so after the first announcement none starts
     * another engine.
     */
    public int formal_Check_count = 0;
    /**
     * The sentences Formal_speak hands to the engine when the matching card is bound. They are
     * spoken as written.
     */
    private final String STR_PAYSLIP = "Displaying Employee's Pay Slip";
    private final String  STR_ATTENDANCE= "Displaying Employee Attendance";
    private final String STR_LOAN_BALANCE= "Displaying Employees' Loan Balance";
    private final String STR_JOB_DETAIL= "Displaying job details";
    private final String STR_PF_FUND= "Displaying Employees' Provident Fun";
    private final String STR_LEAVE_BALANCE= "Displaying Employees' Leave Balance.";
    private final String STR_TAX_SUMMARY= "Generating your Tax Summary.";
    private final String STR_EMP_GRATUITY= "Displaying Employee's Gratuity";
    private final String STR_COMPANY_LOAN= "Displaying Employee's Company loan.";
    private final String STR_EMPLOYEE_ROSTER= "Displaying Employee's Roster";
    private final String STR_PF_REGISTER= "Generating your PF Register";
    private final String STR_Input_Otp= "please enter your Otp to reset your hash";
    String currentHash = "";
    String currentPassword = "";



    /**
     * Keeps the chat list. No engine is created here; mTTS stays null until the first bind that
     * needs speech.
     */
    public DecibelAssistantAdapter(List<AssistantChatDT> dt) {
        this.chatlist = dt;
    }

    /**
     * Chooses the layout from message_from alone. The value "1" is tested first with an exact
     * match. The AppConstants module names are then compared ignoring case, in the order written.
     * Anything else, including the user's own messages, falls through to My_Message. A null
     * message_from throws at the first equals, so every entry needs one.
     */
    @Override
    public int getItemViewType(int position) {
        if (chatlist.get(position).getMessage_from().equals("1")) {
            return OTHER_Message;
        } else if (chatlist.get(position).getMessage_from().equalsIgnoreCase(AppConstants.DECIBEL_ASSISTANT_PAYSLIP_MODULE)) {
            return PAYSLIP;
        } else if (chatlist.get(position).getMessage_from().equalsIgnoreCase(AppConstants.DECIBEL_ASSISTANT_ATTENDANCE_LOG)) {
            return ATTENDANCE_LOG;
        } else if (chatlist.get(position).getMessage_from().equalsIgnoreCase(AppConstants.DECIBEL_ASSISTANT_PF_BALANCE)) {
            return PF_BALANCE;
        } else if (chatlist.get(position).getMessage_from().equalsIgnoreCase(AppConstants.DECIBEL_ASSISTANT_LEAVE_BALANCE)) {
            return LEAVE_BALANCE;
        } else if (chatlist.get(position).getMessage_from().equalsIgnoreCase(AppConstants.DECIBEL_ASSISTANT_LOAN_BALANCE)) {
            return LOAN_BALANCE;
        } else if (chatlist.get(position).getMessage_from().equalsIgnoreCase(AppConstants.DECIBEL_ASSISTANT_TAX_SUMMARY)) {
            return TAX_SUMMARY;
        } else if (chatlist.get(position).getMessage_from().equalsIgnoreCase(AppConstants.JOB_DETAIL)) {
            return Job_Detail;
        } else if (chatlist.get(position).getMessage_from().equalsIgnoreCase(AppConstants.COMPANY_LOAN)) {
            return company_loan;
        } else if (chatlist.get(position).getMessage_from().equalsIgnoreCase(AppConstants.EMPLOYEE_GRATUITY)) {

            return  Employee_Gratuity;
        } else if (chatlist.get(position).getMessage_from().equalsIgnoreCase(AppConstants.EMPLOYEE_ROSTER)) {
            return Employee_Roster;
        }else if (chatlist.get(position).getMessage_from().equalsIgnoreCase(AppConstants.DECIBEL_ASSISTANT_PF_MRMBER_REGISTER)) {
            return Pf_Member_Register;
        }
        else {
            return My_Message;
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Logs the requested view type under the tag "job_info " each time a holder is created.
        Log.d("job_info ",String.valueOf(viewType));
        // Each layout is inflated with the parent's context and attachToRoot false, as
        // RecyclerView requires, since it attaches the view itself. TAX_SUMMARY and
        // Pf_Member_Register share item_download_decibel_assist, so both binds fill the same
        // tv_download_description and pdfView.
        if (viewType == My_Message) {
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.my_message, parent, false);
        } else if (viewType == OTHER_Message) {
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.their_message, parent, false);
        } else if (viewType == PAYSLIP) {
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_payslip_decibel_assist, parent, false);
        } else if (viewType == ATTENDANCE_LOG) {
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chat_recyclerview, parent, false);
        } else if (viewType == LOAN_BALANCE) {
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_key_value_decibel_assistant, parent, false);
        }else if(viewType==PF_BALANCE){
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.pf_fund_recyclerview_mubeen, parent, false);

        }
        else if (viewType == TAX_SUMMARY) {
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_download_decibel_assist, parent, false);
        } else if (viewType == Job_Detail) {
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.job_detail_assistant_call, parent, false);
        } else if (viewType == company_loan) {
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_company_loan_recyclerview, parent, false);
        }else if (viewType == LEAVE_BALANCE) {
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.leave_balance_recyclerview_mubeen, parent, false);
        }
        else if (viewType == Employee_Gratuity) {
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_emp_gratuity_recyclerview, parent, false);
        }
        else if (viewType == Employee_Roster) {
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.employee_roster_recyclerview, parent, false);
        }
        else if (viewType == Pf_Member_Register) {
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_download_decibel_assist, parent, false);
        }

        // The holder looks up every id it knows in the inflated view. Which of its fields are
        // usable depends on the layout picked above.
        return new MyViewHolder(itemView);
    }


    /**
     * Branches on the holder's view type. Each card branch queries the database again on every
     * bind, so scrolling a card back into view repeats its queries and rebuilds its nested
     * adapter. Holders are reused across positions of the same type, so each branch either clears
     * or overwrites what it shows.
     */
    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // The entry at this position. Card branches use its message_from as the moduleName to
        // query, and plain messages use its body and time.
        final AssistantChatDT dt = chatlist.get(position);

        if (holder.getItemViewType() == PAYSLIP) {
            // Clears every payslip field and hides the download button first. A recycled holder
            // then shows blanks, not an earlier payslip, when a lookup below throws partway
            // through.
            holder.totalAdditionValue.setText("");
            holder.totalDeductionValue.setText("");
            holder.totalDeductionLabel.setText("");
            holder.totalAdditionLabel.setText("");
            holder.netPay.setText("");
            holder.grossPay.setText("");
            holder.btnDownloadPayslip.setVisibility(View.GONE);
            try {
                // The announcement is requested before the lookups, so a failing lookup does not
                // skip it. The engine starts asynchronously and speaks only if the voice flag is
                // still 1 when it is ready.
                if(formal_Check_count==0) {
                    Formal_speak(STR_PAYSLIP);
                }
                // Each value comes from the row whose moduleName matches the entry's message_from
                // and whose Key matches a fixed name. SQLite LIKE with no wildcards acts as a
                // case-insensitive equality for ASCII text. If any lookup throws, the empty catch
                // ends the block, and the fields not yet reached stay blank.
                holder.totalAdditionValue.setText(DataSupport.where("moduleName like ? AND  Key like ?", chatlist.get(position).getMessage_from(), "TotalAddition").findFirst(AssistantDetailsDT.class).getValue());
                holder.totalDeductionValue.setText(DataSupport.where("moduleName like ? AND  Key like ?", chatlist.get(position).getMessage_from(), "TotalDeduction").findFirst(AssistantDetailsDT.class).getValue());
                // The labels show the stored Key text of the matched rows, not the fixed names. A
                // key stored as "totaldeduction" matches the pattern "TotalDeduction" and is
                // displayed in its stored spelling.
                holder.totalDeductionLabel.setText(DataSupport.where("moduleName like ? AND  Key like ?", chatlist.get(position).getMessage_from(), "TotalDeduction").findFirst(AssistantDetailsDT.class).getKey());
                holder.totalAdditionLabel.setText(DataSupport.where("moduleName like ? AND  Key like ?", chatlist.get(position).getMessage_from(), "TotalAddition").findFirst(AssistantDetailsDT.class).getKey());
                holder.netPay.setText(DataSupport.where("moduleName like ? AND  Key like ?", chatlist.get(position).getMessage_from(), "NetSalary").findFirst(AssistantDetailsDT.class).getValue());
                holder.grossPay.setText(DataSupport.where("moduleName like ? AND  Key like ?", chatlist.get(position).getMessage_from(), "MonthlySalary").findFirst(AssistantDetailsDT.class).getValue());

                // Whether the payslip can be downloaded is read from the module's first stored
                // row, whatever its key. The button is only made visible when that flag is set.
                if (DataSupport.where("moduleName like ?" , chatlist.get(position).getMessage_from()).findFirst(AssistantDetailsDT.class).isDownloadable()) {
                    holder.btnDownloadPayslip.setVisibility(View.VISIBLE);
                    // The listener captures this bind's position and reads chatlist again when
                    // clicked, so it uses whatever entry sits at that position at click time. The
                    // URL gets the profile index, the saved language id (1 when none is saved),
                    // the IPMindex value and a signature. The signature is over the profile index,
                    // IPMindex and language id, in that order.
                    holder.btnDownloadPayslip.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            AppHelper.downloadPdf(DecibelAssistantFragment.fragment.getActivity(), ", ", AppHelper.getPayDownloadUrl(DataSupport.findFirst(ProfileDT.class).getIndex() + "", Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, 1) + "", DataSupport.where("moduleName like ? AND  Key like ?", chatlist.get(position).getMessage_from(), "IPMindex").findFirst(AssistantDetailsDT.class).getValue(), AppHelper.getSignature(DataSupport.findFirst(ProfileDT.class).getIndex() + "", DataSupport.where("moduleName like ? AND  Key like ?", chatlist.get(position).getMessage_from(), "IPMindex").findFirst(AssistantDetailsDT.class).getValue(), Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, 1) + "")));
                        }
                    });
                } else {
                    holder.btnDownloadPayslip.setVisibility(View.GONE);
                }

            } catch (Exception ex) {

            }
        } else if (holder.getItemViewType() == ATTENDANCE_LOG) {
            // Built fresh in this bind and handed to a new nested adapter, so no row list is
            // shared between binds or holders.
            ArrayList<DecibelAssistantAttendanceLogDT> arrayList = new ArrayList<>();

            try {
                if(formal_Check_count==0) {
                    Formal_speak(STR_ATTENDANCE);
                }

                // Rows are numbered by the index column from 1 up to the count of distinct
                // indexes, so indexes 1 to n are expected with no gaps. For example, stored
                // indexes 1, 2 and 4 give a count of 3; index 3 is looked up and index 4 never is.
                // The count query is run again before every iteration.
                for (int i = 1; i <= getlistSize(DataSupport.where("moduleName like ?", dt.getMessage_from()).find(AssistantDetailsDT.class)); i++) {
                    DecibelAssistantAttendanceLogDT row = new DecibelAssistantAttendanceLogDT();

                    // Each field is a separate query on moduleName, the row index as text and an
                    // exact key name, so one row costs seven queries. Key matching with = is
                    // case-sensitive in SQLite, unlike the LIKE used for moduleName. A throw ends
                    // the loop, leaving the rows already added.
                    row.setPunchIn(DataSupport.where("moduleName like ? AND index =? AND key = ?", dt.getMessage_from(), i + "", "PunchIn").findFirst(AssistantDetailsDT.class).getValue());
                    row.setPunchOut(DataSupport.where("moduleName like ? AND index =? AND key = ?", dt.getMessage_from(), i + "", "PunchOut").findFirst(AssistantDetailsDT.class).getValue());
                    row.setPunchInFence(DataSupport.where("moduleName like ? AND index =? AND key = ?", dt.getMessage_from(), i + "", "PunchInFence").findFirst(AssistantDetailsDT.class).getValue());
                    row.setPunchOutFence(DataSupport.where("moduleName like ? AND index =? AND key = ?", dt.getMessage_from(), i + "", "PunchOutFence").findFirst(AssistantDetailsDT.class).getValue());
                    row.setDate(DataSupport.where("moduleName like ? AND index =? AND key = ?", dt.getMessage_from(), i + "", "Date").findFirst(AssistantDetailsDT.class).getValue());
                    row.setRosterCode(DataSupport.where("moduleName like ? AND index =? AND key = ?", dt.getMessage_from(), i + "", "RosterCode").findFirst(AssistantDetailsDT.class).getValue());
                    row.setColorCode(DataSupport.where("moduleName like ? AND index =? AND key = ?", dt.getMessage_from(), i + "", "ColorCode").findFirst(AssistantDetailsDT.class).getValue());

                    arrayList.add(row);

                }
            } catch (Exception ex) {

            }
            Logger.d("myarray" + arrayList.size());

            // A new nested adapter is set on every bind, replacing the one from the holder's
            // previous use. An empty list simply shows no cells.
            DA_AttendanceLogAdapter mAdapter = new DA_AttendanceLogAdapter(arrayList);
            // The application context is enough for a layout manager. With reverseLayout true,
            // item 0 sits at the right edge of a left-to-right layout and later items run to its
            // left.
            LinearLayoutManager horizontalLayoutManager = new LinearLayoutManager(LitePalApplication.getContext(), LinearLayoutManager.HORIZONTAL, true);
            holder.horizontalRecyclerview.setLayoutManager(horizontalLayoutManager);
            holder.horizontalRecyclerview.setItemAnimator(new DefaultItemAnimator());
            holder.horizontalRecyclerview.setAdapter(mAdapter);
            mAdapter.notifyDataSetChanged();


            // Download availability comes from the module's first stored row. When the module has
            // no rows, firstRow is null and the button is hidden.
            AssistantDetailsDT firstRow = DataSupport.where("moduleName like ?" , chatlist.get(position).getMessage_from()).findFirst(AssistantDetailsDT.class);
            if (firstRow != null && firstRow.isDownloadable()) {
                holder.btnAttendanceDownload.setVisibility(View.VISIBLE);
                holder.btnAttendanceDownload.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        try {
                            // The same seven strings feed both the URL and getSignature, so their
                            // order must stay aligned with the URL arguments. The date range is
                            // the text before the first space of the Date values of the first and
                            // last rows built in this bind. With no rows, get(0) throws and the
                            // catch only logs, so nothing downloads.
                            String[] signatureValues = new String[7];
                            signatureValues[0] = DataSupport.findFirst(ProfileDT.class).getIndex() + "";
                            signatureValues[1] = Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID) + "";
                            signatureValues[2] = AppConstants.DASHBOARD_PROJECT_INDEX;
                            signatureValues[3] = "4";
                            signatureValues[4] = "";
                            signatureValues[5] = arrayList.get(0).getDate().split(" ")[0] + "";
                            signatureValues[6] = arrayList.get(arrayList.size() - 1).getDate().split(" ")[0] + "";
                            AppHelper.downloadPdf(DecibelAssistantFragment.fragment.getActivity(), "AT_EmpTimeSheet", AppHelper.getAttendencelogDownloadUrl(
                                    signatureValues[0], signatureValues[1], signatureValues[2], signatureValues[3],
                                    signatureValues[4], signatureValues[5], signatureValues[6], AppHelper.getSignature(signatureValues)));

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            } else {
                holder.btnAttendanceDownload.setVisibility(View.GONE);
            }

            // The card title is the module name itself in upper case, so it follows whatever text
            // message_from carries.
            holder.tv_moduleName.setText(chatlist.get(position).getMessage_from().toUpperCase());
        }
        else if (holder.getItemViewType() == LEAVE_BALANCE) {
            Logger.d("LEAVE_BALANCE:123 "+ holder.getItemViewType());
            // Filled the same way as the attendance rows and handed to a new nested leave adapter
            // on every bind.
            ArrayList<leave_balance_modal_class> list = new ArrayList<>();

            try {
                if(formal_Check_count==0) {
                    Formal_speak(STR_LEAVE_BALANCE);
                }                for (int i = 1; i <= getlistSize(DataSupport.where("moduleName like ?", dt.getMessage_from()).find(AssistantDetailsDT.class)); i++) {
                    // Uses the same index-by-index scheme as the attendance card. The key names
                    // here include spaces and a lower-case "deducted", and they must equal the
                    // stored keys exactly, because they are compared with =.
                    leave_balance_modal_class row = new leave_balance_modal_class();

                    row.setLeave_description(DataSupport.where("moduleName like ? AND index =? AND key = ?", dt.getMessage_from(), i + "", "Leave Description").findFirst(AssistantDetailsDT.class).getValue());
                    row.setOpening(DataSupport.where("moduleName like ? AND index =? AND key = ?", dt.getMessage_from(), i + "", "Opening").findFirst(AssistantDetailsDT.class).getValue());
                    row.setAllowed(DataSupport.where("moduleName like ? AND index =? AND key = ?", dt.getMessage_from(), i + "", "Allowed").findFirst(AssistantDetailsDT.class).getValue());
                    row.setAvailed(DataSupport.where("moduleName like ? AND index =? AND key = ?", dt.getMessage_from(), i + "", "Availed").findFirst(AssistantDetailsDT.class).getValue());
                    row.setDeducted(DataSupport.where("moduleName like ? AND index =? AND key = ?", dt.getMessage_from(), i + "", "deducted").findFirst(AssistantDetailsDT.class).getValue());
                    row.setEncashed(DataSupport.where("moduleName like ? AND index =? AND key = ?", dt.getMessage_from(), i + "", "Encashed").findFirst(AssistantDetailsDT.class).getValue());
                    row.setBalance(DataSupport.where("moduleName like ? AND index =? AND key = ?", dt.getMessage_from(), i + "", "Balance").findFirst(AssistantDetailsDT.class).getValue());
                    list.add(row);

                }
            } catch (Exception ex) {

            }
            Logger.d("myarray" + list.size());

            DA_leave_balanceAdapter mAdapter = new DA_leave_balanceAdapter(list);
            LinearLayoutManager horizontalLayoutManager = new LinearLayoutManager(LitePalApplication.getContext(), LinearLayoutManager.HORIZONTAL, true);
            holder.recycler_view_horizontal_leave_bal_assistant.setLayoutManager(horizontalLayoutManager);
            holder.recycler_view_horizontal_leave_bal_assistant.setItemAnimator(new DefaultItemAnimator());
            holder.recycler_view_horizontal_leave_bal_assistant.setAdapter(mAdapter);
            mAdapter.notifyDataSetChanged();

            // Unlike the attendance card, the title is fixed text and does not come from the
            // module name.
            holder.tv_module_name_leave_bal_assistant.setText("Leave Balance");
        }
        else if (holder.getItemViewType() == Employee_Roster) {
            // Filled row by row, then given to a new roster adapter on a horizontal reversed
            // layout.
            ArrayList<emp_roster_modal_class> list = new ArrayList<>();

            try {
                if(formal_Check_count==0) {
                    Formal_speak(STR_EMPLOYEE_ROSTER);
                }                for (int i = 1; i <= getlistSize(DataSupport.where("modulename like ?", dt.getMessage_from()).find(AssistantDetailsDT.class)); i++) {
                    // The count query above spells the column "modulename". SQLite column names
                    // are case-insensitive, so it counts the same rows as the other branches. Each
                    // roster row takes the dt, TimeIn and TimeOUT values of one index.
                    emp_roster_modal_class row = new emp_roster_modal_class();

                    row.setDate_time(DataSupport.where("moduleName like ? AND index =? AND key = ?", dt.getMessage_from(), i + "", "dt").findFirst(AssistantDetailsDT.class).getValue());
                    row.setTime_in(DataSupport.where("moduleName like ? AND index =? AND key =?", dt.getMessage_from(), i + "", "TimeIn").findFirst(AssistantDetailsDT.class).getValue());
                    row.setTime_out(DataSupport.where("moduleName like ? AND index =? AND key =?", dt.getMessage_from(), i + "", "TimeOUT").findFirst(AssistantDetailsDT.class).getValue());
                    list.add(row);

                }
            } catch (Exception ex) {

            }
            Logger.d("myarray" + list.size());

            DA_Employee_Roster_adapter mAdapter = new DA_Employee_Roster_adapter(list);
            LinearLayoutManager horizontalLayoutManager = new LinearLayoutManager(LitePalApplication.getContext(), LinearLayoutManager.HORIZONTAL, true);
            holder.recycler_view_horizontal_emp_roster_assistant.setLayoutManager(horizontalLayoutManager);
            holder.recycler_view_horizontal_emp_roster_assistant.setItemAnimator(new DefaultItemAnimator());
            holder.recycler_view_horizontal_emp_roster_assistant.setAdapter(mAdapter);
            mAdapter.notifyDataSetChanged();

            holder.tv_module_name_emp_roster_assistant.setText("Employee Roster");


        }
        else if (holder.getItemViewType() == Employee_Gratuity) {
            // Gratuity rows are built like the other cards but carry many more fields.
            ArrayList<Emp_Gratuity_modal_class> list = new ArrayList<>();

            try {
                if(formal_Check_count==0) {
                    Formal_speak(STR_EMP_GRATUITY);
                }                for (int i = 1; i <= getlistSize(DataSupport.where("moduleName like ?", dt.getMessage_from()).find(AssistantDetailsDT.class)); i++) {
                    // Each row needs eighteen exact-key lookups, so n rows cost 18n queries plus
                    // the repeated count query. The key strings, spelling included, must equal the
                    // stored keys, or the row fails and the loop stops there.
                    Emp_Gratuity_modal_class row = new Emp_Gratuity_modal_class();

                    row.setEmployeeName(DataSupport.where("moduleName like ? AND index =? AND key = ?", dt.getMessage_from(), i + "", "EmployeeName").findFirst(AssistantDetailsDT.class).getValue());
                    row.setServicePeriod(DataSupport.where("moduleName like ? AND index =? AND key = ?", dt.getMessage_from(), i + "", "ServicePeriod").findFirst(AssistantDetailsDT.class).getValue());
                    row.setGratuityPeriod(DataSupport.where("moduleName like ? AND index =? AND key = ?", dt.getMessage_from(), i + "", "GratuityPeriod").findFirst(AssistantDetailsDT.class).getValue());
                    row.setGraduityYear(DataSupport.where("moduleName like ? AND index =? AND key = ?", dt.getMessage_from(), i + "", "GraduityYear").findFirst(AssistantDetailsDT.class).getValue());
                    row.setGraduityMonth(DataSupport.where("moduleName like ? AND index =? AND key = ?", dt.getMessage_from(), i + "", "GraduityMonth").findFirst(AssistantDetailsDT.class).getValue());
                    row.setGratuityDay(DataSupport.where("moduleName like ? AND index =? AND key = ?", dt.getMessage_from(), i + "", "GratuityDay").findFirst(AssistantDetailsDT.class).getValue());
                    row.setGratuityAmoutYearly(DataSupport.where("moduleName like ? AND index =? AND key = ?", dt.getMessage_from(), i + "", "GratuityAmoutYearly").findFirst(AssistantDetailsDT.class).getValue());
                    row.setGratuityAmoutMonthly(DataSupport.where("moduleName like ? AND index =? AND key = ?", dt.getMessage_from(), i + "", "GratuityAmoutMonthly").findFirst(AssistantDetailsDT.class).getValue());
                    row.setGratuityAmoutDaily(DataSupport.where("moduleName like ? AND index =? AND key = ?", dt.getMessage_from(), i + "", "GratuityAmoutDaily").findFirst(AssistantDetailsDT.class).getValue());
                    row.setTotalGratuityAmount(DataSupport.where("moduleName like ? AND index =? AND key = ?", dt.getMessage_from(), i + "", "TotalGratuityAmount").findFirst(AssistantDetailsDT.class).getValue());
                    row.setGSal(DataSupport.where("moduleName like ? AND index =? AND key = ?", dt.getMessage_from(), i + "", "GSal").findFirst(AssistantDetailsDT.class).getValue());
                    row.setCurrentGrossSalary(DataSupport.where("moduleName like ? AND index =? AND key = ?", dt.getMessage_from(), i + "", "CurrentGrossSalary").findFirst(AssistantDetailsDT.class).getValue());
                    row.setEncGSal(DataSupport.where("moduleName like ? AND index =? AND key = ?", dt.getMessage_from(), i + "", "EncGSal").findFirst(AssistantDetailsDT.class).getValue());
                    row.setBasicSalary(DataSupport.where("moduleName like ? AND index =? AND key = ?", dt.getMessage_from(), i + "", "BasicSalary").findFirst(AssistantDetailsDT.class).getValue());
                    row.setEncBSal(DataSupport.where("moduleName like ? AND index =? AND key = ?", dt.getMessage_from(), i + "", "EncBSal").findFirst(AssistantDetailsDT.class).getValue());
                    row.setServiceStartDate(DataSupport.where("moduleName like ? AND index =? AND key = ?", dt.getMessage_from(), i + "", "ServiceStartDate").findFirst(AssistantDetailsDT.class).getValue());
                    row.setServiceEndDate(DataSupport.where("moduleName like ? AND index =? AND key = ?", dt.getMessage_from(), i + "", "ServiceEndDate").findFirst(AssistantDetailsDT.class).getValue());
                    row.setOldGratuityPaid(DataSupport.where("moduleName like ? AND index =? AND key = ?", dt.getMessage_from(), i + "", "OldGratuityPaid").findFirst(AssistantDetailsDT.class).getValue());
                    list.add(row);

                }
            } catch (Exception ex) {

            }
            Logger.d("myarray" + list.size());

            DA_EmployeeGratuityAdapter mAdapter = new DA_EmployeeGratuityAdapter(list);
            LinearLayoutManager horizontalLayoutManager = new LinearLayoutManager(LitePalApplication.getContext(), LinearLayoutManager.HORIZONTAL, true);
            holder.recycler_view_horizontal_emp_gratuity_assistant.setLayoutManager(horizontalLayoutManager);
            holder.recycler_view_horizontal_emp_gratuity_assistant.setItemAnimator(new DefaultItemAnimator());
            holder.recycler_view_horizontal_emp_gratuity_assistant.setAdapter(mAdapter);
            mAdapter.notifyDataSetChanged();

            holder.tv_module_name_emp_gratuity_assistant.setText("Employee Gratuity");
        }
        else if (holder.getItemViewType() == company_loan) {
            // Company loans follow the same row-by-index pattern.
            ArrayList<company_loan_modal_class> list = new ArrayList<>();

            try {
                if(formal_Check_count==0) {
                    Formal_speak(STR_COMPANY_LOAN);
                }                for (int i = 1; i <= getlistSize(DataSupport.where("moduleName like ?", dt.getMessage_from()).find(AssistantDetailsDT.class)); i++) {
                    // Each loan row takes four keys: type, total amount, number and status. A row
                    // whose index lacks any of them ends the loop, leaving only the earlier rows.
                    company_loan_modal_class row = new company_loan_modal_class();

                    row.setLoanType(DataSupport.where("moduleName like ? AND index =? AND key = ?", dt.getMessage_from(), i + "", "LoanType").findFirst(AssistantDetailsDT.class).getValue());
                    row.setTotalAmount(DataSupport.where("moduleName like ? AND index =? AND key = ?", dt.getMessage_from(), i + "", "TotalAmount").findFirst(AssistantDetailsDT.class).getValue());
                    row.setLoanNo(DataSupport.where("moduleName like ? AND index =? AND key = ?", dt.getMessage_from(), i + "", "LoanNo").findFirst(AssistantDetailsDT.class).getValue());
                    row.setLoanStatus(DataSupport.where("moduleName like ? AND index =? AND key = ?", dt.getMessage_from(), i + "", "LoanStatus").findFirst(AssistantDetailsDT.class).getValue());
                    list.add(row);

                }
            } catch (Exception ex) {

            }
            Logger.d("myarray" + list.size());

            DA_CompanyLoanAdapter mAdapter = new DA_CompanyLoanAdapter(list);
            LinearLayoutManager horizontalLayoutManager = new LinearLayoutManager(LitePalApplication.getContext(), LinearLayoutManager.HORIZONTAL, true);
            holder.recycler_view_horizontal_comp_loan_assistant.setLayoutManager(horizontalLayoutManager);
            holder.recycler_view_horizontal_comp_loan_assistant.setItemAnimator(new DefaultItemAnimator());
            holder.recycler_view_horizontal_comp_loan_assistant.setAdapter(mAdapter);
            mAdapter.notifyDataSetChanged();

            holder.tv_module_name_comp_loan_assistant.setText("Company Loan");
        }
        else if (holder.getItemViewType() == PF_BALANCE) {
            Logger.d("assist_1 " + holder.getItemViewType());
            // Provident-fund rows follow the same pattern.
            ArrayList<pf_fund_modal_class> list = new ArrayList<>();

            try {
                if(formal_Check_count==0) {
                    Formal_speak(STR_PF_FUND);
                }                for (int i = 1; i <= getlistSize(DataSupport.where("moduleName like ?", dt.getMessage_from()).find(AssistantDetailsDT.class)); i++) {
                    // Each row takes five keys whose names contain spaces, for example "PF
                    // Permanent Withdrawal". Those names must match the stored keys exactly.
                    pf_fund_modal_class row = new pf_fund_modal_class();

                    row.setPF_Permanent_Withdrawal(DataSupport.where("moduleName like ? AND index =? AND key = ?", dt.getMessage_from(), i + "", "PF Permanent Withdrawal").findFirst(AssistantDetailsDT.class).getValue());
                    row.setPF_Temporary_Withdrawal(DataSupport.where("moduleName like ? AND index =? AND key = ?", dt.getMessage_from(), i + "", "PF Temporary Withdrawal").findFirst(AssistantDetailsDT.class).getValue());
                    row.setPF_Temporary_Withdrawal_Recovery(DataSupport.where("moduleName like ? AND index =? AND key = ?", dt.getMessage_from(), i + "", "PF Temporary Withdrawal Recovery").findFirst(AssistantDetailsDT.class).getValue());
                    row.setRate_(DataSupport.where("moduleName like ? AND index =? AND key = ?", dt.getMessage_from(), i + "", "Rate").findFirst(AssistantDetailsDT.class).getValue());
                    row.setTotal_PF(DataSupport.where("moduleName like ? AND index =? AND key = ?", dt.getMessage_from(), i + "", "Total PF").findFirst(AssistantDetailsDT.class).getValue());
                    list.add(row);

                }
            } catch (Exception ex) {

            }
            Logger.d("myarray" + list.size());

            DA_pf_fund_Adapter mAdapter = new DA_pf_fund_Adapter(list);
            LinearLayoutManager horizontalLayoutManager = new LinearLayoutManager(LitePalApplication.getContext(), LinearLayoutManager.HORIZONTAL, true);
            holder.recycler_view_horizontal_pf_fund_assistant.setLayoutManager(horizontalLayoutManager);
            holder.recycler_view_horizontal_pf_fund_assistant.setItemAnimator(new DefaultItemAnimator());
            holder.recycler_view_horizontal_pf_fund_assistant.setAdapter(mAdapter);
            mAdapter.notifyDataSetChanged();

            holder.tv_module_name_pf_fund_assistant.setText("Provident Fund");
        }
        else if (holder.getItemViewType() == LOAN_BALANCE) {
            Logger.d("assist_1 " + holder.getItemViewType());
            // The loan-balance card is a plain key/value list of every stored row of the module.
            // createKeyValueList builds it and also handles the announcement, using the loan
            // sentence passed here.
            createKeyValueList(holder.ll_keyValue_container, chatlist.get(position),STR_LOAN_BALANCE);
        }else if (holder.getItemViewType() == TAX_SUMMARY) {
            // Set for every tax card, including one with no downloadable row, which then shows
            // only this text and no document.
            holder.tv_item_download_description.setText("Here is you go!");
            Logger.d("assist_1 " + holder.getItemViewType());
            AssistantDetailsDT firstRow = DataSupport.where("moduleName like ?" , chatlist.get(position).getMessage_from()).findFirst(AssistantDetailsDT.class);
            // Here the announcement sits inside the downloadable check, so a tax card without a
            // downloadable first row is never announced.
            if (firstRow != null && firstRow.isDownloadable()) {

                try {
                    if(formal_Check_count==0) {
                        Formal_speak(STR_TAX_SUMMARY);
                    }
                    // The URL gets the profile index and the module's Description value, but the
                    // signature covers only the profile index. The method id is obtained from
                    // AppHelper for TAX_WORKING.
                    String[] signatureValues = new String[2];
                    signatureValues[0] = DataSupport.findFirst(ProfileDT.class).getIndex() + "";
                    signatureValues[1] = DataSupport.where("moduleName like ? AND Key like ?", chatlist.get(position).getMessage_from(), "Description").findFirst(AssistantDetailsDT.class).getValue();
                    Logger.d("assist_1MML " + 2);
                    Logger.d("assist_1MML " + DataSupport.findFirst(ProfileDT.class).getIndex());
                    for (int i = 0; i < 2; i++) {
                        Logger.d("assist_1MM " + signatureValues[i]);
                    }
                    // Runs during the bind, not on a click, so it repeats each time a downloadable
                    // tax card is bound. It is given this holder's PDFView to show the document
                    // in.
                    AppHelper.downloadPdfForAssistant(DecibelAssistantFragment.fragment.getActivity(), "TaxSummary", AppHelper.getTaxSummaryDownloadUrl(signatureValues[0], signatureValues[1], AppHelper.getSignature(signatureValues[0]), AppHelper.getMethodId(AppConstants.TAX_WORKING)),holder.pdfView);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
       else if (holder.getItemViewType() == Pf_Member_Register) {
            // This card has no downloadable check, so every bind sets the text and calls
            // downloadPdfForAssistant with this holder's PDFView.
            holder.tv_item_download_description.setText("Here is you go!");
            Logger.d("assist_1 " + holder.getItemViewType());
                try {
                    if(formal_Check_count==0) {
                        Formal_speak(STR_PF_REGISTER);
                    }

                    // The second value is left empty and is passed to the URL builder only; the
                    // signature covers just the profile index.
                    String[] signatureValues = new String[2];
                    signatureValues[0] = DataSupport.findFirst(ProfileDT.class).getIndex() + "";
                    signatureValues[1] = "";
                    Logger.d("assist_1MML " + 2);
                    Logger.d("assist_1MML " + DataSupport.findFirst(ProfileDT.class).getIndex());
                    for (int i = 0; i < 2; i++) {
                        Logger.d("assist_1MM " + signatureValues[i]);
                    }
                    AppHelper.downloadPdfForAssistant(DecibelAssistantFragment.fragment.getActivity(), "PfMemberRegister", AppHelper.getPfRegisterDownloadUrl(signatureValues[0], signatureValues[1], AppHelper.getSignature(signatureValues[0])),holder.pdfView);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }


        else if (holder.getItemViewType() == Job_Detail) {
        // The photo and the announcement both depend on the first EmployeeDT row having a
        // non-empty image URL. Without one, the holder keeps whatever image it already had, and no
        // announcement is made for this card.
        if (DataSupport.findFirst(EmployeeDT.class).getImageUrl() != null && !DataSupport.findFirst(EmployeeDT.class).getImageUrl().isEmpty())
        {
            try {
                if(formal_Check_count==0) {
                    Formal_speak(STR_JOB_DETAIL);
                }
                String url = DataSupport.findFirst(EmployeeDT.class).getImageUrl();
                // Picasso shows the placeholder drawable until the image loads, and replaces it on
                // success.
                Picasso.get().load(url).placeholder(R.drawable.prof_image_circle).into(holder.Circle_prof_img);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
            // The key/value list is built on every bind, whether or not a photo URL exists.
            job_detailKeyValue(holder.expandableListView, chatlist.get(position));
    }


        else if (holder.getItemViewType() == OTHER_Message && DecibelAssistantFragment.MUB_REQ_CODE_SPEECH_INPUT == 1) {
            Logger.d("assist_1 " + holder.getItemViewType());
            holder.their_message_tv.setText(dt.getMessage_body());
            holder.their_time.setText(dt.getTime());
            // Only the newest reply is read aloud
            if (position == chatlist.size()-1 && check_count == 0) {

                // check_count stops a later bind of the same last item, for example after
                // scrolling, from starting another engine once the reply has been spoken.
                Casual_speak(chatlist.get(position));
            }

        }
        else {
            // Covers the user's own messages, and replies bound while the voice flag is 0.
            Logger.d("assist_1 other" + dt.getMessage_body());
            // An empty body is shown as empty text, replacing a recycled holder's previous text and time.
            if (dt.getMessage_body() != null) {
                if (holder.getItemViewType() == OTHER_Message) {
                    Logger.d("assist_1 other" + holder.getItemViewType());
                    holder.their_message_tv.setText(dt.getMessage_body());
                    holder.their_time.setText(dt.getTime());
                }
                else if (holder.getItemViewType() == My_Message) {
                    // Logs the body under the tag "model_check" before showing it with its time.
                    Log.d("model_check",dt.getMessage_body());
                    if(dt.getMessage_body().equals("2019")){
                        holder.My_message_tv.setText("2019");
                    }
                    else {
                        holder.My_message_tv.setText(dt.getMessage_body());
                    }
                    holder.My_time_tv.setText(dt.getTime());
                }

            }

        }
    }




    /**
     * One holder class serves every layout. The constructor looks up every id, and findViewById
     * returns null for ids the inflated layout lacks. So only the fields belonging to this
     * holder's view type are usable, and each bind branch touches only those.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        // For My Message
        public TextView My_message_tv;
        public TextView My_time_tv;
        // For their Message
        public TextView their_message_tv;
        public TextView their_time;
        public TextView speak_btn;
        public LinearLayout speed_seekbar_linearLayout;
        public SeekBar mSeekBarSpeed;
        public TextView netPay;
        public TextView grossPay;
        public TextView totalAdditionLabel;
        public TextView totalDeductionLabel;
        public TextView totalAdditionValue;
        public TextView totalDeductionValue;
        public TextView btnDownloadPayslip;
        public LinearLayout expandableListView;
        public CircleImageView Circle_prof_img;
        public LinearLayout LinearLayout_expandable_list_comp_loan;
        public TextView tv_module_name_comp_loan_assistant;
        public RecyclerView recycler_view_horizontal_comp_loan_assistant;
        public RecyclerView recycler_view_horizontal_leave_bal_assistant;
        public TextView tv_module_name_leave_bal_assistant;
        public RecyclerView horizontalRecyclerview;
        public TextView tv_moduleName;
        public TextView btnAttendanceDownload;
        public TextView tv_module_name_pf_fund_assistant;
        public RecyclerView recycler_view_horizontal_pf_fund_assistant;
        public TextView tv_emp_roster_dt;
        public TextView tv_emp_rostrt_timeIn;
        public TextView tv_emp_roster_timeOut ;
        public TextView tv_module_name_emp_roster_assistant;
        public RecyclerView recycler_view_horizontal_emp_roster_assistant;
        public RecyclerView recycler_view_horizontal_emp_gratuity_assistant;
        public TextView tv_module_name_emp_gratuity_assistant;
        public LinearLayout ll_keyValue_container;
        public TextView tv_item_download_description;
        public PDFView pdfView;


        public MyViewHolder(View itemview) {
            super(itemview);
            //For My Message

            My_message_tv = itemview.findViewById(R.id.my_message_body);
            My_time_tv = itemview.findViewById(R.id.my_time);
            // For their Message
            their_message_tv = itemview.findViewById(R.id.their_message_body);
            their_time = itemview.findViewById(R.id.their_time);
            netPay = itemview.findViewById(R.id.net_pay);
            grossPay = itemview.findViewById(R.id.gross_pay);
            totalAdditionLabel = itemview.findViewById(R.id.addition_key);
            totalDeductionLabel = itemview.findViewById(R.id.deduction_key);
            totalAdditionValue = itemview.findViewById(R.id.addition_value);
            totalDeductionValue = itemview.findViewById(R.id.deduction_value);
            btnDownloadPayslip = itemview.findViewById(R.id.btn_download_payslip);
            expandableListView = itemview.findViewById(R.id.choice_container_job_detail);
            Circle_prof_img = itemview.findViewById(R.id.profile_image_job_detail);

            LinearLayout_expandable_list_comp_loan = itemview.findViewById(R.id.linear_company_loan);
            tv_module_name_comp_loan_assistant = itemview.findViewById(R.id.tv_module_name_comp_loan_assistant);
            recycler_view_horizontal_comp_loan_assistant = itemview.findViewById(R.id.recycler_view_horizontal_comp_loan_assistant);
            recycler_view_horizontal_leave_bal_assistant = itemview.findViewById(R.id.recycler_view_horizontal_leave_bal_assistant);
            tv_module_name_leave_bal_assistant = itemview.findViewById(R.id.tv_module_name_leave_bal_assistant);

            horizontalRecyclerview = itemview.findViewById(R.id.home_recycler_view_horizontal);
            tv_moduleName = itemview.findViewById(R.id.tv_module_name);
            btnAttendanceDownload = itemview.findViewById(R.id.btn_download_attndance_log);
            tv_module_name_pf_fund_assistant = itemview.findViewById(R.id.tv_module_name_pf_fund_assistant);
            recycler_view_horizontal_pf_fund_assistant = itemview.findViewById(R.id.recycler_view_horizontal_pf_fund_assistant);
            tv_emp_roster_dt = itemview.findViewById(R.id.tv_roster_dt);
            tv_emp_rostrt_timeIn = itemview.findViewById(R.id.tv_roster_timeIn);
            tv_emp_roster_timeOut = itemview.findViewById(R.id.tv_roster_timeOut);
            tv_module_name_emp_roster_assistant = itemview.findViewById(R.id.tv_module_name_emp_roster_assistant);
            recycler_view_horizontal_emp_roster_assistant = itemview.findViewById(R.id.recycler_view_horizontal_emp_roster_assistant);
            recycler_view_horizontal_emp_gratuity_assistant = itemview.findViewById(R.id.recycler_view_horizontal_emp_gratuity_assistant);
            tv_module_name_emp_gratuity_assistant = itemview.findViewById(R.id.tv_module_name_emp_gratuity_assistant);
            ll_keyValue_container = itemview.findViewById(R.id.choice_container);
            tv_item_download_description = itemview.findViewById(R.id.tv_download_description);
            // pdfView is found only in the download layout shared by the tax and PF register
            // cards.
            pdfView=(PDFView)itemview.findViewById(R.id.pdfView);

        }

    }


    /**
     * Shuts down the engine it replaces, creates a new TextToSpeech engine and speaks the given
     * text from onInit, which runs later. Speech happens only when the language is available and
     * the fragment's MUB_REQ_CODE_SPEECH_INPUT is 1. If several binds start engines before any is
     * ready, only the last one is left to speak.
     */
    private void Formal_speak(final String moduleName) {
        if (mTTS != null) {
            mTTS.shutdown();
        }
        mTTS = new TextToSpeech(LitePalApplication.getContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status == TextToSpeech.SUCCESS) {
                    // The language result is checked because English data may be missing or
                    // unsupported on the device. In that case nothing is spoken and neither flag
                    // changes, so a later bind can try again.
                    int result = mTTS.setLanguage(Locale.ENGLISH);
                    if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                        Log.e("TTS", "Language not supported");
                    } else {
                        if (DecibelAssistantFragment.MUB_REQ_CODE_SPEECH_INPUT == 1) {
                            Log.d("MUB_REQ_CODE", String.valueOf(DecibelAssistantFragment.MUB_REQ_CODE_SPEECH_INPUT));
                            // QUEUE_FLUSH drops anything this engine still had queued. Clearing
                            // the fragment's static flag means no further speech happens until a
                            // new voice request sets it to 1.
                            mTTS.speak(moduleName, TextToSpeech.QUEUE_FLUSH, null);
                            formal_Check_count=1;
                            DecibelAssistantFragment.MUB_REQ_CODE_SPEECH_INPUT = 0;
                        }
                    }
                } else {
                    Log.e("TTS", "Initialization failed");
                }
            }
        });
    }
    /**
     * Replaces the engine the same way Formal_speak does, but reads the chat entry's own body, and
     * only when message_from is exactly "1". It sets check_count instead of formal_Check_count, so
     * reply speech and card announcements are limited separately.
     */
    private void Casual_speak(final AssistantChatDT chatModel) {
        if (mTTS != null) {
            mTTS.shutdown();
        }
        mTTS = new TextToSpeech(LitePalApplication.getContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status == TextToSpeech.SUCCESS) {
                    int result = mTTS.setLanguage(Locale.ENGLISH);
                    if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                        Log.e("TTS", "Language not supported");
                    } else {

                        if (DecibelAssistantFragment.MUB_REQ_CODE_SPEECH_INPUT == 1) {
                            if (chatModel.getMessage_from().equals("1")) {
                                Log.d("MUB_REQ_CODE", String.valueOf(DecibelAssistantFragment.MUB_REQ_CODE_SPEECH_INPUT));
                                // Speaks the stored reply text unchanged; the flags change only
                                // after this call is issued.
                                mTTS.speak(chatModel.getMessage_body(), TextToSpeech.QUEUE_FLUSH, null);
                                check_count = 1;
                                DecibelAssistantFragment.MUB_REQ_CODE_SPEECH_INPUT = 0;
                            }
                        }
                    }
                } else {
                    Log.e("TTS", "Initialization failed");
                }
            }
        });
    }

    /**
     * Builds the container from scratch, removing any views a recycled holder left behind. For
     * each stored row of the module it adds a bold black key TextView and a grey value TextView,
     * both full width. The rows are queried again for the loop condition, the key and the value,
     * so n rows cost 3n+1 queries and rely on find returning them in the same order each time.
     */
    private void createKeyValueList(LinearLayout linearLayout, AssistantChatDT chatModel,String moduleName) {
        Logger.d("assist_2 " + chatModel.getMessage_from() + " " + chatModel.getMessage_body());
        try {
            // Announces before building, so the sentence is requested even if building fails
            // partway.
            if(formal_Check_count==0) {
                Formal_speak(moduleName);
            }
            linearLayout.removeAllViews();
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            linearLayout.setBackground(LitePalApplication.getContext().getResources().getDrawable(R.drawable.bg_dropdown_grey));
           // An exception ends the loop through the catch, keeping the pairs already added.
           for (int i = 0; i < DataSupport.where("moduleName like ? ", chatModel.getMessage_from()).find(AssistantDetailsDT.class).size(); i++) {
                TextView tv_key = new TextView(LitePalApplication.getContext());
                TextView tv_value = new TextView(LitePalApplication.getContext());
                View line = new View(LitePalApplication.getContext());

                // Padding is given in pixels, while setTextSize with a bare number is in scaled
                // pixels. The keys get 17 and the values 15.
                tv_key.setPadding(0, 20, 0, 20);
                tv_value.setPadding(0, 20, 0, 20);

                tv_key.setLayoutParams(params);
                tv_value.setLayoutParams(params);
                tv_key.setTextSize(17);
                tv_value.setTextSize(15);

                tv_key.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
                tv_value.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);

                tv_key.setId(i);
                tv_value.setId(i);

                tv_key.setTypeface(tv_key.getTypeface(), Typeface.BOLD);
                tv_value.setTypeface(null, Typeface.NORMAL);
                tv_key.setTextColor(LitePalApplication.getContext().getResources().getColor(R.color.black));
                tv_value.setTextColor(LitePalApplication.getContext().getResources().getColor(R.color.text_gray));


                tv_value.setBackground(LitePalApplication.getContext().getDrawable(R.drawable.edit_text_bg));

                tv_key.setText(DataSupport.where("moduleName like ? ", chatModel.getMessage_from()).find(AssistantDetailsDT.class).get(i).getKey());
                tv_value.setText(DataSupport.where("moduleName like ? ", chatModel.getMessage_from()).find(AssistantDetailsDT.class).get(i).getValue());

                Logger.d("assist_3 " + i);
                linearLayout.addView(tv_key);
                linearLayout.addView(tv_value);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    /**
     * Lays out the job details as key/value pairs in the same way as createKeyValueList, but
     * without any announcement. The Job_Detail branch handles speech before calling this.
     */
    private void job_detailKeyValue(LinearLayout linearLayout, AssistantChatDT chatModel) {
        Logger.d("assist_2 " + chatModel.getMessage_from() + " " + chatModel.getMessage_body());
        try {
            // Cleared first, because a recycled job-detail holder still holds the previous entry's
            // pairs.
            linearLayout.removeAllViews();
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            linearLayout.setBackground(LitePalApplication.getContext().getResources().getDrawable(R.drawable.bg_dropdown_grey));

            // As in createKeyValueList, the module rows are fetched again for the condition, the
            // key and the value, so n rows cost 3n+1 queries.
            for (int i = 0; i < DataSupport.where("moduleName like ? ", chatModel.getMessage_from()).find(AssistantDetailsDT.class).size(); i++) {
                TextView tv_key = new TextView(LitePalApplication.getContext());
                TextView tv_value = new TextView(LitePalApplication.getContext());

                tv_key.setPadding(0, 20, 0, 20);
                tv_key.setTypeface(null, Typeface.BOLD);
                tv_value.setTypeface(null, Typeface.NORMAL);


                tv_value.setPadding(0, 20, 0, 20);
                tv_value.setBackground(LitePalApplication.getContext().getDrawable(R.drawable.edit_text_bg));
                tv_key.setLayoutParams(params);
                tv_value.setLayoutParams(params);
                tv_key.setTextSize(17);
                tv_value.setTextSize(15);

                tv_key.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
                tv_value.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);

                tv_key.setId(i);
                tv_value.setId(i);

                tv_key.setTextColor(LitePalApplication.getContext().getResources().getColor(R.color.black));
                tv_value.setTextColor(LitePalApplication.getContext().getResources().getColor(R.color.text_gray));

                tv_key.setText(DataSupport.where("moduleName like ? ", chatModel.getMessage_from()).find(AssistantDetailsDT.class).get(i).getKey());
                tv_value.setText(DataSupport.where("moduleName like ? ", chatModel.getMessage_from()).find(AssistantDetailsDT.class).get(i).getValue());

                linearLayout.addView(tv_key);
                linearLayout.addView(tv_value);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public int getItemCount() {
        // One list item per chat entry, whatever its view type.
        return chatlist.size();
    }

    // The fragment sets a new adapter for each update and none when its view is destroyed, so
    // the engine this adapter last made is shut down here.
    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        if (mTTS != null) {
            mTTS.shutdown();
        }
    }

    // Counts the distinct row indexes among the given details
    private int getlistSize(List<AssistantDetailsDT> details) {
        // For example, indexes "1", "1", "2", "2" and "3" give 3. parseInt throws
        // NumberFormatException for a non-numeric index, which ends the caller's try with an empty
        // row list. An empty input returns 0 through the last return, so the caller's loop does
        // not run. Only the size of firstRows is used.
        if (details.size() > 0) {
            List<AssistantDetailsDT> firstRows = new ArrayList<>();
            List<Integer> seenIndexes = new ArrayList<>();
            for (AssistantDetailsDT detail : details) {
                if (!seenIndexes.contains(Integer.parseInt(detail.getIndex()))) {
                    seenIndexes.add(Integer.parseInt(detail.getIndex()));
                    firstRows.add(detail);
                }
            }

            return firstRows.size();
        }
        return details.size();


    }

}
