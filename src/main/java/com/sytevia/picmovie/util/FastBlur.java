/*
 * Blurs a bitmap by averaging each ARGB channel over a line of neighbours, first horizontally and
 * then vertically, with each pass writing to a new array.
 */
package com.sytevia.picmovie.util;

import android.graphics.Bitmap;

/**
 * 盒式模糊：横竖各做一遍半径为 radius 的均值。
 */
public class FastBlur {

	public static Bitmap doBlur(Bitmap sentBitmap, int radius, boolean canReuseInBitmap) {
		// The input bitmap itself is changed only when reuse is allowed and it is mutable;
		// otherwise a mutable ARGB_8888 copy is blurred and returned.
		Bitmap bitmap = canReuseInBitmap && sentBitmap.isMutable() ? sentBitmap
				: sentBitmap.copy(Bitmap.Config.ARGB_8888, true);
		// A radius below 1 returns the bitmap unblurred.
		if (radius < 1) {
			return bitmap;
		}
		int w = bitmap.getWidth();
		int h = bitmap.getHeight();
		int[] pix = new int[w * h];
		bitmap.getPixels(pix, 0, w, 0, 0, w, h);
		pix = pass(pix, w, h, radius, true);
		pix = pass(pix, w, h, radius, false);
		bitmap.setPixels(pix, 0, w, 0, 0, w, h);
		return bitmap;
	}

	private static int[] pass(int[] src, int w, int h, int r, boolean horizontal) {
		int[] out = new int[src.length];
		for (int y = 0; y < h; y++) {
			for (int x = 0; x < w; x++) {
				long a = 0, red = 0, g = 0, b = 0;
				int n = 0;
				for (int k = -r; k <= r; k++) {
					int xx = horizontal ? x + k : x;
					int yy = horizontal ? y : y + k;
					// Neighbours outside the image are skipped and n counts only the pixels used,
					// so edges average fewer pixels; for example, radius 2 at x = 0 uses 3 pixels.
					if (xx < 0 || yy < 0 || xx >= w || yy >= h) {
						continue;
					}
					int p = src[yy * w + xx];
					// The unsigned shift keeps alpha within 0..255.
					a += p >>> 24;
					red += (p >> 16) & 0xff;
					g += (p >> 8) & 0xff;
					b += p & 0xff;
					n++;
				}
				// Each channel is an average of values within 0..255, so it stays within that
				// range when packed back.
				out[y * w + x] = (int) (a / n) << 24 | (int) (red / n) << 16
						| (int) (g / n) << 8 | (int) (b / n);
			}
		}
		return out;
	}
}
