/*
 * Holds one province, linked to its country by CountryIndex, as three strings mapped from JSON and
 * stored through LitePal.
 */
package com.garnolor.decibelmobilesolution.DataTypes.CoreDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.litepal.crud.DataSupport;

public class ProvinceDT extends DataSupport {

    /**
     * All three fields default to "", but the constructor overwrites them, so null arguments give
     * null fields.
     */
    @Expose
    @SerializedName("CountryIndex")
    private String CountryIndex = "";
    @Expose
    @SerializedName("ProvinceIndex")
    private String ProvinceIndex = "";
    @Expose
    @SerializedName("ProvinceName")
    private String ProvinceName = "";

    /**
     * The argument order is country index, province index, name, although the setters run province
     * index first; the order does not change the result.
     */
    public ProvinceDT(String CountryIndex, String ProvinceIndex, String ProvinceName) {
        setProvinceIndex(ProvinceIndex);
        setCountryIndex(CountryIndex);
        setProvinceName(ProvinceName);
    }

    public String getCountryIndex() {
        return CountryIndex;
    }

    public void setCountryIndex(String countryIndex) {
        CountryIndex = countryIndex;
    }

    public String getProvinceIndex() {
        return ProvinceIndex;
    }

    public void setProvinceIndex(String provinceIndex) {
        ProvinceIndex = provinceIndex;
    }

    public String getProvinceName() {
        return ProvinceName;
    }

    public void setProvinceName(String provinceName) {
        ProvinceName = provinceName;
    }

}
