/*
 * Routes a tapped inner menu entry to the screen or action behind it. openInnerMenu first records
 * the tap in a locally stored recent-history table through saveOrUpdateRecentHistory. It then
 * picks a branch by parentMenuIndex and, inside that branch, by menuID. The chosen branch pushes a
 * fragment onto the MainActivity navigation controller, downloads a PDF, or hands the entry to the
 * authenticated web portal when isOpenWebview is "1". Entries that no branch matches only leave
 * the history record behind.
 */
package com.garnolor.decibelmobilesolution.MainControllers.Helpers;

import android.app.Activity;
import android.util.Log;

import com.garnolor.decibelmobilesolution.Analytics.Reports.Fragment.ReportClientFragment;
import com.garnolor.decibelmobilesolution.Analytics.Reports.Fragment.ReportFragment;
import com.garnolor.decibelmobilesolution.Attendance.Fragments.AttendanceCorrectionFragment;
import com.garnolor.decibelmobilesolution.Attendance.Fragments.AttendanceLogFragment;
import com.garnolor.decibelmobilesolution.Attendance.Fragments.AttendanceMultiLogReportFragment;
import com.garnolor.decibelmobilesolution.Attendance.Fragments.AttendancePunchInFragment;
import com.garnolor.decibelmobilesolution.Attendance.Fragments.FenceListFragment;
import com.garnolor.decibelmobilesolution.Attendance.Fragments.TeamListFragment;
import com.garnolor.decibelmobilesolution.Benefits.Fragments.BenefitsClaimFragment;
import com.garnolor.decibelmobilesolution.Benefits.Fragments.BenefitsPFPagerFragment;
import com.garnolor.decibelmobilesolution.Benefits.Fragments.CompanyLoanFragment;
import com.garnolor.decibelmobilesolution.Benefits.Fragments.OPDBalanceFragment;
import com.garnolor.decibelmobilesolution.Benefits.Fragments.OPDClaimFragment;
import com.garnolor.decibelmobilesolution.Benefits.Fragments.PfLoanFragment;
import com.garnolor.decibelmobilesolution.Booking.Fragment.BookingExpandableFragment;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.HomeRecentHistoryDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.ProfileDT;
import com.garnolor.decibelmobilesolution.Expense.Fragments.ExpenseBalanceFragment;
import com.garnolor.decibelmobilesolution.Expense.Fragments.ExpenseClaimFragment;
import com.garnolor.decibelmobilesolution.Expense.Fragments.ExpenseDraftListFragment;
import com.garnolor.decibelmobilesolution.Expense.Fragments.ExpensePostedListFragment;
import com.garnolor.decibelmobilesolution.HelpDesk.Fragments.GenerateTicketFragment;
import com.garnolor.decibelmobilesolution.HelpDesk.Fragments.ViewTicketsFragment;
import com.garnolor.decibelmobilesolution.Leave.Fragments.LeaveBalanceFragment;
import com.garnolor.decibelmobilesolution.Leave.Fragments.LeavePostFragment;
import com.garnolor.decibelmobilesolution.Leave.Fragments.MyLeaveFragment;
import com.garnolor.decibelmobilesolution.MainControllers.GeoFencing.Fragments.CreateFenceFragment;
import com.garnolor.decibelmobilesolution.Pay.Fragment.PayStatementFragment;
import com.garnolor.decibelmobilesolution.Pay.Fragment.PayTaxFragment;
import com.garnolor.decibelmobilesolution.Pay.Fragment.PayTaxSummaryFragment;
import com.garnolor.decibelmobilesolution.PersonalInfo.Fragments.PersonalDetailFragment;
import com.garnolor.decibelmobilesolution.PersonalInfo.Fragments.ProfileDataChangesFragment;
import com.garnolor.decibelmobilesolution.PersonalInfo.Fragments.ScanQRCodeEmployeeReportFragment;
import com.garnolor.decibelmobilesolution.Tracking.SalesForceTracking.Fragments.TrackingPunchInFragment;
import com.garnolor.decibelmobilesolution.Tracking.SalesForceTracking.Fragments.TrackingReportFragment;
import com.garnolor.decibelmobilesolution.Visit.Fragments.CreateVisitFormFragment;
import com.garnolor.decibelmobilesolution.Visit.Fragments.MyVisitFragment;
import com.garnolor.decibelmobilesolution.Visit.Fragments.VisitPunchInOutFragment;
import com.garnolor.decibelmobilesolution.Visit.Fragments.VisitReportFragment;
import com.orhanobut.logger.Logger;
import com.pixplicity.easyprefs.library.Prefs;

import org.litepal.crud.DataSupport;

/**
 * Holds only static code and keeps no instance state, so callers use openInnerMenu without
 * creating or attaching a fragment.
 */
public class InnerMenuListner extends BaseFragment {

    /**
     * The activity must be a MainActivity for any fragment push, because each push casts it to
     * reach mNavController. isOpenWebview is read only through equals("1"), so any other value,
     * such as "0", keeps an entry in the app. A null value throws, and the surrounding try block
     * catches it.
     */
    public static void openInnerMenu(Activity activity, int menuID, String menuName, int parentMenuIndex, String isOpenWebview) {
        Logger.d("container_1 "+menuID+" "+menuName+" "+parentMenuIndex+" "+isOpenWebview);
        // History is written before the try block, so a database failure here leaves the method
        // with an exception and opens nothing. A tap that no branch handles is still counted.
        saveOrUpdateRecentHistory(menuID, menuName, parentMenuIndex, isOpenWebview);
        try {
            // The module branches are tested in order and only the first matching parentMenuIndex
            // runs. A parent index that none of them lists does nothing.
            if (parentMenuIndex == AppConstants.ATTENDENCE_MENU_INDEX_INDEX) {
                try {
                    // The attendance entries form one else-if chain, so at most one screen opens.
                    // The geo-fence entry appends ",0" to the name given to CreateFenceFragment,
                    // where the tracking module appends ",1" for the same fragment.
                    if (menuID == AppConstants.PUNCH_IN_PUNCH_MENU) {
                        ((MainActivity) activity).mNavController.pushFragment(AttendancePunchInFragment.newInstance(menuID, AppConstants.PUNCH_IN_AND_OUT));
                    } else if (menuID == AppConstants.ATTENDENCE_LOG) {
                        ((MainActivity) activity).mNavController.pushFragment(AttendanceLogFragment.newInstance(menuID, menuName));
                    } else if (menuID == AppConstants.ATTENDENCE_CORRECTION) {
                        // This extra debug line is logged only on the correction path, just before
                        // that fragment is pushed.
                        Logger.d("container_2"+menuID+" "+menuName+" "+parentMenuIndex+" "+isOpenWebview);
                        ((MainActivity) activity).mNavController.pushFragment(AttendanceCorrectionFragment.newInstance(menuID, menuName));
                    } else if (menuID == AppConstants.ABS_REPORT) {
                        ((MainActivity) activity).mNavController.pushFragment(ReportFragment.newInstance(menuID, menuName));
                    } else if (menuID == AppConstants.GeoFance_GetLocation) {
                        ((MainActivity) activity).mNavController.pushFragment(CreateFenceFragment.newInstance(menuID, menuName + ",0"));
                    } else if (menuID == AppConstants.UPDATE_DEFAULT_FENCE) {
                        ((MainActivity) activity).mNavController.pushFragment(FenceListFragment.newInstance(menuID, menuName));
                    } else if (menuID == AppConstants.ATTENDANCE_MULTI_LOG) {
                        ((MainActivity) activity).mNavController.pushFragment(AttendanceMultiLogReportFragment.newInstance(menuID, menuName));
                    } else {
                        // An attendance ID outside the known list reaches the web portal only when
                        // the flag is "1". Otherwise the tap ends with just the history update.
                        // The portal call gets the ID and name as strings plus a fixed "0".
                        if (isOpenWebview.equals("1")) {
                            AppHelper.callAuthenticatePortal(activity, "" + menuID, "" + menuName, "0");
                        }
                    }
                } catch (Exception e) {
                    // A failure inside this branch, such as a failed cast of the activity, is
                    // printed and swallowed, so the caller never sees an error.
                    e.printStackTrace();
                }
            } else if (parentMenuIndex == AppConstants.VISIT_MENU_INDEX_INDEX) {
                // Unlike the other branches, this catch block is empty, so a failure in the visit
                // module leaves no trace in the log.
                try {
                    // These are separate if statements rather than an else-if chain, so each
                    // constant is compared in turn. An ID matching none of them opens nothing, and
                    // no portal fallback exists here.
                    if (menuID == AppConstants.CREATE_VISIT_INDEX_INDEX)
                        ((MainActivity) activity).mNavController.pushFragment(CreateVisitFormFragment.newInstance(menuID, menuName));
                    if (menuID == AppConstants.MY_VISIT_INDEX_INDEX)
                        ((MainActivity) activity).mNavController.pushFragment(MyVisitFragment.newInstance(menuID, menuName));
                    if (menuID == AppConstants.VISIT_PUNCH_IN_INDEX_INDEX)
                        ((MainActivity) activity).mNavController.pushFragment(VisitPunchInOutFragment.newInstance(menuID, menuName));
                    if (menuID == AppConstants.VISIT_REPORT_INDEX_INDEX)
                        ((MainActivity) activity).mNavController.pushFragment(VisitReportFragment.newInstance(menuID, menuName));
                    // The team list gets the fixed arguments 7 and "My Team" instead of the tapped
                    // entry's ID and name.
                    if (menuID == AppConstants.VISIT_MASTER_REPORT_INDEX)
                        ((MainActivity) activity).mNavController.pushFragment(TeamListFragment.newInstance(7, "My Team"));
                } catch (Exception e) {
                }
            } else if (parentMenuIndex == AppConstants.BENEFITS_MENU_INDEX_INDEX) {
                try {
                    // The benefits entries form one else-if chain. Every entry opens a fragment
                    // except Loan Balance, which starts a PDF download instead.
                    if (menuID == AppConstants.LOANS) {
                        ((MainActivity) activity).mNavController.pushFragment(PfLoanFragment.newInstance(menuID, menuName));
                    } else if (menuID == AppConstants.PROVIDENT_FUND) {
                        ((MainActivity) activity).mNavController.pushFragment(BenefitsPFPagerFragment.newInstance(menuID, menuName));
                    } else if (menuID == AppConstants.OPD_CLAIM) {
                        ((MainActivity) activity).mNavController.pushFragment(OPDClaimFragment.newInstance(menuID, menuName));
                    } else if (menuID == AppConstants.OPD_BALANCE) {
                        ((MainActivity) activity).mNavController.pushFragment(OPDBalanceFragment.newInstance(menuID, menuName));
                    } else if (menuID == AppConstants.LOAN_BALANCE) {
                        // Builds seven request values in a fixed order: the index of the first
                        // stored ProfileDT, the selected language ID from Prefs (or its default),
                        // the dashboard project index, "6", and three empty strings. If no profile
                        // row is stored, findFirst yields null and the getIndex call throws. The
                        // branch catch then handles it and no download starts.
                        String[] values = {"" + DataSupport.findFirst(ProfileDT.class).getIndex(),
                                "" + Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID),
                                AppConstants.DASHBOARD_PROJECT_INDEX,
                                "6",
                                "",
                                "",
                                ""};
                        // The same array supplies the separate URL arguments and the whole input
                        // to getSignature, so the signature covers exactly these seven values in
                        // this order. Reordering or editing one element changes both the URL and
                        // the signature.
                        AppHelper.downloadPdf(activity, "Loan Balance", AppHelper.getLoanBalanceDownloadUrl(values[0], values[1], values[2], values[3], values[4], values[5], values[6],
                                AppHelper.getSignature(values)));
                    } else if (menuID == AppConstants.COMPANY_LOAN_CLAIM) {
                        ((MainActivity) activity).mNavController.pushFragment(CompanyLoanFragment.newInstance(menuID, menuName));
                    } else if (menuID == AppConstants.PROVIDENT_FUND_MENU) {
                        ((MainActivity) activity).mNavController.pushFragment(BenefitsClaimFragment.newInstance(menuID, menuName));
                    } else {
                        // As in attendance, an unknown benefits ID opens the portal only when the
                        // flag is "1".
                        if (isOpenWebview.equals("1")) {
                            AppHelper.callAuthenticatePortal(activity, "" + menuID, "" + menuName, "0");
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (parentMenuIndex == AppConstants.TRACKING_MODULE) {
                try {
                    // REPORT_TRACK and MY_TRACK open the same TrackingReportFragment and differ
                    // only in the menuID they pass. An unknown tracking ID opens nothing.
                    if (menuID == AppConstants.PUNCH_IN_TRACK) {
                        ((MainActivity) activity).mNavController.pushFragment(TrackingPunchInFragment.newInstance(menuID, menuName));
                    } else if (menuID == AppConstants.CREATE_FENCE_TRACK) {
                        ((MainActivity) activity).mNavController.pushFragment(CreateFenceFragment.newInstance(menuID, menuName + ",1"));
                    } else if (menuID == AppConstants.REPORT_TRACK) {
                        ((MainActivity) activity).mNavController.pushFragment(TrackingReportFragment.newInstance(menuID, menuName));
                    } else if (menuID == AppConstants.MY_TRACK) {
                        ((MainActivity) activity).mNavController.pushFragment(TrackingReportFragment.newInstance(menuID, menuName));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (parentMenuIndex == AppConstants.EXPENSE_MENU_INDEX_INDEX) {
                try {
                    // Each claim kind passes its own fixed first argument (1, 8 or 6) in place of
                    // menuID. The balance, draft and posted lists pass menuID.
                    if (menuID == AppConstants.EXPENSE_CLAIMS) {
                        ((MainActivity) activity).mNavController.pushFragment(ExpenseClaimFragment.newInstance(1, menuName));
                    } else if (menuID == AppConstants.EXPENSE_CLAIMS_MEDICAL) {
                        ((MainActivity) activity).mNavController.pushFragment(ExpenseClaimFragment.newInstance(8, menuName));
                    } else if (menuID == AppConstants.EXPENSE_CLAIMS_TRAVEL) {
                        ((MainActivity) activity).mNavController.pushFragment(ExpenseClaimFragment.newInstance(6, menuName));
                    } else if (menuID == AppConstants.EXPENSE_BALANCE) {
                        ((MainActivity) activity).mNavController.pushFragment(ExpenseBalanceFragment.newInstance(menuID, menuName));
                    } else if (menuID == AppConstants.EXPENSE_CLAIMS_DRAFT) {
                        ((MainActivity) activity).mNavController.pushFragment(ExpenseDraftListFragment.newInstance(menuID, menuName));
                    } else if (menuID == AppConstants.EXPENSE_CLAIMS_POSTED) {
                        ((MainActivity) activity).mNavController.pushFragment(ExpensePostedListFragment.newInstance(menuID, menuName));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (parentMenuIndex == AppConstants.DECIBEL_MENU_INDEX_INDEX) {
                try {
                    // The web flag is checked before any ID here, so with "1" every entry in this
                    // module goes to the portal, including the ticket entries. The ticket screens
                    // open only when the flag is not "1".
                    if (isOpenWebview.equals("1")) {
                        AppHelper.callAuthenticatePortal(activity, "" + menuID, "" + menuName, "0");
                    } else {
                        // The ticket list receives 1 for open tickets, 0 for closed ones and the
                        // PENDING_TICKET constant itself for pending ones. The fragment's first
                        // argument therefore selects the ticket set.
                        if (menuID == AppConstants.GENERATE_TICKET)
                            ((MainActivity) activity).mNavController.pushFragment(GenerateTicketFragment.newInstance(menuID, menuName));
                        if (menuID == AppConstants.OPEN_TICKET)
                            ((MainActivity) activity).mNavController.pushFragment(ViewTicketsFragment.newInstance(1, menuName));
                        if (menuID == AppConstants.CLOSE_TICKET)
                            ((MainActivity) activity).mNavController.pushFragment(ViewTicketsFragment.newInstance(0, menuName));
                        if (menuID == AppConstants.PENDING_TICKET)
                            ((MainActivity) activity).mNavController.pushFragment(ViewTicketsFragment.newInstance(AppConstants.PENDING_TICKET, menuName));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (parentMenuIndex == AppConstants.ANALYTICS_MODULE_INDEX) {
                try {
                    // The check is an inclusive range, so every ID from the demographics constant
                    // up to the recruiting constant opens ReportClientFragment. Each such entry
                    // gets its name followed by "," and the HR analytics constant.
                    if (menuID >= AppConstants.DEMOGRAPHICS_MENU_INDEX_ANALYTICS && menuID <= AppConstants.RECURITING_MENU_INDEX_ANALYTICS)
                        ((MainActivity) activity).mNavController.pushFragment(ReportClientFragment.newInstance(menuID, menuName + "," + AppConstants.HR_ANALYTICS));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (parentMenuIndex == AppConstants.LEAVE_MENU_INDEX_INDEX) {
                try {
                    // All three leave screens get a fixed 0 as the first argument rather than
                    // menuID.
                    if (menuID == AppConstants.LEAVE_BALANCE) {
                        ((MainActivity) activity).mNavController.pushFragment(LeaveBalanceFragment.newInstance(0, menuName));
                    } else if (menuID == AppConstants.POST_LEAVE) {
                        ((MainActivity) activity).mNavController.pushFragment(LeavePostFragment.newInstance(0, menuName));
                    } else if (menuID == AppConstants.PENDING_LEAVE) {
                        ((MainActivity) activity).mNavController.pushFragment(MyLeaveFragment.newInstance(0, menuName));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (parentMenuIndex == AppConstants.PAYROLL_MENU_INDEX_INDEX) {
                try {
                    // The pay statement gets parentMenuIndex instead of menuID. The tax summary
                    // screen serves TAX_WORKING and the literal IDs 56, 57, 58, 59 and 61, each
                    // passed through as its own menuID.
                    if (menuID == AppConstants.PAY_STATEMENT) {
                        ((MainActivity) activity).mNavController.pushFragment(PayStatementFragment.newInstance(parentMenuIndex, menuName));
                    } else if (menuID == AppConstants.TAX_WORKING ||
                            menuID == 56 ||
                            menuID == 57 ||
                            menuID == 58 ||
                            menuID == 59 ||
                            menuID == 61) {
                        ((MainActivity) activity).mNavController.pushFragment(PayTaxSummaryFragment.newInstance(menuID, menuName));
                    } else if (menuID == AppConstants.PAYROLL_TAX_REPORT_MENU_INDEX) {
                        ((MainActivity) activity).mNavController.pushFragment(ReportFragment.newInstance(menuID, menuName));
                    } else if (menuID == AppConstants.PAYROLL_TAXATION) {
                        ((MainActivity) activity).mNavController.pushFragment(PayTaxFragment.newInstance(menuID, menuName));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (parentMenuIndex == AppConstants.EDM_MENU_INDEX_INDEX) {
                try {
                    // The first three IDs are matched explicitly, and the scanner screen gets a
                    // fixed 1 as its first argument.
                    if (menuID == AppConstants.VIEW_POST_EMPLOYEE_CHANGES) {
                        ((MainActivity) activity).mNavController.pushFragment(ProfileDataChangesFragment.newInstance(menuID, menuName));
                    } else if (menuID == AppConstants.WORK_FORCE_ADMINISTRATION_REPORT_MENU_INDEX) {
                        ((MainActivity) activity).mNavController.pushFragment(ReportFragment.newInstance(menuID, menuName));
                    } else if (menuID == AppConstants.SCAN_EMPLOYEE) {
                        ((MainActivity) activity).mNavController.pushFragment(ScanQRCodeEmployeeReportFragment.newInstance(1, menuName));
                    }
                    else {
                        // Any other ID in this module always leads somewhere. With the flag "1" it
                        // goes to the portal, and otherwise it opens PersonalDetailFragment with
                        // the tapped ID and name.
                        if (isOpenWebview.equals("1")) {
                            AppHelper.callAuthenticatePortal(activity, "" + menuID, "" + menuName, "0");
                        } else {
                            ((MainActivity) activity).mNavController.pushFragment(PersonalDetailFragment.newInstance(menuID, menuName));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (parentMenuIndex == AppConstants.BOOKING) {
                try {
                    // MY_RIDE is the only booking entry with a target, and any other booking ID
                    // opens nothing.
                    if (menuID == AppConstants.MY_RIDE) {
                        ((MainActivity) activity).mNavController.pushFragment(BookingExpandableFragment.newInstance(menuID, menuName));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (parentMenuIndex == AppConstants.SERVICES_MENU || parentMenuIndex == AppConstants.SUCCESSION_MENU) {
                // This branch has no inner try block, so an exception from the flag check or the
                // portal call reaches the outer catch. With any flag other than "1", these modules
                // open nothing.
                if (isOpenWebview.equals("1")) {
                    AppHelper.callAuthenticatePortal(activity, "" + menuID, "" + menuName, "0");
                }
            } else if (parentMenuIndex == AppConstants.REALTIME_TRACKING_MODULE) {
                try {
                    // Both realtime report IDs share TrackingReportFragment and are told apart
                    // only by the menuID passed along.
                    if (menuID == AppConstants.REALTIME_TRACKING_REPORT || menuID == AppConstants.REALTIME_MASTER_TRACKING_REPORT)
                        ((MainActivity) activity).mNavController.pushFragment(TrackingReportFragment.newInstance(menuID, menuName));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            // Only failures not caught by a branch land here, and they are logged as a string
            // without a stack trace.
            Log.d("container_", String.valueOf(e));
        }
    }

    /**
     * Keeps one history row per menuID, matched on the menueIndex column, and counts taps on it.
     * The parent index is not part of the match, so the same menuID tapped under another module
     * updates the same row and takes the newer parent index. For example, a row stored with 4
     * clicks is saved back with 5, while a menuID with no row gets a new row with 1 click.
     */
    private static void saveOrUpdateRecentHistory(int menuID, String menuName, int parentMenuIndex, String isOpenWebview) {
        // Existence is judged by how many rows match. If duplicates exist, only the first one
        // returned is updated below.
        if (DataSupport.where("menueIndex = ? ", "" + menuID).find(HomeRecentHistoryDT.class).size() > 0) {
            Logger.d("container_3 "+menuID+" "+menuName+" "+parentMenuIndex+" "+isOpenWebview);
            HomeRecentHistoryDT homeRecentHistoryDT = DataSupport.where("menueIndex = ? ", "" + menuID).findFirst(HomeRecentHistoryDT.class);
            // Writing menueIndex again keeps the matched value. The title, parent index and web
            // flag are overwritten with the values from the latest tap.
            homeRecentHistoryDT.setMenueIndex(menuID);
            homeRecentHistoryDT.setTitle(menuName);
            homeRecentHistoryDT.setParentMenuIndex(parentMenuIndex);
            homeRecentHistoryDT.setIsOpenWebview(isOpenWebview);
            // This adds one to the click count already stored for the row, so each visit is
            // counted.
            homeRecentHistoryDT.setNumOfClicks(DataSupport.where("menueIndex = ? ", "" + menuID).findFirst(HomeRecentHistoryDT.class).getNumOfClicks() + 1);
            // The object came from the database, so LitePal's save updates the existing row rather
            // than inserting a new one.
            homeRecentHistoryDT.save();
            Logger.d("container_4 "+menuID+" "+menuName+" "+parentMenuIndex+" "+isOpenWebview);
        } else {
            // The constructor takes its arguments in the order name, menuID, click count, flag,
            // parent index, which differs from this method's own parameter order.
            Logger.d("container_5"+menuID+" "+menuName+" "+parentMenuIndex+" "+isOpenWebview);
            // A first visit creates the row with a click count of 1.
            new HomeRecentHistoryDT(menuName, menuID, 1, isOpenWebview, parentMenuIndex).save();
        }
    }
}
