/*
 * Holds the signed-in agent's profile as plain fields. Of these, only fullName can be read back
 * through a getter here.
 */
package com.valroto.foxcrm.pojo;

/**
 * The signed-in agent, filled by DefaultParser.parseLogin.
 */
public class User {
    private int id;
    private String fullName;
    private String email;
    private String phone;
    private String title;
    private String photo;
    private String userprofile;
    /**
     * Stored as an int as delivered, not as a boolean.
     */
    private int isAdmin;
    /**
     * Requests built by Model take their token from ApplicationUtil, not from this field.
     */
    private String token;

    public void setId(int id) {
        this.id = id;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setUserprofile(String userprofile) {
        this.userprofile = userprofile;
    }

    public void setIsAdmin(int isAdmin) {
        this.isAdmin = isAdmin;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
