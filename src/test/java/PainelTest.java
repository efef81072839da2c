/*
 * Drives a Painel from outside: a recursive search finds its Swing components, then the tests fill
 * the input area and the key spinner, click a button by its label and read the output area. The
 * first JTextArea found is taken as input and the second as output, so the tests depend on the
 * order of Painel's components. The help test reads the newest frame after the click and disposes
 * of it in finally, so no window outlives the test.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JEditorPane;
import javax.swing.JSpinner;
import javax.swing.JTextArea;

import org.junit.Test;

public class PainelTest {

    private final Painel painel = new Painel();

    /**
     * Depth-first search in getComponents order that returns every descendant of the given type; a
     * match that is itself a Container is searched too, so its nested matches come right after it.
     */
    static <T> List<T> buscar(Container raiz, Class<T> tipo) {
        List<T> achados = new ArrayList<>();
        for (Component componente : raiz.getComponents()) {
            if (tipo.isInstance(componente)) {
                achados.add(tipo.cast(componente));
            }
            if (componente instanceof Container) {
                achados.addAll(buscar((Container) componente, tipo));
            }
        }
        return achados;
    }

    private String clicar(String botao, String entrada, int chave) {
        List<JTextArea> areas = buscar(this.painel, JTextArea.class);
        areas.get(0).setText(entrada);
        buscar(this.painel, JSpinner.class).get(0).setValue(chave);
        // Every button whose text equals the label is clicked, so an empty label clicks all
        // buttons without text; doClick runs their listeners before the output is read.
        for (JButton button : buscar(this.painel, JButton.class)) {
            if (botao.equals(button.getText())) {
                button.doClick();
            }
        }
        return areas.get(1).getText();
    }

    @Test
    public void codificarMostraOTextoDeslocadoNaSaida() {
        // Key 3 wraps x, y and z round to a, b and c, while the comma, space and exclamation mark
        // stay as they are.
        assertEquals("Dhv, abc!", clicar("Codificar", "Aes, xyz!", 3));
    }

    @Test
    public void decodificarVoltaOTextoDeslocado() {
        assertEquals("Aes, xyz!", clicar("Decodificar", "Dhv, abc!", 3));
    }

    @Test
    public void ajudaAbreJanelaComHistoriaEImagem() throws Exception {
        clicar("", "", 1);
        Frame[] frames = Frame.getFrames();
        // The help window is taken to be the last frame created, the one opened by the click
        // above.
        Frame ajuda = frames[frames.length - 1];
        try {
            assertTrue(ajuda.isShowing());
            assertEquals("Cifra de Cezar", ajuda.getTitle());
            JEditorPane editor = buscar(ajuda, JEditorPane.class).get(0);
            String texto = editor.getDocument().getText(0, editor.getDocument().getLength());
            assertTrue(texto.contains("Cifra de Cezar-História"));
            assertTrue(texto.contains("Júlio César"));
            // The expected src is the classpath URL of the image, relative to Programa's package,
            // so the HTML must hold exactly that string.
            String imagem = Programa.class.getResource("img/img_cifra.jpg").toString();
            assertTrue(editor.getText().contains("src=\"" + imagem + "\""));
        } finally {
            ajuda.dispose();
        }
    }
}
