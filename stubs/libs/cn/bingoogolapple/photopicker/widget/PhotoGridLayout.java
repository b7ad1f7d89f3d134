// Stand-in for BGA PhotoPicker (cn.bingoogolapple.photopicker), written from the app's callers:
// the square-cell, three-column grid both nine-photo layouts draw their photos in.
package cn.bingoogolapple.photopicker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

/**
 * Both nine-photo layouts share this plain three-column ViewGroup of square cells with a 4 dp gap,
 * while the library builds its layouts on adapter-backed grid and list views.
 */
abstract class PhotoGridLayout extends ViewGroup {
    private static final int COLUMNS = 3;
    private final int mGap;
    private int mCell;
    protected ArrayList<String> mData = new ArrayList<>();

    PhotoGridLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mGap = Math.round(4 * getResources().getDisplayMetrics().density);
    }

    /** Recreates the cells from {@link #mData}. */
    abstract void rebuild();

    public ArrayList<String> getData() {
        return mData;
    }

    public int getItemCount() {
        return mData.size();
    }

    /** A cropped image cell showing a local path or url. */
    ImageView newPhotoView(String photo) {
        ImageView view = new ImageView(getContext());
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(getContext()).load(photo).into(view);
        return view;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        mCell = Math.max(0, (width - getPaddingLeft() - getPaddingRight() - mGap * (COLUMNS - 1)) / COLUMNS);
        int cellSpec = MeasureSpec.makeMeasureSpec(mCell, MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(cellSpec, cellSpec);
        }
        int rows = (getChildCount() + COLUMNS - 1) / COLUMNS;
        int height = rows == 0 ? 0 : rows * mCell + (rows - 1) * mGap;
        setMeasuredDimension(width, height + getPaddingTop() + getPaddingBottom());
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            int x = getPaddingLeft() + (i % COLUMNS) * (mCell + mGap);
            int y = getPaddingTop() + (i / COLUMNS) * (mCell + mGap);
            getChildAt(i).layout(x, y, x + mCell, y + mCell);
        }
    }
}
