package com.lorvevex.patternphoto.wallpapper;

import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;

import com.lorvevex.patternphoto.R;

import unnamed.AdController;
import unnamed.AdManager;
import unnamed.CacheKeyComparator;
import unnamed.ConfigDefaults;
import unnamed.CustomFileNameGenerator;
import unnamed.DefaultFileNameGenerator;
import unnamed.DefaultImageDecoder;
import unnamed.DefaultImageDownloader;
import unnamed.DisplayImageOptionsBuilder;
import unnamed.FuzzyMemoryCache;
import unnamed.ImageLoader;
import unnamed.InterstitialLoadListener;
import unnamed.LimitedMemoryCache;
import unnamed.LoaderConfigBuilder;
import unnamed.LoaderConfiguration;
import unnamed.LoaderLog;
import unnamed.QueueOrder;

/**
 * Sets up the image loader's configuration and starts loading an interstitial ad when the process
 * starts.
 */
public class UILApplication extends Application {
    private static UILApplication instance = null;

    public static UILApplication getInstance() {
        return instance;
    }
    @TargetApi(9)
    @Override
    public void onCreate() {
        // Set before anything else so that getInstance() is non-null during the rest of startup.
        instance = this;
        super.onCreate();
        Context context = getApplicationContext();

        LoaderConfigBuilder loaderConfig = new LoaderConfigBuilder(context);

        // These warnings only fire if custom executors were already set on the builder.
        if (loaderConfig.taskExecutor != null || loaderConfig.taskExecutorForCachedImages != null) {
            LoaderLog.warn("threadPoolSize(), threadPriority() and tasksProcessingOrder() calls can overlap taskExecutor() and taskExecutorForCachedImages() calls.");
        }
        int threadPriority = 3;
        loaderConfig.threadPriority = threadPriority;
        // Makes the memory cache below be wrapped in FuzzyMemoryCache.
        loaderConfig.denyCacheImageMultipleSizesInMemory = true;
        CustomFileNameGenerator fileNameGenerator = new CustomFileNameGenerator();
        if (loaderConfig.diskCache != null) {
            LoaderLog.warn("diskCache() and diskCacheFileNameGenerator() calls overlap each other");
        }
        loaderConfig.fileNameGenerator = fileNameGenerator;
        if (loaderConfig.diskCache != null) {
            LoaderLog.warn("diskCache(), diskCacheSize() and diskCacheFileCount calls overlap each other");
        }
        // 52428800 bytes is 50 MiB of disk cache.
        long diskCacheSize = 52428800;
        loaderConfig.diskCacheSize = diskCacheSize;
        // LIFO means the most recently requested images load first.
        QueueOrder tasksProcessingOrder = QueueOrder.LIFO;
        if (loaderConfig.taskExecutor != null || loaderConfig.taskExecutorForCachedImages != null) {
            LoaderLog.warn("threadPoolSize(), threadPriority() and tasksProcessingOrder() calls can overlap taskExecutor() and taskExecutorForCachedImages() calls.");
        }
        loaderConfig.tasksProcessingOrder = tasksProcessingOrder;
        boolean enableLogging = true;
        loaderConfig.writeLogs = enableLogging;

        // Default executors are built only after the thread priority and order are set, so they
        // pick up these values.
        if (loaderConfig.taskExecutor == null) {
            loaderConfig.taskExecutor =
                    ConfigDefaults.createExecutor(loaderConfig.threadPoolSize, loaderConfig.threadPriority, loaderConfig.tasksProcessingOrder);
        } else {
            loaderConfig.customExecutor = true;
        }
        if (loaderConfig.taskExecutorForCachedImages == null) {
            loaderConfig.taskExecutorForCachedImages =
                    ConfigDefaults.createExecutor(loaderConfig.threadPoolSize, loaderConfig.threadPriority, loaderConfig.tasksProcessingOrder);
        } else {
            loaderConfig.customExecutorForCachedImages = true;
        }

        // The file name generator has to be set before the disk cache is created, because it is
        // passed into it.
        if (loaderConfig.diskCache == null) {
            if (loaderConfig.fileNameGenerator == null) {
                loaderConfig.fileNameGenerator = new DefaultFileNameGenerator();
            }
            loaderConfig.diskCache =
                    ConfigDefaults.createDiskCache(loaderConfig.context, loaderConfig.fileNameGenerator, loaderConfig.diskCacheSize,
                            0);
        }
        if (loaderConfig.memoryCache == null) {
            // memory cache takes one eighth of the app's memory class (large heap if enabled)
            ActivityManager activityManager = (ActivityManager) loaderConfig.context.getSystemService(Context.ACTIVITY_SERVICE);
            int memoryClass = activityManager.getMemoryClass();
            boolean largeHeap = Build.VERSION.SDK_INT >= 11
                    && (loaderConfig.context.getApplicationInfo().flags & 0x100000) != 0;
            // For example, a 256 MB class gives 256 * 1048576 / 8 = 33554432 bytes, which is 32
            // MiB.
            int memoryCacheSize = (largeHeap ? activityManager.getLargeMemoryClass() : memoryClass) * 1048576 / 8;
            loaderConfig.memoryCache = new LimitedMemoryCache(memoryCacheSize);
        }
        if (loaderConfig.denyCacheImageMultipleSizesInMemory) {
            // The wrap happens after the default cache is made, so it covers either a custom cache
            // or the default one.
            loaderConfig.memoryCache = new FuzzyMemoryCache(loaderConfig.memoryCache, new CacheKeyComparator());
        }
        if (loaderConfig.downloader == null) {
            loaderConfig.downloader = new DefaultImageDownloader(loaderConfig.context);
        }
        if (loaderConfig.decoder == null) {
            loaderConfig.decoder = new DefaultImageDecoder(loaderConfig.writeLogs);
        }
        if (loaderConfig.defaultDisplayOptions == null) {
            loaderConfig.defaultDisplayOptions = new DisplayImageOptionsBuilder().build();
        }

        // The whole builder is frozen into the configuration before the loader is initialised with
        // it.
        LoaderConfiguration config = new LoaderConfiguration(loaderConfig, (byte) 0);
        ImageLoader.a().a(config);
        AdManager adManager = AdManager.getInstance();
        adManager.interstitialAd = new AdController(this);
        adManager.interstitialAd.setAdUnitId(getString(R.string.key_full_ad));
        adManager.interstitialAd.setAdListener(new InterstitialLoadListener(adManager));
        adManager.loadAd();
    }

}
