// Stand-in for BGA PhotoPicker's BGAPhotoPickerPreviewActivity (cn.bingoogolapple.photopicker.activity),
// written from the app's callers: pages through the photos, lets the user check or uncheck each
// (a check is refused only while the checked count equals the maximum) and returns the checked
// paths, RESULT_OK on "完成" and RESULT_CANCELED on back.
package cn.bingoogolapple.photopicker.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

/**
 * Unlike the library, whose result also tells whether the photos came from the camera, this stub's
 * result holds only the checked paths, and the isFromTakePhoto extra is never read back.
 */
public class BGAPhotoPickerPreviewActivity extends Activity {
    private static final String EXTRA_PREVIEW_PHOTOS = "EXTRA_PREVIEW_PHOTOS";
    private static final String EXTRA_SELECTED_PHOTOS = "EXTRA_SELECTED_PHOTOS";
    private static final String EXTRA_MAX_CHOOSE_COUNT = "EXTRA_MAX_CHOOSE_COUNT";
    private static final String EXTRA_CURRENT_POSITION = "EXTRA_CURRENT_POSITION";
    private static final String EXTRA_IS_FROM_TAKE_PHOTO = "EXTRA_IS_FROM_TAKE_PHOTO";

    private ArrayList<String> mPreviewPhotos;
    private ArrayList<String> mSelected;
    private int mMaxChooseCount;
    private ViewPager mPager;
    private TextView mTitle;
    private CheckBox mCheck;

    /** The checked paths from this screen's result. */
    public static ArrayList<String> getSelectedPhotos(Intent intent) {
        return intent.getStringArrayListExtra(EXTRA_SELECTED_PHOTOS);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        mPreviewPhotos = intent.getStringArrayListExtra(EXTRA_PREVIEW_PHOTOS);
        if (mPreviewPhotos == null) {
            mPreviewPhotos = new ArrayList<>();
        }
        ArrayList<String> selected = intent.getStringArrayListExtra(EXTRA_SELECTED_PHOTOS);
        // A copy, so unchecking here does not change the caller's list before it gets the result.
        mSelected = selected == null ? new ArrayList<String>() : new ArrayList<>(selected);
        mMaxChooseCount = intent.getIntExtra(EXTRA_MAX_CHOOSE_COUNT, 1);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(this);
        mTitle = new TextView(this);
        bar.addView(mTitle, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        Button submit = new Button(this);
        submit.setText("完成");
        submit.setOnClickListener(v -> returnSelected(RESULT_OK));
        bar.addView(submit);
        root.addView(bar);
        mPager = new ViewPager(this);
        mPager.setAdapter(new PhotoPagerAdapter(mPreviewPhotos));
        mPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showPosition();
            }
        });
        root.addView(mPager, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        mCheck = new CheckBox(this);
        mCheck.setText("选择");
        mCheck.setOnClickListener(v -> toggleCurrent());
        root.addView(mCheck);
        setContentView(root);
        mPager.setCurrentItem(intent.getIntExtra(EXTRA_CURRENT_POSITION, 0), false);
        showPosition();
    }

    private void showPosition() {
        int position = mPager.getCurrentItem();
        mTitle.setText((position + 1) + "/" + mPreviewPhotos.size());
        mCheck.setChecked(!mPreviewPhotos.isEmpty() && mSelected.contains(mPreviewPhotos.get(position)));
    }

    private void toggleCurrent() {
        if (mPreviewPhotos.isEmpty()) {
            return;
        }
        String photo = mPreviewPhotos.get(mPager.getCurrentItem());
        if (mSelected.contains(photo)) {
            mSelected.remove(photo);
        } else if (mSelected.size() != mMaxChooseCount) {
            mSelected.add(photo);
        } else {
            Toast.makeText(this, "最多只能选择" + mMaxChooseCount + "张图片", Toast.LENGTH_SHORT).show();
        }
        showPosition();
    }

    private void returnSelected(int resultCode) {
        setResult(resultCode, new Intent().putStringArrayListExtra(EXTRA_SELECTED_PHOTOS, mSelected));
        finish();
    }

    @Override
    public void onBackPressed() {
        returnSelected(RESULT_CANCELED);
    }

    public static class IntentBuilder {
        private final Intent mIntent;

        public IntentBuilder(Context context) {
            mIntent = new Intent(context, BGAPhotoPickerPreviewActivity.class);
        }

        public IntentBuilder previewPhotos(ArrayList<String> previewPhotos) {
            mIntent.putStringArrayListExtra(EXTRA_PREVIEW_PHOTOS, previewPhotos);
            return this;
        }

        public IntentBuilder selectedPhotos(ArrayList<String> selectedPhotos) {
            mIntent.putStringArrayListExtra(EXTRA_SELECTED_PHOTOS, selectedPhotos);
            return this;
        }

        public IntentBuilder maxChooseCount(int maxChooseCount) {
            mIntent.putExtra(EXTRA_MAX_CHOOSE_COUNT, maxChooseCount);
            return this;
        }

        public IntentBuilder currentPosition(int currentPosition) {
            mIntent.putExtra(EXTRA_CURRENT_POSITION, currentPosition);
            return this;
        }

        /** Whether the photos were just taken; this stand-in previews both kinds alike. */
        public IntentBuilder isFromTakePhoto(boolean isFromTakePhoto) {
            mIntent.putExtra(EXTRA_IS_FROM_TAKE_PHOTO, isFromTakePhoto);
            return this;
        }

        public Intent build() {
            return mIntent;
        }
    }
}
