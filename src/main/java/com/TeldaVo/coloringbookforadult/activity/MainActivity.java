package com.TeldaVo.coloringbookforadult.activity;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.TeldaVo.coloringbookforadult.R;
import com.TeldaVo.coloringbookforadult.fragment.MainFragment;
import com.TeldaVo.coloringbookforadult.util.AdsManager;
import com.TeldaVo.coloringbookforadult.util.Preferences;

/**
 * Hlavna obrazovka: drzi MainFragment a pod nim reklamny banner.
 */
public class MainActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Cas posledneho otvorenia cita pripomienka (SimpleIntentService)
        new Preferences(this).setLastTimeOpened(System.currentTimeMillis());
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.main_container, new MainFragment()).commit();
        }
        AdsManager.getInstance().init(this);
        AdsManager.getInstance().showBannerMax(this);
    }

    @Override
    public void onBackPressed() {
        // Spat riesi fragment: zo zoznamu obrazkov sa vrati na kategorie, inak zavrie aplikaciu
        ((MainFragment) getSupportFragmentManager().findFragmentById(R.id.main_container)).onBackPressed();
    }
}
