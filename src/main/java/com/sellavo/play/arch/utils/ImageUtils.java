/*
 * Wraps Glide for loading images by URL, or by other models Glide accepts, into views, custom
 * targets or files. Every request first passes its model through addReferer, which wraps web URL
 * strings in a GlideUrl that carries a Referer header. The ImageView show overloads that take
 * options, a listener or a drawable id all end in load, which returns early for a null view or a
 * dead activity. load then fills in the view's size, default placeholders, full disk caching and
 * RGB_565 decoding. Other methods pick a main color from the image with Palette, blur or crop
 * bitmaps, and decode bitmaps with smaller options.
 */
package com.sellavo.play.arch.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.Px;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.sellavo.play.arch.utils.transformation.BlurTransformation;
import com.sellavo.play.arch.utils.transformation.FastBlur;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.DecodeFormat;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import androidx.palette.graphics.Palette;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.ExecutionException;

import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;

import res.ColorIds;

import app.events.DrawableReadyListener;
import callback.LoadListener;
import callback.PaletteListener;
import app.events.ResourceTarget;

public class ImageUtils {

	/**
	 * Blocks on get(), so it must run off the main thread; FileUtils.saveImage2Album calls it on
	 * an IO scheduler. Returns Glide's cached file at the original size. A failed load throws
	 * ExecutionException.
	 */
	public static File download(Context ctx, String url) throws ExecutionException, InterruptedException {
		return Glide.with(ctx)
				.load(addReferer(url))
				.downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
				.get();
	}

	/**
	 * RGB_565 uses 2 bytes per pixel instead of 4 and has no alpha channel.
	 */
	public static void getBitmap(Context ctx, String url, ResourceTarget<Bitmap> myTarget) {
		Glide.with(ctx)
				.asBitmap()
				.format(DecodeFormat.PREFER_RGB_565)
				.load(addReferer(url))
				.into(myTarget);
	}

	/**
	 * Decodes with ARGB_8888 and inSampleSize 2, which halves width and height. For example, a
	 * 400x300 image becomes 200x150, a quarter of the pixels. The stream is closed in finally even
	 * if decoding throws.
	 */
	public static Bitmap getLowMemoryBitmap(int drawableRes) {
		InputStream is = ContextUtils.getApplication()
				.getResources()
				.openRawResource(drawableRes);
		try {
			return BitmapFactory.decodeStream(is, null, getLowMemoryOptionsPng());
		} finally {
			try {
				is.close();
			} catch (IOException ignored) {
			}
		}
	}

	public static BitmapFactory.Options getLowMemoryOptions() {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inPreferredConfig = Bitmap.Config.RGB_565;
		options.inPurgeable = true;
		options.inInputShareable = true;
		return options;
	}

	public static BitmapFactory.Options getLowMemoryOptionsPng() {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inPreferredConfig = Bitmap.Config.ARGB_8888;
		options.inSampleSize = 2;
		return options;
	}

	/**
	 * A context that is not a FragmentActivity is resolved to its Activity when possible;
	 * otherwise the given context is used as is.
	 */
	private static Drawable getPlaceholder(Context ctx) {
		if (!(ctx instanceof FragmentActivity)) {
			Activity act = ContextUtils.context2activity(ctx);
			if (act != null)
				ctx = act;
		}
		return ContextCompat.getDrawable(ctx, ColorIds.default_placeholder);
	}

	/**
	 * DiskCacheStrategy.ALL keeps the image in the disk cache, so a later load of the same URL can
	 * be served from it.
	 */
	public static void preload(final String url) {
		Glide.with(ContextUtils.getContext())
				.load(addReferer(url))
				.apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
				.preload();
	}

	/**
	 * Saves the image to cache/splash/ under the part of the URL after the last '/'. If that file
	 * already exists, nothing is downloaded. URLs with the same trailing name share one file, and
	 * the first one saved is kept.
	 */
	public static void preloadSave(final String url) {
		if (TextUtils.isEmpty(url)) return;
		File file = new File(ContextUtils.getContext().getCacheDir().getPath() + "/splash/", FileUtils.getName(url));
		if (file.exists()) return;
		Glide.with(ContextUtils.getContext())
				.asFile()
				.load(addReferer(url))
				.into(new ResourceTarget<File>() {
					@Override
					public void onResourceReady(File file, Transition<? super File> transition) {
						// copyFileNio creates the splash folder if it is missing.
						FileUtils.copyFileNio(file, new File(ContextUtils.getContext().getCacheDir().getPath() + "/splash/", FileUtils.getName(url)));
					}
				});
	}

	public static void setGameDetailToolbarBackgroundBitmap(Context ctx, String url, ImageView view) {
		if (TextUtils.isEmpty(url)) {
			return;
		}
		// thumbnail(0.2f) also requests a version at 20% size, so a small image may be delivered
		// before the full one. Each bitmap that arrives is cropped to its top half before it is
		// shown.
		Glide.with(ctx)
				.asBitmap()
				.format(DecodeFormat.PREFER_RGB_565)
				.thumbnail(0.2f)
				.load(addReferer(url))
				.apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
				.into(new ResourceTarget<Bitmap>() {
					@Override
					public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
						Bitmap bm = cutBitmap(resource);
						if (bm != null) {
							view.setImageBitmap(bm);
						}
					}
				});
	}

	@Deprecated
	public static void show(Context context, String url, final DrawableReadyListener listener) {
		// Returns without loading when the activity is gone. The same default drawable serves as
		// both placeholder and error image. Exceptions thrown while starting the load are printed,
		// not rethrown.
		if (ContextUtils.isActivityDeath(context)) return;
		try {
			Glide.with(context)
					.load(addReferer(url))
					.apply(new RequestOptions()
							.error(getPlaceholder(context))
							.placeholder(getPlaceholder(context))
							.diskCacheStrategy(DiskCacheStrategy.ALL))
					.into(new SimpleTarget<Drawable>(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL) {
						@Override
						public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
							if (listener != null)
								listener.onDrawableReady(resource);
						}
					});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * @param sampleSize 采样率越大，图片越小，越模糊
	 */
	public static void showGaussianBlur(ImageView imgView, String url, int radius, int sampleSize) {
		if (imgView == null) return;
		if (ContextUtils.isActivityDeath(imgView.getContext())) return;
		// BlurTransformation receives the radius and sample size; a larger sampleSize gives a
		// smaller, blurrier image.
		Glide.with(imgView.getContext())
				.load(addReferer(url))
				.transform(new BlurTransformation(radius, sampleSize))
				.into(imgView);
	}

	public static void topImageLoadBitmap(ImageView imgView, Object url, RequestOptions options, final PaletteListener listener) {
		if (imgView == null) return;
		if (ContextUtils.isActivityDeath(imgView.getContext())) return;
		RequestOptions glideRequestOptions;
		glideRequestOptions = options;
		// -1 means no override size was set. In that case both sides are replaced by the view's
		// current width and height.
		if (glideRequestOptions.getOverrideWidth() == -1 || glideRequestOptions.getOverrideHeight() == -1) {
			glideRequestOptions = glideRequestOptions.override(imgView.getWidth(), imgView.getHeight());
		}
		if (glideRequestOptions.getPlaceholderDrawable() == null && glideRequestOptions.getPlaceholderId() == 0) {
			glideRequestOptions = glideRequestOptions.placeholder(getPlaceholder(imgView.getContext()));
		}
		if (glideRequestOptions.getErrorPlaceholder() == null && glideRequestOptions.getErrorId() == 0) {
			glideRequestOptions = glideRequestOptions.error(getPlaceholder(imgView.getContext()));
		}
		// Only the default AUTOMATIC strategy is changed to ALL; a strategy the caller chose
		// explicitly is kept.
		if (glideRequestOptions.getDiskCacheStrategy() == DiskCacheStrategy.AUTOMATIC)
			glideRequestOptions = glideRequestOptions.diskCacheStrategy(DiskCacheStrategy.ALL);
		glideRequestOptions = glideRequestOptions.format(DecodeFormat.PREFER_RGB_565);
		Glide.with(imgView.getContext())
				.asBitmap()
				.load(addReferer(url))
				.apply(glideRequestOptions)
				.into(new ResourceTarget<Bitmap>() {
					@Override
					public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
						super.onResourceReady(resource, transition);
						imgView.setImageBitmap(resource);
						Palette palette = new Palette.Builder(resource)
								.maximumColorCount(16)
								.generate();
						// Tries the muted color, then vibrant, then dominant. The listener gets
						// TRANSPARENT only when all three are missing.
						int color = palette.getMutedColor(Color.TRANSPARENT);
						if (color == Color.TRANSPARENT)
							color = palette.getVibrantColor(Color.TRANSPARENT);
						if (color == Color.TRANSPARENT)
							color = palette.getDominantColor(Color.TRANSPARENT);
						if (listener != null)
							listener.onPaletteColor(color);
					}
				});
	}

	/**
	 * Draws the source scaled by 1/sampleSize into a pooled bitmap, then blurs it. Example:
	 * 1080x720 with sampleSize 4 gives a 270x180 bitmap. sampleSize must be at least 1, because 0
	 * would divide by zero.
	 */
	public static Bitmap transform(BitmapPool bitmapPool, Bitmap toTransform, int radius, int sampleSize) {
		int width = toTransform.getWidth();
		int height = toTransform.getHeight();
		Bitmap bitmap = bitmapPool.getDirty(width / sampleSize, height / sampleSize, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		float scaleFactor = 1f / sampleSize;
		canvas.scale(scaleFactor, scaleFactor);
		Paint paint = new Paint();
		paint.setFlags(Paint.FILTER_BITMAP_FLAG);
		// The scaled drawing fills the whole pooled bitmap, whose size was rounded down, so the
		// stale pixels getDirty may return are covered. FILTER_BITMAP_FLAG smooths the downscale.
		canvas.drawBitmap(toTransform, 0, 0, paint);
		return FastBlur.blur(bitmap, radius);
	}

	/**
	 * Encodes the bitmap as lossy WEBP at quality 90, then decodes the bytes into a new Bitmap.
	 * The input bitmap is not changed or recycled.
	 */
	public static Bitmap getLowMemoryBitmap(Bitmap bitmap) {
		ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.WEBP, 90, outputStream);
		ByteArrayInputStream inputStream = new ByteArrayInputStream(outputStream.toByteArray());
		return BitmapFactory.decodeStream(inputStream, null, null);
	}

	public static void show(final ImageView imgView, final String url, final PaletteListener listener) {
		if (imgView == null) return;
		if (ContextUtils.isActivityDeath(imgView.getContext())) return;
		Drawable placeholder = getPlaceholder(imgView.getContext());
		Glide.with(imgView.getContext())
				.asBitmap()
				.load(addReferer(url))
				.apply(new RequestOptions().error(placeholder).placeholder(placeholder).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true))
				.into(new PaletteViewTarget(imgView, listener));
	}

	public static void show(ImageView imgView, Object url) {
		show(imgView, url, new RequestOptions());
	}

	public static void show(ImageView imgView, Object url, LoadListener listener) {
		RequestOptions glideRequestOptions = new RequestOptions();
		load(imgView, url, glideRequestOptions, listener);
	}

	public static void show(ImageView imgView, Object url, @DrawableRes int imgRes, LoadListener listener) {
		RequestOptions glideRequestOptions = new RequestOptions()
				.error(imgRes)
				.placeholder(imgRes);
		load(imgView, url, glideRequestOptions, listener);
	}

	public static void show(ImageView imgView, Object url, @DrawableRes int imgRes) {
		RequestOptions glideRequestOptions = new RequestOptions()
				.error(imgRes)
				.placeholder(imgRes);
		show(imgView, url, glideRequestOptions);
	}

	/**
	 * override(size) asks for a size x size square. No placeholder is set here, so load adds the
	 * default placeholder while imgRes stays as the error image.
	 */
	public static void show(ImageView imgView, Object url, @DrawableRes int imgRes, @Px int size) {
		RequestOptions glideRequestOptions = new RequestOptions()
				.error(imgRes)
				.override(size);
		show(imgView, url, glideRequestOptions);
	}

	public static void show(ImageView imgView, Object url, RequestOptions options) {
		load(imgView, url, options, null);
	}

	/**
	 * Uses the app context, so the request is not tied to any activity's lifecycle. The caller's
	 * target receives the bitmap.
	 */
	public static void show(String url, CustomTarget myTarget) {
		Glide.with(ContextUtils.getContext())
				.asBitmap()
				.load(addReferer(url))
				.into(myTarget);
	}

	private static void load(ImageView imgView, Object url, RequestOptions options, final LoadListener listener){
		if (imgView == null) return;
		if (ContextUtils.isActivityDeath(imgView.getContext())) return;
		RequestOptions glideRequestOptions = options;
		// If either override side is unset, both sides are replaced by the view's current size.
		// Placeholder and error get the default drawable only when neither a drawable nor a
		// resource id is set.
		if (glideRequestOptions.getOverrideWidth() == -1 || glideRequestOptions.getOverrideHeight() == -1) {
			glideRequestOptions = glideRequestOptions.override(imgView.getWidth(), imgView.getHeight());
		}
		if (glideRequestOptions.getPlaceholderDrawable() == null && glideRequestOptions.getPlaceholderId() == 0) {
			glideRequestOptions = glideRequestOptions.placeholder(getPlaceholder(imgView.getContext()));
		}
		if (glideRequestOptions.getErrorPlaceholder() == null && glideRequestOptions.getErrorId() == 0) {
			glideRequestOptions = glideRequestOptions.error(getPlaceholder(imgView.getContext()));
		}
		if (glideRequestOptions.getDiskCacheStrategy() == DiskCacheStrategy.AUTOMATIC)
			glideRequestOptions = glideRequestOptions.diskCacheStrategy(DiskCacheStrategy.ALL);
		// RGB_565 is applied on every call, replacing any format the caller passed in.
		glideRequestOptions = glideRequestOptions.format(DecodeFormat.PREFER_RGB_565);
		RequestBuilder<Drawable> builder = Glide.with(imgView.getContext())
				.load(addReferer(url));
		if (listener != null)
			builder.listener(new RequestListener<Drawable>() {
				@Override
				public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
					listener.onFailure();
					// Returning false in both callbacks lets Glide still update the view with the
					// error drawable or the loaded image.
					return false;
				}
	
				@Override
				public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
					listener.onSuccess();
					return false;
				}
			});
		builder.apply(glideRequestOptions)
				.into(imgView);
	}

	/**
	 * 截取图片的上半部分
	 */
	public static Bitmap cutBitmap(Bitmap bm) {
		// Keeps the full width and the top height/2 rows. For example, 720x401 becomes 720x200. A
		// bitmap 1 pixel high gives a height of 0, which createBitmap rejects.
		if (bm != null) {
			int x = bm.getWidth();
			int y = bm.getHeight();
			return Bitmap.createBitmap(bm, 0, 0, x, y / 2);
		}
		return null;
	}

	/**
	 * 网络图片地址加上Referer请求头
	 */
	public static Object addReferer(Object url) {
		// Only String values that FormatUtils.isWebUrlSimple accepts are wrapped. Other models,
		// such as File, Uri or resource ids, and strings it rejects are returned unchanged.
		if (url instanceof String) {
			String str = (String) url;
			if (FormatUtils.isWebUrlSimple(str)) {
				url = new GlideUrl(str, new LazyHeaders.Builder().addHeader("Referer", "https://api.vendor.example").build());
			}
		}
		return url;
	}

	/**
	 * Shows the loaded bitmap in the view, then hands the listener the image's main color: muted,
	 * else vibrant, else dominant, else transparent (as topImageLoadBitmap does).
	 */
	private static final class PaletteViewTarget extends BitmapImageViewTarget {
		/**
		 * May be null, in which case the target only displays the bitmap.
		 */
		private final PaletteListener listener;

		PaletteViewTarget(ImageView view, PaletteListener listener) {
			super(view);
			this.listener = listener;
		}

		@Override
		public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
			// The super call sets the bitmap on the view before any Palette work, so the image
			// appears even when there is no listener.
			super.onResourceReady(resource, transition);
			if (listener == null) return;
			Palette palette = new Palette.Builder(resource).maximumColorCount(16).generate();
			int color = palette.getMutedColor(Color.TRANSPARENT);
			if (color == Color.TRANSPARENT)
				color = palette.getVibrantColor(Color.TRANSPARENT);
			if (color == Color.TRANSPARENT)
				color = palette.getDominantColor(Color.TRANSPARENT);
			listener.onPaletteColor(color);
		}
	}
}
