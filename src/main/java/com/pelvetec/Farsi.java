/*
 * Every screen sends its text through one shared ArabicShaping instance before showing it; when
 * shaping fails, the input string is shown unchanged.
 */
package com.pelvetec;

import android.icu.text.ArabicShaping;
import android.icu.text.ArabicShapingException;

/**
 * Shapes Arabic letters into their presentation forms for display. Text without Arabic letters
 * comes back unchanged.
 */
public class Farsi {

	private static final ArabicShaping SHAPING = new ArabicShaping(ArabicShaping.LETTERS_SHAPE);

	public static String Convert(String text) {
		try {
			return SHAPING.shape(text);
		} catch (ArabicShapingException e) {
			return text;
		}
	}
}
