/*
 * Holds the user-facing strings of the app as public fields: a few static ones for location, map
 * and survey messages, and many instance ones for activation, login, dashboard, leave, expense,
 * helpdesk, travel and notification screens. Most instance fields are filled by AppHelper.getLabel
 * with an lbt_ key when the object is constructed. The others are fixed English literals that no
 * lookup changes. Every value is copied into a field at initialization, so text already held in an
 * object or in the static fields does not follow later label changes, while a fresh instance gets
 * whatever getLabel returns at that moment.
 */
package com.garnolor.decibelmobilesolution.MainControllers.Helpers;

/**
 * No constructor or methods; each new instance runs all its getLabel calls in its field
 * initializers, in declaration order, so construction costs one lookup per lbt_ field.
 */
public class LabelsController {
    /**
     * The only static field resolved through getLabel; it runs once, when the class is first
     * initialized, so a label loaded after that point is not reflected here. None of the statics
     * are final, so any code can reassign them.
     */
    public static  String check_your_internet= AppHelper.getLabel("lbt_InternetConnectionMsg");
    /**
     * Static literals need no instance and no label lookup, so they can be read before any
     * LabelsController object exists.
     */
    public static  String not_in_fence_zone = "You are currently not with in the defined location";
    public static  String we_are_getting = "We are getting your location, please wait";
    public static String map_title = "Map View";
    public static String no_location_found = "No Location Found";
    public static String view_on_map = "View Map";
    public static String view_legends = "Legends";
    public static String AUTO_ATTENDANCE_PROECSS = "Auto Attendance Processing";
    public static String SURVEY = "Survey";
    public static String no_permission_for_location= "Unable to get location permission";




    /**
     * Instance labels start here; two LabelsController objects built at different times can hold
     * different text for the same field if the label source changed in between.
     */
    public String activation =  AppHelper.getLabel("lbt_Activation");
    public String activation_follow_instruction = AppHelper.getLabel("lbt_FollowTheseSteps");
    public String activation_below_text_1 = AppHelper.getLabel("lbt_ActivationMsg1");

    public String activation_below_text_2= AppHelper.getLabel("lbt_ActivationMsg2");
    public String profile_activation =  AppHelper.getLabel("lbt_ProfileActivation");
    public String use_activation_code =   AppHelper.getLabel("lbt_UseActivationCode");
    public String use_qr_code =   AppHelper.getLabel("lbt_UseQRCode");
    public String activation_by_codes = AppHelper.getLabel("lbt_ActivationByCode");

    public String login_into_web_application = AppHelper.getLabel("lbt_LoginMsg");
    public String enter_code_here =  AppHelper.getLabel("lbt_Entercode");
    public String send_request = AppHelper.getLabel("lbt_SendRequest");
    public String code_activation = AppHelper.getLabel("lbt_CodeActivation");

    public String employee_email_index =  AppHelper.getLabel("lbt_EmailorEmployeeIndex");
    public String passsword =  AppHelper.getLabel("lbt_Password");
    public String keep_me_login =  AppHelper.getLabel("lbt_KeepMeLogIn");
    public String login =  AppHelper.getLabel("lbt_Login");

    public String acess_your_device =  AppHelper.getLabel("lbt_AccessYourDevice");
    public String something_went_wrong =  AppHelper.getLabel("lbt_Somethingwentwrong");
    public String not_a_valid_user =  AppHelper.getLabel("lbt_Notavaliduser");
    public String mandatory_field =   AppHelper.getLabel("lbt_Mandatoryfield");

    public String home =  AppHelper.getLabel("lbt_Home");
    public String notification =  AppHelper.getLabel("lbt_Notification");
    public String helpdesk =  AppHelper.getLabel("lbt_HelpDesk");

    public String my_dashboard =  AppHelper.getLabel("lbt_MyDashboard");
    public String select_month =  AppHelper.getLabel("lbt_SelectMonth");
    public String select_year =  AppHelper.getLabel("lbt_selectyear");

    public String select_a_date =  AppHelper.getLabel("lbt_SelectaDate");
    public String time_ins =  AppHelper.getLabel("lbt_TimeIn");
    public String time_outs =  AppHelper.getLabel("lbt_TimeOut");

    /**
     * Hardcoded, unlike select_your_reason below, which reads lbt_SelectReasonType, so the two
     * reason prompts differ whenever that label is not exactly Select Reason.
     */
    public String select_reason_type =  "Select Reason";
    public String type_reason_here =  AppHelper.getLabel("lbt_TypeReasonHere");
    /**
     * Same literal as submit further down; changing one does not change the other.
     */
    public String post_application =  "Submit";

    public String select_leave_type =  AppHelper.getLabel("lbt_SelectLeaveType");
    public String sub_select_leave_type =  AppHelper.getLabel("lbt_SelectSubLeaveType");

    public String from_date =  AppHelper.getLabel("lbt_FromDate");
    public String to_date =  AppHelper.getLabel("lbt_ToDate");
    /**
     * Uses the same key as type_additional_here, so both fields show identical text.
     */
    public String type_additional_info =  AppHelper.getLabel("lbt_AdditionalInfo");
    public String device_has_been_register =  AppHelper.getLabel("lbt_DeviceRegistered");

    public String no_data_available =  AppHelper.getLabel("lbt_Nodataavailable");
    public String select_ticket_category =  AppHelper.getLabel("lbt_SelectTicketCategory");
    public String select_ticket_type =  AppHelper.getLabel("lbt_SelectTicketType");
    public String select_ticket_subject =  AppHelper.getLabel("lbt_SelectTicketSubject");
    public String select_your_reason =   AppHelper.getLabel("lbt_SelectReasonType");
    public String type_additional_here =  AppHelper.getLabel("lbt_AdditionalInfo");

    /**
     * Literal, while the neighbouring no_*_found messages come from getLabel keys.
     */
    public String no_attendance_log_found =  "No attendance log";
    public String no_loan_posted_found =  AppHelper.getLabel("lbt_NoLoanFound");
    public String no_expense_posted =  AppHelper.getLabel("lbt_NoExpenseFound");
    public String no_news_posted =  AppHelper.getLabel("lbt_NoNewsFound");
    public String no_notification_found =  AppHelper.getLabel("lbt_NoNotificationFound");
    public String no_payment_data =  AppHelper.getLabel("lbt_NoPayStatementFound");
    public String no_personal_data_found =  AppHelper.getLabel("lbt_NoPersonalDataFound");
    public String no_setting_found =  AppHelper.getLabel("lbt_NoSettingFound");
    public String no_ticket_generated =  AppHelper.getLabel("lbt_NoTicketFound");
    /**
     * select_channel uses the lbt_SelectType key, while Select_channel later holds the literal
     * Select Channel; the two names differ only in the case of the first letter.
     */
    public String select_channel = AppHelper.getLabel("lbt_SelectType");
    public String select_category =  "Select Category";
    /**
     * Shares its text with select_expense_sub_cat, and select_client shares its text with
     * Select_Client; each pair is two independent fields.
     */
    public String select_type =  "Select Sub Category";
    public String select_item =  "Select Subject";
    public String select_client =  "Select Client";
    public String select_location =  "Select Client Location";
    public String view_fence =  "View Fence";
    public String leave =  "Leave";
    public String attendance = "Attendance";
    public String expense = "Expense";
    public String general = "General";
    public String data_approval = "Employee Data Approvals";
    public String data_verification = "Employee Data Verifications";
    public String toDo = "To-Do";
    public String expense_type = "Select Expense Type";
    public String no_date_selected = "Please select Date Now";
    public String no_expense_selected = "Please select Expense Type Now";
    public String provident_fund = "Provident Fund";
    public String withDrawal_type = "Select Withdrawal Type";
    public String withLoan_type = "Select Loan Type";
    public String withCalculation_type = "Select Calculation Type";
    public String getServerList = "Select Division";
    public String selectServerList = "Select Server List";
    public String news = "News";
    /**
     * The OTP texts are all literals, unlike the lbt_ activation labels above them.
     */
    public String activation_otp =  "One Time Password";

    public String activation_otp_below_text =  "Find your OTP on your registered email address, if not received kindly click on resend button.";
    public String activation_otp_title =  "OTP";
    public String login_successful =  AppHelper.getLabel("lbt_LoginSuccessful");
    /**
     * Package-private, unlike its neighbours, so only code in this package can read it.
     */
    String settings = AppHelper.getLabel("lbt_Settings");
    public String AddNew = "Add New";
    public String selectOPDType = "Select OPD Type";
    public String selectOPDCategory = "Select OPD Category";
    public String selectOPDClaim = "Select OPD Claimant";
    public String reStartApp = "Restart your app";
    public String feedBack = "Feedback";
    public String gps_is_off = "Please allow/open location services on your cell.";
    public String Track = "Track";
    public String Select_Client = "Select Client";
    public String remarks = "Remarks";
    public String submit = "Submit";
    public String select_no_of_months = "Select No. of Months";
    public String no_leave_found = "No Leaves have been posted";
    /**
     * password_not_matched and password_match both hold mismatch messages, with different wording.
     */
    public String password_not_matched = "Password are incorrect";
    public String select_expense_sub_cat = "Select Sub Category";
    /**
     * select_Image and select_image differ only by letter case but hold different messages: this
     * one for expenses, the later one for leave types.
     */
    public String select_Image = "Attachment is mandatory with this expense type";
    public String select_expense_nature = "Select expense nature";
    public String mock_location_on = "Please disable mock location";
    public String attendance_log = "Attendance Log";
    public String search = "Master Attendance Log";
    public String abandonLeave = "Cancel Leave";
    public String employeeInformation = "Employee Information";
    public String Select_channel = "Select Channel";
    public String select_expense_group =  "Select Group";
    public String select_image = "This leave type require attachment";
    public String filter = "Filter";

    public String travel_approved_menu_item  = AppHelper.getLabel("lbt_TRApprove");
    public String travel_reject_menu_item = AppHelper.getLabel("lbt_TRReject");
    public String travel_unpost_menu_item = AppHelper.getLabel("lbt_TRUnpost");
    public String select_attachment = "Select Attachment";
    /**
     * A literal, while notification above reads lbt_Notification, so the two can show different
     * text.
     */
    public String notification_history = "Notification";
    public String select_process_helpdesk = AppHelper.getLabel("lbt_SelectProcessHelpdesk");
    public String select_activity_helpdesk = AppHelper.getLabel("lbt_SelectActivityHelpdesk");
    public String select_task_helpdesk = AppHelper.getLabel("lbt_SelectTaskHelpdesk");
    public String select_client_helpdesk = AppHelper.getLabel("lbt_SelectClientHelpdesk");

    public String travelPurposeEmpty = "Travel purpose is mandatory.";
    public String select_expense_cat = "Select Expense Category";
    /**
     * Its value is its own name rather than display text.
     */
    public String isTodoRefereshRequired= "isTodoRefereshRequired";

    public String information_only_menu_notificationhistory = "Information Only";
    public String detail_menu_notificationhistory= "Action Only";
    public String all_menu_notificationhistory = "All";
    public String activity = "Activity";
    public String visits_log = "Visit Log";
    public String visit_name = "Visit name is mandatory";
    public String visit_location = "Visit location is mandatory";
    public String visit_delegation = "Delegation is mandatory";
    public String password_match= "Password does not match";
}
