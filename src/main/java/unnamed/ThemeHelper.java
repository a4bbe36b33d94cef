/*
 * Static helpers keep per-view state in a TagHolder stored as the view's tag. They find or create
 * attribute bindings and inflate layouts while collecting views for binding. findAttribute caches
 * each binding in the view's AttributeCache, so a later lookup of the same key returns the same
 * instance. inflate must run before bind: inflate gathers the views through a ViewFactory, and
 * bind passes each one, with a data context, to BinderRegistry. An instance method caches SHA-256
 * hex digests of Glide keys.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.util.LruCache;
import com.bumptech.glide.util.Util;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class ThemeHelper {

    /**
     * Checks the cache first, then the view's own createBinding if it is an AttributeProvider,
     * then BinderRegistry. Only a non-null result is cached, so a key with no binding is looked up
     * again and throws on every call.
     */
    public static AbstractBinding<?, ?> findAttribute(View view, String key) throws AttributeException {
        AttributeCache cache = getAttributeCache(view);
        if (cache.hasAttribute(key)) {
            return cache.getAttribute(key);
        }

        AbstractBinding<?, ?> handler = null;
        if (view instanceof AttributeProvider)
            handler = ((AttributeProvider) view).createBinding(key);

        if (handler == null) {
            handler = BinderRegistry.getInstance().createBinding(view, key);
        }

        if (handler == null) {
            throw new AttributeException(String.format("The view of type '%s' does not have attribute '%s' defined. ", view.getClass().getSimpleName(), key));
        }

        cache.putAttribute(key, handler);
        return handler;
    }

    public static TagHolder getTagHolder(View view) {
        final Object holderObject = view.getTag();
        TagHolder holder;
        // Any existing tag that is not a TagHolder is replaced, so a tag set elsewhere on the view
        // is lost.
        if (holderObject instanceof TagHolder) {
            holder = (TagHolder) holderObject;
        } else {
            holder = new TagHolder();
            view.setTag(holder);
        }

        return holder;
    }

    private static AttributeCache getAttributeCache(View view) {
        TagHolder holder = getTagHolder(view);
        AttributeCache cache = holder.get(AttributeCache.class);
        if (cache != null)
            return cache;

        cache = new AttributeCache();
        holder.put(AttributeCache.class, cache);
        return cache;
    }

    public static void setAttributeMap(View view, AttributeMap map) {
        TagHolder holder = getTagHolder(view);
        holder.put(AttributeMap.class, map);
    }

    @Deprecated
    public static void inflateAndBind(Activity activity, int id, Object dataContext) {
        InflateResult result = inflate(activity, id, null, false);
        activity.setContentView(result.rootView);
        for (View v : result.views) {
            BinderRegistry.getInstance().bind(activity, v, dataContext);
        }
    }

    public static InflateResult inflate(Context context, int layoutId, ViewGroup parent, boolean attachToParent) {
        // Cloning gives a private inflater, so installing the ViewFactory leaves the context's
        // shared inflater alone, which may already have a factory and would refuse another.
        LayoutInflater inflater = LayoutInflater.from(context).cloneInContext(context);
        ViewFactory factory = new ViewFactory(inflater);
        inflater.setFactory(factory);
        InflateResult result = new InflateResult();
        // Passing false leaves the root detached; parent, when not null, only supplies its layout
        // params.
        result.rootView = inflater.inflate(layoutId, parent, false);
        result.views = factory.views;
        return result;
    }

    public static View bind(Context context, InflateResult result, Object dataContext) {
        for (View v : result.views) {
            BinderRegistry.getInstance().bind(context, v, dataContext);
        }

        return result.rootView;
    }

    private final LruCache<Key, String> digestCache = new LruCache<>(1000);

    public String computeHash(Key key) {
        String safeKey;
        // The lock is taken separately for the read and the write, so two threads may both compute
        // a missing digest; both then store the same string.
        synchronized (this.digestCache) {
            safeKey = this.digestCache.get(key);
        }

        if (safeKey == null) {
            try {
                MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
                key.updateDiskCacheKey(messageDigest);
                safeKey = Util.sha256BytesToHex(messageDigest.digest());
            } catch (UnsupportedEncodingException ex) {
                ex.printStackTrace();
            } catch (NoSuchAlgorithmException ex) {
                ex.printStackTrace();
            }

            synchronized (this.digestCache) {
                this.digestCache.put(key, safeKey);
            }
        }

        return safeKey;
    }
}
