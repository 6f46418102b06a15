/*
 * Keeps a second copy of colored works in a gallery folder using ImageHandler's helpers. It
 * rebuilds the list of saved works from that folder's file names.
 */
package com.TeldaVo.coloringbookforadult.data;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Kopie vymalovanych obrazkov v galerii.
 */
public class ImageHandlerGallery {

    private static final String FOLDER = "gallery";

    public static File getFileSavedObject(Context context, CollectionObject collectionObject) {
        return ImageHandler.existing(ImageHandler.file(context, FOLDER, collectionObject));
    }

    public static void deleteImage(Context context, CollectionObject collectionObject) {
        ImageHandler.file(context, FOLDER, collectionObject).delete();
    }

    public static void saveImage(Context context, CollectionObject collectionObject, Bitmap bitmap) {
        ImageHandler.save(ImageHandler.file(context, FOLDER, collectionObject), bitmap);
    }

    /**
     * Vsetky ulozene prace galerie; nazov suboru je cesta obrazka s '_' namiesto '/'.
     */
    public static List<CollectionObject> getSavedObjects(Context context) {
        List<CollectionObject> objects = new ArrayList<>();
        // listFiles returns null when the folder does not exist yet, for example before the first
        // save.
        File[] files = new File(context.getFilesDir(), FOLDER).listFiles();
        if (files != null) {
            Arrays.sort(files);
            for (File file : files) {
                // Only the first underscore becomes a slash: mandalas_m1.png gives
                // mandalas/m1.png.
                objects.add(new CollectionObject(file.getName().replaceFirst("_", "/")));
            }
        }
        return objects;
    }
}
