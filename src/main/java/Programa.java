/*
 * Builds the application's only startup window, centered on screen with one Painel inside; closing
 * it ends the whole JVM.
 */
import javax.swing.JFrame;

/**
 * Classe que inicia o programa: abre a janela que contém o painel da cifra
 */
public class Programa {

    public static void main(String[] args) {
        JFrame frame = new JFrame("Cifra de Cezar");
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.add(new Painel());
        frame.setSize(870, 400);
        frame.setLocationRelativeTo(null);
        frame.setVisible(true);
    }
}
