/*
 * Does an applet host's part for HardDiskGasApplet, since no applet host is served: puts the applet
 * into a frame, with the classes folder as its code base. After the build, run:
 * java -cp target/classes examples/AppletHost.java
 */
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.net.URL;
import javax.swing.JFrame;

import users.davidson.wochristian.newton_law.HardDiskGas_1.HardDiskGasApplet;

public class AppletHost {
  /**
   * Starts the applet in a frame; closing the frame stops and destroys it, then exits.
   *
   * @param args not used
   */
  public static void main(String[] args) {
    URL codeBase = HardDiskGasApplet.class.getProtectionDomain().getCodeSource().getLocation();
    HardDiskGasApplet applet = new HardDiskGasApplet();
    applet.setStub(new AppletStub() {
      public boolean isActive() { return true; }
      public URL getDocumentBase() { return codeBase; }
      public URL getCodeBase() { return codeBase; }
      public String getParameter(String name) { return null; }
      public AppletContext getAppletContext() { return null; }
      public void appletResize(int width, int height) { }
    });
    JFrame frame = new JFrame("Hard Disk Gas");
    frame.add(applet);
    applet.init();
    applet.start();
    frame.addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent event) {
        applet.stop();
        applet.destroy();
        System.exit(0);
      }
    });
    frame.setSize(367, 363);
    frame.setVisible(true);
  }
}
