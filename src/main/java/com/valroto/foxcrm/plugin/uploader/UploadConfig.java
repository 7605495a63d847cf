/*
 * Upload constants: a file provider suffix and integer codes naming the camera and drive upload
 * sources.
 */
package com.valroto.foxcrm.plugin.uploader;

public class UploadConfig {
    public static String FILE_PROVIDER = ".fileprovider";


    public class UploadVia {
        public static final int UPLOAD_VIA_CAMERA = 1;
        public static final int UPLOAD_VIA_DRIVE = 2;
    }

}
