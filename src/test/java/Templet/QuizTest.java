/*
 * Boots the MIDlet once in MicroEmulator's headless host, then drives the live MenuCanvas by
 * calling its key and pointer handlers directly, checking fields, painted pixels and the record
 * store. All tests share that one running game, and each starts from the state the previous one
 * left, so the NAME_ASCENDING order set by the numbers in the names matters. Selection numbers 1
 * to 4 are the answer boxes and 5 is the ad slot.
 */
package Templet;

import static org.junit.Assert.*;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Image;
import javax.microedition.rms.RecordStore;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.app.ui.Message;
import org.microemu.app.ui.MessageListener;

// Runs the real MIDlet in MicroEmulator's headless host, with an in-memory record store.
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class QuizTest {

    static MenuCanvas GC;
    static QuizScreen QS;
    static int firstScreen;
    /**
     * Holds the last message text the emulator reported; test07 looks for the ad link in it.
     */
    static String shown = "";

    @BeforeClass
    public static void start() throws Exception {
        // Registered before launch so that no message is missed.
        Message.addListener(new MessageListener() {
            public void showMessage(int level, String title, String text, Throwable t) {
                shown = text;
            }
        });
        Headless.main(new String[] {"--usesystemclassloader", "Templet.QuizMidlet"});
        // Polls up to 100 times at 100 ms, about 10 s, for LoadingCanvas to hand the display over
        // to the menu.
        for (int i = 0; i < 100 && !(current() instanceof MenuCanvas); i++) {
            Thread.sleep(100);
        }
        GC = (MenuCanvas) current();
        QS = GC.QS;
        firstScreen = GC.Currentscreen;
    }

    static Object current() {
        return MIDletBridge.getCurrentMIDlet() == null ? null : Display.getDisplay(MIDletBridge.getCurrentMIDlet()).getCurrent();
    }

    // Paints the canvas and returns the colour of one pixel
    static int paintAt(int x, int y) {
        Image img = Image.createImage(Constants.CANVAS_WIDTH, Constants.CANVAS_HEIGHT);
        GC.paint(img.getGraphics());
        int[] rgb = new int[1];
        img.getRGB(rgb, 0, 1, x, y, 1, 1);
        // getRGB returns ARGB; the mask drops the alpha byte so the results compare to 0xRRGGBB
        // constants.
        return rgb[0] & 0xffffff;
    }

    // Fire on the box that holds the right answer (or the next one), once the splash is gone
    static void answer(boolean right) {
        // The splash swallows input, so it is cleared first.
        QS.AnsSplash = false;
        // A wrong pick is the next box, wrapped around: a right answer of 4 gives target 5, and (5
        // - 1) % 4 + 1 = 1.
        int target = Integer.parseInt(QS.PQ.AfterSplit[5].trim()) + (right ? 0 : 1);
        while (QS.selectedRadio != (target - 1) % 4 + 1) {
            // Right arrow is expected to step the selection forward one place, repeated until it
            // lands on the target.
            GC.keyPressed(-2);
        }
        GC.keyPressed(-5);
    }

    @Test
    public void test01StartShowsMenu() {
        assertNotNull(GC);
        assertEquals(GC.MScreen, firstScreen);
        assertNotNull(LoadingCanvas.back);
        assertEquals("Which planet is known as the Red Planet?", QS.PQ.AfterSplit[0]);
    }

    @Test
    public void test02QuizOpensOnQuestionOne() {
        GC.keyPressed(-5);
        assertEquals(GC.QScreen, GC.Currentscreen);
        assertEquals(1, QS.PQ.TotalNoOfQues);
        // Expected layout: a 40 px ad strip at the bottom with two rows of 30 px boxes and 3 px
        // gaps above it, so top = 320 - 40 - 60 - 6 = 214.
        int top = Constants.CANVAS_HEIGHT - 40 - 2 * 30 - 2 * 3;
        assertEquals(0xa02828, paintAt(2, top + 2)); // box 1, selected
        assertEquals(top, QS.StartPosYRadioItem);
        assertEquals(0x1f3a6b, paintAt(122, top + 2)); // box 2
        assertEquals(0x1f3a6b, paintAt(2, top + 35)); // box 3
        assertEquals(0x1f3a6b, paintAt(122, top + 35)); // box 4
        assertArrayEquals(new String[] {"Venus", "Mars", "Jupiter", "Saturn"},
                new String[] {QS.PQ.AfterSplit[1], QS.PQ.AfterSplit[2], QS.PQ.AfterSplit[3], QS.PQ.AfterSplit[4]});
    }

    @Test
    public void test03ArrowsStepThroughBoxesAndAdSlot() {
        // Right and down (-2, -4) step forward and left and up (-1, -3) step back, wrapping 5 to 1
        // and 1 to 5.
        int[] keys = {-2, -4, -2, -2, -2, -1, -3, -1};
        int[] expected = {2, 3, 4, 5, 1, 5, 4, 3};
        QS.selectedRadio = 1;
        for (int i = 0; i < keys.length; i++) {
            GC.keyPressed(keys[i]);
            assertEquals(expected[i], QS.selectedRadio);
        }
        GC.keyPressed(-2);
        GC.keyPressed(-2);
        assertEquals(5, QS.selectedRadio);
        assertEquals(0xf6ea2e, paintAt(5, Constants.CANVAS_HEIGHT - 40 - 1)); // ad highlight
        GC.keyPressed(-2);
    }

    @Test
    public void test04AnswerScoresAndSplashBlocks() throws Exception {
        int counter = QS.PQ.counter;
        int score = QuizScreen.CurrentScore;
        answer(true);
        assertEquals(score + 1, QuizScreen.CurrentScore);
        assertEquals(0x28a03c, paintAt(120, 160)); // right splash
        assertEquals(counter + 1, QS.PQ.counter);
        assertEquals("" + QS.PQ.counter, rms_counter.Get("counter"));
        assertTrue(QS.PQ.TotalQues[QS.PQ.counter].startsWith(QS.PQ.AfterSplit[0] + "#"));
        // Fire while the splash shows must not move on to another question.
        GC.keyPressed(-5);
        assertEquals(counter + 1, QS.PQ.counter);
        // Relies on the repaint thread clearing the splash within 2.5 s.
        Thread.sleep(2500);
        assertFalse(QS.AnsSplash);
        answer(false);
        assertEquals(score + 1, QuizScreen.CurrentScore);
        assertEquals(0xc81e1e, paintAt(120, 160)); // wrong splash
        assertEquals(3, QS.PQ.TotalNoOfQues);
    }

    @Test
    public void test05RoundEndsOnResultScreen() {
        GC.keyPressed(-7);
        GC.keyPressed(-5);
        // Answers whatever is left of the round; the result screen is expected once the question
        // number reaches 16.
        int toAnswer = 16 - QS.PQ.TotalNoOfQues;
        for (int i = 0; i < toAnswer; i++) {
            assertEquals(GC.QScreen, GC.Currentscreen);
            answer(true);
        }
        assertEquals(GC.RScreen, GC.Currentscreen);
        assertEquals(toAnswer, QuizScreen.CurrentScore);
        assertEquals(toAnswer, QuizScreen.highscore);
        assertEquals("" + toAnswer, rms_counter.Get("HighScore"));
        GC.keyPressed(-2);
        assertEquals(GC.MScreen, GC.Currentscreen);
        GC.keyPressed(-5);
        assertEquals(0, QuizScreen.CurrentScore);
        assertEquals(1, QS.PQ.TotalNoOfQues);
    }

    @Test
    public void test06RightSoftKeyLeavesAndWraps() {
        answer(true);
        // From index 23, leaving with the right soft key is expected to store 24, the last index,
        // and leaving once more to wrap the stored counter to 0.
        QS.PQ.counter = 23;
        GC.keyPressed(-7);
        assertEquals(GC.MScreen, GC.Currentscreen);
        assertEquals(0, QuizScreen.CurrentScore);
        assertEquals("24", rms_counter.Get("counter"));
        GC.keyPressed(-5);
        GC.keyPressed(-7);
        assertEquals("0", rms_counter.Get("counter"));
        assertEquals("Which planet is known as the Red Planet?", QS.PQ.AfterSplit[0]);
    }

    @Test
    public void test07FireOnAdSlotOpensLink() throws Exception {
        GC.keyPressed(-5);
        QS.selectedRadio = 1;
        GC.keyPressed(-1);
        String[] question = QS.PQ.AfterSplit;
        int counter = QS.PQ.counter;
        GC.keyPressed(-5);
        // Waits up to about 5 s for the ad link to appear in a reported message.
        for (int i = 0; i < 50 && shown.indexOf(GC.adURL1) < 0; i++) {
            Thread.sleep(100);
        }
        assertTrue(shown, shown.endsWith(GC.adURL1));
        // The same array instance, so firing on the ad slot did not split a new question.
        assertSame(question, QS.PQ.AfterSplit);
        assertEquals(counter, QS.PQ.counter);
        assertEquals(GC.QScreen, GC.Currentscreen);
    }

    @Test
    public void test08TapSelectsSubmitsAndGoesBack() {
        QS.AnsSplash = false;
        int number = QS.PQ.TotalNoOfQues;
        int y = QS.StartPosYRadioItem + 35;
        GC.pointerPressed(180, y);
        assertEquals(4, QS.selectedRadio);
        GC.pointerReleased(180, y);
        assertEquals(number + 1, QS.PQ.TotalNoOfQues);
        // Bottom-right corner inside the ad strip's area, expected to act as a back control.
        GC.pointerPressed(230, Constants.CANVAS_HEIGHT - 5);
        GC.pointerReleased(230, Constants.CANVAS_HEIGHT - 5);
        assertEquals(GC.MScreen, GC.Currentscreen);
        GC.pointerReleased(100, 100);
        assertEquals(GC.QScreen, GC.Currentscreen);
    }

    @Test
    public void test09RestartRestoresStore() throws Exception {
        rms_counter.Set("counter", "7");
        rms_counter.Set("HighScore", "9");
        // A new QuizScreen reads both stores when it is built; highscore is static, so its value
        // carries over between instances.
        assertEquals(7, new QuizScreen(GC).PQ.counter);
        assertEquals(9, QuizScreen.highscore);
        // 30 is past the last index, so the counter is expected to reset to 0 and be written back.
        rms_counter.Set("counter", "30");
        assertEquals(0, new QuizScreen(GC).PQ.counter);
        assertEquals("0", rms_counter.Get("counter"));
        RecordStore.deleteRecordStore("counter");
        RecordStore.deleteRecordStore("HighScore");
        assertEquals(0, new QuizScreen(GC).PQ.counter);
        assertEquals(0, QuizScreen.highscore);
        rms_counter.Set("HighScore", "5");
        new QuizScreen(GC);
        // Non-numeric stored values leave the counter at 0 and the static high score at the 5 read
        // just before.
        rms_counter.Set("counter", "x");
        rms_counter.Set("HighScore", "y");
        assertEquals(0, new QuizScreen(GC).PQ.counter);
        assertEquals(5, QuizScreen.highscore);
    }

    @Test
    public void test10TextRows() {
        Font font = Font.getFont(Font.FACE_MONOSPACE, 0, Font.SIZE_SMALL);
        // Rows fill up to the given width, and a word wider than that width gets a row of its own.
        assertArrayEquals(new String[] {"aa bb", "cc"}, QuizScreen.getTextRows("aa bb cc", font, font.stringWidth("aa bb")));
        assertArrayEquals(new String[] {"a", "longword", "b"}, QuizScreen.getTextRows("a longword b", font, font.stringWidth("a b")));
        // A '!' starts a new row, and the space before it is dropped.
        assertArrayEquals(new String[] {"Read the clue.", "Which one?"}, QuizScreen.getTextRows("Read the clue. !Which one?", font, 240));
    }
}
