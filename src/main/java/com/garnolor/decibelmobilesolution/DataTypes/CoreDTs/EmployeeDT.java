/*
 * Holds one employee's profile as it comes from JSON and is stored through LitePal: identity,
 * grade, position, document details, currency, a GDPR record, fences, rosters and analytics lists.
 * Most string getters turn a missing value into an empty string, while the list getters, the
 * object getter and getEmployeeType return fields as stored. Setting the image URL, directly or
 * through the constructor, strips the domain base URL to get a relative path and starts a
 * background download of that path to a local file. getImageUrl rebuilds a full URL for
 * server-relative paths from the base URL of the domain id kept in Prefs.
 */
package com.garnolor.decibelmobilesolution.DataTypes.CoreDTs;

import android.net.Uri;
import android.os.AsyncTask;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.AppConstants;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.AppHelper;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.MainActivity;
import com.garnolor.decibelmobilesolution.WebServices.RetroClient;
import com.orhanobut.logger.Logger;
import com.pixplicity.easyprefs.library.Prefs;

import java.io.File;
import java.util.ArrayList;

import okhttp3.ResponseBody;

import org.litepal.crud.DataSupport;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EmployeeDT extends DataSupport {


    @SerializedName("DefaultCurrency") @Expose
    private String DefaultCurrency;

    @SerializedName("IsAutoAttendanceEnable") @Expose
    private String IsAutoAttendanceEnable;

    @SerializedName("DocCategory") @Expose
    private String DocCategory;

    @SerializedName("DocExt") @Expose
    private String DocExt;

    @SerializedName("DocName") @Expose
    private String DocName;

    @SerializedName("DocPath") @Expose
    private String DocPath;

    @SerializedName("Document") @Expose
    private String Document;

    /**
     * Stays null when the JSON has no EmployeeFence key; getFencingDTS returns it as is, with no
     * empty-list substitute.
     */
    @SerializedName("EmployeeFence") @Expose
    private ArrayList<FencingDT> fencingDTS;

    @SerializedName("EmployeeIndex") @Expose
    private String EmployeeIndex;

    @SerializedName("EmployeeName") @Expose
    private String EmployeeName;

    /**
     * Like the fence list, this stays null when absent, and getRostersDTS does not replace null.
     */
    @SerializedName("EmployeeRoster") @Expose
    private ArrayList<RostersDT> rostersDTS;

    @SerializedName("Grade") @Expose
    private String Grade;

    @SerializedName("ImageCategory") @Expose
    private String ImageCategory;

    @SerializedName("ImageUrl") @Expose
    private String ImageUrl;
    @SerializedName("EmployeeType") @Expose
    private String EmployeeType;
	private String imgurl = "";

    public String getDefaultCurrency()
    {
        return DefaultCurrency;
    }
    public void setDefaultCurrency(String DefaultCurrency)
    {
        this.DefaultCurrency = DefaultCurrency;
    }

    public String getIsAutoAttendanceEnable() {
        // Unlike the other getters, this one writes the empty string back into the field, so after
        // the first call the object itself no longer holds null.
        IsAutoAttendanceEnable = IsAutoAttendanceEnable == null ? "" : IsAutoAttendanceEnable;
        return IsAutoAttendanceEnable;
    }

    public void setIsAutoAttendanceEnable(String isAutoAttendanceEnable) {
        IsAutoAttendanceEnable = isAutoAttendanceEnable;
    }

    public String getDocCategory() {
        return DocCategory == null ? "" : DocCategory;
    }

    public void setDocCategory(String docCategory) {
        DocCategory = docCategory;
    }

    public String getDocExt() {

        return DocExt == null ? "" : DocExt;
    }

    public void setDocExt(String docExt) {
        DocExt = docExt;
    }

    public String getDocName() {

        return DocName == null ? "" : DocName;
    }

    public void setDocName(String docName) {
        DocName = docName;
    }

    public String getDocPath() {

        return DocPath == null ? "" : DocPath;
    }

    public void setDocPath(String docPath) {
        DocPath = docPath;
    }

    public String getDocument() {

        return Document == null ? "" : Document;
    }

    public void setDocument(String document) {
        Document = document;
    }

    public ArrayList<FencingDT> getFencingDTS() {
        return fencingDTS;
    }

    public void setFencingDTS(ArrayList<FencingDT> fencingDTS) {
        this.fencingDTS = fencingDTS;
    }

    public String getEmployeeIndex() {

        return EmployeeIndex == null ? "" : EmployeeIndex;
    }

    public void setEmployeeIndex(String employeeIndex) {
        EmployeeIndex = employeeIndex;
    }

    public String getEmployeeName() {

        return EmployeeName == null ? "" : EmployeeName;
    }

    public void setEmployeeName(String employeeName) {
        EmployeeName = employeeName;
    }

    public ArrayList<RostersDT> getRostersDTS() {
        return rostersDTS;
    }

    public void setRostersDTS(ArrayList<RostersDT> rostersDTS) {
        this.rostersDTS = rostersDTS;
    }

    public String getGrade() {

        return Grade == null ? "" : Grade;
    }

    public void setGrade(String grade) {
        Grade = grade;
    }

    public String getImageCategory() {

        return ImageCategory == null ? "" : ImageCategory;
    }

    public void setImageCategory(String ImageCategory) {
        this.ImageCategory = ImageCategory;
    }

    public String getImageUrl() {

        if (ImageUrl == null) {
            return "";
        }
        // Only paths starting with /FileServer.svc are made absolute. For example
        // "/FileServer.svc/pic.jpg" becomes the base URL for the stored DOMAIN_ID (read with an
        // empty default) followed by that path. Any other value, including an already full URL, is
        // returned unchanged.
        if (ImageUrl.startsWith("/FileServer.svc")) {
            return AppHelper.getBaseUrl(Prefs.getString(AppConstants.DOMAIN_ID, "")) + ImageUrl;
        } else {
            return ImageUrl;
        }
    }

    /**
     * Gson fills ImageUrl by reflection, so deserializing does not call this setter and starts no
     * download; only explicit calls and the constructor do.
     */
    public void setImageUrl(String ImageUrl) {
        // A null argument is stored as empty, so the field never holds null after this setter
        // runs, and no download is started.
        if (ImageUrl == null) {
            ImageUrl = "";
        }
        this.ImageUrl = ImageUrl;
        this.imgurl = ImageUrl;
        // Keep only the relative path, then download the image in the background
        if (ImageUrl.contains(AppHelper.getBaseUrl(Prefs.getString(AppConstants.DOMAIN_ID, "")))) {
            // For example, the base URL followed by "/FileServer.svc/pic.jpg" leaves
            // "/FileServer.svc/pic.jpg" in imgurl, while ImageUrl keeps the full string. A value
            // without the base URL is requested as given.
            imgurl = imgurl.replace(AppHelper.getBaseUrl(Prefs.getString(AppConstants.DOMAIN_ID, "")), "");
        }
        // An empty path skips the request entirely.
        if (imgurl != null && !imgurl.isEmpty()) {

            // The Runnable reads the imgurl field when it runs, not when it is queued, so a second
            // setImageUrl call before then changes which path is requested.
            AsyncTask.execute(new Runnable() {
                @Override
                public void run() {

                    try {
                        // enqueue sends the request asynchronously, so this Runnable returns at
                        // once and the callbacks arrive later on Retrofit's callback executor.
                        RetroClient.downloadApi()
                                .getData(imgurl)
                                .enqueue(new Callback<ResponseBody>() {
                                    @Override
                                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                                        boolean writtenToDisk = false;
                                        try {
                                            if (response.body() != null) {
                                                // Every download is written under the same file
                                                // name, whatever the employee or path.
                                                writtenToDisk = AppHelper.writeResponseBodyToDisk(response.body(), "My_decibel_connect_image.jpeg");
                                                if (writtenToDisk) {
                                                    Logger.d("My_decibel_connect_image => successfully saved");
                                                } else {
                                                    Logger.d("My_decibel_connect_image => not saved");
                                                }
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }

                                    // A failed request is dropped here without logging.
                                    @Override
                                    public void onFailure(Call<ResponseBody> call, Throwable t) {

                                    }
                                });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                }
            });


        }
    }

    /**
     * Looks up a fixed file name in the app's private files directory through the static
     * MainActivity.activity. It returns that file's Uri if the file exists, otherwise null.
     */
    public Uri getImageUri() {
        Logger.d("getImageUri_called");
        Uri uri = null;
        try {
            File imageFile = new File(MainActivity.activity.getBaseContext().getFilesDir(), "My_Decibel_Profile_image.jpeg");
            if (imageFile.exists()) {
                Logger.d("getImageUri_");
                uri = Uri.fromFile(imageFile);
            } else {
                Logger.d("getImageUri_else");
            }
        }catch (Exception e){
            // Any exception, such as MainActivity.activity not being set, is logged and leaves the
            // result null.
            e.printStackTrace();
            Logger.d("getImageUri_phata "+e.getMessage());
        }
        return uri;
    }

    public String getPositionName() {

        return PositionName == null ? "" : PositionName;
    }

    public void setPositionName(String positionName) {
        PositionName = positionName;
    }

    @SerializedName("PositionName") @Expose
    private String PositionName;

    @SerializedName("EmployeeGDPR") @Expose
    private EmployeeGdprDT employeeGdprDT;
    @Expose
    @SerializedName("HashPassword")
    private String HashPassword;

    /**
     * This list and the next have getters but no setters in this class, so they stay null unless
     * filled by reflection, as Gson does.
     */
    @Expose
    @SerializedName("EmployeeBUClientWise")
    private ArrayList<AnalyticsEmployeeBUClientWiseDT> analyticsEmployeeBUClientWiseDTS;

    @Expose
    @SerializedName("EmployeeClients")
    private ArrayList<AnalyticsEmployeeClientsDT> analyticsEmployeeClientsDTS;


    public EmployeeGdprDT getEmployeeGdprDT() {
        return employeeGdprDT;
    }

    public void setEmployeeGdprDT(EmployeeGdprDT employeeGdprDT) {
        this.employeeGdprDT = employeeGdprDT;
    }

    public String getHashPassword() {

        return HashPassword == null ? "" : HashPassword;
    }

    public void setHashPassword(String hashPassword) {
        HashPassword = hashPassword;
    }

    public ArrayList<AnalyticsEmployeeClientsDT> getAnalyticsEmployeeClientsDTS() {
        return analyticsEmployeeClientsDTS;
    }

    public ArrayList<AnalyticsEmployeeBUClientWiseDT> getAnalyticsEmployeeBUClientWiseDTS() {
        return analyticsEmployeeBUClientWiseDTS;
    }

    public String getEmployeeType() {
        // Returned as stored, so it may be null, unlike most string getters here.
        return EmployeeType;
    }

    public void setEmployeeType(String employeeType) {
        EmployeeType = employeeType;
    }

    /**
     * Most fields are assigned directly, so null arguments stay null in the fields until their
     * getters substitute empty strings.
     */
    public EmployeeDT(String defaultCurrency, String docCategory, String docExt, String docName, String docPath, String document, String employeeIndex, String employeeName, String grade, String imageCategory, String imageUrl, String positionName, String hashPassword, String isAutoAttendanceEnable, String employeeType) {
        DefaultCurrency=defaultCurrency;
        DocCategory = docCategory;
        DocExt = docExt;
        DocName = docName;
        DocPath = docPath;
        Document = document;
        EmployeeIndex = employeeIndex;
        EmployeeName = employeeName;
        Grade = grade;
        ImageCategory = imageCategory;
        // Going through the setter means that building an employee with a non-empty image URL
        // starts a download.
        setImageUrl(imageUrl);
        PositionName = positionName;
        HashPassword = hashPassword;
        IsAutoAttendanceEnable=isAutoAttendanceEnable;
        setEmployeeType(employeeType)    ;
    }
}
