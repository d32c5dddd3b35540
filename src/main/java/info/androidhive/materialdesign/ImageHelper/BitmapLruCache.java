package info.androidhive.materialdesign.ImageHelper;

import android.graphics.Bitmap;
import android.util.LruCache;

import com.android.volley.toolbox.ImageLoader;

/**
 * In-memory LRU cache of the bitmaps that Volley's ImageLoader fetches, sized and weighed in
 * kilobytes.
 */
public class BitmapLruCache extends LruCache<String, Bitmap> implements ImageLoader.ImageCache {

    /** An eighth of the memory available to the app, in kilobytes. */
    public static int getDefaultLruCacheSize() {
        return (int) (Runtime.getRuntime().maxMemory() / 1024 / 8);
    }

    public BitmapLruCache(int maxSizeInKilobytes) {
        super(maxSizeInKilobytes);
    }

    @Override
    protected int sizeOf(String url, Bitmap bitmap) {
        return bitmap.getByteCount() / 1024;
    }

    @Override
    public Bitmap getBitmap(String url) {
        return get(url);
    }

    @Override
    public void putBitmap(String url, Bitmap bitmap) {
        put(url, bitmap);
    }
}
