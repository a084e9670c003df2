/* Stand-in for the physics library's plotting panel (the library is not served by any registry). */
package org.opensourcephysics.display;

import java.awt.Color;
import java.awt.Graphics;

/**
 * A drawing panel with free aspect that fits its window to its histograms and writes its axes: the y
 * title and the values at the ends of each axis.
 */
public class PlottingPanel extends DrawingPanel {
  private String titleY = "";

  /**
   * Constructor.
   */
  public PlottingPanel() {
    squareAspect = false;
    margin = 40;
  }

  /**
   * Sets the title of the y axis.
   *
   * @param titleY the title
   */
  public void setTitleY(String titleY) {
    this.titleY = titleY;
    repaint();
  }

  /**
   * Fits the window, draws the drawables, then the axes.
   *
   * @param g the graphics
   */
  protected void paintComponent(Graphics g) {
    for(Drawable drawable : drawables) {
      if(drawable instanceof Histogram) {
        ((Histogram) drawable).fit(this);
      }
    }
    super.paintComponent(g);
    int left = xToPix(xmin), right = xToPix(xmax), bottom = yToPix(ymin), top = yToPix(ymax);
    g.setColor(Color.BLACK);
    g.drawLine(left, bottom, right, bottom);
    g.drawLine(left, bottom, left, top);
    g.drawString(titleY, 5, 15);
    g.drawString(String.format("%.2f", xmin), left, bottom+15);
    g.drawString(String.format("%.2f", xmax), right-20, bottom+15);
    g.drawString(String.format("%.2f", ymin), 5, bottom);
    g.drawString(String.format("%.2f", ymax), 5, top+10);
  }
}
