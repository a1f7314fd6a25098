/*
 * Names ten fixed RGB colours, each holding one shared AWT Color that color() returns.
 */
package org.renbevo.util;

import java.awt.Color;

public enum ColorUtil {
	Blue(87, 116, 177),
	Ligth_Blue(110, 152, 232),
	Green(5, 169, 28),
	Ligth_Green(107, 203, 85),
	Red(195, 27, 31),
	Ligth_Red(231, 83, 97),
	Yello(239, 225, 4),
	Ligth_Yellow(244, 235, 92),
	Gray(38, 45, 61),
	Ligth_Gray(58, 66, 82);

	private Color color;

	private ColorUtil(Color c) {
		this.color = c;
	}

	private ColorUtil(int r, int g, int b) {
		this.color = new Color(r, g, b);
	}

	private ColorUtil(int r, int g, int b, int alpha) {
		this.color = new Color(r, g, b, alpha);
	}

	private ColorUtil(float r, float g, float b, float alpha) {
		this.color = new Color(r, g, b, alpha);
	}

	public Color alpha(float t) {
		// The alpha t runs from 0 to 1 and is truncated to 0–255, so 0.5 gives 127. Out-of-range t
		// makes Color throw IllegalArgumentException.
		return new Color(color.getRed(), color.getGreen(), color.getBlue(), (int) (t * 255f));
	}

	public static Color alpha(Color c, float t) {
		return new Color(c.getRed(), c.getGreen(), c.getBlue(), (int) (t * 255f));
	}

	public Color color() {
		return color;
	}

	public Color color(float f) {
		return alpha(f);
	}
}
