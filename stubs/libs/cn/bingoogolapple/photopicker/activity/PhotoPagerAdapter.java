// Stand-in for BGA PhotoPicker (cn.bingoogolapple.photopicker), written from the app's callers:
// the pager adapter both preview screens page their photos with.
package cn.bingoogolapple.photopicker.activity;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * Shows each page as a plain fit-center ImageView with no pinch zoom, unlike the library's preview
 * pages.
 */
class PhotoPagerAdapter extends PagerAdapter {
    private final List<String> mPhotos;

    PhotoPagerAdapter(List<String> photos) {
        mPhotos = photos;
    }

    @Override
    public int getCount() {
        return mPhotos.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView image = new ImageView(container.getContext());
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        Glide.with(container.getContext()).load(mPhotos.get(position)).into(image);
        container.addView(image);
        return image;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
