/*
 * Holds a contact record as plain fields with getters and setters, plus two values derived from
 * the date-of-birth string in abDob. Both birthday methods apply the same checks and parse
 * yyyy-MM-dd. They move the date into the current year and push it one year on if it already lies
 * before the start of today. One formats that date as text; the other counts the days to it and
 * keeps the count in birthdayRemainingDays for later calls.
 */
package com.valroto.foxcrm.pojo;

import android.util.Log;

import com.valroto.foxcrm.util.CommonUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class Contact {


    private int addressbookId;
    private int isCompany;
    private String fullname;
    private String abEmailaddress;
    private String abCell;
    private String abPhone1;
    private String nameTitle;
    private int nameTitleId;
    private String abGender;
    private int abGenderId;
    private String abWebsite;
    private String address;
    private String billingAddress;
    private String shippingAddress;
    private String memberOfCustomerGroupName;
    private String abFax;
    private int abStatusId;
    private String abBusinessCategory;
    private String multiemail;
    private int abBusinessCategoryId;
    private String crmNotes;
    /**
     * Expected as yyyy-MM-dd; "", "null" in any case and "0000-00-00" count as no date in both
     * birthday methods.
     */
    private String abDob;
    /**
     * 999 means not yet computed; a real count lies between 0 and 366, so the marker cannot clash
     * with one. A missing or unparsable date leaves it at 999, and that is what the method
     * returns.
     */
    private long birthdayRemainingDays = 999;
    /**
     * These flags start false and change only through their setters; nothing in this class reads
     * them.
     */
    private boolean showToday = false;
    private boolean showOthers = false;
    /**
     * A non-null value here is returned by getUpcomingBirthdayDate as is, with no computation.
     */
    private String upcomingBirthdayDate = null;
    /**
     * Held as longs, unlike the string abDob; this class does not convert them.
     */
    private long longLogDate;
    private long longAddedOn;

    public int getAddressbookId() {
        return addressbookId;
    }

    public void setAddressbookId(int addressbookId) {
        this.addressbookId = addressbookId;
    }

    public int getIsCompany() {
        return isCompany;
    }

    public void setIsCompany(int isCompany) {
        this.isCompany = isCompany;
    }

    public String getFullname() {
        return fullname;
    }

    public void setFullname(String fullname) {
        this.fullname = fullname;
    }

    public String getAbEmailaddress() {
        return abEmailaddress;
    }

    public void setAbEmailaddress(String abEmailaddress) {
        this.abEmailaddress = abEmailaddress;
    }

    public String getAbCell() {
        return abCell;
    }

    public void setAbCell(String abCell) {
        this.abCell = abCell;
    }

    public String getAbPhone1() {
        return abPhone1;
    }

    public void setAbPhone1(String abPhone1) {
        this.abPhone1 = abPhone1;
    }

    public String getNameTitle() {
        return nameTitle;
    }

    public void setNameTitle(String nameTitle) {
        this.nameTitle = nameTitle;
    }

    public int getNameTitleId() {
        return nameTitleId;
    }

    public void setNameTitleId(int nameTitleId) {
        this.nameTitleId = nameTitleId;
    }

    public String getAbGender() {
        return abGender;
    }

    public void setAbGender(String abGender) {
        this.abGender = abGender;
    }

    public int getAbGenderId() {
        return abGenderId;
    }

    public void setAbGenderId(int abGenderId) {
        this.abGenderId = abGenderId;
    }

    public String getAbWebsite() {
        return abWebsite;
    }

    public void setAbWebsite(String abWebsite) {
        this.abWebsite = abWebsite;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getBillingAddress() {
        return billingAddress;
    }

    public void setBillingAddress(String billingAddress) {
        this.billingAddress = billingAddress;
    }

    public String getShippingAddress() {
        return shippingAddress;
    }

    public void setShippingAddress(String shippingAddress) {
        this.shippingAddress = shippingAddress;
    }

    public String getMemberOfCustomerGroupName() {
        return memberOfCustomerGroupName;
    }

    public void setMemberOfCustomerGroupName(String memberOfCustomerGroupName) {
        this.memberOfCustomerGroupName = memberOfCustomerGroupName;
    }

    public String getAbFax() {
        return abFax;
    }

    public void setAbFax(String abFax) {
        this.abFax = abFax;
    }

    public int getAbStatusId() {
        return abStatusId;
    }

    public void setAbStatusId(int abStatusId) {
        this.abStatusId = abStatusId;
    }

    public String getAbBusinessCategory() {
        return abBusinessCategory;
    }

    public void setAbBusinessCategory(String abBusinessCategory) {
        this.abBusinessCategory = abBusinessCategory;
    }

    public String getMultiemail() {
        return multiemail;
    }

    public void setMultiemail(String multiemail) {
        this.multiemail = multiemail;
    }

    public int getAbBusinessCategoryId() {
        return abBusinessCategoryId;
    }

    public void setAbBusinessCategoryId(int abBusinessCategoryId) {
        this.abBusinessCategoryId = abBusinessCategoryId;
    }

    public String getCrmNotes() {
        return crmNotes;
    }

    public void setCrmNotes(String crmNotes) {
        this.crmNotes = crmNotes;
    }

    public String getAbDob() {
        return abDob;
    }

    public void setAbDob(String abDob) {
        this.abDob = abDob;
    }

    public String getUpcomingBirthdayDate() {
        // Returns "" when there is no usable date of birth or it fails to parse, since d then
        // stays null.
        String date = "";
        if(upcomingBirthdayDate!=null)return upcomingBirthdayDate;
        Date d = null;
        if (getAbDob() != null && !getAbDob().equalsIgnoreCase("") && !getAbDob().equalsIgnoreCase("null") && !getAbDob().equalsIgnoreCase("0000-00-00")) {
            try {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
                Date currentDate = CommonUtil.atStartOfDay(new Date());

                // SimpleDateFormat is lenient by default and parses from the start of the text, so
                // 1990-02-30 becomes 2 March and trailing text after the date is ignored.
                d = sdf.parse(getAbDob());

                //set year to current year
                d.setYear(currentDate.getYear());

                // With currentDate at the start of today, a birthday falling today is not earlier
                // and stays in this year.
                if (d.getTime() < currentDate.getTime()) {
                    //add a year
                    d.setYear(currentDate.getYear() + 1);
                }
            } catch (ParseException e) {

            }

        }
        if (d != null) {
            Calendar cal = Calendar.getInstance();
            cal.setTime(d);
            // Day and month are not zero-padded: with today 10 June 2024 and abDob 1990-03-05, 5
            // March 2024 is past, so the result is "5/3/2025".
            date = cal.get(Calendar.DAY_OF_MONTH) + "/" + (cal.get(Calendar.MONTH) + 1) + "/" + cal.get(Calendar.YEAR);
        }
        return date;
    }


    public long getUpcomingBirthdayRemainingDays() {
        // Any value other than 999 is a count computed earlier and is returned unchanged, so it
        // does not move when the day changes on an object that is kept.
        if (birthdayRemainingDays != 999) return birthdayRemainingDays;
        if (getAbDob() != null && !getAbDob().equalsIgnoreCase("") && !getAbDob().equalsIgnoreCase("null") && !getAbDob().equalsIgnoreCase("0000-00-00")) {
            try {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
                Date currentDate = CommonUtil.atStartOfDay(new Date());

                Date d = sdf.parse(getAbDob());

                //set year to current year
                d.setYear(currentDate.getYear());

                if (d.getTime() < currentDate.getTime()) {
                    //add a year
                    d.setYear(currentDate.getYear() + 1);
                }

                // Both dates sit at midnight, so the difference is whole days give or take the
                // hour of a daylight-saving shift in between; rounding takes that hour out.
                long diffInMilliSec = d.getTime() - currentDate.getTime();
                // Example: today 10 June 2024 and abDob 1985-06-15 give 15 June 2024, five days
                // ahead, so 5; abDob 1985-06-01 moves to 1 June 2025 and gives 356.
                birthdayRemainingDays = Math.round((double) diffInMilliSec / TimeUnit.DAYS.toMillis(1));
            } catch (ParseException e) {
                // A parse failure is only logged; the count stays 999 and the next call tries
                // again.
                Log.d("devtag", e.toString());
            }

        }
        return birthdayRemainingDays;
    }

    public boolean isShowToday() {
        return showToday;
    }

    public void setShowToday(boolean showToday) {
        this.showToday = showToday;
    }

    public boolean isShowOthers() {
        return showOthers;
    }

    public void setShowOthers(boolean showOthers) {
        this.showOthers = showOthers;
    }

    public long getLongLogDate() {
        return longLogDate;
    }

    public void setLongLogDate(long longLogDate) {
        this.longLogDate = longLogDate;
    }

    public long getLongAddedOn() {
        return longAddedOn;
    }

    public void setLongAddedOn(long longAddedOn) {
        this.longAddedOn = longAddedOn;
    }
}
