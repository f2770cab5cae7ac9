/*
 * Fragment base that fills the same title bar inside a fragment's own root view. It also loads an
 * image scaled down to fit 480x800 and writes a bitmap to a file. Unlike BaseActivity, its title
 * helpers attach no click handler to the left area.
 */
package com.example.app;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.all_know.R;
import com.vallelia.base.baseFrg;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Fragment 基类：标题栏（app_title）和图片文件
 */
public class BaseFragment extends baseFrg {

	/**
	 * 标题栏左边文字、左右图标（0 为不显示）
	 */
	public void initTitleIcon(View view, String leftText, int leftIcon, int rightIcon) {
		((TextView) view.findViewById(R.id.app_title_tv_left)).setText(leftText);
		setIcon((ImageView) view.findViewById(R.id.app_title_iv_left), leftIcon);
		setIcon((ImageView) view.findViewById(R.id.app_title_iv_right), rightIcon);
	}

	/**
	 * 标题和右边文字
	 */
	public void initTitleText(View view, String title, String rightText) {
		((TextView) view.findViewById(R.id.app_title)).setText(title);
		((TextView) view.findViewById(R.id.app_title_tv_right)).setText(rightText);
	}

	private void setIcon(ImageView imageView, int icon) {
		if (icon == 0) {
			imageView.setVisibility(View.GONE);
		} else {
			imageView.setImageResource(icon);
			imageView.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * 读取图片文件，大图按比例缩小（不超过 480x800）
	 */
	public Bitmap getimage(String path) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		// The first pass reads only the image's dimensions and allocates no pixels.
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);
		int be = 1;
		// Doubles the sample size until both sides fit: a 2000x3000 image tries 1, 2 and 4
		// (500x750, width still over 480), then stops at 8, decoding about 250x375.
		while (options.outWidth / be > 480 || options.outHeight / be > 800) {
			be *= 2;
		}
		options.inJustDecodeBounds = false;
		// The value is always a power of two, which inSampleSize honours exactly.
		options.inSampleSize = be;
		return BitmapFactory.decodeFile(path, options);
	}

	/**
	 * 图片保存为文件（.png 为 PNG，其他为 JPEG）
	 */
	public File saveBitmapFile(Bitmap bitmap, String path) {
		File file = new File(path);
		try {
			FileOutputStream out = new FileOutputStream(file);
			// Quality 100; PNG is lossless and ignores it. Any path not ending in lower-case
			// ".png", ".PNG" included, is written as JPEG.
			bitmap.compress(path.endsWith(".png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 100, out);
			out.flush();
			out.close();
		} catch (IOException e) {
			// Failures are only logged; the File is returned whether or not it was written.
			e.printStackTrace();
		}
		return file;
	}
}
