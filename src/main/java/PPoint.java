import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Ellipse2D;

/* 
Propo
Point object (x, y and radius).
*/

public class PPoint implements PObject {
	
	private float x0, y0, radius;
	
	PPoint() {}
	
	PPoint(float radius) {
		this.radius = radius;
	}
	
	PPoint(PPoint p, float radius) {
		x0 = p.x();
		y0 = p.y();
		this.radius = radius;
	}
	
	PPoint(float x, float y, float radius) {
		x0 = x;
		y0 = y;
		this.radius = radius;
	}
	
	public int OType() {
		return Consts.PPOINT;
	}
	
	public Object clone() {
		return new PPoint(this.x(), this.y(), this.radius());
	}

	public float x() {
		return x0;
	}
	public float y() {
		return y0;
	}
	public float radius() {
		return radius;
	}
	public double getMaxX() {
		return x0 + radius;
	}
	public double getMaxY() {
		return y0 + radius;
	}
	public double getMinX() {
		return x0 - radius;
	}
	public double getMinY() {
		return y0 - radius;
	}
	
	// Directly usable in debug messages etc.
	public String toString() {
		return "PPoint: x=" + x0 + ", y=" + y0 + ", radius=" + radius + ".";
	}
	
	// Output to standard out
	public void print() {
		System.out.println(this.toString());
	}	

	// Calculate distance between two PPoints
	public float distance(PPoint P) {
		// Differences are taken in double, so large float coordinates do not lose precision before
		// squaring.
		return (float)Math.sqrt(Math.pow((double)x() - P.x(), 2)
				+ Math.pow((double)y() - P.y(), 2));
	}

	// Length is the distance to to the origo (0,0)
	public float length() {
		return distance(new PPoint(0,0,0));
	}
	
	public void set(float x, float y) {
		x0 = x;
		y0 = y;
	}
	
	public void setX(float x) {
		x0 = x;
	}

	public void setY(float y) {
		y0 = y;
	}
	
	public void setRadius(float radius) {
		this.radius = radius;
	}
	
	// Positive value means clockwise rotation.
	public void rotate(PPoint centerpoint, double radians) {
		// Shift so that centerpoint is (0,0)
		centerpoint.scale(-1.0F);
		shift(centerpoint);
		// Rotate around (0,0)
		float new_x = x0 * (float)Math.cos(radians) + y0 * (float)Math.sin(radians);
		float new_y = y0 * (float)Math.cos(radians) - x0 * (float)Math.sin(radians);
		x0 = new_x;
		y0 = new_y;
		// Shift back to it's original position
		centerpoint.scale(-1.0F);
		shift(centerpoint);
	}
	
	public void scale(float scaleFactor) {
		x0 = x0 * scaleFactor;
		y0 = y0 * scaleFactor;
		radius = radius * scaleFactor;
	}
	
	public void shift(PPoint shiftpoint) {
		x0 = x0 + shiftpoint.x();
		y0 = y0 + shiftpoint.y();
	}
	
	// Draw object
	public void draw(Graphics2D g2d, Color col) {
		g2d.setColor(col);
		Ellipse2D.Float Circle = new Ellipse2D.Float(
		        (int)x() - radius, (int)y() - radius, radius*2, radius*2);
		g2d.draw(Circle);
		g2d.fill(Circle);
	}
	
}
