/*
 * Application class that, at startup, stores itself in a static field and configures the global
 * Universal Image Loader. It also builds an interstitial AdController on AdManager's shared
 * instance and starts loading an ad.
 */
package com.lorvevex.patternphoto.wallpapper;

import android.annotation.TargetApi;
import android.app.Application;
import android.content.Context;

import com.lorvevex.patternphoto.R;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

import unnamed.AdController;
import unnamed.AdManager;
import unnamed.InterstitialLoadListener;

public class UILApplication extends Application {
    /**
     * Null until onCreate runs; after that it holds the running Application.
     */
    private static UILApplication instance = null;

    public static UILApplication getInstance() {
        return instance;
    }
    @TargetApi(9)
    @Override
    public void onCreate() {
        instance = this;
        super.onCreate();
        Context context = getApplicationContext();

        // Priority 3 is below the normal thread priority of 5. The disk cache holds 52428800 bytes
        // (50 × 1024 × 1024, or 50 MB), with files named by MD5 hash. LIFO loads the most recently
        // requested image first.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context)
                .threadPriority(3)
                // Makes the memory cache be wrapped in FuzzyMemoryCache.
                .denyCacheImageMultipleSizesInMemory()
                .diskCacheFileNameGenerator(new Md5FileNameGenerator())
                .diskCacheSize(52428800)
                .tasksProcessingOrder(QueueProcessingType.LIFO)
                .writeDebugLogs()
                .build();
        ImageLoader.getInstance().init(config);
        AdManager adManager = AdManager.getInstance();
        // The controller, ad unit id and listener are all set before loadAd is called.
        adManager.interstitialAd = new AdController(this);
        adManager.interstitialAd.setAdUnitId(getString(R.string.key_full_ad));
        adManager.interstitialAd.setAdListener(new InterstitialLoadListener(adManager));
        adManager.loadAd();
    }

}
