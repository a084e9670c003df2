/*
 * Builds the particle window and the histogram window, and registers each component with the base
 * View under a name, so that a simulation or a host can look it up with getElement. The particle
 * window's drawing panel paints the cell's outline and the disks. A single listener sends each
 * control's event to the matching model action. update copies the model's positions, diameter and
 * speeds into this view, then repaints both panels.
 */
package users.davidson.wochristian.newton_law.HardDiskGas_1;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JToggleButton;
import javax.swing.UIManager;

import org.opensourcephysics.display.Drawable;
import org.opensourcephysics.display.DrawingPanel;
import org.opensourcephysics.display.Histogram;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.display.PlottingPanel;

/**
 * The view of the model: the window with the cell, the disks and the controls, and the window with
 * the histogram of the disks' speeds.
 */
class HardDiskGasView extends org.colos.ejs.library.View {
  /**
   * update appends the speeds to it every time, and this class never clears it, so its total only
   * grows here.
   */
  public Histogram speedHistogram = new Histogram();
  private final HardDiskGasSimulation _simulation;
  private final HardDiskGas _model;
  private final DrawingPanel drawingPanel = new DrawingPanel();
  private final PlottingPanel histogramPanel = new PlottingPanel();
  private final JToggleButton startStop = new JToggleButton();
  private final JCheckBox accumulateBox = new JCheckBox();
  /**
   * These snapshots are read while painting, so a paint never reads the model's arrays while the
   * model writes them. The empty arrays mean no disks are drawn before the first update.
   */
  private double[] x = new double[0], y = new double[0];
  private double diameter = 0;

  /**
   * Builds the windows and registers each element under its name.
   *
   * @param _simulation the simulation, which holds the model
   * @param inputName the window that is not shown on its own, since a host captures it
   * @param parentFrame the frame of the host
   */
  HardDiskGasView(HardDiskGasSimulation _simulation, String inputName, Frame parentFrame) {
    this._simulation = _simulation;
    _model = (HardDiskGas) _simulation.getModel();
    if(OSPRuntime.javaLookAndFeel) {
      try {
        UIManager.setLookAndFeel(UIManager.getCrossPlatformLookAndFeelClassName());
      } catch(Exception ex) {
        ex.printStackTrace();
      }
    }
    JFrame particleFrame = add("particleFrame", new JFrame());
    // The world runs from 0 to cellSize on both axes, so the cell fills the panel at one scale.
    add("drawingPanel", drawingPanel).setPreferredMinMax(0, _model.cellSize, 0, _model.cellSize);
    drawingPanel.addDrawable(add("box", new Drawable() {
      public void draw(DrawingPanel panel, Graphics g) {
        // Pixel rows grow downward, so the top edge is the row of y = cellSize. For example, on a
        // 200 by 200 panel with cellSize 1, the scale is 190, top is 5 and the height is 190.
        int left = panel.xToPix(0), top = panel.yToPix(_model.cellSize);
        g.setColor(Color.BLACK);
        g.drawRect(left, top, panel.xToPix(_model.cellSize)-left, panel.yToPix(0)-top);
      }
    }));
    drawingPanel.addDrawable(add("particles", new Drawable() {
      public void draw(DrawingPanel panel, Graphics g) {
        // Local copies keep x and y from the same update, even if update replaces the fields
        // during this loop.
        double[] px = x, py = y;
        // With diameter 0.1 and scale 190, the disk is 19 pixels wide, and each oval is shifted by
        // 9 pixels so that it is centred on the disk's position.
        int size = (int) Math.round(diameter*panel.pixPerUnit(0));
        g.setColor(Color.RED);
        for(int i = 0; i<px.length; i++) {
          g.fillOval(panel.xToPix(px[i])-size/2, panel.yToPix(py[i])-size/2, size, size);
        }
      }
    }));
    JPanel controlPanel = add("controlPanel", new JPanel(new BorderLayout()));
    JPanel buttonPanel = add("buttonPanel", new JPanel(new GridLayout(1, 3)));
    JButton step = add("step", new JButton());
    JButton reset = add("reset", new JButton());
    ActionListener actions = new ActionListener() {
      public void actionPerformed(ActionEvent event) {
        if(event.getSource()==step) {
          _model._method_for_step_action();
        } else if(event.getSource()==reset) {
          _model._method_for_reset_action();
        } else if(event.getSource()==accumulateBox) {
          _model.accumulateData = accumulateBox.isSelected();
        } else if(startStop.isSelected()) {
          _model._method_for_startStop_actionOn();
        } else {
          _model._method_for_startStop_actionOff();
        }
      }
    };
    add("startStop", startStop).addActionListener(actions);
    step.addActionListener(actions);
    reset.addActionListener(actions);
    add("accumulateBox", accumulateBox).addActionListener(actions);
    buttonPanel.add(startStop);
    buttonPanel.add(step);
    buttonPanel.add(reset);
    controlPanel.add(buttonPanel, BorderLayout.CENTER);
    controlPanel.add(accumulateBox, BorderLayout.EAST);
    particleFrame.add(drawingPanel, BorderLayout.CENTER);
    particleFrame.add(controlPanel, BorderLayout.SOUTH);
    JFrame histogramFrame = add("histogramFrame", new JFrame());
    add("histogramPanel", histogramPanel).addDrawable(add("speedHistogram", speedHistogram));
    speedHistogram.setBinWidth(0.1);
    histogramFrame.add(histogramPanel);
    histogramFrame.setLocation(370, 0);
    // The window a host captures stays hidden; any other inputName leaves both windows shown.
    particleFrame.setVisible(!"particleFrame".equals(inputName));
    histogramFrame.setVisible(!"histogramFrame".equals(inputName));
  }

  /**
   * Shows the model's state: redraws the disks, adds the speeds to the histogram, and shows whether
   * data accumulate and whether the simulation plays.
   */
  public void update() {
    x = _model.x.clone();
    y = _model.y.clone();
    diameter = _model.diameter;
    for(double speed : _model.speed) {
      speedHistogram.append(speed);
    }
    // The controls are set from the model and the simulation, so a reset or a pause also shows on
    // the check box and the toggle.
    accumulateBox.setSelected(_model.accumulateData);
    startStop.setSelected(_simulation.isPlaying());
    drawingPanel.repaint();
    histogramPanel.repaint();
  }
}
