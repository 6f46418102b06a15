/*
 * Shows a saved work and sends it as a PNG to another app. onCreate reads the picture and the
 * source flag from the intent. It picks either the gallery copy or the in-progress save and
 * decodes it into the image view. The share button then wraps that same file in a content URI and
 * opens a chooser.
 */
package com.TeldaVo.coloringbookforadult.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.FileProvider;

import com.TeldaVo.coloringbookforadult.R;
import com.TeldaVo.coloringbookforadult.data.CollectionObject;
import com.TeldaVo.coloringbookforadult.data.ImageHandler;
import com.TeldaVo.coloringbookforadult.data.ImageHandlerGallery;

import java.io.File;

/**
 * Ukaze ulozenu pracu a posle ju ako obrazok inej aplikacii.
 */
public class ShareActivity extends Activity {

    public static final String EXTRA_PICTURE = "EXTRA_PICTURE";
    public static final String EXTRA_FROM_GALLERY = "EXTRA_FROM_GALLERY";
    public static final String EXTRA_SECOND_FLAG = "EXTRA_SECOND_FLAG";
    public static final String EXTRA_THIRD_FLAG = "EXTRA_THIRD_FLAG";

    private File mFile;

    public static Intent newIntent(Context context, CollectionObject collectionObject, boolean fromGallery, boolean secondFlag, boolean thirdFlag) {
        return new Intent(context, ShareActivity.class)
                .putExtra(EXTRA_PICTURE, collectionObject)
                .putExtra(EXTRA_FROM_GALLERY, fromGallery)
                .putExtra(EXTRA_SECOND_FLAG, secondFlag)
                .putExtra(EXTRA_THIRD_FLAG, thirdFlag);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);
        CollectionObject collectionObject = (CollectionObject) getIntent().getSerializableExtra(EXTRA_PICTURE);
        // Precondition: the picture must already be saved in the chosen store, because both
        // lookups return null when no file exists.
        mFile = getIntent().getBooleanExtra(EXTRA_FROM_GALLERY, false)
                ? ImageHandlerGallery.getFileSavedObject(this, collectionObject)
                : ImageHandler.getFileSavedObject(this, collectionObject);
        ((ImageView) findViewById(R.id.share_image)).setImageBitmap(BitmapFactory.decodeFile(mFile.getPath()));

        findViewById(R.id.share_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent send = new Intent(Intent.ACTION_SEND);
                send.setType("image/png");
                // The URI comes from the app's FileProvider, whose authority is the package name
                // plus ".fileprovider"; the receiving app reads the file through this URI, not
                // through a file path.
                send.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(ShareActivity.this, getPackageName() + ".fileprovider", mFile));
                // Without this grant the receiving app could not open the content URI.
                send.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                startActivity(Intent.createChooser(send, getString(R.string.share)));
            }
        });
    }
}
