/*
 * Builds the app's CRM requests: each method packs its arguments into ContentValues, or a JSON
 * string for login, appends a fixed path to Config.HOST and passes them to the inherited get,
 * post, put or postJson, whose result reaches the TaskListener given to the constructor. Contacts,
 * archives and logbooks each use one path for several verbs, with get reading, post creating and
 * put updating. An instance holds one listener, and DocumentOpener, for one, creates a fresh
 * instance with its own callback for each download.
 */
package com.valroto.foxcrm.models;

import android.content.ContentValues;

import com.valroto.foxcrm.util.Config;
import com.google.gson.JsonObject;

public class UserModel extends Model {
    /**
     * Key strings whose values equal their names; none is read inside this class, and they are
     * public and not final.
     */
    public static String LOGIN = "LOGIN";
    public static String CONTACTS = "CONTACTS";
    public static String ADD_CONTACT = "ADD_CONTACT";
    public static String DOC_UPLOAD = "DOC_UPLOAD";
    public static String GET_DOCUMENTS = "GET_DOCUMENTS";
    public static String GET_CONVERSATION="GET_CONVERSATION";
    public static String SAVE_CONVERSATION="SAVE_CONVERSATION";
    public static String GET_POLICIES="GET_POLICIES";

    /**
     * The task key is passed to Model with the listener; the one-argument constructor below leaves
     * it out.
     */
    public UserModel(TaskListener taskListener,String taskKey) {
        super(taskListener,taskKey);
    }
    public UserModel(TaskListener taskListener) {
        super(taskListener);
    }

    /**
     * Credentials go as a JSON body through postJson.
     */
    public void login(String email, String password, String pin) {

        // The email argument is sent under the key username, next to password and pin.
        JsonObject data = new JsonObject();
        data.addProperty("username",email);
        data.addProperty("password",password);
        data.addProperty("pin",pin);
        this.postJson(Config.HOST+"/auth/login",data.toString());
    }

    /**
     * syncDate goes as a query parameter under the same key getGetPolicies uses.
     */
    public void getContacts(String syncDate) {
        ContentValues params = new ContentValues();
        params.put("syncDate",syncDate);
        this.get(Config.HOST+"/address-book/contacts",params);
    }
    /**
     * Creates a contact by post with the same keys updateContact sends, except addressbook_id.
     */
    public void addContact(String abCell, String abEmailaddress, String abPhone1, String abPhone2, String abWebsite,String address, String fullname, String crmNotes,String abDob) {
        ContentValues params = new ContentValues();
        params.put("ab_cell",abCell);
        params.put("ab_emailaddress",abEmailaddress);
        params.put("ab_phone1",abPhone1);
        params.put("ab_phone2",abPhone2);
        params.put("ab_website",abWebsite);
        params.put("address",address);
        params.put("fullname",fullname);
        params.put("crm_notes",crmNotes);
        params.put("ab_dob",abDob);
        this.post(Config.HOST+"/address-book/contacts",params);
    }

    /**
     * addressbook_id, the one field addContact lacks, tells put which contact to change; the other
     * nine keys match addContact.
     */
    public void updateContact(String abCell, String abEmailaddress, String abPhone1, String abPhone2, String abWebsite,String address, String fullname, String crmNotes,String abDob,int addressbookId) {
        ContentValues params = new ContentValues();
        params.put("ab_cell",abCell);
        params.put("ab_emailaddress",abEmailaddress);
        params.put("ab_phone1",abPhone1);
        params.put("ab_phone2",abPhone2);
        params.put("ab_website",abWebsite);
        params.put("address",address);
        params.put("fullname",fullname);
        params.put("addressbook_id",addressbookId);
        params.put("crm_notes",crmNotes);
        params.put("ab_dob",abDob);
        this.put(Config.HOST+"/address-book/contacts",params);
    }

    /**
     * The same ten keys as DefaultModel.docUpload, file_extention included, but sent as form
     * parameters through post instead of a JSON body.
     */
    public void docUpload( int dcaClientId, String dcaFileNameTitle, int dcaDocAccessStatus, String dcaDocLock, String dcaKeywordsTags, String dcaModuleCategoryName, String dcaSubCategory, String fileResource, String fileExtension, String uniqueRecordIdentifier) {

        ContentValues params = new ContentValues();
        params.put("dca_client_id",dcaClientId);
        params.put("dca_file_name_title",dcaFileNameTitle);
        params.put("dca_doc_access_status",dcaDocAccessStatus);
        params.put("dca_doc_lock",dcaDocLock);
        params.put("dca_keywords_tags",dcaKeywordsTags);
        params.put("dca_module_category_name",dcaModuleCategoryName);
        params.put("dca_sub_category",dcaSubCategory);
        params.put("file_resource",fileResource);
        params.put("file_extention",fileExtension);
        params.put("unique_record_identifier",uniqueRecordIdentifier);
        this.post(Config.HOST+"/address-book/archives",params);
    }

    /**
     * The address-book id travels as reference_id, the same key getGetConversation uses for
     * logbooks.
     */
    public void getDocuments(int addressBookId) {
        ContentValues params = new ContentValues();
        params.put("reference_id", addressBookId);
        this.get(Config.HOST+"/address-book/archives",params);
    }

    /**
     * Uses the singular /archive path, unlike the /archives path for listing and upload;
     * DocumentOpener calls this and reads a Base64 data URI from the response.
     */
    public void getDocument(String path,String fileName){
        ContentValues params = new ContentValues();
        // Sent as parameters, so get() URL-encodes characters such as "&" or spaces.
        params.put("path", path);
        params.put("name", fileName);
        this.get(Config.HOST+"/address-book/archive",params);
    }
    public void getGetConversation(int referenceId) {
        ContentValues params = new ContentValues();
        params.put("reference_id",referenceId);
        this.get(Config.HOST+"/address-book/logbooks",params);
    }
    /**
     * Nine common fields are always sent; a contact type of Config.ConversationType.TASK or
     * APPOINTMENT adds the three appointment fields for twelve keys in all, and any other type
     * sends nine.
     */
    public void saveConversation(int addressBookId, String lbModulename, String lbTranDate, String lbDescription, String lbNotes, String lbSearchTags, int lbContactType, String lbAppointmentDate, String lbAppointmentTime, int lbAppointmentStatus,int lbAlertPriority, String lbUniqueRecordIdentifier) {
        ContentValues params = new ContentValues();
        params.put("addressbook_id",addressBookId);
        params.put("lb_modulename",lbModulename);
        params.put("lb_tran_date",lbTranDate);
        params.put("lb_description",lbDescription);
        params.put("lb_notes",lbNotes);
        params.put("lb_search_tags",lbSearchTags);
        params.put("lb_contact_type",lbContactType);
        params.put("lb_alert_priority",lbAlertPriority);
        params.put("lb_unique_record_identifier",lbUniqueRecordIdentifier);
        // appointment fields only apply to appointments and tasks
        if(lbContactType==Config.ConversationType.APPOINTMENT || lbContactType==Config.ConversationType.TASK){
            params.put("lb_appointment_date",lbAppointmentDate);
            // The time and status keys are spelled appoinment, unlike lb_appointment_date;
            // renaming them changes the field names sent.
            params.put("lb_appoinment_time",lbAppointmentTime);
            params.put("lb_appoinment_status",lbAppointmentStatus);
        }
        this.post(Config.HOST+"/address-book/logbooks",params);
    }

    /**
     * Same keys and appointment rule as saveConversation, sent by put to the same logbooks path.
     */
    public void updateConversation(int addressBookId, String lbModulename, String lbTranDate, String lbDescription, String lbNotes, String lbSearchTags, int lbContactType, String lbAppointmentDate, String lbAppointmentTime, int lbAppointmentStatus,int lbAlertPriority, String lbUniqueRecordIdentifier) {
        ContentValues params = new ContentValues();
        params.put("addressbook_id",addressBookId);
        params.put("lb_modulename",lbModulename);
        params.put("lb_tran_date",lbTranDate);
        params.put("lb_description",lbDescription);
        params.put("lb_notes",lbNotes);
        params.put("lb_search_tags",lbSearchTags);
        params.put("lb_contact_type",lbContactType);
        params.put("lb_alert_priority",lbAlertPriority);
        params.put("lb_unique_record_identifier",lbUniqueRecordIdentifier);
        // As in saveConversation, appointment fields are sent only for appointments and tasks and
        // left out otherwise.
        if(lbContactType==Config.ConversationType.APPOINTMENT || lbContactType==Config.ConversationType.TASK){
            params.put("lb_appointment_date",lbAppointmentDate);
            params.put("lb_appoinment_time",lbAppointmentTime);
            params.put("lb_appoinment_status",lbAppointmentStatus);
        }
        this.put(Config.HOST+"/address-book/logbooks",params);
    }

    /**
     * Policies have their own /policy path but take the same syncDate parameter as getContacts.
     */
    public void getGetPolicies(String syncDate) {
        ContentValues params = new ContentValues();
        params.put("syncDate",syncDate);
        this.get(Config.HOST+"/policy/policies",params);
    }
}
