package com.galtavia.kuailv.util;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Camera, album and crop through other apps; every result is handed on as a file path.
 * The files live in the cache dir under crop_image/ (photo.jpg, album.jpg, crop.jpg) and are
 * shared with the camera and crop apps through the FileProvider
 * "&lt;package&gt;.fileprovider" (paths in res/xml/crop_image_paths.xml).
 */
public class CropImageUtil {

    private static final int REQUEST_TAKE_PHOTO = 3001;
    private static final int REQUEST_SELECT_PICTURE = 3002;
    private static final int REQUEST_CROP_PICTURE = 3003;

    private static CropImageUtil instance;

    public static CropImageUtil getInstance() {
        if (instance == null) {
            instance = new CropImageUtil();
        }
        return instance;
    }

    public interface OnResultListener {
        void takePhotoFinish(String path);

        void selectPictureFinish(String path);

        void cropPictureFinish(String path);
    }

    /**
     * Opens the camera; it writes the photo to photo.jpg.
     */
    public void takePhoto(Activity activity) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uriOf(activity, file(activity, "photo.jpg")));
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(intent, REQUEST_TAKE_PHOTO);
    }

    /**
     * Opens the album to pick one image.
     */
    public void openAlbum(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        activity.startActivityForResult(intent, REQUEST_SELECT_PICTURE);
    }

    /**
     * Opens a square crop of the image; the crop app writes the result to crop.jpg.
     */
    public void cropPicture(Activity activity, String imagePath) {
        Uri output = uriOf(activity, file(activity, "crop.jpg"));
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uriOf(activity, new File(imagePath)), "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 300);
        intent.putExtra("outputY", 300);
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
        intent.setClipData(ClipData.newRawUri("", output));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(intent, REQUEST_CROP_PICTURE);
    }

    /**
     * Hands a finished camera, album or crop result to the listener; other request codes and
     * results that are not RESULT_OK are ignored. An album pick is copied to album.jpg first.
     */
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data, OnResultListener listener) {
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQUEST_TAKE_PHOTO:
                listener.takePhotoFinish(file(activity, "photo.jpg").getPath());
                break;
            case REQUEST_SELECT_PICTURE:
                if (data == null || data.getData() == null) {
                    return;
                }
                File album = file(activity, "album.jpg");
                try {
                    InputStream in = activity.getContentResolver().openInputStream(data.getData());
                    OutputStream out = new FileOutputStream(album);
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                    }
                    in.close();
                    out.close();
                } catch (IOException e) {
                    return;
                }
                listener.selectPictureFinish(album.getPath());
                break;
            case REQUEST_CROP_PICTURE:
                listener.cropPictureFinish(file(activity, "crop.jpg").getPath());
                break;
        }
    }

    /**
     * The image at uri, or null if it cannot be read.
     */
    public static Bitmap getBitmapFromUri(Uri uri, Context context) {
        try {
            InputStream in = context.getContentResolver().openInputStream(uri);
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            in.close();
            return bitmap;
        } catch (IOException e) {
            return null;
        }
    }

    private static File file(Context context, String name) {
        File dir = new File(context.getCacheDir(), "crop_image");
        dir.mkdirs();
        return new File(dir, name);
    }

    private static Uri uriOf(Context context, File file) {
        return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
    }
}
