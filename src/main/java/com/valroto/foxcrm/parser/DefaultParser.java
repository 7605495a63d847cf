/*
 * Turns raw JSON text from the server into model objects, picking a routine by a request
 * identifier. parse makes a new Response that holds the raw text in the shared field, then calls
 * one parse routine, which reads response.getRaw() and stores what it builds with setObj. The
 * routines depend on that field, so calling one on a fresh instance before parse has run throws
 * NullPointerException. Login expects a JSON object with a "user" member, and the list routines
 * expect a top-level JSON array. An identifier that matches nothing gives back a Response with
 * only the raw text set.
 */
package com.valroto.foxcrm.parser;

import android.util.Log;

import com.valroto.foxcrm.models.UserModel;
import com.valroto.foxcrm.pojo.Contact;
import com.valroto.foxcrm.pojo.Conversation;
import com.valroto.foxcrm.pojo.Documents;
import com.valroto.foxcrm.pojo.Policy;
import com.valroto.foxcrm.pojo.Response;
import com.valroto.foxcrm.pojo.User;
import com.valroto.foxcrm.util.ApplicationUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DefaultParser {

    /**
     * Holds the result of the current parse call and is replaced on each call, so one instance
     * cannot serve two parses at once without one overwriting the other.
     */
    Response response;

    /**
     * Identifiers are compared case-insensitively against the UserModel constants, and the first
     * match wins. A null identifier throws NullPointerException. JSONException from the list
     * routines reaches the caller, while the login routine catches its own errors.
     */
    public Response parse(String identifier, String raw) throws JSONException {
        response = new Response();
        response.setRaw(raw);
        if (identifier.equalsIgnoreCase(UserModel.LOGIN)) {
            parseLogin();
        } else if (identifier.equalsIgnoreCase(UserModel.CONTACTS)) {
            parseContacts();
        } else if (identifier.equalsIgnoreCase(UserModel.ADD_CONTACT)) {
            parseAddContact();
        } else if (identifier.equalsIgnoreCase(UserModel.GET_DOCUMENTS)) {
            parseGetDocuments();
        } else if (identifier.equalsIgnoreCase(UserModel.GET_CONVERSATION)) {
            parseGetConversation();
        } else if (identifier.equalsIgnoreCase(UserModel.GET_POLICIES)) {
            parseGetPolicies();
        }
        return response;
    }

    /**
     * Any failure here, such as malformed text or a missing "user" member, is caught and printed,
     * so the caller gets a Response with no object set instead of an exception. The opt getters
     * give 0 or "" for missing fields, so only the "user" member itself is required.
     */
    public void parseLogin() throws JSONException {
        try {
            JSONObject userObj = new JSONObject(response.getRaw()).getJSONObject("user");
            User user = new User();
            user.setId(userObj.optInt("user_id"));
            user.setFullName(userObj.optString("fullname"));
            user.setEmail(userObj.optString("user_email_address"));
            user.setPhone(userObj.optString("user_phone_number"));
            user.setTitle(userObj.optString("title"));
            user.setPhoto(userObj.optString("photo"));
            user.setUserprofile(userObj.optString("userprofile"));
            user.setIsAdmin(userObj.optInt("is_admin"));
            // The token comes from ApplicationUtil, not from the JSON body, so the user carries
            // whatever token the app holds at parse time.
            user.setToken(ApplicationUtil.getToken());
            response.setObj(user);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Keys read with getInt or getString must be present, or JSONException is thrown and the whole
     * list is lost. Keys read with optString default to "" when absent.
     */
    public void parseContacts() throws JSONException {
        JSONArray jsonArray = new JSONArray(response.getRaw());
        List<Contact> contactList = new ArrayList<>();
        for (int p = 0; p < jsonArray.length(); p++) {
            JSONObject contact = jsonArray.getJSONObject(p);
            // Strips the separators and the T and Z letters from ISO-style timestamps to leave a
            // digit string, so "yyyy-MM-ddTHH:mm:ss.SSSZ" becomes "yyyyMMddHHmmssSSS". Read as a
            // long, this sorts in time order when all values share that format. Any other leftover
            // character, such as a space or a "+" offset, makes Long.parseLong throw
            // NumberFormatException, which is not a JSONException.
            String addedOn = contact.getString("added_on").replace(":", "").replace("-", "").replace(".", "").replace("Z", "").replace("T", "");
            String logDate = contact.getString("log_date").replace(":", "").replace("-", "").replace(".", "").replace("Z", "").replace("T", "");
            Contact cont = new Contact();
            cont.setAddressbookId(contact.getInt("addressbook_id"));
            cont.setIsCompany(contact.getInt("is_company"));
            cont.setFullname(contact.optString("fullname"));
            cont.setAbEmailaddress(contact.optString("ab_emailaddress"));
            cont.setAbCell(contact.optString("ab_cell"));
            cont.setAbPhone1(contact.optString("ab_phone1"));
            cont.setNameTitle(contact.optString("name_title"));
            cont.setNameTitleId(contact.getInt("name_title_id"));
            cont.setAbGender(contact.optString("ab_gender"));
            cont.setAbGenderId(contact.getInt("ab_gender_id"));
            cont.setAbWebsite(contact.optString("ab_website"));
            cont.setAddress(contact.optString("address"));
            cont.setBillingAddress(contact.optString("billing_address"));
            cont.setShippingAddress(contact.optString("shipping_address"));
            cont.setMemberOfCustomerGroupName(contact.optString("member_of_customer_group_name"));
            cont.setAbFax(contact.optString("ab_fax"));
            cont.setAbStatusId(contact.getInt("ab_status_id"));
            cont.setAbBusinessCategory(contact.optString("ab_business_category"));
            cont.setMultiemail(contact.optString("multiemail"));
            cont.setAbBusinessCategoryId(contact.getInt("ab_business_category_id"));
            cont.setCrmNotes(contact.optString("crm_notes"));
            cont.setAbDob(contact.optString("ab_dob"));
            // A JSON null read through getString comes back as the text "null". The check skips
            // the long setters in that case instead of letting parseLong fail.
            if (!addedOn.equalsIgnoreCase("null"))
                cont.setLongAddedOn(Long.parseLong(addedOn));
            if (!logDate.equalsIgnoreCase("null"))
                cont.setLongLogDate(Long.parseLong(logDate));
            contactList.add(cont);
        }
        response.setObj(contactList);
    }

    /**
     * No object is built for a saved contact, so callers can read only the raw body from the
     * Response.
     */
    public void parseAddContact() throws JSONException {
        Log.d("DefaultParser", "Contact Saved");
    }

    /**
     * Almost every key is read with getString or getInt, so each one is required, and one missing
     * key in any element throws and discards the whole list.
     */
    public void parseGetDocuments() throws JSONException {
        JSONArray documentArray = new JSONArray(response.getRaw());
        List<Documents> documentResponseList = new ArrayList<>();
        for (int i = 0; i < documentArray.length(); i++) {
            JSONObject document = documentArray.getJSONObject(i);
            Documents documents = new Documents();
            documents.setDocumentArchiveId(document.getInt("document_archive_id"));
            documents.setUniqueRecordIdentifier(document.getString("unique_record_identifier"));
            documents.setDcaFileNameTitle(document.getString("dca_file_name_title"));
            documents.setDcaFileExtention(document.getString("dca_file_extention"));
            documents.setDcaModuleCategoryName(document.getString("dca_module_category_name"));
            documents.setDcaSubCategory(document.getString("dca_sub_category"));
            documents.setDcaKeywordsTags(document.getString("dca_keywords_tags"));
            documents.setDcaStatusId(document.getInt("dca_status_id"));
            documents.setDcaClientId(document.getInt("dca_client_id"));
            documents.setDcaFtpPath(document.getString("dca_ftp_path"));
            documents.setDcaUploadPath(document.getString("dca_upload_path"));
            documents.setDcaNotes(document.getString("dca_notes"));
            documents.setDcaModuleSource(document.getString("dca_module_source"));
            documents.setDcaDocLock(document.getInt("dca_doc_lock"));
            documents.setDcaDocAccessStatus(document.getInt("dca_doc_access_status"));
            documents.setDcaSocialMediaContents(document.getString("dca_social_media_contents"));
            documents.setDcaSocialMediaHastags(document.getString("dca_social_media_hastags"));
            documents.setDcaSocialMediaApproval(document.getString("dca_social_media_approval"));
            documents.setAddedOn(document.getString("added_on"));
            documents.setAddedBy(document.getInt("added_by"));
            documents.setUpdatedOn(document.getString("updated_on"));
            // updated_by is the one optional key here; optInt gives 0 when it is absent or not
            // numeric.
            documents.setUpdatedBy(document.optInt("updated_by"));
            documents.setFilepath(document.getString("filepath"));
            documents.setFilename(document.getString("filename"));
            documentResponseList.add(documents);
        }
        response.setObj(documentResponseList);
    }

    /**
     * Keys through added_by are required and throw when missing. The last three use opt getters
     * and default to 0 or "".
     */
    public void parseGetConversation() throws JSONException {
        JSONArray conversationArray = new JSONArray(response.getRaw());
        List<Conversation> conversationList = new ArrayList<>();
        for (int i = 0; i < conversationArray.length(); i++) {
            JSONObject convoObj = conversationArray.getJSONObject(i);
            Conversation conversation = new Conversation();
            conversation.setLogbookId(convoObj.getInt("logbook_id"));
            conversation.setAddressbookId(convoObj.getInt("addressbook_id"));
            conversation.setLbModulename(convoObj.getString("lb_modulename"));
            conversation.setLbTranDate(convoObj.getString("lb_tran_date"));
            conversation.setLbDescription(convoObj.getString("lb_description"));
            conversation.setLbNotes(convoObj.getString("lb_notes"));
            conversation.setLbSearchTags(convoObj.getString("lb_search_tags"));
            conversation.setLbStatusId(convoObj.getInt("lb_status_id"));
            conversation.setLbContactType(convoObj.getInt("lb_contact_type"));
            conversation.setLbAppointmentDate(convoObj.getString("lb_appointment_date"));
            conversation.setLbAppoinmentTime(convoObj.getString("lb_appoinment_time"));
            conversation.setLbAppoinmentStatus(convoObj.getInt("lb_appoinment_status"));
            conversation.setLbAlertPriority(convoObj.getInt("lb_alert_priority"));
            conversation.setAddedOn(convoObj.getString("added_on"));
            conversation.setAddedBy(convoObj.getInt("added_by"));
            // A record that was never updated gets 0 and "" here instead of failing the parse.
            conversation.setUpdatedBy(convoObj.optInt("updated_by"));
            conversation.setUpdatedOn(convoObj.optString("updated_on"));
            conversation.setLbUniqueRecordIdentifier(convoObj.optString("lb_unique_record_identifier"));
            conversationList.add(conversation);
        }
        response.setObj(conversationList);
    }

    /**
     * Every field uses an opt getter, so a missing or mistyped key never throws. Only malformed
     * JSON, or an array element that is not an object, raises JSONException.
     */
    public void parseGetPolicies() throws JSONException {
        JSONArray policiesArray = new JSONArray(response.getRaw());
        List<Policy> policiesList = new ArrayList<>();
        for (int i = 0; i < policiesArray.length(); i++) {
            JSONObject policyObj = policiesArray.getJSONObject(i);
            Policy policy = new Policy();
            policy.setAddressbookId(policyObj.optInt("addressbook_id"));
            policy.setApplicationDate(policyObj.optString("application_date"));
            policy.setApplicationNo(policyObj.optString("application_no"));
            policy.setPolicyDate(policyObj.optString("policy_date"));
            policy.setInsuranceType(policyObj.optInt("insurance_type"));
            policy.setPolicyNo(policyObj.optString("policy_no"));
            policy.setPolicyClientname(policyObj.optString("policy_clientname"));
            policy.setPolicyOwnername(policyObj.optString("policy_ownername"));
            policy.setPolicyBeneficiary(policyObj.optString("policy_beneficiary"));
            policy.setPolicyAddress(policyObj.optString("policy_address"));
            policy.setPolicyPhone(policyObj.optString("policy_phone"));
            policy.setPolicyCell(policyObj.optString("policy_cell"));
            policy.setPolicyEmail(policyObj.optString("policy_email"));
            policy.setPolicyGenderName(policyObj.optString("policy_gender_name"));
            // The gender id is read as text, unlike the other ids in this method, so a numeric
            // value arrives as its string form, such as "2".
            policy.setPolicyGenderId(policyObj.optString("policy_gender_id"));
            policy.setPolicyDob(policyObj.optString("policy_dob"));
            policy.setWritingAgent1(policyObj.optString("writing_agent1"));
            policy.setWritingAgent2(policyObj.optString("writing_agent2"));
            policy.setPolicyPercentageDivision(policyObj.optString("policy_percentage_division"));
            policy.setPolicyType(policyObj.optString("policy_type"));
            policy.setPolicyTypeId(policyObj.optInt("policy_type_id"));
            policy.setInsuranceProviderName(policyObj.optString("insurance_provider_name"));
            policy.setInsuranceProviderId(policyObj.optInt("insurance_provider_id"));
            // optInt truncates decimals, so a face_amount of 1500.75, or the string "1500.75", is
            // stored as 1500. The same holds for both premium fields.
            policy.setFaceAmount(policyObj.optInt("face_amount"));
            policy.setPremiumMonthly(policyObj.optInt("premium_monthly"));
            policy.setPremiumAnnually(policyObj.optInt("premium_annually"));
            policy.setPolicyOrApplication(policyObj.optInt("policy_or_application"));
            policy.setSettledOrReturned(policyObj.optInt("settled_or_returned"));
            policy.setPolicyStatusId(policyObj.optInt("policy_status_id"));
            policy.setPolicyRenewalDate(policyObj.optString("policy_renewal_date"));
            policy.setPolicyPaidOutNo(policyObj.optString("policy_paid_out_no"));
            policy.setPolicyPaidOutDate(policyObj.optString("policy_paid_out_date"));
            // id is read as text, so a numeric id such as 42 is stored as "42".
            policy.setId(policyObj.optString("id"));
            policy.setFleetName(policyObj.optString("fleet_name"));
            policy.setPolicyAdditionalInfo(policyObj.optString("policy_additional_info"));
            policy.setPolicyTravelOrigin(policyObj.optString("policy_travel_origin"));
            policy.setPolicyTravelDestination(policyObj.optString("policy_travel_destination"));
            policy.setPolicyTravelStartDate(policyObj.optString("policy_travel_start_date"));
            policy.setPolicyTravelEndDate(policyObj.optString("policy_travel_end_date"));
            policy.setPolicyPreExistingCondition(policyObj.optInt("policy_pre_existing_condition"));
            policy.setPolicyNotes(policyObj.optString("policy_notes"));
            // setAgent1 reads the same writing_agent1 key as setWritingAgent1 above, so both
            // fields hold the same value.
            policy.setAgent1(policyObj.optString("writing_agent1"));
            policy.setInsuranceCompanyName(policyObj.optString("insurance_company_name"));
            policiesList.add(policy);
        }
        // The list is stored even when the array is empty, so callers get an empty list rather
        // than no object.
        response.setObj(policiesList);
    }
}
