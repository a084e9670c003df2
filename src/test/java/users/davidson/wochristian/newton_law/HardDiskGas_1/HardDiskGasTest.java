package users.davidson.wochristian.newton_law.HardDiskGas_1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.Frame;
import java.net.URL;
import javax.swing.AbstractButton;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JScrollPane;

import org.junit.After;
import org.junit.Test;

/**
 * Tests what the program does through the model as the program joins it, then the rules they rest on.
 */
public class HardDiskGasTest {
  private final HardDiskGas model = new HardDiskGas();

  /**
   * Ends the simulation and closes its windows.
   */
  @After
  public void exit() {
    model._onExit();
  }

  /**
   * Clicks a button or check box of the view.
   *
   * @param name the element's name
   */
  private void click(String name) {
    ((AbstractButton) model._view.getElement(name).getObject()).doClick();
  }

  /**
   * The windows open with the cell's 30 disks on the grid and the histogram of their speeds.
   */
  @Test
  public void startShowsTheWindows() {
    JFrame particleFrame = (JFrame) model._view.getElement("particleFrame").getObject();
    assertTrue(particleFrame.isVisible());
    assertEquals("Hard Disk Gas", particleFrame.getTitle());
    assertEquals(367, particleFrame.getWidth());
    assertEquals(314, ((JFrame) model._view.getElement("histogramFrame").getObject()).getHeight());
    assertEquals("Accumulate Data", ((AbstractButton) model._view.getElement("accumulateBox").getObject()).getText());
    assertEquals(0.85, model.x[5], 1e-9);
    assertEquals(0.7, model.y[29], 1e-9);
    assertEquals(30, model._view.speedHistogram.getTotal());
  }

  /**
   * Play runs the timer, which moves the disks; pause stops them.
   */
  @Test
  public void playThenPause() throws Exception {
    click("startStop");
    assertTrue(model._simulation.isPlaying());
    for(int i = 0; i<50 && model.t==0; i++) {
      Thread.sleep(50);
    }
    assertTrue(model.t>0);
    click("startStop");
    assertFalse(model._simulation.isPlaying());
    double t = model.t;
    Thread.sleep(300);
    assertEquals(t, model.t, 0);
  }

  /**
   * Step advances one step of dt and refreshes the histogram.
   */
  @Test
  public void stepAdvancesOneStep() {
    double[] x = model.x.clone();
    click("step");
    assertEquals(model.dt, model.t, 1e-12);
    assertTrue(model.x[0]!=x[0]);
    assertEquals(30, model._view.speedHistogram.getTotal());
  }

  /**
   * Reset puts the disks back on the grid with t = 0 and Accumulate Data off.
   */
  @Test
  public void resetRestarts() {
    click("accumulateBox");
    click("step");
    click("step");
    click("reset");
    assertEquals(0, model.t, 0);
    assertEquals(0.1, model.x[0], 1e-12);
    assertFalse(model.accumulateData);
    assertFalse(((AbstractButton) model._view.getElement("accumulateBox").getObject()).isSelected());
    assertEquals(30, model._view.speedHistogram.getTotal());
  }

  /**
   * With Accumulate Data on the histogram keeps every step's speeds; off it shows only the current ones.
   */
  @Test
  public void accumulateData() {
    click("accumulateBox");
    assertTrue(model.accumulateData);
    click("step");
    click("step");
    assertEquals(90, model._view.speedHistogram.getTotal());
    click("accumulateBox");
    click("step");
    assertEquals(30, model._view.speedHistogram.getTotal());
  }

  /**
   * The description window shows the page, whose image is found beside it.
   */
  @Test
  public void descriptionPageIsShown() throws Exception {
    URL page = null;
    for(Frame frame : Frame.getFrames()) {
      if(frame.isVisible() && frame instanceof JFrame && ((JFrame) frame).getContentPane().getComponent(0) instanceof JScrollPane) {
        page = ((JEditorPane) ((JScrollPane) ((JFrame) frame).getContentPane().getComponent(0)).getViewport().getView()).getPage();
      }
    }
    assertTrue(page.toString().endsWith("HardDiskGas/disk_gas.html"));
    new URL(page, "disk_speeds.jpg").openStream().close();
  }

  /**
   * The resources that a launcher asks for are on the class path, and the other constructor builds too.
   */
  @Test
  public void launcherCalls() {
    for(String path : HardDiskGas._getEjsResources()) {
      assertNotNull(path, getClass().getClassLoader().getResource(path));
    }
    HardDiskGas other = new HardDiskGas(new String[0]);
    assertEquals(30, other.x.length);
    other._onExit();
  }

  /**
   * Over many steps the collisions keep the kinetic energy and momentum, and leave no approaching pair
   * overlapping by more than the tolerance.
   */
  @Test
  public void collisionsKeepEnergyMomentumAndNoOverlap() {
    double[] before = totals();
    for(int step = 0; step<200; step++) {
      model._method_for_step_action();
      for(int i = 0; i<model.n; i++) {
        for(int j = i+1; j<model.n; j++) {
          double dx = model.separation(model.x[j]-model.x[i], model.cellSize);
          double dy = model.separation(model.y[j]-model.y[i], model.cellSize);
          if(dx*(model.vx[j]-model.vx[i])+dy*(model.vy[j]-model.vy[i])<0) {
            assertTrue(dx*dx+dy*dy-model.diameter*model.diameter>-model.TOLERANCE);
          }
        }
      }
    }
    double[] after = totals();
    for(int k = 0; k<3; k++) {
      assertEquals(before[k], after[k], 1e-9);
    }
  }

  /**
   * Two disks sent head-on meet at contact and come apart with swapped velocities.
   */
  @Test
  public void headOnDisksMeetAtContactAndComeApart() {
    for(int i = 0; i<model.n; i++) {
      model.vx[i] = model.vy[i] = 0;
      model.y[i] = Math.min(model.y[i], 0.25);
    }
    model.x[0] = 0.3;
    model.x[1] = 0.72;
    model.y[0] = model.y[1] = 0.6;
    model.vx[0] = 1;
    model.vx[1] = -1;
    for(int i = 0; i<4; i++) {
      model._method_for_step_action();
    }
    assertEquals(-1, model.vx[0], 1e-12);
    assertEquals(1, model.vx[1], 1e-12);
    assertEquals(0.18, model.x[1]-model.x[0], 0.011);
  }

  /**
   * Positions wrap into the cell and separations take the nearest image.
   */
  @Test
  public void positionAndSeparationAtTheEdges() {
    assertEquals(0.8, model.position(-0.2, 1), 1e-12);
    assertEquals(0.3, model.position(1.3, 1), 1e-12);
    assertEquals(0, model.position(1, 1), 0);
    assertEquals(-0.1, model.separation(0.9, 1), 1e-12);
    assertEquals(0.1, model.separation(-0.9, 1), 1e-12);
    assertEquals(-0.5, model.separation(0.5, 1), 1e-12);
  }

  /**
   * Sums the kinetic energy and the momentum of the disks.
   *
   * @return twice the kinetic energy, the x momentum and the y momentum
   */
  private double[] totals() {
    double[] totals = new double[3];
    for(int i = 0; i<model.n; i++) {
      totals[0] += model.vx[i]*model.vx[i]+model.vy[i]*model.vy[i];
      totals[1] += model.vx[i];
      totals[2] += model.vy[i];
    }
    return totals;
  }
}
