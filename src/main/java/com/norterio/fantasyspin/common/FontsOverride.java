package com.norterio.fantasyspin.common;

import android.content.Context;
import android.graphics.Typeface;

import com.norterio.fantasyspin.AppLogger;

import java.lang.reflect.Field;

public class FontsOverride {
	/**
	 * Replaces one of the static default typefaces with a font loaded from the assets.
	 * @param defaultFontNameToOverride name of the static Typeface field to replace
	 * @param customFontFileNameInAssets path of the font file inside the assets
	 */
	public static void setDefaultFont(Context context, String defaultFontNameToOverride, String customFontFileNameInAssets) {
		replaceFont(defaultFontNameToOverride,Typeface.createFromAsset(context.getAssets(), customFontFileNameInAssets));
	}

    /**
     * Sets a static field of Typeface through reflection.
     * @param staticTypefaceFieldName
     * @param newTypeFace
     */
	protected static void replaceFont(String staticTypefaceFieldName,final Typeface newTypeFace) {
		try {
			// A name that is not a declared field of Typeface throws NoSuchFieldException, which
			// is logged and leaves the fonts unchanged.
			Field staticField = Typeface.class.getDeclaredField(staticTypefaceFieldName);
			staticField.setAccessible(true);

			// The target object is null because the field is static, so every later use of that
			// default typeface gets the new font.
			staticField.set(null, newTypeFace);
		} catch (NoSuchFieldException e) {
			AppLogger.logException(e);
		} catch (IllegalAccessException e) {
			AppLogger.logException(e);
		}
	}
}
