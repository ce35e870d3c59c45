package com.brivono.facelib.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.NinePatch;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * Class for accessing localized strings.
 * 
 */
public final class FaceResources {
	public static final class DrawableLoader {
		/**
		 * The path is resolved from the classpath root, not from Android resources. A missing
		 * resource makes decodeStream return null, and the next line then throws. Only images
		 * carrying a valid nine-patch chunk become NinePatchDrawable, with zero padding.
		 * Everything else becomes a plain BitmapDrawable.
		 */
		public static Drawable loadDrawable(String name) {
			Bitmap bitmap = BitmapFactory.decodeStream(
			  instance.getClass().getResourceAsStream(
			    "/res/drawable/" + name
			  )
			);
			byte[] chunk = bitmap.getNinePatchChunk();
			
			if (chunk != null && NinePatch.isNinePatchChunk(chunk)) {
				return new NinePatchDrawable(
				  bitmap, chunk, new Rect(), name
				);
			} 
			else {
				return new BitmapDrawable(bitmap);
			}
		}
	}

	public static final class LocalizedStrings {
		private static final LocalizedStrings instance = new LocalizedStrings();
		private static final Map<String, String> strings = new HashMap<String, String>();
		
		public static int language = 0;
		
		/**
		 * Initializes FaceResources with correct string set.
		 *
		 * @param language 1 for English, any other value for Chinese
		 */
		public static void setLanguage(int language) {
			// The map is never cleared. Switching language overwrites shared keys, but keys found
			// only in the earlier file stay.
			LocalizedStrings.language = language;
			String path;
			if (LocalizedStrings.language == 1) {
				path = "/res/values/strings_en.xml";
			} else {
                //中文
                path = "/res/values/strings_cn_tdr_face.xml";
			}

			InputStream stream = FaceResources.instance.getClass().getResourceAsStream(path);
			//如果未获取到指定语言文件，重置为默认中文配置
			if (stream == null) {
				stream = FaceResources.instance.getClass().getResourceAsStream("/res/values/strings_cn_tdr_face.xml");
			}
			
			if (stream != null) {
				StringResourceParser.parseStrings(strings, stream);
			}
		}
		
		/**
		 * Gets dialog/widget/activity/application text string from string id.
		 *
		 * @param stringId id of string
		 * @return localized string, or the id itself if no string is found
		 */
		public static String getString(String stringId, Object ... args) {
			// Formatting uses the default locale. Arguments that don't fit the stored format make
			// String.format throw. Unknown ids return the id itself, and args are ignored.
			String format = strings.get(stringId);
			if (format != null) {
				return String.format(format, args);
			} else {
				return stringId;
			}
		}
	}
	
	private static final FaceResources instance = new FaceResources();

	static float scale = -1;
}
