package com.garnolor.decibelmobilesolution.WebServices;

import android.os.Handler;
import android.os.Looper;

import com.garnolor.decibelmobilesolution.MainControllers.Helpers.AppConstants;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.AppHelper;
import com.orhanobut.logger.Logger;
import com.pixplicity.easyprefs.library.Prefs;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Hands out every Api interface, built on one Retrofit (Gson) over one OkHttpClient.
 * The base address is the server chosen at activation: AppHelper.getBaseUrl for the stored
 * DOMAIN_ID. Until a server is chosen (the first ServerList call) it is the server-list address
 * AppHelper.getBaseUrl falls back to. The Retrofit is rebuilt whenever the base address changes.
 */
public class RetroClient {

    private static OkHttpClient client;
    private static OkHttpClient loggingClient;
    private static Retrofit retrofit;
    private static String retrofitUrl;

    /**
     * The shared OkHttpClient (also used by Fresco). With logResponses, a client on the same
     * connection pool that logs each response code and URL, as the API calls use.
     */
    public static synchronized OkHttpClient certificate(boolean logResponses) {
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .connectTimeout(60, TimeUnit.SECONDS)
                    .readTimeout(60, TimeUnit.SECONDS)
                    .writeTimeout(60, TimeUnit.SECONDS)
                    .build();
        }
        if (!logResponses) {
            return client;
        }
        if (loggingClient == null) {
            loggingClient = client.newBuilder().addInterceptor(chain -> {
                Request request = chain.request();
                Response response = chain.proceed(request);
                Logger.d("service_response " + response.code() + " " + request.url());
                return response;
            }).build();
        }
        return loggingClient;
    }

    private static synchronized <T> T create(Class<T> api) {
        String url = AppHelper.getBaseUrl(Prefs.getString(AppConstants.DOMAIN_ID, ""));
        if (retrofit == null || !url.equals(retrofitUrl)) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(url)
                    .client(certificate(true))
                    // Callbacks on the main thread, as Retrofit does on a device (it does not detect Android on a JVM).
                    .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            retrofitUrl = url;
        }
        return retrofit.create(api);
    }

    public static AcceptAndRejectNotificationApi acceptRejectNotification() {
        return create(AcceptAndRejectNotificationApi.class);
    }

    public static AnalyticsGraphEmployeeListApi analyticsGraphEmployeeListApi() {
        return create(AnalyticsGraphEmployeeListApi.class);
    }

    public static AnalyticsSummeryGraphApi analyticsSummeryGraphApi() {
        return create(AnalyticsSummeryGraphApi.class);
    }

    public static AnalyticsSummeryGraphNewApi analyticsSummeryGraphNewApi() {
        return create(AnalyticsSummeryGraphNewApi.class);
    }

    public static BookingUpdateDriverStatusApi bookingUpdateDriverStatusApi() {
        return create(BookingUpdateDriverStatusApi.class);
    }

    public static CallRecipientApi callRecipientApi() {
        return create(CallRecipientApi.class);
    }

    public static CancelTaxDocApi cancelTaxDocApi() {
        return create(CancelTaxDocApi.class);
    }

    public static ChangePasswordApi ChangePassword() {
        return create(ChangePasswordApi.class);
    }

    public static CorrectAttendanceApi correctAttendance() {
        return create(CorrectAttendanceApi.class);
    }

    public static CreateUserApi createUser() {
        return create(CreateUserApi.class);
    }

    public static DecibelAssistantApi decibelAssistantApi() {
        return create(DecibelAssistantApi.class);
    }

    public static DeleteClaimApi deleteClaimApi() {
        return create(DeleteClaimApi.class);
    }

    public static ExpenseClaimFromBatchApi deleteExpenseClaimFromBatch() {
        return create(ExpenseClaimFromBatchApi.class);
    }

    public static ExpenseDeleteImageApi deleteExpenseImage() {
        return create(ExpenseDeleteImageApi.class);
    }

    public static DeleteNewsApi deleteNewsApi() {
        return create(DeleteNewsApi.class);
    }

    public static DeleteNotificationApi deleteNotificationApi() {
        return create(DeleteNotificationApi.class);
    }

    public static ProfileDeleteApi deleteProfile() {
        return create(ProfileDeleteApi.class);
    }

    public static FaceDetectionDirectApi directfaceAuthenticationApi() {
        return create(FaceDetectionDirectApi.class);
    }

    public static DownloadApi downloadApi() {
        return create(DownloadApi.class);
    }

    public static EditPersonalInfoApi editPersonalInfo() {
        return create(EditPersonalInfoApi.class);
    }

    public static EmpLoanCancellationApi empLoanCancellationApi() {
        return create(EmpLoanCancellationApi.class);
    }

    public static PostFaceAuthenticationApi faceAuthenticationApi() {
        return create(PostFaceAuthenticationApi.class);
    }

    public static GDPRAcceptApi GDPRAccept() {
        return create(GDPRAcceptApi.class);
    }

    public static GeoFenceDeleteFenceApi GeoFenceDeleteFence() {
        return create(GeoFenceDeleteFenceApi.class);
    }

    public static PerformanceAddGoalApi get_PMS_goalLockUnlock() {
        return create(PerformanceAddGoalApi.class);
    }

    public static ActiveDirectoryLinkApi getActiveDirectoryLink() {
        return create(ActiveDirectoryLinkApi.class);
    }

    public static AnalyticsSummaryApi getAnalyticsSummary() {
        return create(AnalyticsSummaryApi.class);
    }

    public static AppModeApi getAppMode() {
        return create(AppModeApi.class);
    }

    public static AttendanceDetailApi getAttendanceDetail() {
        return create(AttendanceDetailApi.class);
    }

    public static AttendenceLogApi getAttendanceLog() {
        return create(AttendenceLogApi.class);
    }

    public static AttendenceLogByDateApi getAttendanceLogByDate() {
        return create(AttendenceLogByDateApi.class);
    }

    public static GeoAttendanceMarkedLocationsApi getAttendanceMarkedLocation() {
        return create(GeoAttendanceMarkedLocationsApi.class);
    }

    public static AttendancePunchInDetailApi getAttendancePunchInDetail() {
        return create(AttendancePunchInDetailApi.class);
    }

    public static PostAttendencePunchInExceptionApi getAttendancePunchInExceptionReason() {
        return create(PostAttendencePunchInExceptionApi.class);
    }

    public static BenefitsPFApi getBenefitsPF() {
        return create(BenefitsPFApi.class);
    }

    public static BookingApi getBookingAPI() {
        return create(BookingApi.class);
    }

    public static ChannelApi getChannels() {
        return create(ChannelApi.class);
    }

    public static CityApi getCityByCountry() {
        return create(CityApi.class);
    }

    public static CityCountryApi getCityCountryApi() {
        return create(CityCountryApi.class);
    }

    public static ClientTrackingFencesApi getClientTrackingFences() {
        return create(ClientTrackingFencesApi.class);
    }

    public static GetCompanyLoantypesApi getCompanyLoantypesApi() {
        return create(GetCompanyLoantypesApi.class);
    }

    public static ContactInfoApi getContactInfo() {
        return create(ContactInfoApi.class);
    }

    public static CountryProCityApi getCountryProCity() {
        return create(CountryProCityApi.class);
    }

    public static GetDashboardApi getDashboardApi() {
        return create(GetDashboardApi.class);
    }

    public static DashboardApi getDashBoardList() {
        return create(DashboardApi.class);
    }

    public static DownloadPolicyApi getDownloadPolicy() {
        return create(DownloadPolicyApi.class);
    }

    public static TravelDynamicFormDDLAPi getDynamicFormDDl() {
        return create(TravelDynamicFormDDLAPi.class);
    }

    public static GetEmpLoanClientPolicyApi getEmpLoanClientPolicyApi() {
        return create(GetEmpLoanClientPolicyApi.class);
    }

    public static GetEmpLoanHistoryApi getEmpLoanHistoryApi() {
        return create(GetEmpLoanHistoryApi.class);
    }

    public static EmployeeListApi getEmployeeList() {
        return create(EmployeeListApi.class);
    }

    public static EmployeeTeamApi getEmployeeTeam() {
        return create(EmployeeTeamApi.class);
    }

    public static EmployeeTrackingFenceApi getEmployeeTrackingFences() {
        return create(EmployeeTrackingFenceApi.class);
    }

    public static ExpenseBalanceApi getExpenseBalance() {
        return create(ExpenseBalanceApi.class);
    }

    public static ExpenseClaimAttachmentApi getExpenseClaimAttachment() {
        return create(ExpenseClaimAttachmentApi.class);
    }

    public static ExpenseDeleteClaimApi getExpenseClaimDelete() {
        return create(ExpenseDeleteClaimApi.class);
    }

    public static ExpenseClaimDraftApi getExpenseDraft() {
        return create(ExpenseClaimDraftApi.class);
    }

    public static ExpensePostedHistoryApi getExpenseHistory() {
        return create(ExpensePostedHistoryApi.class);
    }

    public static ExpenseClaimNatureApi getExpenseNature() {
        return create(ExpenseClaimNatureApi.class);
    }

    public static ExpensePostedBatchApi getExpensePosted() {
        return create(ExpensePostedBatchApi.class);
    }

    public static ExpenseTypeApi getExpenseType() {
        return create(ExpenseTypeApi.class);
    }

    public static FencingGetApi getFencing() {
        return create(FencingGetApi.class);
    }

    public static GeoFenceGetFenceListApi getFencingList() {
        return create(GeoFenceGetFenceListApi.class);
    }

    public static HelpDeskCategoryApi getHelpDeskCategoryApi() {
        return create(HelpDeskCategoryApi.class);
    }

    public static InnerMenuApi getInnerMenuList() {
        return create(InnerMenuApi.class);
    }

    public static LabelApi getLabelList() {
        return create(LabelApi.class);
    }

    public static LanguageApi getLanguageList() {
        return create(LanguageApi.class);
    }

    public static LeaveBalanceApi getLeaveBalance() {
        return create(LeaveBalanceApi.class);
    }

    public static LeaveTypeApi getLeaveType() {
        return create(LeaveTypeApi.class);
    }

    public static LoanDropDownApi getloanDropDown() {
        return create(LoanDropDownApi.class);
    }

    public static GetLoanScheduleApi getLoanScheduleApi() {
        return create(GetLoanScheduleApi.class);
    }

    public static BenefitsLoanTypeApi getloanType() {
        return create(BenefitsLoanTypeApi.class);
    }

    public static GeoFenceGetLocationApi getLocation() {
        return create(GeoFenceGetLocationApi.class);
    }

    public static MarkTrackingApi getMarkTrackingApi() {
        return create(MarkTrackingApi.class);
    }

    public static MyVisitApi getmyVisitApi() {
        return create(MyVisitApi.class);
    }

    public static NewsApi getNews() {
        return create(NewsApi.class);
    }

    public static NotificationCounterApi getNotificationCounter() {
        return create(NotificationCounterApi.class);
    }

    public static NotificationApi getNotifications() {
        return create(NotificationApi.class);
    }

    public static OPDBalanceApi getOPDBalance() {
        return create(OPDBalanceApi.class);
    }

    public static OPDCategoryApi getOPDCategory() {
        return create(OPDCategoryApi.class);
    }

    public static OPDClaimantApi getOPDClaimant() {
        return create(OPDClaimantApi.class);
    }

    public static OPDPostClaimApi getOPDPostClaim() {
        return create(OPDPostClaimApi.class);
    }

    public static OPDTypeApi getOPDType() {
        return create(OPDTypeApi.class);
    }

    public static PayMonthsApi getPayMonth() {
        return create(PayMonthsApi.class);
    }

    public static PendingLeaveApi getPendingLeave() {
        return create(PendingLeaveApi.class);
    }

    public static ViewPendingTicketDetailApi getPendingTicketDetail() {
        return create(ViewPendingTicketDetailApi.class);
    }

    public static PendingTicketsApi getPendingTickets() {
        return create(PendingTicketsApi.class);
    }

    public static PerformanceAddGoalApi getperformanceAddGoalApi() {
        return create(PerformanceAddGoalApi.class);
    }

    public static PerformanceAddUpdateGoalFormApi getPerformanceAddUpdateGoalFormApi() {
        return create(PerformanceAddUpdateGoalFormApi.class);
    }

    public static PerformanceDeleteGoalApi getPerformanceDeleteGoal() {
        return create(PerformanceDeleteGoalApi.class);
    }

    public static PerformanceHistoryApi getPerformanceHistoryApi() {
        return create(PerformanceHistoryApi.class);
    }

    public static PerformanceAddGoalApi getPerformanceSummary() {
        return create(PerformanceAddGoalApi.class);
    }

    public static PersonalInfoApi getPersonalInfo() {
        return create(PersonalInfoApi.class);
    }

    public static GetpfLoanTypeApi getpfLoanTypeApi() {
        return create(GetpfLoanTypeApi.class);
    }

    public static ProfileDataChangesApi getProfileDataChanges() {
        return create(ProfileDataChangesApi.class);
    }

    public static ProfileDropDownApi getProfileDropDown() {
        return create(ProfileDropDownApi.class);
    }

    public static RealTimeTrackingGetApi getrealTimeTrackingGetApi() {
        return create(RealTimeTrackingGetApi.class);
    }

    public static ReportClientApi getReportClientDropDownList() {
        return create(ReportClientApi.class);
    }

    public static ReportFiltersApi getReportFilters() {
        return create(ReportFiltersApi.class);
    }

    public static ReportGraphApi getReportGraph() {
        return create(ReportGraphApi.class);
    }

    public static RightsApi getRightsScreen() {
        return create(RightsApi.class);
    }

    public static RostersApi getRosters() {
        return create(RostersApi.class);
    }

    public static TravelGetRoutesAPI getRoutesAPI() {
        return create(TravelGetRoutesAPI.class);
    }

    public static ScanEmployeeReportApi getScanEmployeeReport() {
        return create(ScanEmployeeReportApi.class);
    }

    public static SearchOptionApi getSearchOptionDrowpDownList() {
        return create(SearchOptionApi.class);
    }

    public static ServerListApi getServerList() {
        return create(ServerListApi.class);
    }

    public static ServerTimeApi getserverTime() {
        return create(ServerTimeApi.class);
    }

    public static SettingsApi getSettings() {
        return create(SettingsApi.class);
    }

    public static SideMenuApi getSideMenu() {
        return create(SideMenuApi.class);
    }

    public static SurveyApi getSurveyDetail() {
        return create(SurveyApi.class);
    }

    public static TaxTypeApi getTaxType() {
        return create(TaxTypeApi.class);
    }

    public static TaxYearApi getTaxYear() {
        return create(TaxYearApi.class);
    }

    public static TicketGetApi getTickets() {
        return create(TicketGetApi.class);
    }

    public static ToDoAttendanceApi getToDoAttendance() {
        return create(ToDoAttendanceApi.class);
    }

    public static TodoByTypeApi getTodoByType() {
        return create(TodoByTypeApi.class);
    }

    public static ToDoDataApprovedApi getToDoDataApproved() {
        return create(ToDoDataApprovedApi.class);
    }

    public static ToDoDataVerificationApi getToDoDataVerify() {
        return create(ToDoDataVerificationApi.class);
    }

    public static ToDoExpenseApi getToDoExpense() {
        return create(ToDoExpenseApi.class);
    }

    public static ToDoLeaveApi getToDoLeave() {
        return create(ToDoLeaveApi.class);
    }

    public static ToDoProfileImageApi getToDoProfilePic() {
        return create(ToDoProfileImageApi.class);
    }

    public static GetDaysApi getTotalDays() {
        return create(GetDaysApi.class);
    }

    public static GetTravelApi getTravelAPI() {
        return create(GetTravelApi.class);
    }

    public static TravelCurrencyAttachmentApi getTravelCurrencyAttachment() {
        return create(TravelCurrencyAttachmentApi.class);
    }

    public static TravelDetailApi getTravelDetail() {
        return create(TravelDetailApi.class);
    }

    public static TravelExpDataApi getTravelExpData() {
        return create(TravelExpDataApi.class);
    }

    public static TravelFormApi getTravelForm() {
        return create(TravelFormApi.class);
    }

    public static TravelForm_ExpenseApi getTravelForm_Expense() {
        return create(TravelForm_ExpenseApi.class);
    }

    public static TravelRulesApi getTravelRules() {
        return create(TravelRulesApi.class);
    }

    public static PrivilegeApi getUserPrivilege() {
        return create(PrivilegeApi.class);
    }

    public static UserProfileApi getUserProfile() {
        return create(UserProfileApi.class);
    }

    public static VisitDetailByVisitIndexApi getvisitDetailByVisitIndexApi() {
        return create(VisitDetailByVisitIndexApi.class);
    }

    public static CreateVisitFormDropDownApi getVisitFormDropDownApi() {
        return create(CreateVisitFormDropDownApi.class);
    }

    public static VisitPostApi getvisitPostApi() {
        return create(VisitPostApi.class);
    }

    public static VisitStatusApi getvisitStatusApi() {
        return create(VisitStatusApi.class);
    }

    public static VisitTrackingApi getvisitTrackingApi() {
        return create(VisitTrackingApi.class);
    }

    public static VisitTrackingLogApi getvisitTrackingLogApi() {
        return create(VisitTrackingLogApi.class);
    }

    public static LegendApi legendApi() {
        return create(LegendApi.class);
    }

    public static PostDraftedLoanApi loanChangStatusApi() {
        return create(PostDraftedLoanApi.class);
    }

    public static LoanViewStatusApi loanViewStatusApi() {
        return create(LoanViewStatusApi.class);
    }

    public static MarkAttendanceApi markAttendance() {
        return create(MarkAttendanceApi.class);
    }

    public static MarkAttendanceAutoApi markAttendanceAuto() {
        return create(MarkAttendanceAutoApi.class);
    }

    public static NotificationHistoryApi notificationHistoryApi() {
        return create(NotificationHistoryApi.class);
    }

    public static OtpHashPasswordApi OtpHashPassword() {
        return create(OtpHashPasswordApi.class);
    }

    public static GetPfloanClientPolicyApi pfloanClientPolicyApi() {
        return create(GetPfloanClientPolicyApi.class);
    }

    public static PortalAuthenticationApi portalAuthentication() {
        return create(PortalAuthenticationApi.class);
    }

    public static PerformanceAddGoalApi post_PerformanceSummaryEvaluation() {
        return create(PerformanceAddGoalApi.class);
    }

    public static PerformanceAddGoalApi post_PMS_AddGoalReview() {
        return create(PerformanceAddGoalApi.class);
    }

    public static PostAttachmentApi postAttachmentFile() {
        return create(PostAttachmentApi.class);
    }

    public static CancelLeaveApi postCancelleave() {
        return create(CancelLeaveApi.class);
    }

    public static PostEmployeePromotionsApi postEmployeePromotionsApi() {
        return create(PostEmployeePromotionsApi.class);
    }

    public static PostExpenseAllApi postExpenseAll() {
        return create(PostExpenseAllApi.class);
    }

    public static PostExpenseClaimApi postExpenseClaim() {
        return create(PostExpenseClaimApi.class);
    }

    public static PostExpenseDraftClaimApi postExpenseDraft() {
        return create(PostExpenseDraftClaimApi.class);
    }

    public static PostFeedbackApi postFeedback() {
        return create(PostFeedbackApi.class);
    }

    public static PostLeaveApi postLeave() {
        return create(PostLeaveApi.class);
    }

    public static PostLeaveModificationRequestApi PostLeaveModification() {
        return create(PostLeaveModificationRequestApi.class);
    }

    public static PostLoanApi postLoanClaim() {
        return create(PostLoanApi.class);
    }

    public static PostNewsApi postNews() {
        return create(PostNewsApi.class);
    }

    public static PostOrSaveCompanyLoanApi postOrSaveCompanyLoanApi() {
        return create(PostOrSaveCompanyLoanApi.class);
    }

    public static PostSurveyApi postSurvey() {
        return create(PostSurveyApi.class);
    }

    public static PostNewsTextApi postTextNews() {
        return create(PostNewsTextApi.class);
    }

    public static GenerateTicketApi postTicket() {
        return create(GenerateTicketApi.class);
    }

    public static PostLocationTrackingInfoApi postTrackedLocation() {
        return create(PostLocationTrackingInfoApi.class);
    }

    public static PostTrackingFenceParameterApi postTrackingFenceParameterApi() {
        return create(PostTrackingFenceParameterApi.class);
    }

    public static TravelPostApi postTravel() {
        return create(TravelPostApi.class);
    }

    public static TravelExpensePostApi postTravelExpense() {
        return create(TravelExpensePostApi.class);
    }

    public static PostTravelFormApi postTravelForm() {
        return create(PostTravelFormApi.class);
    }

    public static PromotionDataApi promotionDataApi() {
        return create(PromotionDataApi.class);
    }

    public static RecipientStatusUpdateApi recipientStatusUpdateApi() {
        return create(RecipientStatusUpdateApi.class);
    }

    public static PasswordRecoveryApi RecoverPassword() {
        return create(PasswordRecoveryApi.class);
    }

    public static TempRegistrationApi registerTempUser() {
        return create(TempRegistrationApi.class);
    }

    public static ReplyHelpDeskTicketApi replyHelpDeskTicketApi() {
        return create(ReplyHelpDeskTicketApi.class);
    }

    public static ReportFiltersEmployeeSearchApi ReportFilterEmployeeSearch() {
        return create(ReportFiltersEmployeeSearchApi.class);
    }

    public static ResetHashPasswordApi ResetHashPassword() {
        return create(ResetHashPasswordApi.class);
    }

    public static SaveTaxApi saveTaxApi() {
        return create(SaveTaxApi.class);
    }

    public static ProfileSendApprovalRejectionApi sendForApprovalAndRejection() {
        return create(ProfileSendApprovalRejectionApi.class);
    }

    public static sendOTPApi sendOTP() {
        return create(sendOTPApi.class);
    }

    public static PostSetGeoFenceLoacationClientWiseApi SetGeoFenceLoacation() {
        return create(PostSetGeoFenceLoacationClientWiseApi.class);
    }

    public static SetTravelStatusApi setTravelStatusApi() {
        return create(SetTravelStatusApi.class);
    }

    public static TodoDetailApi TodoDetail() {
        return create(TodoDetailApi.class);
    }

    public static TodoNewApi TodoNew() {
        return create(TodoNewApi.class);
    }

    public static TodoTravelClaimStatusApi todoTravelClaimStatusApi() {
        return create(TodoTravelClaimStatusApi.class);
    }

    public static TrackingDataApi trackingDataApi() {
        return create(TrackingDataApi.class);
    }

    public static TrackingInAndOutDetailApi trackingInAndOutDetailApi() {
        return create(TrackingInAndOutDetailApi.class);
    }

    public static TravelClaimHistoryApi travelClaimHistoryApi() {
        return create(TravelClaimHistoryApi.class);
    }

    public static TravelHistoryApi travelHistoryApi() {
        return create(TravelHistoryApi.class);
    }

    public static UpdateDefaultFenceApi updateDefaultFenceApi() {
        return create(UpdateDefaultFenceApi.class);
    }

    public static UpdateExpenseClaimApi updateExpenseClaim() {
        return create(UpdateExpenseClaimApi.class);
    }

    public static SideMenuOptionUpdateApi updateSideMenuOptions() {
        return create(SideMenuOptionUpdateApi.class);
    }

    public static UpdateProfileImageApi uploadProfileImage() {
        return create(UpdateProfileImageApi.class);
    }

    public static VerifyCodeApi verifyCode() {
        return create(VerifyCodeApi.class);
    }

    public static VerifyHashApi verifyHash() {
        return create(VerifyHashApi.class);
    }

    public static VersionControllingApi versionControllingApi() {
        return create(VersionControllingApi.class);
    }

    public static ViewNotificationApi viewNotificationApi() {
        return create(ViewNotificationApi.class);
    }
}
