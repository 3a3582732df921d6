package app.imaging;

import com.bumptech.glide.request.RequestOptions;

/**
 * Glide request options for the app's images.
 */
public class ImageOptions extends RequestOptions {
}
