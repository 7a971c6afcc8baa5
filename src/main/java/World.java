import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.util.LinkedList;
import java.util.ListIterator;

/**
 * A world holds drawable objects plus one special point; the special point is kept apart from the
 * list and is included in every bound, transform and distance below.
 */
public class World 
{
    /**
     * Float.MIN_VALUE is the smallest positive float, not the most negative one.
     */
    float F_MIN = Float.MIN_VALUE;
    float F_MAX = Float.MAX_VALUE;
    
    // -- member variables --
    
    /** point to special point */
    public PPoint specialPoint;
    
    /** linked list to save all sort of objects */
    LinkedList worldData;
    
    // -- constructor --
    
    /** standard constructor */
    World() 
    {
        worldData = new LinkedList();
        specialPoint = new PPoint();
    }
    // -- getter/setter methods --
    
    // add an object to the world
    
    public void add(PObject po)
    {
        worldData.add(po);
    }
    public void add(PPoint p)
    {
        worldData.add(p);
    }
    public void add(PLine l)
    {
        worldData.add(l);
    }
    public void add(PCircle c)
    {
        worldData.add(c);
    }
    
    // clear all world objects
    public void clear()
    {
        worldData.clear();
    }
    
    
    // create a copy of the world
    public World Clone()
    {
        World w = new World();
        // Each object is cloned, so changing the copy later leaves this world unchanged.
        for (Object a : worldData) w.add((PObject)((PObject)a).clone());
        w.setSpecialPoint((PPoint)specialPoint.clone());
        return w;    
    }
    
    // create a string representation
    public String toString() 
    {
        String str;
        ListIterator o = worldData.listIterator();
        PObject  tempo;
        
        str = "\nWorld: \n";
        str += "Special point = "+specialPoint.toString()+"\n";
        while (o.hasNext()) 
        {
            tempo = (PObject)o.next();
            // nextIndex is read after next, so the numbers printed start at 1.
            str += "" + o.nextIndex() + " : " + tempo.toString() + "\n";
        }
        str += "---- \n";
        return str;
    }
    
    // print the world to screen (debugging)
    public void print()
    {
        System.out.println(toString());   
    }
    
    // set the magical point
    public void setSpecialPoint(PPoint p)
    {
        specialPoint = p;   
    }
    
    // distance of a point to the special point
    public float DistanceFromSpecialPoint(PPoint p)
    {
        return p.distance(specialPoint);   
    }
    
    // distance of a point to the nearest point in the world,
    // the special point included
    public float minDistance(PPoint p)
    {
        float  mind;
        ListIterator o = worldData.listIterator();
        PObject  tempo;
        
        mind = DistanceFromSpecialPoint(p);
        while (o.hasNext()) 
        {
            tempo = (PObject)o.next();
            // Only objects with OType PPOINT count as points, and they are cast to PPoint; lines and
            // circles are skipped.
            if (tempo.OType()==Consts.PPOINT) mind = Math.min(p.distance((PPoint)tempo), mind);
        }
        return mind;
    }
    
    /**
     * Moves the iterator past the next point and returns it, or null with the iterator at the end
     * if no point is left.
     */
    private PPoint nextPoint(ListIterator o){
        PPoint  p = null;
        PObject  tempo;
        
        while (o.hasNext())
        {
            tempo = (PObject)o.next();
            if (tempo.OType()==Consts.PPOINT)
            {
                p = (PPoint) tempo;
                break;
            }
        }
        return p;
    }
    
    /**
     * Looks ahead for a point and then moves the iterator back to where it was, so the following
     * nextPoint call finds the same point.
     */
    private boolean hasNextPoint(ListIterator o)
    {
        boolean  res = false;
        PObject  tempo;
        int startpos = o.nextIndex();
        
        // check for points and find one
        while (o.hasNext())
        {
            tempo = (PObject)o.next();
            if (tempo.OType()==Consts.PPOINT)
            {
                res = true;
                break;
            }
        }
        // re-init
        while (o.nextIndex()!=startpos) o.previous();
        return res; 
    }
    
    // distance between minimal pair of points, the special point included
    // returns max float if no point is in the world
    public float minDistance()
    {
        float  mind;
        ListIterator o = worldData.listIterator();
        
        mind = F_MAX;
        // find next point
        while (hasNextPoint(o))
        {
            // remember point
            PPoint  p1 = new PPoint(nextPoint(o), 0.0f);            
            mind = Math.min(mind, DistanceFromSpecialPoint(p1));
            // check for more points
            int  i2 = o.nextIndex();
            while (hasNextPoint(o))
            {
                PPoint p2 = new PPoint(nextPoint(o), 0.0f);
                mind = Math.min(mind, p1.distance(p2));
            }
            // reset iterator for outer loop
            while (i2!=o.nextIndex()) o.previous();
        }
        // With no points in the list the result is Float.MAX_VALUE, not the special point's
        // distance.
        return mind;
    }
    
    
    // find the LR corner of the world data
    public PPoint LRCorner()
    {
        // The corner starts at the special point so the bounds always contain it, even with an
        // empty list.
        PPoint  c = new PPoint(specialPoint,0.0f);
        
        for (Object o : worldData)
        {
            c.setX(Math.max((float)((PObject)o).getMaxX(), c.x()));
            c.setY(Math.max((float)((PObject)o).getMaxY(), c.y()));
        }
        return c;    
    }
    
    // find the UL corner of the world data
    public PPoint ULCorner()
    {
        PPoint  c = new PPoint(specialPoint,0.0f);
        
        for (Object o : worldData)
        {
            c.setX(Math.min((float)((PObject)o).getMinX(), c.x()));
            c.setY(Math.min((float)((PObject)o).getMinY(), c.y()));
        }
        return c;    
    }
    
    // scale
    public void scale(float s)
    {
        for (Object o : worldData) ((PObject)o).scale(s);
        specialPoint.scale(s);
    }
    
    // rotate
    public void rotate(PPoint p, double angle)
    {
        for (Object o : worldData) ((PObject)o).rotate(p, angle);
        specialPoint.rotate(p, angle);
    }
    
    // shift
    public void shift(PPoint p)
    {
        for (Object o : worldData) ((PObject)o).shift(p);
        specialPoint.shift(p);
    }
    
    
    /** redraw world contents (graphics g!)
     */
    public void DrawAll(Graphics g) 
    {
        DrawObjects(g);
        DrawSpecialPoint(g);
    }        
    
    /** draw the special point in red (graphics g!)
     */
    public void DrawSpecialPoint(Graphics g) 
    {
        Graphics2D g2 = (Graphics2D)g;
        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        specialPoint.draw(g2, Color.red);
    }
    
    
    /** redraw world contents (graphics g!)
     */
    public void DrawObjects(Graphics g) 
    {
        Graphics2D g2 = (Graphics2D)g;
        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        // The stroke width 2 is kept for any drawing done after this call on the same Graphics.
        g2.setStroke(new BasicStroke(2));
        g2.setColor(Color.black);
        ListIterator o = worldData.listIterator();
        PObject  tempo;
        while (o.hasNext()) 
        {
            tempo = (PObject)o.next();
            tempo.draw(g2, Color.black);
        }
    }
}
