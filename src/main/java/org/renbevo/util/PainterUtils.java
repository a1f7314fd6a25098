/*
 * Wraps each PaintUtils gradient in one RectanglePainter per constant. getPainter hands back that
 * same instance, so any change reaches every user.
 */
package org.renbevo.util;

import java.awt.GradientPaint;

import org.jdesktop.swingx.painter.Painter;
import org.jdesktop.swingx.painter.RectanglePainter;

public enum PainterUtils {

	BLUE(PaintUtils.BLUE),
	LIGTH_BLUE(PaintUtils.LIGTH_BLUE),
	RED(PaintUtils.RED),
	LIGTH_RED(PaintUtils.LIGTH_RED),
	GREEN(PaintUtils.GREEN),
	LIGTH_GREEN(PaintUtils.LIGTH_GREEN),
	GRAY(PaintUtils.GRAY),
	LIGTH_GRAY(PaintUtils.LIGTH_GRAY),
	YELLOW(PaintUtils.YELLOW),
	LIGTH_YELLOW(PaintUtils.LIGTH_YELLOW);

	private RectanglePainter painter;

	private PainterUtils(GradientPaint paint) {
		this.painter = new RectanglePainter();
		painter.setFillPaint(paint);
		// Stretches the one-unit gradient over the painted rectangle's full height.
		painter.setPaintStretched(true);
	}
	public Painter getPainter() {
		return painter;
	}
}
