/* Stand-in for the physics library's Drawable interface (the library is not served by any registry). */
package org.opensourcephysics.display;

import java.awt.Graphics;

/**
 * Something drawn in a drawing panel.
 */
public interface Drawable {
  /**
   * Draws this in a panel.
   *
   * @param panel the panel, which maps world coordinates to pixels
   * @param g the graphics
   */
  void draw(DrawingPanel panel, Graphics g);
}
