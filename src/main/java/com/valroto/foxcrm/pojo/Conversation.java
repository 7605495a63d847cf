/*
 * Holds one logbook entry as plain fields with getters and setters. Dates and times stay as the
 * strings they were set with, and nothing here parses or checks them. The one derived value turns
 * the numeric alert priority into a label.
 */
package com.valroto.foxcrm.pojo;

public class Conversation {


    /**
     * Int ids start at 0 until set, so 0 cannot be told apart from an unset id here.
     */
    private int logbookId;
    private int addressbookId;
    private String lbModulename;
    private String lbTranDate;
    private String lbDescription;
    private String lbNotes;
    private String lbSearchTags;
    private int lbStatusId;
    private int lbContactType;
    /**
     * The appointment date and time are held in two separate strings, each set and read on its
     * own.
     */
    private String lbAppointmentDate;
    private String lbAppoinmentTime;
    private int lbAppoinmentStatus;
    /**
     * Read raw by getLbAlertPriority and mapped to a label by getLbAlertPriorityString.
     */
    private int lbAlertPriority;
    /**
     * addedOn and updatedOn are strings while addedBy and updatedBy are ints; no format is
     * enforced.
     */
    private String addedOn;
    private int addedBy;
    private int updatedBy;
    private String updatedOn;
    /**
     * Kept as a string alongside the int logbookId; this class does not relate the two.
     */
    private String lbUniqueRecordIdentifier;

    public int getLogbookId() {
        return logbookId;
    }

    public void setLogbookId(int logbookId) {
        this.logbookId = logbookId;
    }

    public int getAddressbookId() {
        return addressbookId;
    }

    public void setAddressbookId(int addressbookId) {
        this.addressbookId = addressbookId;
    }

    public String getLbModulename() {
        return lbModulename;
    }

    public void setLbModulename(String lbModulename) {
        this.lbModulename = lbModulename;
    }

    public String getLbTranDate() {
        return lbTranDate;
    }

    public void setLbTranDate(String lbTranDate) {
        this.lbTranDate = lbTranDate;
    }

    public String getLbDescription() {
        return lbDescription;
    }

    public void setLbDescription(String lbDescription) {
        this.lbDescription = lbDescription;
    }

    public String getLbNotes() {
        return lbNotes;
    }

    public void setLbNotes(String lbNotes) {
        this.lbNotes = lbNotes;
    }

    public String getLbSearchTags() {
        return lbSearchTags;
    }

    public void setLbSearchTags(String lbSearchTags) {
        this.lbSearchTags = lbSearchTags;
    }

    public int getLbStatusId() {
        return lbStatusId;
    }

    public void setLbStatusId(int lbStatusId) {
        this.lbStatusId = lbStatusId;
    }

    public int getLbContactType() {
        return lbContactType;
    }

    public void setLbContactType(int lbContactType) {
        this.lbContactType = lbContactType;
    }

    public String getLbAppointmentDate() {
        return lbAppointmentDate;
    }

    public void setLbAppointmentDate(String lbAppointmentDate) {
        this.lbAppointmentDate = lbAppointmentDate;
    }

    public String getLbAppoinmentTime() {
        return lbAppoinmentTime;
    }

    public void setLbAppoinmentTime(String lbAppoinmentTime) {
        this.lbAppoinmentTime = lbAppoinmentTime;
    }

    public int getLbAppoinmentStatus() {
        return lbAppoinmentStatus;
    }

    public void setLbAppoinmentStatus(int lbAppoinmentStatus) {
        this.lbAppoinmentStatus = lbAppoinmentStatus;
    }

    public int getLbAlertPriority() {
        return lbAlertPriority;
    }

    public String getLbAlertPriorityString() {
        // Index 0 maps to the empty string, so an unset priority, which defaults to 0, shows no
        // label.
        String[] priority = {"", "Low", "Medium", "High"};
        // Values of 4 and above clamp to "High": 2 gives "Medium", 7 gives "High". A negative
        // value passes the check and indexes the array, which throws
        // ArrayIndexOutOfBoundsException.
        return lbAlertPriority >= priority.length ? priority[3] : priority[lbAlertPriority];
    }

    public void setLbAlertPriority(int lbAlertPriority) {
        // Any int is accepted here; the range is applied only when the label is read.
        this.lbAlertPriority = lbAlertPriority;


    }

    public String getAddedOn() {
        return addedOn;
    }

    public void setAddedOn(String addedOn) {
        this.addedOn = addedOn;
    }

    public int getAddedBy() {
        return addedBy;
    }

    public void setAddedBy(int addedBy) {
        this.addedBy = addedBy;
    }

    public int getUpdatedBy() {
        return updatedBy;
    }

    public void setUpdatedBy(int updatedBy) {
        this.updatedBy = updatedBy;
    }

    public String getUpdatedOn() {
        return updatedOn;
    }

    public void setUpdatedOn(String updatedOn) {
        this.updatedOn = updatedOn;
    }

    public String getLbUniqueRecordIdentifier() {
        return lbUniqueRecordIdentifier;
    }

    public void setLbUniqueRecordIdentifier(String lbUniqueRecordIdentifier) {
        this.lbUniqueRecordIdentifier = lbUniqueRecordIdentifier;
    }

}
