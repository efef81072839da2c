/*
 * Builds a Swing panel with a toolbar holding encode and decode buttons, a key spinner and a help
 * button, above two wrapped text areas set left and right of a ">>>" label. One ButtonHandler
 * instance listens to all three buttons and tells them apart by comparing the event source with
 * the stored button fields. Encode and decode read the spinner, give the key a sign of 1 or -1,
 * run CifraCezar.codificar over the left text and write the result into the read-only right area.
 * Help opens a new window with an HTML page whose images come from the classpath and whose links
 * open in the system browser.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Desktop;
import java.awt.Dimension;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.net.URISyntaxException;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSpinner;
import javax.swing.JTextArea;
import javax.swing.SpinnerNumberModel;
import javax.swing.SwingConstants;
import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

/**
 * Essa classe é responsável por desenhar os componentes do painel
 */
public class Painel extends JPanel{

    private JTextArea textEntrada;
    private JTextArea textSaida;
    private JSpinner spinnerChave;
    private int widthTextArea;
    /**
     * Created at field initialisation so it already exists when the constructor calls
     * inicializarComponentes, which registers it on the buttons.
     */
    private ButtonHandler handler = new ButtonHandler();

    private JButton buttonCod;
    private JButton buttonDec;
    private JButton buttonHelp;

    public Painel() {
        // Must be set before inicializarComponentes, which reads it to size both text areas;
        // otherwise the width would still be 0.
        this.widthTextArea = 400;

        setLayout(new BorderLayout());
        inicializarComponentes();
        this.setBackground(new Color(192, 192, 192));
    }

    private void inicializarComponentes() {

        // Cria o topo dos botões
        final JPanel panelBotoes = new JPanel();
        panelBotoes.setLayout(new BoxLayout(panelBotoes, BoxLayout.LINE_AXIS));
        panelBotoes.setBorder(BorderFactory.createEtchedBorder());
        // In the NORTH slot BorderLayout stretches the bar across the full width, so only the
        // height of 50 takes effect.
        panelBotoes.setPreferredSize(new Dimension(1, 50));
        panelBotoes.setBackground(new Color(105,105, 105));
        this.add(panelBotoes, BorderLayout.NORTH);

        // Adiciona o >>> join
        final JLabel join = new JLabel(">>>", SwingConstants.CENTER);
        final Dimension sizeJoin = new Dimension(50, 50);
        join.setSize(sizeJoin);
        join.setMaximumSize(sizeJoin);
        join.setMinimumSize(sizeJoin);
        join.setPreferredSize(sizeJoin);
        add(join, BorderLayout.CENTER);

        // Declaração e configurações dos TextAreas
        final Dimension dimensaoArea = new Dimension(widthTextArea, -48);
        // The sample input and output form a matching pair: each letter of the output is the input
        // letter shifted by the initial key 1.
        this.textEntrada = new JTextArea("Exemplo com chave 1...");
        this.textEntrada.setLineWrap(true);
        JScrollPane scrollEntrada = new JScrollPane(this.textEntrada);
        scrollEntrada.setBorder(BorderFactory.createEtchedBorder());
        scrollEntrada.setPreferredSize(dimensaoArea);
        scrollEntrada.setMaximumSize(dimensaoArea);
        this.add(scrollEntrada, BorderLayout.WEST);

        this.textSaida = new JTextArea("Fyfnqmp dpn dibwf 1...");
        // Read-only so the right area only ever shows what setTexto writes.
        this.textSaida.setEditable(false);
        this.textSaida.setLineWrap(true);
        JScrollPane scrollSaida = new JScrollPane(this.textSaida);
        scrollSaida.setBorder(BorderFactory.createEtchedBorder());
        scrollSaida.setPreferredSize(dimensaoArea);
        scrollSaida.setMaximumSize(dimensaoArea);
        this.add(scrollSaida, BorderLayout.EAST);

        // Fim da declaração e configurações dos TextAreas

        // Declara e configurar botões
        this.buttonCod = new JButton("Codificar");
        this.buttonCod.setOpaque(false);
        this.buttonCod.addActionListener(handler);
        panelBotoes.add(Box.createRigidArea(new Dimension(4, 5)));
        panelBotoes.add(buttonCod);
        panelBotoes.add(Box.createRigidArea(new Dimension(5, 5)));

        this.buttonDec = new JButton("Decodificar");
        this.buttonDec.setOpaque(false);
        this.buttonDec.addActionListener(handler);
        panelBotoes.add(buttonDec);
        panelBotoes.add(Box.createRigidArea(new Dimension(5, 5)));

        // Label e Spinner
        panelBotoes.add(new JLabel("Chave:"));
        panelBotoes.add(Box.createRigidArea(new Dimension(5, 5)));
        // Initial 1, minimum 1, maximum 25, step 1: the key is never 0 or 26, so every letter
        // changes and getNovoIndice stays within its wrap range.
        final SpinnerNumberModel spinnerModelo = new SpinnerNumberModel(1, 1, 25, 1);
        this.spinnerChave = new JSpinner(spinnerModelo);
        this.spinnerChave.setMaximumSize(new Dimension(40, 25));
        panelBotoes.add(spinnerChave);

        // Adiciona o botão help bem na borda do lado direito
        panelBotoes.add(Box.createHorizontalGlue());

        // The path is resolved relative to Programa's package on the classpath; the image is then
        // scaled to 30x30 to match the button's maximum and preferred sizes.
        Image img = new ImageIcon(Programa.class.getResource("img/help.png")).getImage();
        img = img.getScaledInstance(30, 30, Image.SCALE_SMOOTH);

        this.buttonHelp = new JButton(new ImageIcon(img));
        this.buttonHelp.setOpaque(false);
        this.buttonHelp.setContentAreaFilled(false);
        this.buttonHelp.setMaximumSize(new Dimension(30, 30));
        this.buttonHelp.setPreferredSize(new Dimension(30, 30));

        this.buttonHelp.addActionListener(handler);
        panelBotoes.add(buttonHelp);
    }

    /**
     * Essa classe trata o evento que é acionado quando um botão é pressionado
     */
    private class ButtonHandler implements ActionListener {

        @Override
        public void actionPerformed(ActionEvent e) {
            // Reference comparisons with the stored buttons; the three checks are independent, and
            // each event matches at most one of them.
            if (e.getSource() == buttonCod) {
                setTexto(1);
            }

            if (e.getSource() == buttonDec) {
                setTexto(-1);
            }

            if (e.getSource() == buttonHelp) {
                // Each click builds a fresh frame, so several help windows can be open at once.
                JFrame frameHelp = new JFrame("Cifra de Cezar");
                ImageIcon img = new ImageIcon(Programa.class.getResource("img/help.png"));

                // Closing the help window releases it, as each click builds a new one.
                frameHelp.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
                frameHelp.setSize(400, 450);
                // A null reference centres the window on the screen.
                frameHelp.setLocationRelativeTo(null);
                frameHelp.setIconImage(img.getImage());

                final JPanel helpPanel = new JPanel();
                helpPanel.setPreferredSize(new Dimension(400, 450));
                final JEditorPane editorHelp = new JEditorPane();
                editorHelp.setPreferredSize(new Dimension(390, 450));
                editorHelp.setMaximumSize(new Dimension(300, 450));

                // The HTML kit makes the pane render the markup from messagemHelp instead of
                // showing it as plain text.
                editorHelp.setEditorKit(JEditorPane.createEditorKitForContentType("text/html"));
                editorHelp.setText(messagemHelp());

                // JEditorPane fires hyperlink events only when it is not editable, so this is
                // needed for the link to respond.
                editorHelp.setEditable(false);
                editorHelp.addHyperlinkListener(new HyperlinkListener() {
                    @Override
                    public void hyperlinkUpdate(HyperlinkEvent e) {
                        // Only clicks are acted on; ENTERED and EXITED events from hovering are
                        // ignored.
                        if (e.getEventType() == HyperlinkEvent.EventType.ACTIVATED) {
                            // On platforms without Desktop support a click does nothing.
                            if (Desktop.isDesktopSupported()) {
                                try {
                                    Desktop.getDesktop().browse(e.getURL().toURI());
                                } catch (IOException | URISyntaxException ex) {
                                    // A failure to open the browser is shown in a dialog with no
                                    // parent, so it appears centred on the screen.
                                    JOptionPane.showMessageDialog(null, ex.getMessage(), "ERRO",
                                            JOptionPane.ERROR_MESSAGE);
                                }
                            }
                        }
                    }
                });

                helpPanel.add(editorHelp);

                frameHelp.add(helpPanel);
                frameHelp.setResizable(false);
                frameHelp.setVisible(true);
            }
        }

        private void setTexto(int multiplicador) {
            // The spinner holds an Integer, parsed here from its text; the sign picks the
            // direction, for example key 3 with Decodificar gives a shift of -3.
            int espaco =
                            Integer.parseInt(spinnerChave.getValue().toString()) * multiplicador;
            // A new cipher per click carries no state between clicks, since it only holds the
            // constant alphabet.
            CifraCezar cifra = new CifraCezar();

            String textoCodificado = cifra.codificar(textEntrada.getText(), espaco);
            textSaida.setText(textoCodificado);
        }

        private String messagemHelp() {

            // The resource URL, whether a file or a jar URL, is embedded as the img src so the
            // HTML renderer can load the image from the same classpath location.
            String img = Programa.class.getResource("img/img_cifra.jpg").toString();

            return "<html><h2>Cifra de Cezar-História</h2><figure><img src=\"" + img + "\" " +
                   "width=\"390\" height=\"103\"><figure><p " +
                   "align=\"justify\">Em "
                   + "criptografia, a Cifra de César, também conhecida como cifra de troca,"+
                   "código de César ou troca de César, é uma das mais simples e conhecidas "+
                   "técnicas de criptografia. É um tipo"+
                   "de cifra de substituição na qual cada letra do texto é substituída por "+
                   "outra, que se apresenta no alfabeto abaixo dela um número fixo de vezes."+
                   "Por exemplo, com uma troca de três posições, A seria "+
                   "substituído por D, B se tornaria E, e assim por diante. O nome do método é"+
                   " em homenagem a Júlio César, que o usou para se comunicar com os seus "+
                   "generais.</p>"+
                   "<a href=\"https://pt.wikipedia.org/wiki/Cifra_de_César\" "+
                   "target=\"_blank\">https://pt.wikipedia.org/wiki/Cifra_de_César</a></html>";
        }
    }
}
