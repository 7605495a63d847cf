package com.valroto.foxcrm.models;

import android.util.Log;

import com.valroto.foxcrm.util.ApplicationUtil;
import com.valroto.foxcrm.util.Config;
import com.google.gson.JsonObject;
import com.obladex.rest.Http;
import com.obladex.rest.HttpResponseListener;

import java.util.HashMap;

public class DefaultModel extends com.obladex.rest.Model {

    /**
     * Task codes passed to the constructor so a listener can tell which request answered.
     */
    public static String DELETE_DOCUMENT="DELETE_DOCUMENT";
    public static String GET_DOCUMENT="GET_DOCUMENT";
    public static String DELETE_COVERSATION = "DELETE_COVERSATION";
    public DefaultModel(HttpResponseListener listener, String taskCode) {
        super(listener,taskCode);
    }

    public void deleteDocument(String lbUniqueRecordIdentifier) {
        // DELETE with a JSON body carrying the record id; the id is concatenated into the
        // string, so quotes in it would break the JSON.
        this.setUrl(Config.HOST+"/address-book/archives").setMethod(Http.Methods.DELETE).setHeader("Authorization", "Bearer~" + ApplicationUtil.getToken()).setHeader("Content-Type","application/json").setData("{\"id\":\""+lbUniqueRecordIdentifier+"\"}").setDebug(true).execute();
    }

    /**
     * Sends the fields as a JSON body, unlike UserModel.docUpload which posts ContentValues to the
     * same endpoint.
     */
    public void docUpload( int dcaClientId, String dcaFileNameTitle, int dcaDocAccessStatus, String dcaDocLock, String dcaKeywordsTags, String dcaModuleCategoryName, String dcaSubCategory, String fileResource, String fileExtension, String uniqueRecordIdentifier) {

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("dca_client_id",dcaClientId);
        jsonObject.addProperty("dca_file_name_title",dcaFileNameTitle);
        jsonObject.addProperty("dca_doc_access_status",dcaDocAccessStatus);
        jsonObject.addProperty("dca_doc_lock",dcaDocLock);
        jsonObject.addProperty("dca_keywords_tags",dcaKeywordsTags);
        jsonObject.addProperty("dca_module_category_name",dcaModuleCategoryName);
        jsonObject.addProperty("dca_sub_category",dcaSubCategory);
        jsonObject.addProperty("file_resource",fileResource);
        jsonObject.addProperty("file_extention",fileExtension);
        jsonObject.addProperty("unique_record_identifier",uniqueRecordIdentifier);

        String RAW = jsonObject.toString();

        Log.d("devlog","RAW: "+RAW);
        // POST with the JSON body built above; the key "file_extention" is spelled as the
        // server field name.
        this.setUrl(Config.HOST+"/address-book/archives").setMethod(Http.Methods.POST).setDebug(true).setHeader("Authorization", "Bearer~" + ApplicationUtil.getToken()).setHeader("Content-Type","application/json").setData(RAW).execute();
    }


    public void getArchiveImage(){
        // The test script's path on the configured server.
        this.setHeader("Authorization", "Bearer~" + ApplicationUtil.getToken()).setDebug(true).setMethod(Http.Methods.GET).setUrl(Config.HOST + "/test/post.php").execute();
    }
    public void deleteConversation(String lbUniqueRecordIdentifier) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("id",lbUniqueRecordIdentifier);
        // DELETE as in deleteDocument, but the id is sent as a map to the logbooks
        // endpoint.
        this.setHeader("Authorization", "Bearer~" + ApplicationUtil.getToken()).setDebug(true).setMethod(Http.Methods.DELETE).setUrl(Config.HOST+"/address-book/logbooks").setData(params).execute();
    }
}
