// Stand-in for BGA PhotoPicker's BGAPhotoPickerActivity (cn.bingoogolapple.photopicker.activity),
// written from the app's callers: lists the device's images (MediaStore) and those in the camera
// folder, lets the user choose up to the maximum and returns the chosen paths.
package cn.bingoogolapple.photopicker.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Lists MediaStore images, newest first, then the camera folder's image files in a four-column
 * grid, lets the user toggle choices up to the maximum and returns them with RESULT_OK from the
 * count button. In the library, a camera folder turns on a take-photo cell and null turns it off.
 * This stub takes no photos and only lists that folder's images. It also has no switcher between
 * image folders.
 */
public class BGAPhotoPickerActivity extends Activity {
    private static final String EXTRA_CAMERA_FILE_DIR = "EXTRA_CAMERA_FILE_DIR";
    private static final String EXTRA_MAX_CHOOSE_COUNT = "EXTRA_MAX_CHOOSE_COUNT";
    private static final String EXTRA_SELECTED_PHOTOS = "EXTRA_SELECTED_PHOTOS";
    private static final String EXTRA_PAUSE_ON_SCROLL = "EXTRA_PAUSE_ON_SCROLL";

    private final ArrayList<String> mPhotos = new ArrayList<>();
    private ArrayList<String> mSelected;
    private int mMaxChooseCount;
    private Button mSubmit;
    private BaseAdapter mAdapter;

    /** The chosen paths from this screen's result. */
    public static ArrayList<String> getSelectedPhotos(Intent intent) {
        return intent.getStringArrayListExtra(EXTRA_SELECTED_PHOTOS);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        mMaxChooseCount = intent.getIntExtra(EXTRA_MAX_CHOOSE_COUNT, 1);
        mSelected = intent.getStringArrayListExtra(EXTRA_SELECTED_PHOTOS);
        if (mSelected == null) {
            mSelected = new ArrayList<>();
        }
        loadPhotos((File) intent.getSerializableExtra(EXTRA_CAMERA_FILE_DIR));

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        mSubmit = new Button(this);
        mSubmit.setOnClickListener(v -> {
            setResult(RESULT_OK, new Intent().putStringArrayListExtra(EXTRA_SELECTED_PHOTOS, mSelected));
            finish();
        });
        root.addView(mSubmit);
        GridView grid = new GridView(this);
        grid.setNumColumns(4);
        mAdapter = new PhotoAdapter();
        grid.setAdapter(mAdapter);
        grid.setOnItemClickListener((parent, view, position, id) -> toggle(mPhotos.get(position)));
        if (intent.getBooleanExtra(EXTRA_PAUSE_ON_SCROLL, false)) {
            grid.setOnScrollListener(new AbsListView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(AbsListView view, int scrollState) {
                    if (scrollState == SCROLL_STATE_IDLE) {
                        Glide.with(BGAPhotoPickerActivity.this).resumeRequests();
                    } else {
                        Glide.with(BGAPhotoPickerActivity.this).pauseRequests();
                    }
                }

                @Override
                public void onScroll(AbsListView view, int first, int visible, int total) {
                }
            });
        }
        root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        updateSubmit();
    }

    /** Newest MediaStore images first, then images in the camera folder not listed already. */
    private void loadPhotos(File cameraFileDir) {
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (cursor != null) {
            while (cursor.moveToNext()) {
                mPhotos.add(cursor.getString(0));
            }
            cursor.close();
        }
        File[] files = cameraFileDir == null ? null : cameraFileDir.listFiles();
        if (files != null) {
            Arrays.sort(files, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
            for (File file : files) {
                String name = file.getName().toLowerCase();
                boolean image = name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png")
                        || name.endsWith(".gif") || name.endsWith(".webp");
                if (file.isFile() && image && !mPhotos.contains(file.getAbsolutePath())) {
                    mPhotos.add(file.getAbsolutePath());
                }
            }
        }
    }

    private void toggle(String photo) {
        if (mSelected.contains(photo)) {
            mSelected.remove(photo);
        } else if (mSelected.size() < mMaxChooseCount) {
            mSelected.add(photo);
        } else {
            Toast.makeText(this, "最多只能选择" + mMaxChooseCount + "张图片", Toast.LENGTH_SHORT).show();
        }
        mAdapter.notifyDataSetChanged();
        updateSubmit();
    }

    private void updateSubmit() {
        mSubmit.setText("完成(" + mSelected.size() + "/" + mMaxChooseCount + ")");
        mSubmit.setEnabled(!mSelected.isEmpty());
    }

    private class PhotoAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return mPhotos.size();
        }

        @Override
        public Object getItem(int position) {
            return mPhotos.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            FrameLayout cell = new FrameLayout(BGAPhotoPickerActivity.this);
            int size = parent.getWidth() / 4;
            cell.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size > 0 ? size : 200));
            ImageView image = new ImageView(BGAPhotoPickerActivity.this);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Glide.with(BGAPhotoPickerActivity.this).load(mPhotos.get(position)).into(image);
            cell.addView(image);
            CheckBox check = new CheckBox(BGAPhotoPickerActivity.this);
            check.setClickable(false);
            check.setFocusable(false);
            check.setChecked(mSelected.contains(mPhotos.get(position)));
            cell.addView(check, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
            return cell;
        }
    }

    public static class IntentBuilder {
        private final Intent mIntent;

        public IntentBuilder(Context context) {
            mIntent = new Intent(context, BGAPhotoPickerActivity.class);
        }

        /** The folder camera shots are kept in; its images are listed too. */
        public IntentBuilder cameraFileDir(File cameraFileDir) {
            mIntent.putExtra(EXTRA_CAMERA_FILE_DIR, cameraFileDir);
            return this;
        }

        public IntentBuilder maxChooseCount(int maxChooseCount) {
            mIntent.putExtra(EXTRA_MAX_CHOOSE_COUNT, maxChooseCount);
            return this;
        }

        public IntentBuilder selectedPhotos(ArrayList<String> selectedPhotos) {
            mIntent.putStringArrayListExtra(EXTRA_SELECTED_PHOTOS, selectedPhotos);
            return this;
        }

        /** Whether image loading pauses while the list scrolls. */
        public IntentBuilder pauseOnScroll(boolean pauseOnScroll) {
            mIntent.putExtra(EXTRA_PAUSE_ON_SCROLL, pauseOnScroll);
            return this;
        }

        public Intent build() {
            return mIntent;
        }
    }
}
