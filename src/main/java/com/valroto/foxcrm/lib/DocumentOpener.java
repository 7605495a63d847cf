/*
 * Opens a stored document: a PDF is fetched once through UserModel.getDocument, Base64-decoded
 * into an app-private file named after its archive id, and handed to an external viewer through a
 * FileProvider URI. Any other extension goes to ImagePreviewActivity with the document's path and
 * name. The document and context given to the constructor are used by every later call, and the
 * context must be able to start activities and show a dialog.
 */
package com.valroto.foxcrm.lib;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Base64;
import android.util.Log;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.valroto.foxcrm.models.UserModel;
import com.valroto.foxcrm.plugin.uploader.ImagePreviewActivity;
import com.valroto.foxcrm.pojo.Documents;
import com.valroto.foxcrm.util.Config;

import java.io.File;
import java.io.FileOutputStream;

import org.json.JSONObject;

public class DocumentOpener {

    private Context context;
    private Documents document;

    public  DocumentOpener  (Documents document,Context context){
            this.document = document;
            this.context = context;
    }

    public  void open(){
        // The comparison ignores case, so "PDF" and "pdf" both take the download path.
        if(document.getDcaFileExtention().toLowerCase().equalsIgnoreCase("pdf")) {
            getPDF(document.getFilepath(), document.getFilename(),document.getDocumentArchiveId());
        } else{
            Intent intent = new Intent(context, ImagePreviewActivity.class);
            intent.putExtra("path",document.getFilepath());
            intent.putExtra("fileName",document.getFilename());
            context.startActivity(intent);
        }
    }

    void  getPDF(String path,String fileName,int documentArchiveId){

        // Archive id 42 gives "42.pdf" under getFilesDir(), the directory openFileOutput writes
        // to, so a later open of that document finds the file and skips the request.
        String localFileName = documentArchiveId+".pdf";
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage("Loading...");
        dialog.show();
        File localFile = new File(context.getFilesDir()+"/"+localFileName);
        if(localFile.exists()){
            openFile(localFileName);
            dialog.dismiss();
        }
        else {
            // The dialog is dismissed on every callback, including a null response, which is only
            // logged and shows the user nothing.
            UserModel userModel = new UserModel(httpResponse -> {
                dialog.dismiss();
                if(httpResponse != null) {
                        try {
                            // "data" holds a data URI; the Base64 payload follows the comma
                            JSONObject obj = new JSONObject(httpResponse.getRaw());
                            // For "data:application/pdf;base64,<payload>" element 1 is the
                            // payload; a value with no comma throws
                            // ArrayIndexOutOfBoundsException, which the catch below handles.
                            String documentBytes = obj.getString("data").split(",")[1];
                            Log.d("devlog", "document bytes (base64): " + documentBytes.length());
                            byte[] decodedString = Base64.decode(documentBytes, Base64.DEFAULT);
                            try (FileOutputStream outputStream = context.openFileOutput(localFileName, Context.MODE_PRIVATE)) {
                                outputStream.write(decodedString);
                                outputStream.flush();
                            }
                            // Still inside the try, so a failure to start the viewer also deletes
                            // the new file and shows the toast.
                            openFile(localFileName);
                        } catch (Exception e) {
                            // A parse, decode or write failure leaves no partial file behind to
                            // be taken for the cached copy, and is reported.
                            context.deleteFile(localFileName);
                            Toast.makeText(context, "Could not open the document", Toast.LENGTH_SHORT).show();
                        }
                }
                else{
                    Log.d("mytag","response is null");
                }
            });
            userModel.getDocument(path,fileName);
        }
    }

    void openFile(String localFileName) {
        // The authority is the package name plus Config.FILE_PROVIDER and must match the app's
        // declared FileProvider, or getUriForFile throws; the read grant lets the external viewer
        // open this private file.
        Uri path = FileProvider.getUriForFile(context,context.getApplicationContext().getPackageName()+ Config.FILE_PROVIDER,new File(context.getFilesDir()+"/"+localFileName));
        Intent objIntent = new Intent(Intent.ACTION_VIEW);
        objIntent.setDataAndType(path, "application/pdf");
        objIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        objIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(objIntent);
    }

}
