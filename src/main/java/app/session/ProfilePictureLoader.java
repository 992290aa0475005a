/*
 * Loads a staff member's picture from the backend into an ImageView as a circle-cropped image,
 * sending the Basic token in an Authorization header. createGlideUrl decides whether a remote
 * request may be made at all. When it returns null, loadPicture shows the bundled default icon
 * instead, also circle-cropped.
 */
package app.session;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;

import com.dorviren.genericapp.R;
import dk.dorviren.data.remote.RetrofitHelper;
import dk.dorviren.entities.config.Configuration;
import dk.dorviren.entities.config.Feature;

import kotlin.jvm.internal.Intrinsics;

public final class ProfilePictureLoader {
    public static final ProfilePictureLoader INSTANCE = new ProfilePictureLoader();

    private ProfilePictureLoader() {
    }

    private final GlideUrl createGlideUrl(String url,
                                          String token, Configuration config) {
        // No request is built for a null or empty token, or when the configuration's member-info
        // feature sets picture visibility to HIDE; a null configuration does not block loading.
        if (token == null) {
            return null;
        }
        if (!(token.length() == 0)) {
            if (config != null) {
                Feature memberInfoFeature = config.getFeature(Feature.Type.MEMBER_INFO_VISIBILITY);
                if (memberInfoFeature != null && memberInfoFeature.getPictureVisibility() == Feature.Visibility.HIDE) {
                    return null;
                }
            }
            LazyHeaders.Builder headersBuilder = new LazyHeaders.Builder();
            String authLine = "Authorization";
            headersBuilder.addHeader(authLine, "Basic " + token);

            LazyHeaders headers = headersBuilder.build();

            return new GlideUrl(url, headers);
        }
        return null;
    }

    public final void loadPicture(ImageView imageView, String id,
                                  String basicToken, Configuration config) {
        Intrinsics.checkNotNullParameter(imageView, "imageView");
        Intrinsics.checkNotNullParameter(id, "id");

        // With id 42 the request goes to the base URL followed by staff/members/42/picture.
        String url = RetrofitHelper.INSTANCE.buildBaseUrl() + "staff/members/" + id + "/picture";
        GlideUrl glideUrl = createGlideUrl(url, basicToken, config);
        if (glideUrl != null) {
            // The default icon also serves as the placeholder while the remote picture loads.
            RequestBuilder builder = (RequestBuilder) ((RequestBuilder) Glide.with(imageView).load(glideUrl)
                .placeholder(R.drawable.profile_picture_default_icon)).circleCrop();
            if (builder.into(imageView) != null) {
                return;
            }
        }
        RequestBuilder elseBuilder = (RequestBuilder) Glide.with(imageView).load(R.drawable.profile_picture_default_icon).circleCrop();
        elseBuilder.into(imageView);
    }
}
