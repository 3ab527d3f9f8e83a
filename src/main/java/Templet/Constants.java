package Templet;

/**
 * MenuCanvas paints to these sizes, not to getWidth() and getHeight().
 */
public class Constants {

    // The display the screens are laid out for
    public static final int CANVAS_WIDTH = 240;
    public static final int CANVAS_HEIGHT = 320;
}
