/*
 * Runs main, then checks that the newest frame is showing and holds exactly one Painel somewhere
 * in its tree; the window is disposed of even when an assertion fails.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Frame;

import javax.swing.JFrame;

import org.junit.Test;

public class ProgramaTest {

    @Test
    public void mainMostraJanelaComPainel() {
        Programa.main(new String[0]);
        Frame[] frames = Frame.getFrames();
        // The cast assumes that the window from main is the most recently created frame.
        JFrame janela = (JFrame) frames[frames.length - 1];
        try {
            assertTrue(janela.isShowing());
            assertEquals(1, PainelTest.buscar(janela, Painel.class).size());
        } finally {
            janela.dispose();
        }
    }
}
