/* Stand-in for the physics library's drawing panel (the library is not served by any registry). */
package org.opensourcephysics.display;

import java.awt.Color;
import java.awt.Graphics;
import java.util.ArrayList;
import java.util.List;
import javax.swing.JPanel;

/**
 * A panel that draws its drawables in a world window mapped to pixels, with the same scale on both axes
 * unless the aspect is free.
 */
public class DrawingPanel extends JPanel {
  protected double xmin = 0, xmax = 1, ymin = 0, ymax = 1;
  protected boolean squareAspect = true;
  protected int margin = 5;
  protected final List<Drawable> drawables = new ArrayList<Drawable>();

  /**
   * Constructor.
   */
  public DrawingPanel() {
    setBackground(Color.WHITE);
  }

  /**
   * Sets the world window.
   *
   * @param xmin the left edge
   * @param xmax the right edge
   * @param ymin the bottom edge
   * @param ymax the top edge
   */
  public void setPreferredMinMax(double xmin, double xmax, double ymin, double ymax) {
    this.xmin = xmin;
    this.xmax = xmax;
    this.ymin = ymin;
    this.ymax = ymax;
  }

  /**
   * Adds something to draw.
   *
   * @param drawable the drawable
   */
  public void addDrawable(Drawable drawable) {
    drawables.add(drawable);
  }

  /**
   * Gets the pixels per world unit.
   *
   * @param axis 0 for x, 1 for y
   * @return the scale: the smaller of the two where the aspect is square
   */
  public double pixPerUnit(int axis) {
    double sx = (getWidth()-2*margin)/(xmax-xmin), sy = (getHeight()-2*margin)/(ymax-ymin);
    return squareAspect ? Math.min(sx, sy) : (axis==0 ? sx : sy);
  }

  /**
   * Converts a world x to a pixel column.
   *
   * @param x the world x
   * @return the column
   */
  public int xToPix(double x) {
    return margin+(int) Math.round((x-xmin)*pixPerUnit(0));
  }

  /**
   * Converts a world y to a pixel row.
   *
   * @param y the world y
   * @return the row
   */
  public int yToPix(double y) {
    return getHeight()-margin-(int) Math.round((y-ymin)*pixPerUnit(1));
  }

  /**
   * Draws the drawables.
   *
   * @param g the graphics
   */
  protected void paintComponent(Graphics g) {
    super.paintComponent(g);
    for(Drawable drawable : drawables) {
      drawable.draw(this, g);
    }
  }
}
