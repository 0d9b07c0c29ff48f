/*
 * Lets the user page through image paths passed in the intent. Zoomable photo views sit in a pager
 * above a horizontal thumbnail strip whose highlighted cell follows the current index. Page
 * changes and thumbnail taps keep the counter text, the highlight, the strip scroll and the
 * file-size label in step, using the shared mIndex. The confirm button returns the same list
 * together with the original-picture checkbox state, and the cut icon opens a crop screen with the
 * list.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageLoadingListener;
import com.sylevo.cp365.R;
import com.sylevo.cp365.util.MediaChooserUtil;
import com.sylevo.cp365.util.UriUtil;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import uk.co.senab.photoview.PhotoView;

public class ImageBrowser extends BaseActivity {
	private ImageView cutImagevImageView;
	private ViewPager viewpager;
	private TextView count;
	private List<ImageView> listImageview;
	private Bitmap mbitmap;
	private CheckBox original_picture_brower;
	/**
	 * Set by the checkbox listener and returned as the "isOriginal" result extra.
	 */
	boolean isCheckedOriginal; // 是否是原图
    private TextView tvImageSize;
	private Myadapter adapter;
	private GridView gridView;
	private HorizontalScrollView mScrollView;
	private ImageView mImageView;

	private TextView title;
	private TextView topRightTv;
	private ImageView topRightIv;
	private View topLeftView;
	// 图片的实际索引值
	private int mIndex = 0;
	/**
	 * Replaced in initData by the "img_list" extra. That same list is handed to the thumbnail
	 * adapter and sent back in both result intents.
	 */
	private ArrayList<String> mImageList = new ArrayList<String>();
	private int selectType;
    private boolean isNeedOriginal = false;// 是否需要原图
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.look_bitmap);
		// Order matters: initData uses the views found by initViews, and setupListeners needs the
		// adapter that initData creates.
		initViews();
		initData();
		setupListeners();
	}

	private void setupListeners() {
		cutImagevImageView.setOnClickListener(mClickListener);
		topLeftView.setOnClickListener(mClickListener);
		topRightTv.setOnClickListener(mClickListener);
		
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> av, View v, int position,
					long id) {
				// The int addition happens before string concatenation, so position 2 of 5 shows
				// "3/5".
				count.setText(position + 1 + "/" + mImageList.size());
				// Changing the pager page also fires onPageSelected, which scrolls the strip to
				// this thumbnail.
				viewpager.setCurrentItem(position);
				mIndex = position;
				// Resetting and invalidating the adapter redraws every cell, so only the cell at
				// the new mIndex shows its stroke.
				adapter.setAdapter(mImageList);
				adapter.notifyDataSetInvalidated();
                if (isNeedOriginal) {
                    tvImageSize.setText(getPicSzie(mImageList.get(position)));
                }
			}
		});
		
		original_picture_brower.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (isChecked) {
					isCheckedOriginal = true;
					original_picture_brower.setTextColor(getResources().getColor(R.color.normal_black));
					tvImageSize.setTextColor(getResources().getColor(R.color.normal_black));
				} else {
					isCheckedOriginal = false;
					original_picture_brower.setTextColor(getResources().getColor(R.color.uncheckColor));
					tvImageSize.setTextColor(getResources().getColor(R.color.uncheckColor));

				}
			}
		});


	}

	private void initData() {
		adapter = new Myadapter();
		Intent intent = getIntent();
		isNeedOriginal = intent.getBooleanExtra("isNeedOriginal", false);
        isNeedOriginal = true;
		mImageList = intent.getStringArrayListExtra("img_list");
		// In original-size mode the checkbox and size label are shown, and the label starts with
		// the first image's size.
		if (isNeedOriginal) {
			original_picture_brower.setVisibility(View.VISIBLE);
            tvImageSize.setVisibility(View.VISIBLE);
            if (!mImageList.isEmpty()) {
                tvImageSize.setText(getPicSzie(mImageList.get(0)));
            }
		} else {
			original_picture_brower.setVisibility(View.GONE);
            tvImageSize.setVisibility(View.GONE);
		}
		listImageview = new ArrayList<ImageView>();
		// One PhotoView is built per path up front. The pager adds and removes these same
		// instances instead of creating views per page.
		for (int i = 0; i < mImageList.size(); i++) {
			String imgUrl = UriUtil.CheckUri(mImageList.get(i));
			PhotoView iv = new PhotoView(ImageBrowser.this);

			setImageView(iv, imgUrl);
			listImageview.add(iv);
		}

		viewpager.setAdapter(pagerAdapter);
		viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageSelected(int position) {
                if (isNeedOriginal) {
                    tvImageSize.setText(getPicSzie(mImageList.get(position)));
                }
				// 55 is the per-thumbnail step, 50 wide plus a 5 gap, the same step used for
				// sumWid, scaled by density like the strip widths. Page 3 scrolls to 165 dp.
				int scrollw = (int) (position * 55 * getResources().getDisplayMetrics().density);
				mScrollView.scrollTo(scrollw, 0);

			}

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			}

			@Override
			public void onPageScrollStateChanged(int state) {
			}
		});

		selectType = getIntent().getIntExtra(MediaChooserUtil.SELECT_TYPE, 0);
		setViewBySelectType();
		int wid = 50;
		int imgWid = 50;

		// Each thumbnail takes 50 dp plus a 5 dp gap. For 4 images that is 220 dp, or 440 px at
		// density 2.0. With one column per image, the grid lays out as a single row inside the
		// horizontal scroll view.
		int sumWid = (wid + 5) * mImageList.size();

		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		float density = dm.density;
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				(int) (sumWid * density), LinearLayout.LayoutParams.FILL_PARENT);
		gridView.setLayoutParams(params);
		gridView.setColumnWidth((int) (imgWid * density));
		gridView.setNumColumns(mImageList.size());
		gridView.setStretchMode(GridView.NO_STRETCH);

		// The thumbnail strip is hidden when there are no images.
		if (mImageList.size() == 0) {
			mScrollView.setVisibility(View.GONE);
		} else {
			mScrollView.setVisibility(View.VISIBLE);
		}
	}

    /**
     * getCount also syncs mIndex, the thumbnail adapter and the counter text to the pager's
     * current item, so these refresh whenever the pager asks for its count.
     */
    PagerAdapter pagerAdapter = new PagerAdapter() {
        @Override
        public int getCount() {
            mIndex = viewpager.getCurrentItem();
            adapter.setAdapter(mImageList);
            adapter.notifyDataSetChanged();
            int index = viewpager.getCurrentItem() + 1;
            count.setText(index + "/" + listImageview.size());
            return listImageview.size();
        }

        @Override
        public Object instantiateItem(View container, int position) {
            ((ViewPager) container).addView(listImageview.get(position));
            return listImageview.get(position);
        }

        @Override
        public void destroyItem(View container, int position, Object object) {
            ((ViewPager) container).removeView(listImageview.get(position));
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return (view == object);
        }
    };
    View.OnClickListener mClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.top_layout_left_view:
                    finish();
                    break;
                // Opens the crop screen with the full path list; this activity stays open
                // underneath.
                case R.id.cut:
                    Intent intent = new Intent(ImageBrowser.this, CutBitmapActivity.class);
                    intent.putExtra("img_list", mImageList);
                    startActivity(intent);
                    break;
                // Confirm: returns the unchanged list and the checkbox state with RESULT_OK, then
                // closes.
                case R.id.whisper_mainactivity_top_right_tv:
                    Intent intent2 = new Intent();
                    intent2.putExtra("img_list", mImageList);
                    intent2.putExtra("isOriginal", isCheckedOriginal);
                    setResult(RESULT_OK, intent2);
                    finish();
                    break;
            }
        }
    };

	private void initViews() {
        tvImageSize = (TextView) findViewById(R.id.tvImageSize);
		cutImagevImageView = (ImageView) findViewById(R.id.cut);
		count = (TextView) findViewById(R.id.geshu);
		viewpager = (ViewPager) findViewById(R.id.viewpager);
		topLeftView = findViewById(R.id.top_layout_left_view);
		original_picture_brower = (CheckBox) findViewById(R.id.original_picture_brower);
		mScrollView = (HorizontalScrollView) findViewById(R.id.horScrollview_layout_scrollview);

		title = (TextView) findViewById(R.id.whisper_mainactivity_top_center_tv);
		topRightTv = (TextView) findViewById(R.id.whisper_mainactivity_top_right_tv);
		topRightTv.setVisibility(View.VISIBLE);

		gridView = (GridView) findViewById(R.id.browsegridview);

	}

	private void setViewBySelectType() {

		// For a non-empty list, the counter starts at "1/n", the first image is decoded at half
		// resolution into mbitmap, and the adapter is attached to the grid.
		if (mImageList != null && mImageList.size() > 0) {
			count.setText("1/" + mImageList.size());
			mbitmap = saveBefore(mImageList.get(0));
			adapter.setAdapter(mImageList);
			gridView.setAdapter(adapter);
			adapter.notifyDataSetChanged();

		}

	}

	/**
	 * Thumbnail adapter over the path list. setAdapter stores the caller's list reference, so it
	 * shares mImageList rather than a copy.
	 */
	public class Myadapter extends BaseAdapter {

		Bitmap bm = null;
		List<String> list = new ArrayList<String>();

		public Myadapter() {
			super();
		}

		public void setAdapter(List<String> list) {
			this.list = list;
		}

		@Override
		public int getCount() {
			return list.size();
		}

		@Override
		public Object getItem(int position) {
			return list.get(position);
		}

		@Override
		public long getItemId(int position) {
			// The ID comes from the path's hash, so duplicate paths get equal IDs.
			return list.get(position).hashCode();
		}

		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {
			ViewHolder mHolder;
			// A new cell inflates the layout and caches its two image views in a tag; recycled
			// cells reuse that holder.
			if (convertView == null) {
				mHolder = new ViewHolder();
				convertView = ImageBrowser.this.getLayoutInflater().inflate(
						R.layout.look_bitmap_adapter, null);
				mHolder.imageView = (ImageView) convertView
						.findViewById(R.id.selected_Imageview);
				mHolder.stroke = (ImageView) convertView
						.findViewById(R.id.stroke);
				convertView.setTag(mHolder);
			} else {
				mHolder = (ViewHolder) convertView.getTag();
			}

			// Only the cell whose position equals the outer mIndex shows the stroke overlay that
			// marks the current image.
			if (mIndex == position) {
				System.out.println("mindex--------" + position + "------position------"+ mIndex);
				mHolder.stroke.setVisibility(View.VISIBLE);
			} else {
				mHolder.stroke.setVisibility(View.GONE);
			}

			String imgUrl = UriUtil.CheckUri(list.get(position));
			setImageView(mHolder.imageView, imgUrl);

			return convertView;
		}

		class ViewHolder {
			ImageView imageView;
			ImageView stroke;
		}

	}

	private void setImageView(final ImageView imageView, String imagePath) {
		// Images load asynchronously into the given view; a failed load falls back to the small
		// default avatar, and the other callbacks do nothing.
		ImageLoader.getInstance().displayImage(imagePath, imageView,
				new ImageLoadingListener() {

					@Override
					public void onLoadingStarted(String imageUri, View view) {

					}

					@Override
					public void onLoadingFailed(String imageUri, View view,
							FailReason failReason) {
						imageView.setImageResource(R.drawable.default_avatar_small);
					}

					@Override
					public void onLoadingComplete(String imageUri, View view,
							Bitmap loadedImage) {

					}

					@Override
					public void onLoadingCancelled(String imageUri, View view) {

					}
				});
	}


	private String getPicSzie(String imagePath) {
		// File.length gives 0 for a missing file, so both a missing file and an empty one report
		// "0Kb".
		File file = new File(imagePath);
		DecimalFormat df = new DecimalFormat("0.0");
		long fileS = file.length();
		String wrongSize = "0Kb";
		if (fileS == 0) {
			return wrongSize;
		} else if (fileS < 1024 * 512) {
			double tmpSize = (double) fileS / 1024;
			return df.format(tmpSize) + "Kb";
		} else {
			double tmpSize = (double) fileS / (1024 * 1024);
			return df.format(tmpSize) + "M";
		}
	}

	/** 以一半的采样率读取图片 */
	private Bitmap saveBefore(String path) {

		BitmapFactory.Options options = new BitmapFactory.Options();

		// 先设置成true，不去分配真正的空间，但是可以获得图片的宽高信息.
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);

		// 设置成false，把options的信息全都填充到bitmap。
		options.inJustDecodeBounds = false;

		// 所有已知信息的高
		int h = options.outHeight;

		// 设置该比例后，高的宽、高度均为原来的1/2
		options.inSampleSize = 2;

		// A sample size of 2 halves each dimension, so a 4000x3000 image decodes as 2000x1500, a
		// quarter of the pixels.
		return BitmapFactory.decodeFile(path, options);
	}
}
