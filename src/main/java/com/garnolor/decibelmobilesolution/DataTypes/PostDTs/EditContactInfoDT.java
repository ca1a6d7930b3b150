/*
 * Plain data object for an edit of contact information, with twenty-two String fields covering
 * emails, phone numbers, an emergency contact, permanent and present addresses with city and zip
 * values, religion and user indexes, and a signature. Each field starts as "". The constructor
 * copies its twenty-one arguments in through the setters, and every getter and setter reads or
 * writes one field without checks. Unlike the GDT classes, no field carries @Expose, so a Gson
 * instance built with excludeFieldsWithoutExposeAnnotation would write none of them; otherwise the
 * capitalised field names become the JSON keys.
 */
package com.garnolor.decibelmobilesolution.DataTypes.PostDTs;

public class EditContactInfoDT {

    /**
     * The "" default means a field that is never set serializes as an empty string, whereas Gson
     * by default omits fields that are null.
     */
    private String Email = "";
    private String EmergencyAddress = "";
    private String EmergencyCellNo = "";
    private String EmergencyContactNo = "";
    private String EmergencyPerson = "";
    private String EmergencyRelation = "";
    private String EmployeeIndex = "";
    private String CellNo = "";
    private String PermanentAddress = "";
    private String PermanentAddress2 = "";
    private String PermanentCityIndex = "";
    private String PermanentZipPostal = "";
    private String PersonalEmail = "";
    private String PhoneNo1 = "";
    private String PhoneNo2 = "";
    private String PresentAddress = "";
    private String PresentAddress2 = "";
    private String PresentCityIndex = "";
    private String PresentZipPostal = "";
    private String ReligionIndex = "";
    /**
     * UserIndex, ReligionIndex and the city index fields hold their values as Strings, so numeric
     * ids travel as text.
     */
    private String UserIndex = "";
    private String Signature = "";

    /**
     * The parameter order differs from the field order: signature comes first, then religionIndex
     * and userIndex, and cellNo comes last. Since all twenty-one parameters are Strings, a swapped
     * argument still compiles and lands in the wrong field. Null arguments are stored as given and
     * replace the "" defaults.
     */
    public EditContactInfoDT(String signature,String religionIndex, String userIndex, String email, String emergencyAddress, String emergencyCellNo, String emergencyContactNo, String emergencyPerson, String emergencyRelation, String permanentAddress, String permanentAddress2, String permanentCityIndex, String permanentZipPostal, String personalEmail, String phoneNo1, String phoneNo2, String presentAddress, String presentAddress2, String presentCityIndex, String presentZipPostal,String cellNo) {
        // Each assignment touches only its own field, so the order of these setter calls does not
        // change the result.
        setEmail(email);
        setEmergencyAddress(emergencyAddress);
        setEmergencyCellNo(emergencyCellNo);
        setEmergencyContactNo(emergencyContactNo);
        setEmergencyPerson(emergencyPerson);
        setEmergencyRelation(emergencyRelation);
        setPermanentAddress(permanentAddress);
        setPermanentAddress2(permanentAddress2);
        setPermanentCityIndex(permanentCityIndex);
        setPermanentZipPostal(permanentZipPostal);
        setPersonalEmail(personalEmail);
        setPhoneNo1(phoneNo1);
        setPhoneNo2(phoneNo2);
        setPresentAddress(presentAddress);
        setPresentAddress2(presentAddress2);
        setPresentCityIndex(presentCityIndex);
        setPresentZipPostal(presentZipPostal);
        setSignature(signature);
        setEmployeeIndex(EmployeeIndex);
        setReligionIndex(religionIndex);
        setUserIndex(userIndex);
        // The final parameter, cellNo, fills CellNo even though that field sits near the middle of
        // the declarations.
        setCellNo(cellNo);
    }

    public String getEmployeeIndex() {
        return EmployeeIndex;
    }

    /**
     * Plain assignment with no validation; null is accepted and replaces "".
     */
    public void setEmployeeIndex(String employeeIndex) {
        EmployeeIndex = employeeIndex;
    }

    public String getReligionIndex() {
        return ReligionIndex;
    }

    public void setReligionIndex(String religionIndex) {
        ReligionIndex = religionIndex;
    }

    public String getUserIndex() {
        return UserIndex;
    }

    public void setUserIndex(String userIndex) {
        UserIndex = userIndex;
    }

    /**
     * Returns "" only if the object was built without going through the constructor's setSignature
     * call; otherwise it returns whatever was passed in, null included.
     */
    public String getSignature() {
        return Signature;
    }

    public void setSignature(String signature) {
        Signature = signature;
    }

    public String getCellNo() {
        return CellNo;
    }

    public void setCellNo(String cellNo) {
        CellNo = cellNo;
    }

    public String getEmail() {
        return Email;
    }

    public void setEmail(String email) {
        Email = email;
    }

    public String getEmergencyAddress() {
        return EmergencyAddress;
    }

    public void setEmergencyAddress(String emergencyAddress) {
        EmergencyAddress = emergencyAddress;
    }

    /**
     * EmergencyCellNo and EmergencyContactNo are adjacent constructor parameters of the same type,
     * so swapping the two arguments goes unnoticed.
     */
    public String getEmergencyCellNo() {
        return EmergencyCellNo;
    }

    public void setEmergencyCellNo(String emergencyCellNo) {
        EmergencyCellNo = emergencyCellNo;
    }

    public String getEmergencyContactNo() {
        return EmergencyContactNo;
    }

    public void setEmergencyContactNo(String emergencyContactNo) {
        EmergencyContactNo = emergencyContactNo;
    }

    public String getEmergencyPerson() {
        return EmergencyPerson;
    }

    public void setEmergencyPerson(String emergencyPerson) {
        EmergencyPerson = emergencyPerson;
    }

    public String getEmergencyRelation() {
        return EmergencyRelation;
    }

    public void setEmergencyRelation(String emergencyRelation) {
        EmergencyRelation = emergencyRelation;
    }

    public String getPermanentAddress() {
        return PermanentAddress;
    }

    public void setPermanentAddress(String permanentAddress) {
        PermanentAddress = permanentAddress;
    }

    public String getPermanentAddress2() {
        return PermanentAddress2;
    }

    public void setPermanentAddress2(String permanentAddress2) {
        PermanentAddress2 = permanentAddress2;
    }

    public String getPermanentCityIndex() {
        return PermanentCityIndex;
    }

    public void setPermanentCityIndex(String permanentCityIndex) {
        PermanentCityIndex = permanentCityIndex;
    }

    public String getPermanentZipPostal() {
        return PermanentZipPostal;
    }

    public void setPermanentZipPostal(String permanentZipPostal) {
        PermanentZipPostal = permanentZipPostal;
    }

    /**
     * PersonalEmail is stored apart from Email; the two are set by separate constructor arguments
     * and separate setters.
     */
    public String getPersonalEmail() {
        return PersonalEmail;
    }

    public void setPersonalEmail(String personalEmail) {
        PersonalEmail = personalEmail;
    }

    public String getPhoneNo1() {
        return PhoneNo1;
    }

    public void setPhoneNo1(String phoneNo1) {
        PhoneNo1 = phoneNo1;
    }

    public String getPhoneNo2() {
        return PhoneNo2;
    }

    public void setPhoneNo2(String phoneNo2) {
        PhoneNo2 = phoneNo2;
    }

    public String getPresentAddress() {
        return PresentAddress;
    }

    public void setPresentAddress(String presentAddress) {
        PresentAddress = presentAddress;
    }

    public String getPresentAddress2() {
        return PresentAddress2;
    }

    public void setPresentAddress2(String presentAddress2) {
        PresentAddress2 = presentAddress2;
    }

    public String getPresentCityIndex() {
        return PresentCityIndex;
    }

    public void setPresentCityIndex(String presentCityIndex) {
        PresentCityIndex = presentCityIndex;
    }

    public String getPresentZipPostal() {
        return PresentZipPostal;
    }

    /**
     * Like every setter here, this stores the value unchanged, with no trimming or format check,
     * so an input of " 12345 " keeps its spaces.
     */
    public void setPresentZipPostal(String presentZipPostal) {
        PresentZipPostal = presentZipPostal;
    }
}
