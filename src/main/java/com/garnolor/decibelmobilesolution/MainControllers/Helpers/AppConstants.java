/*
 * Gathers the app's shared constant values in one class of static fields that other code reads by
 * name. There are no methods to call. The values include string keys whose text matches the field
 * name, integer and string codes grouped by feature, fixed display labels, and a map of named
 * landmark positions that a static block fills when the class is first initialized. Only two
 * values are computed: the geofence lifetime in milliseconds and the device model. Many fields are
 * not final, so any code can reassign them, and every later reader then sees the new value.
 */
package com.garnolor.decibelmobilesolution.MainControllers.Helpers;

import android.os.Build;

import com.google.android.gms.maps.model.LatLng;

import java.util.HashMap;

/**
 * The class is declared final and contains only static fields plus one static block, so it acts as
 * a namespace and its members are reached as AppConstants.NAME.
 */
public final class AppConstants {

    /**
     * Only the reference is final, so callers can still put or remove entries. HashMap does no
     * synchronization, so concurrent writes from several threads need outside locking. A lookup
     * needs the exact display name, and a name that is not in the map returns null.
     */
    public static final HashMap<String, LatLng> LANDMARKS = new HashMap<>();

    // Known landmark positions, keyed by display name
    static {
        // This block can use the map because static initialization runs in textual order, and the
        // field initializer above has already created it. Each LatLng takes latitude first, then
        // longitude. Putting a name that is already present replaces its position rather than
        // adding a second entry.
        LANDMARKS.put("Harbor Plaza", new LatLng(24.8602607, 67.0620028));
        LANDMARKS.put("Riverside Tower", new LatLng(24.8619188, 67.0625965));
    }

    private static final String PACKAGE_NAME = "com.google.android.gms.location.Geofence";
    /**
     * Because this factor is a long, the product below is computed in long arithmetic. For
     * example, 100 × 60 × 60 × 1000 gives 360,000,000 ms. With an int factor, any value above
     * about 596 hours would overflow the int limit.
     */
    private static final long GEOFENCE_EXPIRATION_IN_HOURS = 100;

    public static final float GEOFENCE_RADIUS_IN_METERS = 250;
    /**
     * Used to set an expiration time for a geofence. After this amount of time Location Services
     * stops tracking the geofence.
     */
    public static final long GEOFENCE_EXPIRATION_IN_MILLISECONDS =
            GEOFENCE_EXPIRATION_IN_HOURS * 60 * 60 * 1000;

    /**
     * Declared as Object even though it holds a String, so callers see only Object methods unless
     * they cast. The literal is a nested text block, list_value then values, wrapping a single
     * string_value of attendance, with its quotes and newlines escaped inside the Java string.
     */
    public static final Object decibel_attendance = "list_value {\n" +
            "      values {\n" +
            "        string_value: \"attendance\"\n" +
            "      }\n" +
            "    }";
    /**
     * This field is not final, so it is not a compile-time constant and cannot be used as a switch
     * case label. The same holds for every other non-final int and String below, so comparisons
     * against them must use if chains or equals.
     */
    public static String DOMAIN_ID = "DOMAIN_ID";
    public static final String PUSH_NOTIFICATION = "pushNotification";
    /**
     * The ids 100 and 101 here, together with 102 and 103 for the auto-attendance and call-alert
     * notifications further down, are four distinct values.
     */
    public static final int NOTIFICATION_ID = 100;
    public static final int NOTIFICATION_ID_BIG_IMAGE = 101;
    public static final int JOB_ID = 1001;
    public static final long REFRESH_INTERVAL = 15000;

    public static String SELECTED_LANGUAGE_ID = "SELECTED_LANGUAGE_ID";
    public static String FCM_TOKEN = "FCM_TOKEN";
    public static String NOTIFICATION_COUNT = "NOTIFICATION_COUNT";
    public static String NOTIFICATION_COUNT_UNVIEWED = "NOTIFICATION_COUNT_UNVIEWED";
    public static String TODO_COUNT = "TODO_COUNT";
    public static String NEWS_COUNT = "NEWS_COUNT";
    public static String NEWS_UNVIEWED = "NEWS_UNVIEWED";
    /**
     * These status codes are ints like the menu indexes, and some numbers coincide across the
     * groups. For example, PASS_EXP_CODE and ACCOUNT_BENEFICARY_MENU are both 30, so a code on its
     * own does not show which group it belongs to.
     */
    public static int SUCCESS_CODE = 0;
    public static int SUCCESS_HASH_VERIFY = 12;

    public static int SESSION_EXPIRED_CODE = 10;
    public static final int SELECT_IMAGE_CODE = 91;
    public static int DEFAULT_LANGUAGE_ID = 1;
    /**
     * This holds the same digit as the int on the next line, but as text. It must be compared with
     * equals or parsed, because == on strings compares references.
     */
    public static String DASHBOARD_PROJECT_INDEX = "2";
    public static int DASHBOARD_MODULE_INDEX = 2;
    //    Dashboard submenu
    public static int EDM_MENU_INDEX_INDEX = 7;
    /**
     * The dashboard submenu values run from 7 to 13, with leave at 20, so they do not form one
     * contiguous range.
     */
    public static int NEWS_MENU_INDEX_INDEX = 8;
    public static int PAYROLL_MENU_INDEX_INDEX = 9;
    public static int ATTENDENCE_MENU_INDEX_INDEX = 10;
    public static int BENEFITS_MENU_INDEX_INDEX = 11;
    public static int EXPENSE_MENU_INDEX_INDEX = 12;
    public static int LEAVE_MENU_INDEX_INDEX = 20;
    public static int DECIBEL_MENU_INDEX_INDEX = 13;
    // End dashboard submenu
    public static int PERSONAL_MENU_INFO = 27;
    public static int MY_PROFILE_MENU = 28;
    public static int MY_JOB_DETAIL_MENU = 29;
    public static int ACCOUNT_BENEFICARY_MENU = 30;

    /**
     * This value, 43, is also used by BOOKING_DRIVER_TYPE in the booking section.
     */
    public static int PUNCH_IN_PUNCH_MENU = 43;
    public static int ATTENDENCE_LOG = 19;
    public static int ATTENDENCE_CORRECTION = 42;

    public static int LOANS = 22;
    public static int PROVIDENT_FUND = 21;
    public static int LEAVE_BALANCE = 24;
    public static int POST_LEAVE = 25;
    public static int PENDING_LEAVE = 26;
    public static int PAY_STATEMENT = 17;
    public static int TAX_WORKING = 55;
    public static int GENERATE_TICKET = 44;
    public static int OPEN_TICKET = 46;
    public static int CLOSE_TICKET = 45;
    public static int PENDING_TICKET = 47;
    public static int EXPENSE_CLAIMS = 23;
    public static int EXPENSE_BALANCE = 48;

    public static int PERSONAL_INFO_MENU = 14;
    public static int CONTACT_DETAIL_MENU = 15;
    public static int DEPENDENTS_INFO_MENU = 16;

    public static int WORKING_EXPERIENCE_MENU = 31;
    public static int EDUCATION_INFO_MENU = 32;
    public static int REFERENCE_INFO_MENU = 33;
    public static int TRAINING_INFO_MENU = 34;
    public static int JOB_INFO = 35;
    public static int My_team_MiIndex = 353;
    public static int Org_chart_MiIndex = 354;
    public static int WORK_INFO = 36;
    public static int BANK_ACCOUNT_INFO_MENU = 37;
    public static int GRATUITY_MENU = 38;
    public static int GROUP_LIFE_INSURANCE_MENU = 39;
    public static int PROVIDENT_FUND_MENU = 40;
    public static int PENSION_FUND_MENU = 41;
    public static int VIEW_POST_EMPLOYEE_CHANGES = 65;
    public static int OPD_CLAIM = 64;
    public static int OPD_BALANCE = 63;
    /**
     * NEWS_PREVILEGED is 4, which is a different number from the 381 on the next line, so the two
     * cannot be swapped for each other.
     */
    public static int NEWS_PREVILEGED = 4;
    public static int NEWS_PREVILEGED_MENU_INDEX = 381;
    public static int WORK_FORCE_ADMINISTRATION_REPORT_MENU_INDEX = 69;
    public static int ABS_REPORT = 70;
    public static int PAYROLL_TAX_REPORT_MENU_INDEX = 80;
    public static int PAYROLL_TAXATION = 62;
    public static int EDM_DEMOGRAPICS_MENU_INDEX = 74;
    public static int LOAN_BALANCE = 84;
    public static int GeoFance_GetLocation = 87;
    public static int GDPR_MENU = 88;

    /**
     * This value, 28, equals MY_PROFILE_MENU. isValidEmail, 31, equals both
     * WORKING_EXPERIENCE_MENU and TRAVEL_HR_MENU. Code that checks one int against several of
     * these groups in turn will match whichever check comes first.
     */
    public static int isForgetPassword = 28;
    public static int isValidEmail = 31;
    public static int UPDATE_DEFAULT_FENCE = 348;
    public static int SERVICES_MENU = 349;
    public static int EMPLOYEE_DIRECTORY = 350;
    public static int RESIGNATION_REQUEST = 351;
    public static int TRACKER = 352;

    public static int DEVICE_NOT_REGISTERED = 11;
    public static int UPDATE_TO_LATEST_VERSION = 37;
    public static int SUCCESSION_MENU = 367;
    public static int PROMO_MENU = 377;
    public static int COMPANY_LOAN_CLAIM = 378;
    public static int ADONS_ANALYTICS = 356;
    public static int ADONS_ASSISTANT = 357;
    public static int ATTENDANCE_MULTI_LOG = 444;
    public static int PASS_EXP_CODE = 30;


    public static String IS_REGISTERED_APP = "IS_REGISTERED_APP";
    public static String IS_REGISTERED_USER = "IS_REGISTERED_USER";
    public static String IS_LANGUAGE_SELECTED = "IS_LANGUAGE_SELECTED";
    public static String SELECTED_SERVER = "SELECTED_SERVER";
    public static String IS_OTP_DONE = "IS_OTP_DONE";
    public static String DEVICE_TYPE = "Android";
    /**
     * Read once from Build.MODEL when the class initializes. Because the field is not final, an
     * assignment elsewhere replaces it for every reader until the process restarts.
     */
    public static String DEVICE_NAME = Build.MODEL;
    public static String IS_NOTIFICATION_ON = "IS_NOTIFICATION_ON";
    public static String USER_LATITUDE = "USER_LATITUDE";
    public static String USER_LONGITUDE = "USER_LONGITUDE";
    public static String APP_MODE = "APP_MODE";
    public static String Emp_Directory = "Employee Directory";
    public static String IS_SHOWN_LOCATION_DIALOGE = "IS_SHOWN_LOCATION_DIALOGE";
    /**
     * Both start at 0 as floats. The LatLng coordinates above are doubles, so storing one of them
     * here needs a narrowing cast that drops precision.
     */
    public static float USER_DEFAULT_LATITUDE = 0;
    public static float USER_DEFAULT_LONGITUDE = 0;
    /**
     * Filter indexes are strings, so "1" and "01" count as different values. Four filters share
     * "00": ReportIndex, CreatedBY, MethodID and Signature. A lookup by that value cannot tell
     * them apart. The other filters take distinct values from 1 to 32, with 2 and 23 unused.
     */
    public static String ChangeDate_FilterIndex = "24";
    public static String DocumentID_FilterIndex = "25";
    public static String FromDate_FilterIndex = "21";
    public static String ToDate_FilterIndex = "22";
    public static String ClientMaster_FilterIndex = "1";
    public static String Department_FilterIndex = "4";
    public static String Location_FilterIndex = "5";
    public static String Territory_FilterIndex = "7";
    public static String Division_FilterIndex = "10";
    public static String Unit_FilterIndex = "9";
    public static String Region_FilterIndex = "3";
    public static String ClientBranch_FilterIndex = "6";
    public static String PositionCategory_FilterIndex = "16";
    public static String ReportIndex_FilterIndex = "00";
    public static String ATGroup_FilterIndex = "26";
    public static String Shift_FilterIndex = "20";
    public static String Team_FilterIndex = "18";
    public static String CreatedBY_FilterIndex = "00";
    public static String MethodID_FilterIndex = "00";
    public static String InvoicingClass_FilterIndex = "8";
    public static String SubDepartment_FilterIndex = "11";
    public static String LineManager_FilterIndex = "12";
    public static String BudgetOf_FilterIndex = "13";
    public static String ClientType_FilterIndex = "14";
    public static String Grade_FilterIndex = "15";
    public static String Positions_FilterIndex = "17";
    public static String InvioceName_FilterIndex = "27";
    public static String FromMonth_FilterIndex = "28";
    public static String ToMonth_FilterIndex = "29";
    public static String FromYear_FilterIndex = "30";
    public static String ToYear_FilterIndex = "31";
    public static String Key_FilterIndex = "32";
    public static String Employee_FilterIndex = "19";
    public static String Signature_FilterIndex = "00";
    public static int ANALYTICS_MODULE_INDEX = 21;

    /**
     * The analytics menu indexes 89 to 94 are consecutive, while their module indexes, 22 to 27
     * further down, use a separate numbering.
     */
    public static int DEMOGRAPHICS_MENU_INDEX_ANALYTICS = 89;
    public static int WORKFORCE_MENU_INDEX_ANALYTICS = 90;
    public static int COMPENSATION_MENU_INDEX_ANALYTICS = 91;
    public static int ATTENDENCE_MENU_INDEX_ANALYTICS = 92;
    public static int PERFORMANCE_MENU_INDEX_ANALYTICS = 93;
    public static int RECURITING_MENU_INDEX_ANALYTICS = 94;
    public static int ONLINE_PORTAL = 105;
    public static int GEO_MARK_POSITION = 104;
    public static int GEO_TRACKING = 108;
    public static int ATTENDANCE_EXCEPTION_DAILY = 110;
    public static int ATTENDANCE_EXCEPTION_MONTHLY = 111;

    public static int SEARCH = 123;
    public static int EmployeeTeam = 124;
    public static String IS_CONFIRM_PASSWORD_REQUIRED = "IS_CONFIRM_PASSWORD_REQUIRED";
    public static int EXPENSE_CLAIMS_MEDICAL = 117;
    public static int EXPENSE_CLAIMS_TRAVEL = 118;
    public static int EXPENSE_CLAIMS_DRAFT = 119;

    public static int ATTENDANCE_MARKING_MONTHLY = 120;
    public static int ATTENDANCE_MARKING_DAILY = 121;

    public static String PUNCH_IN_TIME = "PUNCH_IN_TIME";
    public static String PUNCH_OUT_TIME = "PUNCH_OUT_TIME";
    public static String PUNCH_IN_Fence = "PUNCH_IN_Fence";
    public static String PUNCH_OUT_Fence = "PUNCH_OUT_Fence";
    public static String EMPLOYEE_INDEX = "";
    public static String IS_REFRESED_REQUIRED = "IS_REFRESED_REQUIRED";
    public static String NEWS_CHANNEL_SELECTED = "NEWS_CHANNEL_SELECTED";


    public static int HOME_MENU_ATTENDANCE_MARKING = 122;
    public static String ATTENDANCE_LAST_MARKED_TIME = "ATTENDANCE_LAST_MARKED_TIME";
    public static int EMPLOYEE_NOT_FOUND = 6;
    public static int SCAN_EMPLOYEE = 125;
    public static int Dcibel_Assistant = 126;
    /**
     * This value, 31, equals isValidEmail and WORKING_EXPERIENCE_MENU.
     */
    public static int TRAVEL_HR_MENU=31;
    public static String ATTENDANCE_PUNCH_IN_PENDING_MARKED_TIME = "ATTENDANCE_PUNCH_IN_PENDING_MARKED_TIME";
    public static String ATTENDANCE_PUNCH_IN_MARKED_TODAY_DATE = "ATTENDANCE_PUNCH_IN_MARKED_TODAY_DATE";
    public static String ATTENDANCE_PUNCH_OUT_MARKED_TODAY_DATE = "ATTENDANCE_PUNCH_OUT_MARKED_TODAY_DATE";
    public static int TRAVEL_MODULE = 127;
   /**
    * Unlike the keys above, these values are not the field names. They are mixed-case text with an
    * lbt_ prefix, and LBT_TOTAL_ADVANCE holds lbt_TravelAdvanceGroup. When tracing them, search
    * for the string text rather than the field name.
    */
   public static String LBT_TRANSPORT_TYPE = "lbt_TransportType";
    public static String LBT_ACCOMODATION_GROUP = "lbt_AccommodationGroup";
    public static String LBT_PERSONAL_STAY = "lbt_PersonalStay";
    public static String LBT_TOTAL_ADVANCE = "lbt_TravelAdvanceGroup";
    public static String LBT_TRANSPORT_TYPE_RETURN = "lbt_TransportTypeReturn";

    public static int TRACKING_MODULE = 134;
    public static int CREATE_FENCE_TRACK = 135;
    public static int PUNCH_IN_TRACK = 136;
    public static int REPORT_TRACK = 137;

    public static int MY_TRACK = 382;
    /**
     * This value, 30, equals ACCOUNT_BENEFICARY_MENU and PASS_EXP_CODE.
     */
    public static int TRAVEL_TAB_MENU = 30;

    /**
     * This value, 9, equals PAYROLL_MENU_INDEX_INDEX.
     */
    public static int FACE_ID_MENUE = 9;

    public static int REALTIME_TRACKING_MODULE = 434;
    public static int REALTIME_TRACKING_REPORT = 435;
    public static int REALTIME_MASTER_TRACKING_REPORT = 436;

    public static String IS_REFRESED_REQUIRED_SYNC = "IS_REFRESED_REQUIRED_SYNC";
    public static String ANALYTICS_PROJECT_INNDEX = "1";
    public static int DEMOGRAPHIC_MODULE_INDEX = 22;
    public static int WORKFORCE_MODULE_INDEX = 23;
    public static int COMPENSATION_MODULE_INDEX = 24;
    public static int ATTENDANCE_AND_LEAVES_MODULE_INDEX = 25;
    public static int PERFORMANCE_MODULE_INDEX = 26;
    public static int RECRUITING_MODULE_INDEX = 27;
    /**
     * This string holds the same digits as the int PERFORMANCE_MY_EVALUATION_MENU, 442, but the
     * two are independent fields, so assigning one does not change the other.
     */
    public static String MY_PERFORMANCE_INDEX = "439";
    public static String MY_EVALUATION_INDEX = "442";

    public static int AVERAGE_AGE_MODULE_INDEX = 34;
    /**
     * Each graph index exists twice: as an int here and as a string for tenure, gender diversity
     * and span of control a few lines below. Both copies are mutable, so an update must change
     * both to keep them the same.
     */
    public static int AVERAGE_AGE_GRAPH_INDEX = 2;
    public static int AVERAGE_TENURE_MODULE_INDEX = 35;
    public static int AVERAGE_TENURE_GRAPH_INDEX = 3;
    public static int AVERAGE_GENDER_DIVERSITY_MODULE_INDEX = 36;
    public static int AVERAGE_GENDER_DIVERSITY_GRAPH_INDEX = 4;
    public static int AVERAGE_SPAN_OF_CONTROL_MODULE_INDEX = 37;
    public static int AVERAGE_SPAN_OF_CONTROL_GRAPH_INDEX = 5;
    public static String AVERAGE_TANURE_GRAPH_INDEX = "3";
    public static String GENDER_DIVERSITY_GRAPH_INDEX = "4";
    public static String SPAN_OF_CONTROL_GRAPH_INDEX = "5";
    /**
     * This holds the same text as the APP_MODE key above, so the two field names refer to one key
     * string.
     */
    public static String ANALYTICS_CLIENT_INDEX = "APP_MODE";
    public static String HR_DASHBOARD = "HR Dashboard";
    public static String HR_ANALYTICS = "HR Analytics";
    public static String HR_DASHBOARD_ID = "2";
    public static String HR_ANALYTICS_ID = "1";
    public static String IS_ANALYTICS_CLIENT_DIALOG_REQUIRED = "IS_ANALYTICS_CLIENT_DIALOG_REQUIRED";
    public static String ANALYTICS_GRAPH_DEFAULT_MODULE_INDEX = "1";
    public static String ANALYTICS_SELECTED_GRAPH_INDEX = "0";
    /**
     * This has the same value, 34, as INNER_FILTER_TOP_SELECTION_ID. The bottom and period
     * selections use 35 and 33.
     */
    public static String INNER_FILTER_ID = "34";
    public static String INNER_FILTER_GRAPH_INDEX = "8";
    public static String INNER_FILTER_TOP_SELECTION_ID = "34";
    public static String INNER_FILTER_BOTTOM_SELECTION_ID = "35";
    public static String INNER_FILTER_PERIOD_SELECTION_ID = "33";
    public static String INNER_FILTER_TOP_SELECTION_NAME = "Top Selection";
    public static String INNER_FILTER_BOTTOM_SELECTION_NAME = "Bottom Selection";
    public static String INNER_FILTER_PERIOD_SELECTION_NAME = "Period Filter";
    public static int EXPENSE_CLAIMS_POSTED =266;
    public static int DECIBEL_CHAT = 323;
    public static String PUNCH_IN_AND_OUT = "Punch In/Out";
    /**
     * These assistant identifiers mix lowercase, uppercase and spaced text, such as Change Hash
     * PIN. Matching against them is exact and case-sensitive when done with equals.
     */
    public static String DECIBEL_ASSISTANT_PAYSLIP_MODULE = "payslip";
    public static String DECIBEL_ASSISTANT_ATTENDANCE_LOG = "attendance";
    public static String DECIBEL_ASSISTANT_PF_BALANCE = "pf_balance";
    public static String DECIBEL_ASSISTANT_PF_MRMBER_REGISTER = "PF_MEMBER_REGISTER";
    public static String DECIBEL_ASSISTANT_CHANGE_HASH = "Change Hash PIN";
    public static String DECIBEL_ASSISTANT_LEAVE_BALANCE = "leave_balance";
    public static String DECIBEL_ASSISTANT_LOAN_BALANCE = "loan_balance";
    public static String DECIBEL_ASSISTANT_TAX_SUMMARY = "tax_summary";
    public static String JOB_DETAIL = "job_detail";
    public static String EMPLOYEE_GRATUITY = "EMPLOYEE_GRATUITY";
    public static String EMPLOYEE_ROSTER = "EMPLOYEE_ROSTER";
    public static String Change_Password = "Change_Password";
    public static String Privacy_Policy = "Privacy_Policy";
    /**
     * The value begins with an underscore, unlike the other keys around it.
     */
    public static String Policies= "_Policies";
    public static String My_Team = "My Team";
    public static String Org_Chart = "Org Chart";
    public static String COMPANY_LOAN = "COMPANY_LOAN";
    public static String ATTENDANCE_CORRECTION = "Attendance Correction";
    public static String EXPENSE_CLAIM = "Expense Claim";
    public static String MARK_ATTENDANCE = "Mark_attendance";
    public static String STR_MARK_ATTENDANCE = "Attendance Punch In/Out";
    public static String LEAVE_POST = "leave_post";
    public static String LEAVE_POST_Menu_Name= "Post Leave Application";
    public static String TRAVEL = "Travel";
    public static String INCOMING_CALL = "incoming";
    public static String INCOMING_CALL_DATA = "incomingcalldata";
    public static String GROUP_NAME_ROOM = "GROUP_NAME_ROOM";
    public static String CONVERSATION_ID = "CONVERSATION_ID";
    public static String OUTGOING_CONVERSATION_ID = "Outgoing Conversation Id";
    public static String OUTGOING_CALL_RECIPIENT_NAME = "Call Recipient Name";
    public static String CHAT_ROOM_NAME = "CHAT_ROOM_NAME";
    public static long CALL_DELAY_TIME = 40000;
    public static int Reset_Hash_menuIndex = 109;
    public static String Reset_Forgot_Hash_Name = "Reset Hash PIN";
    public static String Profile_picture = "profile picture";
    /**
     * Call states are strings from 0 to 5, declared out of numeric order. Compare them with
     * equals, and note that CALLING is "1" while IN_A_CALL is "2".
     */
    public static String IN_A_CALL = "2";
    public static String NOT_INITIATED = "0";
    public static String CALLING = "1";
    public static String CALL_REJECTED = "3";
    public static String CALL_CANCEL = "4";
    public static String REMOVE_FROM_GROUP = "5";
    public static String CHAT_CONNECTED_CALL_ID = "CHAT_CONNECTED_CALL_ID";
    public static String OUTGOING_CALL_GROUP_NAME = "OUTGOING_CALL_GROUP_NAME";
    public static String CHANNEL_ID_CALL_ALERT = "Call Alert";
    public static int NOTIFICATION_ID_CALL_ALERT = 103;
    /**
     * The channel text is identical to AUTO_ATTENDANCE below, so the two fields compare equal with
     * equals.
     */
    public static String CHANNEL_ID_AUTO_ATTENDANCE= "Auto Attendance";
    public static int NOTIFICATION_ID_AUTO_ATTENDANCE = 102;
    public static String AT_LOCATION_INDEX = "atlocationIndex";
    public static String FENCE_NO = "FenceNo";
    public static String MY_LAT = "LAT";
    public static String MY_LONG = "LONG";
    /**
     * This is mutable static state shared across the process. It starts as false each time the
     * class is initialized. It is not volatile, so a write on one thread is not guaranteed to be
     * visible to another thread without other synchronization.
     */
    public static boolean isCheckingPounchOutValid = false;
    public static String deviceTimeForRosters = "";
    public static String deviceTimeIN24Hours = "";
    public  static String AUTO_ATTENDANCE ="Auto Attendance";
    /**
     * Starts at 1 and can be reassigned by any caller, like the flags around it.
     */
    public static int ATTENDANCE_TYPE = 1;
    public static  String PUNCH_IN_DATE_IF_MARKED = "PUNCH_IN_DATE_IF_MARKED";
    public static  String PUNCH_OUT_DATE_IF_MARKED = "PUNCH_OUT_DATE_IF_MARKED";
    public static  String ELIGLIBLE_FOR_TODAY_AUTO_PUNCH_OUT = "ELIGLIBLE_FOR_TODAY_AUTO_PUNCH_OUT";
    /**
     * Like isCheckingPounchOutValid, this is a non-volatile static flag that starts as false on
     * class initialization and keeps any assigned value for the life of the process.
     */
    public static boolean ALREADY_RUN_SCEDULER_FOR_ATTENDANCE=false;

//    Region Visit Start

    public static int VISIT_MENU_INDEX_INDEX =412;
    /**
     * Visit screens use 408 to 411, and the visit menu itself uses 412, so the group's parent
     * index is above its children.
     */
    public static int CREATE_VISIT_INDEX_INDEX =408;
    public static int MY_VISIT_INDEX_INDEX =409;
    public static int VISIT_PUNCH_IN_INDEX_INDEX =410;

    public static int VISIT_REPORT_INDEX_INDEX =411;

    /**
     * Booking and ride values sit at 414, 432 and 433, and the visit master report at 437. The
     * realtime tracking indexes 434 to 436 fall between them.
     */
    public static int BOOKING = 414;
    public static int MY_RIDE = 432;
    public static int DRIVER = 433;
    public static int VISIT_MASTER_REPORT_INDEX = 437;

    //endregion

    //region Performance Management
    public static int PERFORMANCE_MANAGEMENT_MODULE_INDEX = 438;
    /**
     * Goal, evaluation and team use 441, 442 and 440, so the order of declaration does not match
     * numeric order.
     */
    public static int PERFORMANCE_MY_GOAL_MENU = 441;
    public static int PERFORMANCE_MY_EVALUATION_MENU = 442;
    public static int PERFORMANCE_MY_TEAM_MENU = 440;
    //endregion




    //region Booking Param
public static int BOOKING_DRIVER_TYPE=43;
    /**
     * Ride progress states are the strings 1 to 4, in the order started, at pickup, at dropoff,
     * ended. They must be compared with equals.
     */
    public static String BOOKING_RIDE_STARTED ="1";
    public static String BOOKING_REACHED_AT_PICKUP ="2";
    public static String BOOKING_REACHED_AT_DROPOFF ="3";
    public static String BOOKING_RIDE_ENDED ="4";
    /**
     * Unlike the states above, this value is a key whose text equals its field name.
     */
    public static String BOOKING_DISTANT_DURATION ="BOOKING_DISTANT_DURATION";
    //endregion






    //region Auto Attendance
    public static String AUTO_ATTENDANCE_LAST_STATE ="AUTO_ATTENDANCE_LAST_STATE";
    /**
     * This key text equals its field name, like AUTO_ATTENDANCE_LAST_STATE above it.
     */
    public static String AUTO_ATTENDANCE_WITHOUT_ROSTER_RESTRICTION_DATE ="AUTO_ATTENDANCE_WITHOUT_ROSTER_RESTRICTION_DATE";
    //endregion

    //region Currency
    public static String DEFAULT_CURRENCY ="DEFAULT_CURRENCY";
    //endregion

}
