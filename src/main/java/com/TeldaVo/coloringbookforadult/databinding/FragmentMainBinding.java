/*
 * Inflates fragment_main and looks up its views once, exposing them as final fields so the
 * fragment does not repeat findViewById calls. The private constructor is reached only through
 * inflate. getRoot returns the inflated view for the fragment to use as its content.
 */
package com.TeldaVo.coloringbookforadult.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.TeldaVo.coloringbookforadult.R;

/**
 * Vazba na layout fragment_main, pisana rucne namiesto generovanej.
 */
public class FragmentMainBinding {

    /**
     * Three lists: categories, the pictures of one category, and gallery works; below them are
     * three tabs, each with a root, an icon and a label.
     */
    public final RecyclerView recyclerViewCollections;
    public final RecyclerView recyclerViewPictures;
    public final RecyclerView recyclerViewGallery;
    public final View tabRootCollections;
    public final View tabRootRate;
    public final View tabRootGallery;
    public final ImageView tabImageCollections;
    public final ImageView tabImageRate;
    public final ImageView tabImageGallery;
    public final TextView tabTextCollections;
    public final TextView tabTextRate;
    public final TextView tabTextGallery;
    public final View mainBackButton;
    public final TextView titleTextView;

    private final View mRoot;

    private FragmentMainBinding(View root) {
        mRoot = root;
        // An id missing from the layout leaves its field null, because findViewById returns null
        // instead of throwing.
        recyclerViewCollections = root.findViewById(R.id.recycler_view_collections);
        recyclerViewPictures = root.findViewById(R.id.recycler_view_pictures);
        recyclerViewGallery = root.findViewById(R.id.recycler_view_gallery);
        tabRootCollections = root.findViewById(R.id.tab_root_collections);
        tabRootRate = root.findViewById(R.id.tab_root_rate);
        tabRootGallery = root.findViewById(R.id.tab_root_gallery);
        tabImageCollections = root.findViewById(R.id.tab_image_collections);
        tabImageRate = root.findViewById(R.id.tab_image_rate);
        tabImageGallery = root.findViewById(R.id.tab_image_gallery);
        tabTextCollections = root.findViewById(R.id.tab_text_collections);
        tabTextRate = root.findViewById(R.id.tab_text_rate);
        tabTextGallery = root.findViewById(R.id.tab_text_gallery);
        mainBackButton = root.findViewById(R.id.main_back_button);
        titleTextView = root.findViewById(R.id.title_text_view);
    }

    public static FragmentMainBinding inflate(LayoutInflater inflater, DataBindingComponent component) {
        // Inflated without a parent view, so the caller attaches the root, for example by
        // returning it from onCreateView.
        return new FragmentMainBinding(inflater.inflate(R.layout.fragment_main, null, false));
    }

    public View getRoot() {
        return mRoot;
    }
}
