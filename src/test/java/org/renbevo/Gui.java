package org.renbevo;

import static org.junit.Assert.fail;

import java.awt.Component;
import java.awt.EventQueue;
import java.awt.Robot;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

/**
 * Test helper: runs code on the event thread, shows components in a real frame and drives them
 * with real key and mouse events.
 */
final class Gui {
    /**
     * Shared by all tests. There is a 15 ms pause after each generated event.
     */
    static final Robot ROBOT = newRobot();

    private Gui() {
    }

    private static Robot newRobot() {
        try {
            Robot robot = new Robot();
            robot.setAutoDelay(15);
            return robot;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static <T> T call(Callable<T> task) throws Exception {
        FutureTask<T> future = new FutureTask<T>(task);
        SwingUtilities.invokeAndWait(future);
        // get() rethrows the task's exception wrapped in an ExecutionException.
        return future.get();
    }

    static void run(Runnable task) throws Exception {
        SwingUtilities.invokeAndWait(task);
    }

    /** Waits until the event queue has run what the events so far put on it. */
    static void flush() throws Exception {
        ROBOT.waitForIdle();
        // The empty task runs only after everything already queued, including what handlers
        // posted.
        run(() -> { });
    }

    static void waitFor(Callable<Boolean> condition) throws Exception {
        // Gives up after 5 s and polls every 10 ms.
        long end = System.currentTimeMillis() + 5000;
        while (!call(condition)) {
            if (System.currentTimeMillis() > end) {
                fail("condition not met in 5 s");
            }
            Thread.sleep(10);
        }
    }

    static JFrame show(Component content) throws Exception {
        JFrame frame = call(() -> {
            JFrame f = new JFrame();
            f.add(content);
            f.pack();
            f.setLocation(50, 50);
            f.setVisible(true);
            f.toFront();
            return f;
        });
        // Robot keys go to the focused window, so tests wait for the frame to take focus.
        waitFor(frame::isFocused);
        return frame;
    }

    static void closeAll() throws Exception {
        run(() -> {
            // Disposes every window, including dialogs or frames that a test left open.
            for (Window w : Window.getWindows()) {
                w.dispose();
            }
        });
    }

    static void focus(Component c) throws Exception {
        run(c::requestFocusInWindow);
        waitFor(c::isFocusOwner);
    }

    static void keys(int... codes) throws Exception {
        for (int code : codes) {
            ROBOT.keyPress(code);
            ROBOT.keyRelease(code);
        }
        flush();
    }

    /**
     * Posts the mouse events of count clicks at (x, y) to the event queue, so that a double click
     * does not hang on the desktop's double-click time.
     */
    static void click(Component c, int x, int y, int count) throws Exception {
        EventQueue queue = Toolkit.getDefaultToolkit().getSystemEventQueue();
        for (int i = 1; i <= count; i++) {
            for (int id : new int[] {MouseEvent.MOUSE_PRESSED, MouseEvent.MOUSE_RELEASED, MouseEvent.MOUSE_CLICKED}) {
                // Only the press carries the button-down mask. Release and click report no button
                // held.
                int mask = id == MouseEvent.MOUSE_PRESSED ? InputEvent.BUTTON1_DOWN_MASK : 0;
                // Click count i runs 1, 2, ..., so the second press, release and click read as a
                // double click.
                queue.postEvent(new MouseEvent(c, id, System.currentTimeMillis(), mask, x, y, i, false, MouseEvent.BUTTON1));
            }
        }
        flush();
    }
}
