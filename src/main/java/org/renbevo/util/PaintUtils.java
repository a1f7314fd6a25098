/*
 * Holds ten shared two-stop vertical gradients. Each runs from a top colour at y=0 to a bottom
 * colour at y=1, one unit apart, so beyond those points the end colours fill the rest. Several
 * bottom colours equal ColorUtil entries: BLUE ends at Blue and GREEN at Green. GRAY ends at
 * Ligth_Gray, not Gray. LIGTH_RED and LIGTH_YELLOW end where RED and YELLOW start. LIGTH_GRAY
 * starts where GRAY starts.
 */
package org.renbevo.util;

import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.geom.Point2D;
import java.io.Serializable;

/**
 * Only static fields exist, so instances carry no state to serialize. GradientPaint has no
 * setters, so the shared constants cannot be altered through them.
 */
public class PaintUtils implements Serializable{
	// __________________________________________
	// BLUE gradients

	// Blue
	public static final GradientPaint BLUE = new GradientPaint(new Point2D.Double(0, 0), new Color(114, 152, 232), new Point2D.Double(0, 1), new Color(87, 116, 177));
	// Ligth Blue
	public static final GradientPaint LIGTH_BLUE = new GradientPaint(new Point2D.Double(0, 0), new Color(163, 216, 241), new Point2D.Double(0, 1), new Color(85, 135, 236));

	// __________________________________________
	// GREEN gradients
	// Green
	public static final GradientPaint GREEN = new GradientPaint(new Point2D.Double(0, 0), new Color(47, 207, 70), new Point2D.Double(0, 1), new Color(5, 169, 28));
	// Ligth Green
	public static final GradientPaint LIGTH_GREEN = new GradientPaint(new Point2D.Double(0, 0), new Color(148, 229, 129), new Point2D.Double(0, 1), new Color(107, 203, 85));

	// __________________________________________
	// RED gradients
	// Red
	public static final GradientPaint RED = new GradientPaint(new Point2D.Double(0, 0), new Color(251, 78, 82), new Point2D.Double(0, 1), new Color(195, 27, 31));
	// Ligth Red
	public static final GradientPaint LIGTH_RED = new GradientPaint(new Point2D.Double(0, 0), new Color(249, 121, 133), new Point2D.Double(0, 1), new Color(251, 78, 82));

	// __________________________________________
	// YELLOW gradients
	// Yellow
	public static final GradientPaint YELLOW = new GradientPaint(new Point2D.Double(0, 0), new Color(248, 241, 132), new Point2D.Double(0, 1), new Color(253, 241, 45));
	// Ligth Yellow
	public static final GradientPaint LIGTH_YELLOW = new GradientPaint(new Point2D.Double(0, 0), new Color(253, 247, 157), new Point2D.Double(0, 1), new Color(248, 241, 132));

	// __________________________________________
	// GRAY gradients
	// Gray
	public static final GradientPaint GRAY = new GradientPaint(new Point2D.Double(0, 0), new Color(129, 138, 155), new Point2D.Double(0, 1), new Color(58, 66, 82));
	// Ligth Gray
	public static final GradientPaint LIGTH_GRAY = new GradientPaint(new Point2D.Double(0, 0), new Color(129, 138, 155), new Point2D.Double(0, 1), new Color(102, 111, 127));

}
