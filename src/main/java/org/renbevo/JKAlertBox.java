/*
 * Shows a rounded, translucent alert with a title and a message, fades it in, then fades it out
 * and dismisses it. showAlert raises the body panel's alpha to alphaEnd and arms a timer that
 * calls the animated dismiss after delay milliseconds. dismiss fades the body toward 0.5 and polls
 * until that animation ends before calling the JXGlassBox dismiss. closeAlert instead lowers the
 * box alpha every 10 ms, and paint ends that fade at alphaStart. Both fade paths share fadeTimer,
 * so each stops the running timer before replacing it.
 */
package org.renbevo;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.Icon;
import javax.swing.Timer;

import org.jdesktop.animation.timing.Animator;
import org.jdesktop.animation.timing.interpolation.PropertySetter;
import org.jdesktop.swingx.JXGlassBox;
import org.jdesktop.swingx.painter.Painter;
import org.renbevo.util.RoundedBorder;

public class JKAlertBox extends JXGlassBox {

    /**
     * creates new JKAlertBox
     */
    public JKAlertBox() {
        initComponents();
    }

   
    
    @Override
    public void paint(Graphics g) {
        super.paint(g);
        
        // This check runs on every repaint; once the closeAlert fade has taken alpha to
        // alphaStart, it stops the timer and calls the JXGlassBox dismiss directly, skipping the
        // animated dismiss below.
        if (fadeTimer != null && fadeTimer.isRunning() && getAlpha() <= alphaStart) {
            System.out.println("stop");
            fadeTimer.stop();
            super.dismiss();
        }
    }
    
    
    /**
     * initComponents
     */
    private void initComponents() {

        // panelBody fills the box; the title label sits in its north panel and the wrapped,
        // right-aligned message in its center panel.
        panelBody = new org.renbevo.JKRoundedPanel();
        panelTitle = new org.jdesktop.swingx.JXPanel();
        lblTitle = new org.jdesktop.swingx.JXLabel();
        panelMessage = new org.jdesktop.swingx.JXPanel();
        lblMessage = new org.jdesktop.swingx.JXLabel();

        setLayout(new java.awt.BorderLayout());

        // This 0.2 is where the showAlert fade-in starts, unless setAlpha has changed it first.
        panelBody.setAlpha(0.2F);
        panelBody.setMinimumSize(new java.awt.Dimension(150, 100));
        panelBody.setPreferredSize(new java.awt.Dimension(200, 100));
        panelBody.setLayout(new java.awt.BorderLayout());

        panelTitle.setBorder(javax.swing.BorderFactory.createEmptyBorder(5, 10, 0, 5));
        panelTitle.setOpaque(false);
        panelTitle.setLayout(new java.awt.BorderLayout());

        // The title and message texts stay as set here until setTitleText and setMessageText
        // replace them.
        lblTitle.setText("Title");
        lblTitle.setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
        lblTitle.setFont(new java.awt.Font("Ubuntu", 1, 16));
        panelTitle.add(lblTitle, java.awt.BorderLayout.CENTER);

        panelBody.add(panelTitle, java.awt.BorderLayout.NORTH);

        panelMessage.setOpaque(false);
        panelMessage.setLayout(new java.awt.BorderLayout());

        lblMessage.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 10, 0, 10));
        lblMessage.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        lblMessage.setLineWrap(true);
        lblMessage.setText("ajhfjhs fjshfj hsfj hshfshfs adjfhsfghsgf hsgfgs hfshfg hjsgfhgsf gsfgsh gfsgfhgjs fdf fjhsfjhsjfhsjfhsjfhjshfjkk");
        lblMessage.setFont(new java.awt.Font("Ubuntu", 0, 14));
        panelMessage.add(lblMessage, java.awt.BorderLayout.CENTER);

        panelBody.add(panelMessage, java.awt.BorderLayout.CENTER);

        add(panelBody, java.awt.BorderLayout.CENTER);
    }

    /**
     * shows alert
     */
    public void showAlert() {
        // debug
        System.out.println("showNotice");

        // Fades panelBody to alphaEnd (0.8) over 1000 ms, speeding up over the first 10% and
        // slowing over the last 40%; the animator runs on its own timer, so this call returns at
        // once.
        Animator animator = new Animator(1000);
        animator.addTarget(new PropertySetter(panelBody, "alpha", alphaEnd));
        animator.setAcceleration(0.1f);
        animator.setDeceleration(0.4f);
        animator.start();
        
        // The timer fires once after delay ms (1500 ms by default) and the box is dismissed; the
        // event thread is never blocked.
        timer = new javax.swing.Timer(delay, new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent e) {
                // debug
                System.out.println("waitToClose");

                // Stopping on the first tick turns the repeating Swing timer into a one-shot; the
                // dismiss called next is the animated override.
                timer.stop();
                dismiss();
            }
        });
        timer.start();

    }
    
     /**
     * closes alert
     */
    public void closeAlert() {
        // An earlier fade timer is stopped before the field is overwritten.
        if (fadeTimer != null) fadeTimer.stop();
        // Ticks every TIMER_DECREMENT (10) ms. After any setAlpha the step is (0.8 - 0.01) / 2 =
        // 0.395, so from 0.8 the alpha goes 0.8, 0.405, 0.01 in two ticks.
        fadeTimer = new Timer(TIMER_DECREMENT, new ActionListener() {
                    public void actionPerformed(ActionEvent e) {
                        
                         System.out.println("dismiss: " + alphaEnd + " - " + getAlpha());
                            // Each 10 ms tick lowers alpha by alphaDecrement, down to alphaStart
                            // (0.01), where paint dismisses the box.
                            setAlpha(Math.max(alphaStart, getAlpha() - alphaDecrement));
                             System.out.println("dismiss: " + getAlpha());
                      
                    }
                
            });

            fadeTimer.start();
    }
    
    
    /**
     * wait to close
     */
    private void waitToClose() {
        // debug
        System.out.println("waitToClose");
        
        // Sleeps the calling thread for delay ms, which freezes the UI for that time when called
        // on the event thread; an interrupt is logged at SEVERE and the dismiss still follows.
        try {
            Thread.sleep(delay);
        } catch (InterruptedException ex) {
            Logger.getLogger(JKAlertBox.class.getName()).log(Level.SEVERE, null, ex);
        }
        // debug
        System.out.println("waitToClose_after_sleep");

        // timer is only assigned by showAlert, so that call must come first.
        timer.stop();
        dismiss();
    }
  
    
    /**
     * Fades panelBody toward 0.5 over 1000 ms, then hands off to the JXGlassBox dismiss once the
     * animation has stopped.
     */
    @Override
    public  synchronized void dismiss() {
         Animator animator = new Animator(1000);
        animator.addTarget(new PropertySetter(panelBody, "alpha", 0.5f));
        animator.setAcceleration(0.2f);
        animator.setDeceleration(0.4f);
        animator.start();
        
        // polls until the fade animation has finished; an earlier fade timer is stopped first
        if (fadeTimer != null) fadeTimer.stop();
        // Polls every 1000 / 3 = 333 ms, so the box closes up to about a third of a second after
        // the fade ends.
        fadeTimer = new javax.swing.Timer(animator.getDuration() / 3, new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent e) {
                // debug
                System.out.println("wait...");
                
               if (! animator.isRunning()) {
                   // debug
                    System.out.println("stop_timer");

                    fadeTimer.stop();

                    // finish
                    JKAlertBox.super.dismiss();
               }
                
            }
        }); 
        fadeTimer.start();
        
        
        // debug
        System.out.println("duration: " + animator.getDuration());
        
       
   }
    

   @Override
   public void setAlpha(float alpha) {
        // Sets the box's own alpha, which getAlpha reads back in paint and in the closeAlert fade.
        super.setAlpha(alpha);

       // propagate alpha to all panels
      if (panelBody != null & panelTitle != null & panelMessage != null) {
          // The panels are null until initComponents runs, so the guard above skips this
          // propagation before then.
          panelBody.setAlpha(alpha);
          panelTitle.setAlpha(alpha);
          panelMessage.setAlpha(alpha);
         
      }
      
      // update alphaDecrement property
       System.out.println("alphaDecrement_before: " + alphaDecrement);
       // Depends only on alphaEnd and alphaStart, not on the alpha passed in: 0.395 with the field
       // defaults.
       alphaDecrement = (alphaEnd - alphaStart) / 2f;
       System.out.println("alphaDecrement_after: " + alphaDecrement);
    

   }
    
    public void setBackgroundPainter(Painter p) {
        // The painter goes to the visible body panel, not to the glass box.
        panelBody.setBackgroundPainter(p);
       

   }

    public String getTitleText() {
        return lblTitle.getText();
    }

    public void setTitleText(String s) {
        lblTitle.setText(s);
    }

    public String getMessageText() {
        return lblMessage.getText();
    }

    public void setMessageText(String s) {
        lblMessage.setText(s);
    }

    public Icon getIcon() {
        return lblTitle.getIcon();
    }

    public void setIcon(Icon icon) {
        lblTitle.setIcon(icon);
    }

    public Font getTitleFont() {
        return lblTitle.getFont();
    }

    public void setTitleFont(Font f) {
        lblTitle.setFont(f);
    }

    public Font getMessageFont() {
        return lblMessage.getFont();
    }

    public void setMessageFont(Font f) {
        lblMessage.setFont(f);
    }
    
     public Dimension getSizeTitlePanel() {
        return panelTitle.getSize();
    }

    public void setSizeTitlePanel(Dimension d) {
        // panelBody's BorderLayout sets child bounds on every layout, so a size set here lasts
        // only until the next layout pass.
        panelTitle.setSize(d);
    }
    
    
     public Dimension getSizeMessagePanel() {
        return panelMessage.getSize();
    }

    public void setSizeMessagePanel(Dimension d) {
        panelMessage.setSize(d);
    }

    public RoundedBorder getRoundedBorder() {
        return panelBody.getRoundedBorder();
    }

    public void setRoundedBorder(RoundedBorder border) {
        panelBody.setRoundedBorder(border);
         
    }
      
       public int getDelay() {
        return delay;
    }

    public void setDelay(int delay) {
        // Read when showAlert creates its timer, so a new value affects only later showAlert
        // calls.
        this.delay = delay;
    }

    
    
    // Variables declaration 
    private org.jdesktop.swingx.JXLabel lblMessage;
    private org.jdesktop.swingx.JXLabel lblTitle;
    private org.renbevo.JKRoundedPanel panelBody;
    private org.jdesktop.swingx.JXPanel panelMessage;
    private org.jdesktop.swingx.JXPanel panelTitle;
    
    /**
     * Time in milliseconds the alert waits before it is dismissed.
     */
    private int delay = 1500;
    private javax.swing.Timer timer;
    private static final int HIDE_DELAY = 25;
    /**
     * Tick period, in milliseconds, of the closeAlert fade.
     */
    private final int TIMER_DECREMENT = 10;
    /**
     * alphaStart is the level at which paint ends the closeAlert fade; alphaEnd is the level
     * showAlert fades up to. Both also set alphaDecrement.
     */
    private float alphaStart = 0.01f;
    private float alphaEnd = 0.8f;
   
    
    private javax.swing.Timer fadeTimer;
    private float alphaDecrement = 0.1f;
    // End of variables declaration

  
}
