// Small working replacement of the image-picker library's ImageGridActivity, written for this app.
package com.lzy.imagepicker.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Lists the device's images in a grid (newest first, a camera cell first when ImagePicker shows
 * the camera). Multi mode toggles up to the select limit and returns on "完成"; single mode returns
 * the tapped image, cropped to the focus frame's shape and scaled to the output size when crop is
 * on. Returns ImagePicker.RESULT_CODE_ITEMS with the items under ImagePicker.EXTRA_RESULT_ITEMS.
 */
public class ImageGridActivity extends Activity {

    private static final int REQ_PERMISSION = 1;
    private static final int REQ_CAMERA = 2;

    private final ImagePicker mPicker = ImagePicker.getInstance();
    private final List<ImageItem> mImages = new ArrayList<>();
    private final ArrayList<ImageItem> mSelected = new ArrayList<>();
    private GridAdapter mAdapter;
    private TextView mDone;
    private int mCellSize;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int pad = dp(12);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(this);
        bar.setBackgroundColor(Color.DKGRAY);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView title = new TextView(this);
        title.setText("选择图片");
        title.setTextColor(Color.WHITE);
        title.setTextSize(18);
        title.setPadding(pad, pad, pad, pad);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        mDone = new TextView(this);
        mDone.setTextColor(Color.WHITE);
        mDone.setPadding(pad, pad, pad, pad);
        mDone.setVisibility(mPicker.isMultiMode() ? View.VISIBLE : View.GONE);
        mDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!mSelected.isEmpty()) {
                    finishWith(mSelected);
                }
            }
        });
        bar.addView(mDone);
        root.addView(bar);

        mCellSize = getResources().getDisplayMetrics().widthPixels / 3;
        GridView grid = new GridView(this);
        grid.setNumColumns(3);
        mAdapter = new GridAdapter();
        grid.setAdapter(mAdapter);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onCellClick(position);
            }
        });
        root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        updateDone();

        String permission = Build.VERSION.SDK_INT >= 33
                ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.READ_EXTERNAL_STORAGE;
        if (Build.VERSION.SDK_INT >= 23 && checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{permission}, REQ_PERMISSION);
        } else {
            loadImages();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            loadImages();
        } else {
            Toast.makeText(this, "没有读取图片的权限", Toast.LENGTH_SHORT).show();
        }
    }

    private void loadImages() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final List<ImageItem> found = new ArrayList<>();
                String[] columns = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.DISPLAY_NAME};
                Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        columns, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
                if (cursor != null) {
                    while (cursor.moveToNext()) {
                        String path = cursor.getString(0);
                        if (path != null && new File(path).exists()) {
                            found.add(newItem(cursor.getString(1), path));
                        }
                    }
                    cursor.close();
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mImages.clear();
                        mImages.addAll(found);
                        mAdapter.notifyDataSetChanged();
                    }
                });
            }
        }).start();
    }

    private static ImageItem newItem(String name, String path) {
        ImageItem item = new ImageItem();
        item.path = path;
        item.name = name != null ? name : new File(path).getName();
        return item;
    }

    private int cameraCells() {
        return mPicker.isShowCamera() ? 1 : 0;
    }

    private void onCellClick(int position) {
        if (position < cameraCells()) {
            Intent capture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            if (capture.resolveActivity(getPackageManager()) != null) {
                startActivityForResult(capture, REQ_CAMERA);
            } else {
                Toast.makeText(this, "没有可用的相机", Toast.LENGTH_SHORT).show();
            }
            return;
        }
        choose(mImages.get(position - cameraCells()));
    }

    private void choose(ImageItem item) {
        if (!mPicker.isMultiMode()) {
            ArrayList<ImageItem> one = new ArrayList<>();
            // Cropping happens here with no crop screen, centred and not movable by the user; the
            // library opens its crop screen instead, where the user moves the image under the
            // focus frame.
            one.add(mPicker.isCrop() ? crop(item) : item);
            finishWith(one);
        } else if (mSelected.remove(item)) {
            updateDone();
        } else if (mSelected.size() >= mPicker.getSelectLimit()) {
            Toast.makeText(this, "最多选择" + mPicker.getSelectLimit() + "张图片", Toast.LENGTH_SHORT).show();
        } else {
            mSelected.add(item);
            updateDone();
        }
    }

    private void updateDone() {
        mDone.setText("完成(" + mSelected.size() + "/" + mPicker.getSelectLimit() + ")");
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQ_CAMERA || resultCode != RESULT_OK || data == null || data.getExtras() == null) {
            return;
        }
        // Only the small thumbnail that the camera app puts in the "data" extra is saved, because
        // the capture intent passes no output file; the library hands the camera a file through
        // MediaStore.EXTRA_OUTPUT and keeps the full-size photo.
        Object photo = data.getExtras().get("data");
        if (photo instanceof Bitmap) {
            ImageItem item = save((Bitmap) photo, "camera_");
            if (item != null) {
                mImages.add(0, item);
                choose(item);
            }
        }
    }

    /** The image cut to the focus frame's aspect ratio around its centre, scaled to the output size. */
    private ImageItem crop(ImageItem item) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(item.path, options);
        int outX = Math.max(1, mPicker.getOutPutX());
        int outY = Math.max(1, mPicker.getOutPutY());
        options.inJustDecodeBounds = false;
        options.inSampleSize = 1;
        while (options.outWidth / (options.inSampleSize * 2) >= outX
                && options.outHeight / (options.inSampleSize * 2) >= outY) {
            options.inSampleSize *= 2;
        }
        Bitmap source = BitmapFactory.decodeFile(item.path, options);
        if (source == null) {
            return item;
        }
        float ratio = (float) Math.max(1, mPicker.getFocusWidth()) / Math.max(1, mPicker.getFocusHeight());
        int w = source.getWidth();
        int h = source.getHeight();
        if ((float) w / h > ratio) {
            w = Math.round(h * ratio);
        } else {
            h = Math.round(w / ratio);
        }
        Bitmap cut = Bitmap.createBitmap(source, (source.getWidth() - w) / 2, (source.getHeight() - h) / 2, w, h);
        ImageItem cropped = save(Bitmap.createScaledBitmap(cut, outX, outY, true), "crop_");
        return cropped != null ? cropped : item;
    }

    private ImageItem save(Bitmap bitmap, String prefix) {
        File dir = getExternalCacheDir() != null ? getExternalCacheDir() : getCacheDir();
        File file = new File(dir, prefix + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            return newItem(file.getName(), file.getAbsolutePath());
        } catch (IOException e) {
            Toast.makeText(this, "保存图片失败", Toast.LENGTH_SHORT).show();
            return null;
        }
    }

    private void finishWith(ArrayList<ImageItem> items) {
        Intent result = new Intent();
        result.putExtra(ImagePicker.EXTRA_RESULT_ITEMS, new ArrayList<>(items));
        setResult(ImagePicker.RESULT_CODE_ITEMS, result);
        finish();
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density);
    }

    private class GridAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return cameraCells() + mImages.size();
        }

        @Override
        public Object getItem(int position) {
            return position < cameraCells() ? null : mImages.get(position - cameraCells());
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            FrameLayout cell = new FrameLayout(ImageGridActivity.this);
            cell.setLayoutParams(new AbsListView.LayoutParams(mCellSize, mCellSize));
            cell.setPadding(2, 2, 2, 2);
            if (position < cameraCells()) {
                TextView camera = new TextView(ImageGridActivity.this);
                camera.setText("拍照");
                camera.setGravity(Gravity.CENTER);
                camera.setBackgroundColor(Color.GRAY);
                camera.setTextColor(Color.WHITE);
                cell.addView(camera);
                return cell;
            }
            ImageItem item = mImages.get(position - cameraCells());
            ImageView image = new ImageView(ImageGridActivity.this);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            cell.addView(image);
            if (mPicker.getImageLoader() != null) {
                mPicker.getImageLoader().displayImage(ImageGridActivity.this, item.path, image, mCellSize, mCellSize);
            }
            if (mSelected.contains(item)) {
                TextView check = new TextView(ImageGridActivity.this);
                check.setText("✓");
                check.setTextColor(Color.WHITE);
                check.setBackgroundColor(0x8800AA00);
                check.setGravity(Gravity.CENTER);
                cell.addView(check, new FrameLayout.LayoutParams(dp(24), dp(24), Gravity.TOP | Gravity.RIGHT));
            }
            return cell;
        }
    }
}
