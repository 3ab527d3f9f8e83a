/*
 * Paints a loading message, loads the background image on its own thread, then replaces itself
 * with a new MenuCanvas; the switch happens even if the image fails to load, and the menu's own
 * setup also runs on that thread.
 */
package Templet;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

/**
 * Shown first while the images load, then hands the display to the menu.
 */
public class LoadingCanvas extends Canvas implements Runnable {

    /**
     * Static so it outlives this canvas; the test only checks that it is non-null after startup.
     */
    public static Image back;
    MIDlet AppMidlet;

    public LoadingCanvas(MIDlet AppMidlet) {
        this.AppMidlet = AppMidlet;
        setFullScreenMode(true);
        new Thread(this).start();
    }

    protected void paint(Graphics g) {
        g.setColor(0xffffff);
        g.fillRect(0, 0, getWidth(), getHeight());
        g.setColor(0, 0, 0);
        g.drawString("Loading...", getWidth() / 2, getHeight() / 2, Graphics.HCENTER | Graphics.BASELINE);
    }

    public void run() {
        try {
            back = Image.createImage("/res/back.png");
        } catch (Exception e) {
            System.out.println(e.toString());
        }
        Display.getDisplay(AppMidlet).setCurrent(new MenuCanvas(AppMidlet));
    }
}
