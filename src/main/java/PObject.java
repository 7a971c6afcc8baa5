/*
 * Shared contract that lets points, lines and circles be typed, copied, bounded, transformed and
 * drawn the same way.
 */
import java.awt.Color;
import java.awt.Graphics2D;

interface PObject {

	public int OType(); // Defined in Consts.java
	public Object clone();
	public double getMaxX();
	public double getMinX();
	public double getMaxY();
	public double getMinY();
	public void rotate(PPoint centerpoint, double angle);
	public void scale(float scalefactor);
	public void shift(PPoint distance);
	public void draw(Graphics2D g2d, Color color);
	
}
