/*
 * Holds the signed-in employee's profile, read from JSON through the Gson annotations and stored
 * as a LitePal row. The full constructor encrypts email, name, designation and password hash,
 * while the image string and index are stored as passed. Getters decrypt each encrypted field and
 * fall back to the stored text when decryption fails or returns null. getProfileImage chooses
 * between the stored image and a bundled default.
 */
package com.garnolor.decibelmobilesolution.DataTypes.CoreDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.AppHelper;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.Application;
import com.garnolor.decibelmobilesolution.R;

import org.litepal.crud.DataSupport;

public class ProfileDT extends DataSupport {

    /**
     * Either a link or an encoded image string; it has no default, so it may be null, which
     * getProfileImage handles.
     */
    @Expose
    @SerializedName("ImageURL")
    private String image;
    @Expose
    @SerializedName("Email")
    private String email = "";
    @Expose
    @SerializedName("EmployeeIndex")
    private int index = 0;
    @Expose
    @SerializedName("EmployeeName")
    private String name = "";
    @Expose
    @SerializedName("Designation")
    private String designation = "";
    @Expose
    @SerializedName("HashPassword")
    private String HashPassword = "";

    public ProfileDT() {
    }

    /**
     * The image argument is stored unencrypted, unlike the four text arguments.
     */
    public ProfileDT(String _email, int _index, String _name, String _image, String _designation,String hash) {
        setEmail(AppHelper.encryptString(_email));
        setIndex(_index);
        setName(AppHelper.encryptString(_name));
        setImage(_image);
        setDesignation(AppHelper.encryptString(_designation));
        setHashPassword(AppHelper.encryptString(hash));
    }

    public String getEmail() {
        try {
            return AppHelper.decryptString(email);
        } catch (Exception e) {
            e.printStackTrace();
            return email;
        }
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public int getIndex() {
        try {
            return getIndeX();
        } catch (NullPointerException e) {
            e.printStackTrace();
            return 0;
        }
    }

    private int getIndeX() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getName() {
        try {
            String name_temp;
            // decryptString is called twice; a null result falls back to the raw name, and a null
            // raw name gives "".
            if(AppHelper.decryptString(name) != null) {
                name_temp= AppHelper.decryptString(name);
            } else if(name != null){
                name_temp = name;
            } else {
                name_temp = "";
            }
            return name_temp;
        } catch (Exception e) {
            e.printStackTrace();
            return name;
        }
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDesignation() {
        try {
            return AppHelper.decryptString(designation);
        } catch (Exception e) {
            return designation;
        }
    }

    public void setDesignation(String designation) {
        this.designation = designation;
    }

    /**
     * Returns the stored image when it contains "http" or convertToBitmap decodes it; otherwise,
     * or when null, returns a drawable URI built from the profile_default resource id. A value
     * containing "http" is returned without being decoded.
     */
    public String getProfileImage() {
        if (image == null || ((!image.contains("http")) && (AppHelper.convertToBitmap(image) == null)))
            return "drawable://" + R.drawable.profile_default;
        else
            return image;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    /**
     * Decrypts the hash, using the raw value when decryption returns null and "" when both are
     * null.
     */
    public String getHashPassword() {
        try {
            String password = "";
            if(AppHelper.decryptString(HashPassword) != null) {
                password = AppHelper.decryptString(HashPassword);
            } else if(HashPassword != null){
                password = HashPassword;
            }
            return password;
        } catch (NullPointerException e){
            e.printStackTrace();
            String password = "";
            if(HashPassword != null){
                password = HashPassword;
            }
            return password;
        }
    }

    public void setHashPassword(String hashPassword) {
        HashPassword = hashPassword;
    }
}
