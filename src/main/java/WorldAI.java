import java.awt.Dimension;
import java.util.Date;

public class WorldAI
{  
    // -- member variables --
    
    /** current game statistics data */
    public GameStatistics CurrentGame;
    /** high scores */
    public HighScoreData  HighScores;
    
    // this nice boolean says if last exercise was OK or not
    boolean LastOK;
    // another nice boolean says if last excercise was BullsEye
    boolean BullsEye;
    
    /** this world object draws the points contained on the left side of
     the application.
     */
    public World DrawWorld;
    
    /** scribble world (on the right side of the application) */
    public World ScribbleWorld;
    
    // scale factor
    float  currentScaleFactor = 1.0f;
    
    // default parameters for display
    
    int    para_numPoints = 5; // number of points
    int    para_minDist   = 80; // minimal distance between points
    float  para_border    = 0.05f; // border around the design (fraction)
    float  para_sborder   = 0.3f; // special point stays well within this border (fraction)
    float  para_pRad      = 4.0f; // radius of displayed points
    float  para_lw        = 3.0f; // line width for lines
    
    // controller pointer
    Propo  controller;
    
    Date       startdate;
    
    
    // -- constructor --
    
    WorldAI(Propo control) 
    {
        HighScores = new HighScoreData(10);
        reset();
        BullsEye=false;
        LastOK = true;
        DrawWorld = new World();
        ScribbleWorld = new World();
        controller = control;
    }
    
    // -- methods --
    
    // judge the given point and update the game statistics accordingly
    public void JudgePoint(PPoint p)
    {
        // A hit lies within twice the radius plus one pixel of the special point; e.g. with radius
        // 4 any click up to 9 pixels away counts.
        if (ScribbleWorld.DistanceFromSpecialPoint(p)<=2.0f*ScribbleWorld.specialPoint.radius()+1)
        {   
            CurrentGame.ExerciseOK(); 
            LastOK=true;
            // A bullseye needs the click within one radius, so with radius 4 a hit at 6 pixels is
            // OK but not a bullseye.
            if (ScribbleWorld.DistanceFromSpecialPoint(p)<=ScribbleWorld.specialPoint.radius()) 
                BullsEye=true; else BullsEye=false;
        }
        else
        {
            CurrentGame.ExerciseNotOK();
            LastOK=false;
        }    
    }
    
    /** reset to original display */
    public void reset()
    {    
        //----------.. initialise -------------------
        CurrentGame = new GameStatistics();
    }
    
    // create a new exercise
    public void NewExercise()
    {
        boolean res = false;
        Dimension d = controller.propoGUI.coordinateArea.getSize();
        
        do
        {
            // create the exercise
            DrawWorld.clear();
            ScribbleWorld.clear();
            // choose a figure at RANDOM, choice starts from 1, not 0, so draw again on 0
            int  ran;
            // Math.random can return 0, so ceil gives 0 at the bottom of the range; that draw is
            // repeated, giving 1 to 4.
            do { ran=(int)Math.ceil(Math.random()*4.0); } while (ran==0);
            switch (ran) 
            { 
                case 1:    RandomPoints(d);
                break;
                case 2:    ProportionalLine(d);
                break;
                case 3:    PointsOnCircle(d);
                break;
                case 4:    PointInRectangle(d);
                break;
                default:   ProportionalLine(d);
                break;
            }
            // re-position and re-scale the worlds; if not succesful, re-create
            // the exercise
            res = rescale(d, ScribbleWorld) && rescale(d, DrawWorld);
        } while (res==false);
    }
    
    private float ranborder (float border) { return (float)Math.random()*(1-2*border)+border; }
    private float random2(float a, float b) { float x=(float)Math.random(); return (b*x)+a*(1-x); }
    
    private boolean rescale(Dimension d, World  wo)
    {
        // The scale must stretch the smallest point gap to at least para_minDist, and is never
        // below 0.5; e.g. a smallest gap of 40 gives 80/40 = 2.
        float minscale = Math.max(0.5f,para_minDist/wo.minDistance());
        // scale the world to fit exactly in the drawing area
        PPoint c = new PPoint(wo.ULCorner(), 0.0f);
        c.scale(-1.0f);
        wo.shift(c);
        
        PPoint p = new PPoint(wo.LRCorner(), 0.0f);
        // x is the largest scale that fits in the panel less 10 pixels and the border on each
        // side; e.g. width 400 and height 300 with a 100x50 figure give min(3.9, 5.8) * 0.9 =
        // 3.51.
        float  x = (float)(Math.min((d.width-10)/p.x(), (d.height-10)/p.y())*(1-2.0*para_border));
        if (minscale<x) 
        {
            // A random scale between the minimum and the fitting scale, so each world may be a
            // different size.
            currentScaleFactor = random2(minscale, x);            
            
            wo.scale(currentScaleFactor);
            // shift the world to fit inside the drawing space
            p = new PPoint(wo.LRCorner(),0.0f);
            c = new PPoint(0.0f,0.0f,0.0f);
            // The offset falls between 10% of the panel and 90% less the figure size; if the
            // figure is wider than 80% of the panel the range is reversed and random2 still
            // returns a value between the two ends.
            c.setX(random2(d.width*0.1f,0.9f*d.width-p.x()));
            c.setY(random2(d.height*0.1f,0.9f*d.height-p.y()));
            wo.shift(c);
            return true;
        }
        else  
            // scaling did not work?
            return false;
        }
        
        /** generate four points forming a rectangle and a special point in this rectangle<br>
         */
        private void PointInRectangle(Dimension d)
        {
            // insert four points
            int x1,y1,x2,y2;
            x1 = (int)(d.width*random2(0.1f,0.5f));
            y1 = (int)(d.height*random2(0.1f,0.5f));
            // The rectangle is at least 2*para_minDist wide and high unless x1 or y1 is so large
            // that this passes 90% of the panel.
            x2 = (int)random2(x1+2.0f*para_minDist,d.width*0.9f);
            y2 = (int)random2(y1+2.0f*para_minDist,d.height*0.9f);            
            DrawWorld.add(new PPoint(x1,y1,para_pRad));
            DrawWorld.add(new PPoint(x1,y2,para_pRad));
            DrawWorld.add(new PPoint(x2,y1,para_pRad));
            DrawWorld.add(new PPoint(x2,y2,para_pRad));
            DrawWorld.add(new PLine(x1,y1,x1,y2,para_lw));
            DrawWorld.add(new PLine(x1,y1,x2,y1,para_lw));
            DrawWorld.add(new PLine(x2,y1,x2,y2,para_lw));
            DrawWorld.add(new PLine(x1,y2,x2,y2,para_lw));
            // enter special point inside this box, with some bordering
            float Ymax = y2;
            float Ymin = y1;
            float Xmax = x2;
            float Xmin = x1;
            // The special point keeps 1% of each side clear of the rectangle's edges.
            PPoint p1 = new PPoint(random2((float)(Xmin+0.01*(Xmax-Xmin)),(float)(Xmax-0.01*(Xmax-Xmin))),
                            random2((float)(Ymin+0.01*(Ymax-Ymin)),(float)(Ymax-0.01*(Ymax-Ymin))),
                            para_pRad);
            DrawWorld.setSpecialPoint(p1);                                                                
            // The whole figure and its special point are rotated about the origin; rescale later
            // moves it back into the panel.
            DrawWorld.rotate(new PPoint(0.0f,0.0f,0.0f),random2(0.0f,(float)(2.0f*Math.PI)));
            // The scribble world is cloned after the special point is set, so it holds the same
            // answer.
            ScribbleWorld=DrawWorld.Clone();     
        }    
        
        public void RandomPoints(Dimension d)
        {
            // take random points and a special point, make sure that the points are not too close together
            int  x = (int)((double)d.width*ranborder(para_sborder));
            int  y = (int)((double)d.height*ranborder(para_sborder));
            PPoint p = new PPoint(x,y, para_pRad);
            DrawWorld.setSpecialPoint(p);
            int count = 0;
            // Points closer than para_minDist to the special point or to an earlier point are
            // thrown away and drawn again, so this loop only ends once five points fit.
            while (count<para_numPoints)
            {
                x = (int)((double)d.width*ranborder(para_border));
                y = (int)((double)d.height*ranborder(para_border));
                PPoint p1 = new PPoint(x,y,para_pRad);
                if (DrawWorld.minDistance(p1)>para_minDist) { DrawWorld.add(p1); count++; }
            }
            ScribbleWorld = DrawWorld.Clone();   
        }
        
        
        
        public void ProportionalLine(Dimension d)
        {
            // take random points and a special point, make sure that the points are not too close together
            int  x1,y1,x2,y2;
            boolean ok=false;
            PPoint p1 = new PPoint(para_pRad);
            PPoint p2 = new PPoint(para_pRad);
            do
            {
                x1 = (int)((double)d.width*ranborder(para_border));
                y1 = (int)((double)d.height*ranborder(para_border));
                p1.set(x1,y1);
                x2 = (int)((double)d.width*ranborder(para_border));
                y2 = (int)((double)d.height*ranborder(para_border));
                p2.set(x2,y2);
                // The two ends must be at least 3*para_minDist apart, which leaves room for a
                // special point on the line.
                if (p1.distance(p2)>=para_minDist*3) ok=true;
            } while (ok==false);
            DrawWorld.add(new PPoint(x1,y1,para_pRad));
            DrawWorld.add(new PPoint(x2,y2,para_pRad));
            DrawWorld.add(new PLine(x1,y1,x2,y2,para_lw));
            if (Math.random()>0.5)
            {
                // special point at a random position
                x1 = (int)((double)d.width*ranborder(para_sborder));
                y1 = (int)((double)d.height*ranborder(para_sborder));
                DrawWorld.setSpecialPoint(new PPoint(x1,y1,para_pRad));                
            }
            else
            {
                // special point on the line
                p1 = new PPoint(x1-x2,y1-y2,0.0f);
                // The special point lies between 20% and 80% of the way from the second end to the
                // first.
                p1.scale(ranborder(0.2f));
                p2 = new PPoint(x2,y2,para_pRad);
                p2.shift(p1);
                DrawWorld.setSpecialPoint(p2);
            }
            ScribbleWorld = DrawWorld.Clone();
        }
        
        public void PointsOnCircle(Dimension d)
        {            
            // take circle parameters
            int x = (int)((double)d.width*ranborder(para_sborder));
            int y = (int)((double)d.height*ranborder(para_sborder));
            PPoint p1 = new PPoint(x,y,para_pRad);
            // The radius is 85% of the centre's distance to the nearest panel edge, so the circle
            // stays inside the panel.
            int r = (int)(0.85f*Math.min(Math.min(Math.min(x, (d.width-x)), y),(d.height-y)));
            DrawWorld.add(new PCircle(x,y,r,para_lw));
            float alpha;
            float beta;
            PPoint p2;
            if (Math.random()<0.5) // draw a point somewhere on the circle and make a nice line or a special point on the perimeter
            {
                // mark the centre of the circle
                DrawWorld.add(p1);
                alpha = random2(0,(float)(2.0f*Math.PI));
                p2 = new PPoint((float)(x+r*Math.cos(alpha)), (float)(y+r*Math.sin(alpha)), para_pRad);
                DrawWorld.add(p2);
                DrawWorld.add(new PLine(x,y,p2.x(),p2.y(),para_lw));
                // The scribble world is cloned before the second radius is added, so the user sees
                // only the first radius and must place the second point from memory.
                ScribbleWorld = DrawWorld.Clone();
                // make a highlight on the circle perimeter
                beta = alpha + random2((float)(Math.PI/18),(float)(35.0f*Math.PI/18.0f));
                p2 = new PPoint((float)(x+r*Math.cos(beta)), (float)(y+r*Math.sin(beta)), para_pRad);
                DrawWorld.setSpecialPoint(p2);
                ScribbleWorld.setSpecialPoint((PPoint)p2.clone());
                DrawWorld.add(new PLine(x,y,p2.x(),p2.y(),para_lw));
                
            }
            else
            {
                // place the special point somewhere inside the circle
                alpha = random2(0.0f, (float)(2.0f*Math.PI));
                float dist = random2(0.0f, r);
                // The clone is made before the special point is set, so each world gets its own
                // copy of it below.
                ScribbleWorld = DrawWorld.Clone();
                p2 = new PPoint((float)(p1.x()+dist*Math.cos(alpha)), (float)(p1.y()+dist*Math.sin(alpha)), para_pRad);
                DrawWorld.setSpecialPoint(p2);
                ScribbleWorld.setSpecialPoint((PPoint)(p2.clone()));
            }
        }
    }
