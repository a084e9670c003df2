/* Stand-in for the physics library's runtime flags (the library is not served by any registry). */
package org.opensourcephysics.display;

/**
 * Flags of the running program.
 */
public class OSPRuntime {
  /** Whether the program runs as an applet: closing its main window then does not end it. */
  public static boolean appletMode = false;
  /** Whether views use the cross-platform look and feel. */
  public static boolean javaLookAndFeel = false;
}
