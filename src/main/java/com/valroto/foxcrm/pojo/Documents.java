/*
 * Holds a document record as plain fields with getters and setters and no other logic. Numeric
 * fields are ints that start at 0, and text fields are strings that start at null. Every setter
 * stores its argument as given and every getter returns the field unchanged, so no check, trimming
 * or conversion happens here.
 */
package com.valroto.foxcrm.pojo;

public class Documents {


    /**
     * Int key of the record; 0 is also the default, so a record never given an id reads the same
     * as id 0.
     */
    private int documentArchiveId;
    /**
     * Held as a string, separate from documentArchiveId; nothing here keeps the two in step.
     */
    private String uniqueRecordIdentifier;
    private String dcaFileNameTitle;
    /**
     * The extension is stored apart from the title in dcaFileNameTitle; this class does not join
     * them into a file name.
     */
    private String dcaFileExtention;
    private String dcaModuleCategoryName;
    private String dcaSubCategory;
    private String dcaKeywordsTags;
    /**
     * Status, client, lock and access values are raw ints; this class gives no meaning to any
     * particular number.
     */
    private int dcaStatusId;
    private int dcaClientId;
    /**
     * Two path strings sit side by side here, and a further pair, filepath and filename, is
     * declared at the end; each is set and read on its own.
     */
    private String dcaFtpPath;
    private String dcaUploadPath;
    private String dcaNotes;
    private String dcaModuleSource;
    private int dcaDocLock;
    private int dcaDocAccessStatus;
    /**
     * Social media text, hashtags and approval are all free strings, the approval included, not a
     * boolean or an int.
     */
    private String dcaSocialMediaContents;
    private String dcaSocialMediaHastags;
    private String dcaSocialMediaApproval;
    /**
     * Audit times are strings and audit users are ints, the same pattern as in Conversation.
     */
    private String addedOn;
    private int addedBy;
    private String updatedOn;
    private int updatedBy;
    /**
     * filepath and filename share one declaration but have their own getters and setters.
     */
    private String filepath,filename;

    public int getDocumentArchiveId() {
        return documentArchiveId;
    }

    /**
     * Accepts any int, negative included.
     */
    public void setDocumentArchiveId(int documentArchiveId) {
        this.documentArchiveId = documentArchiveId;
    }

    public String getUniqueRecordIdentifier() {
        return uniqueRecordIdentifier;
    }

    public void setUniqueRecordIdentifier(String uniqueRecordIdentifier) {
        this.uniqueRecordIdentifier = uniqueRecordIdentifier;
    }

    public String getDcaFileNameTitle() {
        return dcaFileNameTitle;
    }

    public void setDcaFileNameTitle(String dcaFileNameTitle) {
        this.dcaFileNameTitle = dcaFileNameTitle;
    }

    public String getDcaFileExtention() {
        return dcaFileExtention;
    }

    public void setDcaFileExtention(String dcaFileExtention) {
        this.dcaFileExtention = dcaFileExtention;
    }

    public String getDcaModuleCategoryName() {
        return dcaModuleCategoryName;
    }

    public void setDcaModuleCategoryName(String dcaModuleCategoryName) {
        this.dcaModuleCategoryName = dcaModuleCategoryName;
    }

    public String getDcaSubCategory() {
        return dcaSubCategory;
    }

    public void setDcaSubCategory(String dcaSubCategory) {
        this.dcaSubCategory = dcaSubCategory;
    }

    public String getDcaKeywordsTags() {
        return dcaKeywordsTags;
    }

    public void setDcaKeywordsTags(String dcaKeywordsTags) {
        this.dcaKeywordsTags = dcaKeywordsTags;
    }

    public int getDcaStatusId() {
        return dcaStatusId;
    }

    public void setDcaStatusId(int dcaStatusId) {
        this.dcaStatusId = dcaStatusId;
    }

    public int getDcaClientId() {
        return dcaClientId;
    }

    public void setDcaClientId(int dcaClientId) {
        this.dcaClientId = dcaClientId;
    }

    public String getDcaFtpPath() {
        return dcaFtpPath;
    }

    public void setDcaFtpPath(String dcaFtpPath) {
        this.dcaFtpPath = dcaFtpPath;
    }

    public String getDcaUploadPath() {
        return dcaUploadPath;
    }

    public void setDcaUploadPath(String dcaUploadPath) {
        this.dcaUploadPath = dcaUploadPath;
    }

    public String getDcaNotes() {
        return dcaNotes;
    }

    public void setDcaNotes(String dcaNotes) {
        this.dcaNotes = dcaNotes;
    }

    public String getDcaModuleSource() {
        return dcaModuleSource;
    }

    public void setDcaModuleSource(String dcaModuleSource) {
        this.dcaModuleSource = dcaModuleSource;
    }

    public int getDcaDocLock() {
        return dcaDocLock;
    }

    public void setDcaDocLock(int dcaDocLock) {
        this.dcaDocLock = dcaDocLock;
    }

    public int getDcaDocAccessStatus() {
        return dcaDocAccessStatus;
    }

    public void setDcaDocAccessStatus(int dcaDocAccessStatus) {
        this.dcaDocAccessStatus = dcaDocAccessStatus;
    }

    public String getDcaSocialMediaContents() {
        return dcaSocialMediaContents;
    }

    public void setDcaSocialMediaContents(String dcaSocialMediaContents) {
        this.dcaSocialMediaContents = dcaSocialMediaContents;
    }

    public String getDcaSocialMediaHastags() {
        return dcaSocialMediaHastags;
    }

    public void setDcaSocialMediaHastags(String dcaSocialMediaHastags) {
        this.dcaSocialMediaHastags = dcaSocialMediaHastags;
    }

    public String getDcaSocialMediaApproval() {
        return dcaSocialMediaApproval;
    }

    public void setDcaSocialMediaApproval(String dcaSocialMediaApproval) {
        this.dcaSocialMediaApproval = dcaSocialMediaApproval;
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

    public String getUpdatedOn() {
        return updatedOn;
    }

    public void setUpdatedOn(String updatedOn) {
        this.updatedOn = updatedOn;
    }

    public int getUpdatedBy() {
        return updatedBy;
    }

    public void setUpdatedBy(int updatedBy) {
        this.updatedBy = updatedBy;
    }

    public String getFilepath() {
        return filepath;
    }

    /**
     * Stores the path exactly as passed, null included.
     */
    public void setFilepath(String filepath) {
        this.filepath = filepath;
    }

    public String getFilename() {
        return filename;
    }

    /**
     * No check ties filename to filepath or to dcaFileNameTitle.
     */
    public void setFilename(String filename) {
        this.filename = filename;
    }
}
