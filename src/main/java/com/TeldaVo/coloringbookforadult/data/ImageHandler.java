/*
 * Stores in-progress works as PNG files in a saved folder under the app's files directory, one
 * file per picture. Its package-level helpers build the file name from the picture path, check
 * whether a file exists and write a bitmap. ImageHandlerGallery reuses these helpers with its own
 * folder.
 */
package com.TeldaVo.coloringbookforadult.data;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Ulozena rozpracovana praca obrazkov z kolekcii, v suboroch aplikacie.
 */
public class ImageHandler {

    private static final String FOLDER = "saved";

    public static File getFileSavedObject(Context context, CollectionObject collectionObject) {
        return existing(file(context, FOLDER, collectionObject));
    }

    public static void deleteImage(Context context, CollectionObject collectionObject) {
        file(context, FOLDER, collectionObject).delete();
    }

    public static void saveImage(Context context, CollectionObject collectionObject, Bitmap bitmap) {
        save(file(context, FOLDER, collectionObject), bitmap);
    }

    static File file(Context context, String folder, CollectionObject collectionObject) {
        // Slashes become underscores so every file sits in one flat folder: mandalas/m1.png
        // becomes mandalas_m1.png.
        return new File(new File(context.getFilesDir(), folder), collectionObject.getPath().replace('/', '_'));
    }

    static File existing(File file) {
        // null means nothing has been saved yet for this picture.
        return file.exists() ? file : null;
    }

    static void save(File file, Bitmap bitmap) {
        // Creates the folder on the first save; FileOutputStream cannot create a file inside a
        // missing directory.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            // A write failure is only logged, and the caller is not told.
            Log.e("error", e.toString());
        }
    }
}
