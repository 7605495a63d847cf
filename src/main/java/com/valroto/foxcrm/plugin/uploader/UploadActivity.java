/*
 * Lets the user send a file to the server as a document of a contact. Each button starts another
 * activity for a result: the camera writes a JPEG into photoFile, or the system picker returns a
 * content Uri. onActivityResult works out the extension and calls upload. upload reads the whole
 * file into memory, encodes it as Base64 and sends it through UserModel.docUpload, hiding the
 * buttons while the request runs and showing them again if it fails.
 */
package com.valroto.foxcrm.plugin.uploader;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.View;
import android.webkit.MimeTypeMap;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import com.valroto.foxcrm.BaseActivity;
import com.valroto.foxcrm.databinding.ActivityUploadBinding;
import com.valroto.foxcrm.models.UserModel;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.util.UUID;

/**
 * Takes a photo or picks a file and uploads it as a document of the contact given by the "id"
 * extra, titled by the "title" extra; closes once the server answers.
 */
public class UploadActivity extends BaseActivity {
    private ActivityUploadBinding binding;
    /**
     * Stays 0 when the intent carries no "id" extra.
     */
    private int id = 0;
    private String title = "";
    /**
     * Set when the camera is started and read back in onActivityResult; it is the only link
     * between the two steps.
     */
    private File photoFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityUploadBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        id = getIntent().getIntExtra("id", 0);
        title = getIntent().getStringExtra("title");

        binding.btnCamera.setOnClickListener(view -> {
            // The photo goes to a file under getFilesDir(), shared with the camera app through the
            // FileProvider.
            photoFile = new File(getFilesDir(), "photo_" + System.currentTimeMillis() + ".jpg");
            // The authority, package name plus UploadConfig.FILE_PROVIDER, has to match a
            // FileProvider declared for the app, or getUriForFile throws.
            Uri uri = FileProvider.getUriForFile(this, getPackageName() + UploadConfig.FILE_PROVIDER, photoFile);
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            // Grants the camera app write access to the Uri so it can store the photo there.
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            startActivityForResult(intent, UploadConfig.UploadVia.UPLOAD_VIA_CAMERA);
        });

        binding.btnUpload.setOnClickListener(view -> {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("*/*");
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            startActivityForResult(intent, UploadConfig.UploadVia.UPLOAD_VIA_DRIVE);
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed pick returns here, and the screen stays as it was.
        if (resultCode != RESULT_OK) {
            return;
        }
        // photoFile is only set by the camera button, so without it there is no photo to send.
        if (requestCode == UploadConfig.UploadVia.UPLOAD_VIA_CAMERA && photoFile != null) {
            binding.ivPreview.setImageBitmap(BitmapFactory.decodeFile(photoFile.getPath()));
            upload(Uri.fromFile(photoFile), "jpg");
        } else if (requestCode == UploadConfig.UploadVia.UPLOAD_VIA_DRIVE && data != null && data.getData() != null) {
            Uri uri = data.getData();
            // The extension comes from the MIME type the resolver reports. When that yields
            // nothing, it is taken from the end of the Uri text, which can still be empty.
            String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(getContentResolver().getType(uri));
            if (extension == null) {
                extension = MimeTypeMap.getFileExtensionFromUrl(uri.toString());
            }
            upload(uri, extension);
        }
    }

    /**
     * Reads the whole stream into memory and encodes it with NO_WRAP, so the Base64 text has no
     * line breaks. Reading stops when read returns -1 at the end of the stream.
     */
    void upload(Uri uri, String extension) {
        String fileResource;
        try (InputStream input = getContentResolver().openInputStream(uri)) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = input.read(buffer)) > 0) {
                bytes.write(buffer, 0, n);
            }
            fileResource = Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP);
        } catch (Exception e) {
            // Nothing is sent and the buttons stay visible when the file cannot be opened or read.
            showToast("Could not read the file");
            return;
        }
        binding.llButtons.setVisibility(View.GONE);
        binding.llLoader.setVisibility(View.VISIBLE);
        // The callback runs on the main thread. Only HTTP 200 counts as success and closes the
        // screen. A null response or any other status brings the buttons back.
        new UserModel(response -> {
            binding.llLoader.setVisibility(View.GONE);
            if (response != null && response.getHttpResponseCode() == 200) {
                showToast("Uploaded");
                finish();
            } else {
                binding.llButtons.setVisibility(View.VISIBLE);
                showToast("Upload failed");
            }
        }, UserModel.DOC_UPLOAD).docUpload(id, title, 1, "0", "", "GENERAL", "GENERAL", fileResource, extension, UUID.randomUUID().toString());
    }
}
