/*
 * Supplies the slider's pages: each page is a centre-cropped ImageView created on demand, filled
 * by Glide from the string at its position, and wired to report taps to an optional listener.
 * setImages swaps the whole list. Because every item reports POSITION_NONE, a following
 * notifyDataSetChanged makes the pager rebuild all of its pages.
 */
package dk.brarono.dorviren.widgets.imageslider;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class ImagePagerAdapter extends PagerAdapter {

    /**
     * Replaced wholesale by setImages; getCount treats a null list as zero pages.
     */
    List<String> images = new ArrayList<>();
    private OnImageClickListener clickListener;

    @Override
    public int getCount() {
        return images != null ? images.size() : 0;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        final ImageView imageView = new ImageView(container.getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        container.addView(imageView);
        Glide.with(container.getContext())
          .load(images.get(position))
          .into(imageView);

        // The position is captured for each view, so a tap reports that page's string, its index
        // and the tapped ImageView as the sharedElement argument.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (clickListener != null) {
                    clickListener.onImageClick(images.get(position), position, imageView);
                }
            }
        });

        return imageView;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The key object returned by instantiateItem is the view itself, so equality matches a
        // page to its key.
        return view != null && view.equals(object);
    }

    @Override
    public int getItemPosition(Object object) {
        // Makes the pager drop and recreate every page after a data change instead of keeping
        // views built from the old list.
        return POSITION_NONE;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the same ImageView that instantiateItem added to the container.
        container.removeView((View) object);
    }

    public void setOnImageClickListener(OnImageClickListener listener) {
        clickListener = listener;
    }

    public interface OnImageClickListener {
        void onImageClick(String url, int position, View sharedElement);
    }
}
