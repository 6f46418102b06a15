/*
 * Drives the app's main screen, made of a title bar with a back button, three recycler lists and a
 * bottom tab bar, from three state fields: the page, the level within collections and the
 * category. Every change of state goes through setupViewContent, which retitles the top bar, hides
 * all three lists and then fills and shows the one that fits the state. Adapters are created on
 * first use and refilled after that. Item taps open dialogs or start the coloring and share
 * activities for a result, and the request code decides which adapter is refreshed on return.
 * onCreate must set the state before onActivityCreated renders it, and it also counts openings for
 * the rate tab and schedules a daily repeating alarm for a service.
 */
package com.TeldaVo.coloringbookforadult.fragment;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.TeldaVo.coloringbookforadult.R;
import com.TeldaVo.coloringbookforadult.activity.ColoringActivity;
import com.TeldaVo.coloringbookforadult.activity.ShareActivity;
import com.TeldaVo.coloringbookforadult.adapter.MainCollectionsAdaper;
import com.TeldaVo.coloringbookforadult.adapter.MainCollectionsChooserAdapter;
import com.TeldaVo.coloringbookforadult.adapter.MainGalleryAdapter;
import com.TeldaVo.coloringbookforadult.data.CollectionCategory;
import com.TeldaVo.coloringbookforadult.data.CollectionObject;
import com.TeldaVo.coloringbookforadult.data.ImageHandler;
import com.TeldaVo.coloringbookforadult.data.ImageHandlerGallery;
import com.TeldaVo.coloringbookforadult.databinding.FragmentMainBinding;
import com.TeldaVo.coloringbookforadult.dialog.RateDialog;
import com.TeldaVo.coloringbookforadult.dialog.SelectGalleryDialog;
import com.TeldaVo.coloringbookforadult.dialog.SelectPictureDialog;
import com.TeldaVo.coloringbookforadult.service.SimpleIntentService;
import com.TeldaVo.coloringbookforadult.task.TaskFragment;
import com.TeldaVo.coloringbookforadult.util.Preferences;

import java.util.Calendar;

/**
 * The instance is retained across configuration changes (setRetainInstance in onCreate), so the
 * state fields and adapters survive while onCreateView builds a fresh binding each time.
 */
public class MainFragment extends TaskFragment {

    /**
     * Selected bottom page. Tapping the rate tab opens a dialog and leaves this field unchanged.
     */
    private ActivePage mActivePage;
    /**
     * Level inside the collections page: COLLECTION is the category list, and PICTURE or GAME is
     * set once a category is tapped. onBackPressed returns from either one to COLLECTION.
     */
    private ActiveCollection mActiveCollection;
    /**
     * Category shown by the chooser list and named in the title. It starts as ANIMALS in onCreate
     * but is read only when the level is PICTURE.
     */
    private CollectionCategory mActiveCollectionCategory;

    /**
     * Each adapter is built the first time its list is shown and is reused after that, so it
     * outlives any one binding.
     */
    private MainCollectionsAdaper mCollectionsAdapter;
    private MainCollectionsChooserAdapter mCollectionsChooserAdapter;
    private MainGalleryAdapter mGalleryAdapter;

    /**
     * Replaced in every onCreateView, so any code touching views must run after it.
     * onActivityCreated is the first caller.
     */
    private FragmentMainBinding mBinding;

    private Preferences mPreferences;

    /**
     * Request codes for startActivityForResult. onActivityResult reacts only to
     * RC_COLLECTIONS_START and RC_GALLERY_START, so returning from either share screen refreshes
     * nothing.
     */
    public static final int RC_SHARE_START = 194;

    public static final int RC_COLLECTIONS_START = 412;

    public static final int RC_SHARE_GALLERY_START = 314;

    public static final int RC_GALLERY_START = 232;

    /**
     * Category tap: OUR_GAMES switches to the GAME level and every other category to PICTURE, then
     * the screen is rebuilt. For example, tapping BIRDS sets PICTURE and BIRDS, so the title reads
     * the birds string and the chooser is refilled with that category.
     */
    private MainCollectionsAdaper.OnPageClickListener mAdapterCollectionsListener = new MainCollectionsAdaper.OnPageClickListener() {
        @Override
        public void onPageClick(CollectionCategory category) {
            runTaskCallback(() -> {
                try {
                    getActivity();
                } catch (Exception e) {
                    Log.e("error", e.toString());
                }
                if(category == CollectionCategory.OUR_GAMES) {
                    mActiveCollection = ActiveCollection.GAME;
                }
                else {
                    mActiveCollection = ActiveCollection.PICTURE;
                }
                mActiveCollectionCategory = category;
                setupViewContent();
            });
        }
    };

    /**
     * Picture tap. When ImageHandler.getFileSavedObject finds a saved object for the picture, a
     * dialog offers continue, new or share. Otherwise coloring starts straight away. Collection
     * pictures pass false as the last newIntent argument, while the gallery listener passes true.
     */
    private MainCollectionsChooserAdapter.OnImageClickListener mAdapterCollectionsChooserListener = new MainCollectionsChooserAdapter.OnImageClickListener() {
        @Override
        public void onImageClick(CollectionObject collectionObject) {
            runTaskCallback(() -> {
                if(ImageHandler.getFileSavedObject(getContext(), collectionObject) != null){
                    SelectPictureDialog dialog = SelectPictureDialog.newInstance(collectionObject);
                    dialog.setListener(new SelectPictureDialog.OnSelectPictureListener(){
                        @Override
                        public void onContinueClick(){
                            startActivityForResult(ColoringActivity.newIntent(getContext(), collectionObject,false), RC_COLLECTIONS_START);
                        }

                        @Override
                        public void onNewClick(){
                            // The stored image is deleted through ImageHandler before the same
                            // coloring activity is launched. onContinueClick launches it with the
                            // stored image left in place.
                            ImageHandler.deleteImage(getContext(), collectionObject);
                            startActivityForResult(ColoringActivity.newIntent(getContext(), collectionObject,false), RC_COLLECTIONS_START);
                        }

                        @Override
                        public void onShareClick() {
                            // Unlike the gallery listener, this passes false as the first share
                            // flag, and its result code triggers no refresh.
                            startActivityForResult(ShareActivity.newIntent(getContext(), collectionObject, false, true, false), RC_SHARE_START);
                        }

                    });
                    dialog.show(getFragmentManager().beginTransaction(), "dialog_collection");
                }
                else {
                    startActivityForResult(ColoringActivity.newIntent(getContext(), collectionObject,false), RC_COLLECTIONS_START);
                }
            });
        }
    };

    private MainCollectionsChooserAdapter.OnImageClickListener mAdapterCollectionsChooserGameListener = new MainCollectionsChooserAdapter.OnImageClickListener() {
        @Override
        public void onImageClick(CollectionObject collectionObject) {
            // Game selection does nothing
            runTaskCallback(() -> {
            });
        }
    };

    /**
     * Gallery tap always shows the dialog, whose three actions continue coloring with the gallery
     * flag set, share, or delete.
     */
    private MainGalleryAdapter.OnImageClickListener mAdapterGalleryListener = new MainGalleryAdapter.OnImageClickListener() {
        @Override
        public void onImageClick(CollectionObject collectionObject) {
            runTaskCallback(() -> {
                SelectGalleryDialog dialog = SelectGalleryDialog.newInstance(collectionObject);
                dialog.setListener(new SelectGalleryDialog.OnSelectPictureListener(){
                    @Override
                    public void onContinueClick(){
                        startActivityForResult(ColoringActivity.newIntent(getContext(), collectionObject,true), RC_GALLERY_START);
                    }

                    @Override
                    public void onShareClick() {
                        startActivityForResult(ShareActivity.newIntent(getContext(), collectionObject, true, true, false), RC_SHARE_GALLERY_START);
                    }

                    @Override
                    public void onDeleteClick(){
                        ImageHandlerGallery.deleteImage(getContext(), collectionObject);
                        // Refilling right after the delete makes the removed item drop out of the
                        // visible gallery without leaving the page.
                        mGalleryAdapter.refill(getContext());
                    }
                });
                dialog.show(getFragmentManager().beginTransaction(), "dialog_gallery");
            });
        }
    };

    /**
     * Metoda v ktorej sa inicializuju zobrazovacie prvky
     */
    private void renderViews(){
        // Nastavenie kolekcii
        mBinding.recyclerViewCollections.setHasFixedSize(true);
        mBinding.recyclerViewCollections.setLayoutManager(new LinearLayoutManager(getContext()));
        // All three lists start hidden. setupViewContent later shows the one that matches the
        // current state.
        mBinding.recyclerViewCollections.setVisibility(View.GONE);

        // Nastavenie vyberu kniznych raskov
        mBinding.recyclerViewPictures.setHasFixedSize(true);
        mBinding.recyclerViewPictures.setLayoutManager(new LinearLayoutManager(getContext()));
        mBinding.recyclerViewPictures.setVisibility(View.GONE);

        mBinding.recyclerViewGallery.setHasFixedSize(true);
        mBinding.recyclerViewGallery.setLayoutManager(new LinearLayoutManager(getContext()));
        mBinding.recyclerViewGallery.setVisibility(View.GONE);

        // Nastavenie tabu na kolekcie
        mBinding.tabRootCollections.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Switches page and rebuilds content. The rate tab below only opens a dialog and
                // never changes mActivePage.
                setBottomTabState(ActivePage.COLLECTIONS);
            }
        });

        // Nastavenie tabu na hodnotenie
        mBinding.tabRootRate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RateDialog dialog = RateDialog.newInstance();
                dialog.setListener(new RateDialog.OnRateListener(){
                    @Override
                    public void onLaterClick() { }

                    @Override
                    public void onRateClick() {
                        // Rated is stored before the store link is tried, so the tab is hidden on
                        // the next onResume even if no app can handle the market URI and
                        // startActivity throws into the catch below.
                        mPreferences.setRated(true);
                        try{
                            Intent goToMarket = new Intent(Intent.ACTION_VIEW);
                            // The store link is built from this app's package name, and the
                            // exception handling keeps the fragment alive when no app handles it.
                            goToMarket.setData(Uri.parse("market://details?id=" + getActivity().getPackageName()));
                            startActivity(goToMarket);
                        } catch (Exception e) {
                            Log.e("error", e.toString());
                        }
                    }
                });
                dialog.show(getFragmentManager().beginTransaction(), "dialog_rate");
            }
        });

        // Nastavenie taku na galeriu
        mBinding.tabRootGallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setBottomTabState(ActivePage.GALLERY);
            }
        });

        // Nastavenie tlacidla na spat
        mBinding.mainBackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // po interakcii s apko
        if(mPreferences.getOpenedCount() < 4 || mPreferences.isRated()){
            // The rate tab stays hidden until the app has been opened at least four times, and for
            // good once rated. For example, a count of 3 hides it, while a count of 4 with rated
            // false leaves it visible. The count is raised in onCreate.
            mBinding.tabRootRate.setVisibility(View.GONE);
        }
    }

    /**
     * Builds or redraws the category list. An adapter is attached only when the recycler has none
     * or one of another type; after recreation the new binding's recycler has none, so the
     * retained adapter is attached to it again.
     */
    private void setupCollectionsView(){
        if(mCollectionsAdapter == null){
            mCollectionsAdapter = new MainCollectionsAdaper(getContext(), mAdapterCollectionsListener);
        }
        else {
            mCollectionsAdapter.notifyDataSetChanged();
        }

        if(mBinding.recyclerViewCollections.getAdapter() == null || !(mBinding.recyclerViewCollections.getAdapter() instanceof MainCollectionsAdaper)){
            mBinding.recyclerViewCollections.setAdapter(mCollectionsAdapter);
        }
        mBinding.recyclerViewCollections.setVisibility(View.VISIBLE);
    }

    /**
     * The constructor runs only the first time. Later calls refill the same adapter with the
     * current category, for example BIRDS first, then OWLS after going back and tapping OWLS.
     */
    private void setupColletionsChooserView(){
        if(mCollectionsChooserAdapter == null){
            mCollectionsChooserAdapter = new MainCollectionsChooserAdapter(getContext(),  mAdapterCollectionsChooserListener, this.mActiveCollectionCategory);
        }
        else {
            mCollectionsChooserAdapter.refill(getContext(), mAdapterCollectionsChooserListener, this.mActiveCollectionCategory);
        }

        if(mBinding.recyclerViewPictures.getAdapter() == null || !(mBinding.recyclerViewPictures.getAdapter() instanceof MainCollectionsChooserAdapter)){
            mBinding.recyclerViewPictures.setAdapter(mCollectionsChooserAdapter);
        }
        mBinding.recyclerViewPictures.setVisibility(View.VISIBLE);
    }

    /**
     * The gallery is refilled every time the page is shown, so newly saved or deleted images
     * appear without a new adapter.
     */
    private void setupColletionsGalleryView(){
        if(mGalleryAdapter == null){
            mGalleryAdapter = new MainGalleryAdapter(getContext(), mAdapterGalleryListener);
        }
        else {
            mGalleryAdapter.refill(getContext(), mAdapterGalleryListener);
        }

        if(mBinding.recyclerViewGallery.getAdapter() == null || !(mBinding.recyclerViewGallery.getAdapter() instanceof MainGalleryAdapter)){
            mBinding.recyclerViewGallery.setAdapter(mGalleryAdapter);
        }
        mBinding.recyclerViewGallery.setVisibility(View.VISIBLE);
    }

    /**
     * Metoda, ktora nastavi horny panel
     */
    private void setupTopView(){
        // The title depends on page, level and category and is always upper-cased. The back button
        // shows only at the PICTURE and GAME levels, because back from a top-level state finishes
        // the activity. A category without a case here leaves the previous title text in place.
        // All three fields must be non-null, which onCreate ensures.
        switch(mActivePage){
            case COLLECTIONS:
                switch(mActiveCollection){
                    case PICTURE:
                        switch(mActiveCollectionCategory){
                            case MANDALAS:
                                mBinding.titleTextView.setText(getString(R.string.category_mandala).toUpperCase());
                                break;
                            case ANIMALS:
                                mBinding.titleTextView.setText(getString(R.string.category_animals).toUpperCase());
                                break;
                            case FLORAS:
                                mBinding.titleTextView.setText(getString(R.string.category_floras).toUpperCase());
                                break;
                            case BIRDS:
                                mBinding.titleTextView.setText(getString(R.string.category_birds).toUpperCase());
                                break;
                            case ZODIAC:
                                mBinding.titleTextView.setText(getString(R.string.category_zodiac).toUpperCase());
                                break;
                            case SEAWORLD:
                                mBinding.titleTextView.setText(getString(R.string.category_seaworld).toUpperCase());
                                break;
                            case OWLS:
                                mBinding.titleTextView.setText(getString(R.string.category_owls).toUpperCase());
                                break;
                        }
                        mBinding.mainBackButton.setVisibility(View.VISIBLE);
                        break;
                    case GAME:
                        mBinding.titleTextView.setText(getString(R.string.category_games).toUpperCase());
                        mBinding.mainBackButton.setVisibility(View.VISIBLE);
                        break;
                    case COLLECTION:
                        mBinding.titleTextView.setText(getString(R.string.collections).toUpperCase());
                        mBinding.mainBackButton.setVisibility(View.GONE);
                        break;
                }
                break;
            case GALLERY:
                mBinding.titleTextView.setText(getString(R.string.my_galery).toUpperCase());
                mBinding.mainBackButton.setVisibility(View.GONE);
                break;
            case RATE:
                mBinding.titleTextView.setText(getString(R.string.rate).toUpperCase());
                mBinding.mainBackButton.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // renderViews sets up layout managers and listeners first. setBottomTabState then
        // re-applies the page, which after recreation is the retained one, so the same tab, title
        // and list come back.
        renderViews();

        setBottomTabState(mActivePage);

        setupViewContent();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // After coloring a collection picture, the chooser is redrawn so its items reflect the new
        // saved state. After a gallery item, the gallery is rebuilt through refill. The null
        // checks cover adapters that were never created.
        if(requestCode == RC_COLLECTIONS_START){
            runTaskCallback(() -> {
                if (mCollectionsChooserAdapter != null) {
                    mCollectionsChooserAdapter.notifyDataSetChanged();
                }
            });

        }
        if(requestCode == RC_GALLERY_START){
            runTaskCallback(() -> {
                if (mGalleryAdapter != null) {
                    mGalleryAdapter.refill(getContext(), mAdapterGalleryListener);
                }
            });
        }
    }

    /**
     * Back moves from PICTURE or GAME up to the category list. At the category list, and on the
     * gallery or rate page, it finishes the host activity.
     */
    public void onBackPressed(){
        Log.e("onBackPressed", "active page=" + this.mActivePage);
        runTaskCallback(() -> {
            switch(MainFragment.this.mActivePage){
                case COLLECTIONS:
                    switch(MainFragment.this.mActiveCollection){
                        case PICTURE:
                            MainFragment.this.mActiveCollection = ActiveCollection.COLLECTION;
                            MainFragment.this.setupViewContent();
                            if(mBinding.recyclerViewPictures.getAdapter() != null){
                                // The chooser is now hidden, but it is reset to the top so the
                                // next category opens at its first item.
                                mBinding.recyclerViewPictures.scrollToPosition(0);
                            }
                            break;
                        case GAME:
                            MainFragment.this.mActiveCollection = ActiveCollection.COLLECTION;
                            MainFragment.this.setupViewContent();
                            if(mBinding.recyclerViewPictures.getAdapter() != null) {
                                mBinding.recyclerViewPictures.scrollToPosition(0);
                            }
                            break;
                        case COLLECTION:
                            getActivity().finish();
                            break;
                    }
                    break;
                case GALLERY:
                    getActivity().finish();
                    break;
                case RATE:
                    getActivity().finish();
                    break;
            }
        });

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Because of this, onCreate runs once per fragment and not on rotation, so the opening
        // count below grows once per creation.
        setRetainInstance(true);
        mActivePage = ActivePage.COLLECTIONS;
        mActiveCollection = ActiveCollection.COLLECTION;
        mActiveCollectionCategory = CollectionCategory.ANIMALS;
        mPreferences = new Preferences(getContext());
        // This count feeds the at-least-four-openings rule for the rate tab in renderViews and
        // onResume.
        mPreferences.setOpenedCount(mPreferences.getOpenedCount() + 1);

        // notifikacie
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(System.currentTimeMillis());
            calendar.set(Calendar.HOUR_OF_DAY, 17);
            calendar.set(Calendar.MINUTE, 30);
            AlarmManager manager = (AlarmManager) getActivity().getSystemService(Context.ALARM_SERVICE);
            Intent intent = new Intent(getActivity(), SimpleIntentService.class);
            // A fixed request code of 0 with FLAG_UPDATE_CURRENT gives an equal PendingIntent on
            // each launch, so setRepeating replaces the earlier alarm instead of adding another.
            PendingIntent servicePendingIntent =
                    PendingIntent.getService(getActivity(), 0, intent,PendingIntent.FLAG_UPDATE_CURRENT);
            // The trigger is the next 17:30 with the current seconds and milliseconds kept, e.g.
            // 17:30:42: today's, or tomorrow's once today's has passed. It repeats every 24 hours.
            if (calendar.getTimeInMillis() < System.currentTimeMillis()) {
                calendar.add(Calendar.DAY_OF_MONTH, 1);
            }
            // RTC fires on wall-clock time without waking the device, and INTERVAL_DAY repeats it
            // every 24 hours. Any exception while scheduling is logged and the fragment carries
            // on.
            manager.setRepeating(AlarmManager.RTC, calendar.getTimeInMillis(), AlarmManager.INTERVAL_DAY, servicePendingIntent);

        } catch (Exception e) {
            Log.e("Error", e.toString());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding is inflated with the default binding component and its root becomes the
        // fragment view, replacing the binding held from an earlier view.
        mBinding = FragmentMainBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
        return mBinding.getRoot();
    }

    @Override
    public void onResume(){
        super.onResume();
        // Checked again on each resume, so returning from the store after rating hides the tab.
        // This check can only hide the tab, never show it.
        runTaskCallback(() -> {
            if(mPreferences.getOpenedCount() < 4 || mPreferences.isRated()){
                mBinding.tabRootRate.setVisibility(View.GONE);
            }

        });

    }

    /**
     * Metoda ktora prepne
     */
    public void setBottomTabState(ActivePage page){
        // Stores the page and rebuilds content first, then recolors the tab bar: the active tab
        // gets its selected drawable and colour, and the other two get the unselected ones.
        this.mActivePage = page;
        setupViewContent();
        switch(mActivePage){
            case COLLECTIONS:
                mBinding.tabImageCollections.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.main_icon_collections_selected));
                mBinding.tabImageRate.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.main_icon_rate));
                mBinding.tabImageGallery.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.main_icon_gallery));

                mBinding.tabTextCollections.setTextColor(ContextCompat.getColor(getContext(), R.color.main_color_selected));
                mBinding.tabTextRate.setTextColor(ContextCompat.getColor(getContext(), R.color.main_color_unselected));
                mBinding.tabTextGallery.setTextColor(ContextCompat.getColor(getContext(), R.color.main_color_unselected));
                break;
            case RATE:
                mBinding.tabImageCollections.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.main_icon_collections));
                mBinding.tabImageRate.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.main_icon_rate_selected));
                mBinding.tabImageGallery.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.main_icon_gallery));

                mBinding.tabTextCollections.setTextColor(ContextCompat.getColor(getContext(), R.color.main_color_unselected));
                mBinding.tabTextRate.setTextColor(ContextCompat.getColor(getContext(), R.color.main_color_selected));
                mBinding.tabTextGallery.setTextColor(ContextCompat.getColor(getContext(), R.color.main_color_unselected));
                break;
            case GALLERY:
                mBinding.tabImageCollections.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.main_icon_collections));
                mBinding.tabImageRate.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.main_icon_rate));
                mBinding.tabImageGallery.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.main_icon_gallery_selected));

                mBinding.tabTextCollections.setTextColor(ContextCompat.getColor(getContext(), R.color.main_color_unselected));
                mBinding.tabTextRate.setTextColor(ContextCompat.getColor(getContext(), R.color.main_color_unselected));
                mBinding.tabTextGallery.setTextColor(ContextCompat.getColor(getContext(), R.color.main_color_selected));
                break;
        }
    }

    /**
     * Metoda ktora nastavi obsah stranky
     */
    public void setupViewContent(){
        // All lists are hidden before the matching one is shown, so at most one is visible. For
        // the GAME level and the RATE page no case matches, and all three stay hidden.
        setupTopView();

        mBinding.recyclerViewCollections.setVisibility(View.GONE);
        mBinding.recyclerViewPictures.setVisibility(View.GONE);
        mBinding.recyclerViewGallery.setVisibility(View.GONE);
        switch (mActivePage){
            case COLLECTIONS:
                switch(mActiveCollection){
                    case PICTURE:
                        setupColletionsChooserView();
                        break;
                    case COLLECTION:
                        setupCollectionsView();
                        break;
                }
                break;
            case GALLERY:
                setupColletionsGalleryView();
                break;
        }

    }

    /**
     * Bottom-bar pages, switched by setBottomTabState and read by setupTopView, setupViewContent
     * and onBackPressed.
     */
    public enum ActivePage{
        COLLECTIONS,
        RATE,
        GALLERY
    }

    /**
     * Levels of the collections page: the category list, a picture category, or the games
     * category.
     */
    public enum ActiveCollection{
        COLLECTION,
        PICTURE,
        GAME
    }
}
