/*
 * Shows one image with a title, both taken from the launching Intent. With an image_url extra it
 * shows a cached bitmap or hands the URL to ImageLoadUtil. Without one, it asks UserModel for the
 * document named by the path and fileName extras, then decodes the Base64 payload of the answer. A
 * progress dialog covers that request and is dismissed by the answer or when the screen is
 * destroyed.
 */
package com.valroto.foxcrm.plugin.uploader;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.widget.TextView;

import com.valroto.foxcrm.BaseActivity;
import com.valroto.foxcrm.R;
import com.valroto.foxcrm.models.UserModel;
import com.valroto.foxcrm.util.ApplicationUtil;
import com.valroto.foxcrm.util.ImageLoadUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class ImagePreviewActivity extends BaseActivity {
    private TouchImageView imageView;
    private String path, fileName;
    /**
     * Created only by getImage, so it stays null on the image_url path; onDestroy checks for that.
     */
    private ProgressDialog progressDialog;
    private TextView textView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_preview);
        imageView = findViewById(R.id.img);
        textView = findViewById(R.id.textView);
        String image_url = getIntent().getStringExtra("image_url");
        String title = getIntent().getStringExtra("title");
        path = getIntent().getStringExtra("path");
        fileName = getIntent().getStringExtra("fileName");

        if (image_url!=null && image_url.length()>0) {
            // The cache key is the URL's bytes in the platform default charset, Base64-encoded
            // without trailing '=' padding, so a lookup hits only for an entry stored under this
            // same encoding.
            String cacheKey = Base64.encodeToString(image_url.getBytes(), Base64.NO_PADDING);
            Bitmap b = ApplicationUtil.getImage(cacheKey);
            if (b != null) {
                imageView.setImageBitmap(b);
            } else {
                new ImageLoadUtil(image_url, imageView).execute();
            }
        }else{
            // A null or empty image_url falls through to the document request.
            getImage();
        }
        textView.setText(title);

    }

    void getImage(){
        // The dialog is stored in the field before the request starts, so onDestroy can dismiss it
        // if the screen closes first.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading...");
        progressDialog.show();
        new UserModel(response -> {
            progressDialog.dismiss();
            if (response != null) {
                try {
                    JSONObject jsonObject = new JSONObject(response.getRaw());
                    // Expects "data" to be a data URI such as "data:image/png;base64,AAAA"; only
                    // the text after the first comma is decoded.
                    String imageBytes = jsonObject.getString("data").split(",")[1];
                    Log.d("devtag", "image bytes (base64): " + imageBytes.length());
                    byte[] decodedString = Base64.decode(imageBytes, Base64.DEFAULT);
                    // decodeByteArray returns null for bytes that are not a supported image, which
                    // leaves the view with no image rather than throwing.
                    Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                    imageView.setImageBitmap(decodedByte);
                } catch (JSONException | RuntimeException e) {
                    // A malformed or incomplete response, or a data value with no comma, is
                    // reported.
                    showToast("Could not load the image");
                }
            } else {
                showToast("response is null");
            }
        }).getDocument(path, fileName);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The answer may come after the screen is gone; its dialog goes with the screen.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }
}
