/*
 * Carries the detail of one travel record as fifty string fields, which Gson maps to JSON keys
 * through @SerializedName and which LitePal stores through DataSupport. No field has an
 * initializer and the class declares no constructor, so Gson uses the implicit no-argument one,
 * and any key missing from the JSON leaves its field null. The fields fall into groups:
 * accommodation, numbered city and country pairs with an index and a name, currency, personal
 * stay, transport settings that each have a matching ...Desc field, and a second set whose names
 * carry an r prefix. Every accessor is a plain get or set with no parsing or validation.
 */
package com.garnolor.decibelmobilesolution.DataTypes.CoreDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.litepal.crud.DataSupport;

public class TravelDetailDT extends DataSupport {
    @Expose
    @SerializedName("AccommodationDateFrom")
    private String AccommodationDateFrom;
    @Expose
    @SerializedName("AccommodationDateTo")
    private String AccommodationDateTo;
    @Expose
    @SerializedName("AccommodationIndex")
    private String AccommodationIndex;
    @Expose
    @SerializedName("AccommodationName")
    private String AccommodationName;
    /**
     * Stored as a string like every other field; callers interpret whatever value it holds, not
     * this class.
     */
    @Expose
    @SerializedName("CarRental")
    private String CarRental;
    /**
     * City and country fields come in pairs numbered 1 and 2, each with an index and a name. Index
     * and name are independent, so setting CityIndex1 does not update CityName1, and callers must
     * keep the two consistent.
     */
    @Expose
    @SerializedName("CityIndex1")
    private String CityIndex1;
    @Expose
    @SerializedName("CityIndex2")
    private String CityIndex2;
    @Expose
    @SerializedName("CityName1")
    private String CityName1;
    @Expose
    @SerializedName("CityName2")
    private String CityName2;
    @Expose
    @SerializedName("CountryIndex1")
    private String CountryIndex1;
    @Expose
    @SerializedName("CountryIndex2")
    private String CountryIndex2;
    @Expose
    @SerializedName("CountryName1")
    private String CountryName1;
    @Expose
    @SerializedName("CountryName2")
    private String CountryName2;
    /**
     * CurrencyIndex and CurrencyName share their JSON keys with TravelExpDataDT, but nothing here
     * links the two records or keeps these values in step.
     */
    @Expose
    @SerializedName("CurrencyIndex")
    private String CurrencyIndex;
    @Expose
    @SerializedName("CurrencyName")
    private String CurrencyName;
    /**
     * EndDate and TravelDate are independent strings, and no ordering between them is enforced.
     */
    @Expose
    @SerializedName("EndDate")
    private String EndDate;
    /**
     * PersonalStay has its own From and To fields, and the three are set separately, so changing
     * or clearing PersonalStay leaves any stored dates as they were.
     */
    @Expose
    @SerializedName("PersonalStay")
    private String PersonalStay;
    @Expose
    @SerializedName("PersonalStayFrom")
    private String PersonalStayFrom;
    @Expose
    @SerializedName("PersonalStayTo")
    private String PersonalStayTo;
    @Expose
    @SerializedName("Purpose")
    private String Purpose;
    /**
     * RouteNo uses the same JSON key as the RouteNo field in TravelExpDataDT.
     */
    @Expose
    @SerializedName("RouteNo")
    private String RouteNo;
    @Expose
    @SerializedName("RouteType")
    private String RouteType;
    /**
     * StayDuration is kept exactly as given and is never computed from any pair of dates in this
     * class, so it can disagree with them.
     */
    @Expose
    @SerializedName("StayDuration")
    private String StayDuration;
    /**
     * Each time or transport value has a separate ...Desc field under its own key. Neither setter
     * touches the other, so both must be set to keep a value and its ...Desc in agreement.
     */
    @Expose
    @SerializedName("TimePreference")
    private String TimePreference;
    @Expose
    @SerializedName("TimePreferenceDesc")
    private String TimePreferenceDesc;
    @Expose
    @SerializedName("TransportLevel")
    private String TransportLevel;
    @Expose
    @SerializedName("TransportLevelDesc")
    private String TransportLevelDesc;
    @Expose
    @SerializedName("TransportType")
    private String TransportType;
    @Expose
    @SerializedName("TransportTypeDesc")
    private String TransportTypeDesc;
    /**
     * TravelAdvance is held as text, so any numeric value must be parsed by whoever reads it, and
     * that reader must handle null or "".
     */
    @Expose
    @SerializedName("TravelAdvance")
    private String TravelAdvance;
    @Expose
    @SerializedName("TravelDate")
    private String TravelDate;
    /**
     * TravelIndex has the same JSON key as in TravelCurrencyAttachmentDT and TravelExpDataDT, so a
     * caller can match records by this value; nothing here enforces that match.
     */
    @Expose
    @SerializedName("TravelIndex")
    private String TravelIndex;
    @Expose
    @SerializedName("TravelType")
    private String TravelType;
    @Expose
    @SerializedName("VisaStatus")
    private String VisaStatus;
    @Expose
    @SerializedName("CellNumber")
    private String cellNumber;

    /**
     * The r-prefixed fields have the same names as the city, country, time preference, transport
     * and travel-date fields above, each under its own JSON key. No code copies values between the
     * two sets, so each r field must be set on its own.
     */
    @Expose
    @SerializedName("rCityIndex1")
    private String rCityIndex1;
    @Expose
    @SerializedName("rCityIndex2")
    private String rCityIndex2;
    @Expose
    @SerializedName("rCityName1")
    private String rCityName1;
    @Expose
    @SerializedName("rCityName2")
    private String rCityName2;
    @Expose
    @SerializedName("rCountryIndex1")
    private String rCountryIndex1;
    @Expose
    @SerializedName("rCountryIndex2")
    private String rCountryIndex2;
    @Expose
    @SerializedName("rCountryName1")
    private String rCountryName1;
    @Expose
    @SerializedName("rCountryName2")
    private String rCountryName2;
    /**
     * As in the unprefixed set, each r time or transport value has its own ...Desc field, and the
     * two are set independently.
     */
    @Expose
    @SerializedName("rTimePreference")
    private String rTimePreference;
    @Expose
    @SerializedName("rTimePreferenceDesc")
    private String rTimePreferenceDesc;
    @Expose
    @SerializedName("rTransportLevel")
    private String rTransportLevel;
    @Expose
    @SerializedName("rTransportLevelDesc")
    private String rTransportLevelDesc;
    @Expose
    @SerializedName("rTransportType")
    private String rTransportType;
    @Expose
    @SerializedName("rTransportTypeDesc")
    private String rTransportTypeDesc;
    /**
     * rTravelDate is the only r-prefixed date; there are no r-prefixed versions of EndDate, the
     * accommodation fields, currency or personal stay.
     */
    @Expose
    @SerializedName("rTravelDate")
    private String rTravelDate;

    /**
     * The accessors start with EndDate rather than following the field order. Each getter returns
     * the stored string, which is null if nothing was set and no JSON key supplied it.
     */
    public String getEndDate() {
        return EndDate;
    }

    public void setEndDate(String endDate) {
        EndDate = endDate;
    }

    public String getAccommodationDateFrom() {
        return AccommodationDateFrom;
    }

    public void setAccommodationDateFrom(String accommodationDateFrom) {
        AccommodationDateFrom = accommodationDateFrom;
    }

    public String getAccommodationDateTo() {
        return AccommodationDateTo;
    }

    public void setAccommodationDateTo(String accommodationDateTo) {
        AccommodationDateTo = accommodationDateTo;
    }

    public String getAccommodationIndex() {
        return AccommodationIndex;
    }

    public void setAccommodationIndex(String accommodationIndex) {
        AccommodationIndex = accommodationIndex;
    }

    public String getAccommodationName() {
        return AccommodationName;
    }

    public void setAccommodationName(String accommodationName) {
        AccommodationName = accommodationName;
    }

    public String getCarRental() {
        return CarRental;
    }

    public void setCarRental(String carRental) {
        CarRental = carRental;
    }

    public String getCityIndex1() {
        return CityIndex1;
    }

    public void setCityIndex1(String cityIndex1) {
        CityIndex1 = cityIndex1;
    }

    public String getCityIndex2() {
        return CityIndex2;
    }

    public void setCityIndex2(String cityIndex2) {
        CityIndex2 = cityIndex2;
    }

    public String getCityName1() {
        return CityName1;
    }

    public void setCityName1(String cityName1) {
        CityName1 = cityName1;
    }

    public String getCityName2() {
        return CityName2;
    }

    public void setCityName2(String cityName2) {
        CityName2 = cityName2;
    }

    public String getCountryIndex1() {
        return CountryIndex1;
    }

    public void setCountryIndex1(String countryIndex1) {
        CountryIndex1 = countryIndex1;
    }

    public String getCountryIndex2() {
        return CountryIndex2;
    }

    public void setCountryIndex2(String countryIndex2) {
        CountryIndex2 = countryIndex2;
    }

    public String getCountryName1() {
        return CountryName1;
    }

    public void setCountryName1(String countryName1) {
        CountryName1 = countryName1;
    }

    public String getCountryName2() {
        return CountryName2;
    }

    public void setCountryName2(String countryName2) {
        CountryName2 = countryName2;
    }

    public String getCurrencyIndex() {
        return CurrencyIndex;
    }

    public void setCurrencyIndex(String currencyIndex) {
        CurrencyIndex = currencyIndex;
    }

    public String getCurrencyName() {
        return CurrencyName;
    }

    public void setCurrencyName(String currencyName) {
        CurrencyName = currencyName;
    }


    /**
     * Like every other setter, the personal stay setters store the argument as given, so null and
     * empty strings pass straight through.
     */
    public String getPersonalStay() {
        return PersonalStay;
    }

    public void setPersonalStay(String personalStay) {
        PersonalStay = personalStay;
    }

    public String getPersonalStayFrom() {
        return PersonalStayFrom;
    }

    public void setPersonalStayFrom(String personalStayFrom) {
        PersonalStayFrom = personalStayFrom;
    }

    public String getPersonalStayTo() {
        return PersonalStayTo;
    }

    public void setPersonalStayTo(String personalStayTo) {
        PersonalStayTo = personalStayTo;
    }

    public String getPurpose() {
        return Purpose;
    }

    public void setPurpose(String purpose) {
        Purpose = purpose;
    }

    public String getRouteNo() {
        return RouteNo;
    }

    public void setRouteNo(String routeNo) {
        RouteNo = routeNo;
    }

    public String getRouteType() {
        return RouteType;
    }

    public void setRouteType(String routeType) {
        RouteType = routeType;
    }

    public String getStayDuration() {
        return StayDuration;
    }

    public void setStayDuration(String stayDuration) {
        StayDuration = stayDuration;
    }

    public String getTimePreference() {
        return TimePreference;
    }

    public void setTimePreference(String timePreference) {
        TimePreference = timePreference;
    }

    public String getTimePreferenceDesc() {
        return TimePreferenceDesc;
    }

    public void setTimePreferenceDesc(String timePreferenceDesc) {
        TimePreferenceDesc = timePreferenceDesc;
    }

    public String getTransportLevel() {
        return TransportLevel;
    }

    public void setTransportLevel(String transportLevel) {
        TransportLevel = transportLevel;
    }

    public String getTransportLevelDesc() {
        return TransportLevelDesc;
    }

    public void setTransportLevelDesc(String transportLevelDesc) {
        TransportLevelDesc = transportLevelDesc;
    }

    public String getTransportType() {
        return TransportType;
    }

    public void setTransportType(String transportType) {
        TransportType = transportType;
    }

    public String getTransportTypeDesc() {
        return TransportTypeDesc;
    }

    public void setTransportTypeDesc(String transportTypeDesc) {
        TransportTypeDesc = transportTypeDesc;
    }

    public String getTravelAdvance() {
        return TravelAdvance;
    }

    public void setTravelAdvance(String travelAdvance) {
        TravelAdvance = travelAdvance;
    }

    public String getTravelDate() {
        return TravelDate;
    }

    public void setTravelDate(String travelDate) {
        TravelDate = travelDate;
    }

    public String getTravelIndex() {
        return TravelIndex;
    }

    public void setTravelIndex(String travelIndex) {
        TravelIndex = travelIndex;
    }

    public String getTravelType() {
        return TravelType;
    }

    public void setTravelType(String travelType) {
        TravelType = travelType;
    }

    public String getVisaStatus() {
        return VisaStatus;
    }

    public void setVisaStatus(String visaStatus) {
        VisaStatus = visaStatus;
    }


    public String getRCityIndex1() {
        return rCityIndex1;
    }

    /**
     * The this. qualifier is needed because the parameter has exactly the field's name. The
     * capitalized fields above differ from their parameters and need no qualifier.
     */
    public void setRCityIndex1(String rCityIndex1) {
        this.rCityIndex1 = rCityIndex1;
    }

    public String getRCityIndex2() {
        return rCityIndex2;
    }

    public void setRCityIndex2(String rCityIndex2) {
        this.rCityIndex2 = rCityIndex2;
    }

    public String getRCityName1() {
        return rCityName1;
    }

    public void setRCityName1(String rCityName1) {
        this.rCityName1 = rCityName1;
    }

    public String getRCityName2() {
        return rCityName2;
    }

    public void setRCityName2(String rCityName2) {
        this.rCityName2 = rCityName2;
    }

    public String getRCountryIndex1() {
        return rCountryIndex1;
    }

    public void setRCountryIndex1(String rCountryIndex1) {
        this.rCountryIndex1 = rCountryIndex1;
    }

    public String getRCountryIndex2() {
        return rCountryIndex2;
    }

    public void setRCountryIndex2(String rCountryIndex2) {
        this.rCountryIndex2 = rCountryIndex2;
    }

    public String getRCountryName1() {
        return rCountryName1;
    }

    public void setRCountryName1(String rCountryName1) {
        this.rCountryName1 = rCountryName1;
    }

    public String getRCountryName2() {
        return rCountryName2;
    }

    public void setRCountryName2(String rCountryName2) {
        this.rCountryName2 = rCountryName2;
    }

    public String getRTimePreference() {
        return rTimePreference;
    }

    public void setRTimePreference(String rTimePreference) {
        this.rTimePreference = rTimePreference;
    }

    public String getRTimePreferenceDesc() {
        return rTimePreferenceDesc;
    }

    public void setRTimePreferenceDesc(String rTimePreferenceDesc) {
        this.rTimePreferenceDesc = rTimePreferenceDesc;
    }

    public String getRTransportLevel() {
        return rTransportLevel;
    }

    public void setRTransportLevel(String rTransportLevel) {
        this.rTransportLevel = rTransportLevel;
    }

    public String getRTransportLevelDesc() {
        return rTransportLevelDesc;
    }

    public void setRTransportLevelDesc(String rTransportLevelDesc) {
        this.rTransportLevelDesc = rTransportLevelDesc;
    }

    public String getRTransportType() {
        return rTransportType;
    }

    public void setRTransportType(String rTransportType) {
        this.rTransportType = rTransportType;
    }

    public String getRTransportTypeDesc() {
        return rTransportTypeDesc;
    }

    public void setRTransportTypeDesc(String rTransportTypeDesc) {
        this.rTransportTypeDesc = rTransportTypeDesc;
    }

    public String getRTravelDate() {
        return rTravelDate;
    }

    public void setRTravelDate(String rTravelDate) {
        this.rTravelDate = rTravelDate;
    }

    /**
     * The cellNumber accessors come last, after the r-prefixed group, although the field is
     * declared among the unprefixed fields.
     */
    public String getCellNumber() {
        return cellNumber;
    }

    public void setCellNumber(String cellNumber) {
        this.cellNumber = cellNumber;
    }
}
