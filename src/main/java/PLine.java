/*
 * Line segment play object whose geometry lives in two PPoint endpoints. Rotate, scale and shift
 * move those points. Bounds, clone and draw read p1 and p2, not the inherited Line2D coordinates,
 * which are set only once by the constructor.
 */
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Stroke;
import java.awt.geom.Line2D;

/* 
Propo
This is a polygon that consists of one line.
*/

public class PLine extends Line2D.Float implements PObject {

	PPoint p1, p2;
	float width;
	
	PLine() {
		super();
	}
	
	PLine(float x1, float y1, float x2, float y2, float width) {
		super(x1, y1, x2, y2);
		// The endpoints get radius 0, so their bounds are exact coordinates.
		p1 = new PPoint(x1, y1, 0);
		p2 = new PPoint(x2, y2, 0);
		this.width = width;
	}

	public void print() {
		System.out.println("PLine.print: ");
	}
	
	public void setWidth(float w) {
		width = w;
	}

	/**
	 * The bounds ignore the stroke width. For endpoints (0,0) and (4,2), maxX is 4 and minY is 0.
	 */
	public double getMaxX() {
		return Math.max(p1.getMaxX(), p2.getMaxX());
	}
	public double getMinX() {
		return Math.min(p1.getMinX(), p2.getMinX());
	}
	public double getMaxY() {
		return Math.max(p1.getMaxY(), p2.getMaxY());
	}
	public double getMinY() {
		return Math.min(p1.getMinY(), p2.getMinY());
	}

	public int OType() {
		return Consts.PLINE;
	}

	public Object clone() {
		return new PLine(p1.x(), p1.y(), p2.x(), p2.y(), width);
	}

	/**
	 * PPoint.rotate briefly negates centerpoint and then restores it, so both endpoints turn about
	 * the same centre.
	 */
	public void rotate(PPoint centerpoint, double radians) {
		p1.rotate(centerpoint, radians);
		p2.rotate(centerpoint, radians);
	}

	/**
	 * Scaling is about the origin, and the stroke width scales too. With a factor of 2, (1,1)
	 * becomes (2,2) and a width of 3 becomes 6.
	 */
	public void scale(float scaleFactor) {
		p1.scale(scaleFactor);
		p2.scale(scaleFactor);
		width = width * scaleFactor;
	}

	public void shift(PPoint shiftpoint) {
		p1.shift(shiftpoint);
		p2.shift(shiftpoint);
	}

	// Draw object
	public void draw(Graphics2D g2d, Color c) {
		// Set new stroke style and width. Stroke style is set back to original before exiting.
		Stroke defaultStroke = g2d.getStroke();
		g2d.setColor(c);
		g2d.setStroke (new BasicStroke (width));
		// Draw gray line
		g2d.draw(new Line2D.Float(p1.x(), p1.y(), p2.x(), p2.y()));
		// Restoring the stroke keeps the width from leaking into later drawing, but the colour
		// stays changed.
		g2d.setStroke(defaultStroke);
	}

}
