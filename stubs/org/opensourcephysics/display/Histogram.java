/* Stand-in for the physics library's histogram (the library is not served by any registry). */
package org.opensourcephysics.display;

import java.awt.Color;
import java.awt.Graphics;
import java.util.Map;
import java.util.TreeMap;

/**
 * Counts values in bins of a set width and draws each bin's share of all values, as a probability.
 */
public class Histogram implements Drawable {
  private final TreeMap<Integer, Integer> bins = new TreeMap<Integer, Integer>();
  private double binWidth = 1;
  private int total = 0;

  /**
   * Sets the width of the bins.
   *
   * @param binWidth the width
   */
  public void setBinWidth(double binWidth) {
    this.binWidth = binWidth;
  }

  /**
   * Removes all values.
   */
  public synchronized void clear() {
    bins.clear();
    total = 0;
  }

  /**
   * Adds a value to its bin.
   *
   * @param value the value
   */
  public synchronized void append(double value) {
    int bin = (int) Math.floor(value/binWidth);
    Integer count = bins.get(bin);
    bins.put(bin, count==null ? 1 : count+1);
    total++;
  }

  /**
   * Gets the number of values in all bins.
   *
   * @return the number
   */
  public synchronized int getTotal() {
    return total;
  }

  /**
   * Fits a panel's window to the bins, from zero up to the largest share.
   *
   * @param panel the panel
   */
  synchronized void fit(DrawingPanel panel) {
    if(total>0) {
      panel.setPreferredMinMax(bins.firstKey()*binWidth, (bins.lastKey()+1)*binWidth, 0, (double) java.util.Collections.max(bins.values())/total);
    }
  }

  /**
   * Draws a bar for each bin.
   *
   * @param panel the panel
   * @param g the graphics
   */
  public synchronized void draw(DrawingPanel panel, Graphics g) {
    for(Map.Entry<Integer, Integer> bin : bins.entrySet()) {
      int left = panel.xToPix(bin.getKey()*binWidth), right = panel.xToPix((bin.getKey()+1)*binWidth);
      int top = panel.yToPix((double) bin.getValue()/total), bottom = panel.yToPix(0);
      g.setColor(Color.BLUE);
      g.fillRect(left, top, right-left, bottom-top);
      g.setColor(Color.BLACK);
      g.drawRect(left, top, right-left, bottom-top);
    }
  }
}
